// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry serves: one app of the SDK's
// cross-promotion list.
package com.pesonal.adsdk;

public class AppItem {
    private final String appName;
    private final String appIcon;
    private final String appPackage;

    public AppItem(String appName, String appIcon, String appPackage) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
