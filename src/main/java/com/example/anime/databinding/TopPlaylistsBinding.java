/*
 * Binds the fragment_top_playlists layout: a SwipeRefreshLayout root containing three CardViews
 * and a RecyclerView. inflate builds the tree and passes its root to bind, which checks the four
 * children in order and throws NullPointerException naming the first one missing. The refresh
 * layout itself is the root, so it is never looked up.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animetv.sub.dub.R;

public final class TopPlaylistsBinding implements ViewBinding {

  /**
   * Same object as swipeRefreshLayout; both are set from the view passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final CardView favPlaylist;

  @NonNull
  public final CardView newPlaylistCardView;

  @NonNull
  public final CardView recentlyPlaylist;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private TopPlaylistsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull CardView favPlaylist, @NonNull CardView newPlaylistCardView,
      @NonNull CardView recentlyPlaylist, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.favPlaylist = favPlaylist;
    this.newPlaylistCardView = newPlaylistCardView;
    this.recentlyPlaylist = recentlyPlaylist;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPlaylistsBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out of this block to the throw with id left on the failed ID; for
    // example, with recentlyPlaylist missing, the two earlier cards pass and the message names
    // recentlyPlaylist.
    missingId: {
      id = R.id.favPlaylist;
      CardView favPlaylist = (CardView) ViewBindings.findChildViewById(view, id);
      if (favPlaylist == null) {
        break missingId;
      }

      id = R.id.newPlaylistCardView;
      CardView newPlaylistCardView = (CardView) ViewBindings.findChildViewById(view, id);
      if (newPlaylistCardView == null) {
        break missingId;
      }

      id = R.id.recentlyPlaylist;
      CardView recentlyPlaylist = (CardView) ViewBindings.findChildViewById(view, id);
      if (recentlyPlaylist == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after the four
      // children were already found.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;

      return new TopPlaylistsBinding((SwipeRefreshLayout) view, favPlaylist, newPlaylistCardView,
          recentlyPlaylist, recyclerView, swipeRefreshLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TopPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root, which bind needs;
    // attaching to a non-null parent is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_top_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
