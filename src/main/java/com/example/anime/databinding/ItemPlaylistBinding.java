/*
 * Gives typed access to the item_playlist row: an icon area, an overflow image and two text views.
 * The icon is not a plain view but an included layout, wrapped in its own
 * LayoutObjectPlaylistBinding. bind resolves the icon first and binds it through that class, then
 * looks up the remaining three views in order. Any missing view, in this layout or inside the
 * icon, ends binding with a NullPointerException.
 */
package com.example.anime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.animetv.sub.dub.R;

public final class ItemPlaylistBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included icon layout. Its imageView and miniCardView are reached
   * through this field, not directly on this class.
   */
  public final LayoutObjectPlaylistBinding icon;

  public final ImageView more;

  public final TextView subTitle;

  public final TextView title;

  private ItemPlaylistBinding(
      ConstraintLayout rootView,
      LayoutObjectPlaylistBinding icon,
      ImageView more,
      TextView subTitle,
      TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.more = more;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPlaylistBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPlaylistBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated without attaching, so the item root comes back for bind. Attaching later
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPlaylistBinding bind(View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      // The icon is fetched as a plain View, because only its own binding class knows what type it
      // must be.
      View icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // Binding the nested layout runs before more, subTitle and title are looked up. If the icon
      // lacks its imageView or miniCardView, the nested bind throws with that id, and this method
      // never checks the later views.
      LayoutObjectPlaylistBinding binding_icon = LayoutObjectPlaylistBinding.bind(icon);

      id = R.id.more;
      ImageView more = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The icon is stored as its binding object, not as the
      // raw view found above.
      return new ItemPlaylistBinding((ConstraintLayout) rootView, binding_icon, more, subTitle,
          title);
    }
    // This path reports only failures in this layout's own lookups. A failure inside the icon has
    // already thrown from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
