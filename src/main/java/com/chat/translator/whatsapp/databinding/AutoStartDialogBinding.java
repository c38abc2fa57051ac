/*
 * Wraps the auto_start_dialog layout, whose root is a CardView, and exposes its seven required
 * children as typed final fields. Both inflate methods end in bind. bind looks up every child,
 * stops with an exception at the first one that is absent, and builds the object only when all are
 * found, so no field is ever null.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class AutoStartDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final FrameLayout adHolderDialogForgotPasscode;
    @NonNull
    public final TextView btnNo;
    @NonNull
    public final TextView btnYes;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view3;
    @NonNull
    public final View view5;

    private AutoStartDialogBinding(@NonNull CardView rootView, @NonNull FrameLayout adHolderDialogForgotPasscode, @NonNull TextView btnNo, @NonNull TextView btnYes, @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View view3, @NonNull View view5) {
        this.rootView = rootView;
        this.adHolderDialogForgotPasscode = adHolderDialogForgotPasscode;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.view3 = view3;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AutoStartDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AutoStartDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout params; addView
        // does the attaching, and a true attachToParent with a null viewGroup throws
        // NullPointerException there.
        View inflate = layoutInflater.inflate(R.layout.auto_start_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AutoStartDialogBinding bind(@NonNull View view) {
        // Tracks the id being looked up, so a null result reports that id; if btnYes is absent,
        // the chain stops at the third check with i equal to R.id.btnYes.
        int i = R.id.adHolder_dialogForgotPasscode;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adHolder_dialogForgotPasscode);
        if (frameLayout != null) {
            i = R.id.btnNo;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnNo);
            if (textView != null) {
                i = R.id.btnYes;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnYes);
                if (textView2 != null) {
                    i = R.id.tvDescription;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                    if (textView3 != null) {
                        i = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                        if (textView4 != null) {
                            i = R.id.view3;
                            View view3 = ViewBindings.findChildViewById(view, R.id.view3);
                            if (view3 != null) {
                                i = R.id.view5;
                                View view5 = ViewBindings.findChildViewById(view, R.id.view5);
                                if (view5 != null) {
                                    // Reached only after all seven lookups succeed; the cast
                                    // throws ClassCastException if the root is not a CardView.
                                    return new AutoStartDialogBinding((CardView) view, frameLayout, textView, textView2, textView3, textView4, view3, view5);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into a package:type/entry name, so the message shows
        // the missing view's name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
