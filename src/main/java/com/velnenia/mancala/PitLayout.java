package com.velnenia.mancala;

/** Computes the pit and stone positions on the board */
public class PitLayout extends SeedAnimator {
  /** Horizontal position of a pit */
  public int pitX(int pit) {
    // Column 1..7 for pits 0..6, 6..0 for pits 7..13
    int x = ((pit >= 7) ? (13 - pit) : pit + 1);
    // Pits 0..6 take columns 1..7 and pits 7..13 take columns 6..0. Example: pit 3 is at left +
    // 4*67 + 33 = left + 301.
    return (int)game.assets.boardBounds.left
        + ((x * 67) + 33);
  }

  /** Vertical position of a pit: pits on either side of the center line, stores on it */
  public int pitY(int pit) {
    // m is +1 for pits 0..6 and -1 for pits 7..13. Example: pit 2 sits at center.y + 61.
    int m = (1 - ((pit / 7) * 2));
    int y = (int)game.assets.center.y + (m * (BoardIndex.isPit(pit) ? 61 : 0));
    return y;
  }

  /** Horizontal position of a stone in the given pit, with some jitter */
  public int stoneX(int pit) { return pitX(pit) + randomInt(-9, 9); }

  /** Vertical position of a stone in the given pit, with more jitter in the stores */
  public int stoneY(int pit) {
    int y = pitY(pit);
    int offset = randomInt(-15, 15);
    if (BoardIndex.isStore(pit)) {
      // Stores spread stones over ±40 instead of ±15.
      offset = randomInt(-40, 40);
    }
    return offset + y;
  }
}
