/*
 * Shows a list of video thumbnails with native ad cells mixed in: each null entry in the supplied
 * list marks an ad slot, and every other entry is a video drawn from its path. Thumbnails load
 * through Glide with disk and memory caching both turned off. An ad cell first asks AdMob for a
 * unified native ad, and only when that request reports failure does it fall back to the Facebook
 * NativeAdsManager built in the constructor. That manager's ad count is read from
 * VideosActivity.adCount at construction, so the field must be set before the adapter is created.
 * Taps on a video reach the abstract onClickItem with the adapter position.
 */
package com.luck.newversionvideotomp3.Gallary;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.luck.newversionvideotomp3.Constant;
import com.luck.newversionvideotomp3.R;

import java.util.List;

public abstract class PhotosListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context activity;
    private List<VideoItem> FolderData;
    /**
     * Both ids only need to differ from each other, so onCreateViewHolder and onBindViewHolder can
     * tell the two cell kinds apart.
     */
    private int AD_TYPE = 2201;
    private int TYPE_CONTENT = 2202;
    /**
     * One manager serves every ad cell of this adapter, and each AdMob failure installs its own
     * listener on it before calling loadAds.
     */
    private NativeAdsManager fbNativeManager;


    public PhotosListAdapter(Context activity, List<VideoItem> FolderData) {
        this.activity = activity;
        this.FolderData = FolderData;
        // adCount is read once here, so the number of Facebook ads requested is whatever
        // VideosActivity held at construction time; for 7 videos that is 2.
        fbNativeManager = new NativeAdsManager(activity, activity.getString(R.string.facebook_native_id), VideosActivity.adCount
        );
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so null entries get the ad layout and all others
        // the thumbnail layout.
        if (viewType == AD_TYPE) {
            return new adViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admob_native_ad_item, parent, false));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_photos, parent, false);
            return new PostViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CONTENT) {
            try {
                // With both caches off, every bind loads the image from the path again rather than
                // reusing an earlier result.
                Glide.with(activity)
                        .load(FolderData.get(position).getPath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(((PostViewHolder) holder).iv_image);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            ((PostViewHolder) holder).lyout_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(position);
                }
            });
        } else if (getItemViewType(position) == AD_TYPE) {
            // AdMob native ad first; Facebook native ads are the fallback when it fails
            AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.nativeAppUnitID))
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        @Override
                        public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd nativeAd) {
                            // A recycled ad holder may still hold an earlier ad, so the container
                            // is emptied before the new view goes in. A holder rebound to another
                            // position since is left to that bind's ad.
                            if (holder.getAdapterPosition() != position) return;
                            // The ad view is inflated without a parent and attached only after
                            // populateUnifiedNativeAdView has filled it.
                            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater
                                    .inflate(R.layout.ad_unified_list, null);
                            Constant.populateUnifiedNativeAdView(nativeAd, adView);
                            ((adViewHolder) holder).native_ad_container_google.removeAllViews();
                            ((adViewHolder) holder).native_ad_container_google.addView(adView);

                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // This runs only after the AdMob request for this cell has failed.
                            fbNativeManager.setListener(new NativeAdsManager.Listener() {
                                @Override
                                public void onAdsLoaded() {
                                    if (holder.getAdapterPosition() != position) return;
                                    Log.i("TAG", "onAdsLoaded!" +
                                            fbNativeManager.getUniqueNativeAdCount());
                                    // Each loaded batch gives this cell the manager's next ad.
                                    NativeAd ad = fbNativeManager.nextNativeAd();
                                    // The ad lands in the holder captured at bind time, unless it
                                    // has been rebound to another position since (checked above).
                                    Constant.inflateAdList(activity, ad, ((adViewHolder) holder).native_ad_container);
                                }

                                @Override
                                public void onAdError(AdError adError) {

                                }
                            });
                            // Each AdMob failure starts a new load on the shared manager.
                            fbNativeManager.loadAds();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            // A request goes out on every bind of an ad cell, so an ad slot scrolled back into
            // view asks for a fresh ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }

    @Override
    public int getItemViewType(int position) {
        // Every non-null entry is treated as a video and has getPath called on it during binding.
        return FolderData.get(position) == null ? AD_TYPE : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return FolderData != null ? FolderData.size() : 0;
    }


    /**
     * The position counts ad slots too, so the subclass must index the same list it passed to the
     * constructor.
     */
    public abstract void onClickItem(int position);

    public class PostViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        RelativeLayout lyout_image;

        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            lyout_image = itemView.findViewById(R.id.lyout_image);
        }
    }


    /**
     * The RelativeLayout receives AdMob ad views and the NativeAdLayout receives Facebook ads;
     * both come from the same item layout.
     */
    class adViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout native_ad_container_google;
        NativeAdLayout native_ad_container;

        public adViewHolder(@NonNull View itemView) {
            super(itemView);
            native_ad_container_google = itemView.findViewById(R.id.native_ad_container_google);
            native_ad_container = itemView.findViewById(R.id.native_ad_container);
        }
    }


}
