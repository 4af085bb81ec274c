/*
 * Carries one page of produced items in three layers: the reply (code, msg), its data (the results
 * list and params), and each result with its author in AccountBean. A reader walks
 * getData().getResults() and meets null at either step when that key is missing from the reply.
 * Every field is read-only here.
 */
package com.sylerex.yhsw.home.Data;

import java.util.List;

/**
 * A page of produced items (articles, ideas, videos):
 * {"code":..,"msg":..,"data":{"results":[..],"params":{"flag":..}}}.
 */
public class HomeListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultsBean> results;
        private ParamsBean params;

        public List<ResultsBean> getResults() {
            return results;
        }

        public ParamsBean getParams() {
            return params;
        }

        public static class ParamsBean {

            /**
             * False when a search found nothing.
             */
            private boolean flag;

            /**
             * A missing params object makes getParams() return null before this is reached; a
             * params object without flag leaves it false, the same as an empty search.
             */
            public boolean getFlag() {
                return flag;
            }
        }

        public static class ResultsBean {

            private int id;
            /**
             * releaseType and pictureType are integer codes passed through as sent; nothing in
             * this class gives their values a meaning.
             */
            private int releaseType;
            private int pictureType;
            private String title;
            private String content;
            /**
             * shortTime and duration are kept as the strings the server sends, not parsed into
             * numbers.
             */
            private String shortTime;
            private String stateName;
            private String duration;
            private String imgUrl;
            /**
             * The picture addresses as a list, separate from the single imgUrl.
             */
            private List<String> pictureList;
            /**
             * The counts are plain ints, so a reply without them reads as 0.
             */
            private int praiseCount;
            private int commentCount;
            private AccountBean account;

            public int getId() {
                return id;
            }

            public int getReleaseType() {
                return releaseType;
            }

            public int getPictureType() {
                return pictureType;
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

            public String getStateName() {
                return stateName;
            }

            public String getDuration() {
                return duration;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public List<String> getPictureList() {
                return pictureList;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public AccountBean getAccount() {
                return account;
            }

            /**
             * The author of the item; userId is a string, unlike the int item id.
             */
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
