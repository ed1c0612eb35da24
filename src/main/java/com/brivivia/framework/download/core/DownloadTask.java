/*
 * One download's state machine. queue() sets WAITING, then run() on a worker thread moves to
 * DOWNLOADING and ends in DONE, PAUSED or FAILED. pause() either stops a waiting task at once or
 * asks the read loop to stop at its next chunk. State and counters are volatile because run()
 * writes them on a worker while the main thread reads them. Each state change and each new whole
 * percent posts a callback, and the listener reads the values current when it runs.
 */
package com.brivivia.framework.download.core;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file's download. It writes to "<file>.tmp" and renames it to the file once complete; a
 * paused or failed task starts over when run again. Each change of state or percent reaches the
 * listener on the handler's thread.
 */
public class DownloadTask implements Runnable {

    public static final int STATE_WAITING = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_FAILED = 4;

    public interface Listener {
        void onTaskChanged(DownloadTask task);
    }

    private final String id;
    private final String url;
    private final String name;
    private final File file;
    private Listener listener;
    private final Handler handler;
    /**
     * The task starts as WAITING, so it counts as active from the moment it is made.
     */
    private volatile int state = STATE_WAITING;
    private volatile long loaded;
    private volatile long total;
    /**
     * pause() sets this from another thread. It is checked when run() begins and after each chunk
     * is written.
     */
    private volatile boolean pauseRequested;

    public DownloadTask(String id, String url, String name, File file, Listener listener, Handler handler) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.file = file;
        this.listener = listener;
        this.handler = handler;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public File getFile() {
        return file;
    }

    public int getState() {
        return state;
    }

    /** 0 to 100; 0 while the size is unknown. */
    public int getProgress() {
        // loaded * 100 is computed as a long before dividing; for example, 3,000,000 of 12,000,000
        // bytes gives 25. An unknown length of -1 keeps the result at 0 until the download
        // completes.
        return total > 0 ? (int) (loaded * 100 / total) : 0;
    }

    public boolean isActive() {
        return state == STATE_WAITING || state == STATE_DOWNLOADING;
    }

    /** Marks the task as waiting to run again, reporting from now on to the listener. */
    public void queue(Listener listener) {
        // Clearing pauseRequested is what lets a paused task run again; without it run() would
        // return at once.
        this.listener = listener;
        pauseRequested = false;
        setState(STATE_WAITING);
    }

    public void pause() {
        pauseRequested = true;
        // A task not yet running goes straight to PAUSED. A downloading task stays DOWNLOADING
        // until its loop sees the flag.
        if (state == STATE_WAITING) {
            setState(STATE_PAUSED);
        }
    }

    @Override
    public void run() {
        // A pause that arrived while queued was already reported by pause(), so nothing more is
        // posted here.
        if (pauseRequested) {
            return;
        }
        setState(STATE_DOWNLOADING);
        // Bytes go to the temp file, so an unfinished download never sits under the final name.
        File temp = new File(file.getPath() + ".tmp");
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // Any response code other than 200 is thrown and ends as FAILED in the catch below.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // The counters are reset because every run starts again from byte zero.
            loaded = 0;
            total = conn.getContentLengthLong();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                // Only a move to a new whole percent is posted. For a 1,000,000-byte file that is
                // at most one post per 10,000 bytes.
                int percent = getProgress();
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    loaded += n;
                    // The pause is checked after writing, so the chunk just read stays in the temp
                    // file. The next run opens the temp file afresh and overwrites it.
                    if (pauseRequested) {
                        setState(STATE_PAUSED);
                        return;
                    }
                    if (getProgress() != percent) {
                        percent = getProgress();
                        post();
                    }
                }
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot rename " + temp);
            }
            // Setting total to loaded makes getProgress() report 100 even when the length was
            // unknown.
            total = loaded;
            setState(STATE_DONE);
        } catch (Exception e) {
            setState(STATE_FAILED);
        }
    }

    private void setState(int state) {
        // The state is written before posting, so the callback sees at least this state when it
        // runs.
        this.state = state;
        post();
    }

    private void post() {
        // The callback reads the task's fields when it runs. Several quick changes may therefore
        // arrive as repeated reports of the latest values.
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onTaskChanged(DownloadTask.this);
            }
        });
    }
}
