/*
 * Draws the board screen from sprite sheets: the background and border, the stones and their
 * shadows, per-pit highlight overlays, the pit counters, the hint arrow and the control buttons.
 * The constructor cuts the skin-independent sheets (buttons and the six pit overlay sets), and
 * setSkin loads the skin-dependent ones (backdrop, border, stones, shadows, counter font), so
 * setSkin must run before drawFrame, drawStone, drawShadow or drawCounters. Every overlay row is
 * indexed by board pit 0 to 13 and drawn at the board centre, while counters are placed through
 * pitX and pitY.
 */
package com.velnenia.mancala;

public class BoardView extends SpriteDrawer {
    public Sprite[] buttons;
    public Sprite backdrop;
    public Sprite border;
    public Sprite[][] stones;
    public Sprite[][] shadows;
    public Sprite[] noneRow;
    /**
     * Indexed first by player (0 or 1), then by pit 0 to 13, as drawMove and drawFinish use them.
     */
    public Sprite[][] moveRows;
    public Sprite[][] finishRows;
    public Sprite[] hintRow;
    /**
     * -1 until the first setSkin, so the first call always loads a skin.
     */
    private int skin;
    BitmapFont[] counters;

    BoardView() {
        buttons = new Sprite[12];
        backdrop = null;
        border = null;
        stones = new Sprite[6][2];
        shadows = new Sprite[6][2];
        noneRow = new Sprite[14];
        moveRows = new Sprite[2][14];
        finishRows = new Sprite[2][14];
        hintRow = new Sprite[14];
        skin = -1;
        counters = new BitmapFont[1];
        int button0Tex = loadTextureIndex("btns0.png");
        // The button sheet is a 4 by 3 grid of equal cells.
        int bBtnW = intWidthOf(button0Tex) / 4;
        int bBtnH = intHeightOf(button0Tex) / 3;
        for (int i = 0; i < 12; ++i) {
            // Cell column is i % 4 and row is i / 4; for example i = 6 comes from column 2, row 1,
            // and i = 11 from column 3, row 2.
            buttons[i] = newSprite(button0Tex, i % 12 % 4 * bBtnW, i % 12 / 4 * bBtnH, bBtnW, bBtnH);
            buttons[i].centerOrigin();
        }
        loadPitSet(noneRow, "none.png", 1.0f);
        loadPitSet(moveRows[0], "move0.png", 1.0f);
        loadPitSet(moveRows[1], "move1.png", 1.0f);
        loadPitSet(finishRows[0], "finish0.png", 1.0f);
        loadPitSet(finishRows[1], "finish1.png", 1.0f);
        loadPitSet(hintRow, "hint.png", 1.0f);
        for (int i = 0; i < 1; ++i) {
            counters[i] = null;
        }
    }

    private float sine(double radian) {
        return (float) Math.sin(radian);
    }

    /**
     * Stone ids are split into two equal halves of 6 * startStones; with 4 start stones, ids 0 to
     * 23 give row 0 and ids 24 to 47 give row 1.
     */
    private int sideOf(int stoneID) {
        return stoneID / (6 * game.startStones);
    }

    /**
     * Picks one of the six stone images within the half; with 4 start stones, id 30 gives 30 % 24
     * / 4 = 1.
     */
    private int columnOf(int stoneID) {
        return stoneID % (6 * game.startStones) / game.startStones;
    }

    /**
     * Every stone gets frame 0, so drawStone and drawShadow always set rotation 0.
     */
    private int frameOf(int stoneID) {
        return 0;
    }

    /**
     * Stores sit 0.35 * 540 = 189 units either side of the board's horizontal middle: pit 6 gives
     * factor 1 - 0 = +1 and pit 13 gives 1 - 2 = -1. Other pits map to columns 1 to 6, pits 7 to
     * 12 in reverse, so pit 0 and pit 12 share column 1 at bounds.left + 67 + 33.5.
     */
    private int pitX(int pit) {
        Rect bounds = game.assets.boardBounds;
        int result;
        if (BoardIndex.isStore(pit)) {
            float baseX = (bounds.left + bounds.right) / 2.0f;
            result = (int) ((1 - pit / 13 * 2) * 0.35 * 540.0 + baseX);
        } else {
            int col = (pit >= 7) ? (13 - pit) : (pit + 1);
            result = (int) (col * 67 + bounds.left + 67 * 0.5);
        }
        return result;
    }

