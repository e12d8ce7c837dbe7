// Stand-in for the ad SDK (com.pesonal.adsdk), which no registry serves: what the SDK's init
// reports back to the splash screen.
package com.pesonal.adsdk;

import org.json.JSONObject;

public interface AdsInitListener {
    void onSuccess();

    void onUpdate(String url);

    void onRedirect(String url);

    void onGetExtraData(JSONObject jsonObject);
}
