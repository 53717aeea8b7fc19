/*
 * Wraps a single text value; toString returns it unchanged, so wherever the object is turned into
 * a string, that text is what appears.
 */
package com.pelvatro.sentrismartv2.helpers;

/**
 * One text of the Language table; its string form is the text itself.
 */
public class Language {

    private String language;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Returns null until setLanguage has been called, since language starts unset.
     */
    @Override
    public String toString() {
        return language;
    }
}
