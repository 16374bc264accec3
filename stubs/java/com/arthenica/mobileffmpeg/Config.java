// Stand-in for mobile-ffmpeg's Config (native library, not served): holds the progress callback that FFmpeg.execute reports to.
package com.arthenica.mobileffmpeg;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;

    static volatile StatisticsCallback statisticsCallback;

    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Each run counts its progress from zero here, so no statistics outlive a run. */
    public static void resetStatistics() {
    }
}
