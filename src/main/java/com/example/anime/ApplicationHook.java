/*
 * ServiceHook implementation holding the MyApplication instance given at construction in a final
 * field.
 */
package com.example.anime;

import com.example.android.uamp.ServiceHook;

public final class ApplicationHook implements ServiceHook {
    public final MyApplication application;
    public ApplicationHook(MyApplication application) {
        this.application = application;
    }
}
