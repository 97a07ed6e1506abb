package co.quavoto.battlecolors.stubs;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's OpenGL ES 2.0, which can't run here: libGDX asks the device's EGL
 * whether it has GL ES 2.0, and this Robolectric shadow answers yes so that
 * AndroidApplication.initialize finishes. Registered for every run in robolectric.properties.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
