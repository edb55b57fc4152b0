/*
 * Maps screen points to ids through up to 1000 rectangles. Regions are added in drawing order and
 * hitTest scans from the newest back, returning the id of the first rectangle containing the point
 * or -1; clear only resets the count, so regions are rebuilt from scratch each time.
 */
package com.velnenia.mancala;

public class TouchRegions extends Renderer {
    int count;
    int[] top;
    int[] ids;
    int[] left;
    int[] width;
    int[] height;

    public TouchRegions() {
        height = new int[1000];
        width = new int[1000];
        left = new int[1000];
        top = new int[1000];
        ids = new int[1000];
        clear();
    }

    // Later regions lie on top, so they are tested first.
    public int hitTest(int x, int y) {
        for (int i = count - 1; i >= 0; --i) {
            // Bounds are half-open: a region at left 10, width 20 contains x 10 to 29, not 30.
            if (x >= left[i] && y >= top[i] && x < left[i] + width[i] && y < top[i] + height[i]) {
                return ids[i];
            }
        }
        return -1;
    }

    public void clear() {
        count = 0;
    }

    public void addRegion(int id, float x,
                          float y, float width, float height) {
        // Coordinates are truncated toward zero, so 10.9 becomes 10.
        addRegion(id, (int) x, (int) y, (int) width, (int) height);
    }

    public void addRegion(int id, int x,
                          int y, int width, int height) {
        // Regions past the 1000th are dropped without notice.
        if (count < 1000) {
            left[count] = x;
            top[count] = y;
            this.width[count] = width;
            this.height[count] = height;
            ids[count] = id;
            ++count;
        }
    }

    public void addRegion(int id, Rect rect) {
        // The rectangle's bottom is passed as the region's top coordinate.
        addRegion(id, rect.left, rect.bottom, rect.width(), rect.height());
    }
}
