package com.example.anime.ui.fragment.sup

import com.google.android.api3.ApiResult
import com.google.android.gms.internal.consent_sdk.m1
import com.google.android.play.core.appupdate.d
import com.google.gson.Gson

class SourceResponse(res: ApiResult) : ApiResult(res) {

    /**
     * Throws when "url" is absent, so every delivered response has a URL.
     */
    val url = m1.h(rawData.json, "url")!!
    val userAgent = m1.h(d.l(rawData), "ua")
    // Malformed JSON leaves this field null
    val headers = try{
        Gson().fromJson(d.l(rawData).get("headers"), RequestHeaders::class.java) as RequestHeaders
    }catch (e:Throwable){null}
    val mimeType = m1.h(d.l(rawData), "mimeType")
    val encoding = m1.h(d.l(rawData), "encoding")
    val body = m1.h(d.l(rawData), "body")
    val avatarImage = m1.h(d.l(rawData), "avatarImage")
    /**
     * Defaults to false when the "mprug" flag is absent.
     */
    val mprugEnabled = d.l(rawData).get("mprug")?.asBoolean ?: false
    val onActivityStop = m1.h(d.l(rawData), "onActivityStop")
    val onActivityStart = m1.h(d.l(rawData), "onActivityStart")
    val ignoreUrlRegex = m1.h(d.l(rawData), "ignoreUrlRegex")
    val blockUrlRegex = m1.h(d.l(rawData), "blockUrlRegex")
    // Malformed JSON leaves this field null
    val sources = try{
        Gson().fromJson(d.l(rawData).get("sources"), SourceList::class.java) as SourceList
    }catch (e:Throwable){null}
    val jsForStateStart = m1.h(d.l(rawData), "jsForStateStart")
    val jsForStateFinish = m1.h(d.l(rawData), "jsForStateFinish")
    /**
     * These four scripts default to an empty string rather than null, so callers can pass them on
     * without a null check.
     */
    val jsToGetCurrentTime = m1.h(d.l(rawData), "jsToGetCurrentTime") ?: ""
    val jsToSeek = m1.h(d.l(rawData), "jsToSeek") ?: ""
    val jsForDurationGetting = m1.h(d.l(rawData), "jsForDurationGetting") ?: ""
    val jsToPlayOrPause = m1.h(d.l(rawData), "jsToPlayOrPause") ?: ""

}

/** The request headers of a source, as the WebView sends them. */
class RequestHeaders : HashMap<String, String>()

/** The alternative sources of an episode, as the server lists them. */
class SourceList : ArrayList<com.google.gson.JsonElement>()
