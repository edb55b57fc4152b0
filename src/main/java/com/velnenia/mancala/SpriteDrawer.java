/*
 * Draws a sprite at a point or at the midpoint of a rectangle, so bounds 0, 0, 100, 50 place it at
 * 50, 25.
 */
package com.velnenia.mancala;

public class SpriteDrawer extends Renderer {
	
	public void drawAt(Sprite drawTarget, Vec2 anchor) {
		drawSprite(drawTarget, anchor.x, anchor.y);
	}
	
	public void drawInRect(Sprite drawTarget, Rect bounds) {
		float centerX = (bounds.left + bounds.right) / 2.0f;
		float centerY = (bounds.bottom + bounds.top) / 2.0f;
		drawSprite(drawTarget, centerX, centerY);
	}
}
