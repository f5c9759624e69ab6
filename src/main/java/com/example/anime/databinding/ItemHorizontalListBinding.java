/*
 * Gives typed access to the item_horizontal_list layout: a title text, an arrow container and a
 * nested RecyclerView, held in a ConstraintLayout root. Both inflate overloads end in bind. bind
 * resolves the three children in declaration order and throws on the first one that is absent, so
 * a binding exists only when all of them were found.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.animetv.sub.dub.R;

public final class ItemHorizontalListBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Although the name suggests a card, this is a LinearLayout, and bind casts the view found under
   * this id to that type.
   */
  public final LinearLayout arrowCardView;

  public final RecyclerView recyclerView;

  public final TextView textView;

  private ItemHorizontalListBinding(
      ConstraintLayout rootView,
      LinearLayout arrowCardView,
      RecyclerView recyclerView,
      TextView textView) {
    this.rootView = rootView;
    this.arrowCardView = arrowCardView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemHorizontalListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHorizontalListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the item root. The addView
    // call below runs only when the caller asks for it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHorizontalListBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The first child that cannot be found ends the search. For example, if arrowCardView and
      // textView are both missing, the message names arrowCardView.
      id = R.id.arrowCardView;
      LinearLayout arrowCardView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowCardView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, after
      // every child lookup has succeeded.
      return new ItemHorizontalListBinding((ConstraintLayout) rootView, arrowCardView, recyclerView,
          textView);
    }
    // Builds the NullPointerException message from the resource name of the last id that was
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
