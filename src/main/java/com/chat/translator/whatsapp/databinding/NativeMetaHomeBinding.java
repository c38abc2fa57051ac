/*
 * Wraps a native_meta_home layout whose LinearLayout root serves both as getRoot's result and as
 * adUnit. bind performs no child lookups, so it accepts any LinearLayout, and a root of another
 * type fails the cast with ClassCastException.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chat.translator.whatsapp.R;

public final class NativeMetaHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adUnit;

  private NativeMetaHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adUnit) {
    this.rootView = rootView;
    this.adUnit = adUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMetaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMetaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root the parent's layout params.
    // Only the addView below attaches it, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.native_meta_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMetaHomeBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and the constructor would then store null in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout adUnit = (LinearLayout) rootView;

    return new NativeMetaHomeBinding((LinearLayout) rootView, adUnit);
  }
}
