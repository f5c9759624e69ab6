package com.dravinor.search

import android.os.Parcel
import android.os.Parcelable
import com.dravinor.ApiConfig
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.google.android.api3.ApiResult
import com.google.android.api3.Worker
import com.google.android.api3.b
import com.google.android.api3.j
import org.json.JSONObject

import java.util.ArrayList

class SGWorker : Worker<SGWorker.SuggestionResult>(ApiConfig, "SUGGEST") {
	override fun createResponse(res: ApiResult): ApiResult = SuggestionResult(res)
	
	/**
	 * Asks for the suggestions for query; callback gets them, or null when the request failed.
	 */
	fun getSuggestion(query: String, callback: (SuggestionResult?) -> Unit): j<SuggestionResult> =
		b(JSONObject().put("query", query)).also {
			it.b(object : j.a<SuggestionResult> {
				override fun a(sender: j<SuggestionResult>, response: SuggestionResult) = callback(response)
				
				override fun b(sender: j<SuggestionResult>, exception: Exception) = callback(null)
			})
		}
	
	class SuggestionResult(res: ApiResult) : ApiResult(res) {
		val results: ArrayList<OnlineSuggestion>
		/** The name SearchFragment reads. */
		val suggestions: ArrayList<OnlineSuggestion> get() = results
		
		init {
			// Expects an "items" array of plain strings; a non-string element throws from
			// asString.
			val jsonArray = rawData.json.getAsJsonArray("items")
			results = ArrayList<OnlineSuggestion>().also {
				for (element in jsonArray) {
					val sug = element.asString
					it.add(OnlineSuggestion(sug))
				}
			}
		}
	}
	
	class OnlineSuggestion(val value: String) : SearchSuggestion {
		/**
		 * A null string from the parcel becomes empty, matching the non-null value.
		 */
		constructor(parcel: Parcel) : this(parcel.readString() ?: "")
		
		override fun getBody(): String = value
		
		override fun describeContents(): Int {
			return 0
		}
		
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(value)
		}
		
		/**
		 * Named CREATOR so Android's Parcelable lookup finds it as the static CREATOR field.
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
