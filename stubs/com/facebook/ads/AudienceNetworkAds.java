package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/** Stand-in for Meta Audience Network's AudienceNetworkAds: initialisation completes. */
public class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withMediationService(String service) {
            return this;
        }

        public InitSettingsBuilder withPlacementIds(List<String> placementIds) {
            return this;
        }

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Always reports success here; the SDK can report a failed initialisation.
         */
        public void initialize() {
            final InitListener l = listener;
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                if (l == null) return;
                l.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "initialized";
                    }
                });
            });
        }
    }
}
