/*
 * Binds the fragment_clan_search_result layout: the root FrameLayout, a content LinearLayout, a
 * ContentLoadingProgressBar, dialog and progress-detail LinearLayouts, a RecyclerView and five
 * TextViews. inflate creates the tree and passes its root to bind. bind resolves all ten children
 * by id in a fixed order and hands them to the private constructor. If any child is missing, it
 * throws instead of returning, so every field of an instance that is returned refers to a real
 * view.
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

public final class FragmentClanSearchResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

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
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument has already been found.
   */
  private FragmentClanSearchResultBinding(@NonNull FrameLayout rootView,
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
  public static FragmentClanSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container-derived layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClanSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Attaching is done by addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_clan_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClanSearchResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The shared id variable records the id being looked up at each step. For example, if
    // content_layout, contentLoadingProgressBar and dialog_message resolve but linearLayout_Dialog
    // does not, the break leaves id equal to R.id.linearLayout_Dialog, and that name goes into the
    // exception.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentLoadingProgressBar;
      // The lookup's result is assigned straight to the declared type, so a view of a different
      // class under this id fails with a ClassCastException rather than a missing-view error.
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

      // The root is cast without a check, so the layout's top element must be a FrameLayout.
      return new FragmentClanSearchResultBinding((FrameLayout) rootView, contentLayout,
          contentLoadingProgressBar, dialogMessage, linearLayoutDialog, linearLayoutProgressDetails,
          recyclerView, textView1, textView2, textView3, textViewCounter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
