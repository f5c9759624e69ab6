package com.unity3d.mediation.facebookadapter

/**
 * The private constructor and empty body mean no instance can be created from outside.
 */
class FacebookAdapterUtils private constructor()
