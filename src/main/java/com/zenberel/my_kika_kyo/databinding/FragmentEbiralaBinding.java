/*
 * Binds the fragment_ebirala layout. It holds final references to a nested
 * AppInternalDialogBinding, a content LinearLayout, a RecyclerView and a counter TextView under a
 * FrameLayout root. inflate builds the tree and hands its root to bind, or callers call bind on an
 * existing tree. bind checks all four children before constructing the object, so a returned
 * binding has no unresolved field.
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

public final class FragmentEbiralaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Created by running AppInternalDialogBinding.bind on the view found under app_internal_dialog,
   * so that subtree's children are reached through this nested binding.
   */
  @NonNull
  public final AppInternalDialogBinding appInternalDialog;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCounter;

  private FragmentEbiralaBinding(@NonNull FrameLayout rootView,
      @NonNull AppInternalDialogBinding appInternalDialog,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewCounter) {
    this.rootView = rootView;
    this.appInternalDialog = appInternalDialog;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.textViewCounter = textViewCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbiralaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbiralaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at this point. When attachToParent is true,
    // addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebirala, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbiralaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // At each step, id is set before the lookup, and the first null result leaves the block. If
    // content_layout is present but recyclerView is absent, id ends as R.id.recyclerView, and that
    // name appears in the exception.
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

      // The cast assumes a FrameLayout root; a different root type fails here with a
      // ClassCastException.
      return new FragmentEbiralaBinding((FrameLayout) rootView, binding_appInternalDialog,
          contentLayout, recyclerView, textViewCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
