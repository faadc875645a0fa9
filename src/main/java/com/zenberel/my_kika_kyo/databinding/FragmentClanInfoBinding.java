/*
 * Inflates or wraps the fragment_clan_info layout and binds twenty-two descendant views to final
 * fields under a FrameLayout root: seven cards, a scroll view, an image, six more text views and
 * the same progress-bar, message, two-layout and three-text-view set that AppInternalDialogBinding
 * holds. Here those dialog views sit as direct fields found by searching this whole layout, not
 * through a nested binding. Both inflate overloads delegate to bind, which checks the ids in one
 * fixed order and throws for the first that is absent, so callers get either a complete binding or
 * an exception.
 */
package com.zenberel.my_kika_kyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.my_kika_kyo.R;

/**
 * Every public field is final and set once in the constructor, so a binding always refers to the
 * views it was built from; a new view tree needs a new instance.
 */
public final class FragmentClanInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardFour;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final CardView cardOne;

  @NonNull
  public final CardView cardSix;

  @NonNull
  public final CardView cardThree;

  @NonNull
  public final CardView cardTwo;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayoutDialog;

  @NonNull
  public final LinearLayout linearLayoutProgressDetails;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewFive;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final TextView textViewSix;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewTwo;

  /**
   * Private and called only from bind, with arguments in the same order as the fields; many
   * parameters share a type, so a swap between the signature and the call site would still
   * compile.
   */
  private FragmentClanInfoBinding(@NonNull FrameLayout rootView, @NonNull CardView cardFive,
      @NonNull CardView cardFour, @NonNull CardView cardImage, @NonNull CardView cardOne,
      @NonNull CardView cardSix, @NonNull CardView cardThree, @NonNull CardView cardTwo,
      @NonNull ScrollView contentLayout,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull TextView dialogMessage, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayoutDialog, @NonNull LinearLayout linearLayoutProgressDetails,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textViewFive, @NonNull TextView textViewFour, @NonNull TextView textViewOne,
      @NonNull TextView textViewSix, @NonNull TextView textViewThree,
      @NonNull TextView textViewTwo) {
    this.rootView = rootView;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardImage = cardImage;
    this.cardOne = cardOne;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.contentLayout = contentLayout;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.dialogMessage = dialogMessage;
    this.imageView = imageView;
    this.linearLayoutDialog = linearLayoutDialog;
    this.linearLayoutProgressDetails = linearLayoutProgressDetails;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewFive = textViewFive;
    this.textViewFour = textViewFour;
    this.textViewOne = textViewOne;
    this.textViewSix = textViewSix;
    this.textViewThree = textViewThree;
    this.textViewTwo = textViewTwo;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout's own root; a given parent only
    // supplies layout params. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClanInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, so the error always names
    // the first missing view in the order below, even if several are absent.
    int id;
    missingId: {
      // Cards are checked first; with card_five and content_layout both missing, only card_five is
      // reported.
      id = R.id.card_five;
      CardView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.card_four;
      CardView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.card_image;
      CardView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_one;
      CardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_six;
      CardView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.card_three;
      CardView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_two;
      CardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Unlike FragmentClanInformationBinding, the progress bar and the dialog views below are
      // looked up directly from this root and stored as plain fields, not bound through
      // AppInternalDialogBinding.
      id = R.id.contentLoadingProgressBar;
      ContentLoadingProgressBar contentLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout_Dialog;
      LinearLayout linearLayoutDialog = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDialog == null) {
        break missingId;
      }

      id = R.id.linearLayout_Progress_details;
      LinearLayout linearLayoutProgressDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressDetails == null) {
        break missingId;
      }

      // The numbered text views are checked before the word-suffixed ones, so with textView_3 and
      // textView_one both missing the error names textView_3.
      id = R.id.textView_1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView_five;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = R.id.textView_four;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.textView_one;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.textView_six;
      TextView textViewSix = ViewBindings.findChildViewById(rootView, id);
      if (textViewSix == null) {
        break missingId;
      }

      id = R.id.textView_three;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = R.id.textView_two;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups returned non-null; the root must be a FrameLayout
      // or this cast throws ClassCastException.
      return new FragmentClanInfoBinding((FrameLayout) rootView, cardFive, cardFour, cardImage,
          cardOne, cardSix, cardThree, cardTwo, contentLayout, contentLoadingProgressBar,
          dialogMessage, imageView, linearLayoutDialog, linearLayoutProgressDetails, textView1,
          textView2, textView3, textViewFive, textViewFour, textViewOne, textViewSix, textViewThree,
          textViewTwo);
    }
    // getResourceName turns the int id back into its full name; for example a missing textView_two
    // gives Missing required view with ID: followed by package:id/textView_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
