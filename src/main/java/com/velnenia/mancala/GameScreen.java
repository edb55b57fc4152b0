/*
 * Animates the stones marked as moving on the main board. setUp takes the selected stones out of
 * game.stones into a private list, starts the animator on them and assigns their targets. Each
 * update advances the animation and returns every stone the animator no longer holds a seed for to
 * game.stones; when the private list is empty the state moves on to option. draw paints the board
 * stones first and the moving ones after, so moving stones appear above the counters.
 */
package com.velnenia.mancala;

class GameScreen extends GameState {
    private StoneList stones;

    GameScreen() {
        stones = null;
        stones = new StoneList(true);
    }

    @Override
    public void setUp() {
        super.setUp();
        game.input.clear();
        stones.clear();
        // Selection is cleared only after the stones have been moved out and given targets, since
        // moveSelectedTo relies on the moving flag.
        game.stones.moveSelectedTo(stones);
        game.stoneAnimator.clearSeeds();
        game.stoneAnimator.startAnimation(stones);
        super.assignTargets(stones);
        stones.clearSelection();
        // Positions are captured once before the first frame so the animation starts from where
        // the stones stood.
        game.stoneAnimator.snapshotPositions();
        game.stoneAnimator.animateFrame();
    }

    @Override
    public void draw() {
        super.draw();
        game.renderer.drawShadows(game.stones);
        game.renderer.drawStones(game.stones);
        game.renderer.drawCounters();
        game.infoButton.draw();
        game.renderer.drawShadows(stones);
        game.renderer.drawStones(stones);
        game.renderer.drawButtons();
        super.onExit();
    }

    @Override
    public void touchDown(int x, int y) {
    }

    // Stones that have landed go back to the board; once none move, the next state follows.
    @Override
    public void update() {
        super.update();
        game.stoneAnimator.animateFrame();
        int i = 0;
        while (i < stones.size()) {
            Stone stone = stones.at(i);
            // The index advances only when the stone stays, because remove compacts the list.
            if (!game.stoneAnimator.hasSeed(stone)) {
                stones.remove(stone);
                game.stones.add(stone);
            } else {
                ++i;
            }
        }
        if (stones.size() == 0) {
            nextStage = option;
        }
    }
}
