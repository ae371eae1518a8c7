/*
 * The camera is held only while both resumed (set by resume, cleared by pause) and surfaceReady
 * (set by surfaceCreated, cleared by surfaceDestroyed) are true. Each place that sets a flag calls
 * openCamera, and openCamera checks both flags, so resume and surface creation may arrive in
 * either order. The camera field is null whenever no camera is held, and the gesture callbacks,
 * setZoom and getCamera all read it. Every touch is fed to both the pinch detector and the tap
 * detector.
 */
package com.privoro.seaeyes.custom.photo;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the live picture of one camera. resume opens the camera of the current facing and pause
 * releases it; switchCamera turns to the other facing and reopens, toggleCameraFacing only flips
 * the facing. A pinch changes the zoom step and a tap is handed to the ZoomListener.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    public interface ZoomListener {
        void onZoomChanged(int current, int max);

        void onClick();
    }

    private Camera camera;
    /**
     * This is the facing that openCamera looks for. It starts at back and is kept across pause and
     * resume.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean surfaceReady;
    private boolean resumed;
    private ZoomListener zoomListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (camera == null) return false;
                Camera.Parameters parameters = camera.getParameters();
                if (!parameters.isZoomSupported()) return false;
                // Each onScale callback moves exactly one zoom step, however far the fingers
                // moved. The direction depends only on whether the factor is above 1.
                int step = detector.getScaleFactor() > 1f ? 1 : -1;
                setZoom(parameters.getZoom() + step);
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (zoomListener != null) zoomListener.onClick();
                return true;
            }
        });
    }

    public void setZoomCallback(ZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean isBackCamera() {
        return facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    /** Sets the zoom step, kept within what the camera offers, and reports it. */
    public void setZoom(int zoom) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) return;
        int max = parameters.getMaxZoom();
        // With max 30, a request of 31 gives 30 and a request of -1 gives 0. The listener receives
        // the clamped value.
        int value = Math.max(0, Math.min(zoom, max));
        parameters.setZoom(value);
        camera.setParameters(parameters);
        if (zoomListener != null) zoomListener.onZoomChanged(value, max);
    }

    public void toggleCameraFacing() {
        // Only the field changes here. An open camera stays in use until the next open, for
        // example after pause and resume.
        facing = isBackCamera() ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public void switchCamera() {
        toggleCameraFacing();
        // The old camera is freed before the other one is opened. If the surface is not ready or
        // the view is paused, the open is skipped and happens on the later resume or
        // surfaceCreated.
        releaseCamera();
        openCamera();
    }

    public void resume() {
        resumed = true;
        openCamera();
    }

    public void pause() {
        resumed = false;
        releaseCamera();
    }

    private void openCamera() {
        // A held camera blocks the open, so repeated calls never open a second one.
        if (camera != null || !resumed || !surfaceReady) return;
        try {
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(i, info);
                // The first camera with the wanted facing is used. If none matches, camera stays
                // null and no preview starts.
                if (info.facing == facing) {
                    camera = Camera.open(i);
                    break;
                }
            }
            if (camera == null) return;
            // The preview rotation is fixed at 90 degrees for portrait display.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "openCamera", e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is cleared so later calls treat
            // the camera as closed.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // The touch is always claimed, so both detectors also receive the move and up events that
        // follow.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview display goes away with the surface, so the camera is released here even
        // while resumed, and surfaceCreated reopens it.
        surfaceReady = false;
        releaseCamera();
    }
}
