/*
 * View binding for the FAQ screen's layout. inflate builds the view tree and passes it to bind,
 * which looks up both required children by id and wraps them together with the root; getRoot
 * returns that root. bind throws a NullPointerException naming the first id it could not find. If
 * a layout change drops or renames backBtn or faqsRecyclerview, the failure comes at bind time and
 * not later, when the field is used.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

/**
 * Binding for R.layout.activity_faqs: the back button and the list of questions.
 */
public final class ActivityFaqsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final RecyclerView faqsRecyclerview;

    private ActivityFaqsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
                                @NonNull RecyclerView faqsRecyclerview) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.faqsRecyclerview = faqsRecyclerview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters; the view is
        // added to it below only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_faqs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the exception message names the one that
        // was missing.
        int id = R.id.backBtn;
        ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
        if (backBtn != null) {
            id = R.id.faqsRecyclerview;
            RecyclerView faqsRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (faqsRecyclerview != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new ActivityFaqsBinding((ConstraintLayout) rootView, backBtn, faqsRecyclerview);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
