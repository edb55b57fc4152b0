/*
 * Decides whether undo and hints are offered: with custom rules both follow undoAllowed, otherwise
 * undo needs difficulty 1 or lower and hints difficulty 2 or lower.
 */
package com.velnenia.mancala;

public class OptionRules extends GameBase {

    public boolean canUndo() {
        if (game.customRules)
            return game.undoAllowed;
        return game.difficulty <= 1;
    }

    public boolean canHint() {
        if (game.customRules)
            return game.undoAllowed;
        return game.difficulty <= 2;
    }
}
