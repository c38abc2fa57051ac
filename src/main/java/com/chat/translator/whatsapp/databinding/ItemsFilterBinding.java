/*
 * Binds the items_filter layout: an app image, a SwitchCompat and two TextViews inside a
 * ConstraintLayout root, which is also exposed as itemFilter. bind resolves imgApp, switchApp,
 * tvPackage and tvTitle in that order and reports the first absent id by its resource name.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ItemsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgApp;

  /**
   * Same object as rootView: two names for one view.
   */
  @NonNull
  public final ConstraintLayout itemFilter;

  @NonNull
  public final SwitchCompat switchApp;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvTitle;

  private ItemsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgApp, @NonNull ConstraintLayout itemFilter,
      @NonNull SwitchCompat switchApp, @NonNull TextView tvPackage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgApp = imgApp;
    this.itemFilter = itemFilter;
    this.switchApp = switchApp;
    this.tvPackage = tvPackage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsFilterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early, keeping the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgApp;
      AppCompatImageView imgApp = ViewBindings.findChildViewById(rootView, id);
      if (imgApp == null) {
        break missingId;
      }

      // The cast comes after the imgApp check, so a missing imgApp is reported as a missing id
      // even if the root is also the wrong type. Otherwise, a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout itemFilter = (ConstraintLayout) rootView;

      id = R.id.switchApp;
      // The view under this id must be a SwitchCompat or a subclass. A plain android.widget.Switch
      // is a different class and fails this typed assignment with ClassCastException.
      SwitchCompat switchApp = ViewBindings.findChildViewById(rootView, id);
      if (switchApp == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemsFilterBinding((ConstraintLayout) rootView, imgApp, itemFilter, switchApp,
          tvPackage, tvTitle);
    }
    // Example: with imgApp and switchApp present but tvPackage absent, id is R.id.tvPackage here
    // and the message ends in id/tvPackage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
