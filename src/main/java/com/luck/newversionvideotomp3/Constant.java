package com.luck.newversionvideotomp3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared state and the native-ad binding used by both lists.
 */
public class Constant {

    /** The device's videos, filled by MainActivity and shown by VideosActivity. */
    public static List<VideoItem> videoItems = new ArrayList<>();

    /** Binds an AdMob native ad's headline and call to action into its view. */
    public static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    /** Shows a Facebook native ad in the container and registers its views with the ad. */
    public static void inflateAdList(Context context, NativeAd nativeAd, NativeAdLayout container) {
        View adView = LayoutInflater.from(context).inflate(R.layout.native_ad_layout, container, false);
        container.removeAllViews();
        container.addView(adView);

        TextView headline = adView.findViewById(R.id.ad_headline);
        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        headline.setText(nativeAd.getAdvertiserName());
        callToAction.setText(nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(adView, adView.findViewById(R.id.ad_media),
                Arrays.asList(headline, callToAction));
    }
}
