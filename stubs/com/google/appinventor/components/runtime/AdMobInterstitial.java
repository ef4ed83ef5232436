// Plain stand-in for the App Inventor AdMobInterstitial and its ad service, with no network:
// a loaded ad is a blank dialog.
package com.google.appinventor.components.runtime;

import android.app.Dialog;

public class AdMobInterstitial implements Component {
    private final Form container;
    private String adUnitId;
    private Dialog loadedAd;

    public AdMobInterstitial(Form container) {
        this.container = container;
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return container;
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void LoadAd() {
        loadedAd = new Dialog(container);
        // AdLoaded is raised at once, inside LoadAd; the App Inventor component raises it later,
        // from the ad service's load callback.
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    /** Shows the loaded ad and uses it up; nothing shows when none is loaded. */
    public void ShowInterstitialAd() {
        if (loadedAd != null) {
            loadedAd.show();
            loadedAd = null;
        }
    }
}
