package com.dravinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.animetv.sub.dub.R;

/**
 * View binding of layout/dravinor_track (com.dravinor).
 */
public final class TrackBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView genreView;

  @NonNull
  public final TextView main;

  @NonNull
  public final ImageView posterView;

  @NonNull
  public final TextView subtitleView;

  /**
   * This is the same view as the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleView;

  private TrackBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView genreView, @NonNull TextView main, @NonNull ImageView posterView, @NonNull TextView subtitleView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.genreView = genreView;
    this.main = main;
    this.posterView = posterView;
    this.subtitleView = subtitleView;
    this.swipeRefresh = swipeRefresh;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params. The
    // view is added after inflation.
    View root = inflater.inflate(R.layout.dravinor_track, parent, false);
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
  public static TrackBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break names the view that was not found.
    // swipe_refresh is not looked up because it is the root.
    missingId: {
      id = R.id.genre_view;
      TextView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }
      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }
      id = R.id.poster_view;
      // A view of another type under this id throws ClassCastException here.
      ImageView posterView = ViewBindings.findChildViewById(rootView, id);
      if (posterView == null) {
        break missingId;
      }
      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The root is passed twice, as rootView and as swipeRefresh. A root that is not a
      // SwipeRefreshLayout throws ClassCastException.
      return new TrackBinding((SwipeRefreshLayout) rootView, genreView, main, posterView, subtitleView, (SwipeRefreshLayout) rootView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
