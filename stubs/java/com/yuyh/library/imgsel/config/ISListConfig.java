// Stand-in for ImgSel: the picker's settings, made with its Builder.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

/**
 * This picker picks one image at a time (the app asks for multiSelect(false) and maxNum(1)), so it
 * has no confirm button and no remembered selection: the Builder takes those settings and has
 * nothing to apply them to.
 */
public class ISListConfig implements Serializable {

    public int statusBarColor = Color.parseColor("#3F51B5");
    public String title = "图片";
    public int titleColor = Color.WHITE;
    public int titleBgColor = Color.parseColor("#3F51B5");
    public boolean needCrop;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 500;
    public int outputY = 500;
    public boolean needCamera = true;

    public static class Builder {

        private final ISListConfig config = new ISListConfig();

        /** The picker returns the first image tapped; there is no multiple selection to switch. */
        public Builder multiSelect(boolean multiSelect) {
            return this;
        }

        /** Only a multiple selection is remembered, and this picker has none. */
        public Builder rememberSelected(boolean rememberSelected) {
            return this;
        }

        /** The confirm button belongs to the multiple selection, which this picker has not. */
        public Builder btnBgColor(int color) {
            return this;
        }

        /** The confirm button belongs to the multiple selection, which this picker has not. */
        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        /** With needCrop, the picked image is cut to aspectX:aspectY and scaled to outputX x outputY. */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        /** Whether the first cell takes a photo with the camera. */
        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        /** The picker returns one image, the most the app asks for. */
        public Builder maxNum(int maxNum) {
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
