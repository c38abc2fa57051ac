/*
 * Binds the fab_overlay layout, a ConstraintLayout root with one ImageView child, btnFab. inflate
 * builds the view tree and passes it to bind. bind looks up btnFab and throws a
 * NullPointerException naming its id if it is absent. It stores the root twice, as rootView and as
 * linearLayout.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class FabOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFab;

  /**
   * Despite its name, this holds a ConstraintLayout: the root itself, set by casting in bind.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  private FabOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnFab,
      @NonNull ConstraintLayout linearLayout) {
    this.rootView = rootView;
    this.btnFab = btnFab;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; the root joins it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fab_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup; if btnFab is missing, id still holds R.id.btnFab for the message below.
      id = R.id.btnFab;
      ImageView btnFab = ViewBindings.findChildViewById(rootView, id);
      if (btnFab == null) {
        break missingId;
      }

      // No lookup here; the root is cast, so linearLayout and getRoot() return the same object,
      // and a root of another type throws ClassCastException.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      return new FabOverlayBinding((ConstraintLayout) rootView, btnFab, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
