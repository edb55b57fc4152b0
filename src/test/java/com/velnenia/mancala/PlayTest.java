/*
 * Drives turns through touches on a fresh game and checks the board string, the turn, the recorded
 * moves and the sounds requested. By tapPit, (300,580) is pit 0, (434,580) is pit 1 and (702,580)
 * is pit 3, and arrange sets up positions beforehand.
 */
package com.velnenia.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class PlayTest extends PhoneTestBase {
  @Test
  public void newGameFillsEachPitWithFourStones() {
    newGame();
    assertEquals(START, board());
    assertEquals(0, game.currentRow.getPlayer());
  }

  @Test
  public void aMoveIsPreviewedOnPressAndSownOnRelease() {
    newGame();
    phone.press(300, 580);
    assertEquals("ding", String.join(",", phone.played));
    assertEquals(START, board());
    // Press alone only previews with a ding; on release pit 0's four stones go to pits 1 to 4, one
    // drop each.
    phone.release(300, 580);
    waitUntil("the sowing ends", () -> state().equals("PlayState"));
    assertEquals("0 5 5 5 5 4 0 4 4 4 4 4 4 0", board());
    assertEquals(Arrays.asList("ding", "drop", "drop", "drop", "drop"), phone.played);
    assertEquals(1, game.currentRow.getPlayer());
  }

  @Test
  public void anEmptyPitOrADragOffThePitMovesNothing() {
    newGame();
    arrange(0, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 0);
    tapPit(0);
    assertEquals("empty", String.join(",", phone.played));
    // Pressing pit 1 then releasing over pit 3 cancels the move; the wait gives any sowing time to
    // start.
    phone.press(434, 580);
    phone.move(702, 580);
    phone.release(702, 580);
    phone.waitSeconds(0.2);
    assertEquals("PlayState", state());
    assertEquals("0 4 4 4 4 4 4 4 4 4 4 4 4 0", board());
    assertEquals(0, game.moves.size());
  }

  @Test
  public void theLastStoneInTheOwnStoreGivesAFreeTurn() {
    newGame();
    tapPit(2);
    waitUntil("the free turn", () -> phone.played.contains("freeturn"));
    assertEquals(4, game.infoButton.stage);
    assertEquals("PlayState", state());
    assertEquals(0, game.currentRow.getPlayer());
    assertEquals(AFTER_FREE_TURN, board());
  }

  @Test
  public void theLastStoneInAnEmptyOwnPitCapturesTheOppositePit() {
    newGame();
    // Pit 0's one stone lands in empty pit 1, and it and the 5 stones in opposite pit 11 go to
    // store 6, so 3 + 6 = 9.
    arrange(1, 0, 4, 4, 4, 4, 3, 4, 4, 4, 4, 5, 4, 3);
    play(0);
    assertTrue(phone.played.contains("capture"));
    assertEquals("0 0 4 4 4 4 9 4 4 4 4 0 4 3", board());
    assertEquals(1, game.currentRow.getPlayer());
  }

  @Test
  public void theComputerPlaysItsStrategysPitAfterADelay() {
    newGame();
    game.difficulty = 4;
    play(0);
    long turnStart = System.currentTimeMillis();
    // Computed before the reply: the computer's row counts from pit 7, so its chosen index plus 7
    // is the board pit.
    int expected = game.strategies.strategyFor(4).chooseMove(game.currentRow.collectCounts().clone(), game.skipOpponentStore) + 7;
    waitUntil("the computer's move", () -> game.moves.size() == 2);
    long delay = System.currentTimeMillis() - turnStart;
    assertTrue("delay " + delay, delay >= 350 && delay <= 1100);
    assertEquals(expected, game.moves.top());
  }

  @Test
  public void theHintShowsTheGreedyPitOnceATurn() {
    newGame();
    game.difficulty = 2; // hints are allowed here, undo is not
    phone.tap(774, 100);
    assertEquals("hint", String.join(",", phone.played));
    // From START, pit 2's four stones end in store 6, which gives a free turn.
    assertEquals(2, (int) ReflectionHelpers.getField(phone.screen().inputListener, "pickedPit"));
    phone.played.clear();
    phone.tap(774, 100);
    assertTrue(phone.played.isEmpty());
  }

  @Test
  public void undoTakesBackTheLastMoveAndTheComputersReply() {
    newGame();
    play(2);
    play(0);
    waitUntil("the human's turn", () -> game.currentRow.getPlayer() == 0 && state().equals("PlayState"));
    phone.played.clear();
    phone.tap(506, 100);
    assertEquals("undo", String.join(",", phone.played));
    waitUntil("the undo", () -> state().equals("PlayState"));
    // Undo removes both the computer's reply and the human's pit 0, leaving only the pit 2 move.
    assertEquals(AFTER_FREE_TURN, board());
    assertEquals(1, game.moves.size());
    assertEquals(0, game.currentRow.getPlayer());
  }

  @Test
  public void anEmptyRowEndsTheGameAndATapStartsANewOne() {
    newGame();
    // Pit 5's one stone empties row 0, ending the game at 22 to 26, a loss.
    arrange(0, 0, 0, 0, 0, 1, 21, 4, 4, 4, 4, 4, 3, 3);
    tapPit(5);
    waitUntil("the game's end", () -> state().equals("WinState"));
    assertTrue(phone.played.contains("lost"));
    assertEquals(1, game.mode);
    // Once the game is over, the save reads back as mode 1, not the 9 set here.
    game.mode = 9;
    game.save.readState();
    assertEquals(1, game.mode);
    // The other 26 stones reach store 13 over several frames, so the board is polled.
    waitUntil("the stores filled", () -> board().equals("0 0 0 0 0 0 22 0 0 0 0 0 0 26"));
    phone.tap(640, 400);
    waitUntil("a new game", () -> state().equals("PlayState"));
    assertEquals(START, board());
  }
}
