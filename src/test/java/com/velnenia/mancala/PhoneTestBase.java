package com.velnenia.mancala;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launches AndroidLauncher on the phone stand-in before each test */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTestBase {
  static final String START = "4 4 4 4 4 4 0 4 4 4 4 4 4 0";
  static final String AFTER_FREE_TURN = "4 4 0 5 5 5 1 4 4 4 4 4 4 0";
  final Game game = Game.getInstance();
  Phone phone;

  @Before
  public void launch() {
    phone = new Phone();
    phone.start();
  }

  String board() {
    StringBuilder counts = new StringBuilder();
    for (int pit = 0; pit < 14; pit++) counts.append(pit == 0 ? "" : " ").append(game.stones.countInPit(pit));
    return counts.toString();
  }

  String state() {
    return phone.screen().inputListener.getClass().getSimpleName();
  }

  /** Puts the board's 48 stones into the pits by the given counts */
  void arrange(int... counts) {
    int stone = 0;
    for (int pit = 0; pit < 14; pit++) {
      for (int k = 0; k < counts[pit]; k++) game.stones.at(stone++).pit = pit;
    }
  }

  /** Frames until the condition holds, for at most 10 seconds */
  void waitUntil(String what, BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) phone.waitSeconds(0.01);
    assertTrue(what, done.getAsBoolean());
  }

  /** Screen point of a pit at 1280x720 */
  void tapPit(int pit) {
    phone.tap(300 + 134 * (pit < 7 ? pit : 12 - pit), pit < 7 ? 580 : 340);
  }

  void newGame() {
    phone.tap(240, 100);
    waitUntil("a new game", () -> state().equals("PlayState"));
    phone.played.clear();
  }

  /** Plays a pit and waits until the next turn starts */
  void play(int pit) {
    tapPit(pit);
    waitUntil("the move ends", () -> state().equals("PlayState"));
  }
}
