package com.caltetor

import androidx.room.StoredObject

/**
 * 从启动 Activity 的 Intent extras 中读取键为 "id" 的 Parcelable
 */
class IntentIdProvider(
    private val activity: BaseActivity<*>
) : () -> StoredObject {

    override fun invoke(): StoredObject {
        // Throws if the intent, its extras or the "id" entry is missing.
        return activity.intent!!.extras!!.getParcelable<StoredObject>("id")!!
    }

}
