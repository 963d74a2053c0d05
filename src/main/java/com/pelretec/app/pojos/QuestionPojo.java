/*
 * Gson model of a quiz response: a data object holding complete_count and a nested data array of
 * questions, each with an id, text and options carrying their own id and answer text. Because the
 * key data is reused at two levels, getData().getData() reaches the question list.
 */
package com.pelretec.app.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuestionPojo {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * A count delivered as text: callers parse it themselves, and a missing key gives null,
         * not zero.
         */
        @SerializedName("complete_count")
        private String completeCount;
        @SerializedName("data")
        private ArrayList<Question> data;

        public String getCompleteCount() {
            return completeCount;
        }

        public ArrayList<Question> getData() {
            return data;
        }

        public static class Question {

            @SerializedName("id")
            private String id;
            @SerializedName("question")
            private String question;
            @SerializedName("options")
            private ArrayList<Option> options;

            public String getId() {
                return id;
            }

            public String getQuestion() {
                return question;
            }

            public ArrayList<Option> getOptions() {
                return options;
            }

            public static class Option {

                /**
                 * Option ids are their own strings, separate from the question id above; both are
                 * needed to tell which answer of which question was picked.
                 */
                @SerializedName("id")
                private String id;
                @SerializedName("answer")
                private String answer;

                public String getId() {
                    return id;
                }

                public String getAnswer() {
                    return answer;
                }
            }
        }
    }
}
