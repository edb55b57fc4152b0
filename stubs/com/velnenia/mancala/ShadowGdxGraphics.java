/*
 * Stand-in for the phone's EGL (a device, not rebuilt): there is no EGL on a JVM, so the GL 2.0
 * check passes and a created surface only sets libGDX's GL up on the stand-in GL10.
 */
package com.velnenia.mancala;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(AndroidGraphics.class)
public class ShadowGdxGraphics {
  @RealObject private AndroidGraphics real;

  @Implementation
  protected boolean checkGL20() {
    return true;
  }

  @Implementation
  protected void onSurfaceCreated(GL10 gl, EGLConfig config) {
    ReflectionHelpers.callInstanceMethod(AndroidGraphics.class, real, "setupGL", ClassParameter.from(GL10.class, gl));
  }
}
