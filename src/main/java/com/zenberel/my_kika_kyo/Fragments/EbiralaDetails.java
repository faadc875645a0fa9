/*
 * Shows one Other item's title and HTML content in a scrollable layout that slides in from the
 * top. It also holds helpers that send commands to the server. onCreateView deserialises the item
 * from the "other" byte-array argument and styles the views, then calls populateInterface and
 * refresh, which renders the text, and reveals the content with an AnimationX slide. A local
 * broadcast receiver is registered in onResume and unregistered in onPause, and broadcastRecieved
 * reveals the content again if it is still invisible. The two askServer overloads build the same
 * request map, optionally compress and encrypt it, and hand it to one of three request classes.
 */
package com.zenberel.my_kika_kyo.Fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.MenuHost;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenberel.my_kika_kyo.AndroidApplication;
import com.zenberel.my_kika_kyo.DatabaseHelper;
import com.zenberel.my_kika_kyo.DialogsExternal.ServerRequestExternalDialog;
import com.zenberel.my_kika_kyo.DialogsInternal.ServerRequestInternalDialog;
import com.zenberel.my_kika_kyo.MainActivity;
import com.zenberel.my_kika_kyo.MyMethods;
import com.zenberel.my_kika_kyo.Requests.ServerRequest;
import com.zenberel.my_kika_kyo.databinding.FragmentEbiralaDetailsBinding;
import com.zenberel.my_kika_kyo.modals.Other;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.Date;
import java.util.HashMap;

import org.json.simple.JSONObject;

public class EbiralaDetails extends Fragment
{
    /**
     * View binding for the fragment layout, set in onCreateView and cleared in onDestroy, so any
     * method that reads it must run between those two.
     */
    private FragmentEbiralaDetailsBinding binding;
    Context context;
    View view;
    LocalBroadcastManager localBroadcastManager;
    ServerRequestInternalDialog internalDialog;
    Menu menu;
    /**
     * Simple class name, written into MainActivity's static fragmentShowing in onCreateView and
     * fragmentShowing_previously in onPause.
     */
    String className=getClass().getSimpleName();
    String logTag=className;
    DatabaseHelper databaseHelper;
    MenuHost menuHost;
    /**
     * Item rendered by refresh; it is filled only from the "other" argument.
     */
    Other other;


