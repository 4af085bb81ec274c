// Stand-in for ImgSel: how the picker loads an image file into a thumbnail (the app passes a Glide-based one to ISNav.init).
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
