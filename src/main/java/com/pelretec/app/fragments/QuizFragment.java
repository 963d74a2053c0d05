/*
 * Shows one two-choice arithmetic question and reports the picked answer to its host. The host
 * calls setQuestion, setListner and setShowOption before the view is created. onCreateView then
 * puts the right and wrong answers on the two buttons in random order, writes the question text,
 * and after three seconds reveals the buttons and calls ShowOption. A tap locks both buttons and
 * tells QuizResult whether the chosen value was right.
 */
package com.pelretec.app.fragments;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelretec.app.R;
import com.pelretec.app.databinding.FragmentQuizBinding;
import com.pelretec.app.pojos.QuizPojo;

import java.util.Random;

public class QuizFragment extends Fragment {

    FragmentQuizBinding binding;
    Activity activity;
    private QuizPojo question;
    QuizResult quizResult;
    ShowOption showOption;
    private Double buttonOneValue, buttonTwoValue = 0.0;
    Handler handler;
    Runnable runnable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz, container, false);
        activity = getActivity();

        // Runs once after three seconds: it reveals both answers, tells the host through
        // showOption, then drops the handler so onDestroy has nothing left to cancel.
        runnable = new Runnable() {
            @Override
            public void run() {
                binding.btnOne.setVisibility(View.VISIBLE);
                binding.btnTwo.setVisibility(View.VISIBLE);
                showOption.show(true);
                handler.removeCallbacks(this);
                handler = null;
            }
        };

        handler = new Handler();
        handler.postDelayed(runnable, 3000);

        // Without a question, the buttons and question text stay as inflated and no answers are
        // placed.
        if (question != null) {
            Double[] nums = {question.getRightAns(), question.getWrongAns()};
            Random random = new Random();
            // A random index of 0 or 1 picks which answer goes on button one, and the other button
            // gets the remaining one. For example, with right 12.0, wrong 15.0 and index 1, button
            // one reads "15.00" and button two "12.00".
            int value = random.nextInt(nums.length);
            buttonOneValue = nums[value];
            if (buttonOneValue == question.getWrongAns())
                buttonTwoValue = question.getRightAns();
            else
                buttonTwoValue = question.getWrongAns();
            binding.btnOne.setText(String.format("%.2f", buttonOneValue));
            binding.btnTwo.setText(String.format("%.2f", buttonTwoValue));
            // The quiz number is zero-based, hence the +1, and operands print with no decimals.
            // Number 2 with 7, "+" and 5 reads "Q. 3)  7 + 5 = ?".
            binding.txtQuestion.setText("Q. " + (question.getQuizNo() + 1) + ")  " + String.format("%.0f", question.getVal1()) + " " + question.getSign() + " " + String.format("%.0f", question.getVal2()) + " = ?");
        }
        binding.btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both buttons are locked on the first tap so only one answer is reported per
                // question.
                binding.btnOne.setEnabled(false);
                binding.btnTwo.setEnabled(false);

                binding.btnOne.setClickable(false);
                binding.btnTwo.setClickable(false);

                if (buttonOneValue == question.getWrongAns())
                    quizResult.ans(false);
                else
                    quizResult.ans(true);
            }
        });

        binding.btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                binding.btnOne.setEnabled(false);
                binding.btnTwo.setEnabled(false);

                binding.btnOne.setClickable(false);
                binding.btnTwo.setClickable(false);

                if (buttonTwoValue == question.getWrongAns())
                    quizResult.ans(false);
                else
                    quizResult.ans(true);
            }
        });
        return binding.getRoot();
    }

    public void setListner(QuizResult quizResult) {
        this.quizResult = quizResult;
    }

    public void setQuestion(QuizPojo question) {
        this.question = question;
    }

    public void setShowOption(ShowOption showOption) {
        this.showOption = showOption;
    }

    public interface QuizResult {
        void ans(boolean correct);
    }

    public interface ShowOption {
        void show(boolean visible);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the reveal if the fragment is destroyed before three seconds pass, so the
        // runnable never touches the destroyed view or host.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }

    }
}
