// Stand-in for the Twilio Video SDK (com.twilio.video), whose native media engine cannot load on the
// JVM: rooms live in this process (see Room), tracks carry no media, only what the app calls.
package com.twilio.video;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** Captures from one of the cameras CameraManager lists; an unknown id is refused. */
public class Camera2Capturer implements VideoCapturer {
    private final CameraManager cameraManager;
    private String cameraId;

    public Camera2Capturer(Context context, String cameraId) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.cameraId = checked(cameraId);
    }

    public String getCameraId() {
        return cameraId;
    }

    public void switchCamera(String newCameraId) {
        cameraId = checked(newCameraId);
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    private String checked(String id) {
        try {
            for (String known : cameraManager.getCameraIdList()) {
                if (known.equals(id)) {
                    return id;
                }
            }
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No camera with id " + id);
    }
}
