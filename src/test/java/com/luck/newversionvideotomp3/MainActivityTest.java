/*
 * End-to-end Robolectric tests of the main screen. The first test inserts videos into the media
 * store, taps select-video and checks that loadVideos filled Constant.videoItems. It then runs the
 * VideosActivity grid from the captured intent and taps a video. The returned path is fed back
 * into MainActivity, and the resulting AudioPreviewActivity intent is shown to play that file. The
 * second test checks the My Audio button, and that a cancelled pick opens nothing.
 */
package com.luck.newversionvideotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.newversionvideotomp3.Gallary.VideosActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void selectVideoPicksFromGridAndPlaysThePickedFile() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Seven videos with display names only; the test expects the media store to assign each a
        // path under Movies.
        for (int i = 0; i < 7; i++) {
            ContentValues video = new ContentValues();
            video.put(MediaStore.Video.Media.DISPLAY_NAME, "clip" + i + ".mp4");
            main.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video);
        }

        main.findViewById(R.id.btn_select_video).performClick();
        // The click ran loadVideos, so the list is filled in media store order, and index 3 is
        // clip3.
        String clip3 = Constant.videoItems.get(3).getPath();
        assertTrue(clip3.contains("/Movies/clip3"));
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(VideosActivity.class.getName(), pick.getComponent().getClassName());

        VideosActivity videos = Robolectric.buildActivity(VideosActivity.class, pick).setup().get();
        RecyclerView grid = videos.findViewById(R.id.rvFolder);
        // 7 videos plus 2 ad rows: clip0-2, ad, clip3-5, ad, clip6, which puts the ad at position
        // 3 and clip3 at 4.
        assertEquals(9, grid.getAdapter().getItemCount());
        assertNotNull(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.native_ad_container_google));
        assertNotNull(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_image));
        assertNotNull(((ViewGroup) videos.findViewById(R.id.adView)).getChildAt(0));

        // Tapping clip3's row finishes the grid with RESULT_OK and its path in "path".
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(videos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(videos).getResultCode());
        Intent picked = shadowOf(videos).getResultIntent();
        assertEquals(clip3, picked.getStringExtra("path"));

        // Hands the grid's result back to MainActivity, as the framework would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(AudioPreviewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("extract", play.getStringExtra("source"));

        // A one-element array lets the lambda store the player it captures.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        // Registers clip3's path so that the preview can prepare and play it.
        AudioPreviewActivityTest.audio(clip3, 4000);
        AudioPreviewActivity preview = Robolectric.buildActivity(AudioPreviewActivity.class, play).setup().get();
        // The title is the file name taken from the FILENAME extra.
        assertEquals(new File(clip3).getName(), ((TextView) preview.findViewById(R.id.textViewSong)).getText().toString());
        assertTrue(player[0].isPlaying());
    }

    @Test
    public void myAudioOpensItsListAndCancelledPickOpensNothing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_my_audio).performClick();
        assertEquals(MyAudioActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.btn_select_video).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // A cancelled result with null data must not start the player.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
