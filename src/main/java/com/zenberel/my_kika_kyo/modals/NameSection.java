package com.zenberel.my_kika_kyo.modals;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A section under which a clan groups its names.
 */
public class NameSection implements Serializable {

    String title;

    /**
     * A null map, or a map without "title", leaves the title null.
     */
    public NameSection(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            this.title = hashMap.get("title");
        }
    }

    public String getTitle() {
        return title;
    }
}
