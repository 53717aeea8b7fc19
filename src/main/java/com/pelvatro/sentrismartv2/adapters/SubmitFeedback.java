/*
 * Both nested types take their values only through the constructor and expose no getters or
 * setters, so an answer cannot change once built. OptionalQuestion's rating is a boxed Integer, so
 * it may be null.
 */
package com.pelvatro.sentrismartv2.adapters;

/**
 * The answer parts of a feedback form as they are sent to the server in JSON: the rating of each
 * optional question and the text answer of each custom question.
 */
public class SubmitFeedback {

    public static class OptionalQuestion {
        private String questionID;
        private Integer response;

        public OptionalQuestion(String questionID, Integer response) {
            this.questionID = questionID;
            this.response = response;
        }
    }

    public static class CustomQuestionResponses {
        private String customQuestionID;
        private String response;

        public CustomQuestionResponses(String customQuestionID, String response) {
            this.customQuestionID = customQuestionID;
            this.response = response;
        }
    }
}
