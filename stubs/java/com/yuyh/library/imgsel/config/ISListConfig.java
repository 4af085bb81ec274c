// Stand-in for ImgSel: the picker's settings, made with its Builder.
package com.yuyh.library.imgsel.config;

import android.graphics.Color;

import java.io.Serializable;

public class ISListConfig implements Serializable {

    public boolean multiSelect = true;
    public boolean rememberSelected = true;
    public int btnBgColor = Color.TRANSPARENT;
    public int btnTextColor = Color.WHITE;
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
    public int maxNum = 9;

    public static class Builder {

        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        /** With multiSelect, the picker starts with the paths picked last time already chosen. */
        public Builder rememberSelected(boolean rememberSelected) {
            config.rememberSelected = rememberSelected;
            return this;
        }

        public Builder btnBgColor(int color) {
            config.btnBgColor = color;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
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

        /** With needCrop, a single picked image is cut to aspectX:aspectY and scaled to outputX x outputY. */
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

        public Builder maxNum(int maxNum) {
            config.maxNum = Math.max(1, maxNum);
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
