/*
 * Keeps the sequence of moves as a fixed 1024-slot int stack together with a swapped flag. push,
 * top and pop work on the last entry; save writes the flag, the size and the entries in order, and
 * load reads them back in that order.
 */
package com.velnenia.mancala;

public class MoveStack extends GameBase {
    private int size;
    private int[] entries;
    private boolean swapped;

    MoveStack() {
        entries = null;
        entries = new int[1024];
        reset();
    }

    /**
     * Zeroes every slot, not just the used ones, and clears the swapped flag.
     */
    public void reset() {
        swapped = false;
        for (int i = 0; i < 1024; ++i) {
            entries[i] = 0;
        }
        size = 0;
    }

    public void push(int move) {
        entries[size] = move;
        ++size;
    }

    /**
     * Layout: swapped flag, count, then count move values; load must read the same order.
     */
    public void save(SaveFile file) {
        file.writeBoolean(swapped);
        file.writeInt(size);
        for (int i = 0; i < size; ++i) {
            file.writeInt(entries[i]);
        }
    }

    /**
     * Changing the flag also empties the stack.
     */
    public void setSwapped(boolean swap) {
        reset();
        swapped = swap;
    }

    public int size() {
        return size;
    }

    // A negative index returns the most recent entry.
    public int get(int index) {
        // With an empty stack this becomes index -1.
        if (index < 0) index = size - 1;
        return entries[index];
    }

    public void load(SaveFile file) {
        swapped = file.readBoolean();
        size = file.readInt();
        for (int i = 0; i < size; ++i) {
            entries[i] = file.readInt();
        }
    }

    public boolean isSwapped() {
        return swapped;
    }

    public void flush() {
    }

    public int top() {
        return get(-1);
    }

    /**
     * Only shrinks the size; the old value stays in its slot until overwritten.
     */
    public void pop() {
        --size;
    }

    public boolean hasMoves() {
        return size > 0;
    }
}
