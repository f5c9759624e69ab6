package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

/** Stand-in for ironSource's TestSuiteActivity: an empty screen with its container. */
public class TestSuiteActivity extends Activity {
    private RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new RelativeLayout(this);
        setContentView(container);
    }

    public RelativeLayout getContainer() {
        return container;
    }
}
