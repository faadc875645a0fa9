/*
 * Shows one dictionary Word: its Luganda form, its English form under a "mu luzungu:" label
 * (hidden when empty) and its meaning rendered from HTML. onCreateView inflates the binding,
 * records the fragment in MainActivity, sets the toolbar title by local broadcast, prepares fonts
 * and the inline dialog, reads the Word from the serialized "word" argument, slides the content in
 * and then calls refresh to fill the text views. onResume registers a receiver for the action
 * names of the commands enum and onPause unregisters it; a received broadcast slides the content
 * in if it is still invisible. The two askServer overloads build a request map with session
 * fields, optionally compressed and encrypted, and pass it to one of three request handlers.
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
import android.widget.ScrollView;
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
import com.zenberel.my_kika_kyo.databinding.FragmentWordMeaningBinding;
import com.zenberel.my_kika_kyo.modals.Word;
import com.google.android.material.textfield.TextInputLayout;
import com.rommansabbir.animationx.AnimationX;
import com.rommansabbir.animationx.Slide;

import java.util.Date;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;

public class WordMeaning extends Fragment {

    /**
     * Set in onCreateView from getActivity and used for broadcasts, fonts, dialogs and display
     * metrics.
     */
    Context context;
    Menu menu;
    View view;
    LocalBroadcastManager localBroadcastManager;
    Word word;
    DatabaseHelper databaseHelper;

    /**
     * Runtime simple name of this class, written to MainActivity.fragmentShowing on creation and
     * to fragmentShowing_previously on pause.
     */
    String className = getClass().getSimpleName();

    String logTag = className;

    MenuHost menuHost;

    private FragmentWordMeaningBinding binding;

    public enum commands {

    }


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ){

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentWordMeaningBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getActivity();

        {{

            /** Record the currently visible fragment */
            MainActivity.fragmentShowing = className;

            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            changeToolBarTitle("Nkuluze y'ebigambo");

            // Kept invisible until the slide animation starts; broadcastRecieved also relies on
            // this INVISIBLE state to decide whether to animate.
            binding.contentLayout.setVisibility(View.INVISIBLE);

            initialiseInternalDialog();

            changeViewFonts(binding.contentLayout);

        }}

        {

            // set listeners for media buttons
            setListeners();

            // The Word arrives as a byte array under "word"; if the key is absent or bytes2Object
            // throws, the stack trace is printed and word keeps its default null.
            Bundle arguments = getArguments();

            if (arguments != null && arguments.containsKey("word")) {
                byte[] wordByteArray = arguments.getByteArray("word");
                try {
                    word = (Word) MyMethods.bytes2Object(wordByteArray);
                } catch (Exception ex){
                    ex.printStackTrace();
                }
            }


            // Must run after word is read, since the views it fills depend on it.
            populateInterface();

            // Both calls return the scroll view to its top so a new word is shown from its first
            // line.
            binding.contentLayout.fullScroll(ScrollView.FOCUS_UP);
            binding.contentLayout.smoothScrollTo(0,0);

            /** Layout Animations using AnimationX library */
            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {}
                @Override
                public void onAnimationEnd(Animator animator) {}
                @Override
                public void onAnimationCancel(Animator animator) {}
                @Override
                public void onAnimationRepeat(Animator animator) {}
            });
            final AnimationX animationX = new AnimationX();
            // Slide-in-from-above animation on the content layout, run for 1000 ms; the listener's
            // callbacks do nothing.
            animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animatorSet));
            animationX.setDuration(1000);
            animationX.start();
            binding.contentLayout.setVisibility(View.VISIBLE);

            // The action string is the enum constant name, so MainActivity's receiver must listen
            // for exactly "hide_keyboard".
            Intent intent = new Intent(MainActivity.commands.hide_keyboard.name());
            localBroadcastManager.sendBroadcast(intent);


        }

        // refresh dereferences word, so it relies on the "word" argument having been read
        // successfully above.
        refresh();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so the receiver is registered once per resumed
        // period and never while paused.
        super.onPause();

        /** Record this fragment as the previously shown one */
        MainActivity.fragmentShowing_previously = className;

        // Unregister all broadcast receivers
        localBroadcastManager.unregisterReceiver(broadcast_reciever);
    }

    @Override
    public void onResume() {
        super.onResume();

        setIntentFilters();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view binding so the inflated views are not held after the fragment is
        // destroyed; any later use of binding would need a new inflate.
        binding = null;
    }

    /**
     * Font style 3 is applied to EditText, TextInputLayout and TextView, and style 2 to Button.
     * Button extends TextView, so the TextView loop matches buttons again and passes over them.
     */
    void changeViewFonts(ViewGroup containingView){
        for (EditText editText : MyMethods.findChildrenByClass(containingView, EditText.class)) {
            MyMethods.ChangeViewFont(context, editText, 3);
        }
        for (TextInputLayout textInputLayout : MyMethods.findChildrenByClass(containingView, TextInputLayout.class)) {
            MyMethods.ChangeViewFont(context, textInputLayout, 3);
        }
        for (Button button : MyMethods.findChildrenByClass(containingView, Button.class)) {
            MyMethods.ChangeViewFont(context, button, 2);
        }
        for (TextView textView : MyMethods.findChildrenByClass(containingView, TextView.class)) {
            // Buttons are TextViews too; they keep font 2.
            if (!(textView instanceof Button))
                MyMethods.ChangeViewFont(context, textView, 3);
        }
    }

    /**
     * Adds one action per constant of the commands enum, using getEnumNames to turn constants into
     * their names, so a new constant becomes a receivable broadcast without other changes.
     */
    public void setIntentFilters(){

        // set intent filter for receiving messages from application
        IntentFilter filter = new IntentFilter();
        String[] broadcast_actions = MyMethods.getEnumNames(commands.class);
        for (String action:broadcast_actions) {
            filter.addAction(action);
        }
        // The filter is copied into a new IntentFilter before registration, so the registered
        // filter is separate from the local one.
        localBroadcastManager.registerReceiver(broadcast_reciever, new IntentFilter(filter));
    }

    /**
     * Kept as a field so the same instance can be registered in onResume and unregistered in
     * onPause; unregistering a different instance would leave the first one active.
     */
    public BroadcastReceiver broadcast_reciever = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcastRecieved(intent);
        }
    };

    /**
     * Dialogs
     */

    ServerRequestInternalDialog internalDialog;

    /**
     * Resets the inline dialog views inside appInternalDialog to empty and hidden, sets their
     * fonts, and builds the shared internalDialog over them.
     */
    void initialiseInternalDialog(){

        binding.appInternalDialog.textView1.setText("");
        binding.appInternalDialog.textView2.setText("");
        binding.appInternalDialog.textView3.setText("");
        // Both the dialog block and its progress details start GONE so nothing shows until a
        // request displays them.
        binding.appInternalDialog.linearLayoutDialog.setVisibility(View.GONE);
        binding.appInternalDialog.linearLayoutProgressDetails.setVisibility(View.GONE);

        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.dialogMessage,2);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView1,4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView2,4);
        MyMethods.ChangeTextViewFont(context, binding.appInternalDialog.textView3, 4);

        // Only textView1 and textView3 are handed to the dialog; textView2 is cleared and styled
        // here but not passed on.
        internalDialog = new ServerRequestInternalDialog(context,
                binding.appInternalDialog.linearLayoutDialog,
                binding.appInternalDialog.dialogMessage,
                binding.appInternalDialog.contentLoadingProgressBar,
                binding.appInternalDialog.textView1,
                binding.appInternalDialog.textView3
        );
    }

    /**
     * Sends the title as a "title" extra under AndroidApplication's set_toolbar_title action; the
     * receiver of that action sets the actual toolbar.
     */
    void changeToolBarTitle ( String title){
        Intent intent = new Intent(AndroidApplication.commands.set_toolbar_title.name());
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Builds the request and dispatches on dialog_choice: 1 sends a ServerRequest, 2 shows an
     * external dialog, 3 shows an inline dialog in appInternalDialog; any other value builds the
     * map but sends nothing.
     */
    void askServer(int dialog_choice, String command, HashMap<String, Object> parameters, boolean encrypted, String title, String message_external, String message_internal){

        // Prepare parameters
        HashMap<String, Object> user_parameters_unencrypted = new HashMap<String, Object> ();
        HashMap posted_parameters = new HashMap<>();

        // These base fields go in first, so any key in the caller's parameters, such as "command",
        // overwrites them in putAll below.
        user_parameters_unencrypted.put("command", command);
        user_parameters_unencrypted.put("tag", AndroidApplication.tag);
        user_parameters_unencrypted.put("session_counter", AndroidApplication.User.session_counter.value);
        user_parameters_unencrypted.put("session_id", AndroidApplication.User.session_id.value);
        // Milliseconds since the epoch at the moment the request is built.
        user_parameters_unencrypted.put("recent_timestamp", new Date().getTime());
        user_parameters_unencrypted.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        user_parameters_unencrypted.put("platform", "android");
        user_parameters_unencrypted.put("language", AndroidApplication.User.language.value);

        if ( parameters != null){
            user_parameters_unencrypted.putAll(parameters);
        }

        // When encrypted, the posted map holds only session_id, payload and possibly compressed;
        // otherwise every field is posted as is.
        if (encrypted)
        {
            // Convert the parameters object to json string
            JSONObject jsonObject = new JSONObject(user_parameters_unencrypted);
            String jsonString = jsonObject.toJSONString();
            String compressedJsonString = MyMethods.compressString(jsonString);
            // Compression is flagged only when the length changes: a 300-character JSON that
            // compresses to 120 is sent compressed with "compressed" set to "true", while equal
            // lengths send the plain JSON with no flag.
            if( jsonString.length() != compressedJsonString.length() ){
                posted_parameters.put("compressed", "true");
                jsonString = compressedJsonString;
            }
            // The whole JSON string, compressed or not, is encrypted with the user's key converted
            // by String.valueOf.
            String encrypted_parameters_json = MyMethods.encryptString(jsonString, String.valueOf(AndroidApplication.User_security.encryption_key.value));

            // session_id is posted outside the encrypted payload as well as inside it.
            posted_parameters.put("session_id", AndroidApplication.User.session_id.value);
            posted_parameters.put("payload", encrypted_parameters_json);
        } else {
            posted_parameters.putAll(user_parameters_unencrypted);
        }

        switch (dialog_choice){
            case 1:
                final ServerRequest serverRequest = new ServerRequest(title, message_internal, command, context, posted_parameters );
                serverRequest.SendRequest();
                break;

            case 2:
                final ServerRequestExternalDialog serverRequestExternal = new ServerRequestExternalDialog(title, message_external, message_internal, command, posted_parameters , context);
                serverRequestExternal.ShowDialog();
                break;

            case 3:
                ServerRequestInternalDialog serverRequestInternalDialog = new ServerRequestInternalDialog(title, message_internal, command, context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, posted_parameters);
                serverRequestInternalDialog.ShowDialog();
                break;
        }

    }

    /**
     * Same map building, encryption and dispatch as the overload above, but time_out and retry are
     * passed on to whichever handler dialog_choice picks.
     */
    void askServer(int dialog_choice, String command, HashMap<String, Object> parameters, boolean encrypted, String title, String message_external, String message_internal, int time_out, int retry ){

        // Prepare parameters
        HashMap<String, Object> user_parameters_unencrypted = new HashMap<String, Object> ();
        HashMap posted_parameters = new HashMap<>();

        user_parameters_unencrypted.put("command", command);
        user_parameters_unencrypted.put("tag", AndroidApplication.tag);
        user_parameters_unencrypted.put("session_counter", AndroidApplication.User.session_counter.value);
        user_parameters_unencrypted.put("session_id", AndroidApplication.User.session_id.value);
        user_parameters_unencrypted.put("recent_timestamp", new Date().getTime());
        user_parameters_unencrypted.put("server_address", AndroidApplication.OnlineServer.server_Address_HTTP.value);
        user_parameters_unencrypted.put("platform", "android");
        user_parameters_unencrypted.put("language", AndroidApplication.User.language.value);

        if ( parameters != null){
            user_parameters_unencrypted.putAll(parameters);
        }

        if (encrypted)
        {
            // Convert the parameters object to json string
            JSONObject jsonObject = new JSONObject(user_parameters_unencrypted);
            String jsonString = jsonObject.toJSONString();
            String compressedJsonString = MyMethods.compressString(jsonString);
            // Same length rule as the other overload: the flag and compressed text are used only
            // when compressString changed the length.
            if( jsonString.length() != compressedJsonString.length() ){
                posted_parameters.put("compressed", "true");
                jsonString = compressedJsonString;
            }
            String encrypted_parameters_json = MyMethods.encryptString(jsonString, String.valueOf(AndroidApplication.User_security.encryption_key.value));

            posted_parameters.put("session_id", AndroidApplication.User.session_id.value);
            posted_parameters.put("payload", encrypted_parameters_json);
        } else {
            posted_parameters.putAll(user_parameters_unencrypted);
        }

        // dialog_choice values other than 1, 2 and 3 fall through without sending the request.
        switch (dialog_choice){
            case 1:
                final ServerRequest serverRequest = new ServerRequest(title, message_internal, command, context, posted_parameters , time_out, retry );
                serverRequest.SendRequest();
                break;

            case 2:
                final ServerRequestExternalDialog serverRequestExternal = new ServerRequestExternalDialog(title, message_external, message_internal, command, posted_parameters , context, time_out, retry );
                serverRequestExternal.ShowDialog();
                break;

            case 3:
                ServerRequestInternalDialog serverRequestInternalDialog = new ServerRequestInternalDialog(title, message_internal, command, context,
                        binding.appInternalDialog.linearLayoutDialog,
                        binding.appInternalDialog.dialogMessage,
                        binding.appInternalDialog.contentLoadingProgressBar,
                        false, true, posted_parameters, time_out, retry);
                serverRequestInternalDialog.ShowDialog();
                break;
        }
    }

    /**
     * Any action in the registered filter triggers this; the intent itself is not inspected.
     */
    void broadcastRecieved(Intent intent){

        // Animates only if the content is still hidden; after onCreateView has set it VISIBLE,
        // broadcasts leave the layout unchanged.
        if (binding.contentLayout.getVisibility() == View.INVISIBLE) {
            /** Layout Animations using AnimationX library */
            final AnimatorSet animatorSet = new AnimatorSet();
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
            final AnimationX animationX = new AnimationX();
            animationX.setAnimation(Slide.INSTANCE.inDown(binding.contentLayout, animatorSet));
            animationX.setDuration(1000);
            animationX.start();
            binding.contentLayout.setVisibility(View.VISIBLE);
        }


    }

    void setListeners(){

    }

    void setGlyphIcons(){

    }

    void populateInterface(){
        // TODO: populate the views with any content

        setGlyphIcons();

    }

    void refresh(){

        /** Sets content onto word textview */
        {

            // The Luganda form is always shown, with no empty check, unlike the English form
            // below.
            String content = word.getLuganda();

            binding.textViewLugandaWord.setText(content);

        }

        /** Sets content onto English word textview */
        {

            String content = word.getEnglish();

            // isEmpty is true for both null and "", so a word without an English form hides the
            // view rather than showing only the label.
            if (StringUtils.isEmpty(content)) {

                binding.textViewEnglishWord.setVisibility(View.GONE);

            } else {

                // The "<br />" tag becomes a line break in Html.fromHtml, so an English form of
                // "water" shows as the label line and then "water" on the next line.
                String english_word = "mu luzungu:" + "<br />" + content;
                binding.textViewEnglishWord.setText(Html.fromHtml(english_word));
                // Adds 5dp of extra line spacing converted to pixels for the screen, e.g. 10px at
                // density 2.0, with a multiplier of 1 leaving normal height unchanged.
                binding.textViewEnglishWord.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1);

            }
        }

        /** Sets content onto meaning textview */
        {

            String content = word.getMeaning();

            // The stored meaning is parsed as HTML, so tags in it render as formatting, and it
            // gets the same 5dp extra spacing as the English form.
            binding.textViewMeaning.setText(Html.fromHtml(content));
            binding.textViewMeaning.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics()), 1);

        }
    }

}
