/*
 * Binds the views of the main_screen layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up all thirty-four required children in a fixed order and calls the private constructor
 * only after every lookup has succeeded, so a partly filled object is never returned. Two children
 * are included layouts and are stored as their own binding objects rather than as raw views.
 * Instances never change after construction, and getRoot returns the ConstraintLayout the tree was
 * bound from.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds one final reference per required view, and each public field is non-null once bind has
 * returned, so callers need no null checks on them.
 */
public final class MainScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type, which bind
   * establishes by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final RelativeLayout bottomSheet1;

  @NonNull
  public final TextView btnPermission;

  @NonNull
  public final MaterialCardView cBase;

  @NonNull
  public final ConstraintLayout dialogAnnouncement;

  @NonNull
  public final ImageButton download;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView imgAccessibilityState;

  @NonNull
  public final AppCompatImageView imgHelp;

  @NonNull
  public final ImageFilterView imgPower;

  @NonNull
  public final AppCompatImageView imgRemoveAds;

  @NonNull
  public final AppCompatImageView imgsettings;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llTarget;

  /**
   * Holds a binding object made by DialogLayoutExitBinding.bind from the view with id
   * lytExitDialog, not that view itself, so its children are reached through this object's fields.
   */
  @NonNull
  public final DialogLayoutExitBinding lytExitDialog;

  @NonNull
  public final MotionLayout motionBase;

  /**
   * Like lytExitDialog, this is a nested binding built by ViewAdClosingBinding.bind from the view
   * found under the id showAdTextLyt.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbarFilter;

  @NonNull
  public final TextView tvAccessibility;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvFancy;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvHelp2Title;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceTitle;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetTitle;

  @NonNull
  public final TextView txtToolbar;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View view;

  /**
   * Private, so the only way to get an instance is through bind and its checks. Many parameters
   * share the TextView type, so swapping two of them here or in the call in bind would still
   * compile but wire the wrong views to the fields; keep both argument lists in the same order.
   */
  private MainScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull RelativeLayout bottomSheet1,
      @NonNull TextView btnPermission, @NonNull MaterialCardView cBase,
      @NonNull ConstraintLayout dialogAnnouncement, @NonNull ImageButton download,
      @NonNull FrameLayout flTop, @NonNull FrameLayout frameNative, @NonNull ImageView imageView,
      @NonNull AppCompatImageView imgAccessibilityState, @NonNull AppCompatImageView imgHelp,
      @NonNull ImageFilterView imgPower, @NonNull AppCompatImageView imgRemoveAds,
      @NonNull AppCompatImageView imgsettings, @NonNull LinearLayout llSource,
      @NonNull LinearLayout llTarget, @NonNull DialogLayoutExitBinding lytExitDialog,
      @NonNull MotionLayout motionBase, @NonNull ViewAdClosingBinding showAdTextLyt,
      @NonNull TextView textView3, @NonNull Toolbar toolbarFilter,
      @NonNull TextView tvAccessibility, @NonNull TextView tvEmoji, @NonNull TextView tvFancy,
      @NonNull TextView tvFilter, @NonNull TextView tvHelp2Title, @NonNull TextView tvLoading,
      @NonNull TextView tvScreen, @NonNull TextView tvSource, @NonNull TextView tvSourceTitle,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetTitle, @NonNull TextView txtToolbar,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.bottomSheet1 = bottomSheet1;
    this.btnPermission = btnPermission;
    this.cBase = cBase;
    this.dialogAnnouncement = dialogAnnouncement;
    this.download = download;
    this.flTop = flTop;
    this.frameNative = frameNative;
    this.imageView = imageView;
    this.imgAccessibilityState = imgAccessibilityState;
    this.imgHelp = imgHelp;
    this.imgPower = imgPower;
    this.imgRemoveAds = imgRemoveAds;
    this.imgsettings = imgsettings;
    this.llSource = llSource;
    this.llTarget = llTarget;
    this.lytExitDialog = lytExitDialog;
    this.motionBase = motionBase;
    this.showAdTextLyt = showAdTextLyt;
    this.textView3 = textView3;
    this.toolbarFilter = toolbarFilter;
    this.tvAccessibility = tvAccessibility;
    this.tvEmoji = tvEmoji;
    this.tvFancy = tvFancy;
    this.tvFilter = tvFilter;
    this.tvHelp2Title = tvHelp2Title;
    this.tvLoading = tvLoading;
    this.tvScreen = tvScreen;
    this.tvSource = tvSource;
    this.tvSourceTitle = tvSourceTitle;
    this.tvTarget = tvTarget;
    this.tvTargetTitle = tvTargetTitle;
    this.txtToolbar = txtToolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; it is whatever view bind was given, cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the root's
    // layout_ attributes are dropped and the tree is left unattached; the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params suited to
    // the parent's type, but leaves the actual attaching to the step below.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    // If attachToParent is true, parent must not be null, or addView fails with a
    // NullPointerException before any view lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view throws from bind after the tree has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the top of a main_screen tree and must be a ConstraintLayout. If several ids
   * are missing, only the first one checked is reported: with both imgHelp and tvLoading absent,
   * imgHelp is checked earlier and is the one named in the exception.
   */
  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The success path returns from inside this labeled block, so the code after it runs only
    // after a break, with id still holding the id that failed.
    missingId: {
      id = R.id.bottomSheet;
      // ViewBindings.findChildViewById searches the views beneath rootView, so each id here must
      // belong to a descendant of the root.
      RelativeLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheet1;
      RelativeLayout bottomSheet1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet1 == null) {
        break missingId;
      }

      id = R.id.btnPermission;
      TextView btnPermission = ViewBindings.findChildViewById(rootView, id);
      if (btnPermission == null) {
        break missingId;
      }

      id = R.id.c_base;
      MaterialCardView cBase = ViewBindings.findChildViewById(rootView, id);
      if (cBase == null) {
        break missingId;
      }

      id = R.id.dialog_announcement;
      ConstraintLayout dialogAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (dialogAnnouncement == null) {
        break missingId;
      }

      id = R.id.download;
      ImageButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imgAccessibilityState;
      AppCompatImageView imgAccessibilityState = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessibilityState == null) {
        break missingId;
      }

      id = R.id.imgHelp;
      AppCompatImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgHelp == null) {
        break missingId;
      }

      id = R.id.imgPower;
      ImageFilterView imgPower = ViewBindings.findChildViewById(rootView, id);
      if (imgPower == null) {
        break missingId;
      }

      id = R.id.imgRemoveAds;
      AppCompatImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAds == null) {
        break missingId;
      }

      id = R.id.imgsettings;
      AppCompatImageView imgsettings = ViewBindings.findChildViewById(rootView, id);
      if (imgsettings == null) {
        break missingId;
      }

      id = R.id.llSource;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.llTarget;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      id = R.id.lytExitDialog;
      // Looked up as a plain View because only the binding wrapped around it is kept in the field.
      View lytExitDialog = ViewBindings.findChildViewById(rootView, id);
      if (lytExitDialog == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups,
      // and works only on that included subtree.
      DialogLayoutExitBinding binding_lytExitDialog = DialogLayoutExitBinding.bind(lytExitDialog);

      id = R.id.motion_base;
      MotionLayout motionBase = ViewBindings.findChildViewById(rootView, id);
      if (motionBase == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // Same pattern as lytExitDialog: the raw view is wrapped in its own binding and only that
      // wrapper is passed on.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbarFilter;
      Toolbar toolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilter == null) {
        break missingId;
      }

      id = R.id.tvAccessibility;
      TextView tvAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibility == null) {
        break missingId;
      }

      id = R.id.tvEmoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tvFancy;
      TextView tvFancy = ViewBindings.findChildViewById(rootView, id);
      if (tvFancy == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvHelp2Title;
      TextView tvHelp2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp2Title == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSourceTitle;
      TextView tvSourceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceTitle == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tvTargetTitle;
      TextView tvTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTitle == null) {
        break missingId;
      }

      id = R.id.txt_toolbar;
      TextView txtToolbar = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbar == null) {
        break missingId;
      }

      // The last of the thirty-four lookups; reaching the return below means every required view
      // was found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a tree with every
      // id but a different root type fails with a ClassCastException here, not with the
      // missing-view message.
      return new MainScreenBinding((ConstraintLayout) rootView, bottomSheet, bottomSheet1,
          btnPermission, cBase, dialogAnnouncement, download, flTop, frameNative, imageView,
          imgAccessibilityState, imgHelp, imgPower, imgRemoveAds, imgsettings, llSource, llTarget,
          binding_lytExitDialog, motionBase, binding_showAdTextLyt, textView3, toolbarFilter,
          tvAccessibility, tvEmoji, tvFancy, tvFilter, tvHelp2Title, tvLoading, tvScreen, tvSource,
          tvSourceTitle, tvTarget, tvTargetTitle, txtToolbar, view);
    }
    // getResourceName turns the numeric id into the package:type/name form, so the message names
    // the view readably instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so any code that recovers from a
    // layout mismatch has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
