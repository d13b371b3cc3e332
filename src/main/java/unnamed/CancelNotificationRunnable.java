package unnamed;

/**
 * 取消指定id的通知
 */
public final class CancelNotificationRunnable implements Runnable {

    public final com.download.library.LTH1V54mp manager;

    /**
     * Used as the notification id when cancelling.
     */
    public final int taskId;

    public CancelNotificationRunnable(com.download.library.LTH1V54mp manager, int taskId) {
        this.manager = manager;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        this.manager.LTH1V54mp.cancel(this.taskId);
    }
}
