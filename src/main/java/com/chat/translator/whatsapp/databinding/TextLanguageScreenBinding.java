/*
 * Wraps a text_language_screen layout: a ConstraintLayout root, six children looked up directly,
 * and the showAdTextLyt child, which is wrapped in its own ViewAdClosingBinding. inflate delegates
 * to bind, which searches for each child in field order and throws on the first one it does not
 * find. The nested binding is created during bind, so callers reach that child's views through the
 * showAdTextLyt field instead of searching for them.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class TextLanguageScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final LinearLayout lytAd;

  @NonNull
  public final RecyclerView rvLangauge;

  /**
   * A nested binding over the showAdTextLyt child rather than the child view itself.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final Toolbar toolbarFilter;

  @NonNull
  public final TextView tvLanguageEmpty;

  @NonNull
  public final TextView tvLoading;

  private TextLanguageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameNative, @NonNull LinearLayout lytAd,
      @NonNull RecyclerView rvLangauge, @NonNull ViewAdClosingBinding showAdTextLyt,
      @NonNull Toolbar toolbarFilter, @NonNull TextView tvLanguageEmpty,
      @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.frameNative = frameNative;
    this.lytAd = lytAd;
    this.rvLangauge = rvLangauge;
    this.showAdTextLyt = showAdTextLyt;
    this.toolbarFilter = toolbarFilter;
    this.tvLanguageEmpty = tvLanguageEmpty;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLanguageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLanguageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the addView below performs the attaching, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.text_language_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLanguageScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks to the throw after this block, and id is left on the identifier
    // that returned null.
    missingId: {
      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.lyt_ad;
      LinearLayout lytAd = ViewBindings.findChildViewById(rootView, id);
      if (lytAd == null) {
        break missingId;
      }

      id = R.id.rvLangauge;
      RecyclerView rvLangauge = ViewBindings.findChildViewById(rootView, id);
      if (rvLangauge == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      // Looked up as a plain View so its absence is caught here under its own ID before any nested
      // binding is attempted.
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // Reached only when the view exists, so the nested bind always receives a non-null view; its
      // result, not the view, goes to the constructor.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.toolbarFilter;
      Toolbar toolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFilter == null) {
        break missingId;
      }

      id = R.id.tvLanguageEmpty;
      TextView tvLanguageEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageEmpty == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root cast happens only at this point, after all lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new TextLanguageScreenBinding((ConstraintLayout) rootView, frameNative, lytAd,
          rvLangauge, binding_showAdTextLyt, toolbarFilter, tvLanguageEmpty, tvLoading);
    }
    // For example, with toolbarFilter absent, id is R.id.toolbarFilter, the lookups for
    // tvLanguageEmpty and tvLoading are skipped, and the message names the
    // package:id/toolbarFilter resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
