/*
 * Collects the 29 child views of the fragment_player layout into typed final fields on top of its
 * ConstraintLayout root. inflate builds the tree and hands the root to bind, which looks the views
 * up one at a time and calls the private constructor only once every lookup has succeeded. Binding
 * stops at the first absent ID in lookup order and throws NullPointerException naming it. A view
 * that is present under the right ID but is of another class fails its cast with
 * ClassCastException. Callers therefore get either a fully populated binding or none.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.animetv.sub.dub.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class PlayerBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final ImageView closeMini;

  @NonNull
  public final ImageView imageViewFav;

  @NonNull
  public final ImageView imageViewMini;

  @NonNull
  public final ImageView imageViewPlayOrPause;

  @NonNull
  public final ConstraintLayout miniContainer;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ImageView playOrPauseMini;

  @NonNull
  public final ConstraintLayout playerContainer;

  /**
   * Player surface from the ExoPlayer UI library; the layout must declare a StyledPlayerView or a
   * subclass of it under this ID.
   */
  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Despite its name this field is a FrameLayout, not a ProgressBar, so progress methods are not
   * available on it; the only ProgressBar bound here is progressBarMini.
   */
  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ProgressBar progressBarMini;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTitleTextViewMini;

  @NonNull
  public final TextView textViewEnd;

  @NonNull
  public final TextView textViewStart;

  @NonNull
  public final TextView textViewTitle;

  /**
   * ExoPlayer UI time bar; this class only finds it and sets no position or listener on it.
   */
  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final TextView titleTextViewMini;

  /**
   * Material toggle group; bind stores it but reads no checked state from it.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  @NonNull
  public final LinearLayout viewAdd;

  @NonNull
  public final LinearLayout viewBack;

  @NonNull
  public final LinearLayout viewFav;

  @NonNull
  public final LinearLayout viewFull;

  @NonNull
  public final LinearLayout viewNext;

  @NonNull
  public final LinearLayout viewPiP;

  @NonNull
  public final LinearLayout viewPlayOrPause;

  /**
   * Private, so bind is the only way to get an instance, and bind passes a non-null view of the
   * declared type for every argument.
   */
  private PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull Button button1, @NonNull Button button2, @NonNull ImageView closeMini,
      @NonNull ImageView imageViewFav, @NonNull ImageView imageViewMini,
      @NonNull ImageView imageViewPlayOrPause, @NonNull ConstraintLayout miniContainer,
      @NonNull RelativeLayout overlayLayout, @NonNull ImageView playOrPauseMini,
      @NonNull ConstraintLayout playerContainer, @NonNull StyledPlayerView playerView,
      @NonNull FrameLayout progressBar, @NonNull ProgressBar progressBarMini,
      @NonNull RecyclerView recyclerView, @NonNull TextView subTitleTextViewMini,
      @NonNull TextView textViewEnd, @NonNull TextView textViewStart,
      @NonNull TextView textViewTitle, @NonNull DefaultTimeBar timeBar,
      @NonNull TextView titleTextViewMini, @NonNull MaterialButtonToggleGroup toggleButton,
      @NonNull LinearLayout viewAdd, @NonNull LinearLayout viewBack, @NonNull LinearLayout viewFav,
      @NonNull LinearLayout viewFull, @NonNull LinearLayout viewNext,
      @NonNull LinearLayout viewPiP, @NonNull LinearLayout viewPlayOrPause) {
    this.rootView = rootView;
    this.banner = banner;
    this.button1 = button1;
    this.button2 = button2;
    this.closeMini = closeMini;
    this.imageViewFav = imageViewFav;
    this.imageViewMini = imageViewMini;
    this.imageViewPlayOrPause = imageViewPlayOrPause;
    this.miniContainer = miniContainer;
    this.overlayLayout = overlayLayout;
    this.playOrPauseMini = playOrPauseMini;
    this.playerContainer = playerContainer;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.progressBarMini = progressBarMini;
    this.recyclerView = recyclerView;
    this.subTitleTextViewMini = subTitleTextViewMini;
    this.textViewEnd = textViewEnd;
    this.textViewStart = textViewStart;
    this.textViewTitle = textViewTitle;
    this.timeBar = timeBar;
    this.titleTextViewMini = titleTextViewMini;
    this.toggleButton = toggleButton;
    this.viewAdd = viewAdd;
    this.viewBack = viewBack;
    this.viewFav = viewFav;
    this.viewFull = viewFull;
    this.viewNext = viewNext;
    this.viewPiP = viewPiP;
    this.viewPlayOrPause = viewPlayOrPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View view) {
    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, and the code after the block turns it into the message.
    int id;
    // Labelled block used as an early exit: every failed lookup breaks out of it, skipping the
    // return and landing on the throw below, so the 29 checks need no nested ifs.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views under the given root, so the root's own ID is never
      // matched; a null result means the layout lacks that view.
      ImageView banner = (ImageView) ViewBindings.findChildViewById(view, id);
      if (banner == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are absent: with both
      // button1 and viewPiP missing, id equals R.id.button1 at the break and the message names
      // button1.
      id = R.id.button1;
      Button button1 = (Button) ViewBindings.findChildViewById(view, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = (Button) ViewBindings.findChildViewById(view, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.closeMini;
      ImageView closeMini = (ImageView) ViewBindings.findChildViewById(view, id);
      if (closeMini == null) {
        break missingId;
      }

      id = R.id.imageViewFav;
      ImageView imageViewFav = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewFav == null) {
        break missingId;
      }

      id = R.id.imageViewMini;
      ImageView imageViewMini = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewMini == null) {
        break missingId;
      }

      id = R.id.imageViewPlayOrPause;
      ImageView imageViewPlayOrPause = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imageViewPlayOrPause == null) {
        break missingId;
      }

      id = R.id.miniContainer;
      ConstraintLayout miniContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (miniContainer == null) {
        break missingId;
      }

      // The field name overlayLayout and the resource ID overlay_layout are spelled differently,
      // so a search for one will not find the other.
      id = R.id.overlay_layout;
      RelativeLayout overlayLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.playOrPauseMini;
      ImageView playOrPauseMini = (ImageView) ViewBindings.findChildViewById(view, id);
      if (playOrPauseMini == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      ConstraintLayout playerContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      StyledPlayerView playerView = (StyledPlayerView) ViewBindings.findChildViewById(view, id);
      if (playerView == null) {
        break missingId;
      }

      // Cast to FrameLayout: if the layout declares a real ProgressBar under this ID, binding
      // fails here with ClassCastException rather than the missing-view error.
      id = R.id.progressBar;
      FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarMini;
      ProgressBar progressBarMini = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBarMini == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subTitleTextViewMini;
      TextView subTitleTextViewMini = (TextView) ViewBindings.findChildViewById(view, id);
      if (subTitleTextViewMini == null) {
        break missingId;
      }

      id = R.id.textViewEnd;
      TextView textViewEnd = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewEnd == null) {
        break missingId;
      }

      id = R.id.textViewStart;
      TextView textViewStart = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewStart == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.timeBar;
      DefaultTimeBar timeBar = (DefaultTimeBar) ViewBindings.findChildViewById(view, id);
      if (timeBar == null) {
        break missingId;
      }

      id = R.id.titleTextViewMini;
      TextView titleTextViewMini = (TextView) ViewBindings.findChildViewById(view, id);
      if (titleTextViewMini == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // The cast is to the Material toggle group class, so the layout element under this ID must
      // be that class or extend it.
      MaterialButtonToggleGroup toggleButton = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(view, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.viewAdd;
      LinearLayout viewAdd = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (viewAdd == null) {
        break missingId;
      }

      id = R.id.viewBack;
      LinearLayout viewBack = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewFav;
      LinearLayout viewFav = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (viewFav == null) {
        break missingId;
      }

      id = R.id.viewFull;
      LinearLayout viewFull = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (viewFull == null) {
        break missingId;
      }

      id = R.id.viewNext;
      LinearLayout viewNext = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (viewNext == null) {
        break missingId;
      }

      id = R.id.viewPiP;
      LinearLayout viewPiP = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (viewPiP == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 29 views are known to be present and the block's return
      // is reached.
      id = R.id.viewPlayOrPause;
      LinearLayout viewPlayOrPause = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (viewPlayOrPause == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a tree whose root is
      // another type throws ClassCastException after all lookups have passed.
      return new PlayerBinding((ConstraintLayout) view, banner, button1, button2, closeMini,
          imageViewFav, imageViewMini, imageViewPlayOrPause, miniContainer, overlayLayout,
          playOrPauseMini, playerContainer, playerView, progressBar, progressBarMini, recyclerView,
          subTitleTextViewMini, textViewEnd, textViewStart, textViewTitle, timeBar,
          titleTextViewMini, toggleButton, viewAdd, viewBack, viewFav, viewFull, viewNext, viewPiP,
          viewPlayOrPause);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // package:id/timeBar when the time bar was missing, and the exception carries it as its
    // message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is forced to false here so the inflater uses parent only for layout params
    // and returns the inflated root itself; with true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
