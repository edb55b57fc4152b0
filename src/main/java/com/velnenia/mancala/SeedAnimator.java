/*
 * Keeps a list of moving stones and drops each one once its arrival time has passed, calling
 * onSeedArrived on it first. onSeedArrived and animateFrame are empty here, and SowingAnimator
 * overrides them.
 */
package com.velnenia.mancala;

public class SeedAnimator extends GameBase {
    public StoneList board;

    SeedAnimator() {
        this.board = null;
        this.board = new StoneList(false);
    }

    public void onSeedArrived(Stone stone) {
    }

    public void animateFrame() {
    }

    public boolean hasSeed(Stone stone) {
        return this.board.contains(stone);
    }

    public void removeArrivedSeeds() {
        double now = game.clock.now();
        int index = 0;
        while (index < this.board.size()) {
            Stone stone = this.board.at(index);
            // A stone arrives only once its time is strictly in the past; a stone whose time
            // equals now waits for a later frame.
            if (stone.arrivalTime - now < 0.0) {
                this.onSeedArrived(stone);
                this.board.remove(stone);
            } else {
                ++index;
            }
        }
    }

    public void finishAnimation() {
        double now = game.clock.now();
        int index = 0;
        while (index < this.board.size()) {
            // One second in the past, so the following animateFrame treats every stone as already
            // arrived.
            this.board.at(index).arrivalTime = now - 1.0;
            ++index;
        }

        this.animateFrame();
    }

    public void clearSeeds() {
        this.board.clear();
    }
}
