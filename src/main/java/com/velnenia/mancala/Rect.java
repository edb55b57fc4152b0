/*
 * Float rectangle given by its four edges. width and height are plain differences, so they come
 * out positive only when right exceeds left and top exceeds bottom.
 */
package com.velnenia.mancala;

class Rect {
	float left, bottom, right, top;
	
	public Rect() {
		set(0, 0, 0, 0);
	}
	
	public Rect(float leftPoint, float bottomPoint, float rightPoint, float topPoint) {
		set(leftPoint, bottomPoint, rightPoint, topPoint);
	}
	
	public float width() {
		return right - left;
	}
	
	public void set(float leftPoint, float bottomPoint, float rightPoint, float topPoint) {
		left = leftPoint;
		bottom = bottomPoint;
		right = rightPoint;
		top = topPoint;
	}
	
	public float height() {
		return top - bottom;
	}
}
