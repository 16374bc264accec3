// Stand-in for mobile-ffmpeg's Statistics (native library, not served): the output time ffmpeg has reached.
package com.arthenica.mobileffmpeg;

public class Statistics {
    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /** Milliseconds of output written so far. */
    public int getTime() {
        return time;
    }
}
