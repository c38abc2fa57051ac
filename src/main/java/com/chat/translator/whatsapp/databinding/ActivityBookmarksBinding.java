/*
 * Wraps the bookmarks screen layout and keeps a typed, final reference to each of its required
 * views so callers can skip repeated lookups. Both inflate overloads build the view tree and then
 * pass its root to bind, and bind can also be called directly on a tree that already exists. bind
 * finds the children by id one after another and calls the private constructor only when every
 * lookup has succeeded. If any view is absent, it throws a NullPointerException that names the
 * resource, so a partly filled binding is never returned.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ActivityBookmarksBinding implements ViewBinding {
  /**
   * Root of the tree that every other field was found under; getRoot hands it out typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final RecyclerView recyclerHistory;

  /**
   * Holds a binding for the included layout rather than the plain view, so its inner children are
   * reached through this field.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final Toolbar toolbarHistory;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvNoItems;

  private ActivityBookmarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameNative, @NonNull RecyclerView recyclerHistory,
      @NonNull ViewAdClosingBinding showAdTextLyt, @NonNull Toolbar toolbarHistory,
      @NonNull TextView tvLoading, @NonNull TextView tvNoItems) {
    this.rootView = rootView;
    this.frameNative = frameNative;
    this.recyclerHistory = recyclerHistory;
    this.showAdTextLyt = showAdTextLyt;
    this.toolbarHistory = toolbarHistory;
    this.tvLoading = tvLoading;
    this.tvNoItems = tvNoItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets default layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attaching
    // is left to the addView below. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookmarksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so when several views are missing the error names the
      // earliest one.
      id = R.id.frameNative;
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // The included view is wrapped only after its own lookup succeeds, so bind is never called
      // with null.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.toolbarHistory;
      Toolbar toolbarHistory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistory == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvNoItems;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityBookmarksBinding((ConstraintLayout) rootView, frameNative, recyclerHistory,
          binding_showAdTextLyt, toolbarHistory, tvLoading, tvNoItems);
    }
    // id still holds the lookup that failed. For example, a missing tvNoItems gives a message
    // ending in id/tvNoItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
