/*
 * Plays one audio file with MediaPlayer, keeps a seek bar and two time labels in step with
 * playback, and shares the file through ACTION_SEND intents, often after a full-screen ad.
 * onCreate reads the launching intent. In "extract" mode it takes a single path and name;
 * otherwise it takes parallel path and name lists plus a start index, which the next and previous
 * buttons walk through. Every track change updates vid_path, file_name and vid_uri together. Then
 * getDuration sets the seek bar range, and playSong restarts the shared player and the 100 ms
 * progress loop that mUpdateTimeTask runs on mHandler. Share and back actions record what they
 * intend in Action, so the ad dismissal callback can finish them later.
 */
package com.luck.newversionvideotomp3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class AudioPreviewActivity extends AppCompatActivity
        implements MediaPlayer.OnCompletionListener {

    /**
     * vid_path and file_name describe the track now loaded, and vid_uri must be rebuilt whenever
     * vid_path changes because every share sends vid_uri; text is rebuilt by each share call
     * before it is used.
     */
    String vid_path, file_name, text;
    Uri vid_uri;
    ShadowImageView img_disc;
    TextView txt_dura, txt_start, txt_title;
    SeekBar seek_prog;
    private MediaPlayer mMediaPlayer;
    /**
     * Overwritten in onCreate from the "source" extra, where any value other than "extract" (case
     * ignored) selects list mode. The launching intent must carry this extra, since a null value
     * would make the equalsIgnoreCase call throw.
     */
    String source = "extract";
    /**
     * Parallel lists filled only in list mode: the path and the name at the same index belong to
     * one track, and position indexes both.
     */
    private ArrayList<String> FilePath_myaudio;
    private ArrayList<String> FileName_myaudio;
    int position = 0;
    ImageView img_prev, img_fast_prev, img_play, img_fast_next, img_next;
    Utilities utils;
    Boolean isplaying = true;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * the posted progress task runs on the UI thread and may touch views.
     */
    private Handler mHandler = new Handler();
    private Runnable mUpdateTimeTask = new mUpdatetimer();

    InterstitialAd mInterstitialAd1;
    /**
     * Pending action read by onInterstitialDismissed: 0 to 2 share to a fixed app package, 3 opens
     * the chooser through Shareaudio, and 4 finishes the activity.
     */
    int Action=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Share Audio");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Load Ads
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                FrameLayout adContainerView = findViewById(R.id.adView);

                // Passing interstitialAdListener here means that dismissing the loaded ad runs
                // whatever action is stored in Action at that moment.
                AdsUtilities.getInstance(AudioPreviewActivity.this).loadFullScreenAd(AudioPreviewActivity.this,interstitialAdListener);
                AdsUtilities.getInstance(AudioPreviewActivity.this).showBannerAd(AudioPreviewActivity.this,adContainerView);
            }
        });

        source = getIntent().getStringExtra("source");

        img_disc = findViewById(R.id.imageView10);
        img_fast_next = findViewById(R.id.img_fast_next);
        img_fast_prev = findViewById(R.id.img_fast_pre);
        img_next = findViewById(R.id.img_next);
        img_prev = findViewById(R.id.img_prev);
        img_play = findViewById(R.id.img_play);

        if (source.equalsIgnoreCase("extract")) {
            vid_path = getIntent().getStringExtra("FILEPATH");
            file_name = getIntent().getStringExtra("FILENAME");
        } else {
            position = getIntent().getIntExtra("pos", 0);
            FilePath_myaudio = getIntent()
                    .getStringArrayListExtra("FILEPATH");

            FileName_myaudio = getIntent()
                    .getStringArrayListExtra("FILENAME");


            // The "pos" extra must be a valid index into both lists, or get throws
            // IndexOutOfBoundsException.
            vid_path = FilePath_myaudio.get(position);
            file_name = FileName_myaudio.get(position);

            // Next and previous are made visible only in list mode, because their handlers index
            // into the lists that extract mode leaves null.
            img_next.setVisibility(View.VISIBLE);
            img_prev.setVisibility(View.VISIBLE);

        }
        Log.i("uri", "" + vid_path);

        // A content URI from the app's FileProvider, which the receiving app may read.
        vid_uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(vid_path));

        utils = new Utilities();

        txt_title = findViewById(R.id.textViewSong);
        txt_dura = findViewById(R.id.txt_duration);
        txt_start = findViewById(R.id.txt_start);
        seek_prog = findViewById(R.id.seek_prog);
        // The player and its completion listener must exist before playSong, which resets and
        // reuses this one instance for every track.
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnCompletionListener(this);
        playSong();
        File file = new File(vid_path);
        // getDuration sets the seek bar maximum to the file length in milliseconds, so bar
        // progress uses the same unit as MediaPlayer positions; a three-minute file gives a
        // maximum of 180000.
        getDuration(file);

        seek_prog.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The periodic task is stopped before seeking so it cannot push the old position
                // back onto the bar; updateProgressBar restarts it once the seek is issued.
                mHandler.removeCallbacks(mUpdateTimeTask);
                int totalDuration = mMediaPlayer.getDuration();
                utils.progressToTimer(seekBar.getProgress(), totalDuration);

                // forward or backward to certain seconds
                mMediaPlayer.seekTo(seekBar.getProgress());

                // update timer progress again
                updateProgressBar();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Removing the timer during a drag keeps mUpdateTimeTask from moving the thumb
                // under the user's finger.
                mHandler.removeCallbacks(mUpdateTimeTask);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        img_play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Toggles on the player's own state rather than the isplaying field, so the icon
                // and the disc animation follow real playback.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    img_disc.pauseRotateAnimation();
                    img_play.setImageResource(R.drawable.ic_play);
                } else {
                    mMediaPlayer.start();
                    img_disc.resumeRotateAnimation();
                    img_play.setImageResource(R.drawable.ic_pause);
                }

            }
        });

        img_fast_prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMediaPlayer.pause();
                int pos = mMediaPlayer.getCurrentPosition();
                // Steps back 5000 ms, five seconds. From 12000 the player seeks to 7000, and the
                // bar is set to 7000 at once instead of waiting for the next timer tick.
                pos = pos - 5000;
                mMediaPlayer.seekTo(pos);
                mMediaPlayer.start();
                seek_prog.setProgress(pos);
            }
        });

        img_fast_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMediaPlayer.pause();
                int pos = mMediaPlayer.getCurrentPosition();
                // Mirror of the rewind: from 12000 the player seeks to 17000.
                pos = pos + 5000;
                mMediaPlayer.seekTo(pos);
                mMediaPlayer.start();
                seek_prog.setProgress(pos);
            }
        });
        img_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The last index is size minus one, and at that index only a toast is shown, so
                // position never passes the end; with four files, position 3 stops here.
                if (position == FileName_myaudio.size() - 1) {
                    Toast.makeText(AudioPreviewActivity.this,
                            "This Is Last Audio", Toast.LENGTH_SHORT).show();
                } else {

                    position++;
                    vid_path = FilePath_myaudio.get(position);
                    // The URI is rebuilt with the path so that later shares send the newly
                    // selected file rather than the one first opened.
                    vid_uri = FileProvider.getUriForFile(AudioPreviewActivity.this, getPackageName() + ".provider", new File(vid_path));
                    file_name = FileName_myaudio.get(position);
                    File file = new File(vid_path);
                    // getDuration runs before playSong so the seek bar range matches the new file
                    // before progress updates resume.
                    getDuration(file);
                    playSong();
                }

            }
        });

        img_prev.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // At index 0 the previous button only shows a toast, which keeps position from
                // going negative.
                if (position == 0) {
                    Toast.makeText(AudioPreviewActivity.this,
                            "This Is First Audio", Toast.LENGTH_SHORT).show();
                } else {

                    position--;
                    vid_path = FilePath_myaudio.get(position);
                    vid_uri = FileProvider.getUriForFile(AudioPreviewActivity.this, getPackageName() + ".provider", new File(vid_path));
                    file_name = FileName_myaudio.get(position);
                    File file = new File(vid_path);
                    getDuration(file);
                    playSong();
                }

            }
        });
    }

    /**
     * Reads the duration metadata, a decimal string of milliseconds, makes it the seek bar
     * maximum, and returns it formatted by formateMilliSeccond. If the file has no duration
     * metadata, extractMetadata returns null and the parse calls throw.
     */
    private String getDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        retriever.setDataSource(file.getAbsolutePath());

        String duration =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }

        seek_prog.setMax(Integer.parseInt(duration));
        Log.i("MAXXXXXXX", "" + Integer.parseInt(duration));

        return formateMilliSeccond(Long.parseLong(duration));

    }

    /**
     * Formats a millisecond count as H:M:SS, with the hour part only when it is nonzero and
     * minutes unpadded. For 3725000, hours is 1, the remainder is 125000, minutes is 2 and seconds
     * is 5, giving "1:2:05"; 65000 gives "1:05" and 0 gives "0:00".
     */
    public static String formateMilliSeccond(long milliSeconds) {
        String finalTimerString = "";
        String secondsString = "";

        // Convert total duration into time
        int hours = (int) (milliSeconds / (1000 * 60 * 60));
        // The cast applies to the remainder, which is below 3600000 and fits an int, before the
        // division by 60000.
        int minutes = (int) (milliSeconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliSeconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);
        // Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":"
                + secondsString;

        // return timer string
        return finalTimerString;

    }

    public void OnButtonclick_share(View v) {

        final String pakageName = getPackageName();
        // Footer text sent in EXTRA_TEXT beside the file stream, rebuilt on every click from the
        // app name and package name.
        text = "via:-#" + getString(R.string.app_name)+"\n"
                +"https://play.google.com/store/apps/details?id=" + pakageName;

        // Each of the four ids follows the same three-way pattern. If showFullScreenAd returns
        // true, Action is set and the share is deferred into onAdClosed of the AdsUtilities
        // interstitial when that object exists; if it is null, the share runs at once. If no ad
        // was shown, the share also runs at once.
        int i = v.getId();
        if (i == R.id.ic_insta) {

            if (AdsUtilities.getInstance(AudioPreviewActivity.this).showFullScreenAd()) {

                // Set before any listener is attached so that interstitialAdListener, which reads
                // Action on dismissal, shares to the same target if the displayed ad reports to
                // it.
                Action = 0;

                if(AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1 != null) {

                    // The deferred share also reloads the next full-screen ad with
                    // interstitialAdListener, so a later click can show an ad again.
                    AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/*");
                            share.putExtra(Intent.EXTRA_TEXT, text);
                            share.putExtra(
                                    android.content.Intent.EXTRA_STREAM,
                                    vid_uri);
                            // Limits delivery to one fixed package. If that package is not
                            // installed, startActivity throws ActivityNotFoundException, which is
                            // caught to show a toast instead of crashing.
                            share.setPackage("com.instagram.android");
                            try {
                                startActivity(share);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(AudioPreviewActivity.this,
                                        "Instagram have not been installed.",
                                        Toast.LENGTH_SHORT).show();
                            }

                            // Code to be executed when the interstitial ad is closed.
                            AdsUtilities.getInstance(AudioPreviewActivity.this).loadFullScreenAd(AudioPreviewActivity.this,interstitialAdListener);
                            super.onAdClosed();
                        }
                    });


                }else {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_TEXT, text);
                    share.putExtra(
                            android.content.Intent.EXTRA_STREAM,
                            vid_uri);
                    share.setPackage("com.instagram.android");
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AudioPreviewActivity.this,
                                "Instagram have not been installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_TEXT, text);
                share.putExtra(
                        android.content.Intent.EXTRA_STREAM,
                        vid_uri);
                share.setPackage("com.instagram.android");
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AudioPreviewActivity.this,
                            "Instagram have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }

        } else if (i == R.id.ic_wapp) {

            if (AdsUtilities.getInstance(AudioPreviewActivity.this).showFullScreenAd()) {

                // Action 1 maps to the second fixed package in the dismissal switch.
                Action = 1;

                if(AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1 != null) {

                    AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/*");
                            share.putExtra(Intent.EXTRA_TEXT, text);
                            share.setPackage("com.whatsapp");
                            share.putExtra(
                                    android.content.Intent.EXTRA_STREAM,
                                    vid_uri);
                            try {
                                startActivity(share);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(AudioPreviewActivity.this,
                                        "Whatsapp have not been installed.",
                                        Toast.LENGTH_SHORT).show();
                            }

                            // Code to be executed when the interstitial ad is closed.
                            AdsUtilities.getInstance(AudioPreviewActivity.this).loadFullScreenAd(AudioPreviewActivity.this,interstitialAdListener);
                            super.onAdClosed();
                        }
                    });


                }else {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_TEXT, text);
                    share.setPackage("com.whatsapp");
                    share.putExtra(
                            android.content.Intent.EXTRA_STREAM,
                            vid_uri);
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AudioPreviewActivity.this,
                                "Whatsapp have not been installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_TEXT, text);
                share.setPackage("com.whatsapp");
                share.putExtra(
                        android.content.Intent.EXTRA_STREAM,
                        vid_uri);
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AudioPreviewActivity.this,
                            "Whatsapp have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }

        } else if (i == R.id.ic_more) {
            if (AdsUtilities.getInstance(AudioPreviewActivity.this).showFullScreenAd()) {

                // Action 3 maps to Shareaudio in the dismissal switch, so the chooser opens after
                // the ad closes.
                Action = 3;

                if(AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1 != null) {

                    AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Shareaudio();


                            // Code to be executed when the interstitial ad is closed.
                            AdsUtilities.getInstance(AudioPreviewActivity.this).loadFullScreenAd(AudioPreviewActivity.this,interstitialAdListener);
                            super.onAdClosed();
                        }
                    });


                }else {

                    Shareaudio();
                }
            } else {

                Shareaudio();
            }

        } else if (i == R.id.ic_facebook) {
            if (AdsUtilities.getInstance(AudioPreviewActivity.this).showFullScreenAd()) {

                // Action 2 maps to the third fixed package in the dismissal switch.
                Action=2;
                if(AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1 != null) {

                    AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("video/*");
                            share.putExtra(Intent.EXTRA_TEXT, text);
                            share.putExtra(
                                    android.content.Intent.EXTRA_STREAM,
                                    vid_uri);
                            share.setPackage("com.facebook.orca");
                            try {
                                startActivity(share);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(AudioPreviewActivity.this,
                                        "Messenger have not been installed.",
                                        Toast.LENGTH_SHORT).show();
                            }

                            // Code to be executed when the interstitial ad is closed.
                            AdsUtilities.getInstance(AudioPreviewActivity.this).loadFullScreenAd(AudioPreviewActivity.this,interstitialAdListener);
                            super.onAdClosed();
                        }
                    });


                }else {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_TEXT, text);
                    share.putExtra(
                            android.content.Intent.EXTRA_STREAM,
                            vid_uri);
                    share.setPackage("com.facebook.orca");
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AudioPreviewActivity.this,
                                "Messenger have not been installed.",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("video/*");
                share.putExtra(Intent.EXTRA_TEXT, text);
                share.putExtra(
                        android.content.Intent.EXTRA_STREAM,
                        vid_uri);
                share.setPackage("com.facebook.orca");
                try {
                    startActivity(share);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AudioPreviewActivity.this,
                            "Messenger have not been installed.",
                            Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    private void Shareaudio() {
        final String pakageName = getPackageName();
        text = "via:-#" + getString(R.string.app_name)+"\n"
                +"https://play.google.com/store/apps/details?id=" + pakageName;

        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, text);
        share.putExtra(
                android.content.Intent.EXTRA_STREAM,
                vid_uri);
        share.setType("audio/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share,
                "Share Audio..."));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_share) {
            Shareaudio();
        }
        return super
                .onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape turns fullscreen on and portrait turns it off; any other orientation value
        // leaves the window flags as they were.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        // Back follows the same ad pattern as the share buttons, with Action 4 so that a dismissal
        // reported to interstitialAdListener finishes the activity; without a shown ad it finishes
        // at once.
        if (AdsUtilities.getInstance(AudioPreviewActivity.this).showFullScreenAd()) {

            Action = 4;


            if(AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1 != null) {

                AdsUtilities.getInstance(AudioPreviewActivity.this).mInterstitialAd1.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        finish();
                        // Code to be executed when the interstitial ad is closed.

                        AdsUtilities.getInstance(AudioPreviewActivity.this).loadFullScreenAd(AudioPreviewActivity.this,interstitialAdListener);
                        super.onAdClosed();
                    }
                });


            }else {
                finish();
            }
        } else {
            finish();
        }
    }

    private void initAudio() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        mMediaPlayer = MediaPlayer.create(AudioPreviewActivity.this,
                Uri.parse(getIntent().getStringExtra("FILEPATH")));
        setupVisualizerFxAndUI();
        mMediaPlayer.start();
        int[] imgarray = {
                R.drawable.note3, R.drawable.note4};
        mMediaPlayer.setLooping(true);
    }

    private void setupVisualizerFxAndUI() {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        img_disc.pauseRotateAnimation();
        playSong();
    }

    @Override
    public void onDestroy() {
        // The timer is removed first so it cannot call into the player after release.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // stop throws IllegalStateException in some player states, for example after a failed
        // prepare, so it is guarded and release still runs.
        try {
            mMediaPlayer.stop();
        } catch (Exception e) {

        }
        mMediaPlayer.release();
        super.onDestroy();
    }

    /**
     * Runnable behind the 100 ms progress loop. It reads duration and position in milliseconds,
     * writes both labels with utils.milliSecondsToTimer, and moves the seek bar. It then posts
     * itself again, so it repeats until mHandler.removeCallbacks is called.
     */
    class mUpdatetimer implements Runnable {

        @Override
        public void run() {
            long totalDuration = mMediaPlayer.getDuration();
            long currentDuration = mMediaPlayer.getCurrentPosition();
            txt_dura.setText("" + utils.milliSecondsToTimer(totalDuration));
            txt_start.setText("" + utils.milliSecondsToTimer(currentDuration));
            seek_prog.setProgress((int) currentDuration);
            mHandler.postDelayed(this, 100);
        }
    }

    /**
     * Loads vid_path into the shared player and starts it. reset returns the player to the idle
     * state, which setDataSource requires even while another track is loaded. prepare is
     * synchronous, so start can follow directly. On a caught exception the stack trace is printed,
     * and the title, icon, bar and timer are left unchanged.
     */
    public void playSong() {
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(vid_path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            img_disc.resumeRotateAnimation();
            txt_title.setText(file_name);
            img_play.setImageResource(R.drawable.ic_pause);
            seek_prog.setProgress(0);
            updateProgressBar();

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Update timer on seekbar
     */
    public void updateProgressBar() {
        // Schedules only the first run, 100 ms ahead; mUpdateTimeTask reposts itself after that.
        mHandler.postDelayed(mUpdateTimeTask, 100);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    /**
     * Initialized when the activity object is constructed, before onCreate, so it is already
     * non-null when onCreate passes it to loadFullScreenAd.
     */
    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // Interstitial displayed callback
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Interstitial dismissed callback
            switch (Action)
            {
                case 0:
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_TEXT, text);
                    share.putExtra(
                            android.content.Intent.EXTRA_STREAM,
                            vid_uri);
                    share.setPackage("com.instagram.android");
                    try {
                        startActivity(share);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AudioPreviewActivity.this,
                                "Instagram have not been installed.",
                                Toast.LENGTH_SHORT).show();
                    }

                break;

                case 1:
                    Intent share1 = new Intent(Intent.ACTION_SEND);
                    share1.setType("video/*");
                    share1.putExtra(Intent.EXTRA_TEXT, text);
                    share1.setPackage("com.whatsapp");
                    share1.putExtra(
                            android.content.Intent.EXTRA_STREAM,
                            vid_uri);
                    try {
                        startActivity(share1);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AudioPreviewActivity.this,
                                "Whatsapp have not been installed.",
                                Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 2:
                    Intent share2 = new Intent(Intent.ACTION_SEND);
                    share2.setType("video/*");
                    share2.putExtra(Intent.EXTRA_TEXT, text);
                    share2.putExtra(
                            android.content.Intent.EXTRA_STREAM,
                            vid_uri);
                    share2.setPackage("com.facebook.orca");
                    try {
                        startActivity(share2);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(AudioPreviewActivity.this,
                                "Messenger have not been installed.",
                                Toast.LENGTH_SHORT).show();
                    }

                    break;
                case 3:
                    Shareaudio();
                    break;

                case 4:
                    finish();
                    break;

            }

            // Loads the next ad with this same listener, so each later dismissal again runs the
            // then-current Action.
            AdsUtilities.getInstance(AudioPreviewActivity.this).loadFullScreenAd(AudioPreviewActivity.this,interstitialAdListener);
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // Ad error callback
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Interstitial ad is loaded and ready to be displayed
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked callback
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged callback
        }
    };
}
