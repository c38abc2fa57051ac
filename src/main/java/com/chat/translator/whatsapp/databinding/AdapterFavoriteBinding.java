/*
 * Binds the adapter_favorite layout, a ConstraintLayout root holding a delete icon and three text
 * views (tvMeaning, tvNo, tvWord). The inflate overloads create the tree and pass it to bind. bind
 * resolves each child by id and builds the binding only when all four are present. The fields are
 * final, so a binding stays tied to one inflated tree.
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

public final class AdapterFavoriteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDel;

    @NonNull
    public final TextView tvMeaning;

    @NonNull
    public final TextView tvNo;

    @NonNull
    public final TextView tvWord;

    /**
     * Private, so every instance comes from bind with all four children already resolved and
     * non-null.
     */
    private AdapterFavoriteBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView ivDel, @NonNull TextView tvMeaning,
                                   @NonNull TextView tvNo, @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.tvMeaning = tvMeaning;
        this.tvNo = tvNo;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout attributes are not resolved against a container
        // and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterFavoriteBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent only resolves the root's layout parameters; attaching happens below,
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_favorite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterFavoriteBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // id tracks the current lookup, so a break reports the first missing child in the order
        // ivDel, tvMeaning, tvNo, tvWord. For example, a layout lacking tvNo fails with a message
        // naming id/tvNo, and tvWord is never checked.
        missingId: {
            id = R.id.ivDel;
            AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.tvMeaning;
            TextView tvMeaning = ViewBindings.findChildViewById(rootView, id);
            if (tvMeaning == null) {
                break missingId;
            }

            id = R.id.tvNo;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.tvWord;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout, even
            // though every child was found.
            return new AdapterFavoriteBinding((ConstraintLayout) rootView, ivDel, tvMeaning, tvNo, tvWord);
        }
        // Reached only through a break; getResourceName throws Resources.NotFoundException if the
        // id is unknown to the view's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
