package com.velnenia.mancala;

/** Base class for listeners that capture user input linked to a particular screen */
class InputListener extends Renderer {
  /** Next stage to invoke when the listener is hidden (or 0 if no stage is to be invoked) */
  public int nextStage,
             option; // Listeners can be used in more than one situation, the value holds that option

  /** Called when the listener is set on a screen */
  public void reset() { nextStage = 0; option = 0; }

  /** Sets the listener up (touch regions, animations) each time it is installed */
  public void setUp() { }

  /**
   * Draws the screen each frame while this listener is current.
   */
  public void draw() { }

  /** When input is received while the listener is on the screen */
  public void touchDown(int x, int y) { }

  public void keyTyped(char c) { }

  public void touchUp(int x, int y) { }

  public void touchDragged(int x, int y) { }

  /** Advances the listener each frame, after draw; setting nextStage moves the screen on */
  public void update() { }

  /**
   * Holds no resources; subclasses that own some override this.
   */
  @Override
  public void dispose() { }
}
