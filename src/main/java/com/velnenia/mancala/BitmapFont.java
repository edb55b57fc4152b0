/*
 * Cuts a font texture into a grid of equal cells, one sprite per character code 0 to 255, and
 * draws strings by placing those sprites in a row. Cells are assigned in the order of chars, row
 * by row, and codes absent from chars keep cell 0,0. drawText uses drawAligned when useKerning is
 * set and drawPlain otherwise.
 */
package com.velnenia.mancala;

/*
 * 位图字体
 */
public class BitmapFont extends SpriteFont {
	
	protected Sprite[] glyphs = new Sprite[256];
	protected float[] glyphAdvance = new float[256];
	protected float spacing;
	protected boolean useKerning;
	protected int alignMode;
	protected int lineHeight;
	protected boolean wrapped;
	
	protected float scale;
	protected boolean flipped;

	// 纹理名称、水平文字数、垂直文字数、所有字符
	BitmapFont(String fontName, int textCols, int textRows, String chars) {
		super(fontName, textCols, textRows, chars);
		// 从材质缓存中获取材质的索引
		int textureIndex = loadTextureIndex(fontName);
		
		// Integer division: a 512 px wide texture with 16 columns gives 32 px cells, and leftover
		// pixels are never used.
		int charW = intWidthOf(textureIndex) / textCols;
		int charH = intHeightOf(textureIndex) / textRows;
		
		int[] iconXs = new int[256];
		int[] iconYs = new int[256];

		for (int i = 0; i < 256; ++i) {
			iconXs[i] = 0;
			iconYs[i] = 0;
		}
		
		int col = 0;
		int row = 0;
		// 记录每个字符在纹理中的xy坐标
		for (int i = 0; i < chars.length(); ++i) {
			// Characters above 255 all land in slot 255, so the last of them in chars decides that
			// slot's cell.
			int idx = charIndex(chars.charAt(i));
			iconXs[idx] = col * charW;
			iconYs[idx] = row * charH;
			++col;
			if (col >= textCols) {
				col = 0;
				row++;
			}
		}
		
		for (int i = 0; i < 256; ++i) {
			glyphs[i] = newSprite(textureIndex, iconXs[i], iconYs[i],
					charW, charH);
			glyphs[i].centerOrigin();
		}
		
		spacing = 0;
		
		for (int idx = 0; idx < 256; ++idx) {
			glyphAdvance[idx] = 1.0f;
		}
		
		useKerning = true;
		alignMode = 0;
		lineHeight = 10;
		wrapped = false;
		scale = 1;
		flipped = false;
	}
	
	// 超出范围的字符映射到255
	private int charIndex(char code) {
		int index = 255;
		if (code >= 0 && code <= 255) {
			index = (int)code;
		}
		return index;
	}
	
	public void setSpacing(float factor) {
		// Spacing comes from glyph 0's scaled width, e.g. width 32, scale 1 and factor 0.1 give
		// 3.2, because all glyphs share one cell size.
		spacing = glyphs[0].width * factor * glyphs[0].scaleX;
	}
	
	public void setSize(float newSx, float newSy) {
		if (useKerning) {
			if (newSy < 0) {
				newSy = newSx;
			}
			if (newSx != glyphs[0].scaleX || newSy != glyphs[0].scaleY) {
				spacing = spacing * newSx / glyphs[0].scaleX;
				for (int idx = 0; idx < 256; ++idx) {
					// 设置每个字形的缩放
					glyphs[idx].scaleX = newSx;
					glyphs[idx].scaleY = newSy;
				}
			}
		} else {
			scale = newSx;
		}
	}
	
	public void drawInt(int value, float x, float y, int align, int anchor) {
		drawText("" + value, x, y, align, anchor);
	}
	
	protected void drawPlain(String s, float x, float y, int align,
			int anchor) {
	}
	
	public void setUniformSize(float size) {
		setSize(size, size);
	}
	
	protected void drawAligned(String s, float x, float y, int align, int anchor) {
		// s must be non-empty, since charAt(0) throws otherwise.
		int firstCode = charIndex(s.charAt(0));
		float firstWidth = glyphs[firstCode].width * glyphs[firstCode].scaleX;
		float advanceWidth = glyphAdvance[firstCode] * firstWidth;

		switch (align) {
		// 左
		case -1: {
			x += advanceWidth / 2.0f;
			break;
		}
		// 中
		case 0: {
			x -= 0.5f * textWidth(s);
			break;
		}
		// 右
		case 1: {
			x -= textWidth(s);
			break;
		}
		default:
			break;
		}

		for (int i = 0; i < 256; ++i) {
			glyphs[i].setOrigin(0, anchor);
		}

		for (int idx = 0; idx < s.length(); ++idx) {
			int fontCode = charIndex(s.charAt(idx));

			float this_w = glyphs[fontCode].width * glyphs[fontCode].scaleX;
			// An advance above 1 adds half the extra width on each side: width 20 and advance 1.2
			// give offset 2 and a step of 24 plus spacing.
			float offset = (glyphAdvance[fontCode] - 1.0f) * this_w / 2.0f;

			if (idx > 0) {
				x += offset;
			}
			
			drawSprite(glyphs[fontCode], x, y);
			x += this_w + offset + spacing;
		}
	}
	
	public void drawText(String text, float x, float y, int align, int anchor) {
		if (useKerning) {
			drawAligned(text, x, y, align, anchor);
		} else {
			drawPlain(text, x, y, align, anchor);
		}
	}
	
	public float textWidth(String text) {
		float totalWidth = 0;
		// Starting at index 1 makes the result the distance between the first and last glyph
		// centres: "ab" with width 20, advance 1 and spacing 2 gives 22.
		for (int idx = 1; idx < text.length(); ++idx) {
			int glyphIndex = charIndex(text.charAt(idx));
			float glyphWidth = glyphs[glyphIndex].width * glyphs[glyphIndex].scaleX;
			totalWidth += glyphAdvance[glyphIndex] * glyphWidth;
		}
		return spacing * (text.length() - 1) + totalWidth;
	}
	
}
