package com.velnenia.mancala;

/** A touch position on the screen */
class TouchPoint {
  /**
   * BaseScreen reuses one instance for every event, and scaleTouch rewrites it in place.
   */
  int pointX, pointY;

  public TouchPoint() {
    setPoint(0, 0);
  }

  public void setPoint(int pointX, int pointY) {
    this.pointX = pointX; this.pointY = pointY;
  }
}
