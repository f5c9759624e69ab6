package androidx.room

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Creates a playlist (type 1) named name, then hands the stored playlist to onCreated.
 */
class d1(
    private val db: h1,
    private val onCreated: (suspend (m1?) -> Unit)?,
    private val name: String,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val json = com.google.gson.JsonObject()
        com.google.android.gms.internal.consent_sdk.JsonFields.setTitle(json, name)
        com.google.android.gms.internal.consent_sdk.JsonFields.setRawType(1, json)
        val playlist = com.google.android.play.core.appupdate.ItemFields.newItem(json, null)
        val stored = withContext(db.a_4.a) {
            val rowId = y0(db.a_4, playlist)
            m1(playlist.a, playlist.b, playlist.c, playlist.d, playlist.e, playlist.f, rowId.toInt())
        }
        onCreated?.invoke(stored)
    }
}
