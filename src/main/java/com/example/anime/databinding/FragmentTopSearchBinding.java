/*
 * Gives typed access to the views of the fragment_top_search layout: a floating search view and a
 * fragment container. Both inflate overloads inflate the layout, add it to a parent only when
 * asked, and pass the root to bind. bind looks up each child by id in a fixed order and either
 * builds the holder or throws. The constructor is private, so every instance comes from bind, and
 * each field is non-null once an object exists.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.animetv.sub.dub.R;
import com.arlib.floatingsearchview.FloatingSearchView;

public final class FragmentTopSearchBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final FloatingSearchView floatingSearchView;

  public final FragmentContainerView itemsFragment;

  private FragmentTopSearchBinding(
      ConstraintLayout rootView,
      FloatingSearchView floatingSearchView,
      FragmentContainerView itemsFragment) {
    this.rootView = rootView;
    this.floatingSearchView = floatingSearchView;
    this.itemsFragment = itemsFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTopSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false so that the layout root itself is returned,
    // which is what bind needs, and it is added by hand below. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopSearchBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // findChildViewById searches only below rootView, so each required child must be a descendant
    // of the inflated root.
    missingId: {
      id = R.id.floatingSearchView;
      FloatingSearchView floatingSearchView =
          (FloatingSearchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (floatingSearchView == null) {
        break missingId;
      }

      id = R.id.itemsFragment;
      FragmentContainerView itemsFragment =
          (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemsFragment == null) {
        break missingId;
      }

      // This cast needs the layout root to be a ConstraintLayout. Any other root type fails here
      // with a ClassCastException, not the missing-view error.
      return new FragmentTopSearchBinding((ConstraintLayout) rootView, floatingSearchView,
          itemsFragment);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message names the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
