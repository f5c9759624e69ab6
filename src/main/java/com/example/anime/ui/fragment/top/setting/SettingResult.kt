/*
 * Wraps an ApiResult in its own type, which SettingWorker.process returns.
 */
package com.example.anime.ui.fragment.top.setting

import com.google.android.api3.ApiResult

class SettingResult(res: ApiResult) : ApiResult(res)
