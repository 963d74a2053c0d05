/*
 * Gson model for a server reply made of a status, a message and a data object with team totals and
 * a list of per-team rows. The SerializedName keys fix the JSON names, so renaming a Java field
 * does not change parsing. Every value is a string, so callers must parse numbers themselves, and
 * any key missing from the JSON leaves its field null.
 */
package com.pelretec.app.pojos;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NetworkPojo {

    @SerializedName("status")
    private String status;
    @SerializedName("data")
    private Data data;
    @SerializedName("msg")
    private String msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class Data {

        @SerializedName("total_team")
        private String totalTeam;
        @SerializedName("total_earn")
        private String totalEarn;
        /**
         * Null when the reply has no team key, so callers should check before iterating. The
         * getter returns this same list, not a copy.
         */
        @SerializedName("team")
        private ArrayList<Team> team;

        public String getTotalTeam() {
            return totalTeam;
        }

        public void setTotalTeam(String totalTeam) {
            this.totalTeam = totalTeam;
        }

        public String getTotalEarn() {
            return totalEarn;
        }

        public void setTotalEarn(String totalEarn) {
            this.totalEarn = totalEarn;
        }

        public ArrayList<Team> getTeam() {
            return team;
        }

        public void setTeam(ArrayList<Team> team) {
            this.team = team;
        }

        /**
         * One entry of the team array, carrying a total and an earning, both as text.
         */
        public static class Team {

            @SerializedName("total")
            private String total;
            @SerializedName("earning")
            private String earning;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getEarning() {
                return earning;
            }

            public void setEarning(String earning) {
                this.earning = earning;
            }
        }
    }
}
