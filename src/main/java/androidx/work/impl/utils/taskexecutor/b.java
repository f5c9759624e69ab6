/*
 * Adapts c to Executor: each execute call posts the runnable to c's main-looper Handler, so it
 * runs on the main thread.
 */
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public final class b implements Executor {
    public final c a;

    public b(c taskExecutor) {
        a = taskExecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        a.b.post(runnable);
    }
}
