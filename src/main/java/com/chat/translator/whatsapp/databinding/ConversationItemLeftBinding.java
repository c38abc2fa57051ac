/*
 * Wraps the conversation_item_left layout, whose root is a ConstraintLayout, and exposes six
 * required children plus the root as typed final fields. inflate hands the new tree to bind, which
 * checks the children in a fixed order. bind builds the object only when every check passes, so no
 * field is null on a returned instance.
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

public final class ConversationItemLeftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind fills it with the root, so it is the same object as rootView.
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
     * Typed as a plain View, so bind checks only that it exists and casts nothing.
     */
    @NonNull
    public final View separator;

    private ConversationItemLeftBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imgRetry, @NonNull TextView inputMessageTextView, @NonNull ConstraintLayout inside, @NonNull TextView msgTime, @NonNull TextView outputMessageTextView, @NonNull View separator) {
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
    public static ConversationItemLeftBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ConversationItemLeftBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches through the inflater; a non-null viewGroup only supplies layout params,
        // and attachToParent true needs a non-null viewGroup or addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.conversation_item_left, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ConversationItemLeftBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a non-ConstraintLayout root throws
        // ClassCastException even when every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // Holds the id being searched, so the exception names the first missing child; if msgTime
        // is absent, i is R.id.msgTime at the throw.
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
                                // The root is passed twice, filling both rootView and
                                // constraintLayout2.
                                return new ConversationItemLeftBinding(constraintLayout, constraintLayout, imageView, textView, constraintLayout2, textView2, textView3, separator);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id i into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
