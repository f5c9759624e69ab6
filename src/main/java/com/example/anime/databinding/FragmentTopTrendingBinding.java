/*
 * Gives typed access to the fragment_top_trending layout: a RecyclerView inside a
 * SwipeRefreshLayout root. inflate inflates the layout and passes the root to bind, which looks up
 * the one child list by id. The root view itself is reused as the swipeRefreshLayout field.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.animetv.sub.dub.R;

public final class FragmentTopTrendingBinding implements androidx.viewbinding.ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentTopTrendingBinding(
      SwipeRefreshLayout rootView,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentTopTrendingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopTrendingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the SwipeRefreshLayout root itself. A later
    // attach through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopTrendingBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This is the only lookup. If it fails, the thrown message names recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so this field and getRoot return the same object. A
      // root of any other type throws ClassCastException here.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentTopTrendingBinding((SwipeRefreshLayout) rootView, recyclerView,
          swipeRefreshLayout);
    }
    // The message names the id that was being looked up when the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
