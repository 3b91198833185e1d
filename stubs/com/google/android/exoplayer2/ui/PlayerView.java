// Stand-in (stubs/): the player view of a video player library that is not served here: a surface
// that the player shows its video on.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import y1.k2_2;

/**
 * Here the class is the surface itself, while ExoPlayer's PlayerView is a FrameLayout.
 */
public class PlayerView extends SurfaceView implements SurfaceHolder.Callback {
    public int resizeMode;
    private k2_2 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * The mode is only stored here; ExoPlayer's PlayerView applies it to its aspect-ratio frame.
     */
    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setPlayer(k2_2 player) {
        this.player = player;
        Surface surface = getHolder().getSurface();
        if (surface != null && surface.isValid()) {
            player.setDisplay(getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
