package androidx.work.impl.utils.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import androidx.work.impl.utils.l;

import java.util.concurrent.Executor;

public final class c implements a {
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread builds this
     * object.
     */
    public final Handler b = new Handler(Looper.getMainLooper());
    public final b c = new b(this);
    public final l a;

    public c(Executor executor) {
        // Wraps the given executor; a(Runnable) submits through this wrapper, never to the
        // executor directly.
        a = new l(executor);
    }

    /**
     * Executes the given task on the serial executor.
     *
     * @param runnable the task to run.
     */
    public final void a(Runnable runnable) {
        a.execute(runnable);
    }
}
