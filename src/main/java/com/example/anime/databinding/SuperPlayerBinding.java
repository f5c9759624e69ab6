/*
 * Binds the fragment_super_player layout: a ConstraintLayout root holding an overlay, a list, a
 * refresh layout, three text views and a view of the AWebView class. inflate builds the tree and
 * passes the root to bind. bind looks up the seven children in a fixed order, stops at the first
 * one missing and throws NullPointerException naming it. Otherwise every field is set to a
 * non-null view.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animetv.sub.dub.R;
import com.player.AWebView;

public final class SuperPlayerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout overlayLayout;

  /**
   * The field is spelled recycleView and bound from the resource ID recycle_view, not recyclerView
   * as in the other bindings.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewMini;

  /**
   * Typed as AWebView, so the layout must declare that class or a subclass under the webView ID,
   * or the cast in bind fails.
   */
  @NonNull
  public final AWebView webView;

  private SuperPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout overlayLayout, @NonNull RecyclerView recycleView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView0,
      @NonNull TextView textView1, @NonNull TextView textViewMini, @NonNull AWebView webView) {
    this.rootView = rootView;
    this.overlayLayout = overlayLayout;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textViewMini = textViewMini;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperPlayerBinding bind(@NonNull View view) {
    // Holds the ID being looked up; when a break leaves the block, it still names the view that
    // was absent.
    int id;
    missingId: {
      id = R.id.overlayLayout;
      ConstraintLayout overlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recycleView == null) {
        break missingId;
      }

      // The refresh layout is a child found by ID, not the root, so it can be missing and trigger
      // the exception like any other view.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textViewMini;
      TextView textViewMini = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewMini == null) {
        break missingId;
      }

      id = R.id.webView;
      AWebView webView = (AWebView) ViewBindings.findChildViewById(view, id);
      if (webView == null) {
        break missingId;
      }

      return new SuperPlayerBinding((ConstraintLayout) view, overlayLayout, recycleView,
          swipeRefreshLayout, textView0, textView1, textViewMini, webView);
    }
    // Example: if textView1 is absent, id equals R.id.textView1 at the break, and the message ends
    // with that ID's resource name in package:id/textView1 form.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SuperPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout root handed to bind;
    // parent, when given, only supplies layout params and must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_super_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
