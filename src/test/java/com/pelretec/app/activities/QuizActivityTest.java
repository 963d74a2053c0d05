/*
 * Plays the quiz on a simulated clock and checks its scoring, the coin credit and the hour-long
 * lock that follows. The answer helper reads each arithmetic question off the screen and clicks or
 * avoids the right option, or lets the timer run out, then closes the ad that follows every
 * answer.
 */
package com.pelretec.app.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.pelretec.app.R;
import com.pelretec.app.fragments.MainRun;
import com.pelretec.stubs.Host;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuizActivityTest extends MainRun {

    /** Answers the shown question once its options show: right, wrong, or not at all (its 11 s pass). */
    private static void answer(QuizActivity quiz, Boolean right) {
        Host.pass(Duration.ofSeconds(3));
        if (right == null) {
            Host.pass(Duration.ofSeconds(11));
        } else {
            // The question splits on runs of spaces. For text such as "Q. 1) 7 + 5 ...", q[2] is
            // 7, q[3] is "+" and q[4] is 5, so the right answer is written "12.00", the form the
            // option buttons are compared in.
            String[] q = ((TextView) quiz.findViewById(R.id.txt_question)).getText().toString().split(" +");
            int a = Integer.parseInt(q[2]), b = Integer.parseInt(q[4]);
            String rightAnswer = String.format("%.2f", (double) (q[3].equals("+") ? a + b : a - b));
            TextView one = quiz.findViewById(R.id.btn_one);
            // Exactly two options are assumed: button one is clicked when its match agrees with
            // the wanted outcome, otherwise button two, so false picks whichever option is wrong.
            quiz.findViewById(one.getText().toString().equals(rightAnswer) == right ? R.id.btn_one : R.id.btn_two).performClick();
        }
        closeAd();
    }

    @Test
    public void fiveTimedQuestionsCreditTheRightAnswersThenAnHourCooldown() {
        MainActivity main = main(1);
        main.findViewById(R.id.play_quiz).performClick();
        QuizActivity quiz = next(main, QuizActivity.class);
        // The answers are right, wrong, timed out, right, then a fifth right one; the score below
        // shows that the time-out counts as neither right nor wrong.
        Boolean[] answers = {true, false, null, true};
        String[] results = {"Congratulation...", "Opps...", "Times up!", "Congratulation..."};
        for (int i = 0; i < answers.length; i++) {
            assertEquals("Q. " + (i + 1) + ")", texts(quiz).get(1).substring(0, 5));
            answer(quiz, answers[i]);
            QuizResultActivity result = next(quiz, QuizResultActivity.class);
            assertEquals(results[i], texts(result).get(1));
            result.findViewById(R.id.btn_next).performClick();
            quiz = next(result, QuizActivity.class);
        }
        answer(quiz, true);
        QuizScoreActivity score = next(quiz, QuizScoreActivity.class);
        assertEquals(Arrays.asList("Your score is : 3", "Right answers", "3", "Wrong answers", "1"),
                texts(score).subList(1, 6));
        pumpUntil(() -> dialog().contains("Ok"));
        assertEquals(Arrays.asList("Congratulation..!", "3.00 coins added to your wallet"), dialog().subList(0, 2));
        assertEquals(Arrays.asList("Quiz Bonus 3.00"), credits());

        score.findViewById(R.id.btn_next).performClick();
        Host.pass(Duration.ofMillis(100));
        main.findViewById(R.id.play_quiz).performClick();
        // Well under a minute has passed since the quiz ended, yet the message says 59 minutes, so
        // the rest of the hour is shown rounded down.
        assertEquals(Arrays.asList("Sorry..!",
                "You have already complete the quiz. You can play quiz again after 59 minutes."), dialog().subList(0, 2));
        Host.pass(Duration.ofHours(1));
        main.findViewById(R.id.play_quiz).performClick();
        assertEquals("Q. 1)", texts(next(main, QuizActivity.class)).get(1).substring(0, 5));
    }

    @Test
    public void aTurnedScoreScreenCreditsTheBonusOnce() {
        signedIn("Ann", "");
        QuizScoreActivity score = Robolectric.buildActivity(QuizScoreActivity.class,
                new Intent().putExtra("quiz_count_true", 3)).setup().recreate().get();
        pumpUntil(() -> !score.loader.isShowing() && !credits().isEmpty());
        assertEquals(Arrays.asList("Quiz Bonus 3.00"), credits());
    }
}
