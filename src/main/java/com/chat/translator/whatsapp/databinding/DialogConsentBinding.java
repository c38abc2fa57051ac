/*
 * Binds the dialog_consent layout, a ConstraintLayout root holding a MaterialCheckBox and five
 * TextViews, to typed final fields. inflate inflates the layout and hands the root to bind. bind
 * looks up each child by id in field order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it builds the binding through the private constructor.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class DialogConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbConsent;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDeny;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after all six lookups returned non-null views.
   */
  private DialogConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbConsent, @NonNull TextView tvAccess, @NonNull TextView tvAllow,
      @NonNull TextView tvBody, @NonNull TextView tvDeny, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbConsent = cbConsent;
    this.tvAccess = tvAccess;
    this.tvAllow = tvAllow;
    this.tvBody = tvBody;
    this.tvDeny = tvDeny;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout params are not resolved against a container and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The root is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to the failing id, skipping the remaining
    // checks and the constructor. For example, a missing tvBody leaves id at R.id.tvBody, and
    // tvDeny and tvTitle go unchecked.
    missingId: {
      id = R.id.cbConsent;
      MaterialCheckBox cbConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDeny;
      TextView tvDeny = ViewBindings.findChildViewById(rootView, id);
      if (tvDeny == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new DialogConsentBinding((ConstraintLayout) rootView, cbConsent, tvAccess, tvAllow,
          tvBody, tvDeny, tvTitle);
    }
    // Converts the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
