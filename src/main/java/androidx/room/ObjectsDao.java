package androidx.room;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * The queries and statements on table OBJECTS.
 */
public final class ObjectsDao {
    public final RoomDatabase a;
    public final InsertionAdapter b;
    public final ObjectDeletionAdapter c;
    public final UpdateOrDeleteAdapter d;
    public final DeleteItemsStatement e;

    public ObjectsDao(final RoomDatabase database) {
        this.a = database;
        this.b = new InsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // rowId 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `OBJECTS` (`raw`,`type`,`parentId`,`hash_string`,`dateAdded`,`orderIndex`,`rowId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void d(final SupportSQLiteStatement statement, final Object entity) {
                bindColumns(statement, (StoredObject) entity);
            }
        };
        this.c = new ObjectDeletionAdapter(this, database);
        this.d = new UpdateOrDeleteAdapter(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `OBJECTS` SET `raw` = ?,`type` = ?,`parentId` = ?,`hash_string` = ?,`dateAdded` = ?,`orderIndex` = ?,`rowId` = ? WHERE `rowId` = ?";
            }

            @Override
            public void d(final SupportSQLiteStatement statement, final Object entity) {
                bindColumns(statement, (StoredObject) entity);
                statement.bindLong(8, ((StoredObject) entity).rowId);
            }
        };
        this.e = new DeleteItemsStatement(this, database);
    }

    static void bindColumns(final SupportSQLiteStatement statement, final StoredObject entity) {
        statement.bindString(1, entity.json.toString());
        statement.bindLong(2, entity.type);
        statement.bindLong(3, entity.parentId);
        if (entity.hashString == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.hashString);
        }
        statement.bindLong(5, entity.dateAdded);
        statement.bindLong(6, entity.orderIndex);
        statement.bindLong(7, entity.rowId);
    }

    /**
     * The item with this hash in the list parentId, or null.
     */
    public StoredObject a(final int parentId, final String hash) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where parentId = ? AND hash_string = ? LIMIT 1", 2);
        query.bindLong(1, parentId);
        if (hash == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, hash);
        }
        a.assertNotSuspendingTransaction();
        return (StoredObject) new LoadOneQuery(this, query).call();
    }

    public void b(final StoredObject... entities) {
        a.assertNotSuspendingTransaction();
        a.beginTransaction();
        try {
            d.e(entities);
            a.setTransactionSuccessful();
        } finally {
            a.endTransaction();
        }
    }

    /**
     * Stores a new row and returns its rowId.
     */
    public long insert(final StoredObject entity) {
        a.assertNotSuspendingTransaction();
        a.beginTransaction();
        try {
            final long id = (Long) b.f(new StoredObject[]{entity})[0];
            a.setTransactionSuccessful();
            return id;
        } finally {
            a.endTransaction();
        }
    }

    /**
     * The rows of one type, newest first, kept current while observed.
     */
    public LiveData<List<StoredObject>> observeById(final int type) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where type = ? ORDER BY dateAdded DESC", 1);
        query.bindLong(1, type);
        return a.getInvalidationTracker().createLiveData(new String[]{"OBJECTS"}, false, new ObserveTypeQuery(this, query));
    }

    /**
     * The items of the list parentId, newest first, kept current while observed.
     */
    public LiveData<List<StoredObject>> observeItems(final int parentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where parentId = ? ORDER BY dateAdded DESC", 1);
        query.bindLong(1, parentId);
        return a.getInvalidationTracker().createLiveData(new String[]{"OBJECTS"}, false, new ObserveItemsQuery(this, query));
    }
}