    private int pitY(int pit) {
        // Pits 0 to 6 give +1 and pits 7 to 13 give -1; playing pits sit (int)(0.12 * 247 / 2) =
        // 14 units from the centre line and stores sit on it.
        int playerSign = 1 - pit / 7 * 2;
        int baseY = (int) (game.assets.center.y);
        int rowY = BoardIndex.isStore(pit) ? 0 : (int) (0.12 * 247.0 / 2.0);
        return baseY + playerSign * rowY;
    }

    public void drawButtons() {
        drawButtons(0, true);
    }

    public void drawButtons(float fade) {
        drawButtons(fade, true);
    }

    public void drawButtons(float fade, boolean canUndo) {
        // Button cells 3, 4/5 and 6/7 are menu, sound on/off and undo enabled/disabled.
        drawAt(game.renderer.buttons[3], game.assets.menuAnchor);
        if (game.sounds.enabled) {
            drawAt(game.renderer.buttons[4], game.assets.toggleAnchor);
        } else {
            drawAt(game.renderer.buttons[5], game.assets.toggleAnchor);
        }
        if (canUndo) {
            drawAt(game.renderer.buttons[6], game.assets.undoAnchor);
        } else {
            drawAt(game.renderer.buttons[7], game.assets.undoAnchor);
        }
        // The hint button appears only while the rules allow hints.
        if (game.rules.canHint()) {
            drawAt(game.renderer.buttons[11], game.assets.hintAnchor);
        }
    }

    public void setSkin(int skinIndex) {
        if (skin != skinIndex) {
            skin = skinIndex;
            // Each skin has its own backdrop, border, counter font, stone sheet and shadow sheet,
            // all found by appending the skin index to a fixed prefix.
            backdrop = createSprite("back" + skin + ".jpg");
            // The counter font is built once per skin and kept, unlike the sprites, which are
            // recreated on every skin change.
            if (counters[skin] == null) {
                counters[skin] = new BitmapFont("stcnt" + skin + ".png", 10, 2, "0123456789+-=%().,~X");
                counters[skin].setSpacing(-0.45f);
            }
            border = createSprite("brd" + skin + ".png");
            border.centerOrigin();
            // Stone and shadow sheets are 6 columns by 2 rows, stored as [column][row] to match
            // columnOf and sideOf.
            int stoneTex = loadTextureIndex("stones" + skin + ".png");
            int stoneW = intWidthOf(stoneTex) / 6;
            int stoneH = intHeightOf(stoneTex) / 2;
            for (int row = 0; row < 2; ++row) {
                for (int col = 0; col < 6; ++col) {
                    stones[col][row] = newSprite(stoneTex, stoneW * col, stoneH * row, stoneW, stoneH);
                    stones[col][row].centerOrigin();
                }
            }
            int shadowTex = loadTextureIndex("shadow" + skin + ".png");
            int shadowW = intWidthOf(shadowTex) / 6;
            int shadowH = intHeightOf(shadowTex) / 2;
            for (int row = 0; row < 2; ++row) {
                for (int col = 0; col < 6; ++col) {
                    shadows[col][row] = newSprite(shadowTex, shadowW * col, shadowH * row, shadowW, shadowH);
                    shadows[col][row].centerOrigin();
                }
            }
        }
    }

    public void drawStone(Stone stone) {
        int row = sideOf(stone.getStoneId());
        int col = columnOf(stone.getStoneId());
        Sprite sprite = stones[col][row];
        sprite.rotation = frameOf(stone.getStoneId());
        // A lifted stone is drawn above its shadow.
        drawSprite(sprite, stone.x, stone.y - stone.lift);
    }

    /**
     * Hidden stones (pit below 0) are skipped; drawing goes through game.renderer.
     */
    public void drawStones(StoneList stoneList) {
        for (int i = 0; i < stoneList.size(); ++i) {
            if (!stoneList.at(i).isHidden()) {
                game.renderer.drawStone(stoneList.at(i));
            }
        }
    }

