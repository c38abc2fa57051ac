/*
 * Wraps the emoji text screen layout and keeps final references to twenty-nine of its views along
 * with the ConstraintLayout root. inflate creates the tree and hands it to bind, and bind can also
 * attach to a tree that already exists. bind resolves the ids in a fixed order and returns an
 * instance only when every view has been found. It stops at the first absent view and throws a
 * NullPointerException naming it. Two fields come from the tree in other ways: layoutEmoji is the
 * root itself, taken by a cast, and showAdTextLyt is a nested binding built from an included view.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;
import com.google.android.material.card.MaterialCardView;

public final class ActivityEmojiTextBinding implements ViewBinding {
  /**
   * The root of the whole tree, returned by getRoot; layoutEmoji below refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Barriers are constraint helpers, not visible content, yet bind still requires both and fails
   * if either id is missing.
   */
  @NonNull
  public final Barrier barrierEmoji;

  @NonNull
  public final Barrier barrierFrameAd;

  @NonNull
  public final ConstraintLayout clMore;

  /**
   * Two separate FrameLayout containers; bind checks containerAdaptive first, so if both are
   * missing the error names it rather than containerAdaptive1.
   */
  @NonNull
  public final FrameLayout containerAdaptive;

  @NonNull
  public final FrameLayout containerAdaptive1;

  @NonNull
  public final MaterialCardView cvEmoji;

  /**
   * Two text inputs of different types: etEmoji is the AppCompat variant, while etInput below is a
   * plain EditText.
   */
  @NonNull
  public final AppCompatEditText etEmoji;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final AppCompatImageView imgCopy;

  @NonNull
  public final AppCompatImageView imgIn;

  @NonNull
  public final AppCompatImageView imgOut;

  @NonNull
  public final AppCompatImageView imgShare;

  /**
   * Typed as a ConstraintLayout despite the img prefix, so callers treat it as a container, not an
   * image view.
   */
  @NonNull
  public final ConstraintLayout imgSubmit;

  /**
   * This is the root object itself, not a child, so layoutEmoji == getRoot() holds for every
   * instance.
   */
  @NonNull
  public final ConstraintLayout layoutEmoji;

  @NonNull
  public final CardView layoutTop;

  @NonNull
  public final LinearLayout llEmoji;

  /**
   * Three LinearLayout children, checked in the order ll_emoji, lyt_ad, lyt_ad_banner.
   */
  @NonNull
  public final LinearLayout lytAd;

  @NonNull
  public final LinearLayout lytAdBanner;

  @NonNull
  public final RecyclerView recyclerEmoji;

  @NonNull
  public final NestedScrollView scrollEdittext;

  /**
   * A nested binding for the included ad-closing layout; its inner views are reached through it.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final Toolbar toolbarEmoji;

  @NonNull
  public final AppCompatTextView tvEmojii;

  /**
   * Two loading labels, tvLoading and tvLoadingBanner, which bind looks up under different ids.
   */
  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLoadingBanner;

  @NonNull
  public final TextView tvTextOut;

  @NonNull
  public final TextView txtSubmit;

  /**
   * Private, so instances come only from bind, once every one of the twenty-nine lookups has
   * passed.
   */
  private ActivityEmojiTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull Barrier barrierEmoji,
      @NonNull Barrier barrierFrameAd, @NonNull ConstraintLayout clMore,
      @NonNull FrameLayout containerAdaptive, @NonNull FrameLayout containerAdaptive1,
      @NonNull MaterialCardView cvEmoji, @NonNull AppCompatEditText etEmoji, @NonNull EditText etInput,
      @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView imgCopy,
      @NonNull AppCompatImageView imgIn, @NonNull AppCompatImageView imgOut,
      @NonNull AppCompatImageView imgShare, @NonNull ConstraintLayout imgSubmit,
      @NonNull ConstraintLayout layoutEmoji, @NonNull CardView layoutTop,
      @NonNull LinearLayout llEmoji, @NonNull LinearLayout lytAd, @NonNull LinearLayout lytAdBanner,
      @NonNull RecyclerView recyclerEmoji, @NonNull NestedScrollView scrollEdittext,
      @NonNull ViewAdClosingBinding showAdTextLyt, @NonNull Toolbar toolbarEmoji,
      @NonNull AppCompatTextView tvEmojii, @NonNull TextView tvLoading,
      @NonNull TextView tvLoadingBanner, @NonNull TextView tvTextOut, @NonNull TextView txtSubmit) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.barrierEmoji = barrierEmoji;
    this.barrierFrameAd = barrierFrameAd;
    this.clMore = clMore;
    this.containerAdaptive = containerAdaptive;
    this.containerAdaptive1 = containerAdaptive1;
    this.cvEmoji = cvEmoji;
    this.etEmoji = etEmoji;
    this.etInput = etInput;
    this.imgArrow = imgArrow;
    this.imgCopy = imgCopy;
    this.imgIn = imgIn;
    this.imgOut = imgOut;
    this.imgShare = imgShare;
    this.imgSubmit = imgSubmit;
    this.layoutEmoji = layoutEmoji;
    this.layoutTop = layoutTop;
    this.llEmoji = llEmoji;
    this.lytAd = lytAd;
    this.lytAdBanner = lytAdBanner;
    this.recyclerEmoji = recyclerEmoji;
    this.scrollEdittext = scrollEdittext;
    this.showAdTextLyt = showAdTextLyt;
    this.toolbarEmoji = toolbarEmoji;
    this.tvEmojii = tvEmojii;
    this.tvLoading = tvLoading;
    this.tvLoadingBanner = tvLoadingBanner;
    this.tvTextOut = tvTextOut;
    this.txtSubmit = txtSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmojiTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater never attaches, and the addView below
    // does it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_emoji_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id holding the view that failed; falling through to the return means every
    // required view was found.
    missingId: {
      // The ids are looked up in this order. For example, if imgShare and txtSubmit are both
      // absent, the thrown message names only imgShare.
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.barrierEmoji;
      // A Barrier is a View under ConstraintLayout, so it is found by id like any other child.
      Barrier barrierEmoji = ViewBindings.findChildViewById(rootView, id);
      if (barrierEmoji == null) {
        break missingId;
      }

      id = R.id.barrierFrameAd;
      Barrier barrierFrameAd = ViewBindings.findChildViewById(rootView, id);
      if (barrierFrameAd == null) {
        break missingId;
      }

      id = R.id.clMore;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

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

      id = R.id.cv_emoji;
      MaterialCardView cvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (cvEmoji == null) {
        break missingId;
      }

      id = R.id.etEmoji;
      // The result is cast to AppCompatEditText on assignment, so a view of another type under
      // this id gives a ClassCastException instead of the missing-view message.
      AppCompatEditText etEmoji = ViewBindings.findChildViewById(rootView, id);
      if (etEmoji == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      AppCompatImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgIn;
      AppCompatImageView imgIn = ViewBindings.findChildViewById(rootView, id);
      if (imgIn == null) {
        break missingId;
      }

      id = R.id.imgOut;
      AppCompatImageView imgOut = ViewBindings.findChildViewById(rootView, id);
      if (imgOut == null) {
        break missingId;
      }

      id = R.id.imgShare;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSubmit;
      // Cast on assignment to ConstraintLayout, which this layout must match for bind to succeed.
      ConstraintLayout imgSubmit = ViewBindings.findChildViewById(rootView, id);
      if (imgSubmit == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup, because findChildViewById searches only
      // below the view it is given. This cast comes before the lookups that follow it, so a root
      // of another type throws ClassCastException here, even when a later view is also missing.
      ConstraintLayout layoutEmoji = (ConstraintLayout) rootView;

      id = R.id.layoutTop;
      CardView layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_emoji;
      LinearLayout llEmoji = ViewBindings.findChildViewById(rootView, id);
      if (llEmoji == null) {
        break missingId;
      }

      id = R.id.lyt_ad;
      LinearLayout lytAd = ViewBindings.findChildViewById(rootView, id);
      if (lytAd == null) {
        break missingId;
      }

      id = R.id.lyt_ad_banner;
      LinearLayout lytAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (lytAdBanner == null) {
        break missingId;
      }

      id = R.id.recyclerEmoji;
      RecyclerView recyclerEmoji = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEmoji == null) {
        break missingId;
      }

      id = R.id.scroll_edittext;
      NestedScrollView scrollEdittext = ViewBindings.findChildViewById(rootView, id);
      if (scrollEdittext == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      // Looked up as a plain View; only the nested binding below needs its real type.
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // Wraps the included view only after a non-null lookup, and before the last five checks, so
      // a failure inside the nested bind surfaces ahead of those checks.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.toolbarEmoji;
      Toolbar toolbarEmoji = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmoji == null) {
        break missingId;
      }

      id = R.id.tvEmojii;
      AppCompatTextView tvEmojii = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojii == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // The resource name here differs in form from the field name, so changing one does not
      // rename the other.
      id = R.id.tvLoading_banner;
      TextView tvLoadingBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingBanner == null) {
        break missingId;
      }

      id = R.id.tvTextOut;
      TextView tvTextOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTextOut == null) {
        break missingId;
      }

      id = R.id.txtSubmit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      // The root is cast a second time, which cannot fail, since the same cast already passed when
      // layoutEmoji was set.
      return new ActivityEmojiTextBinding((ConstraintLayout) rootView, appCompatImageView,
          barrierEmoji, barrierFrameAd, clMore, containerAdaptive, containerAdaptive1, cvEmoji,
          etEmoji, etInput, imgArrow, imgCopy, imgIn, imgOut, imgShare, imgSubmit, layoutEmoji,
          layoutTop, llEmoji, lytAd, lytAdBanner, recyclerEmoji, scrollEdittext, binding_showAdTextLyt,
          toolbarEmoji, tvEmojii, tvLoading, tvLoadingBanner, tvTextOut, txtSubmit);
    }
    // id names the failed lookup; for example, a missing txtSubmit gives a message ending in
    // id/txtSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
