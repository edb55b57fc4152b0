/*
 * Gives subclasses the shared game, random integers in an inclusive range, and URL opening.
 */
package com.velnenia.mancala;

class GameBase {
  protected Game game = Game.getInstance();

  public int randomInt(int min, int max) {
    int n = game.random.nextInt(Integer.MAX_VALUE);
    return min+(n % (max-min+1));
  }

  public void openUrl(String url) {
    com.badlogic.gdx.Gdx.net.openURI(url);
  }
}
