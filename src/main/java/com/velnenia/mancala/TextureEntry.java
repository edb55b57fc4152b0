package com.velnenia.mancala;

/** A loaded texture and the scale it was loaded at */
class TextureEntry extends GameBase {
  /** Path the texture was requested with */
  public String fileName;
  public float scale; // resolution factor of the loaded image
  public com.badlogic.gdx.graphics.Texture texture;

}
