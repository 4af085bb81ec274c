// Stand-in for JCVideoPlayer: a plain player view around a VideoView; releaseAllVideos stops every player that is playing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class JCVideoPlayer extends FrameLayout {

    private static final Set<JCVideoPlayer> PLAYING =
            Collections.newSetFromMap(new WeakHashMap<JCVideoPlayer, Boolean>());

    final VideoView videoView;
    private String url;

    JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Sets the video to play. screen is the screen mode; this stand-in only plays inside its own
     * layout. objects may start with a title, which this stand-in does not show.
     */
    public void setUp(String url, int screen, Object... objects) {
        release();
        this.url = url;
    }

    boolean hasVideo() {
        return url != null && !url.isEmpty();
    }

    /** Starts playing the video from setUp, or goes on after a pause. */
    void startVideo() {
        if (!hasVideo()) {
            return;
        }
        if (!PLAYING.contains(this)) {
            releaseAllVideos();
            videoView.setVideoPath(url);
            PLAYING.add(this);
        }
        videoView.start();
    }

    /** Stops playing and frees the player. */
    void release() {
        videoView.stopPlayback();
        PLAYING.remove(this);
    }

    public static void releaseAllVideos() {
        for (JCVideoPlayer player : new ArrayList<>(PLAYING)) {
            player.release();
        }
    }
}
