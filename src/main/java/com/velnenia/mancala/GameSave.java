/*
 * Saves and restores game settings and board state through SaveFile. setDefaults fills the game
 * fields, writeState writes a fixed header, a marker value, the settings, then hands the same file
 * to sounds, stones and moves before the current player index and save(). readState first applies
 * the defaults, then reads the same fields in exactly the same order, so the two methods must be
 * changed together.
 */
package com.velnenia.mancala;

class GameSave extends SaveFile {
    public void setDefaults() {
        game.turn = 0;
        game.mode = 1;
        game.level = 1;
        game.skipOpponentStore = true;
        game.difficulty = 1;
        game.startStones = 4;
        game.customRules = false;
        game.undoAllowed = true;
        game.savedFlag = 0;
    }

    public void writeState() {
        writeString("MANCALA.A.");
        // readState checks the read value against this marker; saves holding a smaller value are
        // ignored after the header.
        writeInt(538380567);
        writeInt(game.mode);
        writeInt(game.level);
        writeBoolean(game.skipOpponentStore);
        writeInt(game.difficulty);
        writeInt(game.startStones);
        writeBoolean(game.customRules);
        writeBoolean(game.undoAllowed);
        writeInt(game.savedFlag);
        game.sounds.saveSettings(this);
        game.stones.writeTo(this);
        game.moves.save(this);
        writeInt(game.currentRow.getPlayer());
        save();
        // After a write game.turn holds the marker, the same value readState leaves there after a
        // successful read.
        game.turn = 538380567;
    }

    // Saves with another header or an older version keep the defaults.
    public void readState() {
        setDefaults();
        if (!expect("MANCALA.A.")) {
            return;
        }
        game.turn = readInt();
        if (game.turn < 538380567) {
            return;
        }
        game.mode = readInt();
        game.level = readInt();
        game.skipOpponentStore = readBoolean();
        game.difficulty = readInt();
        game.startStones = readInt();
        game.customRules = readBoolean();
        game.undoAllowed = readBoolean();
        game.savedFlag = readInt();
        game.sounds.loadSettings(this);
        // Stones are read before moves, matching writeState; the player index read last picks the
        // current row from game.players.
        game.stones.readFrom(this);
        game.moves.load(this);
        int player = readInt();
        game.currentRow = game.players[player];
    }
}
