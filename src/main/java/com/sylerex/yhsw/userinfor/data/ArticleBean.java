/*
 * Gson bean for a page of article-like items. It has a code and msg, and data holding a results
 * list. Gson fills fields by name. setData and setResults allow the parsed content to be replaced
 * afterwards.
 */
package com.sylerex.yhsw.userinfor.data;

import java.util.List;

/**
 * A page of the user's articles, posts or collections:
 * {"code":..,"msg":..,"data":{"results":[..]}}.
 */
public class ArticleBean {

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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the reply has no "results" key, because Gson leaves absent fields unset; an
         * empty array gives an empty list.
         */
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        public static class ResultsBean {

            /**
             * 1 text, 2 one picture, 3 picture with content, anything else the full card.
             */
            private int contentType;
            /**
             * The title, content, picture URL and author name are kept as the reply sends them.
             * Any of them is null when its key is missing.
             */
            private String articleTitle;
            private String articleContent;
            private String pictureUrl;
            private String createName;
            /**
             * The counters default to 0 when missing.
             */
            private int readCount;
            private int praiseCount;
            private int collectionCount;

            /**
             * A missing contentType reads as 0. That is not 1, 2 or 3, so such an item counts as
             * the full card.
             */
            public int getContentType() {
                return contentType;
            }

            public String getArticleTitle() {
                return articleTitle;
            }

            public String getArticleContent() {
                return articleContent;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public String getCreateName() {
                return createName;
            }

            public int getReadCount() {
                return readCount;
            }

            public int getPraiseCount() {
                return praiseCount;
            }

            public int getCollectionCount() {
                return collectionCount;
            }
        }
    }
}
