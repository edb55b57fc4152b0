package com.velnenia.mancala;

/** Generates a pseudo-random move */
public class RandomStrategy extends GameBase {
  /** Gets the pit opposite to the pit argument from any side */
  public int oppositePit(int pit) {
    return BoardIndex.oppositeOf(pit);
  }

  /** Calculates the move (returning the chosen pit) for the selected row */
  public int chooseMove(int[] counts, boolean skipOpponentStore) {
    // Get a random non-empty pit to play:
    int nextPit;
    // Needs at least one non-zero count among pits 0..5, or this loop never ends.
    // skipOpponentStore is ignored.
    do {
      nextPit = randomInt(0, 5);
    } while (counts[nextPit] == 0);
    return nextPit;
  }
}
