/*
 * Turns touches on the player view into gestures. A vertical swipe sets the window brightness on
 * the left half of the screen and the music-stream volume on the right half. A horizontal swipe
 * works out a seek position that is applied only when the finger lifts, and a pinch passes a
 * resize factor to ExoAdapter. The touch-down point, volume and brightness are stored in fields
 * and every move is measured from them, so each move sets an absolute change from the start of the
 * swipe rather than adding to the last move. controlsView shows the current gesture; it fades in
 * on touch down and fades out on release. The screen size is read once, in the constructor.
 */
package com.draravel.webbiebase.globalUtils.player;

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
import com.draravel.webbiebase.R;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import java.util.Locale;

public class PlayerSwipeControlsListener implements View.OnTouchListener{

    private static final Logger LOG = Logger.getLogger(PlayerSwipeControlsListener.class);

    private final ImageView controlsIcon;
    private final TextView controlsText;
    private final LinearProgressIndicator controlsProgressIndicator;
    private final ScaleGestureDetector scaleGestureDetector;
    private final AudioManager audio;
    /**
     * Stream volume captured at touch down; changeVolume adds the swipe's change to this value.
     */
    private int lastVolume;
    /**
     * Window brightness captured at touch down. It can be negative (the platform's "use system
     * default"), which changeBrightness clamps to 0 before adding.
     */
    private float lastBrightness;
    /**
     * Touch-down point. It is not updated on moves, so distances and the screen-edge checks always
     * refer to where the swipe started.
     */
    private float prevX, prevY;
    private int screenWidth, screenHeight;
    private Player player;
    /**
     * Seek target in milliseconds; 0 means no seek. It is reset on each touch down.
     */
    private long newSeekPos;
    private final View controlsView;
    private final Activity activity;
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;
    private long touchDownTime = 0;
    /**
     * Time of the last move seen while a pinch was in progress, which checkIfScaleGesture uses.
     */
    private long scaleEndTime = 0;

    public PlayerSwipeControlsListener(Activity activity, View controlsView){
        this.activity = activity;
        this.controlsView = controlsView;
        this.controlsIcon = controlsView.findViewById(R.id.activity_swipe_controls_icon);
        this.controlsText = controlsView.findViewById(R.id.activity_swipe_controls_hint_key);
        this.controlsProgressIndicator = controlsView.findViewById(R.id.activity_swipe_controls_hint_value);
        this.audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        this.scaleGestureDetector = new ScaleGestureDetector(activity, new CustomOnScaleGestureListener(this));
        setDisplayParameters();
    }

