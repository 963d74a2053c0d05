/*
 * Gson model of a notification response: status and msg strings, plus a data array of entries with
 * a title, a message and a date. All values are kept as received text. Absent keys leave fields
 * null, including the data list itself.
 */
package com.pelretec.app.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationPojo {

    @SerializedName("status")
    private String status;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private ArrayList<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Dates stay raw strings; no parsing or time zone is applied here.
     */
    public static class Data {

        @SerializedName("title")
        private String title;
        @SerializedName("message")
        private String message;
        @SerializedName("date")
        private String date;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }
    }
}
