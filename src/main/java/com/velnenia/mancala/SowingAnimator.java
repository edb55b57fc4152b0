/*
 * Animates sowing: loadBoard copies the stones and records their start points, startSowing sets
 * their targets and a 0.35 arrival time, and each animateFrame moves all stones along the path of
 * the first stone in the source pit. An arrival restarts the others, advances the source pit and
 * plays a drop sound; loadBoard must come first.
 */
package com.velnenia.mancala;

public class SowingAnimator extends SeedAnimator {
    /**
     * Pit whose first stone leads the shared motion; each arrival moves it one pit on.
     */
    private int sourcePit;
    /**
     * Set by startSowing and cleared once a seed passes halfway; while set, the early lift starts
     * at 0 rather than 10.
     */
    private boolean extraTurn;

    private float easeSine(double angle) {
        return (float) Math.sin(angle);
    }

    public void startSowing() {
        double now = game.clock.now();

        for (int index = 0; index < this.board.size(); ++index) {
            Stone stone = this.board.at(index);
            // The current position becomes the end point read by animateFrame; arrivalTime marks
            // when the 0.35 move ends.
            stone.targetX = stone.x;
            stone.targetY = stone.y;
            stone.lift = 0;
            stone.arrivalTime = now + 0.35;
        }

        this.extraTurn = true;
    }

    @Override
    public void onSeedArrived(Stone stone) {
        double now = game.clock.now();

        for (int index = 0; index < this.board.size(); ++index) {
            Stone other = this.board.at(index);
            if (other == stone) {
                continue;
            }

            other.startX = other.x;
            other.startY = other.y;
            // Other stones restart from where they stand; the arrived one is removed by the
            // caller.
            other.arrivalTime = now + 0.35;
        }

        this.sourcePit = BoardIndex.nextPit(this.sourcePit, game.currentRow.skippedPit());
        game.sounds.playDrop();
    }

    public void loadBoard(StoneList list) {
        this.board.clear();
        list.copyTo(this.board);

        for (int index = 0; index < this.board.size(); ++index) {
            Stone stone = this.board.at(index);
            stone.startX = stone.x;
            stone.startY = stone.y;
        }

        // Needs a non-empty list: the first stone's pit is the initial source.
        this.sourcePit = this.board.at(0).pit;
    }

    @Override
    public void animateFrame() {
        Stone called = null;

        for (int index = 0; index < this.board.size(); ++index) {
            if (this.board.at(index).pit != this.sourcePit) {
                continue;
            }

            called = this.board.at(index);
            break;
        }

        if (called != null) {
            double now = game.clock.now();

            for (int seedIndex = 0; seedIndex < this.board.size(); ++seedIndex) {
                Stone seed = this.board.at(seedIndex);
                // Falls from 1 at the start to 0 at arrival: with 0.175 left it is 0.5, and past
                // arrival it is clamped to 0.
                float ratio = (float) ((seed.arrivalTime - now) / 0.35);
                if (ratio < 0.f) {
                    ratio = 0.f;
                }

                // Every seed moves by the same offset as the stone in sourcePit, so spacing is
                // kept. At ratio 1 each seed sits at its start.
                seed.x = (int) (called.startX * ratio + (1.0 - ratio) * called.targetX - (called.startX - seed.startX));
                seed.y = (int) (called.startY * ratio + (1.0 - ratio) * called.targetY - (called.startY - seed.startY));

                // Hop height follows a sine arc over the move
                if (ratio > 0.5) {
                    if (this.extraTurn) {
                        // Example: ratio 0.75 gives sin(0.25π) × 20 ≈ 14.
                        seed.lift = (int) (easeSine((1.f - ratio) * Math.PI) * 20.f);
                        continue;
                    } else {
                        // Here the arc rides on a base of 10, giving 10 to 20.
                        seed.lift = (int) ((easeSine((1.f - ratio) * Math.PI) * 0.5f + 0.5f) * 20.f);
                        continue;
                    }
                }

                if (seed == called) {
                    seed.lift = (int) (easeSine(ratio * Math.PI) * 20.f);
                } else {
                    seed.lift = (int) ((easeSine(ratio * Math.PI) * 0.5f + 0.5f) * 20.f);
                }
                this.extraTurn = false;
            }

            // Runs only when a stone is in sourcePit.
            this.removeArrivedSeeds();
        }
    }
}
