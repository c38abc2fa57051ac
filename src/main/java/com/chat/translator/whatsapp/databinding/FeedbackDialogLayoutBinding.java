/*
 * Binds the views of the feedback_dialog_layout resource to typed fields: a cancel image, five
 * star images, a reaction image with its text, and a send text view. Both inflate methods build
 * the view tree and hand its root to bind, and bind can also be called on a tree that is already
 * inflated. bind resolves every child by id before the private constructor runs, so a finished
 * instance has all ten fields set.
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

public final class FeedbackDialogLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, cast to ConstraintLayout in bind and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ImageView rateStar1;

  @NonNull
  public final ImageView rateStar2;

  @NonNull
  public final ImageView rateStar3;

  @NonNull
  public final ImageView rateStar4;

  @NonNull
  public final ImageView rateStar5;

  @NonNull
  public final ImageView reactionEmoji;

  @NonNull
  public final TextView reactionEmojiText;

  @NonNull
  public final TextView sendBtn;

  /**
   * Private, so bind is the only caller, and it passes only views it has already found non-null.
   */
  private FeedbackDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelBtn, @NonNull ImageView rateStar1, @NonNull ImageView rateStar2,
      @NonNull ImageView rateStar3, @NonNull ImageView rateStar4, @NonNull ImageView rateStar5,
      @NonNull ImageView reactionEmoji, @NonNull TextView reactionEmojiText,
      @NonNull TextView sendBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
    this.reactionEmoji = reactionEmoji;
    this.reactionEmojiText = reactionEmojiText;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root are not resolved against
    // any container, so use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view in the next step, so parent here only supplies
    // layout parameters; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.feedback_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block early, keeping the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.rate_star_1;
      ImageView rateStar1 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rate_star_2;
      ImageView rateStar2 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rate_star_3;
      ImageView rateStar3 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rate_star_4;
      ImageView rateStar4 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rate_star_5;
      ImageView rateStar5 = ViewBindings.findChildViewById(rootView, id);
      if (rateStar5 == null) {
        break missingId;
      }

      id = R.id.reaction_emoji;
      ImageView reactionEmoji = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmoji == null) {
        break missingId;
      }

      id = R.id.reaction_emoji_text;
      TextView reactionEmojiText = ViewBindings.findChildViewById(rootView, id);
      if (reactionEmojiText == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FeedbackDialogLayoutBinding((ConstraintLayout) rootView, cancelBtn, rateStar1,
          rateStar2, rateStar3, rateStar4, rateStar5, reactionEmoji, reactionEmojiText, sendBtn);
    }
    // Example: if rate_star_3 and send_btn are both absent, the block exits at rate_star_3, so the
    // message reads "Missing required view with ID: package:id/rate_star_3" and send_btn is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
