/*
 * Binds the item_layout_notification layout, whose root is a LinearLayout, to two ImageViews, a
 * RelativeLayout and two TextViews. Either inflate method builds the tree and calls bind. bind
 * checks the five ids in field order and throws NullPointerException naming the first absent one,
 * so an instance is only built with every field set.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ItemLayoutNotificationBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rLyt;

  @NonNull
  public final TextView tvShortDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull ImageView ivIcon, @NonNull RelativeLayout rLyt,
      @NonNull TextView tvShortDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.ivIcon = ivIcon;
    this.rLyt = rLyt;
    this.tvShortDesc = tvShortDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, addView then places the view as the
    // parent's last child, and a null parent fails there.
    View root = inflater.inflate(R.layout.item_layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutNotificationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early, keeping the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rLyt;
      RelativeLayout rLyt = ViewBindings.findChildViewById(rootView, id);
      if (rLyt == null) {
        break missingId;
      }

      id = R.id.tv_short_desc;
      TextView tvShortDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after app_icon, iv_icon, rLyt, tv_short_desc and tv_title
      // are all found, so a missing id is reported before a wrong root type.
      return new ItemLayoutNotificationBinding((LinearLayout) rootView, appIcon, ivIcon, rLyt,
          tvShortDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
