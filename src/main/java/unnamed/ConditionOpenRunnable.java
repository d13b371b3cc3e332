/*
 * Runs a wrapped task and then opens a ConditionVariable, so a thread blocked on that condition
 * resumes once the task ends.
 */
package unnamed;

import android.os.ConditionVariable;

public final class ConditionOpenRunnable implements Runnable {
    public final Runnable task;
    public final ConditionVariable condition;

    public ConditionOpenRunnable(final Runnable task, final ConditionVariable condition) {
        this.task = task;
        this.condition = condition;
    }
    
    @Override
    public final void run() {
        final ConditionVariable condition = this.condition;
        try {
            this.task.run();
        }
        finally {
            // Opening in finally means the condition opens even if the task throws, so a waiter is
            // never left blocked.
            condition.open();
        }
    }
}
