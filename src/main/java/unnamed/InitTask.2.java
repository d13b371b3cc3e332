package unnamed;

import android.content.Context;

public final class InitTask implements Runnable {
    public final Starter target;
    public final Context context;

    public InitTask(Starter target, Context context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        Starter target = InitTask.this.target;
        Context context=this.context;
        // Recording happens only after start returns; if start throws, nothing is recorded.
        target.start(context);
        ReportHelper.record(InitTask.class.getName(),context);
    }
}
