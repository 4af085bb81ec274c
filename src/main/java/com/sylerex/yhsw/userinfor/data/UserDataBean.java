/*
 * Gson bean for a user profile. Only "data" is mapped, so the code and msg of the reply are
 * dropped when parsing. SetUserDataActivity stores instances in MyUserData and reads the nickname,
 * description and originName from them.
 */
package com.sylerex.yhsw.userinfor.data;

/**
 * A user's profile (UserApi.getMyInfo): {"code":..,"msg":..,"data":{..}}.
 */
public class UserDataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Strings stay null when their key is missing.
         */
        private String userId;
        private String nickName;
        private String description;
        /**
         * The company name.
         */
        private String originName;
        private String profileImageUrl;
        /**
         * Counters default to 0 when missing.
         */
        private int produceCount;
        private int praiseCount;
        private int fansCount;
        private int focusCount;
        /**
         * True when the logged-in user follows this user.
         */
        private boolean focusSuccess;
        /**
         * True when this user is on the logged-in user's blacklist.
         */
        private boolean blackListStatus;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDescription() {
            return description;
        }

        public String getOriginName() {
            return originName;
        }

        public String getProfileImageUrl() {
            return profileImageUrl;
        }

        public int getProduceCount() {
            return produceCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFocusCount() {
            return focusCount;
        }

        public boolean isFocusSuccess() {
            return focusSuccess;
        }

        /**
         * Changes only this in-memory profile; nothing here sends it to the server.
         */
        public void setFocusSuccess(boolean focusSuccess) {
            this.focusSuccess = focusSuccess;
        }

        public boolean isBlackListStatus() {
            return blackListStatus;
        }
    }
}
