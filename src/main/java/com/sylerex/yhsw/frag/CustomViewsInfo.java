/*
 * Wraps one string, given at construction, as an XBanner page entry.
 */
package com.sylerex.yhsw.frag;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * XBanner 的页面数据，颜色串只作为模型。
 */
public class CustomViewsInfo implements BaseBannerInfo {

    private String info;

    public CustomViewsInfo(String info) {
        this.info = info;
    }
}
