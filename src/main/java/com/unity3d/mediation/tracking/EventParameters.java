package com.unity3d.mediation.tracking;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Tracks Diagnostic Event parameters that will be sent with the event.
 */
public final class EventParameters {
	/**
	 * Merged into string parameters; empty or null values are dropped at send.
	 */
	@NonNull public final HashMap<String, String> customParameters = new HashMap<String, String>();
	/**
	 * Merged into numeric parameters and can override built-in counters.
	 */
	@NonNull public final HashMap<String, Integer> adapterParameters = new HashMap<String, Integer>();
}
