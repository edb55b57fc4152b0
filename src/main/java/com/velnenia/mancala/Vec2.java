/*
 * Mutable float 2D point: set changes it in place, and the no-arg constructor gives 0, 0.
 */
package com.velnenia.mancala;

/*
 * 二维坐标点
 */
class Vec2 {
    
    float x, y;
    
    public Vec2() {
        set(0, 0);
    }
    
    public Vec2(float x, float y) {
        set(x, y);
    }
    
    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
