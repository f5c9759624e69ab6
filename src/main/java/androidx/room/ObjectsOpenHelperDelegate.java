/*
 * Creates, drops, opens and checks the OBJECTS table for an AbstractDatabase_Impl, and walks the
 * database's registered callbacks at each stage. createAllTables also records an identity hash in
 * room_master_table. onOpen stores the open SupportSQLiteDatabase on the database and sets up
 * invalidation tracking before any callback runs. onValidateSchema compares the live OBJECTS table
 * against a column description built here, so that description must match the CREATE TABLE
 * statement.
 */
package androidx.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * These are the schema callbacks for the OBJECTS table; the number given is the delegate's schema version.
 */
public final class ObjectsOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AbstractDatabase_Impl database;

    public ObjectsOpenHelperDelegate(final AbstractDatabase_Impl database, final int number) {
        super(number);
        this.database = database;
    }

    @Override
    public final void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // rowId is the AUTOINCREMENT primary key and every other column is NOT NULL; IF NOT EXISTS
        // leaves an existing table untouched on a repeat call.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OBJECTS` (`raw` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `hash_string` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id makes INSERT OR REPLACE overwrite the one row instead of adding another, so
        // the stored hash is replaced on each call.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b028d2f8456ac25fc69b8fa247f202c')");
    }

    @Override
    public final void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only OBJECTS is dropped; room_master_table is kept.
        db.execSQL("DROP TABLE IF EXISTS `OBJECTS`");
        final RoomDatabase database = this.database;
        final List callbacks = database.mCallbacks;
        // A null callback list skips the loop; otherwise the size is read once and each entry is
        // fetched again through database.mCallbacks.
        if (callbacks != null) {
            // Each entry is only dereferenced, so a null entry throws NullPointerException while
            // none of the callback's methods runs.
            for (int size = callbacks.size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)database.mCallbacks.get(i)).getClass();
            }
        }
    }

    @Override
    public final void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final RoomDatabase database = this.database;
        final List callbacks = database.mCallbacks;
        if (callbacks != null) {
            for (int size = callbacks.size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)database.mCallbacks.get(i)).getClass();
            }
        }
    }

    @Override
    public final void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        final AbstractDatabase_Impl database = this.database;
        // mDatabase is set before the invalidation tracker is initialised and before the callbacks
        // run, so both see the open database.
        database.mDatabase = db;
        database.internalInitInvalidationTracker(db);
        final List callbacks = database.mCallbacks;
        if (callbacks != null) {
            // Each callback's onOpen receives db, in list order.
            for (int size = callbacks.size(), i = 0; i < size; ++i) {
                ((RoomDatabase.Callback)database.mCallbacks.get(i)).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
    }

    @Override
    public final void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before any migration step runs.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Capacity 7 matches the seven columns added below.
        final HashMap<String, androidx.room.util.TableInfo.Column> map = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        map.put("raw", new androidx.room.util.TableInfo.Column("raw", "TEXT", true, 0, null, 1));
        map.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        map.put("parentId", new androidx.room.util.TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        map.put("hash_string", new androidx.room.util.TableInfo.Column("hash_string", "TEXT", true, 0, null, 1));
        map.put("dateAdded", new androidx.room.util.TableInfo.Column("dateAdded", "INTEGER", true, 0, null, 1));
        map.put("orderIndex", new androidx.room.util.TableInfo.Column("orderIndex", "INTEGER", true, 0, null, 1));
        // rowId alone has primary key position 1; every other column has 0, and all seven are
        // marked not null.
        map.put("rowId", new androidx.room.util.TableInfo.Column("rowId", "INTEGER", true, 1, null, 1));
        // The expected table has no foreign keys or indices, so any in the live table make the
        // comparison fail.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> set = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> set2 = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo expected = new androidx.room.util.TableInfo("OBJECTS", map, set, set2);
        final androidx.room.util.TableInfo found = androidx.room.util.TableInfo.read(db, "OBJECTS");
        // Any difference gives an invalid result whose message prints the expected and found table
        // descriptions.
        if (!expected.equals(found)) {
            return new RoomOpenHelper.ValidationResult(false, "OBJECTS(androidx.room.OurObject).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        // A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
