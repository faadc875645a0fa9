/*
 * Binds the fragment_ebika layout, exposing ten of its children as final, typed fields alongside
 * the FrameLayout root. inflate builds the tree, attaches it only through an explicit addView, and
 * passes the root to bind. bind resolves each child by id in a fixed sequence and either returns a
 * fully populated instance or throws, naming the first id it could not find.
 */
package com.zenberel.my_kika_kyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.my_kika_kyo.R;

public final class FragmentEbikaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The view under contentLoadingProgressBar must be an androidx ContentLoadingProgressBar,
   * because bind assigns the lookup result directly to this type.
   */
  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final LinearLayout linearLayoutDialog;

  @NonNull
  public final LinearLayout linearLayoutProgressDetails;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewCounter;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private FragmentEbikaBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull TextView dialogMessage, @NonNull LinearLayout linearLayoutDialog,
      @NonNull LinearLayout linearLayoutProgressDetails, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textViewCounter) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.dialogMessage = dialogMessage;
    this.linearLayoutDialog = linearLayoutDialog;
    this.linearLayoutProgressDetails = linearLayoutProgressDetails;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewCounter = textViewCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbikaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without container layout params and not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbikaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the addView below
    // does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ebika, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbikaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups follow field order, with id updated before each search. A null result breaks out
    // of the block with id still naming that view. For example, if textView_1 and textView_2 are
    // found but textView_3 is missing, the exception reports textView_3 even though
    // textView_Counter was never checked.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.textView_Counter;
      TextView textViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounter == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point. The cast still requires the layout root to be a
      // FrameLayout, or a ClassCastException is thrown.
      return new FragmentEbikaBinding((FrameLayout) rootView, contentLayout,
          contentLoadingProgressBar, dialogMessage, linearLayoutDialog, linearLayoutProgressDetails,
          recyclerView, textView1, textView2, textView3, textViewCounter);
    }
    // The resource name, in package:type/entry form, makes the failure message identify the
    // missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
