package com.velnenia.mancala;

import java.util.Random;

/** Base class for a screen, creates the shared services and passes the input events to its listener */
public class BaseScreen extends Renderer {
  InputListener inputListener = null; // the current player input listener
  TouchPoint touchPoint = new TouchPoint();

  /** Creates the shared game services */
  public void createServices() {
    // Seeded from the clock, so every session differs.
    game.random = new Random(System.currentTimeMillis());
    game.textures = new TextureCache();
    game.soundBank = new TextureBank();
    game.input = new TouchRegions();
    game.clock = new Clock();
  }

  public void keyTyped(char c) {
    if (inputListener != null) inputListener.keyTyped(c);
  }

  /** Handles a transition to the given stage */
  public void handleStage(int stage) { }

  /** Associate the current listener to capture user input to the specified object */
  public void setListener(InputListener listener) {
    setListenerOption(listener, 0);
  }

  /** Associate the current listener to capture user input to the specified object and option */
  public void setListenerOption(InputListener listener, int option) {
    // A null listener is allowed. Input is then ignored and draw clears to red.
    inputListener = listener;
    if (inputListener != null) {
      // reset and the listener's setup run before option is set, so the option survives them.
      inputListener.reset(); inputListener.setUp(); inputListener.option = option;
    }
  }

  /** Scales the touch and passes it to the listener */
  public void touchDown(int pointX, int pointY) {
    if (inputListener != null) {
      touchPoint.setPoint(pointX, pointY);
      // Touches are converted to virtual coordinates before the listener sees them.
      inputListener.scaleTouch(touchPoint);
      inputListener.touchDown(touchPoint.pointX, touchPoint.pointY);
    }
  }

  @Override
  public void dispose() {
    // Drops only the listener; the listener objects are disposed by subclasses.
    inputListener = null;
  }

  public void touchUp(int pointX, int pointY) {
    if (inputListener != null) {
      touchPoint.setPoint(pointX, pointY);inputListener.scaleTouch(touchPoint);
      inputListener.touchUp(touchPoint.pointX, touchPoint.pointY);
    }
  }

  public void touchDragged(int pointX, int pointY) {
    if (inputListener != null) {
      touchPoint.setPoint(pointX, pointY);
      inputListener.scaleTouch(touchPoint);
      inputListener.touchDragged(touchPoint.pointX, touchPoint.pointY);
    }
  }

  public void draw() {
    if (inputListener != null) inputListener.draw();
    else clearTo(0xFF0000);
  }

  public void update() {
    if (inputListener != null) {
      inputListener.update();
      // update runs first so it can still set nextStage; 0 means stay on the current stage.
      if (inputListener.nextStage != 0) {
        handleStage(inputListener.nextStage);
      }
    }
  }
}
