/*
 * Static index arithmetic on a 14-slot ring: stepping forward or back with wrap-around while
 * passing over one excluded slot, plus store, side and opposite lookups; advanceBy and nextStore
 * both step through nextPit.
 */
package com.velnenia.mancala;

// Board positions 0..13; positions 6 and 13 are the stores
public class BoardIndex extends GameBase {
    public static final int advanceBy(int pit, int count, int skip) {
        int step;
        for (step = 0; step < count; ++step) {
            pit = nextPit(pit, skip);
        }

        return pit;
    }

    public static final boolean isStore(int pit) {
        return (pit + 1) % 7 == 0;
    }

    public static final int nextPit(int pit, int skip) {
        pit = (pit + 1) % 14;
        // Lands on skip, so it steps once more: pit 12 with skip 13 gives 0.
        return pit == skip ? nextPit(pit, skip) : pit;
    }

    public static final boolean isPit(int pit) {
        return !BoardIndex.isStore(pit);
    }

    public static final int sideOf(int pit) {
        // Indexes 0..6 give side 0, and 7..13 give side 1.
        return pit / 7;
    }

    public static final int prevPit(int pit, int skip) {
        pit = (pit + 14 - 1) % 14;
        return pit == skip ? BoardIndex.prevPit(pit, skip) : pit;
    }

    public static final int oppositeOf(int pit) {
        // Mirrors across the board: 0 pairs with 12, and 5 with 7.
        return 12 - pit;
    }

    public static final int nextStore(int pit, int skip) {
        // If pit is already a store, it is returned unchanged.
        while (!BoardIndex.isStore(pit)) {
            pit = BoardIndex.nextPit(pit, skip);
        }
        return pit;
    }
}
