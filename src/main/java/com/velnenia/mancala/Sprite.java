/*
 * Drawable image cell holding an id, x, y and size, plus the scale, rotation, alpha and origin
 * used for drawing. init stores the cell and calls reset, which sets scale and alpha to 1 and
 * rotation and origin to 0, so a second init also drops any earlier transform. The no-arg
 * constructor skips reset, which leaves scale and alpha at 0.
 */
package com.velnenia.mancala;

/*
 * 精灵
 * 管控对象图片配置
 */
class Sprite {

    int id;
    float x, y;
    float width, height;
    float rotation;
    float alpha;
    float scaleX, scaleY;
    float originX, originY;

    public Sprite() {
    }

    public Sprite(int id, int x, int y, int width, int height) {
        init(id, x, y, width, height);
    }

    public void reset() {
        scaleX = 1;
        scaleY = 1;
        rotation = 0;
        alpha = 1;
        originX = 0;
        originY = 0;
    }

    public void setScale(float s) {
        scaleX = s;
        scaleY = s;
    }

    public void setScaleXY(float sx, float sy) {
        // Takes a target size, not a factor: width 32 and sx 64 give scaleX 2.
        scaleX = sx / width;
        scaleY = sy / height;
    }

    public void init(int id, float x, float y, float width, float height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        reset();
    }
    
    // 锚点设为中心
    void centerOrigin() {
        originX = this.width * 0.5f;
        originY = this.height * 0.5f;
    }
    
    // 参数从[-1, 1]映射到[0, w]、[0, h]
    void setOrigin(float originStartX, float originStartY) {
        originX = this.width * ((originStartX + 1.0f) / 2.0f);
        originY = this.height * ((originStartY + 1.0f) / 2.0f);
    }
    
    // 将角度值限定在[0, 360]
    float getRotation() {
        float rot = this.rotation;
        
        // Wraps by whole turns: -30 gives 330, 370 gives 10, and 360 stays 360.
        while (rot < 0) {
            rot += 360.f;
        }
        
        while (rot > 360) {
            rot -= 360.f;
        }
         
        return rot;
    }
     
}
