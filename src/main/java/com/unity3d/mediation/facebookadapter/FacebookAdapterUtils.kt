package com.unity3d.mediation.facebookadapter

/**
 * Only FacebookAdapter.companion creates one; the marker is unused and the body is empty.
 */
class FacebookAdapterUtils internal constructor(@Suppress("UNUSED_PARAMETER") marker: Any?)
