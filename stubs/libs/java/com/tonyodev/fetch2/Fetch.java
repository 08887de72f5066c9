/*
 * Stand-in for the Fetch2 download library (com.tonyodev.fetch2), which no registry serves in a
 * fitting version. Only the members the app calls. Each download really runs: an HTTP GET over
 * HttpURLConnection on a background thread (at most the configured number at once), written to
 * the request's file path. Events and enqueue callbacks are delivered on the main thread.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Fetch {

    public static class Impl {
        /** A new instance on every call, as the app expects after closing the previous one. */
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    private static final int RUN = 0, PAUSE = 1, CANCEL = 2, REMOVE = 3;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor;
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Downloads live only in this in-memory map, so none survive a new instance or a new process,
     * unlike Fetch2, which keeps them in its database.
     */
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private volatile boolean closed;

    private Fetch(FetchConfiguration configuration) {
        executor = Executors.newFixedThreadPool(configuration.downloadConcurrentLimit, r -> {
            Thread thread = new Thread(r, "fetch-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    public void enqueue(Request request, Func<Request> func, Func<Error> func2) {
        Task task = new Task(request);
        if (tasks.putIfAbsent(request.getId(), task) != null) {
            post(() -> func2.call(Error.REQUEST_ALREADY_EXIST.with(null)));
            return;
        }
        Download queued = task.snapshot();
        post(() -> {
            func.call(request);
            for (FetchListener l : listeners) l.onAdded(queued);
            for (FetchListener l : listeners) l.onQueued(queued, false);
        });
        executor.execute(task);
    }

    public void pause(int id) {
        stop(id, PAUSE);
    }

    /** Continues a paused download from the bytes already in its file. */
    public void resume(int id) {
        Task task = tasks.get(id);
        if (task != null && task.state == PAUSE && !task.active) {
            task.state = RUN;
            Download resumed = task.snapshot();
            post(() -> {
                for (FetchListener l : listeners) l.onResumed(resumed);
            });
            executor.execute(task);
        }
    }

    /** Stops the download; the bytes written stay in the file. */
    public void cancel(int id) {
        stop(id, CANCEL);
    }

    /** Stops the download and forgets it; the bytes written stay in the file. */
    public void remove(int id) {
        stop(id, REMOVE);
    }

    /** Stops every download of this instance; no further events are delivered. */
    public void close() {
        closed = true;
        for (Task task : tasks.values()) task.state = CANCEL;
        executor.shutdown();
        listeners.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    private void stop(int id, int how) {
        Task task = tasks.get(id);
        if (task == null) return;
        boolean idle = task.state == PAUSE;
        task.state = how;
        // A running task reports the stop itself once it leaves its read loop.
        if (idle) task.stopped();
    }

    private void post(Runnable r) {
        mainHandler.post(() -> {
            if (!closed) r.run();
        });
    }

    private class Task implements Runnable {
        final Request request;
        final int id;
        volatile int state = RUN;
        volatile boolean active;
        volatile long downloaded, total = -1;

        Task(Request request) {
            this.request = request;
            this.id = request.getId();
        }

        Download snapshot() {
            return new Download(id, downloaded, total);
        }

        @Override
        public void run() {
            active = true;
            try {
                download();
            } finally {
                active = false;
            }
        }

        private void download() {
            if (state != RUN) {
                stopped();
                return;
            }
            File file = new File(request.getFile());
            long offset = file.exists() ? file.length() : 0;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                if (offset > 0) connection.setRequestProperty("Range", "bytes=" + offset + "-");
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                    fail(Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + code + " for " + request.getUrl()));
                    return;
                }
                // A server that ignores the range sends the whole file again.
                if (code == HttpURLConnection.HTTP_OK) offset = 0;
                long length = connection.getContentLengthLong();
                total = length < 0 ? -1 : offset + length;
                downloaded = offset;
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();

                Download started = snapshot();
                post(() -> {
                    // The block list is always empty and the block count is one, while Fetch2 can
                    // split a download into several parallel blocks.
                    for (FetchListener l : listeners) l.onStarted(started, Collections.emptyList(), 1);
                });

                long startTime = System.nanoTime();
                int lastProgress = started.getProgress();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file, offset > 0)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (state == RUN && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        downloaded += n;
                        Download now = snapshot();
                        // Progress is posted each time the whole percent changes, not on the time
                        // interval that Fetch2 lets the configuration set.
                        if (now.getProgress() != lastProgress) {
                            lastProgress = now.getProgress();
                            long elapsed = Math.max(1, (System.nanoTime() - startTime) / 1000000);
                            long bytesPerSecond = (downloaded - offset) * 1000 / elapsed;
                            long eta = total < 0 || bytesPerSecond == 0 ? -1 : (total - downloaded) * 1000 / bytesPerSecond;
                            post(() -> {
                                for (FetchListener l : listeners) l.onProgress(now, eta, bytesPerSecond);
                            });
                        }
                    }
                }
                if (state != RUN) {
                    stopped();
                    return;
                }
                if (total < 0) total = downloaded;
                tasks.remove(id);
                Download done = snapshot();
                post(() -> {
                    for (FetchListener l : listeners) l.onCompleted(done);
                });
            } catch (IOException e) {
                fail(Error.UNKNOWN_IO_ERROR, e);
            } finally {
                if (connection != null) connection.disconnect();
            }
        }

        /**
         * A failed download is dropped from the map, so pause, resume, cancel and remove then
         * ignore its id, whereas Fetch2 keeps it with a failed status.
         */
        void fail(Error error, Throwable t) {
            tasks.remove(id);
            Download failed = snapshot();
            post(() -> {
                for (FetchListener l : listeners) l.onError(failed, error.with(t), t);
            });
        }

        /** Reports a pause, cancel or remove once the task is no longer reading. */
        void stopped() {
            int how = state;
            if (how != PAUSE) tasks.remove(id);
            Download now = snapshot();
            post(() -> {
                for (FetchListener l : listeners) {
                    if (how == PAUSE) l.onPaused(now);
                    else if (how == CANCEL) l.onCancelled(now);
                    else l.onRemoved(now);
                }
            });
        }
    }
}
