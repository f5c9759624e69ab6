// Stand-in for CoroutinesRoom of androidx.room:room-ktx, which is not served here: runs a query
// callable on the database's query executor and resumes the caller with its result.
package androidx.room

import android.os.CancellationSignal
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

class CoroutinesRoom private constructor() {
    companion object {
        @JvmStatic
        suspend fun <R> execute(
            db: RoomDatabase,
            inTransaction: Boolean,
            cancellationSignal: CancellationSignal,
            callable: Callable<R>
        ): R = withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (inTransaction) db.runInTransaction(callable) else callable.call()
        }
    }
}
