package com.tormezo;

/**
 * Switch that MyBannerView reads when it is built; ads are on unless this is set.
 */
public class AdConfig {
    /**
     * Static and mutable, so a test that sets it must put it back.
     */
    public static boolean adsDisabled = false;
}
