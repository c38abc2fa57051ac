/*
 * Gives typed access to the activity_text_style_details layout: a ConstraintLayout root plus
 * eleven child views, each held in a final field so callers skip repeated id lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves every required child by id and
 * calls the private constructor only once all of them are found. The fields never change after
 * construction, and each one points into the same tree that getRoot returns.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ActivityTextStyleDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerAdaptive;

    @NonNull
    public final FrameLayout containerAdaptive1;

    @NonNull
    public final TextView etDetailTextStyle;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final AppCompatImageView imgCopy;

    @NonNull
    public final AppCompatImageView imgFav;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final CardView layoutTop;

    @NonNull
    public final LinearLayout lytAd;

    @NonNull
    public final Toolbar toolbarTextStyle;

    @NonNull
    public final TextView tvLoading;

    /**
     * Private, so instances come only from bind, which passes a non-null view found under the root
     * for every argument.
     */
    private ActivityTextStyleDetailsBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull FrameLayout containerAdaptive, @NonNull FrameLayout containerAdaptive1,
                                            @NonNull TextView etDetailTextStyle, @NonNull Guideline guideline2,
                                            @NonNull AppCompatImageView imgCopy, @NonNull AppCompatImageView imgFav,
                                            @NonNull AppCompatImageView imgShare, @NonNull CardView layoutTop,
                                            @NonNull LinearLayout lytAd, @NonNull Toolbar toolbarTextStyle,
                                            @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.containerAdaptive = containerAdaptive;
        this.containerAdaptive1 = containerAdaptive1;
        this.etDetailTextStyle = etDetailTextStyle;
        this.guideline2 = guideline2;
        this.imgCopy = imgCopy;
        this.imgFav = imgFav;
        this.imgShare = imgShare;
        this.layoutTop = layoutTop;
        this.lytAd = lytAd;
        this.toolbarTextStyle = toolbarTextStyle;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTextStyleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes are not resolved against any
        // container and the returned view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTextStyleDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters for the root; inflation never attaches, so
        // attaching happens solely in the branch below.
        View root = inflater.inflate(R.layout.activity_text_style_details, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
        // the view is added before bind runs, so if bind then fails the view stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTextStyleDetailsBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // id is overwritten before each lookup, so at a break it still holds the id that failed.
        // Checks run in field order and stop at the first gap. For example, if imgFav is absent,
        // the checks up to imgCopy pass, id is R.id.imgFav at the break, and later views are never
        // checked.
        missingId: {
            id = R.id.containerAdaptive;
            // findChildViewById searches the views below rootView, so the root itself can never
            // satisfy one of these lookups.
            FrameLayout containerAdaptive = ViewBindings.findChildViewById(rootView, id);
            if (containerAdaptive == null) {
                break missingId;
            }

            id = R.id.containerAdaptive1;
            FrameLayout containerAdaptive1 = ViewBindings.findChildViewById(rootView, id);
            if (containerAdaptive1 == null) {
                break missingId;
            }

            id = R.id.etDetailTextStyle;
            TextView etDetailTextStyle = ViewBindings.findChildViewById(rootView, id);
            if (etDetailTextStyle == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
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

            id = R.id.layoutTop;
            CardView layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            // The field lytAd is bound from the id lyt_ad, so renaming that id in the layout means
            // changing this lookup too.
            id = R.id.lyt_ad;
            LinearLayout lytAd = ViewBindings.findChildViewById(rootView, id);
            if (lytAd == null) {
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

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after every child was already found.
            return new ActivityTextStyleDetailsBinding((ConstraintLayout) rootView, containerAdaptive,
                    containerAdaptive1, etDetailTextStyle, guideline2, imgCopy, imgFav, imgShare, layoutTop,
                    lytAd, toolbarTextStyle, tvLoading);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form, ending for example in id/imgFav, and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
