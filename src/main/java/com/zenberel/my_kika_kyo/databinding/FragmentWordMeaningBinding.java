/*
 * Binds fragment_word_meaning: a FrameLayout holding the included app_internal_dialog, the
 * ScrollView content_layout and three TextViews, textView_EnglishWord, textView_LugandaWord and
 * textView_Meaning. bind looks up all five in order and builds the binding only when each one is
 * found. Otherwise it throws, naming the first absent ID.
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

public final class FragmentWordMeaningBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Built by AppInternalDialogBinding.bind from the included view, so its fields point inside the
   * include.
   */
  @NonNull
  public final AppInternalDialogBinding appInternalDialog;

  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final TextView textViewEnglishWord;

  @NonNull
  public final TextView textViewLugandaWord;

  @NonNull
  public final TextView textViewMeaning;

  private FragmentWordMeaningBinding(@NonNull FrameLayout rootView, @NonNull AppInternalDialogBinding appInternalDialog, @NonNull ScrollView contentLayout, @NonNull TextView textViewEnglishWord, @NonNull TextView textViewLugandaWord, @NonNull TextView textViewMeaning) {
    this.rootView = rootView;
    this.appInternalDialog = appInternalDialog;
    this.contentLayout = contentLayout;
    this.textViewEnglishWord = textViewEnglishWord;
    this.textViewLugandaWord = textViewLugandaWord;
    this.textViewMeaning = textViewMeaning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. When attachToParent is true the root is added by addView,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_word_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordMeaningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out with id still set to it. For
      // example, a missing textView_LugandaWord means textView_Meaning is skipped.
      id = R.id.app_internal_dialog;
      View appInternalDialog = ViewBindings.findChildViewById(rootView, id);
      if (appInternalDialog == null) {
        break missingId;
      }
      // The include is bound before content_layout is searched, so its failures come first.
      AppInternalDialogBinding binding_appInternalDialog = AppInternalDialogBinding.bind(appInternalDialog);

      id = R.id.content_layout;
      ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView_EnglishWord;
      TextView textViewEnglishWord = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnglishWord == null) {
        break missingId;
      }

      id = R.id.textView_LugandaWord;
      TextView textViewLugandaWord = ViewBindings.findChildViewById(rootView, id);
      if (textViewLugandaWord == null) {
        break missingId;
      }

      id = R.id.textView_Meaning;
      TextView textViewMeaning = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeaning == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentWordMeaningBinding((FrameLayout) rootView, binding_appInternalDialog, contentLayout, textViewEnglishWord, textViewLugandaWord, textViewMeaning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view by its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
