/*
 * View binding for adapter_source_item with a ConstraintLayout root and one required TextView.
 * Both inflate overloads inflate without attaching and then call bind, the only path that
 * constructs an instance; if the text view is absent, bind throws a NullPointerException naming
 * its resource id.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animetv.sub.dub.R;

public final class AdapterSourceItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textView;

  private AdapterSourceItemBinding(final ConstraintLayout rootView,
      final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdapterSourceItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdapterSourceItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself; when attachToParent is true the
    // root is added to parent by hand, which then must be non-null.
    final View root = inflater.inflate(R.layout.adapter_source_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdapterSourceItemBinding bind(final View rootView) {
    // id can be final because exactly one lookup assigns it before the block may exit.
    final int id;
    missingId: {
      id = R.id.textView;
      final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new AdapterSourceItemBinding((ConstraintLayout) rootView, textView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
