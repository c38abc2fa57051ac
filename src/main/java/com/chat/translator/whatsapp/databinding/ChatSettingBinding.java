/*
 * Wraps the chat_setting layout, whose root is a RelativeLayout, and exposes twelve required child
 * views as typed final fields. Both inflate methods inflate the layout and then call bind. bind
 * looks up each child in a fixed order, builds the object only when all twelve are present, and
 * otherwise throws naming the first absent id. The root is held privately and returned by getRoot.
 */
package com.chat.translator.whatsapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chat.translator.whatsapp.R;

public final class ChatSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ConstraintLayout clSetting;
    @NonNull
    public final ImageView imgHelp;
    @NonNull
    public final ImageView imgMove;
    @NonNull
    public final ImageView imgPowerOn;
    @NonNull
    public final LinearLayout llSources;
    @NonNull
    public final LinearLayout llTargets;
    @NonNull
    public final TextView tvSettingEmoji;
    @NonNull
    public final TextView tvSettingFancy;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvSourceTitle;
    @NonNull
    public final TextView tvTarget;
    @NonNull
    public final TextView tvTargetTitle;

    private ChatSettingBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clSetting, @NonNull ImageView imgHelp, @NonNull ImageView imgMove, @NonNull ImageView imgPowerOn, @NonNull LinearLayout llSources, @NonNull LinearLayout llTargets, @NonNull TextView tvSettingEmoji, @NonNull TextView tvSettingFancy, @NonNull TextView tvSource, @NonNull TextView tvSourceTitle, @NonNull TextView tvTarget, @NonNull TextView tvTargetTitle) {
        this.rootView = rootView;
        this.clSetting = clSetting;
        this.imgHelp = imgHelp;
        this.imgMove = imgMove;
        this.imgPowerOn = imgPowerOn;
        this.llSources = llSources;
        this.llTargets = llTargets;
        this.tvSettingEmoji = tvSettingEmoji;
        this.tvSettingFancy = tvSettingFancy;
        this.tvSource = tvSource;
        this.tvSourceTitle = tvSourceTitle;
        this.tvTarget = tvTarget;
        this.tvTargetTitle = tvTargetTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as inflating with a null parent and attachToParent false, giving a detached tree.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatSettingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is left to the explicit addView, so the parent only supplies layout params
        // here; passing true with a null viewGroup throws NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.chat_setting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ChatSettingBinding bind(@NonNull View view) {
        // i is updated before each lookup so the final exception names the failing id; with
        // tvTarget missing, clSetting through tvSourceTitle succeed and the message names
        // tvTarget.
        int i = R.id.clSetting;
        // findChildViewById searches only below the given view, so a root carrying one of these
        // ids would not satisfy the check.
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSetting);
        if (constraintLayout != null) {
            i = R.id.imgHelp;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgHelp);
            if (imageView != null) {
                i = R.id.imgMove;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgMove);
                if (imageView2 != null) {
                    i = R.id.imgPowerOn;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPowerOn);
                    if (imageView3 != null) {
                        i = R.id.llSources;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSources);
                        if (linearLayout != null) {
                            i = R.id.llTargets;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTargets);
                            if (linearLayout2 != null) {
                                i = R.id.tvSettingEmoji;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSettingEmoji);
                                if (textView != null) {
                                    i = R.id.tvSettingFancy;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSettingFancy);
                                    if (textView2 != null) {
                                        i = R.id.tvSource;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSource);
                                        if (textView3 != null) {
                                            i = R.id.tvSourceTitle;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSourceTitle);
                                            if (textView4 != null) {
                                                i = R.id.tvTarget;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTarget);
                                                if (textView5 != null) {
                                                    i = R.id.tvTargetTitle;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTargetTitle);
                                                    if (textView6 != null) {
                                                        // Reached only after all twelve lookups return
                                                        // non-null; the root cast throws ClassCastException
                                                        // if the layout root is not a RelativeLayout.
                                                        return new ChatSettingBinding((RelativeLayout) view, constraintLayout, imageView, imageView2, imageView3, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5, textView6);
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
        // getResourceName converts id i into a readable package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
