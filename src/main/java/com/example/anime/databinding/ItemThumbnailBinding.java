/*
 * Gives typed access to the item_thumbnail layout: a picture, a caption and a lock image, inside a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the three children in a fixed order and either returns a holder with every field set or
 * throws with the first missing id.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animetv.sub.dub.R;

public final class ItemThumbnailBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final TextView textView;

  /**
   * A separate ImageView from imageView, looked up by its own id, viewLock. bind requires it to
   * exist in the layout.
   */
  public final ImageView viewLock;

  private ItemThumbnailBinding(
      ConstraintLayout rootView,
      ImageView imageView,
      TextView textView,
      ImageView viewLock) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.viewLock = viewLock;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemThumbnailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemThumbnailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false gives bind the item root. The later addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemThumbnailBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The order is imageView, textView, viewLock. If only viewLock is absent, the first two
      // lookups succeed and the error names viewLock.
      id = R.id.imageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.viewLock;
      ImageView viewLock = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all three
      // lookups succeed.
      return new ItemThumbnailBinding((ConstraintLayout) rootView, imageView, textView, viewLock);
    }
    // The message uses the resource name of the id from the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
