/*
 * Wraps the chat_layout layout, whose root is a ConstraintLayout, and exposes twenty-one required
 * views as typed final fields. The root itself is stored twice, as rootView and as top. inflate
 * builds the tree and hands it to bind, the single place where an instance is made. bind finds
 * each child by id in a fixed order and throws at the first one missing, so every public field is
 * non-null on a returned object. The fields are final and hold fixed references, so later changes
 * inside the layout are not seen.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ChatLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backNav;
    @NonNull
    public final ConstraintLayout constraintLanguage;
    /**
     * A child found under the id constraintLayout, not the root; the root is rootView and top.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Spinner dropDownLanguage;
    @NonNull
    public final EditText etInputMsg;
    @NonNull
    public final FrameLayout frameLanguageNative;
    @NonNull
    public final FrameLayout frameNative;
    @NonNull
    public final ImageView imgDropDown;
    @NonNull
    public final ImageView imgLanguageClose;
    @NonNull
    public final ImageView imgSend;
    @NonNull
    public final ImageView more;
    /**
     * Found under msgProgress; pbChatLayout below is a separate ProgressBar with its own id.
     */
    @NonNull
    public final ProgressBar msgProgress;
    @NonNull
    public final ProgressBar pbChatLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rlLanguage;
    @NonNull
    public final ConstraintLayout toolbarLayout;
    /**
     * Same instance as rootView and the value getRoot returns; bind does no lookup for it.
     */
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final TextView tvLanguageDesc;
    @NonNull
    public final TextView tvLanguageUser;
    @NonNull
    public final TextView useLang;
    @NonNull
    public final TextView userName;

    private ChatLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backNav, @NonNull ConstraintLayout constraintLanguage, @NonNull ConstraintLayout constraintLayout, @NonNull Spinner dropDownLanguage, @NonNull EditText etInputMsg, @NonNull FrameLayout frameLanguageNative, @NonNull FrameLayout frameNative, @NonNull ImageView imgDropDown, @NonNull ImageView imgLanguageClose, @NonNull ImageView imgSend, @NonNull ImageView more, @NonNull ProgressBar msgProgress, @NonNull ProgressBar pbChatLayout, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rlLanguage, @NonNull ConstraintLayout toolbarLayout, @NonNull ConstraintLayout top, @NonNull TextView tvLanguageDesc, @NonNull TextView tvLanguageUser, @NonNull TextView useLang, @NonNull TextView userName) {
        this.rootView = rootView;
        this.backNav = backNav;
        this.constraintLanguage = constraintLanguage;
        this.constraintLayout = constraintLayout;
        this.dropDownLanguage = dropDownLanguage;
        this.etInputMsg = etInputMsg;
        this.frameLanguageNative = frameLanguageNative;
        this.frameNative = frameNative;
        this.imgDropDown = imgDropDown;
        this.imgLanguageClose = imgLanguageClose;
        this.imgSend = imgSend;
        this.more = more;
        this.msgProgress = msgProgress;
        this.pbChatLayout = pbChatLayout;
        this.recyclerView = recyclerView;
        this.rlLanguage = rlLanguage;
        this.toolbarLayout = toolbarLayout;
        this.top = top;
        this.tvLanguageDesc = tvLanguageDesc;
        this.tvLanguageUser = tvLanguageUser;
        this.useLang = useLang;
        this.userName = userName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from the given view, which is also the top
        // field.
        return this.rootView;
    }

    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment; the caller must add the root to a hierarchy
        // itself if it should be shown.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never told to attach, so a non-null viewGroup only supplies layout
        // params; attachToParent true with a null viewGroup fails with NullPointerException at
        // addView.
        View inflate = layoutInflater.inflate(R.layout.chat_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ChatLayoutBinding bind(@NonNull View view) {
        // Always holds the id of the lookup in progress, so the exception at the end names the
        // first missing view; if imgSend is absent, backNav through imgLanguageClose succeed and i
        // stays R.id.imgSend.
        int i = R.id.backNav;
        // findChildViewById searches below the given view, so it finds children by id but not the
        // root itself.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.backNav);
        if (imageView != null) {
            i = R.id.constraintLanguage;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLanguage);
            if (constraintLayout != null) {
                i = R.id.constraintLayout;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout);
                if (constraintLayout2 != null) {
                    i = R.id.dropDownLanguage;
                    Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.dropDownLanguage);
                    if (spinner != null) {
                        i = R.id.etInputMsg;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etInputMsg);
                        if (editText != null) {
                            i = R.id.frameLanguageNative;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameLanguageNative);
                            if (frameLayout != null) {
                                i = R.id.frameNative;
                                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameNative);
                                if (frameLayout2 != null) {
                                    i = R.id.imgDropDown;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDropDown);
                                    if (imageView2 != null) {
                                        i = R.id.imgLanguageClose;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLanguageClose);
                                        if (imageView3 != null) {
                                            i = R.id.imgSend;
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgSend);
                                            if (imageView4 != null) {
                                                i = R.id.more;
                                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.more);
                                                if (imageView5 != null) {
                                                    i = R.id.msgProgress;
                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.msgProgress);
                                                    if (progressBar != null) {
                                                        i = R.id.pbChatLayout;
                                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pbChatLayout);
                                                        if (progressBar2 != null) {
                                                            i = R.id.recyclerView;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                            if (recyclerView != null) {
                                                                i = R.id.rlLanguage;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rlLanguage);
                                                                if (constraintLayout3 != null) {
                                                                    i = R.id.toolbarLayout;
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbarLayout);
                                                                    if (constraintLayout4 != null) {
                                                                        // The root cast comes after toolbarLayout is found.
                                                                        // A missing earlier child therefore surfaces as
                                                                        // NullPointerException before a wrong root type
                                                                        // could raise ClassCastException.
                                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) view;
                                                                        i = R.id.tvLanguageDesc;
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguageDesc);
                                                                        if (textView != null) {
                                                                            i = R.id.tvLanguageUser;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvLanguageUser);
                                                                            if (textView2 != null) {
                                                                                i = R.id.useLang;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.useLang);
                                                                                if (textView3 != null) {
                                                                                    i = R.id.userName;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.userName);
                                                                                    if (textView4 != null) {
                                                                                        // Twenty lookups have succeeded here, and
                                                                                        // constraintLayout5 is passed twice, filling both
                                                                                        // rootView and top; moving a lookup changes which
                                                                                        // missing view is reported first.
                                                                                        return new ChatLayoutBinding(constraintLayout5, imageView, constraintLayout, constraintLayout2, spinner, editText, frameLayout, frameLayout2, imageView2, imageView3, imageView4, imageView5, progressBar, progressBar2, recyclerView, constraintLayout3, constraintLayout4, constraintLayout5, textView, textView2, textView3, textView4);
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
        // Reached whenever any lookup returns null; getResourceName gives the readable name of id
        // i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
