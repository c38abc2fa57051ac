/*
 * Binds the item_lang layout, whose root is a ConstraintLayout holding a constraint Group, three
 * TextViews and two AppCompatTextViews. Instances come only from bind, either called directly or
 * reached through inflate, and bind either fills all six child fields or throws.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ItemLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, looked up like any other child and just as required. Because it is
   * checked first, its id is the one reported when the layout lacks it.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView tt;

  @NonNull
  public final AppCompatTextView tvLang;

  @NonNull
  public final AppCompatTextView tvLang1;

  private ItemLangBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull TextView textView20, @NonNull TextView textView22, @NonNull TextView tt,
      @NonNull AppCompatTextView tvLang, @NonNull AppCompatTextView tvLang1) {
    this.rootView = rootView;
    this.group = group;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.tt = tt;
    this.tvLang = tvLang;
    this.tvLang1 = tvLang1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here. The addView below does the actual attaching
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLangBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early, keeping the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tv_lang;
      AppCompatTextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_lang1;
      AppCompatTextView tvLang1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLang1 == null) {
        break missingId;
      }

      // All six lookups succeeded. The root cast still throws ClassCastException if item_lang's
      // root is not a ConstraintLayout.
      return new ItemLangBinding((ConstraintLayout) rootView, group, textView20, textView22, tt,
          tvLang, tvLang1);
    }
    // Example: a layout with group and textView20 but no textView22 exits at the third check, so
    // the message ends with id/textView22 whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
