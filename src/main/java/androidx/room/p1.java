package androidx.room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class p1 implements Callable
{
    public final x1 b;
    public final w2 a;
    
    public p1(final x1 database, final w2 query) {
        this.b = database;
        this.a = query;
    }
    
    @Override
    public final Object call() {
        final p2 db = this.b.a;
        final w2 query = this.a;
        // The query is held locally so finally can release it after the cursor.
        final Cursor cursor = kotlin.reflect.j0.U(db, query);
        try {
            final int rawColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "raw");
            final int typeColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "type");
            final int parentIdColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "parentId");
            final int hashStringColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "hash_string");
            final int dateAddedColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "dateAdded");
            final int orderIndexColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "orderIndex");
            final int rowIdColumn = com.google.android.play.core.assetpacks.r1.y(cursor, "rowId");
            // The list is presized from the row count; an empty result gives an empty list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                final String missingHash = null;
                String raw;
                // A null raw column is handed to l1.a as null.
                if (cursor.isNull(rawColumn)) {
                    raw = null;
                }
                else {
                    raw = cursor.getString(rawColumn);
                }
                final com.google.gson.v value = l1.a(raw);
                final int type = cursor.getInt(typeColumn);
                final int parentId = cursor.getInt(parentIdColumn);
                // A null hash_string is kept as null in the record.
                String hashString = missingHash;
                if (!cursor.isNull(hashStringColumn)) {
                    hashString = cursor.getString(hashStringColumn);
                }
                list.add(new m1(value, type, parentId, hashString, cursor.getLong(dateAddedColumn), cursor.getInt(orderIndexColumn), cursor.getInt(rowIdColumn)));
            }
            return list;
        }
        finally {
            cursor.close();
            // The query is released on every exit, and only after the cursor is closed.
            query.o();
        }
    }
}
