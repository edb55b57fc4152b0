package com.velnenia.mancala;

/**
 * Moves the animated stones to their destination pits onscreen
 */
public class StoneAnimator extends SeedAnimator {
  private boolean fastMode;

  private float sine(double x) { return (float)Math.sin(x); }

  /** Records the current positions as the targets and sets when each stone arrives */
  public void snapshotPositions() {
    double now = game.clock.now();
    int count = board.size();
    for (int i=0; i<count; i++) {
      Stone s = board.at(i);
      // startAnimationMode must run before the stones are moved, and this method after.
      s.targetX = s.x; s.targetY = s.y;
      if (fastMode) s.arrivalTime = now + 0.5; else
        s.arrivalTime = now + 1.2 + ((count-1 - i) * 0.05);
    }
  }

  @Override
  public void onSeedArrived(Stone s) {
    game.sounds.playDrop();
  }

  /**
   * Starts a normal speed animation of the given stones
   */
  public void startAnimation(StoneList seeds) {
    startAnimationMode(seeds, false);
  }

  /**
   * Copies the stones and records their current positions as the start of the animation
   * @param fastMode uses a shorter animation without staggering the stones
   */
  public void startAnimationMode(StoneList seeds, boolean fastMode) {
    seeds.copyTo(board);
    for (int k=0; k<board.size(); k++) {
      Stone s = board.at(k);
      s.startX = s.x; s.startY = s.y;
    }
    this.fastMode = fastMode;
  }

  @Override
  public void animateFrame() {
    double now = game.clock.now();
    for (int n=0; n<board.size(); n++) {
      final Stone s = board.at(n);
      double t = s.arrivalTime-now;

      // Stones due later than one animation length stay at their start, which produces the
      // stagger.
      if (t <= (fastMode ? 0.5 : 1.2)) {
        float f = (float)(t / (fastMode ? 0.5 : 1.2));
        // f runs from 1 down to 0, so the stone moves from its start to its target and stays there
        // once past arrival.
        if (f < 0) f = 0; // clamp the minimum allowed value to use with the sine function
        s.x = (int)((s.startX * f) + ((1.f-f) * s.targetX)); s.y = (int)((s.startY * f) + ((1.f-f) * s.targetY));
        // Offset the stone along a sine arc while it moves:
        s.lift = (int)(sine((1.f - f) * Math.PI) * 20.0f);
      } else {
        // Not yet moving, so the stone holds its start position with no arc.
        s.x = s.startX; s.y = s.startY; s.lift = 0;
      }
    }
    removeArrivedSeeds();
  }
}
