/*
 * Holds a clan's duty, read from the "text" key of a string map; a null map or a missing key
 * leaves text null.
 */
package com.zenberel.my_kika_kyo.modals;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A clan's duty (omulimu).
 */
public class Omulimu implements Serializable {

    String text;

    public Omulimu(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            this.text = hashMap.get("text");
        }
    }

    public String getText() {
        return text;
    }
}
