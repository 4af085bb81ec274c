/*
 * Holds only public string constants and no behaviour, covering updates to fans, titles, user
 * data, avatar and message counts, logout, refresh flags and video draft saving, so code elsewhere
 * can compare a received string against these values.
 */
package com.sylerex.yhsw.Login.data;

public class IdEvensMessage {

    public static final String UP_FANS = "up_fans";
    public static final String UP_TITILE = "up_fans";
    public static final String UP_USER_DATA = "updata";
    public static final String SET_USER_DATA = "set_user_data";
    public static final String EXIT_LOGIN = "exit_login";
    public static final String UP_USER_HEAD = "up_user_head";
    public static final String GET_MESSAGE_SIZE = "get_message_size";
    public static final String UP_MESSAGE_SIZE = "up_message_size";

    // 是否要刷新文章数据
    public static final String ISNEEDREFRESH_ARTICLE = "isneedrefresh_article";

    public static final String ISNEEDREFRESH_EDITTEXT = "isneedrefresh_EditText";

    public static final String ISNEEDREFRESH_THINK = "isneedrefresh_think";

    // 视频草稿保存
    public static final String SAVE_VIDEO_DRAFT = "save_video_draft";

}
