package com.luck.newversionvideotomp3;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's one place for banner and full-screen ads: an AdMob interstitial, with a Facebook
 * interstitial beside it, and AdMob banners.
 */
public class AdsUtilities {
    private static AdsUtilities instance;

    public InterstitialAd mInterstitialAd1;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;

    private AdsUtilities() {
    }

    public static AdsUtilities getInstance(Context context) {
        if (instance == null) {
            instance = new AdsUtilities();
        }
        return instance;
    }

    /**
     * Requests both interstitials. The Facebook one reports to the given listener, which runs the
     * pending step when it is dismissed.
     */
    public void loadFullScreenAd(Activity activity, InterstitialAdListener listener) {
        mInterstitialAd1 = new InterstitialAd(activity);
        mInterstitialAd1.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity,
                activity.getString(R.string.facebook_interstitial_id));
        fbInterstitialAd.setAdListener(listener);
        fbInterstitialAd.loadAd();
    }

    /**
     * Shows whichever interstitial is loaded, AdMob first. Returns false when neither is, so the
     * caller goes on at once.
     */
    public boolean showFullScreenAd() {
        if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
            return true;
        }
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
            return true;
        }
        return false;
    }

    /** Puts an AdMob banner into the container and requests its ad. */
    public void showBannerAd(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        adView.setAdSize(AdSize.BANNER);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
