package com.sylerex.yhsw.db;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

/**
 * One XBanner page: a name and an image address.
 */
public class AuthrnticBanner implements BaseBannerInfo {

    private String name;
    private String url;

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
