/*
 * Binds the ad_native_emoji_new layout, whose root is a FrameLayout, to fields for an app icon,
 * body, call-to-action Button, headline, text and a Barrier. The inflate overloads create the tree
 * and pass it to bind. bind looks up each child by id in a fixed order and reports the first one
 * that is absent. The field adUnifiedNewBk is never looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class AdNativeEmojiNewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView adAppIcon;

    @NonNull
    public final TextView adBody;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final TextView adText;

    @NonNull
    public final FrameLayout adUnifiedNewBk;

    /**
     * Held like any other child view, so a layout without a barrier id cannot be bound.
     */
    @NonNull
    public final Barrier barrier;

    private AdNativeEmojiNewBinding(@NonNull FrameLayout rootView,
                                    @NonNull AppCompatImageView adAppIcon, @NonNull TextView adBody,
                                    @NonNull Button adCallToAction, @NonNull TextView adHeadline, @NonNull TextView adText,
                                    @NonNull FrameLayout adUnifiedNewBk, @NonNull Barrier barrier) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adText = adText;
        this.adUnifiedNewBk = adUnifiedNewBk;
        this.barrier = barrier;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdNativeEmojiNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdNativeEmojiNewBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; when attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.ad_native_emoji_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdNativeEmojiNewBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Each lookup sets id first, so a break leaves id at the failing view. For example, with
        // ad_headline absent, the icon, body and button checks pass, and the message names
        // ad_headline.
        missingId: {
            id = R.id.ad_app_icon;
            AppCompatImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_body;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.ad_call_to_action;
            Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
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

            // Reuses the root instead of searching for it. If the root is not a FrameLayout, this
            // cast throws ClassCastException before the barrier lookup. id still holds ad_text
            // here, but it is reassigned before it can be reported.
            FrameLayout adUnifiedNewBk = (FrameLayout) rootView;

            // Looked up after the root is taken, so the barrier is the last view whose absence can
            // be reported.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            return new AdNativeEmojiNewBinding((FrameLayout) rootView, adAppIcon, adBody, adCallToAction,
                    adHeadline, adText, adUnifiedNewBk, barrier);
        }
        // Reached only through a break; the stored id's resource name is appended to the message,
        // and getResourceName itself throws for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
