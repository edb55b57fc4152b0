/*
 * Shows one of six message frames from a vertical strip for about a second. Each show or flash
 * method chooses the frame (stage), puts the deadline one second past the clock, sets whether it
 * pulses and the x position; tick must be called regularly to expire or renew the message, and
 * draw paints the current frame at full alpha. Stage -1 means nothing is shown.
 */
package com.velnenia.mancala;

public class InfoButton extends SpriteDrawer {
    boolean pulsing;
    private Sprite[] frames;
    /**
     * Clock time at which the current message expires.
     */
    double timer;
    /**
     * Index into frames, or -1 while hidden.
     */
    int stage;
    float originX;
    float originY;

    InfoButton() {
        frames = null;
        frames = new Sprite[6];
        int texture = loadTextureIndex("info.png");
        int w = intWidthOf(texture);
        int frameH = intHeightOf(texture) / 6;
        // The strip is cut into six equal horizontal bands, frame i starting at i * frameH.
        for (int i = 0; i < 6; ++i) {
            frames[i] = newSprite(texture, 0, i * frameH, w, frameH);
            frames[i].centerOrigin();
        }
        hide();
        originX = game.assets.center.x;
        originY = game.assets.center.y;
    }

    public void hide() {
        stage = -1;
        timer = -1.0;
        pulsing = false;
    }

    /**
     * Stage 3 is the only frame placed at a caller-given x; the other frames are centred.
     */
    public void showAt(int x) {
        stage = 3;
        timer = 1.0 + game.clock.now();
        pulsing = false;
        originX = x;
    }

    public void showIntro() {
        stage = 0;
        timer = 1.0 + game.clock.now();
        pulsing = false;
        originX = game.assets.center.x;
    }

    public void showStep() {
        stage = 1;
        timer = 1.0 + game.clock.now();
        pulsing = false;
        originX = game.assets.center.x;
    }

    public void showBlink() {
        stage = 2;
        timer = 1.0 + game.clock.now();
        pulsing = false;
        originX = game.assets.center.x;
    }

    public void showWait() {
        stage = 4;
        timer = 1.0 + game.clock.now();
        pulsing = false;
        originX = game.assets.center.x;
    }

    /**
     * Same frame as showWait but pulsing, so it repeats until another show or hide replaces it.
     */
    public void flash() {
        stage = 4;
        timer = 1.0 + game.clock.now();
        pulsing = true;
        originX = game.assets.center.x;
    }

    public void flashAt(int x) {
        stage = 3;
        timer = 1.0 + game.clock.now();
        pulsing = true;
        originX = x;
    }

    public void showEnd() {
        stage = 5;
        timer = 1.0 + game.clock.now();
        pulsing = false;
        originX = game.assets.center.x;
    }

    // When the timer runs out, a pulsing message restarts, any other one is hidden.
    public void tick() {
        // Does nothing while hidden; a pulsing message gets a fresh one-second deadline rather
        // than being hidden.
        if (stage != -1 && timer - game.clock.now() < 0.0) {
            if (pulsing) {
                timer = 1.0 + game.clock.now();
            } else {
                hide();
            }
        }
    }

    public void draw() {
        if (stage != -1) {
            Sprite sprite = frames[stage];
            float progress = (float) (1.0 - (timer - game.clock.now()) / 1.0);
            sprite.alpha = 1.0f;
            drawSprite(sprite, originX, originY);
        }
    }
}
