/*
 * Gives typed access to the views of the fragment_top_setting screen: two note text views, a row
 * of tappable cards and a subscription panel. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up each child by id in the order the constructor takes them and
 * stops at the first one that is absent. The root is not looked up but reused, so one view object
 * sits behind both getRoot and swipeRefreshLayout.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animetv.sub.dub.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentTopSettingBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this is a ConstraintLayout and the same object that getRoot returns, because
   * bind assigns the root view to it.
   */
  public final ConstraintLayout swipeRefreshLayout;

  public final TextView textViewNoteSubTitle;

  public final TextView textViewNoteTitle;

  public final MaterialCardView viewAbout;

  public final MaterialCardView viewContactUs;

  public final MaterialCardView viewDMCA;

  public final MaterialCardView viewFAQ;

  public final MaterialCardView viewNote;

  public final MaterialCardView viewPP;

  public final MaterialCardView viewRate;

  public final MaterialCardView viewSharing;

  /**
   * This is a ConstraintLayout, not a MaterialCardView like the card fields around it, and bind
   * casts the view it finds to that type.
   */
  public final ConstraintLayout viewSubscription;

  public final MaterialCardView viewTOS;

  private FragmentTopSettingBinding(
      ConstraintLayout rootView,
      ConstraintLayout swipeRefreshLayout,
      TextView textViewNoteSubTitle,
      TextView textViewNoteTitle,
      MaterialCardView viewAbout,
      MaterialCardView viewContactUs,
      MaterialCardView viewDMCA,
      MaterialCardView viewFAQ,
      MaterialCardView viewNote,
      MaterialCardView viewPP,
      MaterialCardView viewRate,
      MaterialCardView viewSharing,
      ConstraintLayout viewSubscription,
      MaterialCardView viewTOS) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewNoteSubTitle = textViewNoteSubTitle;
    this.textViewNoteTitle = textViewNoteTitle;
    this.viewAbout = viewAbout;
    this.viewContactUs = viewContactUs;
    this.viewDMCA = viewDMCA;
    this.viewFAQ = viewFAQ;
    this.viewNote = viewNote;
    this.viewPP = viewPP;
    this.viewRate = viewRate;
    this.viewSharing = viewSharing;
    this.viewSubscription = viewSubscription;
    this.viewTOS = viewTOS;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflated root gets no layout params from a parent container.
   */
  public static FragmentTopSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTopSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself. If the method is asked to
    // attach, it adds the root afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_top_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTopSettingBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is reused instead of being looked up, because findChildViewById searches only the
      // root's descendants. If the root is not a ConstraintLayout, the cast throws
      // ClassCastException before any id check runs.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      // The lookups stop at the first null. If several views are absent, only the earliest in this
      // sequence is named. For example, if both viewFAQ and viewTOS are missing, the error names
      // viewFAQ.
      id = R.id.textViewNoteSubTitle;
      TextView textViewNoteSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteSubTitle == null) {
        break missingId;
      }

      id = R.id.textViewNoteTitle;
      TextView textViewNoteTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textViewNoteTitle == null) {
        break missingId;
      }

      id = R.id.viewAbout;
      MaterialCardView viewAbout = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.viewContactUs;
      MaterialCardView viewContactUs = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.viewDMCA;
      MaterialCardView viewDMCA = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewDMCA == null) {
        break missingId;
      }

      id = R.id.viewFAQ;
      MaterialCardView viewFAQ = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewFAQ == null) {
        break missingId;
      }

      id = R.id.viewNote;
      MaterialCardView viewNote = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewNote == null) {
        break missingId;
      }

      id = R.id.viewPP;
      MaterialCardView viewPP = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPP == null) {
        break missingId;
      }

      id = R.id.viewRate;
      MaterialCardView viewRate = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewRate == null) {
        break missingId;
      }

      id = R.id.viewSharing;
      MaterialCardView viewSharing = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSharing == null) {
        break missingId;
      }

      id = R.id.viewSubscription;
      // The card lookups cast to MaterialCardView, but this one casts to ConstraintLayout. If the
      // layout declares a different type for this id, the cast throws ClassCastException, not the
      // missing-view error.
      ConstraintLayout viewSubscription = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewSubscription == null) {
        break missingId;
      }

      id = R.id.viewTOS;
      MaterialCardView viewTOS = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewTOS == null) {
        break missingId;
      }

      // When execution reaches this point, all twelve children were found. The root is passed
      // twice: once as rootView and once as swipeRefreshLayout.
      return new FragmentTopSettingBinding((ConstraintLayout) rootView, swipeRefreshLayout,
          textViewNoteSubTitle, textViewNoteTitle, viewAbout, viewContactUs, viewDMCA, viewFAQ,
          viewNote, viewPP, viewRate, viewSharing, viewSubscription, viewTOS);
    }
    // The id still holds the value from the lookup that failed. getResourceName turns it into
    // package:type/entry form, so a missing viewDMCA gives a message ending in id/viewDMCA. No
    // partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
