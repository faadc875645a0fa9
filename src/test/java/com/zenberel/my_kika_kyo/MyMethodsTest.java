/*
 * Exercises helpers from MyMethods: gzip compression of strings, string encryption under every
 * mode the app offers, recursive view search and case-insensitive highlighting. The encryption
 * test switches a static mode on AndroidApplication, so an after-hook puts it back to AES-128-CBC
 * for the next test. Ciphertext is checked by decrypting it here with the standard Java cipher
 * classes rather than through the app.
 */
package com.zenberel.my_kika_kyo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MyMethodsTest extends AppTest {

    @After
    public void defaultMode() {
        // The mode is global state shared by every test in the run; without this reset a later
        // test would encrypt with whichever mode the loop left last.
        AndroidApplication.encryption_mode_for_strings = AndroidApplication.encryption_modes_for_strings.aes_128_cbc;
    }

    @Test
    public void compressStringShortensRepetitiveTextAndKeepsShortText() throws Exception {
        // Twenty repeats of the same words give gzip plenty to compress, so the result can be
        // shorter even once it is turned back into a string.
        String json = "{\"names\":\"" + "Nakato Babirye Kato ".repeat(20) + "\"}";
        String compressed = MyMethods.compressString(json);
        assertTrue(compressed.length() < json.length());
        // Round trip: the string is decoded to bytes and gunzipped by hand, proving the output is
        // a gzip stream with the UTF-8 text inside.
        byte[] unzipped = new GZIPInputStream(new ByteArrayInputStream(MyMethods.decodeStringToByteArray(compressed))).readAllBytes();
        assertEquals(json, new String(unzipped, StandardCharsets.UTF_8));

        // A two-character input comes back unchanged, not gzipped.
        assertEquals("{}", MyMethods.compressString("{}"));
    }

    /**
     * Mirrors the layout encryptString must produce: the IV or nonce comes first, the cipher text
     * after it. The key is the SHA-256 of the key text; Blowfish and AES-CBC take its first 16
     * bytes, AES-GCM all 32 with a 128-bit tag. Example: in CBC mode the first 16 decoded bytes
     * are the IV and doFinal runs over the rest, starting at offset 16.
     */
    static String decrypt(String encrypted, String key) throws Exception {
        byte[] bytes = MyMethods.decodeStringToByteArray(encrypted);
        byte[] keyHash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        Cipher cipher;
        int ivLength;
        switch (AndroidApplication.encryption_mode_for_strings) {
            case blowfish_cbc:
                ivLength = 8;
                cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyHash, 16), "Blowfish"), new IvParameterSpec(bytes, 0, ivLength));
                break;
            case aes_256_gcm:
                ivLength = 12;
                cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyHash, "AES"), new GCMParameterSpec(128, bytes, 0, ivLength));
                break;
            // Covers aes_128_cbc and any mode without a case of its own.
            default:
                ivLength = 16;
                cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyHash, 16), "AES"), new IvParameterSpec(bytes, 0, ivLength));
        }
        return new String(cipher.doFinal(bytes, ivLength, bytes.length - ivLength), StandardCharsets.UTF_8);
    }

    @Test
    public void encryptStringDecryptsBackWithTheKeyInEveryMode() throws Exception {
        for (AndroidApplication.encryption_modes_for_strings mode : AndroidApplication.encryption_modes_for_strings.values()) {
            AndroidApplication.encryption_mode_for_strings = mode;
            // Plain text first, key second; decrypt below must be given the same key text.
            String encrypted = MyMethods.encryptString("Ababoobi", "secret key");
            assertNotEquals("Ababoobi", encrypted);
            // The mode name is the failure message, so a failing mode is named in the report.
            assertEquals(mode.name(), "Ababoobi", decrypt(encrypted, "secret key"));
        }
    }

    @Test
    public void findChildrenByClassSearchesEveryDepth() {
        LinearLayout root = new LinearLayout(app);
        FrameLayout nested = new FrameLayout(app);
        root.addView(new TextView(app));
        root.addView(nested);
        nested.addView(new Button(app));
        nested.addView(new EditText(app));

        // Button and EditText are TextView subclasses, so the direct child and both grandchildren
        // inside the nested FrameLayout count, giving 3; only the Button matches Button.class.
        ArrayList<TextView> textViews = MyMethods.findChildrenByClass(root, TextView.class);
        assertEquals(3, textViews.size());
        ArrayList<Button> buttons = MyMethods.findChildrenByClass(root, Button.class);
        assertEquals(1, buttons.size());
    }

    @Test
    public void highlightTextMarksEveryMatchInAnyCase() {
        // Matching ignores case: in the 17-character text the query starts at 0, 11 and 15, giving
        // 3 spans, the first at 0.
        Spanned highlighted = (Spanned) MyMethods.highlightText("ka", "Kakooto ne Kabaka");
        BackgroundColorSpan[] spans = highlighted.getSpans(0, highlighted.length(), BackgroundColorSpan.class);
        assertEquals(3, spans.length);
        assertEquals(0, highlighted.getSpanStart(spans[0]));
        // A query the text does not contain yields no spans.
        assertEquals(0, ((Spanned) MyMethods.highlightText(" ", "Kakooto")).getSpans(0, 7, BackgroundColorSpan.class).length);
    }
}
