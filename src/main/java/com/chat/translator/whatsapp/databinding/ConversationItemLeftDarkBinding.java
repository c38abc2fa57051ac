/*
 * Wraps the conversation_item_left_dark layout, whose root is a ConstraintLayout. It has the same
 * fields, lookup order and failure behaviour as ConversationItemLeftBinding; only the inflated
 * resource differs. inflate hands the tree to bind, which returns an instance only when all six
 * children are found, so every field is non-null.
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

public final class ConversationItemLeftDarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * bind sets this to the root view itself, so it and rootView always refer to the same
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imgRetry;
    @NonNull
    public final TextView inputMessageTextView;
    @NonNull
    public final ConstraintLayout inside;
    @NonNull
    public final TextView msgTime;
    @NonNull
    public final TextView outputMessageTextView;
    /**
     * A plain View, so bind only checks that it exists and casts nothing.
     */
    @NonNull
    public final View separator;

    private ConversationItemLeftDarkBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imgRetry, @NonNull TextView inputMessageTextView, @NonNull ConstraintLayout inside, @NonNull TextView msgTime, @NonNull TextView outputMessageTextView, @NonNull View separator) {
        this.rootView = rootView;
        this.constraintLayout2 = constraintLayout2;
        this.imgRetry = imgRetry;
        this.inputMessageTextView = inputMessageTextView;
        this.inside = inside;
        this.msgTime = msgTime;
        this.outputMessageTextView = outputMessageTextView;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ConversationItemLeftDarkBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with no parent and no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConversationItemLeftDarkBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach; addView does it when attachToParent is true,
        // which then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.conversation_item_left_dark, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ConversationItemLeftDarkBinding bind(@NonNull View view) {
        // Cast first, before any child lookup, so a wrong root type throws ClassCastException
        // ahead of any missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Tracks the id in progress for the error message; if outputMessageTextView is absent, the
        // first four lookups succeed and i names outputMessageTextView.
        int i = R.id.imgRetry;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgRetry);
        if (imageView != null) {
            i = R.id.inputMessageTextView;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.inputMessageTextView);
            if (textView != null) {
                i = R.id.inside;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.inside);
                if (constraintLayout2 != null) {
                    i = R.id.msgTime;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.msgTime);
                    if (textView2 != null) {
                        i = R.id.outputMessageTextView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.outputMessageTextView);
                        if (textView3 != null) {
                            i = R.id.separator;
                            View separator = ViewBindings.findChildViewById(view, R.id.separator);
                            if (separator != null) {
                                // The root fills both rootView and constraintLayout2, which is why
                                // only six lookups are needed for seven fields.
                                return new ConversationItemLeftDarkBinding(constraintLayout, constraintLayout, imageView, textView, constraintLayout2, textView2, textView3, separator);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup leads here, and getResourceName gives the readable name of the missing
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
