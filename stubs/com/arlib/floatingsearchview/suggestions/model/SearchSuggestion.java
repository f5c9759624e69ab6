// Stand-in for FloatingSearchView's SearchSuggestion (com.github.arimorty:floatingsearchview needs the pre-AndroidX support library).
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    /** The text shown in the suggestion list. */
    String getBody();
}