    private void changeZoom(){
        controlsIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_resize));
        controlsText.setText(R.string.pinch_to_zoom);
        controlsProgressIndicator.setVisibility(View.GONE);
        controlsText.setVisibility(View.VISIBLE);
    }

    // A move shortly after a pinch ended still counts as part of the pinch
    private boolean checkIfScaleGesture(){
        if (scaleGestureDetector.isInProgress()) {
            scaleEndTime = System.currentTimeMillis();
            return true;
        }
        // Moves within one tap timeout of the last pinch move are still swallowed, so the lifting
        // fingers don't trigger a swipe.
        return System.currentTimeMillis() - scaleEndTime <= ViewConfiguration.getTapTimeout();
    }

    private float getDistance(float x1, float x2, float y1, float y2){
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private void hideControlsView(){
        if(controlsView.getVisibility() != View.VISIBLE) return;
        controlsView.animate()
                .alpha(0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The animator listener stays on the view, so it also runs when a fade-in
                        // from showControlsView ends. The alpha check hides the view only after a
                        // fade-out has completed.
                        if (controlsView.getAlpha() != 0f) return;
                        controlsView.setVisibility(View.GONE);
                    }
                });
    }

    private boolean isVerticalSwipe(float startX, float endX, float startY, float endY){
        float horizontalDistance = Math.abs(startX - endX);
        float verticalDistance = Math.abs(startY - endY);
        // Equal distances count as horizontal, which makes a perfect diagonal a seek.
        return horizontalDistance < verticalDistance;
    }

    private void showControlsView(){
        controlsView.clearAnimation();
        controlsView.animate()
                .alpha(1f)
                .setDuration(200);
    }

    public void changeBrightness(float currentBrightness, float startY, float endY, float distance) {
        boolean swipeUp = endY < startY;

        // The change is the distance measured as a fraction of half the screen height. With a
        // height of 2000 px, a 100 px move gives 0.1 of full brightness, upward when swiping up.
        float displacement = distance/ (screenHeight / 2f);

        if(!swipeUp)
            displacement = -displacement;

        // Changes under 0.05 (under 50 px at that height) are ignored.
        if(Math.abs(displacement) < 0.05) return;

        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        // The start value is clamped to 0..1 before the change is added and the sum is clamped
        // again. A default of -1 with +0.1 therefore becomes 0.1.
        layoutParams.screenBrightness = Math.min(1f, Math.max(Math.min(1f, Math.max(currentBrightness, 0f)) + displacement, 0f));
        activity.getWindow().setAttributes(layoutParams);
        controlsIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.icon_brightness));
        controlsProgressIndicator.setProgress((int)(layoutParams.screenBrightness * 100));
        controlsText.setVisibility(View.GONE);
        controlsProgressIndicator.setVisibility(View.VISIBLE);
    }

    public void changeVolume(int currentVolume, float startY, float endY, float distance) {
        boolean swipeUp = endY < startY;

        float displacement = distance/ (screenHeight / 2f);

        if(!swipeUp)
            displacement = -displacement;

        if(Math.abs(displacement) < 0.05) return;

        float maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // The cast truncates toward zero. With a maximum of 15, a current volume of 5 and a
        // displacement of 0.4, the result is 5 + 6 = 11; with -0.1 it is 3.5, which truncates to
        // 3.
        int newVolume = Math.max(0, Math.min((int) maxVolume, (int)(displacement * maxVolume + currentVolume)));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
        // Integer percentage: 11 of 15 gives 73, which is above 65 and selects the high icon.
        int volumePercentage = (newVolume * 100) / (int) maxVolume;
        int iconID = R.drawable.icon_bold_volume_high;
        if(volumePercentage == 0) iconID = R.drawable.icon_bold_volume_mute;
        else if (volumePercentage <= 30) iconID = R.drawable.icon_bold_volume_low;
        else if (volumePercentage <= 65) iconID = R.drawable.icon_bold_volume_mid;
        controlsIcon.setImageDrawable(ContextCompat.getDrawable(activity, iconID));
        controlsProgressIndicator.setProgress(volumePercentage);
        controlsText.setVisibility(View.GONE);
        controlsProgressIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getActionMasked();
        // Every event goes to the scale detector first so it can track a pinch before the move
        // handling below checks for one.
        scaleGestureDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                newSeekPos = 0;
                touchDownTime = System.currentTimeMillis();
                lastVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                lastBrightness = activity.getWindow().getAttributes().screenBrightness;
                prevX = event.getX();
                prevY = event.getY();
                showControlsView();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // While a pinch runs, or just after one, moves only keep the hint visible and
                // change nothing else.
                if(checkIfScaleGesture()){
                    controlsView.setVisibility(View.VISIBLE);
                    break;
                }
                float currentX = event.getX();
                float currentY = event.getY();
                // The distance runs from the touch-down point, not from the previous move.
                float distance = getDistance(prevX, currentX, prevY, currentY);
                // Ignore tiny moves and swipes starting at the screen edges
                if (distance < 10f || prevX <= screenWidth*0.01 || prevX >= screenWidth*0.99 || prevY <= screenHeight * 0.1 || prevY >= screenHeight * 0.9) {
                    break;
                }
                try {
                    if(isVerticalSwipe(prevX, currentX, prevY, currentY)){
                        if(prevX <= screenWidth / 2f)
                            changeBrightness(lastBrightness, prevY, currentY, distance);
                        else
                            changeVolume(lastVolume, prevY, currentY, distance);
                    } else {
                        // Only the target is stored here; the player seeks on ACTION_UP.
                        newSeekPos = seekTo(prevX, currentX, distance);
                    }
                } catch (IllegalArgumentException | IndexOutOfBoundsException e){
                    LOG.error(e.getMessage());
                }
                controlsView.setVisibility(View.VISIBLE);
                break;
            }
            // When the tracked pointer lifts, tracking switches to the other of the first two
            // pointers.
            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = event.getActionIndex();
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            case MotionEvent.ACTION_UP: {
                hideControlsView();
                // A release within the tap timeout of touch down is a click and skips any seek;
                // otherwise a nonzero target is applied.
                if(System.currentTimeMillis() - touchDownTime <= ViewConfiguration.getTapTimeout())
                    v.performClick();
                else if(player != null && newSeekPos != 0)
                    player.seekTo(newSeekPos);
                break;
            }
        }
        // Every event is consumed, so views below this one get no touches.
        return true;
    }

    public long seekTo(float x1, float x2, float distance) {
        if(player == null)
            return 0;

        boolean doSeekForward = x1 <= x2;

        int factor = doSeekForward ? 1 : -1;

        // The horizontal distance is scaled by half the screen height, just like the vertical
        // gestures.
        float seekTime = distance / (screenHeight / 2f);

        if(Math.abs(seekTime) < 0.05) return 0;

        // Seek amount in seconds grows exponentially with swipe length, capped at 1000
        double seekSeconds = Math.pow(1.1, seekTime * 100);

        seekSeconds = Math.min(seekSeconds, 1000.0) * factor;

        long currentPositionMillis = player.getCurrentPosition();

        long seekPos = (long) (currentPositionMillis + (seekSeconds * 1000));

        // Negative values carry their own minus sign from the format, so only positive values need
        // a "+" prefix.
        if(seekSeconds > 0)
            controlsText.setText(
                    "+" + String.format(Locale.getDefault(), "%.1f", seekSeconds) + "s"
            );
        else
            controlsText.setText(
                    "" + String.format(Locale.getDefault(), "%.1f", seekSeconds) + "s"
            );

        controlsIcon.setImageDrawable(ContextCompat.getDrawable(activity, doSeekForward ? R.drawable.icon_bold_forward : R.drawable.icon_bold_rewind));
        controlsProgressIndicator.setVisibility(View.GONE);
        controlsText.setVisibility(View.VISIBLE);

        return seekPos;
    }

    public void setDisplayParameters(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * Multiplies each pinch step into one factor held in 0.1–5. The listener is created once per
     * swipe listener, so the factor carries over from one pinch to the next. The factor is sent to
     * ExoAdapter only when a pinch ends.
     */
    public static class CustomOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener{

        private final PlayerSwipeControlsListener listener;
        private float scaleFactor = 1.f;

        public CustomOnScaleGestureListener(PlayerSwipeControlsListener listener){
            this.listener = listener;
        }

        @Override
        public boolean onScaleBegin(@NonNull ScaleGestureDetector scaleGestureDetector){
            listener.changeZoom();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 5.0f));
            listener.changeZoom();
            return true;
        }

        @Override
        public void onScaleEnd(@NonNull ScaleGestureDetector detector){
            ExoAdapter.instance().setResizeMode(scaleFactor);
        }
    }
}
