// Stand-in for the Google Mobile Ads listener (see AdView): the two callbacks MyBannerView overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
