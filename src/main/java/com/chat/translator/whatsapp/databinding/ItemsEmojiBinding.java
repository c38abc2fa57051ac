/*
 * Wraps the items_emoji layout, whose root is itself the only bound view: one TextView exposed
 * both as the root and as tvDemo. bind does no id lookup, so no missing-view exception can arise.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chat.translator.whatsapp.R;

public final class ItemsEmojiBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDemo;

  private ItemsEmojiBinding(@NonNull TextView rootView, @NonNull TextView tvDemo) {
    this.rootView = rootView;
    this.tvDemo = tvDemo;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsEmojiBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, since casting null
    // succeeds in Java. Here it fails at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvDemo and rootView are the same TextView object. A root of any other type throws
    // ClassCastException here.
    TextView tvDemo = (TextView) rootView;

    return new ItemsEmojiBinding((TextView) rootView, tvDemo);
  }
}
