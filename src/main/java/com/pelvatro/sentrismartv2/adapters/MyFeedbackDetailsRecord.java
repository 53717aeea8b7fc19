/*
 * Models one feedback record: its id, type and status, the contacts involved, the appointment
 * details with ratings and answers, a history of dated messages, rating categories and custom
 * questions. The nested types are inner classes, so each instance belongs to an enclosing record
 * and is created through one. Most lists start empty, so their getters give an empty list until a
 * setter replaces them; ratingCategories has no initial list and stays null until set. Details
 * adds two read helpers that substitute defaults: 0 for a missing overall rating and "0" for an
 * unmatched optional question.
 */
package com.pelvatro.sentrismartv2.adapters;

import java.util.ArrayList;
import java.util.List;

public class MyFeedbackDetailsRecord {
    private String id;
    private String type;
    private String status;
    /**
     * Entries of this type are what MyFeedbackDetailsContactsAdapter renders, one row each.
     */
    private List<Contacts> contacts = new ArrayList<>();
    /**
     * Null until setDetails is called; there is no default instance.
     */
    private Details details;
    private List<History> history = new ArrayList<>();
    /**
     * No initializer, unlike the other lists, so callers must handle null until
     * setRatingCategories is called.
     */
    private List<RatingCategory> ratingCategories ;
    private List<CustomQuestion> customQuestions = new ArrayList<>();

    public List<Contacts> getContacts() {
        return contacts;
    }

    public List<CustomQuestion> getCustomQuestions() {
        return customQuestions;
    }

    public Details getDetails() {
        return details;
    }

    public List<History> getHistory() {
        return history;
    }

    public String getId() {
        return id;
    }

