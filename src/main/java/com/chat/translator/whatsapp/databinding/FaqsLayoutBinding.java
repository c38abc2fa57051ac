/*
 * Binds faqs_layout, a ConstraintLayout root containing an ImageView, three TextViews and a plain
 * View, to typed fields. inflate creates the tree and calls bind. bind finds the children by id in
 * order and also stores the root as faqsMainConstraint. It throws a NullPointerException naming
 * the first missing id.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class FaqsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faqsArrow;

  @NonNull
  public final TextView faqsDescription;

  /**
   * Same object as rootView, set by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout faqsMainConstraint;

  /**
   * Typed as plain View, so any view class with id seperator is accepted.
   */
  @NonNull
  public final View seperator;

  @NonNull
  public final TextView tvFaqs;

  @NonNull
  public final TextView tvFaqsNo;

  private FaqsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView faqsArrow,
      @NonNull TextView faqsDescription, @NonNull ConstraintLayout faqsMainConstraint,
      @NonNull View seperator, @NonNull TextView tvFaqs, @NonNull TextView tvFaqsNo) {
    this.rootView = rootView;
    this.faqsArrow = faqsArrow;
    this.faqsDescription = faqsDescription;
    this.faqsMainConstraint = faqsMainConstraint;
    this.seperator = seperator;
    this.tvFaqs = tvFaqs;
    this.tvFaqsNo = tvFaqsNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, and a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.faqs_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here use underscore names while fields use camel case; for example, R.id.tv_faqs_no
      // fills tvFaqsNo.
      id = R.id.faqs_arrow;
      ImageView faqsArrow = ViewBindings.findChildViewById(rootView, id);
      if (faqsArrow == null) {
        break missingId;
      }

      id = R.id.faqs_description;
      TextView faqsDescription = ViewBindings.findChildViewById(rootView, id);
      if (faqsDescription == null) {
        break missingId;
      }

      // The root cast happens mid-sequence, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before seperator, tv_faqs and tv_faqs_no are checked.
      ConstraintLayout faqsMainConstraint = (ConstraintLayout) rootView;

      id = R.id.seperator;
      View seperator = ViewBindings.findChildViewById(rootView, id);
      if (seperator == null) {
        break missingId;
      }

      id = R.id.tv_faqs;
      TextView tvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqs == null) {
        break missingId;
      }

      id = R.id.tv_faqs_no;
      TextView tvFaqsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsNo == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as faqsMainConstraint.
      return new FaqsLayoutBinding((ConstraintLayout) rootView, faqsArrow, faqsDescription,
          faqsMainConstraint, seperator, tvFaqs, tvFaqsNo);
    }
    // Names the id the break left in id, which is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
