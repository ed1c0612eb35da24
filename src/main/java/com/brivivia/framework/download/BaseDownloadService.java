/*
 * A started service that keeps every DownloadTask in one static list shared by all its instances
 * and runs tasks on a cached thread pool. onStartCommand looks the task up by EXTRA_ID, then
 * pauses or starts it. start reuses an existing task or makes one through the subclass's
 * TaskFactory, queues it and submits it. Each task reports back through onTaskChanged on the main
 * thread. That method logs in debug mode, forwards to the Notifier, and stops the service once no
 * task is waiting or downloading. onCreate fetches the notifier and factory before any command
 * runs.
 */
package com.brivivia.framework.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.brivivia.framework.download.core.DownloadTask;
import com.brivivia.framework.download.core.Notifier;
import com.brivivia.framework.download.core.TaskFactory;
import com.brivivia.framework.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs downloads: ACTION_START starts or resumes the task of EXTRA_ID (a new one downloads
 * EXTRA_URL into EXTRA_FILE_NAME in the download folder), ACTION_PAUSE pauses it. Tasks stay
 * listed until the process ends; the service stops itself when none is running.
 */
public abstract class BaseDownloadService extends Service implements DownloadTask.Listener {

    public static final String ACTION_START = "com.brivivia.framework.download.START";
    public static final String ACTION_PAUSE = "com.brivivia.framework.download.PAUSE";
    public static final String EXTRA_ID = "download_id";
    public static final String EXTRA_URL = "download_url";
    public static final String EXTRA_NAME = "download_name";
    public static final String EXTRA_FILE_NAME = "download_file_name";

    /**
     * The list is static so tasks and their states outlive a stopped service. All access goes
     * through the class lock.
     */
    private static final List<DownloadTask> TASKS = new ArrayList<>();
    /**
     * A cached pool gives each submitted task its own thread, so downloads run side by side.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private Notifier notifier;
    private TaskFactory taskFactory;

    protected abstract Notifier createNotifier();

    protected abstract TaskFactory createTaskFactory();

    protected abstract String getDownloadDir();

    protected abstract boolean isDebugMode();

    public static Intent startIntent(Context context, Class<? extends BaseDownloadService> service,
                                     String id, String url, String name, String fileName) {
        return new Intent(context, service).setAction(ACTION_START).putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_NAME, name).putExtra(EXTRA_FILE_NAME, fileName);
    }

    public static Intent pauseIntent(Context context, Class<? extends BaseDownloadService> service, String id) {
        return new Intent(context, service).setAction(ACTION_PAUSE).putExtra(EXTRA_ID, id);
    }

    /**
     * Returns a copy, so callers can iterate while another thread adds a task.
     */
    public static synchronized List<DownloadTask> getTasks() {
        return new ArrayList<>(TASKS);
    }

    /**
     * This is a linear search by id. Task ids are never null, because onStartCommand only goes on
     * with a non-null EXTRA_ID.
     */
    public static synchronized DownloadTask getTask(String id) {
        for (DownloadTask task : TASKS) {
            if (task.getId().equals(id)) {
                return task;
            }
        }
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notifier = createNotifier();
        taskFactory = createTaskFactory();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without an id does nothing beyond the idle check below.
        if (intent != null && intent.getStringExtra(EXTRA_ID) != null) {
            DownloadTask task = getTask(intent.getStringExtra(EXTRA_ID));
            if (ACTION_PAUSE.equals(intent.getAction())) {
                if (task != null) {
                    task.pause();
                }
            } else if (ACTION_START.equals(intent.getAction())) {
                start(task, intent);
            }
        }
        // This runs after every command, so a pause, or a start that had nothing to do, ends the
        // service when no task is active. A freshly queued task is WAITING and keeps it running.
        stopWhenIdle();
        return START_NOT_STICKY;
    }

    private void start(DownloadTask task, Intent intent) {
        // Skipped while the task is waiting or downloading, or when it is done and its file still
        // exists. A done task whose file was deleted, or a paused or failed task, downloads again
        // from the start.
        if (task != null && (task.isActive() || (task.getState() == DownloadTask.STATE_DONE && task.getFile().exists()))) {
            return;
        }
        // A new task writes to EXTRA_FILE_NAME inside getDownloadDir(). queue() below sets its
        // listener to this service again.
        if (task == null) {
            task = taskFactory.createTask(intent.getStringExtra(EXTRA_ID), intent.getStringExtra(EXTRA_URL),
                    intent.getStringExtra(EXTRA_NAME),
                    new File(getDownloadDir(), intent.getStringExtra(EXTRA_FILE_NAME)), this);
            // Taken under the same class lock as getTasks and getTask. onStartCommand runs on the
            // main thread, so two starts for one id are handled one after the other.
            synchronized (BaseDownloadService.class) {
                TASKS.add(task);
            }
        }
        // queue() clears any pending pause and sets WAITING before a thread picks up the task.
        // isActive() is therefore already true when stopWhenIdle runs after this command.
        task.queue(this);
        EXECUTOR.execute(task);
    }

    @Override
    public void onTaskChanged(DownloadTask task) {
        if (isDebugMode()) {
            // For example, a task named "a.apk" in state 1 at 40 percent logs "a.apk state 1 40%".
            Logger.log("Download", task.getName() + " state " + task.getState() + " " + task.getProgress() + "%");
        }
        notifier.onTaskChanged(task);
        // A task that reaches done, paused or failed may have been the last active one, and then
        // the service stops here.
        stopWhenIdle();
    }

    private void stopWhenIdle() {
        // The first waiting or downloading task keeps the service running; only when none is found
        // does stopSelf run.
        for (DownloadTask task : getTasks()) {
            if (task.isActive()) {
                return;
            }
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
