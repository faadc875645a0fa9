/*
 * Shows a single message whose look is picked by the "message_type" argument. onCreateView reads
 * "message_type" and "message" from the arguments, and populateInterface then sets the text and,
 * when the type equals a MessageType name, the background colour and a glyph bitmap. An unknown or
 * missing type leaves only the text set. The embedded dialog panel is reset and hidden, but no
 * request is made from here.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuHost;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.Glyphs.GlyphBitmap;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.R;
import com.zenberel.my_kika_kyo.databinding.FragmentGenericMessageBinding;

import org.apache.commons.lang3.StringUtils;

public class GenericMessage extends Fragment
{
    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    private FragmentGenericMessageBinding binding;
    Context context;
    View view;
    LocalBroadcastManager localBroadcastManager;
    String  className=getClass().getSimpleName();
    String  logTag=className + " |";
    MenuHost menuHost;
    /**
     * Both come from the arguments and stay null when their keys are absent.
     */
    String message_type, message;
    /**
     * populateInterface compares message_type with these names, so the argument must match one
     * exactly, case included, for example "warning".
     */
    public enum MessageType{ok, warning, info, error }

    public GenericMessage() {    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {
        binding = FragmentGenericMessageBinding.inflate(inflater, container, false);
        view=binding.getRoot();
        context=getActivity();
        MainActivity.fragmentShowing=className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        changeToolBarTitle("");
        // Hidden while the arguments are read and the views filled, then shown at the end of this
        // method without animation.
        binding.contentLayout.setVisibility(View.INVISIBLE);
        initialiseInternalDialog();
        MyMethods.ChangeTextViewFont(context,binding.textView,2);
        //---get passed variables from the arguments and do something with them if they were passed---
        Bundle args=getArguments();
        if (args!=null)
        {
            // Each field is assigned only when its key exists, so a missing key leaves the field
            // at null.
            if (args.containsKey("message_type")) {    message_type = args.getString("message_type"); }
            if (args.containsKey("message")) {    message= args.getString("message");}
        }
        //---populate the interface with data---
        populateInterface();
        binding.contentLayout.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {    super.onSaveInstanceState(outState);}

    @Override
    public void onPause()
    {
        super.onPause();
        // Records this fragment in MainActivity's static previous-fragment field when it leaves
        // the foreground.
        MainActivity.fragmentShowing_previously=className;
    }

    @Override
    public void onResume() {    super.onResume(); }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        binding = null;
    }

    /**
     * Only clears and hides the dialog panel and sets its fonts; no dialog object is created here.
     */
    void initialiseInternalDialog()
    {
        binding.appInternalDialog.textView1.setText("");
        binding.appInternalDialog.textView2.setText("");
        binding.appInternalDialog.textView3.setText("");
        binding.appInternalDialog.linearLayoutDialog.setVisibility(View.GONE);
        binding.appInternalDialog.linearLayoutProgressDetails.setVisibility(View.GONE);
        MyMethods.ChangeTextViewFont(context,binding.appInternalDialog.dialogMessage,2);
        MyMethods.ChangeTextViewFont(context,binding.appInternalDialog.textView1,4);
        MyMethods.ChangeTextViewFont(context,binding.appInternalDialog.textView2,4);
        MyMethods.ChangeTextViewFont(context,binding.appInternalDialog.textView3,4);

    }

    /**
     * Sends the title through a local broadcast under the set_toolbar_title action, with the text
     * in the "title" extra.
     */
    void changeToolBarTitle(String title)
    {
        Intent intent_changeToolBarTitle=new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        intent_changeToolBarTitle.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent_changeToolBarTitle);
    }

    void populateInterface()
    {
        // TextView shows a null message as empty text.
        binding.textView.setText(message);
        // StringUtils.equals is null-safe, so a null message_type matches no name and no branch
        // runs; the four checks are separate ifs, but the names differ, so at most one matches.
        if (StringUtils.equals(message_type,MessageType.ok.name()))
        {
            binding.contentLayout.setBackgroundResource(R.color.colorPrimaryDark_ok);

            Bitmap  bitmap;
            // The getColor overload that takes a Theme exists only from API 23, so older devices
            // use the one-argument form for the same colorAccent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//----deprecated method calls from API above 23 to the ones below 23-----
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"CHECK_Octicon",R.string.CHECK_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent,context.getTheme()));
            }
            else
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"CHECK_Octicon",R.string.CHECK_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent));
            }
            binding.imageView.setImageBitmap(bitmap);
        }

        // Warning gets its own background and the ALERT glyph, built the same way as the ok case.
        if (StringUtils.equals(message_type,MessageType.warning.name()))
        {
            binding.contentLayout.setBackgroundResource(R.color.colorPrimaryDark_warning);

            Bitmap  bitmap;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//----deprecated method calls from API above 23 to the ones below 23-----
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"ALERT_Octicon",R.string.ALERT_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent,context.getTheme()));
            }
            else
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"ALERT_Octicon",R.string.ALERT_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent));
            }
            binding.imageView.setImageBitmap(bitmap);
        }

        // Info uses the plain colorPrimaryDark background with the INFO glyph.
        if (StringUtils.equals(message_type,MessageType.info.name()))
        {
            binding.contentLayout.setBackgroundResource(R.color.colorPrimaryDark);

            Bitmap  bitmap;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//----deprecated method calls from API above 23 to the ones below 23-----
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"INFO_Octicon",R.string.INFO_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent,context.getTheme()));
            }
            else
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"INFO_Octicon",R.string.INFO_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent));
            }
            binding.imageView.setImageBitmap(bitmap);
        }

        // Error uses the colorPrimary_error background with the X glyph; the glyph colour is
        // colorAccent in all four cases.
        if (StringUtils.equals(message_type,MessageType.error.name()))
        {
            binding.contentLayout.setBackgroundResource(R.color.colorPrimary_error);

            Bitmap  bitmap;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)//----deprecated method calls from API above 23 to the ones below 23-----
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"X_Octicon",R.string.X_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent,context.getTheme()));
            }
            else
            {
                bitmap = GlyphBitmap.glyphBitmap(context,"X_Octicon",R.string.X_Octicon,80, 80,80,context.getResources().getColor(R.color.colorAccent));
            }
            binding.imageView.setImageBitmap(bitmap);
        }

    }
}
