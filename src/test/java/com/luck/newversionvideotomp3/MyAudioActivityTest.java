/*
 * Robolectric test of MyAudioActivity. It creates four empty files, out of order, in the app's
 * music folder. It checks that the list sorts them, inserts one ad row, and shows a file's path on
 * long press without playing. A tap opens the player with the files-only lists and the matching
 * file index, and previous then steps to the file before. It also checks the banner and the up
 * arrow.
 */
package com.luck.newversionvideotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAudioActivityTest {

    @Test
    public void listsOwnAudioWithAdRowsAndPlaysFromTappedFile() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File music = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Created out of order so the test shows that the screen sorts them to a, b, c, d.
        for (String name : new String[]{"d.mp3", "a.mp3", "c.mp3", "b.mp3"}) {
            File file = new File(music, name);
            file.createNewFile();
            AudioPreviewActivityTest.audio(file.getAbsolutePath(), 3000);
        }

        MyAudioActivity activity = Robolectric.setupActivity(MyAudioActivity.class);
        assertEquals("My Audio", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.rvFolder);
        // 4 files and 1 ad row: the ad row goes in once three files are listed, giving a, b, c,
        // ad, d.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(1, MyAudioActivity.adCount);
        assertEquals("c.mp3", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.text)).getText().toString());
        assertNotNull(list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.native_ad_container));

        // A long press is simulated: touch down, wait past the long-press timeout, then lift.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is a.mp3, and the toast shows its full path.
        assertEquals(new File(music, "a.mp3").getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertNull("a long press plays nothing", shadowOf(activity).getNextStartedActivity());

        // Row 4 is d.mp3, which sits after the ad row.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        List<String> paths = play.getStringArrayListExtra("FILEPATH");
        assertEquals(4, paths.size());
        // The index counts files only, so d.mp3 is 3, not the row number 4.
        assertEquals(3, play.getIntExtra("pos", -1));
        // The source is not "extract", so the player runs in list mode.
        assertNotEquals("extract", play.getStringExtra("source"));

        AudioPreviewActivity preview = Robolectric.buildActivity(AudioPreviewActivity.class, play).setup().get();
        TextView title = preview.findViewById(R.id.textViewSong);
        // The player opens at index 3, and previous moves to c.mp3, the file before it in sorted
        // order.
        assertEquals("d.mp3", title.getText().toString());
        preview.findViewById(R.id.img_prev).performClick();
        assertEquals("c.mp3", title.getText().toString());

        // The banner is added once MobileAds finishes initialising.
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
