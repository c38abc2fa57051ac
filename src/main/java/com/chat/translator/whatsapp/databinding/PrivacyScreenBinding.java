/*
 * Wraps a privacy_screen layout: a ConstraintLayout root, six directly looked-up children, and one
 * child that is itself wrapped in a ViewAdClosingBinding. inflate delegates to bind, which checks
 * each child in field order and throws on the first one absent. The nested binding is built inside
 * bind as soon as its view is found, so a returned PrivacyScreenBinding always carries a ready
 * ViewAdClosingBinding rather than a raw view.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.chat.translator.whatsapp.R;

public final class PrivacyScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final ConstraintLayout lytLetsStart;

  /**
   * Holds a nested binding for the showAdTextLyt child, not the view itself. The child's views are
   * reached through this object.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final TextView txtAssets;

  @NonNull
  public final TextView txtLetsStart;

  private PrivacyScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView appIcon,
      @NonNull FrameLayout frameNative, @NonNull ConstraintLayout lytLetsStart,
      @NonNull ViewAdClosingBinding showAdTextLyt, @NonNull TextView txtAssets,
      @NonNull TextView txtLetsStart) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appIcon = appIcon;
    this.frameNative = frameNative;
    this.lytLetsStart = lytLetsStart;
    this.showAdTextLyt = showAdTextLyt;
    this.txtAssets = txtAssets;
    this.txtLetsStart = txtLetsStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent resolves the root's layout params; attaching happens only in the addView
    // below, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break leaves this block for the throw below, with id set to the child that was not
    // found.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.lyt_lets_start;
      ConstraintLayout lytLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (lytLetsStart == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      // Fetched as a plain View, because only its presence is checked here; its typed wrapping is
      // done by ViewAdClosingBinding.bind next.
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // Runs only after the null check above, so bind is never handed a null view. Whatever it
      // returns is what the constructor stores as showAdTextLyt.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.txt_assets;
      TextView txtAssets = ViewBindings.findChildViewById(rootView, id);
      if (txtAssets == null) {
        break missingId;
      }

      id = R.id.txt_lets_start;
      TextView txtLetsStart = ViewBindings.findChildViewById(rootView, id);
      if (txtLetsStart == null) {
        break missingId;
      }

      return new PrivacyScreenBinding((ConstraintLayout) rootView, animationView, appIcon,
          frameNative, lytLetsStart, binding_showAdTextLyt, txtAssets, txtLetsStart);
    }
    // For example, a layout lacking txt_lets_start passes every earlier step, including the nested
    // bind, and then reports a name ending in id/txt_lets_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
