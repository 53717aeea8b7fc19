/*
 * Mutable value object for one custom question: its identifier, title, optional response text and
 * a deleted flag, each with a plain getter and setter.
 */
package com.pelvatro.sentrismartv2.data;

public class CustomQuestionData
{
    private boolean deleted;
    private String customQuestionID;
    private String response;
    private String title;

    /**
     * Leaves response null; use the four-argument constructor or setResponse to supply one.
     */
    public CustomQuestionData(String customQuestionID, String title, boolean deleted)
    {
        this.customQuestionID = customQuestionID;
        this.title = title;
        this.deleted = deleted;
    }

    public CustomQuestionData (String customQuestionID, String title, String response, boolean deleted)
    {
        this.customQuestionID = customQuestionID;
        this.title = title;
        this.response = response;
        this.deleted = deleted;
    }

    public boolean getDeleted() {
        return deleted;
    }

    /**
     * Exposes the customQuestionID field under the name getQuestionId; setQuestionId writes the
     * same field.
     */
    public String getQuestionId() {
        return customQuestionID;
    }

    public String getResponse() {
        return response;
    }

    public String getTitle() {
        return title;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setQuestionId(String customQuestionID) {
        this.customQuestionID = customQuestionID;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
