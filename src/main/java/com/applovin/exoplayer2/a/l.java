/*
 * Packs a kind code, a long time and one target object so one instance can act as a listener
 * callback or as a database function, depending on which interface method the caller uses. The
 * (time, g0) constructor fixes kind 2, which makes apply upsert a transport_contexts row. Kind 1
 * makes apply purge old events through a persistence store, and kind 0 makes invoke forward to
 * a.j. The three fields are set once and are read by both methods.
 */
package com.applovin.exoplayer2.a;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.g0;

public final class l implements com.applovin.exoplayer2.l.p.a,
        com.google.android.datatransport.runtime.scheduling.persistence.u, com.google.android.exoplayer2.util.v {
    /**
     * Kind code chosen at construction. invoke acts only on kind 0 and apply only on kind 1; every
     * other value takes each method's default branch.
     */
    public final int c;
    public final long d;
    public final Object e;

    public l(long time, g0 target) {
        this.c = 2;
        this.d = time;
        this.e = target;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.c) {
            case 0:
                a.j((b.a) this.e, this.d, (b) listener);
                return;
            // Calling getClass only throws when listener is null, so for any kind but 0 this
            // branch does nothing else.
            default:
                ((com.google.android.exoplayer2.analytics.d) listener)
                        .getClass();
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.c;
        long time = this.d;
        Object target = this.e;
        switch (kind) {
            case 1: {
                com.google.android.datatransport.runtime.scheduling.persistence.w store =
                        (com.google.android.datatransport.runtime.scheduling.persistence.w) target;
                SQLiteDatabase database = (SQLiteDatabase) input;
                com.google.android.datatransport.c encoding =
                        com.google.android.datatransport.runtime.scheduling.persistence.w.f;
                store.getClass();
                // The cutoff is bound as a string, so a time of 1000 removes rows stamped 999 but
                // keeps those stamped 1000.
                String[] args = {String.valueOf(time)};
                // Counts the matching rows per transport_name and hands that cursor to w.C with an
                // r callback bound to the store. It has to run before the delete, or it would find
                // no rows.
                com.google.android.datatransport.runtime.scheduling.persistence.w
                        .C(
                                database.rawQuery(
                                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY"
                                            + " transport_name",
                                        args),
                                new com.google.android.datatransport.runtime.scheduling.persistence.r(store, 1));
                // The result is the number of rows the delete removed, boxed as an Integer.
                return database.delete("events", "timestamp_ms < ?", args);
            }
            default: {
                g0 transport = (g0) target;
                SQLiteDatabase database = (SQLiteDatabase) input;
                com.google.android.datatransport.c encoding =
                        com.google.android.datatransport.runtime.scheduling.persistence.w.f;
                ContentValues values = new ContentValues();

                values.put("next_request_ms", Long.valueOf(time));
                String[] args = new String[2];

                args[0] = transport.b();
                args[1] = String.valueOf(com.google.android.datatransport.runtime.util.a.a(transport.d()));
                // No existing row was updated, so insert a new one
                if (database.update("transport_contexts", values, "backend_name = ? and priority = ?", args) < 1) {
                    // values still holds next_request_ms, so the inserted row gets all three
                    // columns from the one ContentValues.
                    values.put("backend_name", transport.b());
                    values.put(
                            "priority",
                            Integer.valueOf(com.google.android.datatransport.runtime.util.a.a(transport.d())));
                    database.insert("transport_contexts", null, values);
                }
                return null;
            }
        }
    }

    /**
     * Lets the caller pick any kind, unlike the (time, g0) constructor, which always sets 2.
     */
    public l(Object target, long time, int kind) {
        this.c = kind;
        this.e = target;
        this.d = time;
    }
}
