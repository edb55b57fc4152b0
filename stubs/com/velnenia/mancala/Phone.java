/*
 * Stand-in for the phone (a device, not rebuilt). It starts AndroidLauncher under Robolectric,
 * plays the GL thread by calling libGDX's renderer callbacks on a surface of -Dscreen=WxH
 * (1280x720 unless given), a frame about every 16 ms of real time, and delivers touches as
 * MotionEvents to the game's view. Its speaker notes which sounds it is asked to play.
 *
 * Run it with -Dphone="step; step; ...": tap X Y, press X Y, move X Y, release X Y, wait S,
 * restart. After each step it prints one line of what the screen shows.
 */
package com.velnenia.mancala;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Phone {
  final int width;
  final int height;
  final List<String> played = new ArrayList<>();
  final List<String> opened = new ArrayList<>();
  private ActivityController<AndroidLauncher> controller;
  private AndroidGraphics graphics;
  private long downTime;
  private long nextFrame;
  private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
      new Class<?>[] {GL10.class}, (proxy, method, args) -> method.getName().equals("glGetString")
          ? "OpenGL ES 2.0" : defaultOf(method.getReturnType()));

  public Phone() {
    String[] size = System.getProperty("screen", "1280x720").split("x");
    width = Integer.parseInt(size[0].trim());
    height = Integer.parseInt(size[1].trim());
  }

  private static Object defaultOf(Class<?> type) {
    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
  }

  /** Launches the app and shows its first frame */
  public void start() {
    controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
    graphics = (AndroidGraphics) controller.get().getGraphics();
    Gdx.audio = speaker(Gdx.audio);
    graphics.onSurfaceCreated(gl, null);
    graphics.onSurfaceChanged(gl, width, height);
    frame();
  }

  /** The audio of the phone, noting each sound as it plays */
  private Audio speaker(Audio audio) {
    return (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] {Audio.class},
        (proxy, method, args) -> {
          Object result = method.invoke(audio, args);
          if (!method.getName().equals("newSound")) return result;
          String name = ((FileHandle) args[0]).nameWithoutExtension();
          return Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
              (soundProxy, soundMethod, soundArgs) -> {
                if (soundMethod.getName().equals("play")) played.add(name);
                return soundMethod.invoke(result, soundArgs);
              });
        });
  }

  /** One pass of the GL thread */
  public void frame() {
    shadowOf(Looper.getMainLooper()).idle();
    graphics.onDrawFrame(gl);
    for (Intent intent; (intent = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
      opened.add(intent.getDataString());
    }
  }

  /** Frames for the given number of seconds of real time, one about every 16 ms */
  public void waitSeconds(double seconds) {
    long end = System.currentTimeMillis() + (long) (seconds * 1000);
    do {
      long sleep = nextFrame - System.currentTimeMillis();
      if (sleep > 0) {
        try { Thread.sleep(sleep); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
      }
      nextFrame = System.currentTimeMillis() + 16;
      frame();
    } while (System.currentTimeMillis() < end);
  }

  private void touch(int action, int x, int y) {
    long now = SystemClock.uptimeMillis();
    if (action == MotionEvent.ACTION_DOWN) downTime = now;
    MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
    graphics.getView().dispatchTouchEvent(event);
    event.recycle();
    frame();
  }

  public void press(int x, int y) { touch(MotionEvent.ACTION_DOWN, x, y); }

  public void move(int x, int y) { touch(MotionEvent.ACTION_MOVE, x, y); }

  public void release(int x, int y) { touch(MotionEvent.ACTION_UP, x, y); }

  public void tap(int x, int y) {
    press(x, y);
    release(x, y);
  }

  /** Destroys the activity and starts a new one; the app's saved data stays */
  public void restart() {
    // AndroidGraphics waits for the GL thread to take the pause and the destroy: a second thread
    // plays it meanwhile.
    Thread glThread = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted()) {
        graphics.onDrawFrame(gl);
        try { Thread.sleep(5); } catch (InterruptedException e) { return; }
      }
    });
    glThread.start();
    controller.pause().stop().destroy();
    glThread.interrupt();
    try { glThread.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    start();
  }

  /** The game's current screen */
  GameScreen2 screen() {
    return ReflectionHelpers.getField(controller.get().getApplicationListener(), "screen");
  }

  /** Carries out one step of the script */
  public void step(String step) {
    String[] words = step.trim().split("\\s+");
    switch (words[0]) {
      case "tap": tap(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
      case "press": press(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
      case "move": move(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
      case "release": release(Integer.parseInt(words[1]), Integer.parseInt(words[2])); break;
      case "wait": waitSeconds(Double.parseDouble(words[1])); break;
      case "restart": restart(); break;
      default: throw new IllegalArgumentException("unknown step: " + step);
    }
  }

  /** One line of what the screen shows, then the sounds and URLs since the last line are cleared */
  public String show() {
    Game game = Game.getInstance();
    StringBuilder line = new StringBuilder("board");
    for (int pit = 0; pit < 14; pit++) line.append(' ').append(game.stones.countInPit(pit));
    InputListener listener = screen().inputListener;
    line.append(" | turn ").append(game.currentRow.getPlayer())
        .append(" | mode ").append(game.mode)
        .append(" | ").append(listener == null ? "-" : listener.getClass().getSimpleName())
        .append(" | info ").append(game.infoButton.stage)
        .append(" | sound ").append(game.sounds.enabled ? "on" : "off")
        .append(" | played ").append(played.isEmpty() ? "-" : String.join(",", played))
        .append(" | opened ").append(opened.isEmpty() ? "-" : String.join(",", opened));
    played.clear();
    opened.clear();
    return line.toString();
  }

  @Test
  public void run() {
    start();
    for (String step : System.getProperty("phone", "wait 1").split(";")) {
      if (step.trim().isEmpty()) continue;
      step(step);
      System.out.println(step.trim() + " | " + show());
    }
  }
}
