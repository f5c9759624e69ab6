/*
 * Turns a source ApiResult into named fields, all read once at construction. These cover the page
 * url, request details, lifecycle and playback scripts, and URL filters.
 */
package com.example.anime.ui.fragment.sup

import com.google.android.api3.ApiResult
import com.google.android.gms.internal.consent_sdk.JsonFields
import com.google.android.play.core.appupdate.ItemFields
import com.google.gson.Gson

class SourceResponse(res: ApiResult) : ApiResult(res) {

    /**
     * url is the only field read from rawData.json directly, and it is mandatory: a missing value
     * throws NullPointerException. Most other strings come from ItemFields.json and are null when
     * absent.
     */
    val url = JsonFields.string(rawData.json, "url")!!
    val userAgent = JsonFields.string(ItemFields.json(rawData), "ua")
    // Malformed JSON leaves this field null
    val headers = try{
        // A missing "headers" key also gives null, because Gson returns null for a null element.
        Gson().fromJson(ItemFields.json(rawData).get("headers"), RequestHeaders::class.java)
    }catch (e:Throwable){null}
    val mimeType = JsonFields.string(ItemFields.json(rawData), "mimeType")
    val encoding = JsonFields.string(ItemFields.json(rawData), "encoding")
    val body = JsonFields.string(ItemFields.json(rawData), "body")
    val avatarImage = JsonFields.string(ItemFields.json(rawData), "avatarImage")
    /**
     * The "mprug" flag defaults to false when the key is missing.
     */
    val mediaPlaybackRequiresUserGesture = ItemFields.json(rawData).get("mprug")?.asBoolean ?: false
    val onActivityStop = JsonFields.string(ItemFields.json(rawData), "onActivityStop")
    val onActivityStart = JsonFields.string(ItemFields.json(rawData), "onActivityStart")
    val ignoreUrlRegex = JsonFields.string(ItemFields.json(rawData), "ignoreUrlRegex")
    val blockUrlRegex = JsonFields.string(ItemFields.json(rawData), "blockUrlRegex")
    // Malformed JSON leaves this field null
    val sources = try{
        // Entries stay raw JsonElements, so no entry is parsed any further here.
        Gson().fromJson(ItemFields.json(rawData).get("sources"), SourceList::class.java)
    }catch (e:Throwable){null}
    val jsForStateStart = JsonFields.string(ItemFields.json(rawData), "jsForStateStart")
    val jsForStateFinish = JsonFields.string(ItemFields.json(rawData), "jsForStateFinish")
    /**
     * These four playback scripts fall back to an empty string rather than null, so they are never
     * null.
     */
    val jsToGetCurrentTime = JsonFields.string(ItemFields.json(rawData), "jsToGetCurrentTime") ?: ""
    val jsToSeek = JsonFields.string(ItemFields.json(rawData), "jsToSeek") ?: ""
    val jsForDurationGetting = JsonFields.string(ItemFields.json(rawData), "jsForDurationGetting") ?: ""
    val jsToPlayOrPause = JsonFields.string(ItemFields.json(rawData), "jsToPlayOrPause") ?: ""

}

/** The request headers of a source, as the WebView sends them. */
class RequestHeaders : HashMap<String, String>()

/** The alternative sources of an episode, as the server lists them. */
class SourceList : ArrayList<com.google.gson.JsonElement>()
