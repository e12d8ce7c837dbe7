package com.TalnoTia.ThoptvLive;

import android.app.Activity;
import android.os.Environment;

import java.io.File;

/**
 * Storage set-up once the storage permissions are granted.
 */
public class StorageHelper {

    /**
     * Makes sure the app's own folder, named after the app, exists on shared storage.
     */
    public static void prepare(Activity activity) {
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
