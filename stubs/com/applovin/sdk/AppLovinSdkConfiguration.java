package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinSdkConfiguration: handed to the init listener. */
public class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
