/*
 * Point-in-rectangle test where bottom is the low y bound and top the high one, with all four
 * edges inclusive.
 */
package com.velnenia.mancala;

public class HitTester extends Renderer {
	public boolean contains(Vec2 point, Rect bounds) {
		// 判断点是否在bounds中（含边界）
		return bounds.left <= point.x && point.x <= bounds.right && 
				bounds.bottom <= point.y && point.y <= bounds.top;
	}
}
