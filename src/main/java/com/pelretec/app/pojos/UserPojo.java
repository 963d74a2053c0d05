/*
 * Gson model of a user response: status and msg strings and a data array whose entries carry name,
 * email and date as plain strings. The data field is always a list, so a single user arrives as a
 * one-element list, and a missing key leaves it null.
 */
package com.pelretec.app.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserPojo {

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

    public static class Data {

        @SerializedName("name")
        private String name;
        @SerializedName("email")
        private String email;
        @SerializedName("date")
        private String date;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getDate() {
            return date;
        }
    }
}
