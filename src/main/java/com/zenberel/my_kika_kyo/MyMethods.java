/*
 * Static helpers used across the app, grouped under section markers: fonts, views, dialogs,
 * serialization and encoding, strings and JSON, device, files and downloads. Most helpers hold no
 * state. The shared state is one SecureRandom for IVs and random strings, and the downloads list,
 * which is guarded by synchronizing on the list itself. Several helpers read AndroidApplication
 * statics: the encryption mode, the HTTP client, the cache folder and the executor. showPic ties
 * the file helpers together: it looks in the cache by hash, otherwise downloads on the executor,
 * then posts the decoded picture back to the UI thread.
 */
package com.zenberel.my_kika_kyo;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.zenberel.my_kika_kyo.Files.Download;
import com.zenberel.my_kika_kyo.Glyphs.FontTypeface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Helpers shared by the whole app: fonts, views, serialization, compression and encryption of
 * request payloads, dialogs, files and downloads.
 */
public class MyMethods {

    /**
     * One instance serves every caller; SecureRandom can be used from several threads at once, so
     * the UI thread and executor threads share it.
     */
    static final SecureRandom secureRandom = new SecureRandom();
    /**
     * Every access shown here synchronizes on this list, because an ArrayList is not thread-safe
     * on its own.
     */
    static final ArrayList<Download> downloads = new ArrayList<>();

    //---fonts---

    /**
     * Style 2 is for headings, buttons and dialog messages, 3 for body text, 4 for small details;
     * all come from the app's font in assets/fonts.
     */
    public static Typeface myTypeface(int style, Context context) {
        // Style 3, and any value other than 2 or 4, returns this face with no style applied.
        Typeface typeface = FontTypeface.get("fonts/KabelBdNormal.otf", context);
        switch (style) {
            case 2:
                return Typeface.create(typeface, Typeface.BOLD);
            case 4:
                return Typeface.create(typeface, Typeface.ITALIC);
            default:
                return typeface;
        }
    }

    public static void ChangeTextViewFont(Context context, TextView textView, int style) {
        textView.setTypeface(myTypeface(style, context));
    }

