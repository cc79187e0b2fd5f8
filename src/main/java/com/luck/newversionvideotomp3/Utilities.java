package com.luck.newversionvideotomp3;

/**
 * Time helpers for the player screen, whose seek bar counts milliseconds.
 */
public class Utilities {

    /**
     * Formats milliseconds the same way as AudioPreviewActivity.formateMilliSeccond.
     */
    public String milliSecondsToTimer(long milliSeconds) {
        return AudioPreviewActivity.formateMilliSeccond(milliSeconds);
    }

    /**
     * Gives the position in ms that a seek-bar progress stands for. The bar's maximum is the
     * duration in ms, so the progress already is that position.
     */
    public int progressToTimer(int progress, int totalDuration) {
        return progress;
    }
}
