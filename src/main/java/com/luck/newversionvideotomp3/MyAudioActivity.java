package com.luck.newversionvideotomp3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.luck.newversionvideotomp3.adapter.MyeditsListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the audio files in the app's own music folder, with ads in between. A tap plays the list
 * from the tapped file; a long press shows the file's path.
 */
public class MyAudioActivity extends AppCompatActivity {
    /**
     * This is static and read by the MyeditsListAdapter constructor as the number of Facebook ads
     * to request.
     */
    public static int adCount = 0;

    RecyclerView rvFolder;
    MyeditsListAdapter myeditsListAdapter;
    /** The files alone, in the order shown. */
    ArrayList<String> audioPaths = new ArrayList<>();
    ArrayList<String> audioNames = new ArrayList<>();
    /** The rows shown: a null entry is an ad row. */
    ArrayList<String> rowPaths = new ArrayList<>();
    ArrayList<String> rowNames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos);
        Toolbar toolbar = findViewById(R.id.ToolbarActivity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Audio");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        File[] files = getExternalFilesDir(Environment.DIRECTORY_MUSIC).listFiles(File::isFile);
        Arrays.sort(files);
        adCount = 0;
        for (File file : files) {
            // An ad row goes before every third file, as in VideosActivity.
            if (!audioPaths.isEmpty() && audioPaths.size() % 3 == 0) {
                adCount++;
                rowPaths.add(null);
                rowNames.add(null);
            }
            audioPaths.add(file.getAbsolutePath());
            audioNames.add(file.getName());
            rowPaths.add(file.getAbsolutePath());
            rowNames.add(file.getName());
        }

        rvFolder = findViewById(R.id.rvFolder);
        rvFolder.setLayoutManager(new LinearLayoutManager(this));
        myeditsListAdapter = new MyeditsListAdapter(this, rowPaths, rowNames) {
            @Override
            public void onClickItem(int position) {
                // The player gets the files alone, so next and previous step through files.
                Intent intent = new Intent(MyAudioActivity.this, AudioPreviewActivity.class);
                intent.putExtra("source", "myaudio");
                intent.putStringArrayListExtra("FILEPATH", audioPaths);
                intent.putStringArrayListExtra("FILENAME", audioNames);
                intent.putExtra("pos", audioPaths.indexOf(rowPaths.get(position)));
                startActivity(intent);
            }

            @Override
            public void onLongClickItem(int position) {
                Toast.makeText(MyAudioActivity.this, rowPaths.get(position), Toast.LENGTH_SHORT).show();
            }
        };
        rvFolder.setAdapter(myeditsListAdapter);

        MobileAds.initialize(this, initializationStatus ->
                AdsUtilities.getInstance(this).showBannerAd(this, findViewById(R.id.adView)));
    }

    /** The toolbar's up arrow behaves like the back button. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
