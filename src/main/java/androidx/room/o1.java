package androidx.room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class o1 implements Callable
{
    public final x1 b;
    public final w2 a;
    
    public o1(final x1 database, final w2 query) {
        this.b = database;
        this.a = query;
    }
    
    @Override
    public final Object call() {
        // The query stays open after this call and is released only in finalize.
        final Cursor cursor = kotlin.reflect.j0.U(this.b.a, this.a);
        try {
            final int rawColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "raw");
            final int typeColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "type");
            final int parentIdColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "parentId");
            final int hashStringColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "hash_string");
            final int dateAddedColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "dateAdded");
            final int orderIndexColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "orderIndex");
            final int rowIdColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "rowId");
            // The list is presized from getCount; an empty result returns an empty list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String missingHash = null;
                String raw;
                // A null raw column reaches l1.a as null rather than being skipped.
                if (cursor.isNull(rawColumn)) {
                    raw = null;
                }
                else {
                    raw = cursor.getString(rawColumn);
                }
                final com.google.gson.v value = l1.a(raw);
                final int type = cursor.getInt(typeColumn);
                final int parentId = cursor.getInt(parentIdColumn);
                // The record gets null when the hash_string column is null.
                String hashString = missingHash;
                if (!cursor.isNull(hashStringColumn)) {
                    hashString = cursor.getString(hashStringColumn);
                }
                list.add(new m1(value, type, parentId, hashString, cursor.getLong(dateAddedColumn), cursor.getInt(orderIndexColumn), cursor.getInt(rowIdColumn)));
            }
            return list;
        }
        finally {
            // The cursor is closed on every exit from the try, including on exceptions.
            cursor.close();
        }
    }
    
    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        this.a.o();
    }
}
