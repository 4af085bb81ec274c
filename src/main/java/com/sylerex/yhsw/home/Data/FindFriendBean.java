/*
 * Parsed page of users. Each ResultsBean is one user with profile texts and two flags about the
 * logged-in user's relation to them. Both flags can be changed in place through their setters.
 */
package com.sylerex.yhsw.home.Data;

import java.util.List;

/**
 * A page of users (find friends, follows, fans, blacklist): {"code":..,"data":{"results":[..]}}.
 */
public class FindFriendBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Stays null, not an empty list, when never set.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public static class ResultsBean {

            private String userId;
            private String nickName;
            private String description;
            private String profileImageUrl;
            /**
             * True when the logged-in user follows this user.
             */
            private boolean focusSuccess;
            /**
             * False while this user is on the logged-in user's blacklist.
             */
            private boolean unBlack;

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getDescription() {
                return description;
            }

            public String getProfileImageUrl() {
                return profileImageUrl;
            }

            public boolean getFocusSuccess() {
                return focusSuccess;
            }

            /**
             * Lets a held item's follow flag change after parsing, so a list can show the new
             * state without reloading.
             */
            public void setFocusSuccess(boolean focusSuccess) {
                this.focusSuccess = focusSuccess;
            }

            public boolean getUnBlack() {
                return unBlack;
            }

            /**
             * Setting true marks the user as off the blacklist; false puts them back on it.
             */
            public void setUnBlack(boolean unBlack) {
                this.unBlack = unBlack;
            }
        }
    }
}
