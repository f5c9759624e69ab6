/*
 * Maps every row of a prepared query to a StoredObject list, in cursor order, each time it is
 * called. After each call only the cursor is closed; the query stays held, so later calls run it
 * again on the dao's database. The return type is a raw Object holding an ArrayList of
 * StoredObject.
 */
package androidx.room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ObserveItemsQuery implements Callable
{
    public final ObjectsDao dao;
    public final RoomSQLiteQuery query;
    
    public ObserveItemsQuery(final ObjectsDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public final Object call() {
        // false asks DBUtil.query not to copy the cursor, and null passes no cancellation signal.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Any of the seven columns missing from the result throws before a row is read.
            final int rawColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "raw");
            final int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int parentIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int hashStringColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hash_string");
            final int dateAddedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
            final int orderIndexColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orderIndex");
            final int rowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            // The list starts at the cursor's row count, so filling it does not resize it.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String raw;
                // A null raw column reaches RawJsonConverter.parse as null rather than being skipped.
                if (cursor.isNull(rawColumn)) {
                    raw = null;
                }
                else {
                    raw = cursor.getString(rawColumn);
                }
                final com.google.gson.JsonObject value = RawJsonConverter.parse(raw);
                final int type = cursor.getInt(typeColumn);
                final int parentId = cursor.getInt(parentIdColumn);
                // hash_string arrives as null when the column is NULL.
                String hashString = null;
                if (!cursor.isNull(hashStringColumn)) {
                    hashString = cursor.getString(hashStringColumn);
                }
                // Columns are passed in order raw, type, parentId, hash_string, dateAdded,
                // orderIndex, rowId; dateAdded is the only long.
                list.add(new StoredObject(value, type, parentId, hashString, cursor.getLong(dateAddedColumn), cursor.getInt(orderIndexColumn), cursor.getInt(rowIdColumn)));
            }
            // Each call builds a fresh list; an empty result gives an empty list.
            return list;
        }
        finally {
            // Only the cursor is closed here; the query is kept so the next call can run it again.
            cursor.close();
        }
    }
    
    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
