package com.dravinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.animetv.sub.dub.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * View binding of layout/dravinor_activity_playing (com.dravinor).
 */
public final class ActivityPlayingBinding implements ViewBinding {
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RecyclerView episodeList;

  @NonNull
  public final StyledPlayerView fullscreenPlayerView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  private ActivityPlayingBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionText, @NonNull RecyclerView episodeList, @NonNull StyledPlayerView fullscreenPlayerView, @NonNull StyledPlayerView playerView, @NonNull ImageView posterImage, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.episodeList = episodeList;
    this.fullscreenPlayerView = fullscreenPlayerView;
    this.playerView = playerView;
    this.posterImage = posterImage;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params. The
    // view is added after inflation.
    View root = inflater.inflate(R.layout.dravinor_activity_playing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view the layout lacks.
   */
  @NonNull
  public static ActivityPlayingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break names the view that was not found. Views are
    // checked in this order, and only the first missing one is reported.
    missingId: {
      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }
      id = R.id.episode_list;
      RecyclerView episodeList = ViewBindings.findChildViewById(rootView, id);
      if (episodeList == null) {
        break missingId;
      }
      // Both player views are required, the fullscreen one as well as the normal one.
      id = R.id.fullscreen_player_view;
      // A view of another type under this id throws ClassCastException here.
      StyledPlayerView fullscreenPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenPlayerView == null) {
        break missingId;
      }
      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is not one of the bound children. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityPlayingBinding((LinearLayout) rootView, descriptionText, episodeList, fullscreenPlayerView, playerView, posterImage, swipeRefresh, titleText);
    }
    // getResourceName gives the full "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
