/*
 * Holds up to 84 stones in a packed array with no gaps. Stones are shared by reference, so a stone
 * can be in several lists at once; the moving flag doubles as a selection that selectPit and
 * selectAll set and copySelectedTo and moveSelectedTo use. fillPits creates stones with ids that
 * count up from 0, and copyFrom relies on those ids to pair stones between lists.
 */
package com.velnenia.mancala;

public class StoneList extends GameBase {
    public Stone[] stones;
    public int count;
    /**
     * Stored from the constructor but not read by any method.
     */
    private final boolean isMain;

    StoneList(boolean isMain) {
        stones = null;
        this.isMain = isMain;
        stones = new Stone[84];
        count = 0;
        clear();
    }

    /**
     * Compares references, not ids.
     */
    private int indexOf(Stone stone) {
        for (int i = 0; i < count; ++i) {
            if (stones[i] == stone) return i;
        }
        return -1;
    }

    // Moves empty slots to the end and shrinks the count past them.
    private void compact() {
        // One pass suffices because remove leaves a single empty slot: [A, null, B, C] becomes [A,
        // B, null, C] then [A, B, C, null], and count drops from 4 to 3.
        for (int i = 0; i < count - 1; ++i) {
            if (stones[i] == null) {
                stones[i] = stones[i + 1];
                stones[i + 1] = null;
            }
        }
        while (count > 0 && stones[count - 1] == null) {
            --count;
        }
    }

    public void clear() {
        count = 0;
        for (int i = 0; i < 84; ++i) {
            stones[i] = null;
        }
    }

    /**
     * Stones get ids equal to the list size when created, so they are numbered in pit order from
     * 0. Pits failing BoardIndex.isPit get none, and all new stones start selected.
     */
    public void fillPits(int stonesPerPit) {
        clear();
        for (int pitIndex = 0; pitIndex < 14; ++pitIndex) {
            if (BoardIndex.isPit(pitIndex)) {
                for (int j = 0; j < stonesPerPit; ++j) {
                    Stone newStone = new Stone(count);
                    add(newStone);
                    newStone.pit = pitIndex;
                    newStone.moving = true;
                }
            }
        }
    }

    public void add(Stone stone) {
        // Stones past the 84th are dropped without notice.
        if (count < 84) {
            stones[count] = stone;
            ++count;
        }
    }

    // Takes the positions of the other list's stones and marks those whose pit differs.
    public void copyFrom(StoneList other) {
        // Lists of different sizes are left unchanged. Pairs are found by id 0 to count-1, so both
        // lists need ids in that range.
        if (other.size() == count) {
            selectAll();
            for (int i = 0; i < count; ++i) {
                Stone src = other.findById(i);
                Stone dst = findById(i);
                dst.copyFrom(src);
                dst.moving = (dst.pit != src.pit);
            }
        }
    }

    public void writeTo(SaveFile saveFile) {
        saveFile.writeInt(count);
        for (int i = 0; i < count; ++i) {
            stones[i].writeTo(saveFile);
        }
    }

    /**
     * Compares squared distances with a strict test: at distance 10, a stone 6 and 8 away (100)
     * does not count as nearby.
     */
    public boolean isNearby(Stone stone, int distance) {
        boolean nearby = false;
        for (int i = 0; i < count; ++i) {
            if (stones[i] != stone) {
                float dx = stones[i].x - stone.x;
                float dy = stones[i].y - stone.y;
                boolean inRange = dx * dx + dy * dy < distance * distance;
                nearby |= inRange;
            }
        }
        return nearby;
    }

    public int size() {
        return count;
    }

    public Stone at(int index) {
        return stones[index];
    }

    public void remove(Stone s) {
        int idx = indexOf(s);
        if (idx != -1) {
            stones[idx] = null;
            compact();
        }
    }

    /**
     * Appends references; the stones stay in this list too.
     */
    public void copyTo(StoneList dest) {
        for (int i = 0; i < count; ++i) {
            dest.add(stones[i]);
        }
    }

    /**
     * Each stone is created with its slot index, then readFrom replaces the id with the saved one.
     */
    public void readFrom(SaveFile saveFile) {
        clear();
        count = saveFile.readInt();
        for (int i = 0; i < count; ++i) {
            stones[i] = new Stone(i);
            stones[i].readFrom(saveFile);
        }
    }

    public boolean contains(Stone stone) {
        return indexOf(stone) != -1;
    }

    /**
     * Takes stones from the end, so they reach dest in reverse order.
     */
    public void drainTo(StoneList dest) {
        while (count > 0) {
            --count;
            dest.add(stones[count]);
            stones[count] = null;
        }
    }

    /**
     * Returns the first stone found in the pit, or null when the pit is empty.
     */
    public Stone findInPit(int pit) {
        for (int i = 0; i < count; ++i) {
            if (stones[i].pit == pit) return stones[i];
        }
        return null;
    }

    public Stone findById(int id) {
        for (int i = 0; i < count; ++i) {
            if (stones[i].stoneId == id) return stones[i];
        }
        return null;
    }

    public void clearSelection() {
        for (int i = 0; i < count; ++i) {
            stones[i].moving = false;
        }
    }

    public void copySelectedTo(StoneList dest) {
        for (int i = 0; i < count; ++i) {
            if (stones[i].moving) {
                dest.add(stones[i]);
            }
        }
    }

    public int countInPit(int pit) {
        int total = 0;
        for (int i = 0; i < count; ++i) {
            if (stones[i].pit == pit) {
                ++total;
            }
        }
        return total;
    }

    // Removing a stone compacts the list, so the index only advances past unselected stones.
    public void moveSelectedTo(StoneList dest) {
        int i = 0;
        while (i < count) {
            if (stones[i].moving) {
                dest.add(stones[i]);
                remove(stones[i]);
            } else {
                ++i;
            }
        }
    }

    /**
     * Marks the stones in the pit and unmarks all others.
     */
    public void selectPit(int pit) {
        for (int i = 0; i < count; ++i) {
            stones[i].moving = (stones[i].pit == pit);
        }
    }

    public void selectAll() {
        for (int i = 0; i < count; ++i) {
            stones[i].moving = true;
        }
    }
}
