// Stand-in for XBanner: the type of the models a banner is given; each page's model is handed to loadBanner as is.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    /** What the page shows, for models that have one; XBanner itself does not read it. */
    default Object getXBannerUrl() {
        return null;
    }

    /** The page's title, for models that have one; XBanner itself does not read it. */
    default String getXBannerTitle() {
        return null;
    }
}
