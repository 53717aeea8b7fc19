/*
 * Holds a message and its title. Both are set once in the constructor, and the class has no
 * setters.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * A message to show the user after a call, with its title.
 */
public class ApiResponseMessageContents {
    private String message;
    private String title;

    public ApiResponseMessageContents(String message, String title) {
        this.message = message;
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }
}
