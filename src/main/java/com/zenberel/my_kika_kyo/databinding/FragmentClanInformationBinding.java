/*
 * Inflates or wraps the fragment_clan_information layout and binds its views under a FrameLayout
 * root: an included dialog wrapped in its own AppInternalDialogBinding, six cards, a scroll view
 * and twelve text views in pairs of a value and a Heading. Both inflate overloads end in bind,
 * which first resolves the included dialog view and binds its children, then looks up the rest in
 * a fixed order, throwing for the first missing id. A returned instance therefore holds a fully
 * bound nested dialog and nineteen non-null views.
 */
package com.zenberel.my_kika_kyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.my_kika_kyo.R;

/**
 * Only views and the nested binding are stored; no listeners or state are kept, so several
 * instances bound to the same tree see the same views.
 */
public final class FragmentClanInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding rather than a view; its own getRoot gives the included LinearLayout, and its
   * fields reach the progress bar and dialog texts.
   */
  @NonNull
  public final AppInternalDialogBinding appInternalDialog;

  @NonNull
  public final CardView cardFive;

  @NonNull
  public final CardView cardFour;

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
  public final TextView textViewAkabbiro;

  @NonNull
  public final TextView textViewAkabbiroHeading;

  @NonNull
  public final TextView textViewAmmanya;

  @NonNull
  public final TextView textViewAmmanyaHeading;

  @NonNull
  public final TextView textViewEmibala;

  @NonNull
  public final TextView textViewEmibalaHeading;

  @NonNull
  public final TextView textViewEmilimu;

  @NonNull
  public final TextView textViewEmilimuHeading;

  @NonNull
  public final TextView textViewObutaka;

  @NonNull
  public final TextView textViewObutakaHeading;

  @NonNull
  public final TextView textViewOmukulu;

  @NonNull
  public final TextView textViewOmukuluHeading;

  /**
   * Private; bind supplies the already bound nested dialog and the nineteen looked-up views in
   * parameter order, and since many share a type, a swap would still compile.
   */
  private FragmentClanInformationBinding(@NonNull FrameLayout rootView,
      @NonNull AppInternalDialogBinding appInternalDialog, @NonNull CardView cardFive,
      @NonNull CardView cardFour, @NonNull CardView cardOne, @NonNull CardView cardSix,
      @NonNull CardView cardThree, @NonNull CardView cardTwo, @NonNull ScrollView contentLayout,
      @NonNull TextView textViewAkabbiro, @NonNull TextView textViewAkabbiroHeading,
      @NonNull TextView textViewAmmanya, @NonNull TextView textViewAmmanyaHeading,
      @NonNull TextView textViewEmibala, @NonNull TextView textViewEmibalaHeading,
      @NonNull TextView textViewEmilimu, @NonNull TextView textViewEmilimuHeading,
      @NonNull TextView textViewObutaka, @NonNull TextView textViewObutakaHeading,
      @NonNull TextView textViewOmukulu, @NonNull TextView textViewOmukuluHeading) {
    this.rootView = rootView;
    this.appInternalDialog = appInternalDialog;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.contentLayout = contentLayout;
    this.textViewAkabbiro = textViewAkabbiro;
    this.textViewAkabbiroHeading = textViewAkabbiroHeading;
    this.textViewAmmanya = textViewAmmanya;
    this.textViewAmmanyaHeading = textViewAmmanyaHeading;
    this.textViewEmibala = textViewEmibala;
    this.textViewEmibalaHeading = textViewEmibalaHeading;
    this.textViewEmilimu = textViewEmilimu;
    this.textViewEmilimuHeading = textViewEmilimuHeading;
    this.textViewObutaka = textViewObutaka;
    this.textViewObutakaHeading = textViewObutakaHeading;
    this.textViewOmukulu = textViewOmukulu;
    this.textViewOmukuluHeading = textViewOmukuluHeading;
  }

  /**
   * Narrows the return type to FrameLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClanInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the new root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClanInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own; parent only informs layout
    // params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_clan_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClanInformationBinding bind(@NonNull View rootView) {
    // id tracks the id being tried, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.app_internal_dialog;
      // Found as a plain View because the included layout is wrapped by another binding rather
      // than stored directly.
      View appInternalDialog = ViewBindings.findChildViewById(rootView, id);
      if (appInternalDialog == null) {
        break missingId;
      }
      // The nested bind runs immediately and throws its own NullPointerException for a missing
      // child such as dialog_message, before any card is checked; it also needs the included root
      // to be a LinearLayout.
      AppInternalDialogBinding binding_appInternalDialog = AppInternalDialogBinding.bind(appInternalDialog);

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

      // Each value view is checked before its Heading partner, so if textView_Akabbiro and
      // textView_AkabbiroHeading are both absent, the message names textView_Akabbiro.
      id = R.id.textView_Akabbiro;
      TextView textViewAkabbiro = ViewBindings.findChildViewById(rootView, id);
      if (textViewAkabbiro == null) {
        break missingId;
      }

      id = R.id.textView_AkabbiroHeading;
      TextView textViewAkabbiroHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewAkabbiroHeading == null) {
        break missingId;
      }

      id = R.id.textView_Ammanya;
      TextView textViewAmmanya = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmmanya == null) {
        break missingId;
      }

      id = R.id.textView_AmmanyaHeading;
      TextView textViewAmmanyaHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmmanyaHeading == null) {
        break missingId;
      }

      id = R.id.textView_Emibala;
      TextView textViewEmibala = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmibala == null) {
        break missingId;
      }

      id = R.id.textView_EmibalaHeading;
      TextView textViewEmibalaHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmibalaHeading == null) {
        break missingId;
      }

      id = R.id.textView_Emilimu;
      TextView textViewEmilimu = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmilimu == null) {
        break missingId;
      }

      id = R.id.textView_EmilimuHeading;
      TextView textViewEmilimuHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmilimuHeading == null) {
        break missingId;
      }

      id = R.id.textView_Obutaka;
      TextView textViewObutaka = ViewBindings.findChildViewById(rootView, id);
      if (textViewObutaka == null) {
        break missingId;
      }

      id = R.id.textView_ObutakaHeading;
      TextView textViewObutakaHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewObutakaHeading == null) {
        break missingId;
      }

      id = R.id.textView_Omukulu;
      TextView textViewOmukulu = ViewBindings.findChildViewById(rootView, id);
      if (textViewOmukulu == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all twenty ids resolved.
      id = R.id.textView_OmukuluHeading;
      TextView textViewOmukuluHeading = ViewBindings.findChildViewById(rootView, id);
      if (textViewOmukuluHeading == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even though every
      // child was found.
      return new FragmentClanInformationBinding((FrameLayout) rootView, binding_appInternalDialog,
          cardFive, cardFour, cardOne, cardSix, cardThree, cardTwo, contentLayout,
          textViewAkabbiro, textViewAkabbiroHeading, textViewAmmanya, textViewAmmanyaHeading,
          textViewEmibala, textViewEmibalaHeading, textViewEmilimu, textViewEmilimuHeading,
          textViewObutaka, textViewObutakaHeading, textViewOmukulu, textViewOmukuluHeading);
    }
    // Reached only by break; for example a missing card_three yields Missing required view with
    // ID: followed by package:id/card_three, while a missing child inside the included dialog
    // never gets here because the nested bind already threw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
