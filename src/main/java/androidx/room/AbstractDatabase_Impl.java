package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

public final class AbstractDatabase_Impl extends AbstractDatabase {
    /**
     * volatile lets the fast path see a DAO built on another thread without locking.
     */
    private volatile ObjectsDao dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Schema version 1; ObjectsOpenHelperDelegate stores the same identity hash in room_master_table.
        final SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(configuration, new ObjectsOpenHelperDelegate(this, 1), "1b028d2f8456ac25fc69b8fa247f202c");
        final SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(callback).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No views or shadow tables; only OBJECTS is tracked for change notifications.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "OBJECTS");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `OBJECTS`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so the deleted pages leave the WAL
            // before VACUUM.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer one is open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ObjectsDao dao() {
        if (dao != null) {
            return dao;
        }
        // The second null test under the lock stops two threads from each building a DAO.
        synchronized (this) {
            if (dao == null) {
                dao = new ObjectsDao(this);
            }
            return dao;
        }
    }
}
