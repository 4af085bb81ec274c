package com.sylerex.yhsw.home.Data;

import java.util.List;

/**
 * The hot users row: {"code":..,"data":[{"imgUri":..,"name":..,"speciality":..}]}. The entries are
 * OtherUserData.ShopBean, the type Home_hor_Adapter shows.
 */
public class HotUsersWithChannelBean {

    private int code;
    private List<OtherUserData.ShopBean> data;

    public int getCode() {
        return code;
    }

    public List<OtherUserData.ShopBean> getData() {
        return data;
    }
}
