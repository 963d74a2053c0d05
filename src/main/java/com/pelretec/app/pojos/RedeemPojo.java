/*
 * Gson model of a redeem history response: status and msg strings plus a data array of entries
 * with number, amount, method, status and date. Each entry carries its own status, separate from
 * the response's top-level one. Every value stays a string, so amount must be parsed before any
 * arithmetic, and missing keys leave fields null.
 */
package com.pelretec.app.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RedeemPojo {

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

        @SerializedName("number")
        private String number;
        @SerializedName("amount")
        private String amount;
        @SerializedName("method")
        private String method;
        @SerializedName("status")
        private String status;
        @SerializedName("date")
        private String date;

        public String getNumber() {
            return number;
        }

        public String getAmount() {
            return amount;
        }

        public String getMethod() {
            return method;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
