/*
 * Binds the fragment_clans layout. It keeps final references to a nested AppInternalDialogBinding,
 * a content LinearLayout, a Material FloatingActionButton, a RecyclerView and a counter TextView
 * under the FrameLayout root. inflate builds the tree without attaching it, optionally adds it to
 * the parent, and then calls bind. bind checks that every child exists before it constructs the
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.my_kika_kyo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentClansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by AppInternalDialogBinding.bind from the view found under app_internal_dialog, so the
   * children of that included layout are reached through this object.
   */
  @NonNull
  public final AppInternalDialogBinding appInternalDialog;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The view under the fab id must be a FloatingActionButton, because the lookup result is
   * assigned directly to that type.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCounter;

  private FragmentClansBinding(@NonNull FrameLayout rootView,
      @NonNull AppInternalDialogBinding appInternalDialog,
      @NonNull LinearLayout contentLayout, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewCounter) {
    this.rootView = rootView;
    this.appInternalDialog = appInternalDialog;
    this.contentLayout = contentLayout;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.textViewCounter = textViewCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, addView performs
    // the attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order app_internal_dialog, content_layout, fab, recyclerView,
    // textView_Counter. Breaking out at the first null leaves id set to that view's id. For
    // example, a layout without fab ends with id equal to R.id.fab, and the exception reports that
    // name.
    missingId: {
      id = R.id.app_internal_dialog;
      View appInternalDialog = ViewBindings.findChildViewById(rootView, id);
      if (appInternalDialog == null) {
        break missingId;
      }
      AppInternalDialogBinding binding_appInternalDialog = AppInternalDialogBinding.bind(appInternalDialog);

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView_Counter;
      TextView textViewCounter = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounter == null) {
        break missingId;
      }

      // The unchecked cast means a layout whose root is not a FrameLayout fails here with a
      // ClassCastException.
      return new FragmentClansBinding((FrameLayout) rootView, binding_appInternalDialog,
          contentLayout, fab, recyclerView, textViewCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
