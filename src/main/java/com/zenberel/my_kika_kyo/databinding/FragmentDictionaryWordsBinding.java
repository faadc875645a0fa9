/*
 * Binds the fragment_dictionary_words layout. It keeps final references to a content LinearLayout,
 * a ContentLoadingProgressBar, dialog and progress-detail LinearLayouts, an
 * IndexFastScrollRecyclerView and five TextViews beneath a FrameLayout root. inflate creates the
 * tree and passes its root to bind. bind finds all ten children by id, in order, before it calls
 * the private constructor, so either all fields are set or nothing is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.my_kika_kyo.R;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class FragmentDictionaryWordsBinding implements ViewBinding {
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

  /**
   * Typed as the alphabet-index fast-scroll RecyclerView, not the plain one. The view under the
   * recyclerView id in this layout must be that class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final IndexFastScrollRecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewCounter;

  /**
   * Reachable only from bind, which passes views that have already been found and type-checked by
   * assignment.
   */
  private FragmentDictionaryWordsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull TextView dialogMessage, @NonNull LinearLayout linearLayoutDialog,
      @NonNull LinearLayout linearLayoutProgressDetails,
      @NonNull IndexFastScrollRecyclerView recyclerView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3,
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
  public static FragmentDictionaryWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. It happens through addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dictionary_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryWordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being searched for. At the first missing view the
    // block is left with id still set, so the exception names the first absent child. For example,
    // if the five views through linearLayout_Progress_details are found and recyclerView is not,
    // the error reports recyclerView.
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
      // The generic lookup is assigned to IndexFastScrollRecyclerView. A plain RecyclerView under
      // this id would throw a ClassCastException here, not produce the missing-view error.
      IndexFastScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast without a check, so this layout's top element must be a FrameLayout.
      return new FragmentDictionaryWordsBinding((FrameLayout) rootView, contentLayout,
          contentLoadingProgressBar, dialogMessage, linearLayoutDialog, linearLayoutProgressDetails,
          recyclerView, textView1, textView2, textView3, textViewCounter);
    }
    // Converts the int id into its package:type/entry resource name, so the thrown message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
