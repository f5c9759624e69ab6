// Stand-in for Play services' Task (play-services-tasks, not served): a task that is finished at once or later through TaskCompletionSource, and reports to its listeners on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private TResult result;
    private Exception exception;
    private boolean complete;
    private final List<Runnable> waiting = new ArrayList<>();

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
        this.complete = true;
    }

    /** A task still running; TaskCompletionSource finishes it. */
    Task() {
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /** The listener runs on the main thread, unless the activity has finished by then. */
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        return whenComplete(() -> {
            if (!activity.isFinishing()) {
                listener.onComplete(this);
            }
        });
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenComplete(() -> listener.onComplete(this));
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
    }

    /** Finishes a running task once; later calls return false. */
    synchronized boolean finish(TResult result, Exception exception) {
        if (complete) {
            return false;
        }
        this.result = result;
        this.exception = exception;
        this.complete = true;
        for (Runnable step : waiting) {
            post(step);
        }
        waiting.clear();
        return true;
    }

    private synchronized Task<TResult> whenComplete(Runnable step) {
        if (complete) {
            post(step);
        } else {
            waiting.add(step);
        }
        return this;
    }

    private static void post(Runnable step) {
        new Handler(Looper.getMainLooper()).post(step);
    }
}
