package androidx.room;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * These are the schema callbacks for the OBJECTS table; the number given is stored in s2 field a.
 */
public final class a extends s2 {
    public final AbstractDatabase_Impl b;

    public a(final AbstractDatabase_Impl database, final int number) {
        super(number);
        this.b = database;
    }

    @Override
    public final void a(final androidx.sqlite.db.framework.d db) {
        // IF NOT EXISTS lets this run on a database that already has both tables.
        db.i("CREATE TABLE IF NOT EXISTS `OBJECTS` (`raw` TEXT NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `hash_string` TEXT NOT NULL, `dateAdded` INTEGER NOT NULL, `orderIndex` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at the fixed id and overwrites any older hash.
        db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b028d2f8456ac25fc69b8fa247f202c')");
    }

    @Override
    public final void b(final androidx.sqlite.db.framework.d db) {
        db.i("DROP TABLE IF EXISTS `OBJECTS`");
        final p2 database = this.b;
        final List callbacks = database.g;
        if (callbacks != null) {
            // Each callback is only null-checked by getClass; none of them is called here.
            for (int size = callbacks.size(), i = 0; i < size; ++i) {
                ((h2)database.g.get(i)).getClass();
            }
        }
    }

    @Override
    public final void c(final androidx.sqlite.db.framework.d db) {
        final p2 database = this.b;
        final List callbacks = database.g;
        if (callbacks != null) {
            for (int size = callbacks.size(), i = 0; i < size; ++i) {
                ((h2)database.g.get(i)).getClass();
            }
        }
    }

    @Override
    public final void d(final androidx.sqlite.db.framework.d db) {
        final AbstractDatabase_Impl database = this.b;
        // The field is set before n and the callbacks run, so they all see this connection.
        database.a = db;
        database.n(db);
        final List callbacks = database.g;
        if (callbacks != null) {
            for (int size = callbacks.size(), i = 0; i < size; ++i) {
                ((h2)database.g.get(i)).a(db);
            }
        }
    }

    @Override
    public final void e(final androidx.sqlite.db.framework.d db) {
    }

    @Override
    public final void f(final androidx.sqlite.db.framework.d db) {
        kotlin.reflect.j0.u(db);
    }

    @Override
    public final t2 g(final androidx.sqlite.db.framework.d db) {
        // There are seven columns, all not null; only rowId has primary-key position 1.
        final HashMap<String, androidx.room.util.b> map = new HashMap<String, androidx.room.util.b>(7);
        map.put("raw", new androidx.room.util.b("raw", "TEXT", true, 0, null, 1));
        map.put("type", new androidx.room.util.b("type", "INTEGER", true, 0, null, 1));
        map.put("parentId", new androidx.room.util.b("parentId", "INTEGER", true, 0, null, 1));
        map.put("hash_string", new androidx.room.util.b("hash_string", "TEXT", true, 0, null, 1));
        map.put("dateAdded", new androidx.room.util.b("dateAdded", "INTEGER", true, 0, null, 1));
        map.put("orderIndex", new androidx.room.util.b("orderIndex", "INTEGER", true, 0, null, 1));
        map.put("rowId", new androidx.room.util.b("rowId", "INTEGER", true, 1, null, 1));
        // Both sets are empty, so the expected table lists nothing of either kind.
        final HashSet<androidx.room.util.d> set = new HashSet<androidx.room.util.d>(0);
        final HashSet<androidx.room.util.g> set2 = new HashSet<androidx.room.util.g>(0);
        final androidx.room.util.h expected = new androidx.room.util.h("OBJECTS", map, set, set2);
        final androidx.room.util.h found = androidx.room.util.h.a(db, "OBJECTS");
        // A mismatch is returned as an invalid result carrying both descriptions; nothing is
        // thrown.
        if (!expected.equals(found)) {
            return new t2(false, "OBJECTS(androidx.room.OurObject).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new t2(true, null);
    }
}
