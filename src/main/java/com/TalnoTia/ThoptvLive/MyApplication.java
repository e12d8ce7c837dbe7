/*
 * Application startup that initialises OneSignal push with a handler for opened notifications. The
 * handler reads an external_link string from the payload's additional data. A non-empty link opens
 * as a new-task view intent; an empty one relaunches this app instead.
 */
package com.TalnoTia.ThoptvLive;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.pesonal.adsdk.AdsApplication;

import org.json.JSONObject;

public class MyApplication extends AdsApplication {
    public void onCreate() {
        super.onCreate();

        OneSignal.startInit(this).setNotificationOpenedHandler(new OneSignal.NotificationOpenedHandler() {
            @Override
            public void notificationOpened(OSNotificationOpenResult result) {
                try {


                    // The additional data is turned into a string and parsed again. If it is null
                    // or lacks external_link, the parse or getString throws, and the outer catch
                    // ends the handler with nothing opened.
                    String strUrl = new JSONObject(String.valueOf(result.notification.payload.additionalData)).getString("external_link");

                    Intent i = null;
                    if (strUrl != null && !strUrl.equals("")) {
                        Uri uri = Uri.parse(strUrl);
                        i = new Intent(Intent.ACTION_VIEW, uri);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        // For an empty link, the launch intent of this app's own package is used.
                        i = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    }

                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(MyApplication.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    }


                } catch (Exception e) {

                }
            }
        })
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }
}
