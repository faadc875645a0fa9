/*
 * Inflates or wraps the app_internal_dialog layout and resolves seven descendant views into final
 * fields under a LinearLayout root: a progress bar, a message text, two linear layouts and three
 * numbered text views. Both inflate overloads end in bind, which tries the ids in a fixed order
 * and throws at the first one not found, so a binding exists only when every field is non-null.
 */
package com.zenberel.my_kika_kyo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenberel.my_kika_kyo.R;

public final class AppInternalDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgressBar;

  @NonNull
  public final TextView dialogMessage;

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

  /**
   * Private, so bind is the only way to build one.
   */
  private AppInternalDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingProgressBar,
      @NonNull TextView dialogMessage, @NonNull LinearLayout linearLayoutDialog,
      @NonNull LinearLayout linearLayoutProgressDetails, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.contentLoadingProgressBar = contentLoadingProgressBar;
    this.dialogMessage = dialogMessage;
    this.linearLayoutDialog = linearLayoutDialog;
    this.linearLayoutProgressDetails = linearLayoutProgressDetails;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInternalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInternalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout's own root comes back; parent only supplies
    // layout params, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.app_internal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInternalDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.contentLoadingProgressBar;
      // findChildViewById returns null when no descendant has the id; a view of another class
      // would fail the assignment with ClassCastException instead.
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

      // The root must itself be a LinearLayout or this cast throws ClassCastException.
      return new AppInternalDialogBinding((LinearLayout) rootView, contentLoadingProgressBar,
          dialogMessage, linearLayoutDialog, linearLayoutProgressDetails, textView1, textView2,
          textView3);
    }
    // Reached only by break; if textView_2 is absent, id still equals R.id.textView_2 and the
    // message reads Missing required view with ID: followed by a name of the form
    // package:id/textView_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
