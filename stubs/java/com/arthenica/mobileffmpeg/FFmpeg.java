// Stand-in for mobile-ffmpeg's FFmpeg (native library, not served): runs Debian's ffmpeg with the same arguments.
package com.arthenica.mobileffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    /**
     * Runs synchronously and returns ffmpeg's exit code. Progress goes to the statistics callback on
     * the calling thread, in milliseconds of output.
     */
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-hide_banner", "-loglevel", "error", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        } catch (IOException e) {
            e.printStackTrace();
            return 1;
        }
        try (BufferedReader progress = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = progress.readLine()) != null) {
                StatisticsCallback callback = Config.statisticsCallback;
                if (line.startsWith("out_time_us=") && callback != null) {
                    try {
                        callback.apply(new Statistics((int) (Long.parseLong(line.substring(12)) / 1000)));
                    } catch (NumberFormatException notYetKnown) {
                        // ffmpeg prints N/A before the first frame is written.
                    }
                }
            }
            return process.waitFor();
        } catch (IOException e) {
            e.printStackTrace();
            process.destroy();
            return 1;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return 255;
        }
    }
}
