/*
 * A fresh launch shows the menu with no stones in any pit and sound on, and a restart with nothing
 * played returns to the menu.
 */
package com.velnenia.mancala;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends PhoneTestBase {
  @Test
  public void launchShowsTheMenuAgainAfterARestart() {
    phone.waitSeconds(0.2);
    assertEquals("MenuState", state());
    assertEquals("0 0 0 0 0 0 0 0 0 0 0 0 0 0", board());
    assertEquals(true, game.sounds.enabled);
    phone.restart();
    phone.waitSeconds(0.2);
    assertEquals("MenuState", state());
  }
}
