/*
 * Packages a notification cancel as a Runnable, so it can run later wherever a Runnable is
 * accepted, using the notifier's notification manager and the stored id.
 */
package unnamed;

/**
 * 取消指定id的通知
 */
public final class CancelNotificationRunnable implements Runnable {

    public final com.download.library.DownloadNotifier manager;

    public final int taskId;

    public CancelNotificationRunnable(com.download.library.DownloadNotifier manager, int taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        this.manager.notificationManager.cancel(this.taskId);
    }
}
