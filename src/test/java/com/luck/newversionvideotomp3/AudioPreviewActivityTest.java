/*
 * Robolectric tests that start AudioPreviewActivity from intents in two modes: "extract" for a
 * single file and "myaudio" for a list of files. The audio helper registers a fake duration for a
 * path with both the metadata retriever shadow and the media player shadow, so the activity can
 * prepare and play it. The @Before method captures the MediaPlayer the activity creates, and it
 * pauses the Choreographer so that the disc animation advances only when idle moves the looper
 * clock. The tests cover the play, seek and repeat controls, stepping through a list, sharing,
 * back and up, ads, orientation and time formatting.
 */
package com.luck.newversionvideotomp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AudioPreviewActivityTest {
    /**
     * Assigned by the create listener, so it holds the most recently created player.
     */
    private MediaPlayer player;

    /** Gives Robolectric's media framework a playable file of that length; returns its path. */
    static String audio(String path, int durationMs) {
        // The same duration goes to the metadata retriever shadow and the media player shadow,
        // because the activity may read the length from either.
        ShadowMediaMetadataRetriever.addMetadata(path,
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        // The second argument is a preparation delay of 0 ms, so the player is prepared without
        // any clock time passing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return path;
    }

    /** Lets time pass in frame-sized steps, so that animations run as they would on a device. */
    static void idle(long ms) {
        // Steps of 10 ms, so idle(1000) runs 100 frames, and idle(10) runs one.
        for (long passed = 0; passed < ms; passed += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    @Before
    public void capturePlayerAndRunAnimationsByClock() {
        // While paused, frame callbacks run only as the main looper's clock is advanced, which
        // ties the rotation to idle().
        ShadowChoreographer.setPaused(true);
        // Every player created after this point is stored, and the last one overwrites earlier
        // ones.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    /**
     * Builds the same extras that MainActivity sends after a video is picked.
     */
    private Intent extract(String path, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), AudioPreviewActivity.class)
                .putExtra("source", "extract").putExtra("FILEPATH", path).putExtra("FILENAME", name);
    }

    private AudioPreviewActivity start(Intent intent) {
        return Robolectric.buildActivity(AudioPreviewActivity.class, intent).setup().get();
    }

    private String text(AudioPreviewActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the drawable resource behind the play button, which tells the play state from the
     * pause state.
     */
    private int icon(AudioPreviewActivity activity) {
        ImageView play = activity.findViewById(R.id.img_play);
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void extractModePlaysPausesSeeksAndRepeats() {
        AudioPreviewActivity activity = start(extract(audio("/music/song.mp3", 65000), "song.mp3"));
        ShadowImageView disc = activity.findViewById(R.id.imageView10);
        SeekBar seek = activity.findViewById(R.id.seek_prog);
        // One second of playback: the seek bar updates txt_start to 0:01, and the disc turns about
        // 36 degrees of its 10-second turn.
        idle(1000);

        assertEquals("song.mp3", text(activity, R.id.textViewSong));
        // 65000 ms is 1 minute 5 seconds, so "1:05".
        assertEquals("1:05", text(activity, R.id.txt_duration));
        assertEquals("0:01", text(activity, R.id.txt_start));
        assertEquals(65000, seek.getMax());
        // A single extracted file has no next file, so the next button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.img_next).getVisibility());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(activity));
        assertTrue(disc.getRotation() > 0);

        activity.findViewById(R.id.img_play).performClick();
        float paused = disc.getRotation();
        idle(1000);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.ic_play, icon(activity));
        // Zero tolerance: while paused, the disc keeps the exact angle it had when the tap paused
        // it.
        assertEquals(paused, disc.getRotation(), 0f);

        activity.findViewById(R.id.img_play).performClick();
        idle(1000);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.ic_pause, icon(activity));
        // A resume continues from the paused angle rather than restarting at 0, so the angle grows
        // past the paused value.
        assertTrue(disc.getRotation() > paused);

        int before = player.getCurrentPosition();
        activity.findViewById(R.id.img_fast_next).performClick();
        idle(10);
        // Fast-forward jumps 5000 ms; the 20 ms tolerance covers the one 10 ms idle step.
        assertEquals(before + 5000, player.getCurrentPosition(), 20);
        activity.findViewById(R.id.img_fast_pre).performClick();
        idle(10);
        // Rewind goes back 5000 ms; the tolerance is wider because two idle steps have passed
        // since before was read.
        assertEquals(before, player.getCurrentPosition(), 40);

        // A user drag is simulated by calling the listener's start and stop around setProgress, as
        // the seek bar would.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        seek.setProgress(60000);
        drag.onStopTrackingTouch(seek);
        idle(200);
        // 60000 ms shows as "1:00".
        assertEquals("1:00", text(activity, R.id.txt_start));

        // From 60000 of 65000 ms, 6000 ms runs past the end. The player keeps playing and is less
        // than 2000 ms into the file again, so playback repeats from the start.
        idle(6000);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() < 2000);
    }

    @Test
    public void listModeStepsThroughFilesAndToastsAtEnds() {
        // Mirrors what MyAudioActivity sends. With no "pos" extra, the test expects the first file
        // to be shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPreviewActivity.class)
                .putExtra("source", "myaudio")
                .putStringArrayListExtra("FILEPATH", new ArrayList<>(Arrays.asList(
                        audio("/music/a.mp3", 3000), audio("/music/b.mp3", 125000))))
                .putStringArrayListExtra("FILENAME", new ArrayList<>(Arrays.asList("a.mp3", "b.mp3")));
        AudioPreviewActivity activity = start(intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_next).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_prev).getVisibility());

        // Previous on the first file only shows a toast and keeps a.mp3.
        activity.findViewById(R.id.img_prev).performClick();
        assertEquals("This Is First Audio", ShadowToast.getTextOfLatestToast());
        assertEquals("a.mp3", text(activity, R.id.textViewSong));

        activity.findViewById(R.id.img_next).performClick();
        idle(200);
        assertEquals("b.mp3", text(activity, R.id.textViewSong));
        // 125000 ms is 2 minutes 5 seconds, and the seek bar's maximum follows the new file.
        assertEquals("2:05", text(activity, R.id.txt_duration));
        assertEquals(125000, ((SeekBar) activity.findViewById(R.id.seek_prog)).getMax());

        // Next on the last file shows a toast and keeps b.mp3.
        activity.findViewById(R.id.img_next).performClick();
        assertEquals("This Is Last Audio", ShadowToast.getTextOfLatestToast());
        assertEquals("b.mp3", text(activity, R.id.textViewSong));
    }

    @Test
    public void shareSendsToAppOrChooserAndToastsWhenAppMissing() throws IOException {
        // A real file with one known byte, 42, so that the shared URI can be read back and
        // checked.
        File song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        Files.write(song.toPath(), new byte[]{42});
        AudioPreviewActivity activity = start(extract(audio(song.getPath(), 5000), "song.mp3"));

        // Activity checks are off by default in Robolectric, so this start succeeds and the intent
        // can be inspected.
        activity.findViewById(R.id.ic_insta).performClick();
        Intent insta = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", insta.getPackage());
        assertReadableByOtherApps(insta);

        activity.findViewById(R.id.ic_more).performClick();
        assertChooserForAudio(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertChooserForAudio(shadowOf(activity).getNextStartedActivity());

        // With checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The assertions below expect the activity to report this with
        // a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ic_wapp).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ic_facebook).performClick();
        assertEquals("Messenger have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    private void assertChooserForAudio(Intent chooser) throws IOException {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", share.getType());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertReadableByOtherApps(share);
    }

    /**
     * The stream must be a content URI, not a file path, and reading it must return the byte 42
     * written above.
     */
    private void assertReadableByOtherApps(Intent share) throws IOException {
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(stream)) {
            assertEquals(42, in.read());
        }
    }

    @Test
    public void backAndUpArrowCloseScreenWhenNoAdIsLoaded() {
        AudioPreviewActivity back = start(extract(audio("/music/song.mp3", 5000), "song.mp3"));
        // No interstitial is loaded here, so back closes the screen at once.
        back.onBackPressed();
        assertTrue(back.isFinishing());

        // This path was registered by audio() in the first half of this test, and that
        // registration still holds.
        AudioPreviewActivity up = start(extract("/music/song.mp3", "song.mp3"));
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
    }

    @Test
    public void adsFillBannerAndRequestInterstitialWithoutBlocking() {
        AudioPreviewActivity activity = start(extract(audio("/music/song.mp3", 5000), "song.mp3"));
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        AdsUtilities ads = AdsUtilities.getInstance(activity);
        assertTrue(ads.mInterstitialAd1 != null);
        // Neither interstitial is loaded, so this returns false and a caller carries on without
        // waiting.
        assertFalse(ads.showFullScreenAd());
    }

    @Test
    public void landscapeGoesFullScreenWithoutRecreating() {
        // The controller is kept so that configuration changes can be delivered to the same
        // activity.
        ActivityController<AudioPreviewActivity> controller = Robolectric.buildActivity(
                AudioPreviewActivity.class, extract(audio("/music/song.mp3", 5000), "song.mp3")).setup();
        AudioPreviewActivity activity = controller.get();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The same instance means the activity handles the rotation itself rather than being
        // destroyed and recreated.
        assertSame(activity, controller.get());
        // FLAG_FULLSCREEN is set in landscape, and the portrait change below clears it again.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Configuration portrait = new Configuration(landscape);
        portrait.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(portrait);
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void timeFormatsShowHoursOnlyWhenThereAreAny() {
        // 3725000 ms is 1 h 2 min 5 s. Once hours appear, minutes are not padded, while seconds
        // keep two digits.
        assertEquals("1:2:05", AudioPreviewActivity.formateMilliSeccond(3725000));
        // 5999 ms truncates to 5 seconds rather than rounding up to 6.
        assertEquals("0:05", AudioPreviewActivity.formateMilliSeccond(5999));
        assertEquals("10:30", new Utilities().milliSecondsToTimer(630000));
        // Progress already counts milliseconds, so it comes back unchanged.
        assertEquals(30000, new Utilities().progressToTimer(30000, 65000));
    }
}
