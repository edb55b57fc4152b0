/*
 * Checks the menu through top-row taps: (240,100) opens the menu during play and starts a game
 * from it, (506,100) resumes, (774,100) opens the rules and (1040,100) switches sound. Restarts
 * and hand-written save files test what persists.
 */
package com.velnenia.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;

public class MenuTest extends PhoneTestBase {
  private void toMenu() {
    phone.tap(240, 100);
    assertEquals("MenuState", state());
  }

  @Test
  public void theMenuDuringPlayResumesTheSameGameByButtonOrBoard() {
    newGame();
    play(2);
    toMenu();
    phone.tap(506, 100);
    assertEquals("PlayState", state());
    toMenu();
    // The board's centre resumes too, and the free-turn position and its single recorded move
    // survive both trips.
    phone.tap(640, 400);
    assertEquals("PlayState", state());
    assertEquals(AFTER_FREE_TURN, board());
    assertEquals(0, game.currentRow.getPlayer());
    assertEquals(1, game.moves.size());
  }

  @Test
  public void theSoundSwitchesSilenceTheGameAndTheMenusIsSaved() {
    phone.tap(1040, 100);
    assertFalse(game.sounds.enabled);
    phone.restart();
    assertFalse(game.sounds.enabled);
    phone.played.clear();
    phone.tap(240, 100);
    play(2);
    // With sound off, sowing pit 2 plays nothing.
    assertTrue(phone.played.isEmpty());
    phone.tap(1040, 100);
    assertTrue(game.sounds.enabled);
    // Switching sound on happens first, so its click is the only sound.
    assertEquals(Collections.singletonList("click"), phone.played);
  }

  @Test
  public void rulesOpenTheMancalaPageAndReturnToTheMenu() {
    phone.tap(774, 100);
    assertEquals(Collections.singletonList("https://en.wikipedia.org/wiki/Mancala"), phone.opened);
    assertEquals("MenuState", state());
  }

  @Test
  public void aSavedGameResumesAfterARestart() {
    newGame();
    phone.tap(1040, 100);
    play(2);
    phone.restart();
    phone.tap(506, 100);
    assertEquals("PlayState", state());
    assertEquals(AFTER_FREE_TURN, board());
    assertEquals(0, game.currentRow.getPlayer());
    assertFalse(game.sounds.enabled);
    // In play this point is undo, which goes back to START.
    phone.tap(506, 100);
    waitUntil("the undo", () -> state().equals("PlayState"));
    assertEquals(START, board());
  }

  @Test
  public void aSaveWithAnotherHeaderOrAnOlderVersionIsIgnored() {
    SaveFile file = new SaveFile();
    for (String header : new String[] {"MANCALA.B.", "MANCALA.A."}) {
      file.writeString(header);
      // Neither header-and-number pair is accepted, so readState sets mode to 1 instead of keeping
      // 5 or taking the written 9.
      file.writeInt(header.endsWith("B.") ? 538380567 : 538380566);
      file.writeInt(9);
      file.save();
      game.mode = 5;
      game.save.readState();
      assertEquals(1, game.mode);
    }
  }
}
