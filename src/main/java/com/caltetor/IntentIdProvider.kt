package com.caltetor

import androidx.room.m1

/**
 * 从启动 Activity 的 Intent extras 中读取键为 "id" 的 Parcelable
 */
class IntentIdProvider(
    private val activity: BaseActivity<*>
) : () -> m1 {

    override fun invoke(): m1 {
        // Throws if the intent, its extras or the "id" entry is missing.
        return activity.intent!!.extras!!.getParcelable<m1>("id")!!
    }

}
