/*
 * Robolectric tests for the banner view, driven through AdView's fill switch and the AdConfig
 * flag. Both are static, so the @After hook resets them to keep each test independent of the
 * others. The banner helper builds the view and then idles the main looper, so every posted load
 * answer arrives before the assertions run.
 */
package com.tormezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyBannerViewTest {

    @After
    public void reset() {
        AdView.setFillForTest(false);
        AdConfig.adsDisabled = false;
    }

    private MyBannerView banner() {
        MyBannerView banner = new MyBannerView(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        return banner;
    }

    @Test
    public void noFillTriesEveryUnitThenHides() {
        MyBannerView banner = banner();
        assertEquals(View.GONE, banner.getVisibility());
        // With no unit filling, the container is left empty and the whole banner is GONE.
        assertEquals(0, ((FrameLayout) banner.findViewById(R.id.ad_container)).getChildCount());
    }

    @Test
    public void firstUnitThatFillsIsShownAlone() {
        AdView.setFillForTest(true);
        MyBannerView banner = banner();
        FrameLayout container = banner.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, container.getChildCount());
        // adViewOne fills first, so it is the only view in the container, and the shimmer
        // placeholder is hidden with INVISIBLE rather than GONE.
        assertSame(banner.adViewOne, container.getChildAt(0));
        assertEquals(View.INVISIBLE, banner.findViewById(R.id.shimmer_layout).getVisibility());
    }

    @Test
    public void disabledAdsHideAtOnceAndAskNothing() {
        AdConfig.adsDisabled = true;
        // No idling here: with ads disabled the view must already be GONE when the constructor
        // returns, and adViewOne must never be created.
        MyBannerView banner = new MyBannerView(RuntimeEnvironment.getApplication());
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(banner.adViewOne);
    }
}
