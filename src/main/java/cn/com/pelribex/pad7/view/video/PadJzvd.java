/*
 * Video player view on JzvdStd that replays a finished video or, with looping off, tells a
 * registered listener that it ended. It adds pause, resume and state checks that act on the
 * inherited state field and media interface. It can also hide the start layout and thumbnail,
 * which the attribute constructor does immediately.
 */
package cn.com.pelribex.pad7.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.com.pelribex.pad7.R;
import cn.jzvd.JzvdStd;

public class PadJzvd extends JzvdStd {
    private LinearLayout llStart;
    private boolean isLooper = true;
    private VideoCompletedListener listener;

    public PadJzvd(Context context) {
        super(context);
        llStart = (LinearLayout) findViewById(R.id.start_layout);
    }

    public PadJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // llStart is assigned by both constructors, and hideThumbImageView depends on it.
        llStart = (LinearLayout) findViewById(R.id.start_layout);
        hideThumbImageView();
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        // Looping is on by default; when it is off, setVideoCompleted must have been called,
        // because listener is used without a null check.
        if (isLooper()) {
            startVideo();
        } else {
            listener.videoPlayCompleted();
        }
    }

    // 4 is the player's "playing" state
    public boolean isPlaying(){
        return state == STATE_PLAYING;
    }

    // 5 is the player's "paused" state
    public void pause(){
        // State is set before the media is paused, so isPlaying and isPausing report the pause
        // right away.
        state = STATE_PAUSE;
        mediaInterface.pause();
    }

    public boolean isPausing(){
        return state == STATE_PAUSE;
    }

    public void hideView() {
        textureViewContainer.setClickable(false);
    }

    public void hideThumbImageView() {
        llStart.setVisibility(GONE);
        thumbImageView.setEnabled(false);
    }

    public void restore(){
        mediaInterface.start();
        // onStatePlaying moves the inherited state back to playing, so isPlaying returns true
        // again.
        onStatePlaying();
    }

    public boolean isLooper() {
        return isLooper;
    }

    public void setLooper(boolean looper) {
        isLooper = looper;
    }

    public void setVideoCompleted(VideoCompletedListener videoCompleted) {
        this.listener = videoCompleted;
    }

    public interface VideoCompletedListener {
        void videoPlayCompleted();
    }
}
