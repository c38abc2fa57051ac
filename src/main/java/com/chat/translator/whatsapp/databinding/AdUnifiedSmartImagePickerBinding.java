/*
 * Binds the ad_unified_smart_image_picker layout, whose root is a FrameLayout, to fields for an
 * icon, body, call-to-action, headline, text, a loading label and an inner ConstraintLayout. Both
 * inflate overloads build the tree and delegate to bind. bind resolves each child by id in order,
 * throws on the first one missing, and otherwise calls the private constructor. The field
 * nativeAdView is not looked up: it is the root itself, the same object getRoot returns.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class AdUnifiedSmartImagePickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    /**
     * Typed as a TextView, unlike the Button used for ad_call_to_action in
     * AdNativeEmojiNewBinding, so callers here get only TextView methods.
     */
    @NonNull
    public final TextView adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final TextView adText;

    @NonNull
    public final TextView adTvLoading;

    /**
     * The id is lytAd, not the lyt_ad used by ActivityTextStyleDetailsBinding, so the two layouts
     * keep separate ids.
     */
    @NonNull
    public final ConstraintLayout lytAd;

    @NonNull
    public final FrameLayout nativeAdView;

    private AdUnifiedSmartImagePickerBinding(@NonNull FrameLayout rootView,
                                             @NonNull ImageView adAppIcon, @NonNull TextView adBody,
                                             @NonNull TextView adCallToAction, @NonNull TextView adHeadline,
                                             @NonNull TextView adText, @NonNull TextView adTvLoading,
                                             @NonNull ConstraintLayout lytAd, @NonNull FrameLayout nativeAdView) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adText = adText;
        this.adTvLoading = adTvLoading;
        this.lytAd = lytAd;
        this.nativeAdView = nativeAdView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdUnifiedSmartImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdUnifiedSmartImagePickerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a true attachToParent with a null parent throws
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.ad_unified_smart_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdUnifiedSmartImagePickerBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // id is set before each lookup, so a break reports the view that failed. For example, if
        // ad_tv_loading is absent, the five earlier checks pass, and the message ends with
        // id/ad_tv_loading while lytAd is never searched.
        missingId: {
            id = R.id.ad_app_icon;
            ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.ad_headline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.ad_text;
            TextView adText = ViewBindings.findChildViewById(rootView, id);
            if (adText == null) {
                break missingId;
            }

            id = R.id.ad_tv_loading;
            TextView adTvLoading = ViewBindings.findChildViewById(rootView, id);
            if (adTvLoading == null) {
                break missingId;
            }

            id = R.id.lytAd;
            // findChildViewById searches below the root, so this inner ConstraintLayout must be a
            // descendant, not the root.
            ConstraintLayout lytAd = ViewBindings.findChildViewById(rootView, id);
            if (lytAd == null) {
                break missingId;
            }

            // Taken directly from the root rather than searched for; the cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout nativeAdView = (FrameLayout) rootView;

            // Both rootView and nativeAdView receive the same root, so they always refer to one
            // object.
            return new AdUnifiedSmartImagePickerBinding((FrameLayout) rootView, adAppIcon, adBody,
                    adCallToAction, adHeadline, adText, adTvLoading, lytAd, nativeAdView);
        }
        // Reached only through a break; getResourceName converts the failing id to its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
