/*
 * Turns the views of the R.layout.activity_settings layout into typed, non-null references, so
 * callers do not have to look each one up again. Both inflate methods end in bind, and callers may
 * also call bind directly on a view that is already inflated. bind finds each required child by
 * id, wraps the included showAdTextLyt view in its own ViewAdClosingBinding, and only then builds
 * the object. A missing child stops construction with an exception naming that id, so a returned
 * instance always has every field set. The instance holds no state beyond these references and the
 * root.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and is assigned once there, so a held reference never changes for the life of the binding.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind fills it by casting the view it was given, so
   * it is the very object that was inflated or passed in, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameNative;

  @NonNull
  public final AppCompatImageView ivRemoveAds;

  @NonNull
  public final ConstraintLayout lytAutoStart;

  @NonNull
  public final ConstraintLayout lytBookmarks;

  @NonNull
  public final ConstraintLayout lytCustomer;

  @NonNull
  public final ConstraintLayout lytDark;

  @NonNull
  public final ConstraintLayout lytFAQS;

  @NonNull
  public final ConstraintLayout lytHelp;

  @NonNull
  public final ConstraintLayout lytLanguage;

  @NonNull
  public final ConstraintLayout lytMoreApps;

  @NonNull
  public final ConstraintLayout lytPrivacy;

  @NonNull
  public final ConstraintLayout lytRateUs;

  @NonNull
  public final ConstraintLayout lytRemoveAds;

  @NonNull
  public final ConstraintLayout lytShare;

  /**
   * Unlike the other fields this is a nested binding rather than a view. bind finds the included
   * view under the showAdTextLyt id and hands it to ViewAdClosingBinding.bind, so the views inside
   * it are reached through this object.
   */
  @NonNull
  public final ViewAdClosingBinding showAdTextLyt;

  @NonNull
  public final SwitchCompat switchDark;

  @NonNull
  public final Toolbar toolbarSettings;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAutoStart;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvDarkDes;

  @NonNull
  public final TextView tvFAQS;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvMoreApps;

  @NonNull
  public final TextView tvMoreAppsShareDesc;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvRemoveAds;

  @NonNull
  public final TextView tvSAutoStartDesc;

  @NonNull
  public final TextView tvSRemoveAdsDesc;

  @NonNull
  public final TextView tvSettingAboutDesc;

  @NonNull
  public final TextView tvSettingRate;

  @NonNull
  public final TextView tvSettingShare;

  @NonNull
  public final TextView tvSettingShareDesc;

  /**
   * Takes the root plus one argument per field, in the same order as the field declarations. bind
   * passes them by position, so adding or reordering a view means changing the field, this
   * parameter list and the call in bind together.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameNative, @NonNull AppCompatImageView ivRemoveAds,
      @NonNull ConstraintLayout lytAutoStart, @NonNull ConstraintLayout lytBookmarks,
      @NonNull ConstraintLayout lytCustomer, @NonNull ConstraintLayout lytDark,
      @NonNull ConstraintLayout lytFAQS, @NonNull ConstraintLayout lytHelp,
      @NonNull ConstraintLayout lytLanguage, @NonNull ConstraintLayout lytMoreApps,
      @NonNull ConstraintLayout lytPrivacy, @NonNull ConstraintLayout lytRateUs,
      @NonNull ConstraintLayout lytRemoveAds, @NonNull ConstraintLayout lytShare,
      @NonNull ViewAdClosingBinding showAdTextLyt, @NonNull SwitchCompat switchDark,
      @NonNull Toolbar toolbarSettings, @NonNull TextView tvAppVersion,
      @NonNull TextView tvAutoStart, @NonNull TextView tvCustomer, @NonNull TextView tvDark,
      @NonNull TextView tvDarkDes, @NonNull TextView tvFAQS, @NonNull TextView tvFav,
      @NonNull TextView tvGeneral, @NonNull TextView tvHelp, @NonNull TextView tvLanguage,
      @NonNull TextView tvLoading, @NonNull TextView tvMoreApps,
      @NonNull TextView tvMoreAppsShareDesc, @NonNull TextView tvOthers,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPromotion, @NonNull TextView tvRemoveAds,
      @NonNull TextView tvSAutoStartDesc, @NonNull TextView tvSRemoveAdsDesc,
      @NonNull TextView tvSettingAboutDesc, @NonNull TextView tvSettingRate,
      @NonNull TextView tvSettingShare, @NonNull TextView tvSettingShareDesc) {
    this.rootView = rootView;
    this.frameNative = frameNative;
    this.ivRemoveAds = ivRemoveAds;
    this.lytAutoStart = lytAutoStart;
    this.lytBookmarks = lytBookmarks;
    this.lytCustomer = lytCustomer;
    this.lytDark = lytDark;
    this.lytFAQS = lytFAQS;
    this.lytHelp = lytHelp;
    this.lytLanguage = lytLanguage;
    this.lytMoreApps = lytMoreApps;
    this.lytPrivacy = lytPrivacy;
    this.lytRateUs = lytRateUs;
    this.lytRemoveAds = lytRemoveAds;
    this.lytShare = lytShare;
    this.showAdTextLyt = showAdTextLyt;
    this.switchDark = switchDark;
    this.toolbarSettings = toolbarSettings;
    this.tvAppVersion = tvAppVersion;
    this.tvAutoStart = tvAutoStart;
    this.tvCustomer = tvCustomer;
    this.tvDark = tvDark;
    this.tvDarkDes = tvDarkDes;
    this.tvFAQS = tvFAQS;
    this.tvFav = tvFav;
    this.tvGeneral = tvGeneral;
    this.tvHelp = tvHelp;
    this.tvLanguage = tvLanguage;
    this.tvLoading = tvLoading;
    this.tvMoreApps = tvMoreApps;
    this.tvMoreAppsShareDesc = tvMoreAppsShareDesc;
    this.tvOthers = tvOthers;
    this.tvPrivacy = tvPrivacy;
    this.tvPromotion = tvPromotion;
    this.tvRemoveAds = tvRemoveAds;
    this.tvSAutoStartDesc = tvSAutoStartDesc;
    this.tvSRemoveAdsDesc = tvSRemoveAdsDesc;
    this.tvSettingAboutDesc = tvSettingAboutDesc;
    this.tvSettingRate = tvSettingRate;
    this.tvSettingShare = tvSettingShare;
    this.tvSettingShareDesc = tvSettingShareDesc;
  }

  /**
   * Returns the same root object bind received, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching. No parent generates
   * layout params for the inflated root, and the caller must place it in a container itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when a parent is given. The parent is used
    // only to generate layout params for the root. Attaching is done by hand below, so the
    // inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because it is used here without a
    // check. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a layout missing any required id fails with the same
    // exception as a direct bind call. If attaching was requested, the root has already been added
    // to the parent by then.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that serves as the root of this layout. Children are
   * searched below it, and the final cast throws ClassCastException for any other type even when
   * every child is found.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the view that
    // was null. For example, if frameNative is present but ivRemoveAds and switchDark are both
    // missing, id holds R.id.ivRemoveAds at the break and switchDark is never looked up.
    missingId: {
      id = R.id.frameNative;
      // ViewBindings.findChildViewById searches the children of rootView and skips rootView
      // itself, so an id placed on the root would not be matched here.
      FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
      if (frameNative == null) {
        break missingId;
      }

      id = R.id.ivRemoveAds;
      AppCompatImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.lytAutoStart;
      ConstraintLayout lytAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (lytAutoStart == null) {
        break missingId;
      }

      id = R.id.lytBookmarks;
      ConstraintLayout lytBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (lytBookmarks == null) {
        break missingId;
      }

      id = R.id.lytCustomer;
      ConstraintLayout lytCustomer = ViewBindings.findChildViewById(rootView, id);
      if (lytCustomer == null) {
        break missingId;
      }

      id = R.id.lytDark;
      ConstraintLayout lytDark = ViewBindings.findChildViewById(rootView, id);
      if (lytDark == null) {
        break missingId;
      }

      id = R.id.lytFAQS;
      ConstraintLayout lytFAQS = ViewBindings.findChildViewById(rootView, id);
      if (lytFAQS == null) {
        break missingId;
      }

      id = R.id.lytHelp;
      ConstraintLayout lytHelp = ViewBindings.findChildViewById(rootView, id);
      if (lytHelp == null) {
        break missingId;
      }

      id = R.id.lytLanguage;
      ConstraintLayout lytLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lytLanguage == null) {
        break missingId;
      }

      id = R.id.lytMoreApps;
      ConstraintLayout lytMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (lytMoreApps == null) {
        break missingId;
      }

      id = R.id.lytPrivacy;
      ConstraintLayout lytPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (lytPrivacy == null) {
        break missingId;
      }

      id = R.id.lytRateUs;
      ConstraintLayout lytRateUs = ViewBindings.findChildViewById(rootView, id);
      if (lytRateUs == null) {
        break missingId;
      }

      id = R.id.lytRemoveAds;
      ConstraintLayout lytRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (lytRemoveAds == null) {
        break missingId;
      }

      id = R.id.lytShare;
      ConstraintLayout lytShare = ViewBindings.findChildViewById(rootView, id);
      if (lytShare == null) {
        break missingId;
      }

      id = R.id.showAdTextLyt;
      // Looked up as a plain View rather than a specific widget type. The nested binding built
      // from it on the next line resolves the views inside it.
      View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (showAdTextLyt == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. It is therefore done even if a later
      // view turns out to be missing and the outer binding is never built.
      ViewAdClosingBinding binding_showAdTextLyt = ViewAdClosingBinding.bind(showAdTextLyt);

      id = R.id.switchDark;
      SwitchCompat switchDark = ViewBindings.findChildViewById(rootView, id);
      if (switchDark == null) {
        break missingId;
      }

      id = R.id.toolbarSettings;
      Toolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvAutoStart;
      TextView tvAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoStart == null) {
        break missingId;
      }

      id = R.id.tvCustomer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tvDark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      id = R.id.tvDarkDes;
      TextView tvDarkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkDes == null) {
        break missingId;
      }

      id = R.id.tvFAQS;
      TextView tvFAQS = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQS == null) {
        break missingId;
      }

      id = R.id.tvFav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvMoreApps;
      TextView tvMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApps == null) {
        break missingId;
      }

      id = R.id.tvMoreAppsShareDesc;
      TextView tvMoreAppsShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreAppsShareDesc == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      TextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvSAutoStartDesc;
      TextView tvSAutoStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSAutoStartDesc == null) {
        break missingId;
      }

      id = R.id.tvSRemoveAdsDesc;
      TextView tvSRemoveAdsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSRemoveAdsDesc == null) {
        break missingId;
      }

      id = R.id.tvSettingAboutDesc;
      TextView tvSettingAboutDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAboutDesc == null) {
        break missingId;
      }

      id = R.id.tvSettingRate;
      TextView tvSettingRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingRate == null) {
        break missingId;
      }

      id = R.id.tvSettingShare;
      TextView tvSettingShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingShare == null) {
        break missingId;
      }

      id = R.id.tvSettingShareDesc;
      TextView tvSettingShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingShareDesc == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets all the fields
      // be declared @NonNull. The cast of rootView is the one step here not checked by a lookup.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, frameNative, ivRemoveAds,
          lytAutoStart, lytBookmarks, lytCustomer, lytDark, lytFAQS, lytHelp, lytLanguage,
          lytMoreApps, lytPrivacy, lytRateUs, lytRemoveAds, lytShare, binding_showAdTextLyt,
          switchDark, toolbarSettings, tvAppVersion, tvAutoStart, tvCustomer, tvDark, tvDarkDes,
          tvFAQS, tvFav, tvGeneral, tvHelp, tvLanguage, tvLoading, tvMoreApps, tvMoreAppsShareDesc,
          tvOthers, tvPrivacy, tvPromotion, tvRemoveAds, tvSAutoStartDesc, tvSRemoveAdsDesc,
          tvSettingAboutDesc, tvSettingRate, tvSettingShare, tvSettingShareDesc);
    }
    // Runs only after a break, with id set to the view that was not found. getResourceName turns
    // the int id into its full resource name, and it throws Resources.NotFoundException instead if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException, so callers of bind and inflate
    // need no try/catch. A layout mismatch therefore surfaces as a crash that names the missing
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
