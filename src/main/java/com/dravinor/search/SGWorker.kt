/*
 * Requests search suggestions through the "SUGGEST" worker, sending the query as JSON. Each reply
 * is turned into a SuggestionResult, which parses the "items" array into OnlineSuggestion objects.
 * These are parcelable SearchSuggestion values for the floating search view.
 */
package com.dravinor.search

import android.os.Parcel
import android.os.Parcelable
import com.dravinor.ApiConfig
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.request
import com.google.android.api3.WorkerRequest
import org.json.JSONObject

import java.util.ArrayList

class SGWorker : Worker<SGWorker.SuggestionResult>(ApiConfig, "SUGGEST") {
	/**
	 * Each raw result becomes a SuggestionResult, so listeners get the parsed suggestion list.
	 */
	override fun createResponse(res: ApiResult): ApiResult = SuggestionResult(res)
	
	/**
	 * Asks for the suggestions for query; callback gets them, or null when the request failed.
	 */
	fun getSuggestion(query: String, callback: (SuggestionResult?) -> Unit): WorkerRequest<SuggestionResult> =
		request(JSONObject().put("query", query)).also {
			// Success and failure both end in the same callback, so callers check for null instead
			// of handling an exception.
			it.subscribe(object : WorkerRequest.Listener<SuggestionResult> {
				override fun onResponse(sender: WorkerRequest<SuggestionResult>, response: SuggestionResult) = callback(response)
				
				override fun onFailure(sender: WorkerRequest<SuggestionResult>, exception: Exception) = callback(null)
			})
		}
	
	class SuggestionResult(res: ApiResult) : ApiResult(res) {
		val suggestions: ArrayList<OnlineSuggestion>
		
		init {
			// "items" must be an array of strings, e.g. ["naruto","bleach"] gives two suggestions
			// in that order; a missing key or non-string element throws while the result is built.
			val jsonArray = rawData.json.getAsJsonArray("items")
			suggestions = ArrayList<OnlineSuggestion>().also {
				for (element in jsonArray) {
					it.add(OnlineSuggestion(element.asString))
				}
			}
		}
	}
	
	class OnlineSuggestion(val value: String) : SearchSuggestion {
		/**
		 * A null string read from the parcel becomes "".
		 */
		constructor(parcel: Parcel) : this(parcel.readString() ?: "")
		
		override fun getBody(): String = value
		
		override fun describeContents(): Int {
			return 0
		}
		
		/**
		 * Only value is written, matching the parcel constructor, which reads exactly one string.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(value)
		}
		
		/**
		 * The companion is named CREATOR so it acts as the Parcelable creator.
		 */
		companion object CREATOR : Parcelable.Creator<OnlineSuggestion> {
			override fun createFromParcel(parcel: Parcel): OnlineSuggestion {
				return OnlineSuggestion(parcel)
			}
			
			override fun newArray(size: Int): Array<OnlineSuggestion?> {
				return arrayOfNulls(size)
			}
		}
	}
}
