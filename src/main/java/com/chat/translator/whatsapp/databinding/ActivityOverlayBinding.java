/*
 * Gives typed, non-null references to the views of the activity_overlay layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates R.layout.activity_overlay
 * and can add it to a parent, or from bind on a tree that is already inflated. Both paths end in
 * bind, the only caller of the private constructor. bind looks up each required child by resource
 * id in a fixed order. It returns a binding holding all of them, or throws NullPointerException
 * naming the first id it could not find. The subtree under showAdTextLyt is exposed as a
 * ViewAdClosingBinding rather than as a raw view, and because every field is final the binding
 * keeps the views found when bind ran.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

// File: com/chat/translator/whatsapp/databinding/ActivityOverlayBinding.java
public final class ActivityOverlayBinding implements ViewBinding {
    /**
     * The layout root as passed to bind, kept private and reachable only through getRoot, which
     * returns it typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is final and never null, because bind only calls the constructor
     * after every lookup has succeeded. This one is typed as plain View, since bind asks for no
     * narrower class under anchor_translator_src.
     */
    @NonNull
    public final View anchorTranslatorSrc;
    @NonNull
    public final AppCompatImageView btnChangeLang;
    @NonNull
    public final CardView cvTranslatorSource;
    @NonNull
    public final CardView cvTranslatorTarget;
    /**
     * Declared as TextView, so only TextView members are available through this field, whatever
     * TextView subclass the layout puts under et_translator_text.
     */
    @NonNull
    public final TextView etTranslatorText;
    /**
     * The typed fields must match the classes used in the layout: bind assigns each lookup to a
     * local of this type, so a view of another class fails there with ClassCastException.
     */
    @NonNull
    public final FrameLayout frameNative;
    @NonNull
    public final AppCompatImageView imgSpearkRestart;
    @NonNull
    public final AppCompatImageView imgTextCopytarget;
    @NonNull
    public final AppCompatImageView imgTextSavedtarget;
    @NonNull
    public final AppCompatImageView imgTextSharetarget;
    @NonNull
    public final AppCompatImageView imgTextSpeaksource;
    @NonNull
    public final AppCompatImageView imgTextSpeaktarget;
    @NonNull
    public final RelativeLayout layoutTranslatorWhole;
    @NonNull
    public final LinearLayout llTranslatorSrc;
    @NonNull
    public final RelativeLayout rlTextProgress;
    @NonNull
    public final RelativeLayout rlTranslateSrctop;
    @NonNull
    public final RelativeLayout rlTranslatorSource;
    @NonNull
    public final RelativeLayout rlTranslatorTarget;
    /**
     * Unlike the other fields, this holds a binding object, not a view. It wraps the subtree found
     * under R.id.showAdTextLyt, and the views inside that subtree are reached through it.
     */
    @NonNull
    public final ViewAdClosingBinding showAdTextLyt;
    @NonNull
    public final ScrollView svTranslator;
    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must
     * declare the AppCompat class for bind's assignment to succeed.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final TextView tvTextSourcelang;
    @NonNull
    public final TextView tvTextTargetlang;
    @NonNull
    public final TextView tvTranslatorSrclan;
    @NonNull
    public final TextView tvTranslatorTargettxt;
    @NonNull
    public final TextView tvTranslatorTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null. It only stores the references and does no view work of its own.
     */
    private ActivityOverlayBinding(@NonNull RelativeLayout rootView,
            @NonNull View anchorTranslatorSrc,
            @NonNull AppCompatImageView btnChangeLang,
            @NonNull CardView cvTranslatorSource,
            @NonNull CardView cvTranslatorTarget,
            @NonNull TextView etTranslatorText,
            @NonNull FrameLayout frameNative,
            @NonNull AppCompatImageView imgSpearkRestart,
            @NonNull AppCompatImageView imgTextCopytarget,
            @NonNull AppCompatImageView imgTextSavedtarget,
            @NonNull AppCompatImageView imgTextSharetarget,
            @NonNull AppCompatImageView imgTextSpeaksource,
            @NonNull AppCompatImageView imgTextSpeaktarget,
            @NonNull RelativeLayout layoutTranslatorWhole,
            @NonNull LinearLayout llTranslatorSrc,
            @NonNull RelativeLayout rlTextProgress,
            @NonNull RelativeLayout rlTranslateSrctop,
            @NonNull RelativeLayout rlTranslatorSource,
            @NonNull RelativeLayout rlTranslatorTarget,
            @NonNull ViewAdClosingBinding showAdTextLyt,
            @NonNull ScrollView svTranslator,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvLoading,
            @NonNull TextView tvTextSourcelang,
            @NonNull TextView tvTextTargetlang,
            @NonNull TextView tvTranslatorSrclan,
            @NonNull TextView tvTranslatorTargettxt,
            @NonNull TextView tvTranslatorTitle) {
        // Stored as given, so getRoot hands back the very view that was inflated or passed to
        // bind.
        this.rootView = rootView;
        this.anchorTranslatorSrc = anchorTranslatorSrc;
        this.btnChangeLang = btnChangeLang;
        this.cvTranslatorSource = cvTranslatorSource;
        this.cvTranslatorTarget = cvTranslatorTarget;
        this.etTranslatorText = etTranslatorText;
        this.frameNative = frameNative;
        this.imgSpearkRestart = imgSpearkRestart;
        this.imgTextCopytarget = imgTextCopytarget;
        this.imgTextSavedtarget = imgTextSavedtarget;
        this.imgTextSharetarget = imgTextSharetarget;
        this.imgTextSpeaksource = imgTextSpeaksource;
        this.imgTextSpeaktarget = imgTextSpeaktarget;
        this.layoutTranslatorWhole = layoutTranslatorWhole;
        this.llTranslatorSrc = llTranslatorSrc;
        this.rlTextProgress = rlTextProgress;
        this.rlTranslateSrctop = rlTranslateSrctop;
        this.rlTranslatorSource = rlTranslatorSource;
        this.rlTranslatorTarget = rlTranslatorTarget;
        this.showAdTextLyt = showAdTextLyt;
        this.svTranslator = svTranslator;
        this.toolbar = toolbar;
        this.tvLoading = tvLoading;
        this.tvTextSourcelang = tvTextSourcelang;
        this.tvTextTargetlang = tvTextTargetlang;
        this.tvTranslatorSrclan = tvTranslatorSrclan;
        this.tvTranslatorTargettxt = tvTranslatorTargettxt;
        this.tvTranslatorTitle = tvTranslatorTitle;
    }

    /**
     * Returns the same RelativeLayout on every call. It narrows ViewBinding.getRoot, which
     * declares View, so callers get layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and nothing attached. The XML root's layout_* attributes
     * therefore get no LayoutParams from a parent, and the caller decides where the view goes.
     */
    @NonNull
    public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calls inflate with attachToRoot always false and, when attachToParent is true, adds the view
     * itself afterwards. Passing parent still lets LayoutParams for the XML root be generated for
     * that parent. attachToParent true requires a non-null parent, because parent.addView is
     * called directly.
     */
    @NonNull
    public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns the layout's own root instead of parent. bind needs that,
        // because it casts the root to RelativeLayout and searches beneath it.
        View root = inflater.inflate(R.layout.activity_overlay, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if bind then throws, the inflated view is
            // already a child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout that contains every required id. It
     * inflates nothing, so a view inflated elsewhere can be bound too. It either returns a
     * complete binding or throws; it never returns null.
     */
    @NonNull
    public static ActivityOverlayBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried. It is reassigned just before each lookup, and a
        // null result skips every later one, so when control reaches the throw it names exactly
        // the first missing view in this order.
        int id;
        id = R.id.anchor_translator_src;
        // ViewBindings.findChildViewById returns null when no child of rootView, searched through
        // its descendants, carries the id. Any null sends control past all remaining checks to the
        // exception at the end.
        View anchorTranslatorSrc = ViewBindings.findChildViewById(rootView, id);
        if (anchorTranslatorSrc != null) {
            id = R.id.btn_change_lang;
            // The generic return type is inferred from the local's declared type. If the view
            // under btn_change_lang is not an AppCompatImageView, the assignment throws
            // ClassCastException instead of taking the null branch, and the same holds for each
            // typed lookup below.
            AppCompatImageView btnChangeLang = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeLang != null) {
                id = R.id.cv_translator_source;
                CardView cvTranslatorSource = ViewBindings.findChildViewById(rootView, id);
                if (cvTranslatorSource != null) {
                    id = R.id.cv_translator_target;
                    CardView cvTranslatorTarget = ViewBindings.findChildViewById(rootView, id);
                    if (cvTranslatorTarget != null) {
                        id = R.id.et_translator_text;
                        TextView etTranslatorText = ViewBindings.findChildViewById(rootView, id);
                        if (etTranslatorText != null) {
                            // R field names match the XML ids exactly, so this one is written
                            // frameNative while most others use underscores. Renaming the id in
                            // the layout means changing the R reference here as well.
                            id = R.id.frameNative;
                            FrameLayout frameNative = ViewBindings.findChildViewById(rootView, id);
                            if (frameNative != null) {
                                id = R.id.img_speark_restart;
                                AppCompatImageView imgSpearkRestart = ViewBindings.findChildViewById(rootView, id);
                                if (imgSpearkRestart != null) {
                                    id = R.id.img_text_copytarget;
                                    AppCompatImageView imgTextCopytarget = ViewBindings.findChildViewById(rootView, id);
                                    if (imgTextCopytarget != null) {
                                        id = R.id.img_text_savedtarget;
                                        AppCompatImageView imgTextSavedtarget = ViewBindings.findChildViewById(rootView, id);
                                        if (imgTextSavedtarget != null) {
                                            id = R.id.img_text_sharetarget;
                                            AppCompatImageView imgTextSharetarget = ViewBindings.findChildViewById(rootView, id);
                                            if (imgTextSharetarget != null) {
                                                id = R.id.img_text_speaksource;
                                                AppCompatImageView imgTextSpeaksource = ViewBindings.findChildViewById(rootView, id);
                                                if (imgTextSpeaksource != null) {
                                                    id = R.id.img_text_speaktarget;
                                                    AppCompatImageView imgTextSpeaktarget = ViewBindings.findChildViewById(rootView, id);
                                                    if (imgTextSpeaktarget != null) {
                                                        id = R.id.layout_translator_whole;
                                                        RelativeLayout layoutTranslatorWhole = ViewBindings.findChildViewById(rootView, id);
                                                        // findChildViewById searches the children of
                                                        // rootView rather than rootView itself, so an id
                                                        // placed on the root would not satisfy this or any
                                                        // other lookup.
                                                        if (layoutTranslatorWhole != null) {
                                                            id = R.id.ll_translator_src;
                                                            LinearLayout llTranslatorSrc = ViewBindings.findChildViewById(rootView, id);
                                                            if (llTranslatorSrc != null) {
                                                                id = R.id.rl_text_progress;
                                                                RelativeLayout rlTextProgress = ViewBindings.findChildViewById(rootView, id);
                                                                if (rlTextProgress != null) {
                                                                    id = R.id.rl_translate_srctop;
                                                                    RelativeLayout rlTranslateSrctop = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rlTranslateSrctop != null) {
                                                                        id = R.id.rl_translator_source;
                                                                        RelativeLayout rlTranslatorSource = ViewBindings.findChildViewById(rootView, id);
                                                                        if (rlTranslatorSource != null) {
                                                                            id = R.id.rl_translator_target;
                                                                            RelativeLayout rlTranslatorTarget = ViewBindings.findChildViewById(rootView, id);
                                                                            if (rlTranslatorTarget != null) {
                                                                                // Looked up as a plain View because it is handed
                                                                                // whole to ViewAdClosingBinding.bind. Nothing here
                                                                                // catches, so any exception that call raises leaves
                                                                                // this method unchanged.
                                                                                id = R.id.showAdTextLyt;
                                                                                View showAdTextLyt = ViewBindings.findChildViewById(rootView, id);
                                                                                if (showAdTextLyt != null) {
                                                                                    // The nested binding is built as soon as its outer
                                                                                    // view is found, before the remaining lookups. If a
                                                                                    // later id is missing, it is dropped together with
                                                                                    // everything else found so far.
                                                                                    ViewAdClosingBinding showAdTextLytBinding = ViewAdClosingBinding.bind(showAdTextLyt);
                                                                                    id = R.id.sv_translator;
                                                                                    ScrollView svTranslator = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (svTranslator != null) {
                                                                                        id = R.id.toolbar;
                                                                                        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (toolbar != null) {
                                                                                            // tvLoading is another camelCase id. Lookups run in
                                                                                            // the same order as the fields are declared, which
                                                                                            // fixes which id is reported when several are
                                                                                            // missing at once.
                                                                                            id = R.id.tvLoading;
                                                                                            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvLoading != null) {
                                                                                                id = R.id.tv_text_sourcelang;
                                                                                                TextView tvTextSourcelang = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvTextSourcelang != null) {
                                                                                                    id = R.id.tv_text_targetlang;
                                                                                                    TextView tvTextTargetlang = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvTextTargetlang != null) {
                                                                                                        id = R.id.tv_translator_srclan;
                                                                                                        TextView tvTranslatorSrclan = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (tvTranslatorSrclan != null) {
                                                                                                            id = R.id.tv_translator_targettxt;
                                                                                                            TextView tvTranslatorTargettxt = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (tvTranslatorTargettxt != null) {
                                                                                                                id = R.id.tv_translator_title;
                                                                                                                TextView tvTranslatorTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                // This is the last check. Only when all 27 child
                                                                                                                // lookups have succeeded does control reach the
                                                                                                                // constructor call.
                                                                                                                if (tvTranslatorTitle != null) {
                                                                                                                    // bind accepts any View, so a tree whose root is not
                                                                                                                    // a RelativeLayout fails at this cast with
                                                                                                                    // ClassCastException, after all child lookups have
                                                                                                                    // passed. Arguments must follow the constructor's
                                                                                                                    // parameter order. Seven are TextViews, seven are
                                                                                                                    // AppCompatImageViews and five are RelativeLayouts,
                                                                                                                    // so swapping two of the same type would still
                                                                                                                    // compile and wire the wrong view to a field.
                                                                                                                    return new ActivityOverlayBinding((RelativeLayout) rootView,
                                                                                                                            anchorTranslatorSrc,
                                                                                                                            btnChangeLang,
                                                                                                                            cvTranslatorSource,
                                                                                                                            cvTranslatorTarget,
                                                                                                                            etTranslatorText,
                                                                                                                            frameNative,
                                                                                                                            imgSpearkRestart,
                                                                                                                            imgTextCopytarget,
                                                                                                                            imgTextSavedtarget,
                                                                                                                            imgTextSharetarget,
                                                                                                                            imgTextSpeaksource,
                                                                                                                            imgTextSpeaktarget,
                                                                                                                            layoutTranslatorWhole,
                                                                                                                            llTranslatorSrc,
                                                                                                                            rlTextProgress,
                                                                                                                            rlTranslateSrctop,
                                                                                                                            rlTranslatorSource,
                                                                                                                            rlTranslatorTarget,
                                                                                                                            showAdTextLytBinding,
                                                                                                                            svTranslator,
                                                                                                                            toolbar,
                                                                                                                            tvLoading,
                                                                                                                            tvTextSourcelang,
                                                                                                                            tvTextTargetlang,
                                                                                                                            tvTranslatorSrclan,
                                                                                                                            tvTranslatorTargettxt,
                                                                                                                            tvTranslatorTitle);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message uses getResourceName, so it
        // shows the id's package-qualified name rather than its integer. For example, if every
        // view up to cv_translator_target is found but et_translator_text is missing, id still
        // holds R.id.et_translator_text and the message ends in id/et_translator_text.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