    public EbiralaDetails() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState)
    {
        binding = FragmentEbiralaDetailsBinding.inflate(inflater, container, false);
        view=binding.getRoot();
        context=getActivity();
        // Records this fragment as the one now showing, in a static field shared with
        // MainActivity.
        MainActivity.fragmentShowing=className;
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // Sends an empty title through a local broadcast, so it needs localBroadcastManager, which
        // the line above sets.
        changeToolBarTitle("");

        binding.contentLayout.setVisibility(View.INVISIBLE);//hidden until shown by the animation

        // Resets the embedded dialog panel to hidden and empty before any content is shown.
        initialiseInternalDialog();
        changeViewFonts(binding.contentLayout);
        setListeners();

        //---get passed variables from the arguments and do something with them if they were passed---
        Bundle args=getArguments();
        if (args!=null)
        {
            // The value is a serialised Other held as bytes; MyMethods.bytes2Object turns it back
            // into an object.
            if (args.containsKey("other"))
            {
                byte[] array = args.getByteArray("other");
                try
                {
                    other = (Other)MyMethods.bytes2Object(array);
                }
                catch (Exception e)
                {
                    // On failure the exception is only printed, and other keeps its previous
                    // value.
                    e.printStackTrace();
                }
            }
        }
        //---populate the interface with data---
        populateInterface();

        //set the scroll position to the top
        binding.contentLayout.fullScroll(View.FOCUS_UP);
        binding.contentLayout.smoothScrollTo(0, 0);

        //---animate through animationx library---
        AnimatorSet forAnimation=new AnimatorSet();
        // AnimatorListener is an interface, so all four callbacks must be present; each is empty
        // here, so nothing runs when the slide ends.
        forAnimation.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation){}
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
        });

        AnimationX animationX=new AnimationX();
        // Slides contentLayout down into place over the 1000 ms set on the next line.
        animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, forAnimation));
        animationX.setDuration(1000);
        animationX.start();

        // Made visible right after start so the slide plays on a shown view; the INVISIBLE state
        // from the top of the method lasts only while the layout is filled.
        binding.contentLayout.setVisibility(View.VISIBLE);

        // The action is the name of MainActivity's hide_keyboard command, so only a receiver
        // registered for that action gets it.
        Intent intent_hide_keyboard=new Intent(MainActivity.commands.hide_keyboard.name());
        localBroadcastManager.sendBroadcast(intent_hide_keyboard);

        // Runs last, after populateInterface, and writes other's title and content into
        // textViewDetails.
        refresh();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {    super.onSaveInstanceState(outState);}

    @Override
    public void onPause()
    {
        super.onPause();
        MainActivity.fragmentShowing_previously=className;
        // Pairs with setIntentFilters in onResume, so the receiver gets broadcasts only while the
        // fragment is resumed; LocalBroadcastManager ignores a receiver it does not hold.
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onResume() {
        super.onResume();
        setIntentFilters();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        binding = null;
    }

    /**
     * Restyles each view that MyMethods.findChildrenByClass returns for v: EditText and
     * TextInputLayout get style 3 and Button gets style 2.
     */
    void changeViewFonts(ViewGroup v)
    {
        for (EditText editText:MyMethods.findChildrenByClass(v,EditText.class))
        {
            MyMethods.ChangeViewFont(context,editText,3);
        }
        for (TextInputLayout textInputLayout:MyMethods.findChildrenByClass(v,TextInputLayout.class))
        {
            MyMethods.ChangeViewFont(context,textInputLayout,3);
        }
        for (Button button:MyMethods.findChildrenByClass(v,Button.class))
        {
            MyMethods.ChangeViewFont(context,button,2);
        }
        // TextView comes last. EditText and Button are also TextViews; this loop applies style 3
        // to EditTexts again and passes over the buttons, which keep style 2.
        for (TextView textView:MyMethods.findChildrenByClass(v,TextView.class))
        {
            // Buttons are TextViews too; they keep font 2.
            if (!(textView instanceof Button))
                MyMethods.ChangeViewFont(context,textView,3);
        }
    }

    /**
     * Forwards each matching local broadcast to broadcastRecieved; it is added in onResume and
     * removed in onPause.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };
    public void setIntentFilters()
    {
        // Each constant name of the commands enum becomes one action in the filter.
        String[] list= MyMethods.getEnumNames(commands.class);
        IntentFilter filter = new IntentFilter();

        for (String action : list) {    filter.addAction(action);}
        // Registers a copy of the filter built above, made with the IntentFilter copy constructor.
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(filter));

    }

    /**
     * Clears the three text lines, hides the dialog and progress panels, sets their fonts and
     * wraps the views in internalDialog; textView2 is cleared and styled but not passed to the
     * dialog.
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
        internalDialog =new ServerRequestInternalDialog(context,
                                                        binding.appInternalDialog.linearLayoutDialog,
                                                        binding.appInternalDialog.dialogMessage,
                                                        binding.appInternalDialog.contentLoadingProgressBar,
                                                        binding.appInternalDialog.textView1,
                                                        binding.appInternalDialog.textView3);
    }

    /**
     * Actions this fragment listens for; setIntentFilters reads the constant names, so adding a
     * constant adds an action.
     */
    public enum commands{ }

    /**
     * Sends the title as a local broadcast whose action is AndroidApplication's set_toolbar_title
     * name, with the text under the "title" extra.
     */
    void changeToolBarTitle(String title)
    {
        Intent intent_changeToolBarTitle=new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        intent_changeToolBarTitle.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent_changeToolBarTitle);
    }



    //---------------------ask server: send a command with the given values (requestType 1: plain request, 2: external dialog, 3: internal dialog)---------------------
    void askServer(int requestType, String command_to_serve, HashMap<String, Object> passedValues, boolean isEncrypted_payload, String fail_title, String fail_message, String request_message)
    {
        HashMap postData=new HashMap<>();
        HashMap<String, Object> data=new HashMap<String, Object>();

        // Default fields carried by each request; passedValues is merged afterwards, so a passed
        // key such as "tag" or "command" replaces the default.
        data.put("command", command_to_serve);
        data.put("tag", AndroidApplication.tag);
        data.put("session_counter", AndroidApplication.User.session_counter.value);
        data.put("session_id", AndroidApplication.User.session_id.value);
        // Milliseconds since the Unix epoch at the moment the request is built.
        data.put("recent_timestamp", new Date().getTime());
        data.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        data.put("platform", "android");
        data.put("language", AndroidApplication.User.language.value);

        if (passedValues!=null)
        {
            data.putAll(passedValues);
        }

        // When encrypted, postData carries only session_id, payload and, if compressed, the
        // "compressed" flag; the command and every other field travel inside payload.
        if (isEncrypted_payload)
        {
            String dataInJSONFormat=new JSONObject(data).toJSONString();
            String dataInCompressedFormat= MyMethods.compressString(dataInJSONFormat);
            String payload;
            // Compression is detected only by a change in length: a 400-character JSON string that
            // compressString returns as 150 characters sets "compressed" and encrypts the shorter
            // string, while an unchanged length encrypts the JSON as it is.
            if (dataInJSONFormat.length() != dataInCompressedFormat.length())//the actual data had been compressed
            {
                //------setup and tell the server that the data received is been compressed---------
                postData.put("compressed","true");
                // The key is the String form of encryption_key.value, whatever its type.
                payload=MyMethods.encryptString(dataInCompressedFormat,String.valueOf(AndroidApplication.User_security.encryption_key.value));
            }
            else//the data had not been compressed and is thesame as it was sent out
            {
                payload=MyMethods.encryptString(dataInJSONFormat,String.valueOf(AndroidApplication.User_security.encryption_key.value));
            }
            postData.put("session_id",AndroidApplication.User.session_id.value);
            postData.put("payload",payload);
        }
        else
        {
            // Unencrypted, each field in data goes out as a top-level post field.
            postData.putAll(data);
        }

        // A requestType other than 1, 2 or 3 matches no case, so nothing is sent.
        switch (requestType)
        {
            case 3:
                // Draws into the dialog views inside this fragment's layout, so binding must still
                // be set when this runs.
                new ServerRequestInternalDialog( fail_title, request_message, command_to_serve, context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, postData).ShowDialog();
                break;
            case 1:
                new ServerRequest( fail_title, request_message, command_to_serve, context, postData).SendRequest();
                break;
            case 2:
                // Only this request type receives fail_message; types 1 and 3 take fail_title and
                // request_message alone.
                new ServerRequestExternalDialog( fail_title, fail_message, request_message, command_to_serve, postData, context).ShowDialog();
                break;
        }
    }
    /**
     * Same as the overload above, but passes timeout_seconds and tries through to
     * whichever request object is created.
     */
    void askServer(int requestType, String command_to_serve, HashMap<String, Object> passedValues, boolean isEncrypted_payload, String fail_title, String fail_message, String request_message, int timeout_seconds, int tries)
    {
        HashMap postData=new HashMap<>();
        HashMap<String, Object> data=new HashMap<String, Object>();

        data.put("command", command_to_serve);
        data.put("tag", AndroidApplication.tag);
        data.put("session_counter", AndroidApplication.User.session_counter.value);
        data.put("session_id", AndroidApplication.User.session_id.value);
        data.put("recent_timestamp", new Date().getTime());
        data.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        data.put("platform", "android");
        data.put("language", AndroidApplication.User.language.value);

        if (passedValues!=null) {    data.putAll(passedValues);}

        if (isEncrypted_payload)
        {
            String dataInJSONFormat=new JSONObject(data).toJSONString();
            String dataInCompressedFormat= MyMethods.compressString(dataInJSONFormat);
            String payload;
            if (dataInJSONFormat.length() != dataInCompressedFormat.length()) //the actual data had been compressed
            {
                postData.put("compressed","true");
                payload=MyMethods.encryptString(dataInCompressedFormat,String.valueOf(AndroidApplication.User_security.encryption_key.value));
            }
            else//the data had not been compressed and is the same as it was sent out
            {
                payload=MyMethods.encryptString(dataInJSONFormat,String.valueOf(AndroidApplication.User_security.encryption_key.value));
            }
            postData.put("session_id",AndroidApplication.User.session_id.value);
            postData.put("payload",payload);
        }
        else
        {
            postData.putAll(data);
        }

        switch (requestType)
        {
            case 3:
                new ServerRequestInternalDialog( fail_title, request_message, command_to_serve, context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, postData, timeout_seconds, tries).ShowDialog();
                break;
            case 1:
                // timeout_seconds and tries go to the request object unchanged; this method does
                // no checks on them.
                new ServerRequest( fail_title, request_message, command_to_serve, context, postData, timeout_seconds, tries).SendRequest();
                break;
            case 2:
                new ServerRequestExternalDialog( fail_title, fail_message, request_message, command_to_serve, postData, context, timeout_seconds, tries).ShowDialog();
                break;
        }
    }

    /**
     * Reveals contentLayout with the same 1000 ms slide as onCreateView, but only if it is still
     * INVISIBLE; a visible layout is left alone, whatever the intent carries.
     */
    void broadcastRecieved(Intent intent)
    {
        if (binding.contentLayout.getVisibility() == View.INVISIBLE)
        {
            AnimatorSet forAnimation=new AnimatorSet();
            forAnimation.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation) {      }
                @Override
                public void onAnimationEnd(Animator animation) {      }
                @Override
                public void onAnimationCancel(Animator animation) {      }
                @Override
                public void onAnimationRepeat(Animator animation) {      }
            });
            AnimationX animationX=new AnimationX();
            animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, forAnimation));
            animationX.setDuration(1000);
            animationX.start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once from onCreateView, before refresh.
     */
    void populateInterface()
    {
        setGlyphIcons();

    }

    void setGlyphIcons()
    {

    }

    void setListeners()
    {

    }

    /**
     * Needs other to have been set from the arguments; the title is bold and followed by a blank
     * line, then the content, all parsed as HTML.
     */
    void refresh()
    {
        String text="<b>"+other.getTitle()+"</b><br /> <br />"+ other.getContent();
        binding.textViewDetails.setText(Html.fromHtml(text));
        int line_spacing_in_dp = 5;
        // Converts 5 dp to pixels with the screen density: at density 2.0 this adds 10 px between
        // lines, and the multiplier of 1 leaves the normal line height as it is.
        binding.textViewDetails.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, line_spacing_in_dp, context.getResources().getDisplayMetrics()), 1);
    }

}
