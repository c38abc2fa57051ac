/*
 * Wraps an overlay_translation layout, holding its ConstraintLayout root and the five child views
 * bind finds beneath it. The inflate overloads inflate the layout and pass the root to bind. bind
 * returns a binding only when every child is present, so all public fields of an instance are
 * non-null. layoutTransOverlay is not a separate child but the root again.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class OverlayTranslationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgGotoApp;

  /**
   * Same object as rootView, taken by casting the root in bind rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutTransOverlay;

  @NonNull
  public final ProgressBar pbMagic;

  @NonNull
  public final RelativeLayout rlTv;

  @NonNull
  public final TextView tvTra;

  private OverlayTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCopy, @NonNull ImageView imgGotoApp,
      @NonNull ConstraintLayout layoutTransOverlay, @NonNull ProgressBar pbMagic,
      @NonNull RelativeLayout rlTv, @NonNull TextView tvTra) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.imgGotoApp = imgGotoApp;
    this.layoutTransOverlay = layoutTransOverlay;
    this.pbMagic = pbMagic;
    this.rlTv = rlTv;
    this.tvTra = tvTra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.overlay_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayTranslationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, leaving in id the
    // identifier that was just searched for.
    missingId: {
      id = R.id.img_copy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.img_goto_app;
      ImageView imgGotoApp = ViewBindings.findChildViewById(rootView, id);
      if (imgGotoApp == null) {
        break missingId;
      }

      // Casting the root sits between lookups but leaves id unchanged, so a missing view is never
      // reported as the root. A non-ConstraintLayout root throws ClassCastException here, after
      // img_copy and img_goto_app have already been checked.
      ConstraintLayout layoutTransOverlay = (ConstraintLayout) rootView;

      id = R.id.pb_magic;
      ProgressBar pbMagic = ViewBindings.findChildViewById(rootView, id);
      if (pbMagic == null) {
        break missingId;
      }

      id = R.id.rl_tv;
      RelativeLayout rlTv = ViewBindings.findChildViewById(rootView, id);
      if (rlTv == null) {
        break missingId;
      }

      id = R.id.tv_tra;
      TextView tvTra = ViewBindings.findChildViewById(rootView, id);
      if (tvTra == null) {
        break missingId;
      }

      return new OverlayTranslationBinding((ConstraintLayout) rootView, imgCopy, imgGotoApp,
          layoutTransOverlay, pbMagic, rlTv, tvTra);
    }
    // For example, if only tv_tra is absent, the four earlier lookups succeed, id ends as
    // R.id.tv_tra, and the message carries its full package:id/tv_tra name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
