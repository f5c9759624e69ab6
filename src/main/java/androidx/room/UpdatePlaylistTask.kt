package androidx.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Stores the changed playlist, then runs then with the failure, or null.
 */
class UpdatePlaylistTask(
    private val db: LocalLibrary,
    private val playlist: StoredObject,
    private val then: suspend (Throwable?) -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val error = withContext(db.database.queryContext) {
            try {
                db.database.dao().update(playlist)
                null
            } catch (e: Throwable) {
                e
            }
        }
        // then runs after withContext returns, back in the caller's context, not on queryContext.
        then(error)
    }
}
