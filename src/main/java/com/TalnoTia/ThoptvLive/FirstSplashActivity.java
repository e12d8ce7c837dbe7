/*
 * Launch splash that logs the signing key hashes, then hands the installed version code to the ad
 * SDK's initializeAds and reacts to its callbacks. On success it moves to SkipSplashActivity,
 * unless the SDK's checkInternet flag is set and no network is found; in that case it only shows a
 * toast. The update and redirect callbacks each show a non-cancelable dialog built from the same
 * layout, and the reload callback restarts this activity. Back presses do nothing, so the screen
 * is left only through these paths.
 */
package com.TalnoTia.ThoptvLive;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.AdsInitListener;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

public class FirstSplashActivity extends ADS_SplashActivity {

    /**
     * Logs the Base64-encoded SHA hash of each signing certificate.
     */
    private void logKeyHashes() {
        try {
            // GET_SIGNATURES fills info.signatures; each certificate is hashed on its own and
            // logged on a separate line.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // SHA is the SHA-1 alias, so each digest is 20 bytes and encodes to a 28-character
                // Base64 string, since 20 bytes make 7 groups of 4 characters.
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                // With Base64.DEFAULT the logged string ends with a line break.
                Log.e("dsity_hash key", new String(Base64.encode(digest.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("dsity_name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("dsity_no such algorithm", e.toString());
        } catch (Exception e) {
            // Any other exception is logged as well, so a hashing problem never reaches onCreate.
            Log.e("dsity_exception", e.toString());
        }
    }

    /**
     * Finishing removes the splash from the back stack, so back from the next screen cannot return
     * here.
     */
    private void goToSkipSplash() {
        startActivity(new Intent(this, SkipSplashActivity.class));
        finish();
    }

    public int getVersionCode() {
        // Stays 0 when the package lookup fails, and initializeAds then receives that 0.
        int code = 0;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    public void showInstallDialog(final String url) {
        final Dialog dialogNew = new Dialog(FirstSplashActivity.this);
        // The install button is the only control, and nothing dismisses the dialog, so it stays on
        // screen.
        dialogNew.setCancelable(false);
        View dialogLayout = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialogNew.setContentView(dialogLayout);
        TextView update = dialogLayout.findViewById(R.id.update);
        TextView title = dialogLayout.findViewById(R.id.txt_title);
        TextView message = dialogLayout.findViewById(R.id.txt_decription);

        update.setText("Install Now");
        title.setText("Install our new app now and enjoy");
        message.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    // If no app can handle the redirect, the exception is caught and the dialog
                    // simply stays open.
                    openRedirectApp(FirstSplashActivity.this);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });


        // Dialog.create() exists only from API 21 on, hence the check; on older versions show()
        // creates the dialog itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogNew.create();
        }
        dialogNew.show();
        // The window is sized only after show(): full width, content height, and a transparent
        // background so the layout's own shape shows.
        Window window = dialogNew.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showUpdateDialog(final String url) {

        final Dialog dialogNew1 = new Dialog(FirstSplashActivity.this);
        dialogNew1.setCancelable(false);
        View dialogLayout = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialogNew1.setContentView(dialogLayout);
        TextView update = dialogLayout.findViewById(R.id.update);
        TextView title = dialogLayout.findViewById(R.id.txt_title);
        TextView message = dialogLayout.findViewById(R.id.txt_decription);

        update.setText("Update Now");
        title.setText("Update our new app now and enjoy");
        // The description is cleared and hidden, leaving only the title and the update button.
        message.setText("");
        message.setVisibility(View.GONE);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // The url supplied by the SDK opens in whichever app handles it; if none does,
                    // the tap does nothing.
                    Uri uri = Uri.parse(url);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException anfe) {

                }
            }
        });


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogNew1.create();
        }
        dialogNew1.show();
        Window window = dialogNew1.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

//    not allow to press back button....
    public void onBackPressed() {
    }

    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so the feature is requested before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first_splash);
        logKeyHashes();
        AdsInitListener listener = new AdsInitListener() {
            @Override
            public void onSuccess() {
                Log.e("dsity", "ADSinit onsuccess: ");
                // No navigation happens while offline with checkInternet set, and since back is
                // disabled the user stays on the splash.
                if (ADS_SplashActivity.checkInternet && !BannerLayoutHelper.isNetworkConnected(FirstSplashActivity.this)) {
                    Toast.makeText(FirstSplashActivity.this, "Please enable internet connection to further proceed!", Toast.LENGTH_SHORT).show();
                }else {
                    goToSkipSplash();
                }
            }

            @Override
            public void onUpdate(String url) {
                Log.e("my_log", "onUpdate: " + url);
                showUpdateDialog(url);
            }

            @Override
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: " + url);
                showInstallDialog(url);
            }

            @Override
            public void onGetExtraData(JSONObject jsonObject) {
                Log.e("my_log", "ongetExtradata: " + jsonObject.toString());
            }
            // Starts a new instance of this activity and finishes the current one, so the whole
            // init sequence runs again.
            public void onReload() {
                startActivity(new Intent(FirstSplashActivity.this,FirstSplashActivity.class));
                finish();
            }
        };
        // The SDK gets 0 as the version code if the package lookup failed.
        initializeAds(this, getVersionCode(), listener);
    }
}
