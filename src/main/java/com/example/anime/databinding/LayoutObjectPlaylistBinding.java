/*
 * Gives typed access to the layout_object_playlist layout: an image and a small card view inside a
 * ConstraintLayout root. ItemPlaylistBinding binds the view of its icon through this class's bind.
 * That makes this class's lookups part of that row's binding, and its errors surface there first.
 * inflate is also available for using the layout on its own.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.animetv.sub.dub.R;

public final class LayoutObjectPlaylistBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final CardView miniCardView;

  private LayoutObjectPlaylistBinding(
      ConstraintLayout rootView,
      ImageView imageView,
      CardView miniCardView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.miniCardView = miniCardView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutObjectPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutObjectPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout root for bind. Attaching by hand needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_object_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutObjectPlaylistBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // If the image is absent, the card is never looked up, and the message names imageView.
      id = R.id.imageView;
      ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.miniCardView;
      CardView miniCardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (miniCardView == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout. When it comes from ItemPlaylistBinding,
      // that means the icon's root view.
      return new LayoutObjectPlaylistBinding((ConstraintLayout) rootView, imageView, miniCardView);
    }
    // The NullPointerException names the missing child. When this bind runs from
    // ItemPlaylistBinding, the exception propagates out of that class's bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
