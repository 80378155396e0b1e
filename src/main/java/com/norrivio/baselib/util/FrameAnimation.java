/*
 * Reads the frame drawables of an array resource once, then drives them with a main-thread Handler
 * that reposts the next Runnable every duration ms. play starts or restarts the chain from a frame
 * and pauseAnimation stops it. A run without loop pauses itself after the last frame with current
 * left at frames.length, which restartAnimation turns back into 0.
 */
package com.norrivio.baselib.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Plays the drawables of an array resource in an ImageView, one every duration milliseconds.
 */
public class FrameAnimation {
    private final ImageView imageView;
    private final int[] frames;
    private final int duration;
    private final boolean loop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts paused, so restartAnimation before any play runs from frame 0.
     */
    private boolean pause = true;
    private int current;

    public FrameAnimation(Context context, ImageView imageView, int arrayRes, int duration, boolean loop) {
        this.imageView = imageView;
        this.duration = duration;
        this.loop = loop;
        TypedArray array = context.getResources().obtainTypedArray(arrayRes);
        frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = array.getResourceId(i, 0);
        }
        array.recycle();
    }

    /**
     * With 3 frames, 100ms and no loop, frames 0, 1 and 2 show at 0, 100 and 200ms; after frame 2
     * current reaches 3, the run pauses and frame 2 stays on screen.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pause || frames.length == 0) {
                return;
            }
            imageView.setImageResource(frames[current]);
            current++;
            if (current == frames.length) {
                if (!loop) {
                    pause = true;
                    return;
                }
                current = 0;
            }
            handler.postDelayed(this, duration);
        }
    };

    /**
     * Starts from frame i.
     */
    public void play(int i) {
        // Removing the pending post first keeps a single chain running; i must be below the frame
        // count, and the first frame is set at once on the calling thread.
        handler.removeCallbacks(next);
        current = i;
        pause = false;
        next.run();
    }

    public void pauseAnimation() {
        pause = true;
        handler.removeCallbacks(next);
    }

    public void restartAnimation() {
        if (pause) {
            play(current == frames.length ? 0 : current);
        }
    }

    public boolean isPause() {
        return pause;
    }

    public void release() {
        pauseAnimation();
        imageView.setImageDrawable(null);
    }
}
