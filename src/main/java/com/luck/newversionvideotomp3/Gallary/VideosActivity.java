/*
 * Lets the user pick a video from a grid and sends its path back to the activity that started this
 * one. onCreate copies Constant.videoItems into a local list, inserting null ad slots and counting
 * them into the static adCount. It then builds PhotosListAdapter, which reads adCount in its
 * constructor, so the counting loop has to run first. A tapped video is returned as the "path"
 * extra with RESULT_OK and the activity closes. A banner ad is shown once MobileAds has
 * initialized.
 */
package com.luck.newversionvideotomp3.Gallary;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.luck.newversionvideotomp3.AdsUtilities;
import com.luck.newversionvideotomp3.Constant;
import com.luck.newversionvideotomp3.R;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends AppCompatActivity {
    RecyclerView rvFolder;

    List<VideoItem> videoItemList = new ArrayList<>();
    PhotosListAdapter foldersListAdapter;
    /**
     * Static so that PhotosListAdapter's constructor can read it; it is reset on every onCreate
     * before the slots are counted.
     */
    public static int adCount = 0;


    // Banner Ads
    AdView adView_banner;
    // End of Banner Adds
    int int_position;
    GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        Toolbar toolbar = findViewById(R.id.ToolbarActivity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select Video");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        final Intent intent = getIntent();
        int_position = intent.getIntExtra("value", 0);
        rvFolder = findViewById(R.id.rvFolder);
        // Two columns per row, with each ad slot taking one grid cell just like a video.
        layoutManager = new GridLayoutManager(this, 2);
        rvFolder.setLayoutManager(layoutManager);
        // Both resets keep a recreated activity from appending a second copy of the items or
        // starting from an earlier count.
        videoItemList.clear();
        adCount = 0;

        // a null entry before every third video marks an ad slot
        for (int i = 0; i < Constant.videoItems.size(); i++) {
            // The ad slot goes before every third video. For example, 7 videos give V0 V1 V2 null
            // V3 V4 V5 null V6, and adCount is 2.
            if (i != 0 && i % 3 == 0) {
                adCount++;
                videoItemList.add(null);
            }
            videoItemList.add(Constant.videoItems.get(i));
        }
        foldersListAdapter = new PhotosListAdapter(VideosActivity.this, videoItemList) {
            @Override
            public void onClickItem(int position) {
                Intent intent = new Intent();
                // position indexes videoItemList with its null slots included, and only video
                // cells get a click listener, so the entry read here is never null.
                intent.putExtra("path", videoItemList.get(position).getPath());
                setResult(RESULT_OK, intent);
                VideosActivity.this.finish();
            }
        };
        rvFolder.setAdapter(foldersListAdapter);


        // The banner is requested only after the grid and its adapter are in place.
        LoadAdd();

    }


    private void LoadAdd() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Banner Ads
                FrameLayout container = findViewById(R.id.adView);
                // This runs inside the initialization callback, so the banner is requested only
                // once the SDK reports that it is ready.
                AdsUtilities.getInstance(VideosActivity.this).showBannerAd(VideosActivity.this, container);
                // End of Banner Adds
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, closing without a result, so the caller receives no
        // path.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
