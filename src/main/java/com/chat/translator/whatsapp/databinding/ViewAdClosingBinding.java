/*
 * View binding for a layout that has no looked-up children. inflate builds the view and bind wraps
 * it, cast to FrameLayout, as the root that getRoot hands back.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chat.translator.whatsapp.R;

/**
 * Binding for R.layout.view_ad_closing, the "loading ad" cover included as showAdTextLyt. It
 * exposes only the root.
 */
public final class ViewAdClosingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ViewAdClosingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAdClosingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAdClosingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here; the root is added to it below only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.view_ad_closing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAdClosingBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView, before the cast is
        // reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout makes this cast throw a ClassCastException.
        return new ViewAdClosingBinding((FrameLayout) rootView);
    }
}
