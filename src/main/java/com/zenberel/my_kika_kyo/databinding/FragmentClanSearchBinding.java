/*
 * Wraps a view tree inflated from the fragment_clan_search layout and holds final, typed
 * references to four of its children, so callers reach them without repeated lookups. Callers
 * either use inflate, which builds the tree and passes its root to bind, or call bind on a tree
 * inflated elsewhere. bind resolves every child before it builds the object, so a returned
 * instance never has an unresolved field.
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

public final class FragmentClanSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view found under app_internal_dialog is passed to AppInternalDialogBinding.bind, so that
   * included subtree's children are reached through this nested object rather than directly.
   */
  @NonNull
  public final AppInternalDialogBinding appInternalDialog;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewCounter;

  private FragmentClanSearchBinding(@NonNull FrameLayout rootView,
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
  public static FragmentClanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always happens through the explicit addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_clan_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClanSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and leaves the labelled block at the first view it
    // cannot find. For example, if app_internal_dialog and content_layout resolve but recyclerView
    // does not, id still holds R.id.recyclerView when control reaches the exception, so the
    // message names that view.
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

      // This cast requires the layout root to be a FrameLayout; any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new FragmentClanSearchBinding((FrameLayout) rootView, binding_appInternalDialog,
          contentLayout, recyclerView, textViewCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
