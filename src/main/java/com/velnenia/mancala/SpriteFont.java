package com.velnenia.mancala;

/** Bitmap font made of glyph regions cut from a texture */
public class SpriteFont extends Renderer {
  /** Regions for the glyphs (indexed by their order in the texture) */
  Sprite[] glyphRegions,
  // Same as glyphRegions, but indexed by character code:
  charRegions;
  /** Width of each character region (indexed by character) */
  float[] charWidths;
  /** Width and height of a glyph */
  float cellWidth, cellHeight;

  public SpriteFont(String srcFileName, int columns, int rows, String arrangement) {
	this.glyphRegions = new Sprite[256];
    this.charRegions = new Sprite[256];
    this.charWidths = new float[256];
    splitRegions(srcFileName, columns, rows, glyphRegions, false);
    // All cells have the size of the first region.
    cellWidth = glyphRegions[0].width; cellHeight = glyphRegions[0].height;
    // Map the ordered symbols in the texture to their character codes:
    for (int k=0; k<arrangement.length(); k++) {
      // The k-th character of arrangement maps to the k-th row-major cell, so arrangement must not
      // be longer than columns*rows.
      int charIndex = charIndex(arrangement.charAt(k));
      charRegions[charIndex] = glyphRegions[k];
      charWidths[charIndex] = cellWidth;
    }
  }

  private int charIndex(char c) {
	  int kMin = 0x00, kMax = 0x100;
    // Characters above 255 all share slot 255; 'A' maps to 65.
    int index = (c < kMin || c >= kMax) ? kMax-1 : (int)c;
    return index;
  }
}
