/*
 * Shows one clan's picture, taking the clan as serialized bytes from the fragment arguments under
 * "clan". On view creation it binds the layout, hides the content and the in-layout dialog,
 * applies fonts, registers a menu provider tied to the view lifecycle, and slides the content in
 * from the left. refresh then sets the toolbar title to the clan name by broadcast and loads the
 * clan picture through MyMethods.showPic, or shows a glyph placeholder when the picture has
 * neither URL nor hash. The binding is valid only from onCreateView to onDestroyView.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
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

import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.Glyphs.GlyphBitmap;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.databinding.FragmentViewImageBinding;
import com.zenberel.my_kika_kyo.modals.Clan;
import com.zenberel.my_kika_kyo.modals.CloudFiles;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ViewImage extends Fragment{

    private FragmentViewImageBinding binding;
    View view;
    Context context;
    String className = this.getClass().getSimpleName();
    String logTag = className;
    MenuHost menuHost;

    SharedPreferences sharedPreferences;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Decoded from the arguments in onCreateView; refresh reads its name and cloud files.
     */
    Clan clan;

    Menu menu;

    public ViewImage() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViewImageBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        context = getActivity();
        MainActivity.fragmentShowing = className;

        localBroadcastManager = LocalBroadcastManager.getInstance(context);

        binding.contentLayout.setVisibility(View.INVISIBLE);
        initialiseInternalDialog();

        changeViewFonts(binding.contentLayout);

        // Tied to the view lifecycle owner with RESUMED, so the provider is active only while
        // resumed and is removed with the view; it adds no items and handles none.
        menuHost = requireActivity();
        menuHost.addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
            }

            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                int id = item.getItemId();

                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);



        // Handed to Slide.inLeft, which drives the slide through it; the listener callbacks are
        // all empty.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        AnimationX animationX = new AnimationX();
        // The slide runs on contentLayout with a duration of 1000; visibility is set right after
        // start so the sliding content is drawn.
        animationX.setAnimation(Slide.INSTANCE.inLeft(binding.contentLayout, animatorSet));

        animationX.setDuration(1000);
        animationX.start();
        binding.contentLayout.setVisibility(View.VISIBLE);



        Bundle bundle = getArguments();
        // If decoding throws, the trace is printed and clan is left unset.
        if(bundle != null) {
            if(bundle.containsKey("clan")) {
                byte[] byteArray = bundle.getByteArray("clan");
                try {
                    clan = (Clan) MyMethods.bytes2Object(byteArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        refresh();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause(){
        super.onPause();
        MainActivity.fragmentShowing_previously = className;
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the views, so a fragment kept on the back stack drops its reference to the
        // generated binding; onCreateView makes a new one when it shows again.
        binding = null;
    }

    /**
     * Font code 3 goes to edit texts, input layouts and plain text views, and 2 to buttons.
     * EditText also matches the TextView pass, so it gets code 3 a second time with the same
     * result.
     */
    void changeViewFonts(ViewGroup viewGroup) {
        ArrayList<View> viewArrayList = MyMethods.findChildrenByClass(viewGroup, EditText.class);
        for (View view : viewArrayList)
            MyMethods.ChangeViewFont(context, view, 3);

        viewArrayList = MyMethods.findChildrenByClass(viewGroup, TextInputLayout.class);
        for (View view : viewArrayList)
            MyMethods.ChangeViewFont(context, view, 3);

        viewArrayList = MyMethods.findChildrenByClass(viewGroup, Button.class);
        for (View view : viewArrayList)
            MyMethods.ChangeViewFont(context, view, 2);

        // Runs after the Button pass; buttons also match TextView and are passed over here.
        viewArrayList = MyMethods.findChildrenByClass(viewGroup, TextView.class);
        for (View view : viewArrayList) {
            // Buttons are TextViews too; they keep font 2.
            if (!(view instanceof Button))
                MyMethods.ChangeViewFont(context, view, 3);
        }
    }

    /**
     * Works on the dialog layout included in this fragment's binding: blanks the three detail
     * texts, hides both containers and sets the fonts.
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
     * The host reads the "title" extra from this broadcast and applies it to its toolbar.
     */
    void changeToolBarTitle(String title){
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * The placeholder bitmap is built first so it is ready whenever the picture has no source.
     */
    public void refresh() {
        changeToolBarTitle(clan.getName());

        Bitmap bitmap;
        bitmap = GlyphBitmap.glyphBitmap(context, "USER_FontAwesome", R.string.USER_FontAwesome, 400, 400, 500);

        try {
            // Any exception in this block, such as a missing "clan_pic" entry or a null field, is
            // printed and leaves the image view as it was.
            CloudFiles.CloudFile cloudFile = clan.getCloudFiles().getFile("clan_pic");
            String pic_url = cloudFile.get_Url();
            String pic_file_hash = cloudFile.getFile_hash();
            String pic_file_name = cloudFile.getFile_name();
            long pic_file_size = cloudFile.getSize();

            // The placeholder is used only when both the trimmed URL and the hash are empty; an
            // empty URL with a non-empty hash still goes to showPic, which is given the hash, URL,
            // name and size.
            if(StringUtils.isEmpty(pic_url.trim()) && StringUtils.isEmpty(pic_file_hash.trim()))
                binding.imageView.setImageBitmap(bitmap);
            else{
                MyMethods.showPic(context, binding.imageView, null, pic_file_hash, pic_url, pic_file_name, pic_file_size);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }





}