    public List<RatingCategory> getRatingCategories() {
        return ratingCategories;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public void setContacts(List<Contacts> contacts) {
        this.contacts = contacts;
    }

    public void setCustomQuestions(List<CustomQuestion> customQuestions) {
        this.customQuestions = customQuestions;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    public void setHistory(List<History> history) {
        this.history = history;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRatingCategories(List<RatingCategory> ratingCategories) {
        this.ratingCategories = ratingCategories;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Plain strings; type doubles as a language key in the contacts adapter, and a null or empty
     * photoURL makes that adapter clear the photo.
     */
    public class Contacts {
        private String agentId;
        private String email;
        private String firstName;
        private String lastName;
        private String phone;
        private String photoURL;
        private String type;

        public String getAgentId() {
            return agentId;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public String getType() {
            return type;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public class Details  {
        /**
         * Boxed Integer so an absent value stays null instead of becoming 0.
         */
        private Integer appointmentDuration;
        private String appointmentStartDate;
        private String buyerInterested;
        private String comments;
        private String firstName;
        private String lastName;
        /**
         * Both answer lists start empty; setOptionalQuestion replaces the first one wholesale, and
         * getQuestionResponseById searches it.
         */
        private List<OptionalQuestion> optionalQuestions = new ArrayList<>();
        private List<CustomQuestionResponse> customQuestionResponses = new ArrayList<>();
        /**
         * May be null; read it through getOverallRating, which maps null to 0.
         */
        private Integer overallRating;
        private String ratedDate;
        private boolean isShowingAgent;
        private String sentToClientDate;

        public Integer getAppointmentDuration() {
            return appointmentDuration;
        }

        public String getAppointmentStartDate() {
            return appointmentStartDate;
        }

        public String getBuyerInterested() {
            return buyerInterested;
        }

        public String getComments() {
            return comments;
        }

        public List<CustomQuestionResponse> getCustomQuestionResponses() {
            return customQuestionResponses;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public List<OptionalQuestion> getOptionalQuestions() {
            return optionalQuestions;
        }

        public Integer getOverallRating() {
            // The null check comes before unboxing, so null gives 0 and a stored 4 gives 4 without
            // a NullPointerException.
            return overallRating == null ? 0 : overallRating;
        }

        /**
         * Linear scan returning the first question whose ID equals id, with its Integer response
         * turned into text, so a response of 3 gives "3". With no match, including an empty list,
         * it returns "0", which looks the same as a stored 0. Each scanned question needs a
         * non-null ID, and the matched one a non-null response, or the call throws
         * NullPointerException.
         */
        public String getQuestionResponseById(String id) {
            for (OptionalQuestion optionalQuestion : optionalQuestions) {
                if (optionalQuestion.getQuestionID().equals(id)) {
                    return optionalQuestion.getResponse().toString();
                }
            }
            return "0";
        }

        public String getRatedDate() {
            return ratedDate;
        }

        public String getSentToClientDate() {
            return sentToClientDate;
        }

        public boolean isShowingAgent() {
            return isShowingAgent;
        }

        public void setAppointmentDuration(Integer appointmentDuration) {
            this.appointmentDuration = appointmentDuration;
        }

        public void setAppointmentStartDate(String appointmentStartDate) {
            this.appointmentStartDate = appointmentStartDate;
        }

        public void setBuyerInterested(String buyerInterested) {
            this.buyerInterested = buyerInterested;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setCustomQuestionResponses(List<CustomQuestionResponse> customQuestionResponses) {
            this.customQuestionResponses = customQuestionResponses;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        /**
         * Despite the singular name, this replaces the whole optionalQuestions list.
         */
        public void setOptionalQuestion(List<OptionalQuestion> optionalQuestion) {
            this.optionalQuestions = optionalQuestion;
        }

        public void setOverallRating(Integer overallRating) {
            this.overallRating = overallRating;
        }

        public void setRatedDate(String ratedDate) {
            this.ratedDate = ratedDate;
        }

        public void setSentToClientDate(String sentToClientDate) {
            this.sentToClientDate = sentToClientDate;
        }
    }

    /**
     * One optional question: questionID is the key getQuestionResponseById matches on, and
     * response is a boxed number that may be null.
     */
    public class OptionalQuestion {
        private String questionID;
        private String langKeyName;
        private Integer response;

        public String getLangKeyName() {
            return langKeyName;
        }

        public String getQuestionID() {
            return questionID;
        }

        public Integer getResponse() {
            return response;
        }

        public void setLangKeyName(String langKeyName) {
            this.langKeyName = langKeyName;
        }

        public void setQuestionID(String questionID) {
            this.questionID = questionID;
        }

        public void setResponse(Integer response) {
            this.response = response;
        }
    }

    /**
     * Pairs a custom question's ID with its free-text answer; as an inner class, new instances
     * need an enclosing record.
     */
    public class CustomQuestionResponse{
        private String customQuestionID;
        private String response;

        public CustomQuestionResponse(String customQuestionID, String response) {
            this.customQuestionID = customQuestionID;
            this.response = response;
        }

        public String getCustomQuestionID() {
            return customQuestionID;
        }

        public String getResponse() {
            return response;
        }

        public void setCustomQuestionID(String customQuestionID) {
            this.customQuestionID = customQuestionID;
        }

        public void setResponse(String response) {
            this.response = response;
        }
    }

    /**
     * A custom question definition, linked to answers by customQuestionID; deleted is a plain
     * boolean, false unless set, read through getDeleted.
     */
    public class CustomQuestion {
        private String customQuestionID;
        private String title;
        private boolean deleted;

        public CustomQuestion(String customQuestionID, String title, boolean deleted) {
            this.customQuestionID = customQuestionID;
            this.title = title;
            this.deleted = deleted;
        }

        public String getCustomQuestionID() {
            return customQuestionID;
        }

        public boolean getDeleted() {
            return deleted;
        }

        public String getTitle() {
            return title;
        }

        public void setCustomQuestionID(String customQuestionID) {
            this.customQuestionID = customQuestionID;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One history entry; date and message are both kept as unparsed strings.
     */
    public class History {
        private String date;
        private String message;

        public String getDate() {
            return date;
        }

        public String getMessage() {
            return message;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * The display-name field starts with a capital letter, so its setter assigns it directly, the
     * parameter name differing only in case.
     */
    public class RatingCategory{
        private String ratingCategoryID;
        private String RatingDisplayName;

        public String getRatingCategoryID() {
            return ratingCategoryID;
        }

        public String getRatingDisplayName() {
            return RatingDisplayName;
        }

        public void setRatingCategoryID(String ratingCategoryID) {
            this.ratingCategoryID = ratingCategoryID;
        }

        public void setRatingDisplayName(String ratingDisplayName) {
            RatingDisplayName = ratingDisplayName;
        }
    }
}
