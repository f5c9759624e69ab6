package androidx.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Stores the changed playlist, then runs then with the failure, or null.
 */
class g1(
    private val db: h1,
    private val playlist: m1,
    private val then: suspend (Throwable?) -> Unit,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val error = withContext(db.a_4.a) {
            try {
                db.a_4.a().b(playlist)
                null
            } catch (e: Throwable) {
                e
            }
        }
        then(error)
    }
}
