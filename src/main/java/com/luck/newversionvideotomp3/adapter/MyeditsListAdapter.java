/*
 * Lists saved audio files by name, with native ad cells wherever the filepath entry is null.
 * filepath and filename are parallel lists read at the same position: filepath decides the cell
 * kind and the item count, and filename supplies the label. Taps and long presses go to the
 * abstract onClickItem and onLongClickItem with the adapter position. An ad cell tries an AdMob
 * unified native ad in a vertical layout first. If that fails, it falls back to a Facebook
 * NativeAdsManager whose ad count was read from MyAudioActivity.adCount when this adapter was
 * built.
 */
package com.luck.newversionvideotomp3.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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
import com.luck.newversionvideotomp3.Constant;
import com.luck.newversionvideotomp3.MyAudioActivity;
import com.luck.newversionvideotomp3.R;

import java.util.ArrayList;

public abstract class MyeditsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context activity;
    private final ArrayList<String> filepath;
    private final ArrayList<String> filename;
    private final int AD_TYPE = 2201;
    private final int TYPE_CONTENT = 2202;
    /**
     * One manager is shared by all ad cells here, and each AdMob failure sets a fresh listener on
     * it before loading.
     */
    private final NativeAdsManager fbNativeManager;

    public MyeditsListAdapter(Context activity, ArrayList<String> filepath, ArrayList<String> filename) {
        this.activity = activity;
        this.filepath = filepath;
        this.filename = filename;
        // The count is captured once, so MyAudioActivity.adCount must already hold the number of
        // ad slots when this constructor runs.
        fbNativeManager = new NativeAdsManager(activity, activity.getString(R.string.facebook_native_id), MyAudioActivity.adCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Null filepath entries give the ad layout, and all others give the list_item row.
        if (viewType == AD_TYPE) {
            return new adViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.admob_native_ad_item, parent, false));
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
            return new PostViewHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CONTENT) {

            // filename must have an entry at every content position; if it does not, the exception
            // is caught and a recycled row keeps the label from its earlier binding.
            try {
                ((PostViewHolder) holder).text.setText(filename.get(position));

            } catch (Exception e) {
                e.printStackTrace();
            }
            ((PostViewHolder) holder).lyoutAudio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickItem(position);
                }
            });
            ((PostViewHolder) holder).lyoutAudio.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onLongClickItem(position);
                    // Consumed, so lifting the finger does not fire the click listener too.
                    return true;
                }
            });

        } else if (getItemViewType(position) == AD_TYPE) {
            // AdMob native ad first; Facebook native ads are the fallback when it fails
            AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(R.string.nativeAppUnitID))
                    .forUnifiedNativeAd(nativeAd -> {
                        // A holder rebound to another position since is left to that bind's ad.
                        if (holder.getAdapterPosition() != position) return;
                        // The vertical ad layout is used here, whereas the video grid uses
                        // ad_unified_list.
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) inflater
                                .inflate(R.layout.ad_unified_list_vertical, null);
                        Constant.populateUnifiedNativeAdView(nativeAd, adView);
                        ((adViewHolder) holder).native_ad_container_google.removeAllViews();
                        ((adViewHolder) holder).native_ad_container_google.addView(adView);

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // Reached only when the AdMob request for this cell has failed.
                            fbNativeManager.setListener(new NativeAdsManager.Listener() {
                                @Override
                                public void onAdsLoaded() {
                                    // A holder rebound to another position since the load started
                                    // keeps the ad from that later bind.
                                    if (holder.getAdapterPosition() != position) return;
                                    Log.i("TAG", "onAdsLoaded!" +
                                            fbNativeManager.getUniqueNativeAdCount());
                                    NativeAd ad = fbNativeManager.nextNativeAd();
                                    Constant.inflateAdList(activity, ad, ((adViewHolder) holder).native_ad_container);
                                }

                                @Override
                                public void onAdError(AdError adError) {

                                }
                            });
                            // Each failure starts another load on the shared manager.
                            fbNativeManager.loadAds();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            // A request is made on every bind of an ad cell, including when it scrolls back into
            // view.
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Only filepath decides the cell kind; filename is not checked for null.
        return filepath.get(position) == null ? AD_TYPE : TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        // The count follows filepath alone, so filename must be at least as long for content
        // positions to bind.
        return filepath != null ? filepath.size() : 0;
    }

    /**
     * The position includes ad slots, so it indexes the same filepath and filename lists this
     * adapter was given.
     */
    public abstract void onClickItem(int position);

    public abstract void onLongClickItem(int position);


    public class PostViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        RelativeLayout lyoutAudio;

        public PostViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            lyoutAudio = itemView.findViewById(R.id.lyoutAudio);

        }
    }


    /**
     * The RelativeLayout receives AdMob views and the NativeAdLayout receives Facebook ads, both
     * found in admob_native_ad_item.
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
