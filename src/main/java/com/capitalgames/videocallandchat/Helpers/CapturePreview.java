/*
 * Ties a camera's life to this view's surface. surfaceCreated opens a camera through
 * openFrontCamera and starts the preview, and surfaceDestroyed stops and releases it. The camera
 * field links the two.
 */
package com.capitalgames.videocallandchat.Helpers;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the front camera's preview (the default camera where there is no front one) while its
 * surface exists, and releases the camera when the surface goes.
 */
public class CapturePreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;

    public CapturePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public static Camera openFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The first front-facing id wins. With a back camera at 0 and a front one at 1, id 1 is
        // opened.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return Camera.open(id);
            }
        }
        // Camera.open with no id opens the first back-facing camera and returns null when there is
        // none, which is why surfaceCreated checks for null.
        return Camera.open();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = openFrontCamera();
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // If the display cannot be set, the preview never starts, but the camera stays open
            // until surfaceDestroyed releases it.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
