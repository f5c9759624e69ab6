package androidx.room;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * The queries and statements on table OBJECTS.
 */
public final class ObjectsDao {
    public final RoomDatabase database;
    public final InsertionAdapter insertAdapter;
    public final ObjectDeletionAdapter deleteAdapter;
    public final UpdateOrDeleteAdapter updateAdapter;
    public final DeleteItemsStatement deleteItemsStatement;

    public ObjectsDao(final RoomDatabase database) {
        this.database = database;
        // The adapters are built once per DAO, and their compiled statements are shared across
        // calls.
        this.insertAdapter = new InsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // rowId 0 becomes NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `OBJECTS` (`raw`,`type`,`parentId`,`hash_string`,`dateAdded`,`orderIndex`,`rowId`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindColumns(statement, (StoredObject) entity);
            }
        };
        this.deleteAdapter = new ObjectDeletionAdapter(this, database);
        this.updateAdapter = new UpdateOrDeleteAdapter(database) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `OBJECTS` SET `raw` = ?,`type` = ?,`parentId` = ?,`hash_string` = ?,`dateAdded` = ?,`orderIndex` = ?,`rowId` = ? WHERE `rowId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Object entity) {
                bindColumns(statement, (StoredObject) entity);
                // Placeholder 8 selects the row; placeholder 7 rewrites rowId to the same value,
                // so the id is kept.
                statement.bindLong(8, ((StoredObject) entity).rowId);
            }
        };
        this.deleteItemsStatement = new DeleteItemsStatement(this, database);
    }

    static void bindColumns(final SupportSQLiteStatement statement, final StoredObject entity) {
        // json is stored as its JSON text; reads parse it back through RawJsonConverter.
        statement.bindString(1, entity.json.toString());
        statement.bindLong(2, entity.type);
        statement.bindLong(3, entity.parentId);
        // A null hashString is stored as SQL NULL, not as text.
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
    public StoredObject find(final int parentId, final String hash) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where parentId = ? AND hash_string = ? LIMIT 1", 2);
        query.bindLong(1, parentId);
        // A bound NULL makes hash_string = ? false for every row, so a null hash always returns
        // null.
        if (hash == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, hash);
        }
        // Room throws here if this is called inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        // The query runs on the calling thread, and LoadOneQuery releases it.
        return new LoadOneQuery(this, query).call();
    }

    public void update(final StoredObject... entities) {
        // All entities are updated in one transaction; one failure rolls them all back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handleAll(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a new row and returns its rowId.
     */
    public long insert(final StoredObject entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // INSERT OR ABORT throws on a constraint clash, and the transaction then rolls back.
            final long id = insertAdapter.insertAll(new StoredObject[]{entity})[0];
            database.setTransactionSuccessful();
            return id;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The rows of one type, newest first, kept current while observed.
     */
    public LiveData<List<StoredObject>> observeById(final int type) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where type = ? ORDER BY dateAdded DESC", 1);
        query.bindLong(1, type);
        // Requeried whenever OBJECTS changes while the data is observed; the query runs off the
        // main thread.
        return database.getInvalidationTracker().createLiveData(new String[]{"OBJECTS"}, false, new ObserveTypeQuery(this, query));
    }

    /**
     * The items of the list parentId, newest first, kept current while observed.
     */
    public LiveData<List<StoredObject>> observeItems(final int parentId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM OBJECTS where parentId = ? ORDER BY dateAdded DESC", 1);
        query.bindLong(1, parentId);
        // The query is kept by the LiveData and rerun on each change to OBJECTS.
        return database.getInvalidationTracker().createLiveData(new String[]{"OBJECTS"}, false, new ObserveItemsQuery(this, query));
    }
}
