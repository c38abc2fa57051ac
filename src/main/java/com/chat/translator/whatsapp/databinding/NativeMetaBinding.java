/*
 * Wraps a native_meta layout whose root must be a LinearLayout, exposing that one view both as
 * getRoot's result and as adUnit. bind looks up no children, so any LinearLayout root passes, and
 * any other root type fails the cast with ClassCastException.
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

public final class NativeMetaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adUnit;

  private NativeMetaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adUnit) {
    this.rootView = rootView;
    this.adUnit = adUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_meta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMetaBinding bind(@NonNull View rootView) {
    // This check is what rejects a null root: casting null succeeds, so without it the binding
    // would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout adUnit = (LinearLayout) rootView;

    return new NativeMetaBinding((LinearLayout) rootView, adUnit);
  }
}
