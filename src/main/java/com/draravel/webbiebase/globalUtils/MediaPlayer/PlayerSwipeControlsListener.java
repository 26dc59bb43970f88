/*
 * Turns touch gestures on a player view into brightness, volume, seek and zoom controls, with
 * feedback shown in an overlay view. onTouch passes every event to a ScaleGestureDetector first.
 * On ACTION_DOWN it records the start point, the current volume and the window brightness. On
 * ACTION_MOVE it measures the swipe from that start point: a vertical swipe changes brightness on
 * the left half and volume on the right half, and a horizontal swipe computes a seek target. The
 * seek is applied only on ACTION_UP, and only when the touch outlasted the tap timeout. setPlayer
 * must be called before seeking does anything.
 */
package com.draravel.webbiebase.globalUtils.MediaPlayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.util.Locale;

public class PlayerSwipeControlsListener implements View.OnTouchListener {

    private static final Logger LOG = Logger.getLogger(PlayerSwipeControlsListener.class);
    private final Activity activity;
    private final ScaleGestureDetector scaleGestureDetector;
    private final AudioManager audio;
    private final TextView controlsText;
    private final LinearProgressIndicator controlsProgressIndicator;
    private final ImageView controlsIcon;
    private final View controlsView;

    /**
     * Start point of the current gesture, set only on ACTION_DOWN, so each move measures the total
     * distance from where the finger landed, not the step since the last move.
     */
    private float prevX;
    private float prevY;

    private Player player;
    private int activePointerId = -1;
    private int screenWidth;
    private int screenHeight;
    /**
     * Seek target from the latest horizontal move, or 0 for no seek; reset on ACTION_DOWN so a
     * previous gesture's seek is not replayed.
     */
    private long newSeekPos; // ms
    /**
     * Volume and brightness captured at ACTION_DOWN; each move sets an absolute value relative to
     * these, so repeated moves do not compound.
     */
    private int lastVolume;
    private float lastBrightness;
    private long touchDownTime = 0L;
    private long scaleEndTime = 0L;

    public PlayerSwipeControlsListener(Activity activity, View controlsView) {
        this.activity = activity;
        this.controlsView = controlsView;
        controlsIcon = controlsView.findViewById(R.id.player_overlay_media_icon);
        controlsText = controlsView.findViewById(R.id.player_overlay_media_text);
        controlsProgressIndicator = controlsView.findViewById(R.id.player_overlay_media_progress);
        audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The scale listener holds this instance so it can update the overlay through changeZoom.
        scaleGestureDetector = new ScaleGestureDetector(activity, new CustomOnScaleGestureListener(this));
        // Swipe distances and edge zones depend on the screen size, so it must be known before the
        // first touch.
        setDisplayParameters();
    }

