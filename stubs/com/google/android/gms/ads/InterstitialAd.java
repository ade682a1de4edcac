// Stand-in for the Google Mobile Ads interstitial: no ad service answers here, so no ad is ever
// loaded and show() has nothing to show. Only the members FavoriteList calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the real class keeps this id for loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
