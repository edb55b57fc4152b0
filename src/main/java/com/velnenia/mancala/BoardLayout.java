/*
 * Fixed screen geometry for the board and four button areas: rectangles in virtual coordinates,
 * their centres used as anchors, and the board's bounds placed around a centre point. The
 * constructor shifts only boardBounds; the other rects keep the coordinates they were built with.
 */
package com.velnenia.mancala;

public class BoardLayout extends HitTester {

  public final int width = 540;
  public final int height = 247;
  public final Vec2 center = new Vec2(virtualWidth / 2, virtualHeight - 129);
  public Rect boardBounds = null;
  public final float seedRadius = 20.0F;
  public final int pitCount = 9;
  public final int seedCount = 9;
  public final int pitSpacing = 15;
  public final int storeSize = 40;
  public final Rect leftStoreBounds = new Rect(75.0F, 0.0F, 165.0F, 100.0F);
  public final Rect leftInnerBounds = new Rect(208.0F, 0.0F, 298.0F, 100.0F);
  public final Rect rightInnerBounds = new Rect(342.0F, 0.0F, 432.0F, 100.0F);
  public final Rect rightStoreBounds = new Rect(475.0F, 0.0F, 565.0F, 100.0F);
  /**
   * These four alias the Bounds rects above rather than copy them, so a change made through either
   * name shows through both.
   */
  public final Rect leftStoreRect = leftStoreBounds;
  public final Rect rightStoreRect = rightStoreBounds;
  public final Rect leftInnerRect = leftInnerBounds;
  public final Rect rightInnerRect = rightInnerBounds;
  public final Vec2 headerAnchor = new Vec2(virtualWidth / 2, 56.0F);
  // Centres of the button rects: menu, sound, undo and hint.
  public final Vec2 menuAnchor = centerOf(leftStoreRect);
  public final Vec2 toggleAnchor = centerOf(rightStoreRect);
  public final Vec2 undoAnchor = centerOf(leftInnerRect);
  public final Vec2 hintAnchor = centerOf(rightInnerRect);

  BoardLayout() {
    // Field initializers have already run, so center is set here; the 540 by 246 rect built around
    // the origin ends up centred on it.
    this.offsetRect(this.boardBounds = new Rect(-270.0F, -123.0F, 270.0F, 123.0F), this.center);
  }

  private static Vec2 centerOf(Rect rect) {
    // Example: leftStoreRect (75, 0, 165, 100) gives (120, 50).
    return new Vec2((rect.left + rect.right) / 2, (rect.bottom + rect.top) / 2);
  }

  // Moves the rectangle by the given offset
  private void offsetRect(Rect rect, Vec2 offset) {
    // Works in place on the passed Rect, which the constructor relies on.
    rect.left += offset.x;
    rect.right += offset.x;
    rect.bottom += offset.y;
    rect.top += offset.y;
  }
}
