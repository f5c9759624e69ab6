/*
 * Pushes a new MediaMetadataCompat into the player fragment's views: the mini-player title and
 * icon, the full title, the favorite icon, an optional banner and the player's artwork target.
 * Metadata equal to PlaybackDefaults.defaultMetadata is skipped entirely, leaving every view as it
 * was. After the views are set, it refreshes the fragment's adapter, cancels and drops the
 * fragment's pendingTask and calls showPlaylistOrNext. Every view is reached through
 * currentFragment.requireBinding(), so update must only run while the fragment's view binding
 * exists.
 */
package com.example.anime.ui.fragment.player

import android.support.v4.media.MediaMetadataCompat
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.animetv.sub.dub.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.example.android.uamp.PlaybackDefaults
import com.android.ui.helper.loadImage
import com.google.android.play.core.assetpacks.MetadataItem

class MetadataUiUpdater(
    val currentFragment: PlayerFragment,
) {
    fun update(metadata: MediaMetadataCompat) {
        // For the default metadata nothing below runs, including the adapter refresh and the
        // pendingTask cancellation at the end.
        if (metadata != PlaybackDefaults.defaultMetadata) {
            currentFragment.requireBinding().titleTextViewMini.text =
                metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)

            // The same display-icon URI string is read again further down for artworkTarget; here
            // it is passed to loadImage as a String, which may be null.
            currentFragment.requireBinding().imageViewMini.loadImage(
                metadata
                    .getString(
                        MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                    ),
            )
            currentFragment.requireBinding().textViewTitle.text =
                metadata.getString(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                )

            // When MetadataItem.from returns null, the favorite icon and banner are not touched
            // and keep whatever the previous item set.
            val anime = MetadataItem.from(metadata)
            if (anime != null) {
                // The callback's argument picks the icon: null shows the outline ic_fav, anything
                // else ic_fav_full; PlayerSetupObserver's favorites observer repeats this exact
                // mapping, so both must change together.
                currentFragment.database
                    .saveItem(
                        currentFragment.viewLifecycleOwner,
                        anime,
                    ) { favorite ->
                        if (favorite == null) {
                            currentFragment
                                .requireBinding()
                                .imageViewFav
                                .setImageResource(
                                    R.drawable.ic_fav,
                                )
                        } else {
                            currentFragment
                                .requireBinding()
                                .imageViewFav
                                .setImageResource(
                                    R.drawable.ic_fav_full,
                                )
                        }
                    }
                // The "banner" field is read twice, once for this check and once for the load;
                // when the check gives null the view is hidden, so an earlier item's banner is not
                // left on screen.
                if (com.google.android.gms.internal.consent_sdk.JsonFields
                        .string(anime.json, "banner") == null
                ) {
                    currentFragment.requireBinding().banner.isGone = true
                } else {
                    currentFragment.requireBinding().banner.isVisible = true
                    Glide
                        .with(currentFragment.requireBinding().banner)
                        .load(
                            com.google.android.gms.internal.consent_sdk.JsonFields
                                .string(anime.json, "banner"),
                        ).transition(DrawableTransitionOptions.withCrossFade())
                        .into(currentFragment.requireBinding().banner)
                    // The listener is given the parsed item and the fragment; it is set only when
                    // a banner is shown.
                    currentFragment.requireBinding().banner.setOnClickListener(
                        ViewClickListener(
                            anime,
                            currentFragment,
                        ),
                    )
                }
            }

            // The previous load into artworkTarget is cleared before the new icon is loaded so a stale
            // request cannot overwrite it.
            currentFragment.artworkTarget?.let {
                Glide.with(currentFragment.requireBinding().playerView).clear(it)
                // If the metadata has no display-icon URI, the safe call yields null and null is
                // what gets passed to load.
                Glide
                    .with(currentFragment.requireBinding().playerView)
                    .asDrawable()
                    .load(
                        metadata
                            .getString(
                                MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI,
                            )?.toUri(),
                    ).into(it)
            }
            // notifyDataSetChanged rebinds every row of the adapter rather than a specific range.
            currentFragment.adapter.notifyDataSetChanged()
            // Setting the field to null after cancelling means later code sees no task instead of
            // a cancelled one.
            currentFragment.pendingTask?.cancel()
            currentFragment.pendingTask = null

            // Runs last, after the adapter refresh, so it sees the already-updated views.
            currentFragment.showPlaylistOrNext()
        }
    }
}
