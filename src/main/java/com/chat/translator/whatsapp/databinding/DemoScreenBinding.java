/*
 * Binds the demo_screen layout to typed final fields so callers can reach its views without
 * repeated lookups. Both inflate overloads inflate R.layout.demo_screen and then call bind. bind
 * is the only caller of the private constructor, so each instance holds a non-null reference in
 * every field. bind looks up the children in a fixed order and stops at the first absent id,
 * throwing a NullPointerException that names that id. The showAdTextLyt child is wrapped in its
 * own ViewAdClosingBinding rather than stored as a plain view.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

/**
 * Holds one final reference per looked-up child plus the root. The constructor sets them once and
 * nothing reassigns them, so a binding stays tied to the view tree it was built from.
 */
public final class DemoScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnNext1;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final AppCompatImageView demo1;

  @NonNull
  public final AppCompatImageView demo2;

  @NonNull
  public final AppCompatImageView demo3;

  @NonNull
  public final Guideline guideline15H;

  @NonNull
  public final Guideline guideline15h;

  @NonNull
  public final Guideline guideline15hh;

  @NonNull
  public final Guideline guideline50H;

  @NonNull
  public final Guideline guideline50h;

  @NonNull
  public final Guideline guideline50hh;

  @NonNull
  public final ConstraintLayout layDemo1;

  @NonNull
  public final ConstraintLayout layDemo2;

  @NonNull
  public final ConstraintLayout layDemo3;

  /**
   * Unlike the other fields, this is a nested binding built from the child with id showAdTextLyt,
   * so that child's own views are reached through it.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final TextView tvDemo1;

  @NonNull
  public final TextView tvDemo2;

  @NonNull
  public final TextView tvDemo3;

  /**
   * Private so that instances come only from bind, which has already rejected every null lookup
   * before calling here.
   */
  private DemoScreenBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnNext1, @NonNull TextView btnStart, @NonNull AppCompatImageView demo1,
      @NonNull AppCompatImageView demo2, @NonNull AppCompatImageView demo3,
      @NonNull Guideline guideline15H, @NonNull Guideline guideline15h,
      @NonNull Guideline guideline15hh, @NonNull Guideline guideline50H,
      @NonNull Guideline guideline50h, @NonNull Guideline guideline50hh,
      @NonNull ConstraintLayout layDemo1, @NonNull ConstraintLayout layDemo2,
      @NonNull ConstraintLayout layDemo3, @NonNull ViewAdClosingBinding showAdTextLyt,
      @NonNull TextView tvDemo1, @NonNull TextView tvDemo2, @NonNull TextView tvDemo3) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnNext1 = btnNext1;
    this.btnStart = btnStart;
    this.demo1 = demo1;
    this.demo2 = demo2;
    this.demo3 = demo3;
    this.guideline15H = guideline15H;
    this.guideline15h = guideline15h;
    this.guideline15hh = guideline15hh;
    this.guideline50H = guideline50H;
    this.guideline50h = guideline50h;
    this.guideline50hh = guideline50hh;
    this.layDemo1 = layDemo1;
    this.layDemo2 = layDemo2;
    this.layDemo3 = layDemo3;
    this.showAdTextLyt = showAdTextLyt;
    this.tvDemo1 = tvDemo1;
    this.tvDemo2 = tvDemo2;
    this.tvDemo3 = tvDemo3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the inflated root gets no layout params from a parent and
   * the caller must place it somewhere.
   */
  @NonNull
  public static DemoScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater build layout params for the root from
    // parent, while adding the root to parent is left to the next step.
    View root = inflater.inflate(R.layout.demo_screen, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoScreenBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the error code below with id still holding
    // the id that failed. Reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookups run in field order, so only the first missing view is reported. For example, if
      // btnNext is found but btnNext1 is not, id is R.id.btnNext1 at the break and the later ids
      // are never checked.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNext1;
      TextView btnNext1 = ViewBindings.findChildViewById(rootView, id);
      if (btnNext1 == null) {
        break missingId;
      }

      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.demo1;
      AppCompatImageView demo1 = ViewBindings.findChildViewById(rootView, id);
      if (demo1 == null) {
        break missingId;
      }

      id = R.id.demo2;
      AppCompatImageView demo2 = ViewBindings.findChildViewById(rootView, id);
      if (demo2 == null) {
        break missingId;
      }

      id = R.id.demo3;
      AppCompatImageView demo3 = ViewBindings.findChildViewById(rootView, id);
      if (demo3 == null) {
        break missingId;
      }

      id = R.id.guideline15H;
      Guideline guideline15H = ViewBindings.findChildViewById(rootView, id);
      if (guideline15H == null) {
        break missingId;
      }

      id = R.id.guideline15h;
      Guideline guideline15h = ViewBindings.findChildViewById(rootView, id);
      if (guideline15h == null) {
        break missingId;
      }

      id = R.id.guideline15hh;
      Guideline guideline15hh = ViewBindings.findChildViewById(rootView, id);
      if (guideline15hh == null) {
        break missingId;
      }

      id = R.id.guideline50H;
      Guideline guideline50H = ViewBindings.findChildViewById(rootView, id);
      if (guideline50H == null) {
        break missingId;
      }

      id = R.id.guideline50h;
      Guideline guideline50h = ViewBindings.findChildViewById(rootView, id);
      if (guideline50h == null) {
        break missingId;
      }

      id = R.id.guideline50hh;
      Guideline guideline50hh = ViewBindings.findChildViewById(rootView, id);
      if (guideline50hh == null) {
        break missingId;
      }

      id = R.id.layDemo1;
      ConstraintLayout layDemo1 = ViewBindings.findChildViewById(rootView, id);
      if (layDemo1 == null) {
        break missingId;
      }

      id = R.id.layDemo2;
      ConstraintLayout layDemo2 = ViewBindings.findChildViewById(rootView, id);
      if (layDemo2 == null) {
        break missingId;
      }

      id = R.id.layDemo3;
      ConstraintLayout layDemo3 = ViewBindings.findChildViewById(rootView, id);
      if (layDemo3 == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the binding made next.
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // The found child is handed to ViewAdClosingBinding.bind, and that binding, not the raw
      // view, is what the constructor receives.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.tvDemo1;
      TextView tvDemo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo1 == null) {
        break missingId;
      }

      id = R.id.tvDemo2;
      TextView tvDemo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo2 == null) {
        break missingId;
      }

      id = R.id.tvDemo3;
      TextView tvDemo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when all children were found.
      return new DemoScreenBinding((LinearLayout) rootView, btnNext, btnNext1, btnStart, demo1,
          demo2, demo3, guideline15H, guideline15h, guideline15hh, guideline50H, guideline50h,
          guideline50hh, layDemo1, layDemo2, layDemo3, binding_showAdTextLyt, tvDemo1, tvDemo2,
          tvDemo3);
    }
    // Reached only after a break; getResourceName turns the numeric id left in id into its
    // resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
