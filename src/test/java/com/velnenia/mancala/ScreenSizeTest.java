/*
 * On a 1280x800 screen the 1280x720 layout sits 40 pixels lower, so (240,140) starts a game and
 * (568,620) taps pit 2 for its free turn.
 */
package com.velnenia.mancala;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScreenSizeTest extends PhoneTestBase {
  @Override
  public void launch() {
    System.setProperty("screen", "1280x800");
    try {
      super.launch();
    } finally {
      System.clearProperty("screen");
    }
  }

  @Test
  public void aTallerScreenIsLetterboxedAndTouchesMapBack() {
    phone.tap(240, 140);
    assertEquals("PlayState", state());
    phone.tap(568, 620);
    waitUntil("the free turn", () -> phone.played.contains("freeturn"));
    assertEquals(AFTER_FREE_TURN, board());
  }
}
