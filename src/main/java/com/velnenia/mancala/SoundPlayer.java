/*
 * Loads ten effects and plays each through one throttle that drops repeats of the same sound
 * within 0.05 seconds; nothing plays while enabled is false. saveSettings and loadSettings keep
 * the sound part of the save layout: one flag in use plus three more values.
 */
package com.velnenia.mancala;

public class SoundPlayer extends TextureBank {
    public boolean enabled;
    private int captureSound;
    private int dingSound;
    private int clickSound;
    private int dropSound;
    private int emptySound;
    private int freeTurnSound;
    private int winSound;
    private int lostSound;
    private int undoSound;
    private int hintSound;
    /**
     * Last sound actually played and when; -1 means none yet.
     */
    int lastSound;
    double lastTime;

    SoundPlayer() {
        enabled = true;
        clickSound = loadSound("click.wav");
        dingSound = loadSound("ding.wav");
        dropSound = loadSound("drop.wav");
        emptySound = loadSound("empty.wav");
        captureSound = loadSound("capture.wav");
        freeTurnSound = loadSound("freeturn.wav");
        winSound = loadSound("win.wav");
        lostSound = loadSound("lost.wav");
        undoSound = loadSound("undo.wav");
        hintSound = loadSound("hint.wav");
        lastSound = -1;
        lastTime = -1.0;
    }

    // The same sound is not repeated within 0.05 seconds.
    private void playThrottled(int soundIndex) {
        if (enabled) {
            double now = game.clock.now();
            // Clicks at 1.00 and 1.03 seconds: the second is dropped since 0.03 is not above 0.05;
            // one at 1.06 plays. A different sound plays at once.
            if (lastSound != soundIndex || lastTime < 0.0 || now - lastTime > 0.05) {
                playSound(soundIndex);
                lastSound = soundIndex;
                // Only played sounds update the record, so dropped repeats do not extend the wait.
                lastTime = now;
            }
        }
    }

    public void playClick() {
        playThrottled(clickSound);
    }

    public void saveSettings(SaveFile file) {
        file.writeBoolean(enabled);
        // The last three values are fixed; loadSettings reads and discards them so the following
        // save data stays aligned.
        file.writeBoolean(false);
        file.writeInt(100);
        file.writeInt(100);
    }

    public void playDing() {
        playThrottled(dingSound);
    }

    public void loadSettings(SaveFile file) {
        // Only the enabled flag is kept; the other three reads just advance the file.
        enabled = file.readBoolean();
        file.readBoolean();
        file.readInt();
        file.readInt();
    }

    public void playDrop() {
        playThrottled(dropSound);
    }

    public void playEmpty() {
        playThrottled(emptySound);
    }

    public void playCapture() {
        playThrottled(captureSound);
    }

    public void playFreeTurn() {
        playThrottled(freeTurnSound);
    }

    public void playWin() {
        playThrottled(winSound);
    }

    public void playLost() {
        playThrottled(lostSound);
    }

    public void playUndo() {
        playThrottled(undoSound);
    }

    public void playHint() {
        playThrottled(hintSound);
    }
}
