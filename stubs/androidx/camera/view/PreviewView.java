/*
 * Stand-in for CameraX's PreviewView (androidx.camera:camera-view), which the Maven registry here does
 * not serve: the plain frame that activity_heartrate_add places over the camera area. The heart-rate
 * screen reads the camera's frames itself and draws nothing into it.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike CameraX's PreviewView, this stub has no surface provider and shows no preview.
 */
public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
