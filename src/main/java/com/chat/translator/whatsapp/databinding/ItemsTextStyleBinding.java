/*
 * Binds the items_text_style layout, a CardView root holding one TextView named tvDemo, and
 * exposes the root a second time as itemTextStyle. The single id lookup decides between returning
 * a binding and throwing NullPointerException with that id's resource name.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ItemsTextStyleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView itemTextStyle;

  @NonNull
  public final TextView tvDemo;

  private ItemsTextStyleBinding(@NonNull CardView rootView, @NonNull CardView itemTextStyle,
      @NonNull TextView tvDemo) {
    this.rootView = rootView;
    this.itemTextStyle = itemTextStyle;
    this.tvDemo = tvDemo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView. The inflate
    // call itself accepts a null parent.
    View root = inflater.inflate(R.layout.items_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CardView before the lookup, so a wrong root type fails with
   * ClassCastException before tvDemo is checked. itemTextStyle and the stored root are then the
   * same object.
   */
  @NonNull
  public static ItemsTextStyleBinding bind(@NonNull View rootView) {
    // The lookup leaves the block early, keeping the id of the missing view.
    CardView itemTextStyle = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.tvDemo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      return new ItemsTextStyleBinding((CardView) rootView, itemTextStyle, tvDemo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
