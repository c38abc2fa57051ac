/*
 * Binds the adapter_language layout, whose root is a CardView, to a check icon, a
 * ShapeableImageView flag, an inner ConstraintLayout and a language label. The inflate overloads
 * create the tree and pass it to bind. bind resolves each child by id in order and throws on the
 * first absent one, so a returned binding always has all four views. getRoot returns the CardView,
 * not the inner ConstraintLayout.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdapterLanguageBinding implements ViewBinding {
    /**
     * The root is a CardView, so getRoot is narrowed to that type and differs from
     * languageConstraint.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView imgCheck;

    @NonNull
    public final ShapeableImageView imgLayoutlanguageFlag;

    @NonNull
    public final ConstraintLayout languageConstraint;

    @NonNull
    public final TextView tvLanguage;

    private AdapterLanguageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgCheck,
                                   @NonNull ShapeableImageView imgLayoutlanguageFlag,
                                   @NonNull ConstraintLayout languageConstraint, @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgLayoutlanguageFlag = imgLayoutlanguageFlag;
        this.languageConstraint = languageConstraint;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and its layout attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's layout parameters; attaching happens below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.adapter_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLanguageBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id to report it.
        int id;
        // Each lookup stores its id first, so a break reports the view that failed. For example,
        // if img_layoutlanguage_flag is absent, imgCheck passes, and the message names
        // id/img_layoutlanguage_flag.
        missingId: {
            id = R.id.imgCheck;
            AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.img_layoutlanguage_flag;
            // Declared as ShapeableImageView, so the layout view under this id must be that type
            // or a subclass.
            ShapeableImageView imgLayoutlanguageFlag = ViewBindings.findChildViewById(rootView, id);
            if (imgLayoutlanguageFlag == null) {
                break missingId;
            }

            id = R.id.languageConstraint;
            // findChildViewById searches below the root, so languageConstraint must be a
            // descendant of the CardView.
            ConstraintLayout languageConstraint = ViewBindings.findChildViewById(rootView, id);
            if (languageConstraint == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a CardView.
            return new AdapterLanguageBinding((CardView) rootView, imgCheck, imgLayoutlanguageFlag,
                    languageConstraint, tvLanguage);
        }
        // Reached only through a break; getResourceName throws Resources.NotFoundException for an
        // id the view's resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
