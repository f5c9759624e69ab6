package com.google.android.gms.dynamite;

public abstract class r {
}
