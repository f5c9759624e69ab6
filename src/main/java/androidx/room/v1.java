package androidx.room;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class v1 implements Callable
{
    public final x1 b;
    public final w2 a;
    
    public v1(final x1 database, final w2 query) {
        this.b = database;
        this.a = query;
    }
    
    @Override
    public final Object call() {
        final p2 db = this.b.a;
        final w2 query = this.a;
        final Cursor cursor = kotlin.reflect.j0.U(db, query);
        try {
            final int rawColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "raw");
            final int typeColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "type");
            final int parentIdColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "parentId");
            final int hashStringColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "hash_string");
            final int dateAddedColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "dateAdded");
            final int orderIndexColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "orderIndex");
            final int rowIdColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "rowId");
            // It is declared outside the if and stays null when the row's hash_string is null.
            String hashString = null;
            m1 record;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
                String raw;
                if (cursor.isNull(rawColumn)) {
                    raw = null;
                }
                else {
                    raw = cursor.getString(rawColumn);
                }
                final com.google.gson.v value = l1.a(raw);
                final int type = cursor.getInt(typeColumn);
                final int parentId = cursor.getInt(parentIdColumn);
                if (!cursor.isNull(hashStringColumn)) {
                    hashString = cursor.getString(hashStringColumn);
                }
                final String hash = hashString;
                record = new m1(value, type, parentId, hash, cursor.getLong(dateAddedColumn), cursor.getInt(orderIndexColumn), cursor.getInt(rowIdColumn));
            }
            else {
                // An empty result returns null rather than throwing.
                record = null;
            }
            return record;
        }
        finally {
            // The cursor closes first, then the query is released, on every exit.
            cursor.close();
            query.o();
        }
    }
}
