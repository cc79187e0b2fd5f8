/*
 * Main screen. The select-video button fills the shared Constant.videoItems list from the media
 * store and then opens VideosActivity for a result. A picked path comes back through
 * onActivityResult and starts AudioPreviewActivity in "extract" mode with that path and its file
 * name. The other button opens MyAudioActivity. The list has to be filled before VideosActivity
 * starts, since that screen reads it.
 */
package com.luck.newversionvideotomp3;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import com.jiajunhui.xapp.medialoader.bean.VideoItem;
import com.luck.newversionvideotomp3.Gallary.VideosActivity;

import java.io.File;

/**
 * The start: picks one of the device's videos to play its audio, or opens the user's audio.
 */
public class MainActivity extends AppCompatActivity {
    private static final int PICK_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_select_video).setOnClickListener(v -> {
            loadVideos();
            startActivityForResult(new Intent(this, VideosActivity.class), PICK_VIDEO);
        });
        findViewById(R.id.btn_my_audio).setOnClickListener(
                v -> startActivity(new Intent(this, MyAudioActivity.class)));
    }

    /** Fills Constant.videoItems with the path of each video on the device. */
    private void loadVideos() {
        // Cleared first so that a second tap does not append every video again.
        Constant.videoItems.clear();
        // Only the DATA column is requested, so column 0 below is the file path.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        // A null cursor leaves the list empty, and the picker still opens.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            VideoItem item = new VideoItem();
            item.setPath(cursor.getString(0));
            Constant.videoItems.add(item);
        }
        cursor.close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can arrive with null data, so RESULT_OK is checked before data is read.
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            Intent intent = new Intent(this, AudioPreviewActivity.class);
            intent.putExtra("source", "extract");
            intent.putExtra("FILEPATH", path);
            // For example, "/storage/Movies/clip3.mp4" gives "clip3.mp4".
            intent.putExtra("FILENAME", new File(path).getName());
            startActivity(intent);
        }
    }
}
