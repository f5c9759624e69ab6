/*
 * Runs a prepared query against the dao's database and turns only the first result row into a
 * StoredObject. Further rows are ignored, and an empty result yields null. Column positions are
 * looked up by name first. The cursor is closed and the query released on every exit, including
 * when a read or RawJsonConverter.parse throws.
 */
package androidx.room;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class LoadOneQuery implements Callable<StoredObject>
{
    public final ObjectsDao dao;
    public final RoomSQLiteQuery query;
    
    public LoadOneQuery(final ObjectsDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public final StoredObject call() {
        final RoomDatabase db = this.dao.database;
        final RoomSQLiteQuery query = this.query;
        // Passing false asks DBUtil.query not to copy the cursor, and null passes no cancellation
        // signal.
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        try {
            // A missing column throws here even when the result has no rows.
            final int rawColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "raw");
            final int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int parentIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int hashStringColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hash_string");
            final int dateAddedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
            final int orderIndexColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orderIndex");
            final int rowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            // hashString is declared outside the row branch and stays null when the first row's
            // hash_string is NULL.
            String hashString = null;
            StoredObject record;
            // moveToFirst returns false for an empty result, which selects the null branch.
            if (cursor.moveToFirst()) {
                String raw;
                // A NULL raw column reaches RawJsonConverter.parse as null.
                if (cursor.isNull(rawColumn)) {
                    raw = null;
                }
                else {
                    raw = cursor.getString(rawColumn);
                }
                final com.google.gson.JsonObject value = RawJsonConverter.parse(raw);
                final int type = cursor.getInt(typeColumn);
                final int parentId = cursor.getInt(parentIdColumn);
                if (!cursor.isNull(hashStringColumn)) {
                    hashString = cursor.getString(hashStringColumn);
                }
                record = new StoredObject(value, type, parentId, hashString, cursor.getLong(dateAddedColumn), cursor.getInt(orderIndexColumn), cursor.getInt(rowIdColumn));
            }
            else {
                // Callers must handle a null return when no row matched.
                record = null;
            }
            return record;
        }
        finally {
            // The cursor is closed before the query is released.
            cursor.close();
            query.release();
        }
    }
}
