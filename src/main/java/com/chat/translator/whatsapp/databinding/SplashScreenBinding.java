/*
 * Wraps a splash_screen layout, giving typed access to its ConstraintLayout root and seven
 * children found beneath it. The inflate overloads inflate the layout and pass the root to bind.
 * Unlike some sibling bindings, none of the fields here is the root itself, so each public field
 * comes from a findChildViewById search. bind either fills every field or throws, naming the first
 * child that is missing.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgSplash;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvSplash1;

  @NonNull
  public final TextView tvSplash2;

  @NonNull
  public final TextView txtContainAd;

  private SplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgSplash, @NonNull ProgressBar pb, @NonNull TextView textView,
      @NonNull TextView tvPercentage, @NonNull TextView tvSplash1, @NonNull TextView tvSplash2,
      @NonNull TextView txtContainAd) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.pb = pb;
    this.textView = textView;
    this.tvPercentage = tvPercentage;
    this.tvSplash1 = tvSplash1;
    this.tvSplash2 = tvSplash2;
    this.txtContainAd = txtContainAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends the root its layout params; the addView below alone does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this block lands on the throw below; id still holds whichever of the seven
    // lookups returned null.
    missingId: {
      id = R.id.imgSplash;
      AppCompatImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvSplash1;
      TextView tvSplash1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash1 == null) {
        break missingId;
      }

      id = R.id.tvSplash2;
      TextView tvSplash2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplash2 == null) {
        break missingId;
      }

      id = R.id.txt_contain_ad;
      TextView txtContainAd = ViewBindings.findChildViewById(rootView, id);
      if (txtContainAd == null) {
        break missingId;
      }

      // The root is cast only here, after all seven children were found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every lookup has passed.
      return new SplashScreenBinding((ConstraintLayout) rootView, imgSplash, pb, textView,
          tvPercentage, tvSplash1, tvSplash2, txtContainAd);
    }
    // If imgSplash and pb are found but textView is not, id is R.id.textView and the message ends
    // with its package:id/textView name; the later four lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
