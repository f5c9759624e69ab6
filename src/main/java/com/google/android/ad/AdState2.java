package com.google.android.ad;

public enum AdState2 {
    IDLE(0),
    LOADING(1),
    READY(2),
    FAILED(3);

    AdState2(int value) {}
}
