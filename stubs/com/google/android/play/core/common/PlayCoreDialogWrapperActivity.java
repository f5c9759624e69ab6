// Stand-in for Play Core's PlayCoreDialogWrapperActivity (com.google.android.play:core-common, not served): the activity Play app-update opens the Play Store's dialogs through; with no Play Store here it closes at once.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
