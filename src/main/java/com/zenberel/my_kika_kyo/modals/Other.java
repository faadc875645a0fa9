package com.zenberel.my_kika_kyo.modals;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One of the other pages (ebirala): a title and its content.
 */
public class Other implements Serializable {

    String title, content;

    /**
     * A null map leaves both fields null. An absent key leaves only its own field null.
     */
    public Other(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            this.title = hashMap.get("title");
            this.content = hashMap.get("content");
        }
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
