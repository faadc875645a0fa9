/*
 * Shows one page of an eight-page introduction. The newInstance factory stores the page index in
 * the fragment's arguments, and onCreateView reads it back to pick a title, body text and image
 * from three parallel resource arrays. While building the view, onCreateView restyles fonts,
 * resets an embedded dialog, registers a menu provider tied to the view's lifecycle and slides the
 * content in from the left. The class name is written to MainActivity.fragmentShowing when the
 * view is created and to fragmentShowing_previously on pause. A tool bar title change goes to the
 * rest of the app as a local broadcast.
 */
package com.zenberel.my_kika_kyo.Fragments.Swipes;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.databinding.FragmentIntroBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.ArrayList;

public class Intro extends Fragment {
    /**
     * Page titles indexed by page position. PAGE_TITLES, PAGE_TEXT and PAGE_IMAGE each hold eight
     * entries and must keep the same length and order, because one index reads all three.
     */
    public static final int[] PAGE_TITLES = new int[]{
            R.string.secure,
            R.string.leave_orbot_in_peace,
            R.string.orbot_not_installed,
            R.string.orbot_settings,
            R.string.disable_other_vpn,
            R.string.orbot_vpn,
            R.string.battery_settings,
            R.string.start_app
    };
    private static final int[] PAGE_TEXT = new int[]{
            R.string.app_works_with_orbot,
            R.string.leave_open_open,
            R.string.playstore_download,
            R.string.do_not_change_orbot_settings,
            R.string.other_vpn_services_may_disrupt_orbot,
            R.string.orbot_has_vpn_service,
            R.string.you_can_adjust_battery_settings,
            R.string.start_app
    };
    private static final int[] PAGE_IMAGE = new int[]{
            R.drawable.orbot,
            R.drawable.leave_orbot_open,
            R.drawable.install_orbort_from_playstore,
            R.drawable.settings_icon,
            R.drawable.no_vpn,
            R.drawable.tor_vpn,
            R.drawable.battery_icon,
            R.drawable.tor_icon

    };
    private static final int[] BG_IMAGE = new int[]{
            R.drawable.ic_bg_red,
            R.drawable.ic_bg_blue,
            R.drawable.ic_bg_green,
            R.drawable.ic_bg_purple

    };

    /**
     * Simple name of the runtime class, written into MainActivity's static fragment trackers;
     * logTag starts with the same value.
     */
    String className = getClass().getSimpleName(), logTag = className;
    Context context;
    private FragmentIntroBinding binding;
    private static final String ARG_POSITION = "slider-position";
    /**
     * Page index read from the arguments in onCreateView. It stays 0 when no arguments were set,
     * and it must be from 0 to 7 to index the page arrays.
     */
    private int position;

    /**
     * Passes the index through the arguments Bundle rather than a field, so the value comes back
     * when the framework recreates the fragment.
     */
    public static Intro newInstance(int index) {
        Intro fragment = new Intro();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, index);
        fragment.setArguments(args);
        return fragment;
    }

    View view;
    LocalBroadcastManager localBroadcastManager;
    SharedPreferences sharedPreferences;
    Menu menu;
    MenuHost menuHost;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = FragmentIntroBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // The hosting activity is the context for the broadcast manager and for the font helpers
        // called below, so it must be set before them.
        context = getActivity();
        MainActivity.fragmentShowing = className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // The content is hidden before the slide is set up and made visible again after the page
        // texts and image are filled in.
        binding.contentLayout.setVisibility(View.INVISIBLE);


        initialiseInternalDialog();
        changeViewFonts(binding.contentLayout);
        menuHost = requireActivity();
        // Registered with the view's lifecycle owner and the RESUMED state, so the provider is
        // active only while the view is resumed and is removed when the view is destroyed.
        menuHost.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu mMenu, MenuInflater menuInflater) {
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                menuItem.getItemId();
                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);


        // Slide the content in from the left
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        // Runs the slide-in built from the content layout and the animator set, over 1000 ms.
        AnimationX animationX = new AnimationX();
        animationX.setAnimation(Slide.INSTANCE.inLeft(binding.contentLayout, animatorSet));
        animationX.setDuration(1000);
        animationX.start();




        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }

        // An index outside 0 to 7 throws ArrayIndexOutOfBoundsException here; for example,
        // newInstance(8) fails on the first of these three reads.
        binding.textView.setText(PAGE_TITLES[position]);
        binding.textViewBottom.setText(PAGE_TEXT[position]);
        binding.imageView.setImageResource(PAGE_IMAGE[position]);

        binding.contentLayout.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Records this page as the one last shown before it left the foreground.
        MainActivity.fragmentShowing_previously = className;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    /**
     * Collects the EditText, TextInputLayout, Button and TextView children of the group and passes
     * each to MyMethods.ChangeViewFont with a style number: 3 for text fields, input layouts and
     * plain text views, 2 for buttons.
     */
    void changeViewFonts(final ViewGroup vg) {
        ArrayList<EditText> editTexts = MyMethods.findChildrenByClass(vg, EditText.class);
        for (EditText edittext : editTexts) {
            MyMethods.ChangeViewFont(context, edittext, 3);
        }

        ArrayList<TextInputLayout> textInputLayouts = MyMethods.findChildrenByClass(vg, TextInputLayout.class);
        for (TextInputLayout inputLayout : textInputLayouts) {
            MyMethods.ChangeViewFont(context, inputLayout, 3);
        }

        ArrayList<Button> buttons = MyMethods.findChildrenByClass(vg, Button.class);
        for (Button button : buttons) {
            MyMethods.ChangeViewFont(context, button, 2);
        }

        // This runs after the EditText and Button passes; EditTexts are styled again here with the
        // same style 3, and buttons are passed over.
        ArrayList<TextView> textviews = MyMethods.findChildrenByClass(vg, TextView.class);
        for (TextView textView : textviews) {
            // Buttons are TextViews too; they keep font 2.
            if (!(textView instanceof Button))
                MyMethods.ChangeViewFont(context, textView, 3);
        }

    }

    /**
     * Empties the dialog's three text rows, hides its dialog and progress layouts and sets its
     * fonts, so the page starts with the dialog out of sight. It needs binding and context, so it
     * runs after both are set in onCreateView.
     */
    void initialiseInternalDialog() {
        binding.appInternalDialog.textView1.setText("");
        binding.appInternalDialog.textView2.setText("");
        binding.appInternalDialog.textView3.setText("");
        binding.appInternalDialog.linearLayoutDialog.setVisibility(View.GONE);
        binding.appInternalDialog.linearLayoutProgressDetails.setVisibility(View.GONE);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.dialogMessage, 2);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView1, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView2, 4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView3, 4);
    }


    /**
     * The broadcast action is the name of the set_toolbar_title command, and the title travels
     * under the "title" extra. Only receivers registered with the same LocalBroadcastManager in
     * this process get it. localBroadcastManager must already be set by onCreateView.
     */
    void changeToolBarTitle(String title) {
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

}