    private void changeZoom() {
        controlsIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_baseline_play_button_size_24));
        controlsText.setText(R.string.play_scale_mode_text);
        controlsProgressIndicator.setVisibility(View.GONE);
        controlsText.setVisibility(View.VISIBLE);
    }

    private boolean checkIfScaleGesture() {
        if (scaleGestureDetector.isInProgress()) {
            scaleEndTime = System.currentTimeMillis();
            return true;
        }
        // Touches shortly after a scale gesture ended still count as part of it
        return System.currentTimeMillis() - scaleEndTime <= ViewConfiguration.getTapTimeout();
    }

    private float getDistance(float x1, float x2, float y1, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Fades out over one second. The listener stays on the view's shared animator, so it also
     * fires when showControlsView's fade-in ends; the alpha check hides the view only if it really
     * reached 0.
     */
    private void hideControlsView() {
        if (controlsView.getVisibility() == View.VISIBLE) {
            controlsView.animate().alpha(0).setDuration(1000).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    if (controlsView.getAlpha() == 0) {
                        controlsView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private boolean isVerticalSwipe(float x1, float x2, float y1, float y2) {
        // Equal horizontal and vertical travel counts as horizontal.
        return Math.abs(x1 - x2) < Math.abs(y1 - y2);
    }

    /**
     * Only alpha is raised here; visibility is set to VISIBLE by move handling, so a plain tap
     * does not reveal a hidden overlay.
     */
    private void showControlsView() {
        // Restart animation even if it is running (otherwise animation might be stuck on half way).
        controlsView.clearAnimation();
        controlsView.animate().alpha(1).setDuration(200);
    }

    /**
     * dist is the straight-line swipe length, made positive for upward swipes and scaled so half
     * the screen height spans the full brightness range. Example: screenHeight 2000, a 300 px
     * swipe up gives 0.3, so brightness 0.5 becomes 0.8.
     */
    public void changeBrightness(float lastBrightness, float y1, float y2, float dist) {
        if (!(y2 < y1)) { // swipe down
            dist *= -1;
        }

        dist /= (screenHeight / 2f);

        // Moves under 5% of half the screen height are ignored.
        if (Math.abs(dist) < 0.05) {
            return;
        }

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();

        // The window default of -1 (no override) is clamped to 0, so the first swipe starts from
        // zero brightness.
        float prevValue = Math.min(1, Math.max(lastBrightness, 0));
        layoutParams.screenBrightness = Math.min(1, Math.max(prevValue + dist, 0));

        activity.getWindow().setAttributes(layoutParams);

        controlsIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, R.drawable.ic_baseline_screen_brightness_24));
        controlsProgressIndicator.setProgress((int) (layoutParams.screenBrightness * 100));
        controlsText.setVisibility(View.GONE);
        controlsProgressIndicator.setVisibility(View.VISIBLE);
    }

    /**
     * Same scaling as brightness, applied to the stream's volume steps. Example: max 15, start 5,
     * dist 0.4 gives 5 + 6 = 11, an indicator of 73, so the "up" icon is shown.
     */
    public void changeVolume(int lastVolume, float y1, float y2, float dist) {
        if (!(y2 < y1)) { // swipe down
            dist *= -1;
        }

        dist /= (screenHeight / 2f);

        if (Math.abs(dist) < 0.05) {
            return;
        }

        float maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int newVolume = Math.max(0, (int) (lastVolume + dist * maxVolume));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);

        // Integer percentage of the maximum; the icon is off at 0, mute up to 30, down up to 65,
        // and up above that.
        int volumeIndicatorIndex = newVolume * 100 / (int) maxVolume;

        int drawableId = R.drawable.ic_baseline_volume_up_24; // hi level
        if (volumeIndicatorIndex == 0) {
            drawableId = R.drawable.ic_baseline_volume_off_24;
        } else if (volumeIndicatorIndex <= 30) {
            drawableId = R.drawable.ic_baseline_volume_mute_24;
        } else if (volumeIndicatorIndex <= 65) {
            drawableId = R.drawable.ic_baseline_volume_down_24;
        }

        controlsIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, drawableId));
        controlsProgressIndicator.setProgress(volumeIndicatorIndex);
        controlsText.setVisibility(View.GONE);
        controlsProgressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        // The detector sees the event before the switch, so isInProgress reflects this event.
        scaleGestureDetector.onTouchEvent(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN -> {
                newSeekPos = 0L;
                touchDownTime = System.currentTimeMillis();
                lastVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                lastBrightness = activity.getWindow().getAttributes().screenBrightness;

                prevX = event.getX();
                prevY = event.getY();

                showControlsView();
            }
            case MotionEvent.ACTION_UP -> {
                hideControlsView();

                // Touches released within the tap timeout count as clicks and never apply a seek.
                if (System.currentTimeMillis() - touchDownTime <= ViewConfiguration.getTapTimeout()) {
                    view.performClick();
                } else {
                    if (player != null && newSeekPos != 0L)
                        player.seekTo(newSeekPos);
                }
            }
            case MotionEvent.ACTION_MOVE -> {
                if (checkIfScaleGesture()) {
                    controlsView.setVisibility(View.VISIBLE);
                    return true;
                }

                float x2 = event.getX();
                float y2 = event.getY();

                float dist = getDistance(prevX, x2, prevY, y2);

                // Moves under 10 px from the start point are treated as jitter.
                if (dist < 10) {
                    return true;
                }

                // restrict swipe events in black dead zone
                if ((prevX <= screenWidth * 0.01 || prevX >= screenWidth * 0.99)) {
                    return true;
                }

                // Ignore system's top and bottom zones
                if ((prevY <= screenHeight * 0.1 || prevY >= screenHeight * 0.9)) {
                    return true;
                }

                // Errors from brightness, volume or seek are logged, and the overlay is still
                // shown.
                try {
                    if (isVerticalSwipe(prevX, x2, prevY, y2)) {
                        if (prevX <= (screenWidth / 2f)) {
                            changeBrightness(lastBrightness, prevY, y2, dist);
                        } else {
                            changeVolume(lastVolume, prevY, y2, dist);
                        }
                    } else {
                        newSeekPos = seekTo(prevX, x2, dist);
                    }
                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    LOG.error(e.getMessage());
                }

                controlsView.setVisibility(View.VISIBLE);
            }
            case MotionEvent.ACTION_CANCEL -> activePointerId = -1;
            case MotionEvent.ACTION_POINTER_UP -> {
                // Extract the index of the pointer that left the touch sensor
                int pointerIndex = event.getActionIndex();

                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;

                    activePointerId = event.getPointerId(newPointerIndex);
                }
            }
        }

        // Every event is consumed so that the following events of the gesture keep arriving.
        return true;
    }

    /**
     * Returns an absolute position in ms without seeking; onTouch stores it and seeks on
     * ACTION_UP. Distance is scaled by half the screen height, not the width. A return of 0 below
     * the threshold clears the stored target, so moving back near the start cancels the seek.
     */
    public long seekTo(float prevX, float x2, float dist) {
        if (player == null) {
            return 0L;
        }

        boolean seekToBegin = prevX > x2;

        dist /= (screenHeight / 2f);

        if (Math.abs(dist) < 0.05) {
            return 0;
        }

        // affect pow
        dist *= 100;

        // seek offset in seconds
        double newSeekRange = Math.min(Math.pow(1.1, dist), 1000);
        double newSeekOffset = (seekToBegin ? -1 : 1) * newSeekRange;

        long currentPos = player.getCurrentPosition();
        long result = (long) (currentPos + newSeekOffset * 1_000);

        if (newSeekOffset > 0) {
            controlsText.setText("+" + String.format(Locale.getDefault(), "%.1f", newSeekOffset) + "s");
        } else {
            // A negative offset already carries its minus sign from the format.
            controlsText.setText(String.format(Locale.getDefault(), "%.1f", newSeekOffset) + "s");
        }

        controlsIcon.setImageDrawable(
                ContextCompat.getDrawable(activity, seekToBegin ?
                        R.drawable.ic_baseline_replay_10_plus_24 :
                        R.drawable.ic_baseline_forward_10_plus_24));
        controlsProgressIndicator.setVisibility(View.GONE);
        controlsText.setVisibility(View.VISIBLE);

        return result;
    }

    /**
     * Size is cached, so it stays as read until this is called again.
     */
    public void setDisplayParameters() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * scaleFactor lives as long as this listener, so each pinch multiplies onto the previous
     * result, kept between 0.1 and 5. It is handed to ExoAdapter only when the pinch ends.
     */
    private static class CustomOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float scaleFactor = 1.0f;
        private final PlayerSwipeControlsListener listener;

        public CustomOnScaleGestureListener(PlayerSwipeControlsListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));

            listener.changeZoom();

            return true;
        }

        @Override
        public boolean onScaleBegin(@NonNull ScaleGestureDetector detector) {
            listener.changeZoom();
            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            ExoAdapter.instance().setResizeMode(scaleFactor);
        }
    }

}
