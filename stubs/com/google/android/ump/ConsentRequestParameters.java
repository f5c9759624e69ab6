package com.google.android.ump;

/** Stand-in for UMP's ConsentRequestParameters. */
public class ConsentRequestParameters {
    final ConsentDebugSettings debugSettings;
    final String adMobAppId;
    final boolean underAgeOfConsent;

    private ConsentRequestParameters(ConsentDebugSettings debugSettings, String adMobAppId, boolean underAge) {
        this.debugSettings = debugSettings;
        this.adMobAppId = adMobAppId;
        this.underAgeOfConsent = underAge;
    }

    public static final class Builder {
        private ConsentDebugSettings debugSettings;
        private String adMobAppId;
        private boolean underAge;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            debugSettings = settings;
            return this;
        }

        public Builder setAdMobAppId(String id) {
            adMobAppId = id;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(debugSettings, adMobAppId, underAge);
        }
    }
}
