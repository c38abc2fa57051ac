/*
 * Turns the views of the R.layout.activity_text_style layout into typed, non-null references,
 * following an inflate-then-bind path. Both inflate methods end in bind, which finds each required
 * child by id and wraps the included showAdTextLyt view in a ViewAdClosingBinding. It constructs
 * the object only when nothing is missing. One field, layoutTextStyle, is not looked up at all but
 * is the root itself. A missing child aborts with an exception naming its id.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

/**
 * Constructed only by bind, through the private constructor. All fields are final and set once, so
 * each keeps pointing at the same view for the life of the binding.
 */
public final class ActivityTextStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerAdaptive;

  @NonNull
  public final FrameLayout containerAdaptive1;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView etDetailTextStyle;

  @NonNull
  public final EditText etTextStyle;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgFav;

  @NonNull
  public final AppCompatImageView imgShare;

  /**
   * Holds the same object as the private rootView, since bind assigns it from the root rather than
   * from a lookup. Both names reach one view.
   */
  @NonNull
  public final ConstraintLayout layoutTextStyle;

  @NonNull
  public final CardView layoutTop;

  @NonNull
  public final LinearLayout lytAd;

  @NonNull
  public final RecyclerView recyclerTextStyle;

  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbarTextStyle;

  @NonNull
  public final TextView tvLoading;

  /**
   * Parameters follow field order, and bind passes them by position. layoutTextStyle and rootView
   * arrive as the same object.
   */
  private ActivityTextStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerAdaptive, @NonNull FrameLayout containerAdaptive1,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView etDetailTextStyle,
      @NonNull EditText etTextStyle, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgCopy, @NonNull AppCompatImageView imgFav,
      @NonNull AppCompatImageView imgShare, @NonNull ConstraintLayout layoutTextStyle,
      @NonNull CardView layoutTop, @NonNull LinearLayout lytAd,
      @NonNull RecyclerView recyclerTextStyle, @NonNull ViewAdClosingBinding showAdTextLyt,
      @NonNull TextView title, @NonNull Toolbar toolbarTextStyle, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.containerAdaptive = containerAdaptive;
    this.containerAdaptive1 = containerAdaptive1;
    this.detailLayout = detailLayout;
    this.etDetailTextStyle = etDetailTextStyle;
    this.etTextStyle = etTextStyle;
    this.imgClose = imgClose;
    this.imgCopy = imgCopy;
    this.imgFav = imgFav;
    this.imgShare = imgShare;
    this.layoutTextStyle = layoutTextStyle;
    this.layoutTop = layoutTop;
    this.lytAd = lytAd;
    this.recyclerTextStyle = recyclerTextStyle;
    this.showAdTextLyt = showAdTextLyt;
    this.title = title;
    this.toolbarTextStyle = toolbarTextStyle;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so no parent generates layout params for the root, and
    // the caller must place it in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the return value is the new root. The
    // parent, when given, only supplies layout params. It must be non-null when attachToParent is
    // true, because it is added to directly below.
    View root = inflater.inflate(R.layout.activity_text_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Two casts below depend on this, and each throws
   * ClassCastException otherwise.
   */
  @NonNull
  public static ActivityTextStyleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.containerAdaptive;
      FrameLayout containerAdaptive = ViewBindings.findChildViewById(rootView, id);
      if (containerAdaptive == null) {
        break missingId;
      }

      id = R.id.containerAdaptive1;
      FrameLayout containerAdaptive1 = ViewBindings.findChildViewById(rootView, id);
      if (containerAdaptive1 == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      ConstraintLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.etDetailTextStyle;
      TextView etDetailTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (etDetailTextStyle == null) {
        break missingId;
      }

      id = R.id.etTextStyle;
      EditText etTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (etTextStyle == null) {
        break missingId;
      }

      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgFav;
      AppCompatImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here; the root is reused directly, so a missing-view
      // report can never name this field. This cast also runs before the later lookups, so a root
      // of the wrong type fails with ClassCastException even if a later view is missing too.
      ConstraintLayout layoutTextStyle = (ConstraintLayout) rootView;

      id = R.id.layoutTop;
      CardView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // The resource id used here is lyt_ad, not lytAd, so that is the id the layout must define.
      id = R.id.lyt_ad;
      LinearLayout lytAd = ViewBindings.findChildViewById(rootView, id);
      if (lytAd == null) {
        break missingId;
      }

      id = R.id.recyclerTextStyle;
      RecyclerView recyclerTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextStyle == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // Built as soon as the included view is found, before title, toolbarTextStyle and tvLoading
      // are checked.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarTextStyle;
      Toolbar toolbarTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTextStyle == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      return new ActivityTextStyleBinding((ConstraintLayout) rootView, containerAdaptive,
          containerAdaptive1, detailLayout, etDetailTextStyle, etTextStyle, imgClose, imgCopy,
          imgFav, imgShare, layoutTextStyle, layoutTop, lytAd, recyclerTextStyle,
          binding_showAdTextLyt, title, toolbarTextStyle, tvLoading);
    }
    // Reached only through a break, with id still holding the view that was not found. For
    // example, if every view through imgShare exists but layoutTop does not, id is R.id.layoutTop
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
