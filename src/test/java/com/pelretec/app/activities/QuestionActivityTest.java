/*
 * Tests the poll started from the quiz button of main(1). QuestionActivity asks four questions one
 * at a time, and each vote leads, after an ad, to QuestionSuccessActivity showing the split. After
 * the fourth, QuestionCompleteActivity ends the poll with a Poll Bonus credit. The other tests
 * leave a poll early, which reports a poll flag to the server, and cover a vote refused for a bad
 * token on the last question. userData's question_count tracks the answered questions, and main,
 * dialog, closeAd and credits come from MainRun.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelretec.app.R;
import com.pelretec.app.fragments.MainRun;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class QuestionActivityTest extends MainRun {

    private static QuestionActivity shown(QuestionActivity poll) {
        // More than three texts means the question and its answers have been bound, not just the
        // empty frame.
        pumpUntil(() -> texts(poll).size() > 3);
        return poll;
    }

    @Test
    public void votesLeadQuestionByQuestionToTheCompleteScreenAndItsPollBonus() {
        MainActivity main = main(1);
        main.findViewById(R.id.quiz).performClick();
        QuestionActivity poll = shown(next(main, QuestionActivity.class));
        assertEquals(Arrays.asList("(1/4)", "Do you read the news in the morning or in the evening?", "Morning",
                "Evening"), texts(poll).subList(1, 5));
        poll.findViewById(R.id.btn_next).performClick();
        // Tapping Next with no answer selected shows a message, which is the dialog's second text.
        assertEquals("Please select one answer.", dialog().get(1));
        for (int question = 1; question <= 4; question++) {
            poll.findViewById(R.id.ans_1).performClick();
            poll.findViewById(R.id.btn_next).performClick();
            closeAd();
            QuestionSuccessActivity split = next(poll, QuestionSuccessActivity.class);
            // Texts 3 and 5 are the percentages of the first and second answers.
            assertEquals(Arrays.asList("100.0%", "0.0%"), Arrays.asList(texts(split).get(3), texts(split).get(5)));
            split.findViewById(R.id.btn_next).performClick();
            closeAd();
            if (question < 4) {
                poll = shown(next(split, QuestionActivity.class));
                assertEquals("(" + (question + 1) + "/4)", texts(poll).get(1));
            } else {
                QuestionCompleteActivity complete = next(split, QuestionCompleteActivity.class);
                complete.findViewById(R.id.btn_next).performClick();
                closeAd();
            }
        }
        // The "Ok" button marks the bonus dialog having appeared.
        pumpUntil(() -> dialog().contains("Ok"));
        assertEquals(Arrays.asList("Congratulation..!", "1.00 coins added to your wallet"), dialog().subList(0, 2));
        assertEquals(Arrays.asList("Poll Bonus 1.00"), credits());
    }

    @Test
    public void leavingAnUnfinishedPollClearsItsFlag() {
        MainActivity main = main(1);
        main.findViewById(R.id.quiz).performClick();
        // peek leaves the intent for next(). The request intent is kept so the poll's result can
        // be handed back to main, as the system would after Back.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        QuestionActivity poll = shown(next(main, QuestionActivity.class));
        poll.onBackPressed();
        // main's onActivityResult gets the poll's result code, and the server's answer to the flag
        // request is logged under the tag "response".
        shadowOf(main).receiveResult(request, shadowOf(poll).getResultCode(), null);
        pumpUntil(() -> !ShadowLog.getLogsForTag("response").isEmpty());
        assertEquals("{\"status\":\"1\",\"msg\":\"Poll flag saved\",\"data\":null}",
                ShadowLog.getLogsForTag("response").get(0).msg);
    }

    @Test
    public void onTheLastQuestionARefusedVoteLeavesThePollUsableATurnedSplitCountsOnceAndBackEndsThePoll() {
        MainActivity main = main(1);
        main.findViewById(R.id.quiz).performClick();
        // Setting the count before the poll screen is built makes it open on the fourth question.
        userData.setInt("question_count", 3); // three of the four answered
        QuestionActivity poll = shown(next(main, QuestionActivity.class));
        String token = userData.getString("token");
        userData.setString("token", "expired");
        poll.findViewById(R.id.ans_1).performClick();
        poll.findViewById(R.id.btn_next).performClick();
        pumpUntil(() -> dialog().contains("Invalid token, please sign in again"));
        // After the refusal the loader must be hidden, so the poll stays usable for another try.
        assertFalse(poll.loader.isShowing());

        userData.setString("token", token);
        // With the real token back, the same selected answer is sent again by tapping Next once
        // more.
        poll.findViewById(R.id.btn_next).performClick();
        closeAd();
        QuestionSuccessActivity split = Robolectric.buildActivity(QuestionSuccessActivity.class,
                shadowOf(poll).getNextStartedActivity()).setup().recreate().get();
        assertEquals(4, userData.getInt("question_count"));
        // Back on the last split ends the poll at the complete screen rather than returning to a
        // question.
        split.onBackPressed();
        next(split, QuestionCompleteActivity.class);
    }
}
