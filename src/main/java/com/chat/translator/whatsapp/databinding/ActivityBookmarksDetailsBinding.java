/*
 * Wraps the bookmark details layout and keeps final, typed references to sixteen of its views plus
 * the root. A caller first gets an instance from inflate, which inflates the layout and hands its
 * root to bind, or calls bind directly on an existing tree. bind fills the fields in a fixed order
 * by looking up each id below the root. It stops at the first id with no matching view and throws
 * a NullPointerException with that resource name, so an instance exists only when every view was
 * found. The included ad-closing layout is the one view that is returned as a nested binding
 * rather than a raw view.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ActivityBookmarksDetailsBinding implements ViewBinding {
  /**
   * The RelativeLayout that all the lookups search under, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Two separate FrameLayout containers, adBanner and frameNative below, are both required;
   * neither stands in for the other.
   */
  @NonNull
  public final FrameLayout adBanner;

  @NonNull
  public final CardView cvTranslatorSource;

  @NonNull
  public final CardView cvTranslatorTarget;

  /**
   * Typed as a plain TextView, so callers get only TextView methods here even though the name
   * starts with et.
   */
  @NonNull
  public final TextView etTranslatorText;

  @NonNull
  public final FrameLayout frameNative;

  /**
   * Three image views for the target card; bind fills them in the order copy, saved, share.
   */
  @NonNull
  public final AppCompatImageView imgTextCopytarget;

  @NonNull
  public final AppCompatImageView imgTextSavedtarget;

  @NonNull
  public final AppCompatImageView imgTextSharetarget;

  /**
   * Three RelativeLayout children, separate from the RelativeLayout root, which is kept only in
   * rootView.
   */
  @NonNull
  public final RelativeLayout layoutTranslatorWhole;

  @NonNull
  public final RelativeLayout rlTextProgress;

  @NonNull
  public final RelativeLayout rlTranslatorTarget;

  /**
   * A nested binding, so this screen's code reaches the included layout's views through this one
   * field.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final ScrollView svTranslator;

  @NonNull
  public final Toolbar toolbarDetails;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTranslatorTargettxt;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been
   * checked.
   */
  private ActivityBookmarksDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adBanner, @NonNull CardView cvTranslatorSource,
      @NonNull CardView cvTranslatorTarget, @NonNull TextView etTranslatorText,
      @NonNull FrameLayout frameNative, @NonNull AppCompatImageView imgTextCopytarget,
      @NonNull AppCompatImageView imgTextSavedtarget, @NonNull AppCompatImageView imgTextSharetarget,
      @NonNull RelativeLayout layoutTranslatorWhole, @NonNull RelativeLayout rlTextProgress,
      @NonNull RelativeLayout rlTranslatorTarget, @NonNull ViewAdClosingBinding showAdTextLyt,
      @NonNull ScrollView svTranslator, @NonNull Toolbar toolbarDetails, @NonNull TextView tvLoading,
      @NonNull TextView tvTranslatorTargettxt) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.cvTranslatorSource = cvTranslatorSource;
    this.cvTranslatorTarget = cvTranslatorTarget;
    this.etTranslatorText = etTranslatorText;
    this.frameNative = frameNative;
    this.imgTextCopytarget = imgTextCopytarget;
    this.imgTextSavedtarget = imgTextSavedtarget;
    this.imgTextSharetarget = imgTextSharetarget;
    this.layoutTranslatorWhole = layoutTranslatorWhole;
    this.rlTextProgress = rlTextProgress;
    this.rlTranslatorTarget = rlTranslatorTarget;
    this.showAdTextLyt = showAdTextLyt;
    this.svTranslator = svTranslator;
    this.toolbarDetails = toolbarDetails;
    this.tvLoading = tvLoading;
    this.tvTranslatorTargettxt = tvTranslatorTargettxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent and no attach, so the root is returned detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only shapes the layout params,
    // and the root is added manually below when requested.
    View root = inflater.inflate(R.layout.activity_bookmarks_details, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so they fail the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every break below leaves the block with id set to the view that failed; reaching the return
    // means all seventeen lookups succeeded.
    missingId: {
      // The ids are looked up in field order. If, say, both cv_translator_target and
      // toolbarDetails are missing, the message names only cv_translator_target.
      id = R.id.adBanner;
      FrameLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.cv_translator_source;
      CardView cvTranslatorSource = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslatorSource == null) {
        break missingId;
      }

      id = R.id.cv_translator_target;
      CardView cvTranslatorTarget = ViewBindings.findChildViewById(rootView, id);
      if (cvTranslatorTarget == null) {
        break missingId;
      }

      // The view is cast to the declared type on return; if the layout puts a view of another type
      // under this id, a ClassCastException comes from this assignment instead of the missing-view
      // error.
      id = R.id.et_translator_text;
      TextView etTranslatorText = ViewBindings.findChildViewById(rootView, id);
      if (etTranslatorText == null) {
        break missingId;
      }

      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.img_text_copytarget;
      AppCompatImageView imgTextCopytarget = ViewBindings.findChildViewById(rootView, id);
      if (imgTextCopytarget == null) {
        break missingId;
      }

      id = R.id.img_text_savedtarget;
      AppCompatImageView imgTextSavedtarget = ViewBindings.findChildViewById(rootView, id);
      if (imgTextSavedtarget == null) {
        break missingId;
      }

      id = R.id.img_text_sharetarget;
      AppCompatImageView imgTextSharetarget = ViewBindings.findChildViewById(rootView, id);
      if (imgTextSharetarget == null) {
        break missingId;
      }

      id = R.id.layout_translator_whole;
      RelativeLayout layoutTranslatorWhole = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslatorWhole == null) {
        break missingId;
      }

      id = R.id.rl_text_progress;
      RelativeLayout rlTextProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlTextProgress == null) {
        break missingId;
      }

      id = R.id.rl_translator_target;
      RelativeLayout rlTranslatorTarget = ViewBindings.findChildViewById(rootView, id);
      if (rlTranslatorTarget == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // Wraps the included view at once, so any failure inside the nested bind surfaces before the
      // remaining lookups run.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.sv_translator;
      ScrollView svTranslator = ViewBindings.findChildViewById(rootView, id);
      if (svTranslator == null) {
        break missingId;
      }

      id = R.id.toolbarDetails;
      Toolbar toolbarDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetails == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_translator_targettxt;
      TextView tvTranslatorTargettxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslatorTargettxt == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a layout with a different root type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityBookmarksDetailsBinding((RelativeLayout) rootView, adBanner,
          cvTranslatorSource, cvTranslatorTarget, etTranslatorText, frameNative,
          imgTextCopytarget, imgTextSavedtarget, imgTextSharetarget, layoutTranslatorWhole,
          rlTextProgress, rlTranslatorTarget, binding_showAdTextLyt, svTranslator, toolbarDetails,
          tvLoading, tvTranslatorTargettxt);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id not
    // known to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
