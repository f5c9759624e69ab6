package androidx.room;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's database: one table, OBJECTS. Room builds AbstractDatabase_Impl from this class.
 */
public abstract class AbstractDatabase extends RoomDatabase {
    /**
     * Callers run the DAO's blocking calls on this context, never on the main thread.
     */
    public final CoroutineContext queryContext = Dispatchers.getIO();

    /**
     * Every call on one database returns the same DAO instance.
     */
    public abstract ObjectsDao dao();
}
