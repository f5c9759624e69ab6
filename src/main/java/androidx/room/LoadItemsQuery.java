/*
 * Runs a prepared RoomSQLiteQuery against the dao's database and maps each result row, in cursor
 * order, to a StoredObject in a new list. Column positions are looked up by name before the loop,
 * and every row is read through them. The cursor is closed and the query released in the finally
 * block, so both happen whether the rows load or a read or parse throws.
 */
package androidx.room;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadItemsQuery implements Callable<java.util.List<StoredObject>>
{
    public final ObjectsDao dao;
    public final RoomSQLiteQuery query;
    
    public LoadItemsQuery(final ObjectsDao dao, final RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }
    
    @Override
    public final java.util.List<StoredObject> call() {
        final RoomDatabase db = this.dao.database;
        final RoomSQLiteQuery query = this.query;
        // Passing false asks DBUtil.query not to copy the cursor, and null passes no cancellation
        // signal.
        final Cursor cursor = androidx.room.util.DBUtil.query(db, query, false, null);
        try {
            // Each lookup throws when its column is missing, so a result lacking any of these
            // seven columns fails before a single row is read.
            final int rawColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "raw");
            final int typeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int parentIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "parentId");
            final int hashStringColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hash_string");
            final int dateAddedColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "dateAdded");
            final int orderIndexColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orderIndex");
            final int rowIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rowId");
            // The list is sized to the cursor's row count, so it does not grow while being filled.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String raw;
                // A null raw column is handed to RawJsonConverter.parse as null.
                if (cursor.isNull(rawColumn)) {
                    raw = null;
                }
                else {
                    raw = cursor.getString(rawColumn);
                }
                final com.google.gson.JsonObject value = RawJsonConverter.parse(raw);
                final int type = cursor.getInt(typeColumn);
                final int parentId = cursor.getInt(parentIdColumn);
                // hash_string stays null for a NULL column, and StoredObject receives that null.
                String hashString = null;
                if (!cursor.isNull(hashStringColumn)) {
                    hashString = cursor.getString(hashStringColumn);
                }
                // Arguments follow column order: raw, type, parentId, hash_string, dateAdded,
                // orderIndex, rowId; dateAdded is read as a long, the others as ints.
                list.add(new StoredObject(value, type, parentId, hashString, cursor.getLong(dateAddedColumn), cursor.getInt(orderIndexColumn), cursor.getInt(rowIdColumn)));
            }
            // An empty result yields an empty list, not null.
            return list;
        }
        finally {
            // The cursor is closed before the query is released.
            cursor.close();
            query.release();
        }
    }
}
