/*
 * Keeps a list of HttpTask calls and cancels every one at once; after that the tracker stops
 * holding any list.
 */
package com.google.android.api3;

import com.google.android.thecore.HttpTask;

import java.util.ArrayList;

public final class RequestTracker {

    public ArrayList calls = new ArrayList();

    /**
     * 取消所有未完成请求，并停止后续追踪。
     */
    public final void cancelAll() {
        ArrayList list = this.calls;
        if (list == null) return;

        synchronized (list) {
            for (HttpTask request : (ArrayList<HttpTask>) list) {
                okhttp3.Call connection = request.connection;
                if (connection != null) {
                    connection.cancel();
                }
            }
            list.clear();
            // Nulling the field makes any later cancelAll call return early at the null check
            // instead of cancelling again.
            calls = null;
        }
    }
}
