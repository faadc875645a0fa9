/*
 * Holds one dictionary entry read from a string map by the keys luganda, english and meaning. A
 * null map leaves all three fields null, a missing key leaves only its own field null, and the
 * getters return the values unchanged.
 */
package com.zenberel.my_kika_kyo.modals;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A dictionary entry: a Luganda word, its English word and its meaning.
 */
public class Word implements Serializable {

    String luganda, english, meaning;

    public Word(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            this.luganda = hashMap.get("luganda");
            this.english = hashMap.get("english");
            this.meaning = hashMap.get("meaning");
        }
    }

    public String getLuganda() {
        return luganda;
    }

    public String getEnglish() {
        return english;
    }

    public String getMeaning() {
        return meaning;
    }
}
