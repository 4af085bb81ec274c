// Stand-in for XBanner: the marker type of the models a banner is given; each page's model is handed to loadBanner as is, and XBanner reads nothing from it.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
}
