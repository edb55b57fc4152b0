/*
 * Checks the board arithmetic directly, without a screen: pits 0 to 5 and store 6 form side 0,
 * pits 7 to 12 and store 13 form side 1, and pit p faces 12 − p. The strategies take 14-entry
 * count arrays, and StoneList is checked on fills of 4 per pit (48 stones, ids in pit order) for
 * selecting, moving, draining and copying.
 */
package com.velnenia.mancala;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;

/** The board's rules that the moves rest on: pit walking, the strategies and the stone lists */
public class RulesTest {
  private final Game game = Game.getInstance();

  @Before
  public void seed() {
    // A fixed seed keeps game.random's draws the same on every run.
    game.random = new Random(1);
  }

  @Test
  public void sowingWalksTheBoardSkippingTheOtherPlayersStore() {
    // The second argument is the store to step over, and -1 steps over none.
    assertEquals(6, BoardIndex.nextPit(5, 13));
    assertEquals(0, BoardIndex.nextPit(12, 13));
    assertEquals(13, BoardIndex.nextPit(12, -1));
    assertEquals(7, BoardIndex.nextPit(5, 6));
    assertEquals(2, BoardIndex.advanceBy(2, 13, 13));
    // From 9, five steps over store 6 give 10, 11, 12, 13, 0.
    assertEquals(0, BoardIndex.advanceBy(9, 5, 6));
    assertEquals(13, BoardIndex.prevPit(0, -1));
    assertEquals(5, BoardIndex.prevPit(7, 6));
    assertEquals(13, BoardIndex.nextStore(8, 6));
    assertEquals(6, BoardIndex.nextStore(3, 13));
  }

  @Test
  public void pitsFaceTheirOppositesAcrossTheBoard() {
    assertEquals(12, BoardIndex.oppositeOf(0));
    assertEquals(7, BoardIndex.oppositeOf(5));
    assertEquals(10, BoardIndex.oppositeOf(2));
    assertTrue(BoardIndex.isStore(6) && BoardIndex.isStore(13));
    assertFalse(BoardIndex.isStore(0) || BoardIndex.isStore(7));
    assertEquals(0, BoardIndex.sideOf(6));
    assertEquals(1, BoardIndex.sideOf(7));
  }

  @Test
  public void greedyPrefersACaptureThenAFreeTurnThenTheLongestSowing() {
    GreedyStrategy greedy = new GreedyStrategy();
    int[] counts = {1, 0, 2, 3, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0};
    // Pit 0's one stone lands in empty pit 1 and captures the 5 in pit 11. With those gone, pit 3
    // ends in store 6 for a free turn, and with pit 3 empty too, pit 2 sows farthest.
    assertEquals(0, greedy.chooseMove(counts, true));
    counts[11] = 0;
    assertEquals(3, greedy.chooseMove(counts, true));
    counts[3] = 0;
    assertEquals(2, greedy.chooseMove(counts, true));
  }

  @Test
  public void cautiousIgnoresCapturesAndRandomPlaysOnlyNonEmptyPits() {
    int[] counts = {1, 0, 2, 3, 0, 0, 0, 0, 0, 0, 0, 5, 0, 0};
    // Cautious passes over pit 0's capture and takes pit 3's free turn.
    assertEquals(3, new CautiousStrategy().chooseMove(counts, true));
    RandomStrategy random = new RandomStrategy();
    int[] onePit = {0, 0, 0, 0, 7, 0, 0, 4, 4, 4, 4, 4, 4, 0};
    for (int k = 0; k < 20; k++) assertEquals(4, random.chooseMove(onePit, true));
  }

  @Test
  public void theSecondRowCountsEveryPitFromItsFirst() {
    game.stones = new StoneList(true);
    game.stones.fillPits(4);
    game.stones.findInPit(1).pit = 0;
    // Row 1 starts at pit 7, so index 7 is pit 0 (now 5) and index 8 is pit 1 (now 3).
    int[] counts = new Row(1).collectCounts();
    assertArrayEquals(new int[] {4, 4, 4, 4, 4, 4, 0, 5, 3, 4, 4, 4, 4, 0}, counts);
  }

  @Test
  public void fillingPutsTheStonesInThePitsInIdOrder() {
    StoneList stones = new StoneList(true);
    stones.fillPits(4);
    assertEquals(48, stones.size());
    assertEquals(0, stones.countInPit(6) + stones.countInPit(13));
    assertEquals(4, stones.countInPit(12));
    assertEquals(47, stones.at(47).getStoneId());
    assertEquals(12, stones.at(47).pit);
  }

  @Test
  public void movingTheSelectionKeepsTheOthersInOrder() {
    StoneList stones = new StoneList(true);
    stones.fillPits(4);
    stones.selectPit(2);
    StoneList moved = new StoneList(false);
    stones.moveSelectedTo(moved);
    assertEquals(4, moved.size());
    assertEquals(44, stones.size());
    assertEquals(0, stones.countInPit(2));
    // Pit 2 held ids 8 to 11; with them gone, id 12 moves down to index 8, and draining puts id 11
    // first.
    assertEquals(12, stones.at(8).getStoneId());
    StoneList drained = new StoneList(false);
    moved.drainTo(drained);
    assertEquals(0, moved.size());
    assertEquals(11, drained.at(0).getStoneId());
  }

  @Test
  public void copyingTakesPositionsAndMarksOnlyTheStonesWhosePitDiffers() {
    StoneList before = new StoneList(true);
    before.fillPits(4);
    StoneList after = new StoneList(true);
    after.fillPits(4);
    after.clearSelection();
    before.at(5).x = 77;
    before.at(6).pit = 6;
    // Position is copied for each id, but id 6 keeps its pit and is only marked moving, so store 6
    // stays empty.
    after.copyFrom(before);
    assertEquals(77, after.findById(5).x);
    assertFalse(after.findById(5).moving);
    assertTrue(after.findById(6).moving);
    assertEquals(0, after.countInPit(6));
    StoneList fewer = new StoneList(true);
    fewer.fillPits(3);
    after.clearSelection();
    after.copyFrom(fewer);
    assertFalse(after.findById(6).moving);
  }
}
