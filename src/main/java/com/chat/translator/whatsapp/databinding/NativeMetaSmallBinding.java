/*
 * Wraps a native_meta_small layout, handing out its LinearLayout root both through getRoot and as
 * adUnit. No child views are looked up, so bind succeeds for any LinearLayout root and throws
 * ClassCastException for any other type.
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

public final class NativeMetaSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adUnit;

  private NativeMetaSmallBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adUnit) {
    this.rootView = rootView;
    this.adUnit = adUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeMetaSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeMetaSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens solely through
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.native_meta_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeMetaSmallBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast unchanged and produce a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout adUnit = (LinearLayout) rootView;

    return new NativeMetaSmallBinding((LinearLayout) rootView, adUnit);
  }
}
