/*
 * Binds the words screen's layout to typed fields, either by inflating the layout or by looking up
 * views in a tree that already exists. Both inflate methods end in bind, which finds each required
 * child by id and stops at the first one that is absent. The nested dialog view gets its own
 * binding, so its children are reached through appInternalDialog.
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

public final class FragmentWordsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppInternalDialogBinding appInternalDialog;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCounter;

  private FragmentWordsBinding(@NonNull FrameLayout rootView, @NonNull AppInternalDialogBinding appInternalDialog, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textViewCounter) {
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
  public static FragmentWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the root takes no layout
    // parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView hands bind the layout's own root;
    // inflate called with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_words, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block as soon as a lookup returns null, and id still holds the
    // id that failed, which the exception message then names.
    missingId: {
      id = R.id.app_internal_dialog;
      View appInternalDialog = ViewBindings.findChildViewById(rootView, id);
      if (appInternalDialog == null) {
        break missingId;
      }
      // The dialog view is bound in turn, so a required view missing inside it fails there, before
      // the later lookups here.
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

      // The cast requires the layout's root to be a FrameLayout; any other root view type throws
      // ClassCastException.
      return new FragmentWordsBinding((FrameLayout) rootView, binding_appInternalDialog, contentLayout, recyclerView, textViewCounter);
    }
    // getResourceName turns the failed id into its full resource name, so a missing recyclerView
    // is reported by a name ending in "id/recyclerView" rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
