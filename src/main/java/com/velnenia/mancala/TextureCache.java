package com.velnenia.mancala;

import java.util.ArrayList;

/** Stores the loaded textures */
class TextureCache extends GameBase {
  /** Loaded textures, in the order of their indices */
  ArrayList entries;

  
  public TextureCache() {
    entries = new ArrayList();
  }

  
  
	private com.badlogic.gdx.graphics.Texture loadTexture(String fileName) {
		com.badlogic.gdx.graphics.Texture texture = null;
		try {
		    texture = new com.badlogic.gdx.graphics.Texture(fileName);
		  } catch (Exception ex) {
		    // A missing or unreadable file yields null instead of an exception.
		    texture = null; // missing or unreadable texture
		  }
		  return texture;
	}
  /** Tries to load the best resolution image, to avoid scaling the raw high quality one */
  private int loadWithDensity(String fileName, boolean scaled) {
    com.badlogic.gdx.graphics.Texture texture = null;
    float scale = 1;
    // How many whole times the virtual screen fits on the real screen:
    int screenDensity = 1;
    if (scaled) {
    	// Uses the longer side. A landscape 1920x1080 screen gives 1920/640 = 3, and a portrait
    	// screen divides its height by 360.
    	screenDensity = (game.screenWidth > game.screenHeight) ? game.screenWidth / 640 : game.screenHeight / 360;
    }
    // Assumes a dot and a 3-letter extension: "board.png" splits into "board" and "png".
    int dotPos = fileName.length() - 3; // start of the 3-letter extension
    String name = fileName.substring(0, dotPos - 1);
    String ext = fileName.substring(dotPos);

    // From the highest to the lowest resolution:
    if ((texture == null) && (screenDensity >= 3)) {
      scale = 3; texture = loadTexture(name + "@3x." + ext);
    } 
    if ((texture == null) && (screenDensity >= 2)) {
      scale = 2; texture = loadTexture(name + "@2x." + ext);
    }
    if (texture == null) {
    	scale = 1; texture = loadTexture(fileName);
    }
    
    // Failures are not cached, so a later request for the same name tries loading again.
    int index = (texture == null) ? -1 : 0;
    if (texture != null) {
      TextureEntry entry = new TextureEntry();
      entry.fileName = fileName; entry.texture = texture; entry.scale = scale;
      entries.add(entry); index = entries.size() - 1;
    }
    return index;
  }

  /** Gets the index of the texture to use */
  public int findOrLoad(String fileName, boolean scaled) {
    int size = entries.size();
    // Resolve a candidate by checking all previous textures:
    for (int i=0; i<size; i++) {
      // Entries are only ever appended, so an index, once returned, keeps pointing at the same
      // texture.
      if (fileName.equals(((TextureEntry)entries.get(i)).fileName)) {
    	int result = i;
        return result;
      }
    }

    // Cache the texture and return the newly assigned index:
    return loadWithDensity(fileName, scaled);
  }

  /** Gets the texture data */
  public TextureEntry getEntry(int index) {
    // Out-of-range indices, including -1 from a failed load, return null.
    return ((index < 0) || (index >= entries.size())) ? null : (TextureEntry)entries.get(index);
  }
}
