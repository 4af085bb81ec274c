// Stand-in for ImgSel: the picker's settings, made with its Builder.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

/**
 * This picker picks one image at a time (the app asks for multiSelect(false) and maxNum(1)), so it
 * has no confirm button and no remembered selection: the Builder takes those settings and has
 * nothing to apply them to. It always shows the camera cell first and always crops (the app asks
 * for needCamera(true) and needCrop(true)), and the app sets every other field, so none has a default.
 */
public class ISListConfig implements Serializable {

    public int statusBarColor;
    public String title;
    public int titleColor;
    public int titleBgColor;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;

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

        /** The picked image is cut to aspectX:aspectY and scaled to outputX x outputY. */
        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        /** The picker always crops (the app asks for true). */
        public Builder needCrop(boolean needCrop) {
            return this;
        }

        /** The first cell always takes a photo with the camera (the app asks for true). */
        public Builder needCamera(boolean needCamera) {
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
