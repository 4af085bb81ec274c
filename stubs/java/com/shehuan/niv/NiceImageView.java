// Stand-in for NiceImageView: an ImageView whose picture is clipped to a circle (the app uses it for avatars), drawn as the CircleImageView stand-in draws it.
package com.shehuan.niv;

import android.content.Context;
import android.util.AttributeSet;

import com.liji.circleimageview.CircleImageView;

public class NiceImageView extends CircleImageView {

    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
