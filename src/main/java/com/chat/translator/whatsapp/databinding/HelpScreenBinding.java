/*
 * Binds the help_screen layout to typed fields: a toolbar and its title text, three demo texts,
 * three AppCompatImageView items, a loading text, a FrameLayout and a LinearLayout. The inflate
 * methods build the view tree and pass its root to bind. bind resolves each child by id in field
 * order and stops at the first one missing. The root serves twice, as rootView and as the public
 * parent field, so callers can reach it by either name.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class HelpScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final LinearLayout lytAd;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDemo1;

  @NonNull
  public final TextView tvDemo2;

  @NonNull
  public final TextView tvDemo3;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final AppCompatImageView videoView1;

  @NonNull
  public final AppCompatImageView videoView2;

  @NonNull
  public final AppCompatImageView videoView3;

  /**
   * Only bind calls this, and only after every lookup has returned a view.
   */
  private HelpScreenBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameNative,
      @NonNull LinearLayout lytAd, @NonNull ConstraintLayout parent, @NonNull Toolbar toolbar,
      @NonNull TextView tvDemo1, @NonNull TextView tvDemo2, @NonNull TextView tvDemo3,
      @NonNull TextView tvLoading, @NonNull TextView tvToolbar,
      @NonNull AppCompatImageView videoView1, @NonNull AppCompatImageView videoView2,
      @NonNull AppCompatImageView videoView3) {
    this.rootView = rootView;
    this.frameNative = frameNative;
    this.lytAd = lytAd;
    this.parent = parent;
    this.toolbar = toolbar;
    this.tvDemo1 = tvDemo1;
    this.tvDemo2 = tvDemo2;
    this.tvDemo3 = tvDemo3;
    this.tvLoading = tvLoading;
    this.tvToolbar = tvToolbar;
    this.videoView1 = videoView1;
    this.videoView2 = videoView2;
    this.videoView3 = videoView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout parameters while
    // leaving the attach to addView below, which throws NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.help_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreenBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early, keeping the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.lyt_ad;
      LinearLayout lytAd = ViewBindings.findChildViewById(rootView, id);
      if (lytAd == null) {
        break missingId;
      }

      // The root is cast here, before the later lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when toolbar or later views are also missing.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      // The lookup returns the view typed as this variable, so a view under this id that is not an
      // android.widget.Toolbar or a subclass throws ClassCastException here instead of taking the
      // missing-id path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDemo1;
      TextView tvDemo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo1 == null) {
        break missingId;
      }

      id = R.id.tvDemo2;
      TextView tvDemo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo2 == null) {
        break missingId;
      }

      id = R.id.tvDemo3;
      TextView tvDemo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo3 == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvToolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.videoView1;
      AppCompatImageView videoView1 = ViewBindings.findChildViewById(rootView, id);
      if (videoView1 == null) {
        break missingId;
      }

      id = R.id.videoView2;
      AppCompatImageView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      id = R.id.videoView3;
      AppCompatImageView videoView3 = ViewBindings.findChildViewById(rootView, id);
      if (videoView3 == null) {
        break missingId;
      }

      return new HelpScreenBinding((ConstraintLayout) rootView, frameNative, lytAd, parent, toolbar,
          tvDemo1, tvDemo2, tvDemo3, tvLoading, tvToolbar, videoView1, videoView2, videoView3);
    }
    // Reached only through a break, with id still holding the last id tried. Example: if tvDemo1
    // through tvDemo3 were found but tvLoading was not, the message names id/tvLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
