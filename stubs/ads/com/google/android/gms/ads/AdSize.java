// Stand-in for the Google Mobile Ads banner size (see AdView): the one size MyBannerView asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
