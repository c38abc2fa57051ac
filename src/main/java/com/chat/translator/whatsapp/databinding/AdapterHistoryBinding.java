/*
 * Binds the adapter_history layout, a ConstraintLayout root with one image (imgRecent) and two
 * text views (tvMeaning, tvWord). Both inflate overloads build the tree and delegate to bind. bind
 * finds each child by id and calls the private constructor only if all three exist.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class AdapterHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgRecent;

    @NonNull
    public final TextView tvMeaning;

    @NonNull
    public final TextView tvWord;

    /**
     * Private, so instances arrive only through bind with every view already checked for null.
     */
    private AdapterHistoryBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatImageView imgRecent, @NonNull TextView tvMeaning,
                                  @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.imgRecent = imgRecent;
        this.tvMeaning = tvMeaning;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root keeps unresolved layout attributes and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; attaching is done below, and a null
        // parent there throws NullPointerException.
        View root = inflater.inflate(R.layout.adapter_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterHistoryBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // id is updated before each lookup, so it names the failing view at a break. For example,
        // with tvMeaning absent, imgRecent passes, the message names id/tvMeaning, and tvWord is
        // skipped.
        missingId: {
            id = R.id.imgRecent;
            AppCompatImageView imgRecent = ViewBindings.findChildViewById(rootView, id);
            if (imgRecent == null) {
                break missingId;
            }

            id = R.id.tvMeaning;
            TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
            if (tvMeaning == null) {
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new AdapterHistoryBinding((ConstraintLayout) rootView, imgRecent, tvMeaning, tvWord);
        }
        // Reached only through a break; getResourceName turns the failing id into its
        // package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
