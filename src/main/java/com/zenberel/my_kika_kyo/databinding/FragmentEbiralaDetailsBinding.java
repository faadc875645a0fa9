/*
 * Binds fragment_ebirala_details, whose root must be a FrameLayout. inflate creates the view tree.
 * bind then looks up the included app_internal_dialog, the ScrollView content_layout and
 * textView_Details by ID and keeps typed references to them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.my_kika_kyo.R;

public final class FragmentEbiralaDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included dialog layout, made by AppInternalDialogBinding.bind from the view
   * found under app_internal_dialog.
   */
  @NonNull
  public final AppInternalDialogBinding appInternalDialog;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView textViewDetails;

  private FragmentEbiralaDetailsBinding(@NonNull FrameLayout rootView, @NonNull AppInternalDialogBinding appInternalDialog, @NonNull ScrollView contentLayout, @NonNull TextView textViewDetails) {
    this.rootView = rootView;
    this.appInternalDialog = appInternalDialog;
    this.contentLayout = contentLayout;
    this.textViewDetails = textViewDetails;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbiralaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbiralaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind always gets the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ebirala_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbiralaDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it checks, so a break leaves id naming the first view not found,
    // and later lookups are skipped.
    missingId: {
      id = R.id.app_internal_dialog;
      View appInternalDialog = ViewBindings.findChildViewById(rootView, id);
      if (appInternalDialog == null) {
        break missingId;
      }
      AppInternalDialogBinding binding_appInternalDialog = AppInternalDialogBinding.bind(appInternalDialog);

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView_Details;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textViewDetails == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentEbiralaDetailsBinding((FrameLayout) rootView, binding_appInternalDialog, contentLayout, textViewDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view by its full resource name, for example
    // com.zenberel.my_kika_kyo:id/content_layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
