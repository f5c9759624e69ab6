package androidx.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Creates a playlist (type 1) named name, then hands the stored playlist to onCreated.
 */
class CreatePlaylistTask(
    private val db: LocalLibrary,
    private val onCreated: (suspend (StoredObject?) -> Unit)?,
    private val name: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = com.google.gson.JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(json, name)
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1, json)
        val playlist = com.google.android.play.core.appupdate.ItemFields.newItem(json, null)
        // The insert runs on the database's IO context; onCreated runs back on the caller's
        // context.
        val stored = withContext(db.database.queryContext) {
            val rowId = insertObject(db.database, playlist)
            // rowId is narrowed to Int; the other fields are copied from playlist as built.
            StoredObject(playlist.json, playlist.type, playlist.parentId, playlist.hashString, playlist.dateAdded, playlist.orderIndex, rowId.toInt())
        }
        // stored is never null here; a null onCreated drops it.
        onCreated?.invoke(stored)
    }
}
