/*
 * Parsed page of messages. Each ResultsBean holds one message with its read state, display texts,
 * the ids it links to and the sending account. Only readStatus can change after parsing, through
 * its setter.
 */
package com.sylerex.yhsw.db;

import java.util.List;

/**
 * A page of messages: {"code":..,"data":{"results":[..]}}.
 */
public class MassigeListBean {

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

            /**
             * An unset int field reads 0, so a 0 here, in readStatus or in the id fields cannot be
             * told apart from a value missing from the reply.
             */
            private int messageType;
            private int readStatus;
            private String title;
            private String content;
            private String shortTime;
            private String appearReason;
            private String imgUrl;
            /**
             * linkId, linkType, complainId and commentId are kept as plain ints; this class gives
             * them no meaning of its own.
             */
            private int linkId;
            private int linkType;
            private int complainId;
            private int commentId;
            /**
             * A top-level userId separate from account's userId; nothing in the class ties the two
             * together.
             */
            private String userId;
            private AccountBean account;

            public int getMessageType() {
                return messageType;
            }

            public int getReadStatus() {
                return readStatus;
            }

            /**
             * The only setter in the bean, so a held message's read state can be changed in place
             * without reloading the page.
             */
            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getShortTime() {
                return shortTime;
            }

            public String getAppearReason() {
                return appearReason;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public int getLinkId() {
                return linkId;
            }

            public int getLinkType() {
                return linkType;
            }

            public int getComplainId() {
                return complainId;
            }

            public int getCommentId() {
                return commentId;
            }

            public String getUserId() {
                return userId;
            }

            public AccountBean getAccount() {
                return account;
            }

            public static class AccountBean {

                private String userId;
                private String nickName;
                private String profileImageUrl;

                public String getUserId() {
                    return userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public String getProfileImageUrl() {
                    return profileImageUrl;
                }
            }
        }
    }
}
