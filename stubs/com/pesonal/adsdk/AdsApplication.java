// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry serves: the SDK's Application
// base class. No ad service is started here.
package com.pesonal.adsdk;

import android.app.Application;

public class AdsApplication extends Application {
}
