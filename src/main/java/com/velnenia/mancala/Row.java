/*
 * Describes one player's side of the board: player 0 owns pits 0 to 6 and player 1 pits 7 to 13,
 * the last of each being its store. Rows are linked through other, which skippedPit reads, and
 * pickMove feeds the board counts, read from this row's first pit, to a strategy chosen by
 * difficulty.
 */
package com.velnenia.mancala;

public class Row extends GameBase {
    private int[] counts;
    private int player;
    public Row other;

    Row(int playerIndex) {
        counts = new int[14];
        other = null;
        player = playerIndex;
        other = null;
    }

    /**
     * Includes the row's store, 6 or 13.
     */
    public boolean containsPit(int pit) {
        return firstPit() <= pit && pit <= lastPit();
    }

    // Stone counts of all 14 pits, starting at this player's first pit.
    int[] collectCounts() {
        int pit = firstPit();
        for (int i = 0; i < 14; ++i) {
            counts[i] = game.stones.countInPit(pit);
            pit = BoardIndex.nextPit(pit, -1);
        }
        return counts;
    }

    public boolean isHuman() {
        // With custom rules both rows count as human; otherwise only player 0.
        return game.customRules || player == 0;
    }

    public boolean isComputer() {
        return !isHuman();
    }

    public final int getPlayer() {
        return player;
    }

    public int firstPit() {
        return (player == 0) ? 0 : 7;
    }

    public int lastPit() {
        return firstPit() + 6;
    }

    public int skippedPit() {
        // -1 when opponent stores are not skipped; otherwise the other row's store.
        return (game.skipOpponentStore) ? other.lastPit() : -1;
    }

    public boolean hasStones() {
        // The loop stops before lastPit, so the store is not counted.
        for (int pit = firstPit(), last = lastPit(); pit < last; ++pit) {
            if (game.stones.countInPit(pit) > 0) {
                return true;
            }
        }
        return false;
    }

    public int pickMove() {
        // Human rows use strategy level 4, computer rows the chosen difficulty. The strategy's
        // answer is offset by firstPit; for player 1 an answer of 2 gives pit 9.
        int level = (isHuman()) ? 4 : game.difficulty;
        return game.strategies.strategyFor(level).chooseMove(collectCounts(), game.skipOpponentStore) + firstPit();
    }
}
