/*
 * Binds the layout_overlay_premium layout: a close image and three AppCompatTextViews under a
 * ConstraintLayout root, which is exposed again as parentPremium. Inflation routes through bind.
 * bind checks btClose, tvDec, tvGoToPremium and tvTitle in that order and stops at the first
 * absent id.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class LayoutOverlayPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btClose;

  /**
   * Same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout parentPremium;

  @NonNull
  public final AppCompatTextView tvDec;

  @NonNull
  public final AppCompatTextView tvGoToPremium;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutOverlayPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btClose, @NonNull ConstraintLayout parentPremium,
      @NonNull AppCompatTextView tvDec, @NonNull AppCompatTextView tvGoToPremium,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.parentPremium = parentPremium;
    this.tvDec = tvDec;
    this.tvGoToPremium = tvGoToPremium;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverlayPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverlayPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes layout parameters. Attaching happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_overlay_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverlayPremiumBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early, keeping the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btClose;
      AppCompatImageView btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      // Cast after btClose is found, so a missing btClose reports its id first. Otherwise, a root
      // of another type throws ClassCastException here before tvDec is looked up.
      ConstraintLayout parentPremium = (ConstraintLayout) rootView;

      id = R.id.tvDec;
      AppCompatTextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tvGoToPremium;
      AppCompatTextView tvGoToPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPremium == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutOverlayPremiumBinding((ConstraintLayout) rootView, btClose, parentPremium,
          tvDec, tvGoToPremium, tvTitle);
    }
    // Example: if tvDec is found but tvGoToPremium is not, tvTitle is never looked up and the
    // message names id/tvGoToPremium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
