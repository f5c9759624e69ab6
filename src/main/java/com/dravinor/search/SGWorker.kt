package com.dravinor.search

import android.os.Parcel
import android.os.Parcelable
import com.dravinor.ApiConfig
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.google.android.api3.a.c
import com.google.android.api3.n

import java.util.ArrayList

class SGWorker : n(ApiConfig, "SUGGEST") {
	override fun a(res: c<n>) = SuggestionResult(res)
	
	class SuggestionResult(res: c<n>) : c<n>(res) {
		val results: ArrayList<OnlineSuggestion>
		
		init {
			// Expects an "items" array of plain strings; a non-string element throws from
			// asString.
			val jsonArray = b.getAsJsonArray("items")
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
