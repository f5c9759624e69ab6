package com.ironsource.mediationsdk.sdk;

/** Stand-in for ironSource's InitializationListener. */
public interface InitializationListener {
    void onInitializationComplete();
}
