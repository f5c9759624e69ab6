package com.dravinor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.animetv.sub.dub.R;

/**
 * View binding of layout/dravinor_set (com.dravinor).
 */
public final class SetBinding implements ViewBinding {
  private final ScrollView rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dmca;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView subinfo;

  @NonNull
  public final TextView subtitleNotice;

  @NonNull
  public final TextView titleNotice;

  @NonNull
  public final TextView tos;

  private SetBinding(@NonNull ScrollView rootView, @NonNull TextView buy, @NonNull TextView cancel, @NonNull TextView dmca, @NonNull LinearLayout notice, @NonNull TextView privacy, @NonNull TextView rate, @NonNull TextView settings, @NonNull TextView share, @NonNull TextView subinfo, @NonNull TextView subtitleNotice, @NonNull TextView titleNotice, @NonNull TextView tos) {
    this.rootView = rootView;
    this.buy = buy;
    this.cancel = cancel;
    this.dmca = dmca;
    this.notice = notice;
    this.privacy = privacy;
    this.rate = rate;
    this.settings = settings;
    this.share = share;
    this.subinfo = subinfo;
    this.subtitleNotice = subtitleNotice;
    this.titleNotice = titleNotice;
    this.tos = tos;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the parent only supplies layout params. The
    // view is added after inflation.
    View root = inflater.inflate(R.layout.dravinor_set, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first view the layout lacks.
   */
  @NonNull
  public static SetBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break names the view that was not found. All twelve
    // views are required and are checked in this order, so only the first missing one is reported.
    missingId: {
      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = R.id.dmca;
      TextView dmca = ViewBindings.findChildViewById(rootView, id);
      if (dmca == null) {
        break missingId;
      }
      id = R.id.notice;
      // notice must be a LinearLayout, unlike the others. A TextView under this id throws
      // ClassCastException.
      LinearLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }
      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }
      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }
      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }
      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }
      id = R.id.subinfo;
      TextView subinfo = ViewBindings.findChildViewById(rootView, id);
      if (subinfo == null) {
        break missingId;
      }
      id = R.id.subtitle_notice;
      TextView subtitleNotice = ViewBindings.findChildViewById(rootView, id);
      if (subtitleNotice == null) {
        break missingId;
      }
      id = R.id.title_notice;
      TextView titleNotice = ViewBindings.findChildViewById(rootView, id);
      if (titleNotice == null) {
        break missingId;
      }
      id = R.id.tos;
      TextView tos = ViewBindings.findChildViewById(rootView, id);
      if (tos == null) {
        break missingId;
      }
      // A root that is not a ScrollView throws ClassCastException.
      return new SetBinding((ScrollView) rootView, buy, cancel, dmca, notice, privacy, rate, settings, share, subinfo, subtitleNotice, titleNotice, tos);
    }
    // getResourceName gives the full "package:type/entry" name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
