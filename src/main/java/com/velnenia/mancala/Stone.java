/*
 * Holds one stone's board pit, screen position, lift and animation data. A pit below 0 means the
 * stone is hidden; only id, pit and position are saved.
 */
package com.velnenia.mancala;

public class Stone extends GameBase {
    public int pit;
    public int x;
    public int y;
    public int lift;
    public int startX;
    public int startY;
    public int targetX;
    public int targetY;
    public int phase;
    public double arrivalTime;
    public boolean moving;
    public int stoneId;

    Stone(int n) {
        stoneId = n;
        reset();
    }

    /**
     * Keeps stoneId; everything else returns to a hidden, resting state.
     */
    public void reset() {
        pit = -1;
        phase = 0;
        targetY = 0;
        targetX = 0;
        startY = 0;
        startX = 0;
        lift = 0;
        y = 0;
        x = 0;
        arrivalTime = 0.0;
        moving = false;
    }

    /**
     * Copies position only, not pit or animation data.
     */
    public void copyFrom(Stone other) {
        x = other.x;
        y = other.y;
    }

    /**
     * Layout: id, pit, x, y; readFrom reads the same order.
     */
    public void writeTo(SaveFile saveFile) {
        saveFile.writeInt(stoneId);
        saveFile.writeInt(pit);
        saveFile.writeInt(x);
        saveFile.writeInt(y);
    }

    public boolean isHidden() {
        return pit < 0;
    }

    public void readFrom(SaveFile saveFile) {
        // Reset first so fields that are not saved, such as lift and phase, start at zero.
        reset();
        stoneId = saveFile.readInt();
        pit = saveFile.readInt();
        x = saveFile.readInt();
        y = saveFile.readInt();
    }

    public int getStoneId() {
        return stoneId;
    }
}
