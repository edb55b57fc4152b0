/*
 * Stand-in for the phone's GPU (a device, not rebuilt): the GL calls that libGDX checks answer
 * as a working GPU would; all others do nothing.
 */
package com.velnenia.mancala;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowPhoneGLES20 extends ShadowGLES20 {
  @Implementation
  protected static String glGetString(int name) {
    return "";
  }

  @Implementation
  protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
    params.put(params.position(), 1);
  }

  @Implementation
  protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
    params.put(params.position(), 1);
  }
}
