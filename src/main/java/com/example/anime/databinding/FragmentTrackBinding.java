/*
 * Gives typed access to the fragment_track layout: an image, two text views and a list, all held
 * inside a SwipeRefreshLayout root. inflate inflates the layout, adds it to a parent only when
 * asked, and passes the root to bind. bind resolves the four children in a fixed order. It returns
 * a holder only when all four are present, and otherwise throws with the id of the first one it
 * could not find.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.animetv.sub.dub.R;

public final class FragmentTrackBinding implements androidx.viewbinding.ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView textViewSubTitle;

  public final TextView textViewTitle;

  private FragmentTrackBinding(
      SwipeRefreshLayout rootView,
      ImageView imageView,
      RecyclerView recyclerView,
      TextView textViewSubTitle,
      TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentTrackBinding inflate(LayoutInflater inflater) {
    // A null parent with no attach gives the root no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentTrackBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root, which bind casts to
    // SwipeRefreshLayout. Adding it afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTrackBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The lookup order is imageView, recyclerView, textViewSubTitle, textViewTitle. If both text
      // views are missing, only textViewSubTitle is reported.
      id = R.id.imageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewSubTitle;
      TextView textViewSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Only the root is cast without a lookup. If the layout root is not a SwipeRefreshLayout,
      // this throws ClassCastException even after every child was found.
      return new FragmentTrackBinding((SwipeRefreshLayout) rootView, imageView, recyclerView,
          textViewSubTitle, textViewTitle);
    }
    // id is still the value from the failed lookup, so getResourceName names exactly that view in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
