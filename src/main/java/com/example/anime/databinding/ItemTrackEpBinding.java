/*
 * Gives typed access to the item_track_ep layout, which is a single text view inside a
 * ConstraintLayout root. inflate inflates the layout and passes the root to bind. bind performs
 * one lookup and either returns the holder or throws naming textView.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animetv.sub.dub.R;

public final class ItemTrackEpBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  private ItemTrackEpBinding(
      ConstraintLayout rootView,
      TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTrackEpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTrackEpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the item root for bind. Attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_track_ep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTrackEpBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This is the only required child, so a failure here is the only way the missing-view error
      // can arise.
      id = R.id.textView;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout uses another
      // root type.
      return new ItemTrackEpBinding((ConstraintLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
