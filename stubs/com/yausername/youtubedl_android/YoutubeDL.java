/*
 * Stand-in for the yt-dlp Android library the web-downloader module calls (it is not served).
 * Each request runs the machine's own yt-dlp program (Debian's package, installed by .ci/run) as a
 * process, reporting the progress lines it prints.
 */
package com.yausername.youtubedl_android;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class YoutubeDL {

    private static final YoutubeDL INSTANCE = new YoutubeDL();
    private static final Pattern PROGRESS = Pattern.compile("^\\[download\\]\\s+([\\d.]+)%");
    private final Map<String, Process> processes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> destroyed = new ConcurrentHashMap<>();

    public interface ProgressCallback {
        void onProgressUpdate(float progress, String line);
    }

    /** The process of the request was destroyed by destroyProcessById. */
    public static class CanceledException extends Exception {
    }

    public static YoutubeDL getInstance() {
        return INSTANCE;
    }

    /** Checks that the program runs. */
    public void init(Context appContext) throws YoutubeDLException {
        // Only checks that the machine's yt-dlp starts, whereas the library's init unpacks its own
        // bundled Python and yt-dlp.
        try {
            execute(new YoutubeDLRequest(new ArrayList<>()).addOption("--version"), null, null);
        } catch (CanceledException e) {
            throw new YoutubeDLException("yt-dlp did not start");
        }
    }

    /**
     * Runs the request and returns what it printed. A processId lets destroyProcessById stop it.
     */
    public String execute(YoutubeDLRequest request, String processId, ProgressCallback callback)
            throws YoutubeDLException, CanceledException {
        // The result is the printed output as a String, where the library's execute returns a
        // YoutubeDLResponse that carries exit code, output and error text.
        List<String> command = request.buildCommand();
        Process process;
        try {
            process = new ProcessBuilder(command).start();
        } catch (IOException e) {
            throw new YoutubeDLException("Cannot run yt-dlp: " + e.getMessage());
        }
        if (processId != null) {
            processes.put(processId, process);
        }
        StringBuilder err = new StringBuilder();
        Thread errReader = new Thread(() -> {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    err.append(line).append('\n');
                }
            } catch (IOException ignored) {
            }
        });
        errReader.start();
        StringBuilder out = new StringBuilder();
        int exitCode;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
                if (callback != null) {
                    Matcher m = PROGRESS.matcher(line);
                    float progress = m.find() ? Float.parseFloat(m.group(1)) : 0;
                    callback.onProgressUpdate(progress, line);
                }
            }
            exitCode = process.waitFor();
            errReader.join();
        } catch (IOException | InterruptedException e) {
            process.destroy();
            throw new YoutubeDLException(e.getMessage());
        } finally {
            if (processId != null) {
                processes.remove(processId, process);
            }
        }
        if (processId != null && destroyed.remove(processId) != null) {
            throw new CanceledException();
        }
        if (exitCode != 0) {
            throw new YoutubeDLException(err.toString().trim());
        }
        return out.toString();
    }

    /** Stops the process running under this id; false when none runs. */
    public boolean destroyProcessById(String processId) {
        Process process = processes.remove(processId);
        if (process == null) {
            return false;
        }
        destroyed.put(processId, true);
        process.destroy();
        return true;
    }
}
