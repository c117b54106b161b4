/*
 * Displays a banner ad that tries up to five ad units in a fixed order, showing a shimmer layout
 * until one loads. init reads attributes, inflates the shimmer and container, and creates all five
 * AdView objects. Their listeners are chained so each failure starts the next unit's request, and
 * init itself requests only the first. The first unit to load replaces whatever the container
 * holds and hides the shimmer; if the fifth also fails, the whole view is hidden. When ads are
 * disabled the view hides at construction and creates nothing, and detaching from the window
 * destroys all five ad views.
 */
package com.tormezo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyBannerView extends FrameLayout {

    private static final String LOG_TAG = MyBannerView.class.getSimpleName();
    AdView adViewOne;
    AdView adViewTwo;
    AdView adViewThree;
    AdView adViewFour;
    AdView adViewFive;
    private ShimmerFrameLayout shimmerLayout;
    private FrameLayout adContainer;
    /**
     * The default of 50 is kept when no attributes are given or the adDimension attribute is
     * absent.
     */
    private int adDimension = 50;

    public MyBannerView(Context context) {
        super(context);
        init(null);
    }

    public MyBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Returning here leaves every AdView field null, which onDetachedFromWindow has to allow
        // for.
        if (AdConfig.adsDisabled) {
            setVisibility(GONE);
            return;
        }
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MyBannerView, 0, 0);
            try {
                adDimension = typedArray.getInteger(R.styleable.MyBannerView_adDimension, 50);
            } finally {
                // A TypedArray must be recycled even if reading throws, hence the finally block.
                typedArray.recycle();
            }
        }

        // The inflated layout must contain shimmer_layout and ad_container, since the load
        // listeners use both without null checks.
        inflate(getContext(), R.layout.my_banner_view, this);
        shimmerLayout = findViewById(R.id.shimmer_layout);
        adContainer = findViewById(R.id.ad_container);

        adViewOne = new AdView(getContext());
        adViewOne.setAdSize(getAdSize());
        adViewOne.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_1");

        adViewTwo = new AdView(getContext());
        adViewTwo.setAdSize(getAdSize());
        adViewTwo.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_2");

        adViewThree = new AdView(getContext());
        adViewThree.setAdSize(getAdSize());
        adViewThree.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_3");

        adViewFour = new AdView(getContext());
        adViewFour.setAdSize(getAdSize());
        adViewFour.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_4");

        adViewFive = new AdView(getContext());
        adViewFive.setAdSize(getAdSize());
        adViewFive.setAdUnitId("YOUR_BANNER_AD_UNIT_ID_5");

        // Each ad unit falls back to the next one when it fails to load; the banner hides when the last one fails.
        adViewOne.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Example: if units one and two fail and three loads, three requests are made in
                // turn and the container ends up holding adViewThree.
                loadSecondAd();
            }

            @Override
            public void onAdLoaded() {
                // INVISIBLE hides the shimmer but, unlike GONE, still counts it in layout.
                shimmerLayout.setVisibility(View.INVISIBLE);
                // Clearing first guarantees the container holds just the ad that loaded.
                adContainer.removeAllViews();
                adContainer.addView(adViewOne);
            }
        });
        adViewTwo.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadThirdAd();
            }

            @Override
            public void onAdLoaded() {
                shimmerLayout.setVisibility(View.INVISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(adViewTwo);
            }
        });
        adViewThree.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadFourthAd();
            }

            @Override
            public void onAdLoaded() {
                shimmerLayout.setVisibility(View.INVISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(adViewThree);
            }
        });
        adViewFour.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                loadFifthAd();
            }

            @Override
            public void onAdLoaded() {
                shimmerLayout.setVisibility(View.INVISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(adViewFour);
            }
        });
        adViewFive.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // All five units failed, so the banner removes itself from layout rather than
                // showing the shimmer forever.
                setVisibility(GONE);
            }

            @Override
            public void onAdLoaded() {
                shimmerLayout.setVisibility(View.INVISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(adViewFive);
            }
        });
        // Only the first request starts here; the others are issued one by one from the failure
        // callbacks.
        loadFirstAd();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ad views hold listeners, web resources and refresh timers until they are destroyed.
        if (adViewOne != null) {
            adViewOne.destroy();
            adViewTwo.destroy();
            adViewThree.destroy();
            adViewFour.destroy();
            adViewFive.destroy();
        }
    }

    private AdSize getAdSize() {
        // All five units share this size, so changing it here changes every banner.
        return AdSize.SMART_BANNER;
    }

    private void loadFirstAd() {
        // Each load builds a new AdRequest that also registers a test device id.
        adViewOne.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    private void loadSecondAd() {
        adViewTwo.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    private void loadThirdAd() {
        adViewThree.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    private void loadFourthAd() {
        adViewFour.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }

    private void loadFifthAd() {
        adViewFive.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
    }
}
