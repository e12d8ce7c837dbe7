/*
 * Checks the skip screen. With an empty SDK app list it forwards to the first screen at once and
 * finishes. With apps it stays, shows a grid after a connectivity change, and its cells open store
 * pages; skip then leads on. It also checks that both storage permissions are requested, and that
 * the folder named after the app is made once they are granted. The folder is made both in the
 * permission result and on a later start with the permissions already held.
 */
package com.TalnoTia.ThoptvLive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SkipSplashActivityTest extends ScreenTest {

    @Test
    public void emptyAppListForwardsToFirstScreen() {
        SkipSplashActivity skip = start(SkipSplashActivity.class);
        assertEquals(THTV_FirstActivity.class.getName(), nextScreen(skip));
        assertTrue(skip.isFinishing());
    }

    @Test
    public void appGridAfterConnectivityChangeAndSkipToFirstScreen() {
        addTwoApps();
        SkipSplashActivity skip = start(SkipSplashActivity.class);
        RecyclerView grid = skip.findViewById(R.id.rvApplist);
        // With apps present the screen waits instead of forwarding, unlike the empty-list case
        // above.
        assertFalse(skip.isFinishing());

        connectivityChanged();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        // Measuring and laying the grid out gives it child cells, so getChildAt has a view to
        // click.
        grid.measure(0, 0);
        grid.layout(0, 0, 900, 900);
        // Child 1 is the second seeded app, so the store URI must carry org.example.two.
        grid.getChildAt(1).performClick();
        Intent store = shadowOf(skip).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=org.example.two"), store.getData());

        click(skip, R.id.llSkip);
        assertEquals(THTV_FirstActivity.class.getName(), nextScreen(skip));
    }

    @Test
    public void storagePermissionsAskedWhenMissingAndFolderMadeWhenGranted() {
        File folder = new File(Environment.getExternalStorageDirectory(), string(R.string.app_name));
        SkipSplashActivity skip = start(SkipSplashActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(skip).getLastRequestedPermission();
        // Both permissions are asked for in one request, write before read.
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        // The folder is not made while the permissions are only being requested.
        assertFalse(folder.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        skip.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(folder.isDirectory());
        // Deleting the folder and starting again with the permissions held shows that the folder
        // is also made at start, not only in the result callback.
        folder.delete();
        start(SkipSplashActivity.class);
        assertTrue(folder.isDirectory());
    }
}
