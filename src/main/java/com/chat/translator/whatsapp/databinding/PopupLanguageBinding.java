/*
 * Wraps a popup_language layout, giving typed access to its LinearLayout root, a card view and a
 * RecyclerView found beneath it. inflate creates the layout and delegates to bind. bind returns an
 * instance only after both children are found; otherwise it throws with the missing ID.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;
import com.google.android.material.card.MaterialCardView;

public final class PopupLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final RecyclerView recyclerEmoji;

  private PopupLanguageBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull LinearLayout llEmoji, @NonNull RecyclerView recyclerEmoji) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.llEmoji = llEmoji;
    this.recyclerEmoji = recyclerEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break jumps past the constructor call to the throw, with id naming the lookup that just
    // failed.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // llEmoji is the root itself, so the LinearLayout cast also decides whether bind can
      // succeed: another root type throws ClassCastException, after cardView has been found.
      LinearLayout llEmoji = (LinearLayout) rootView;

      id = R.id.recyclerEmoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      return new PopupLanguageBinding((LinearLayout) rootView, cardView, llEmoji, recyclerEmoji);
    }
    // If cardView is present but recyclerEmoji is not, id is R.id.recyclerEmoji and its
    // package:id/recyclerEmoji name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
