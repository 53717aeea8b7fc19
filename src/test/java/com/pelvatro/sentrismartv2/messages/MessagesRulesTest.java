/*
 * Checks the rules behind these screens without launching the app:
 * MessageCenter.getImageFromType's choice of icon, CustomQuestionsAdapter's answer validation,
 * MyFeedbackMyShowingsDetails.matchQuestionResponses pairing questions with responses parsed from
 * JSON by Gson, and the UTC bounds that SAMMileageList.initialize derives from two instants.
 * Robolectric supplies the Android resources the rules compare against. Each test builds its own
 * inputs; only the mileage test changes shared AppData state, by setting the user's time zone.
 */
package com.pelvatro.sentrismartv2.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.adapters.CustomQuestionsAdapter;
import com.pelvatro.sentrismartv2.adapters.MessageCenterRecord;
import com.pelvatro.sentrismartv2.adapters.MyFeedbackDetailsRecord;
import com.pelvatro.sentrismartv2.controllers.MessageCenter.MessageCenter;
import com.pelvatro.sentrismartv2.controllers.MyFeedback.MyFeedbackMyShowingsDetails;
import com.pelvatro.sentrismartv2.controllers.SKREAssistant.SAMMileageList;
import com.pelvatro.sentrismartv2.data.AppData;
import com.pelvatro.sentrismartv2.data.CustomQuestionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/** The rules under this area's screens: message icons, feedback answers, the mileage report's days. */
@RunWith(RobolectricTestRunner.class)
public class MessagesRulesTest {

    /**
     * Only the type, the title and the deletable flag vary between cases; the id, the text and the
     * remaining fields are the same fixed strings every time.
     */
    private static MessageCenterRecord message(String type, String title, String deletable) {
        return new MessageCenterRecord("M1", title, "text", type, deletable, "0", "null", "null", "null", "null", "null", "null");
    }

    @Test
    public void aMessagesIconFollowsItsTypeWhetherItCanBeDeletedAndAnAppointmentsTitle() {
        // A type the center has no icon for gets the image its list hides.
        assertEquals(R.drawable.ic_e_border_box, MessageCenter.getImageFromType(message("Something New", "Hi", "1")));
        // For this type the deletable flag changes the icon.
        assertNotEquals(MessageCenter.getImageFromType(message("1 Day Code", "Code", "1")),
                MessageCenter.getImageFromType(message("1 Day Code", "Code", "0")));
        // For a team request the deletable flag makes no difference.
        assertEquals(MessageCenter.getImageFromType(message("Team Member Request", "T", "1")),
                MessageCenter.getImageFromType(message("Team Member Request", "T", "0")));
        // Appointment notices are told apart by title, compared with the current language's texts,
        // so these titles come from AppData rather than being written out.
        int canceled = MessageCenter.getImageFromType(message("Appointment Notice", AppData.getLanguageText("aptcanceled"), "1"));
        int changed = MessageCenter.getImageFromType(message("Appointment Notice", AppData.getLanguageText("aptmodified"), "1"));
        int other = MessageCenter.getImageFromType(message("Appointment Notice", "Showing confirmed", "1"));
        assertNotEquals(canceled, changed);
        assertNotEquals(changed, other);
        assertNotEquals(canceled, other);
    }

    @Test
    public void customQuestionsNeedEveryAnswerAndListOnlyTheAnsweredOnesAfterwards() {
        CustomQuestionData first = new CustomQuestionData("CQ1", "Offer?", false);
        CustomQuestionData second = new CustomQuestionData("CQ2", "Price?", false);
        first.setResponse("Yes");
        // A response of spaces alone counts as unanswered, and one unanswered question makes the
        // whole set invalid.
        second.setResponse("   ");
        assertFalse(new CustomQuestionsAdapter(Arrays.asList(first, second), true).areValidAnswers());
        second.setResponse("Fair");
        assertTrue(new CustomQuestionsAdapter(Arrays.asList(first, second), true).areValidAnswers());
        // With no questions nothing is unanswered, so an empty list is valid.
        assertTrue(new CustomQuestionsAdapter(Collections.emptyList(), true).areValidAnswers());

        MyFeedbackDetailsRecord record = new Gson().fromJson("{\"customQuestions\":["
                + "{\"customQuestionID\":\"CQ1\",\"title\":\"Offer?\",\"deleted\":false},"
                + "{\"customQuestionID\":\"CQ2\",\"title\":\"Price?\",\"deleted\":true}],"
                + "\"details\":{\"customQuestionResponses\":["
                + "{\"customQuestionID\":\"CQ2\",\"response\":\"Fair\"},{\"customQuestionID\":\"CQ9\",\"response\":\"Lost\"}]}}",
                MyFeedbackDetailsRecord.class);
        // Traced: CQ1 has no response and is left out. CQ2 is marked deleted but was answered, so
        // it is kept with its title and its answer. The response to CQ9 has no matching question
        // and is dropped. That leaves one result.
        List<CustomQuestionData> answered = MyFeedbackMyShowingsDetails.matchQuestionResponses(record);
        assertEquals(1, answered.size());
        assertEquals("Price?", answered.get(0).getTitle());
        assertEquals("Fair", answered.get(0).getResponse());
    }

    @Test
    public void theMileageReportRunsFromTheFirstDaysMidnightToTheLastDaysEndInTheUsersZone() {
        // The zone is stored in AppData for the report's bounds. The calendar uses the same zone,
        // so both inputs are local times there.
        AppData.setUserTimeZone("America/Chicago");
        java.util.Calendar day = java.util.Calendar.getInstance(TimeZone.getTimeZone("America/Chicago"));
        // clear() leaves seconds and milliseconds at zero, so the instants are exact.
        day.clear();
        day.set(2024, java.util.Calendar.JANUARY, 15, 13, 30);
        long start = day.getTimeInMillis();
        day.set(2024, java.util.Calendar.JULY, 31, 8, 0);
        SAMMileageList list = new SAMMileageList().initialize(start, day.getTimeInMillis());
        // The start moves back to midnight of its local day: a winter afternoon at UTC−6 gives
        // 06:00 UTC on the same day.
        assertEquals("2024-01-15T06:00:00Z", list.getStartDate());
        // Summer time: the day ends five hours before midnight UTC.
        assertEquals("2024-08-01T04:59:59Z", list.getEndDate());
    }
}
