/*
 * Binds dialog_layout_exit to typed fields: three TextViews, a FrameLayout, a Guideline named
 * view3, and the ConstraintLayout root. The root is exposed both through getRoot() and as
 * rootLytExitDialog. inflate builds the view tree and calls bind. bind looks up the children by id
 * in order and throws a NullPointerException naming the first one absent; otherwise it calls the
 * private constructor.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class DialogLayoutExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDismissDialog;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final FrameLayout frameNativeDialog;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for it, so
   * this field and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout rootLytExitDialog;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Guideline view3;

  /**
   * Reached only from bind once every lookup has succeeded.
   */
  private DialogLayoutExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDismissDialog, @NonNull TextView btnExit,
      @NonNull FrameLayout frameNativeDialog, @NonNull ConstraintLayout rootLytExitDialog,
      @NonNull TextView tvLoading, @NonNull TextView tvTitle, @NonNull Guideline view3) {
    this.rootView = rootView;
    this.btnDismissDialog = btnDismissDialog;
    this.btnExit = btnExit;
    this.frameNativeDialog = frameNativeDialog;
    this.rootLytExitDialog = rootLytExitDialog;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root to the parent happens only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_layout_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutExitBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming the failed view. For example, if frameNativeDialog
    // is missing, id ends as R.id.frameNativeDialog, and tvLoading, tvTitle and view3 are not
    // checked.
    missingId: {
      id = R.id.btnDismissDialog;
      TextView btnDismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDismissDialog == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.frameNativeDialog;
      FrameLayout frameNativeDialog = ViewBindings.findChildViewById(rootView, id);
      if (frameNativeDialog == null) {
        break missingId;
      }

      // No lookup and no null check here: the root passed to bind is used directly, so id keeps
      // the last looked-up value.
      ConstraintLayout rootLytExitDialog = (ConstraintLayout) rootView;

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view3;
      // The result is assigned to a Guideline, so a child with id view3 of another view class
      // throws ClassCastException here instead of breaking out.
      Guideline view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new DialogLayoutExitBinding((ConstraintLayout) rootView, btnDismissDialog, btnExit,
          frameNativeDialog, rootLytExitDialog, tvLoading, tvTitle, view3);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
