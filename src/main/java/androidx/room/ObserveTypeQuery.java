/*
 * Turns every row of a prepared query into a StoredObject and returns the list, in cursor order,
 * each time it is called. The cursor opened for a call is closed before that call returns, while
 * the query itself is kept across calls and is released only from finalize. The raw Callable
 * returns an Object that is an ArrayList of StoredObject.
 */
package androidx.room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ObserveTypeQuery implements Callable
{
    public final ObjectsDao dao;
    public final RoomSQLiteQuery query;
    
    public ObserveTypeQuery(final ObjectsDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public final Object call() {
        // false asks DBUtil.query not to copy the cursor, and null gives no cancellation signal.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // A lookup throws if its column is missing, so a result without all seven columns
            // fails before rows are read.
            final int rawColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "raw");
            final int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int parentIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int hashStringColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hash_string");
            final int dateAddedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
            final int orderIndexColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orderIndex");
            final int rowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            // The list is sized to the row count up front, so adding rows does not resize it.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String raw;
                // A null raw column is passed on to RawJsonConverter.parse as null.
                if (cursor.isNull(rawColumn)) {
                    raw = null;
                }
                else {
                    raw = cursor.getString(rawColumn);
                }
                final com.google.gson.JsonObject value = RawJsonConverter.parse(raw);
                final int type = cursor.getInt(typeColumn);
                final int parentId = cursor.getInt(parentIdColumn);
                // A NULL hash_string is handed to StoredObject as null.
                String hashString = null;
                if (!cursor.isNull(hashStringColumn)) {
                    hashString = cursor.getString(hashStringColumn);
                }
                // Arguments follow column order raw, type, parentId, hash_string, dateAdded,
                // orderIndex, rowId, with dateAdded read as a long and the rest as ints.
                list.add(new StoredObject(value, type, parentId, hashString, cursor.getLong(dateAddedColumn), cursor.getInt(orderIndexColumn), cursor.getInt(rowIdColumn)));
            }
            // Each call returns a new list, which is empty for an empty result; the query is not
            // released here, so it can run again.
            return list;
        }
        finally {
            // This runs on every exit from the try, including when reading or RawJsonConverter.parse throws.
            cursor.close();
        }
    }
    
    // Releases the query once this callable is collected.
    @Override
    public final void finalize() {
        this.query.release();
    }
}
