/*
 * Forwards libGDX key and touch events to whichever screen was last set, dropping the pointer and
 * button values; each handler reports the event as handled even while no screen is set.
 */
package com.velnenia.mancala;

/** Routes the touch events to the current game screen */
class InputRouter extends com.badlogic.gdx.InputAdapter {
  private BaseScreen screen = null;

  public void setScreen(BaseScreen screen) {
    this.screen = screen;
  }

  @Override
  public boolean keyTyped(char character) {
    if (screen != null) {
      screen.keyTyped(character);
    }
    // Returning true marks the key event as consumed for libGDX.
    return true;
  }

  @Override
  public boolean touchDragged(int pointX, int pointY, int pointer) {
    if (screen != null) {
      screen.touchDragged(pointX, pointY);
    }
    return true;
  }

  @Override
  public boolean touchDown(int pointX, int pointY, int pointer, int button) {
    if (screen != null) {
      screen.touchDown(pointX, pointY);
    }
    return true;
  }

  @Override
  public boolean touchUp(int pointX, int pointY, int pointer, int button) {
    if (screen != null) {
      screen.touchUp(pointX, pointY);
    }
    return true;
  }

}