    /**
     * A TextInputLayout is not a TextView, so it needs its own branch; views of any other type are
     * left as they are.
     */
    public static void ChangeViewFont(Context context, View view, int style) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(myTypeface(style, context));
        } else if (view instanceof TextInputLayout) {
            ((TextInputLayout) view).setTypeface(myTypeface(style, context));
        }
    }

    //---views---

    /**
     * Every view under parent, at any depth, that is an instance of clazz.
     */
    public static <V extends View> ArrayList<V> findChildrenByClass(ViewGroup parent, Class<? extends V> clazz) {
        ArrayList<V> children = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A matching ViewGroup is both added and searched. Results come out depth-first, each
            // parent before its nested matches.
            if (clazz.isInstance(child)) {
                children.add(clazz.cast(child));
            }
            if (child instanceof ViewGroup) {
                children.addAll(findChildrenByClass((ViewGroup) child, clazz));
            }
        }
        return children;
    }

    /**
     * text with every occurrence of search, in any case, in bold on a yellow background.
     */
    public static CharSequence highlightText(String search, String text) {
        // A null text gives an empty spannable, and a null or blank search returns the text with
        // no highlighting.
        Spannable spannable = new SpannableString(StringUtils.defaultString(text));
        search = StringUtils.defaultString(search).trim();
        if (search.isEmpty()) {
            return spannable;
        }
        // The search is trimmed first, so " ab " matches "ab". Indexes are taken from text, and
        // the spannable holds the same characters, so span positions line up.
        int index = StringUtils.indexOfIgnoreCase(text, search);
        while (index >= 0) {
            spannable.setSpan(new BackgroundColorSpan(0xFFFFEB3B), index, index + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), index, index + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Searching resumes after the end of each match, so matches never overlap: "aa" in
            // "aaa" marks only positions 0 to 2.
            index = StringUtils.indexOfIgnoreCase(text, search, index + search.length());
        }
        return spannable;
    }

    /**
     * Counts the number shown in textView from "from" up to "to" over ms milliseconds.
     */
    public static void textViewCountAnimation(TextView textView, int ms, int from, int to) {
        // Any earlier count still running on this view is cancelled first, so two animators never
        // write into the same text.
        stopTextViewAnimation(textView);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(ms);
        animator.addUpdateListener(animation -> textView.setText(String.valueOf(animation.getAnimatedValue())));
        // The animator is stored in the view's tag under textView_Counter, which is how
        // stopTextViewAnimation finds it.
        textView.setTag(R.id.textView_Counter, animator);
        animator.start();
    }

    public static void stopTextViewAnimation(TextView textView) {
        Object animator = textView.getTag(R.id.textView_Counter);
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).cancel();
            textView.setTag(R.id.textView_Counter, null);
        }
    }

    //---dialogs---

    public static void ErrorDialog(Context context, String title, String message, boolean cancelable) {
        // Both dialog helpers attach no listener to the button, so it only dismisses; show() needs
        // context to be an Activity, because the dialog needs that activity's window.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("Ok", null)
                .show();
    }

    public static void InfoDialog(Context context, String title, String message, String buttonText, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, null)
                .show();
    }

    //---enums, serialization, encoding---

    public static String[] getEnumNames(Class<? extends Enum<?>> e) {
        // Returns the names in declaration order; for MainActivity.commands this gives
        // {"hide_keyboard"}.
        return Arrays.stream(e.getEnumConstants()).map(Enum::name).toArray(String[]::new);
    }

    /**
     * Uses Java serialization: object and everything it references must be Serializable, or
     * writeObject throws NotSerializableException.
     */
    public static byte[] object2Bytes(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }

    /**
     * Reverses object2Bytes; the caller casts the result, and a class that cannot be found raises
     * ClassNotFoundException.
     */
    public static Object bytes2Object(byte[] bytes) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        }
    }

    public static String encodeByteArrayToString(byte[] bytes) {
        // NO_WRAP keeps the output on one line, with no line break every 76 characters.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] decodeStringToByteArray(String string) {
        return Base64.decode(string, Base64.NO_WRAP);
    }

    /**
     * Gzip, then Base64. The input comes back unchanged when that is not shorter, so a caller
     * tells by the length whether it was compressed.
     */
    public static String compressString(String string) {
        // Lengths are compared in characters. A 10-character string gzips to at least 20 bytes,
        // since the gzip header and trailer alone take 18, and Base64 turns those into 28 or more
        // characters. Short strings therefore come back unchanged.
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The gzip stream is closed before its bytes are read, because close writes the final
            // block and the trailer.
            try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
                gzip.write(string.getBytes(StandardCharsets.UTF_8));
            }
            String compressed = encodeByteArrayToString(bytes.toByteArray());
            return compressed.length() < string.length() ? compressed : string;
        } catch (IOException e) {
            e.printStackTrace();
            return string;
        }
    }

    /**
     * Encrypts text with a key derived from key (SHA-256), in the mode that
     * AndroidApplication.encryption_mode_for_strings names. The result is Base64 of a random IV
     * followed by the cipher text.
     */
    public static String encryptString(String text, String key) {
        try {
            // SHA-256 gives 32 bytes whatever the key's length. The AES-GCM branch uses all 32
            // bytes as an AES-256 key; the other two branches take the first 16.
            byte[] keyHash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher;
            byte[] iv;
            switch (AndroidApplication.encryption_mode_for_strings) {
                case blowfish_cbc:
                    // An 8-byte IV matches Blowfish's 64-bit block.
                    iv = new byte[8];
                    secureRandom.nextBytes(iv);
                    cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyHash, 16), "Blowfish"), new IvParameterSpec(iv));
                    break;
                case aes_256_gcm:
                    // 12 bytes is the usual GCM nonce size. doFinal appends the 128-bit tag to the
                    // cipher text, so the output is 16 bytes longer than the input.
                    iv = new byte[12];
                    secureRandom.nextBytes(iv);
                    cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyHash, "AES"), new GCMParameterSpec(128, iv));
                    break;
                default:
                    // Any mode other than the two named ones uses AES-CBC with a 128-bit key and a
                    // 16-byte IV, one AES block.
                    iv = new byte[16];
                    secureRandom.nextBytes(iv);
                    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                    cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyHash, 16), "AES"), new IvParameterSpec(iv));
                    break;
            }
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // copyOf puts the IV first and pads the rest with zeros, which arraycopy then
            // overwrites with the cipher text. For example, AES-CBC on 20 bytes gives a 16-byte IV
            // and 32 bytes of cipher text, 48 bytes in all, which is 64 Base64 characters.
            byte[] result = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return encodeByteArrayToString(result);
        } catch (Exception e) {
            // Every checked failure, including an algorithm the platform lacks, is rethrown
            // unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    //---strings and JSON---

    public static String randomString_With_Special_Characters(int length) {
        // The pool has 76 characters: 26 upper-case letters, 26 lower-case letters, 10 digits and
        // 14 symbols.
        char[] characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()-_=+".toCharArray();
        // Start 0 and end characters.length draw from the whole array. The letters and numbers
        // flags are false, so the array is used as given. secureRandom supplies the choices.
        return RandomStringUtils.random(length, 0, characters.length, false, false, characters, secureRandom);
    }

    public static String unEscapeJSON(String string) {
        return StringEscapeUtils.unescapeJson(string);
    }

    public static JSONObject jSONObject(String json) throws ParseException {
        // Throws ClassCastException when the text parses to something other than an object, such
        // as a list.
        return (JSONObject) new JSONParser().parse(json);
    }

    //---device---

    /**
     * The id of this installation, made once and kept in the preferences prefsName.
     */
    public static String uuid(Context context, String prefsName) {
        // Each prefsName is a separate private preferences file, so different names keep separate
        // ids.
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String uuid = preferences.getString(AndroidApplication.User.unique_id.name(), "");
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit writes the new id to disk before returning, and later calls read it back
            // instead of making another.
            preferences.edit().putString(AndroidApplication.User.unique_id.name(), uuid).commit();
        }
        return uuid;
    }

    public static String defaultSaveDirectory(Context context) {
        // Returns null when external storage is unavailable, and the internal files directory is
        // used instead. The result ends with a separator so callers can append a file name.
        File directory = context.getExternalFilesDir(null);
        if (directory == null) {
            directory = context.getFilesDir();
        }
        return directory.getAbsolutePath() + File.separator;
    }

    public static String[] permissionsNotGranted(Context context, String[] permissions) {
        // Keeps the order of the input; an empty result means every permission is granted.
        return Arrays.stream(permissions)
                .filter(permission -> ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                .toArray(String[]::new);
    }

    //---files and downloads---

    /**
     * Shows the picture kept in the cache under its hash; one not there yet is downloaded into
     * the cache first. The progress bar, when given, shows while it downloads. The view shows the
     * picture of its latest call: a download for an earlier one (a reused row) leaves it alone.
     */
    public static void showPic(Context context, ImageView imageView, ProgressBar progressBar, String hash, String url, String fileName, long size) {
        // The tag combines hash and url, so a reused row showing another picture carries a
        // different tag; finished() checks it before setting the bitmap.
        String picture = hash + url;
        imageView.setTag(picture);
        File cache = AndroidApplication.Folders.cache.value;
        // Any file whose name contains the hash counts as a hit, whatever its extension. With an
        // empty hash the filter matches nothing, and the code goes on to the download path.
        File[] cached = cache.listFiles((dir, name) -> StringUtils.isNotEmpty(hash) && name.contains(hash));
        if (cached != null && cached.length > 0) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(cached[0].getAbsolutePath()));
            return;
        }
        // Clears a reused row's old picture while the new one loads; with no url the view stays
        // empty.
        imageView.setImageDrawable(null);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        cache.mkdirs();
        String extension = FilenameUtils.getExtension(fileName);
        // Named after the hash plus the file's extension, so hash ab12 and cat.png give ab12.png,
        // which the lookup above finds next time. Without a hash, the file's base name is used
        // instead.
        File destination = new File(cache, (StringUtils.isEmpty(hash) ? FilenameUtils.getBaseName(fileName) : hash)
                + (StringUtils.isEmpty(extension) ? "" : "." + extension));
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        Download download = new Download() {
            @Override
            public void finished() {
                ((Activity) context).runOnUiThread(() -> {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(destination.getAbsolutePath());
                    // Nothing is set when the file doesn't decode or when the view has since been
                    // given another picture.
                    if (bitmap != null && picture.equals(imageView.getTag())) {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }

            @Override
            public void progress(long totalSize, long downloaded) {
            }
        };
        download.setUrlAndFileDestination(url, destination);
        AndroidApplication.executor.execute(() -> {
            try {
                download.download_OkHttp_Resume(size);
            } catch (Exception e) {
                e.printStackTrace();
                // The partial file is deleted so a later cache lookup by hash doesn't pick up a
                // broken picture.
                destination.delete();
                download.stop();
            }
        });
    }

    public static void add_Download(Download download) {
        synchronized (downloads) {
            downloads.add(download);
        }
    }

    public static void remove_Download(Download download) {
        synchronized (downloads) {
            downloads.remove(download);
        }
    }

    /**
     * The size the server gives for url (its Content-Length), or "" when it gives none.
     */
    public static String fileSizeBeforeDownload(String url) {
        Request request = new Request.Builder().url(url).head().build();
        try (Response response = AndroidApplication.okHttpClient_ThatTrustsSelfSignedCertificates.newCall(request).execute()) {
            // Content-Length is a decimal string such as "2048"; a missing header and a network
            // failure both give "".
            return StringUtils.defaultString(response.header("Content-Length"));
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        // The exponent picks the unit. For 1536 bytes in binary units, log 1536 / log 1024 is
        // about 1.06, so the exponent is 1 and the prefix is "Ki"; 1536/1024 = 1.5 gives "1.5
        // KiB".
        int exponent = (int) (Math.log(bytes) / Math.log(unit));
        // SI uses a lower-case k for kilo; binary prefixes add an i, as in KiB and MiB.
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1) + (si ? "" : "i");
        // String.format uses the default locale, so some locales show a comma as the decimal
        // separator, e.g. "1,5 KiB".
        return String.format("%.1f %sB", bytes / Math.pow(unit, exponent), prefix);
    }
}
