// Stand-in for JCVideoPlayer: a plain player view around a VideoView; releaseAllVideos stops the one player that is playing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {

    /** The player that has a video loaded; starting another one releases it first. */
    private static JCVideoPlayer playing;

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
        if (playing != this) {
            releaseAllVideos();
            videoView.setVideoPath(url);
            playing = this;
        }
        videoView.start();
    }

    /** Stops playing and frees the player. */
    void release() {
        videoView.stopPlayback();
        if (playing == this) {
            playing = null;
        }
    }

    public static void releaseAllVideos() {
        if (playing != null) {
            playing.release();
        }
    }
}
