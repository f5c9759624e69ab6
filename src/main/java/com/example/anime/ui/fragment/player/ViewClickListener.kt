/*
 * A single click listener used by four screens, with `mType` deciding how `mTarget` and `mData`
 * are cast. Type 0 enters picture-in-picture from a `PlayerFragment`, type 1 opens a
 * `StoredObject`'s banner link, type 2 starts a purchase from a `SubsDialogFragment`, and type 3
 * shows a notice's action dialog. The secondary constructor fixes type 1, with the fragment as
 * target and the model as data. Each type expects particular classes for target and data, and any
 * other pairing fails its cast when clicked.
 */
package com.example.anime.ui.fragment.player

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.FlexibleViewController
import androidx.fragment.app.FragmentActivity
import androidx.room.StoredObject

import com.afollestad.materialdialogs.MaterialDialog
import com.animetv.sub.dub.R
import androidx.lifecycle.lifecycleScope
import com.example.anime.ui.fragment.top.setting.SubsDialogFragment
import com.example.anime.ui.fragment.top.setting.startPurchase
import kotlinx.coroutines.launch
import com.google.android.thecore.LinkOpener

import com.example.anime.AppComponents

class ViewClickListener(
    val mTarget: Any,
    val mType: Int,
    val mData: Any
) : View.OnClickListener {

    constructor(model: StoredObject, fragment: PlayerFragment) : this(fragment, 1, model)

    override fun onClick(view: View) {
        when (mType) {
            0 -> {
                val fragment = mTarget as PlayerFragment
                // Picture-in-picture is entered only when the host activity is an
                // `AppCompatActivity`.
                val activity = fragment.activity as? AppCompatActivity
                if (activity != null) {
                    // The controls are hidden and the container's on-screen bounds captured first,
                    // then handed with the fragment's video size to `enterPictureInPicture`.
                    PlayerFragment.requireBinding(fragment).playerView.hideController()
                    val rect = Rect()
                    PlayerFragment.requireBinding(fragment).playerContainer.getGlobalVisibleRect(rect)
                    FlexibleViewController.enterPictureInPicture(activity, fragment.getVideoSize(), rect)
                }
            }
            1 -> {
                val model = mData as StoredObject
                val fragment = mTarget as PlayerFragment
                // Nothing opens when the model's JSON has no "bannerUrl" string.
                val bannerUrl = com.google.android.gms.internal.consent_sdk.JsonFields.string(model.json, "bannerUrl")
                if (bannerUrl != null) {
                    val context = fragment.requireContext()
                    val uri = Uri.parse(bannerUrl)
                    LinkOpener.openUrl(context, uri)
                }
            }
            2 -> {
                val fragment = mTarget as SubsDialogFragment
                val activity = mData as FragmentActivity
                val config = AppComponents.appComponent(fragment)
                // Throws when no plan is selected; the index must lie within config.subscriptionIds.
                val intValue = fragment.selectionLiveData.value!!.toInt()
                // For example, a selection of "1" picks the second entry of `subscriptionIds`.
                val value = config.subscriptionIds[intValue]
                // The purchase runs in the dialog's view lifecycle scope, so it is cancelled if
                // that view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    startPurchase(fragment, activity, value)
                }
            }
            3 -> {
                val notice = mTarget as com.google.android.api3.notice.NoticeResponse
                val activity = mData as Activity
                val action = notice.action
                // A notice without an action shows no dialog.
                if (action != null) {
                    val dialog = MaterialDialog(activity)
                    dialog.title(text = action.title)
                    dialog.message(text = action.message)
                    val positiveClick = com.google.android.api3.notice.NoticePositiveClick(action, activity)
                    dialog.positiveButton(text = action.positiveText, click = positiveClick)
                    val negativeText = action.negativeText
                    // The negative button is added only when the action provides negative text, so
                    // such dialogs have a single button.
                    if (negativeText != null) {
                        dialog.negativeButton(text = negativeText, click = com.google.android.api3.notice.NoticeNegativeClick(action, activity))
                    }
                    dialog.show()
                }
            }
        }
    }
}