    // The sheet holds 8 columns: both stores at full height, the six pits of each side in half-height rows.
    void loadPitSet(Sprite[] destination, String filename, float alpha) {
        int textureIndex = loadTextureIndex(filename);
        int width = intWidthOf(textureIndex);
        int height = intHeightOf(textureIndex);
        int cellW = width / 8;
        int cellH = height / 2;
        for (int i = 0; i < 6; ++i) {
            destination[i] = newSprite(textureIndex, (i + 1) * cellW, cellH, cellW, cellH);
            destination[i].originX = width / 2 - (i + 1) * cellW;
            destination[i].originY = 0;
            destination[i].alpha = alpha;
        }
        // Pit 6 takes the full-height right column, pit 13 below takes the full-height left
        // column.
        destination[6] = newSprite(textureIndex, cellW * 7, 0, cellW, height);
        destination[6].originX = width / 2 - cellW * 7;
        destination[6].originY = (int) (height / 2);
        destination[6].alpha = alpha;
        // Pits 7 to 12 run right to left across the upper row: pit 7 from column 6, pit 12 from
        // column 1.
        for (int i = 7; i < 13; ++i) {
            destination[i] = newSprite(textureIndex, (13 - i) * cellW, 0, cellW, cellH);
            destination[i].originX = width / 2 - (13 - i) * cellW;
            destination[i].originY = (int) (height / 2);
            destination[i].alpha = alpha;
        }
        destination[13] = newSprite(textureIndex, 0, 0, cellW, height);
        destination[13].originX = width / 2;
        destination[13].originY = (int) (height / 2);
        destination[13].alpha = alpha;
    }

    public void draw() {
        drawFrame(true);
    }

    // Shadows of lifted stones grow larger and fainter.
    public void drawShadow(Stone stone) {
        // At lift 0 the shadow has alpha 1 and scale 1; at 10 it has alpha 0.4 and scale 1.2; at
        // 20 it has alpha 0.2 and scale 1.4.
        float z = stone.lift / 20.0f;
        int row = sideOf(stone.getStoneId());
        int col = columnOf(stone.getStoneId());
        Sprite sprite = shadows[col][row];
        sprite.rotation = frameOf(stone.getStoneId());
        sprite.alpha = 0.2f + 0.8f * (1.0f - z) * (1.0f - z);
        sprite.setScale(z * 0.4f + 1.0f);
        drawSprite(sprite, stone.x, stone.y);
    }

    public void drawShadows(StoneList stoneList) {
        for (int i = 0; i < stoneList.size(); ++i) {
            if (!stoneList.at(i).isHidden()) {
                game.renderer.drawShadow(stoneList.at(i));
            }
        }
    }

    /**
     * The backdrop is stretched to the whole virtual screen with scaling off, then scaling is
     * switched back on for everything drawn later.
     */
    public void drawFrame(boolean fill) {
        setScaled(false);
        backdrop.setScaleXY(virtualWidth, virtualHeight);
        drawSprite(backdrop, 0, 0);
        setScaled(true);
        if (fill) {
            drawAt(border, game.assets.center);
        }
    }

    public void drawMove(int player, int pit) {
        drawAt(moveRows[player][pit], game.assets.center);
    }

    public void drawFinish(int player, int pit) {
        drawAt(finishRows[player][pit], game.assets.center);
    }

    public void release() {
    }

    /**
     * Uses the font of the current skin, so setSkin must have run. The size is reset to 0.8 for
     * each pit because a store left it at 1.0.
     */
    public void drawCounters() {
        BitmapFont bitmapFont = counters[skin];
        for (int i = 0; i < 14; ++i) {
            int x = pitX(i);
            int y = pitY(i);
            bitmapFont.setUniformSize(0.8f);
            if (BoardIndex.isStore(i)) {
                bitmapFont.setUniformSize(1.0f);
            }
            bitmapFont.drawInt(game.stones.countInPit(i), x, y, 0, 0);
        }
    }

    public boolean differsFromSkin(int skinIndex) {
        return skin != skinIndex;
    }

    // The hint arrow bobs up and down over time.
    public void drawHintAt(int pit) {
        // The offset ho stays at or below 0, so the arrow bobs between the base position and 0.05
        // * virtualHeight away, once per second. With virtualHeight 600 and clock 0.5 or 1.5, ho
        // is -30; pits 7 to 12 then shift by +30, which flips the bob to the other side.
        float hovAmt = -0.05f * virtualHeight;
        int ho = (int) (sine(3.141592653589793 * game.clock.now()) * hovAmt);
        if (ho > 0) ho = -ho;
        if (pit >= 7) ho += (int) (0.05 * virtualHeight);
        drawSprite(hintRow[pit], game.assets.center.x, game.assets.center.y - ho);
    }

    public void drawNoneAt(int pit) {
        drawAt(noneRow[pit], game.assets.center);
    }
}
