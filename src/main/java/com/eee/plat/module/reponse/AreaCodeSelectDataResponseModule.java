/*
 * Holds one area from the server's area list: its display text, its code and its number pattern.
 */
package com.eee.plat.module.reponse;

import org.json.JSONObject;

/**
 * One phone area: its label, its code and the pattern its numbers match.
 */
public class AreaCodeSelectDataResponseModule {
    private String text;
    private String value;
    private String pattern;

    public AreaCodeSelectDataResponseModule() {
    }

    /**
     * optString gives "" for each missing key. json must not be null.
     */
    public AreaCodeSelectDataResponseModule(JSONObject json) {
        text = json.optString("text");
        value = json.optString("value");
        pattern = json.optString("pattern");
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPattern() {
        return pattern;
    }
}
