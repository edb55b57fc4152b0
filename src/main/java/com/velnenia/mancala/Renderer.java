package com.velnenia.mancala;

/** Base class to wrap the rendering pipeline: used for declarative drawing over the underlying layer */
public class Renderer extends GameBase {
  private final com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes = new com.badlogic.gdx.graphics.glutils.ShapeRenderer();
  private final com.badlogic.gdx.graphics.g2d.SpriteBatch batch = new com.badlogic.gdx.graphics.g2d.SpriteBatch();
  private final com.badlogic.gdx.graphics.g2d.Sprite sprite = new com.badlogic.gdx.graphics.g2d.Sprite();
  Sprite spriteRegion = new Sprite();
  private com.badlogic.gdx.graphics.g2d.TextureRegion regionBuffer = new com.badlogic.gdx.graphics.g2d.TextureRegion(); // region reused to draw each sprite

  private boolean scaled = true;
  /**
   * clearScreen uses red, green and blue, which only setColor fills; until it is called they are
   * 0.
   */
  private int clearColor = 0xFFFF00;
  private int red, green, blue // RGB color components of clearColor
			  ;
  /** Number of units horizontally */
  public int virtualWidth;
  /** Number of units vertically */
  public int virtualHeight;
  private float offsetX, // the X coordinate of where the virtual screen's (0, 0) starts on the real screen
		  offsetY,
		  scaleX, scaleY;// Scale ratio: real/virtual

  /**
   * computeScale reads game.screenWidth and screenHeight, so they must be set before any Renderer
   * is built.
   */
  public Renderer() { setScaled(true); }

  /** Updates the scale factor and offsets for the current screen size */
  private void computeScale() {
    offsetX = 0.f; offsetY = 0.f;
    if (scaled) {
      // Fit the 640x360 virtual screen into the real one, keeping its aspect ratio and centering it:
      scaleX = game.screenWidth/640.0f;
      scaleY = game.screenHeight/360.0f;
      virtualWidth = 640; virtualHeight = 360;
      if (scaleX < scaleY) {
      	scaleY = scaleX;
      } else {
      	scaleX = scaleY;
      }
      offsetX = (float)Math.ceil((game.screenWidth-scaleX*virtualWidth)*.5f);
      offsetY = (float)Math.ceil((game.screenHeight-scaleY*virtualHeight)*.5f);
    } else {
      // Virtual and real screen dimensions are the same:
      scaleX = 1.f; scaleY = 1.f; virtualWidth = game.screenWidth; virtualHeight = game.screenHeight;
    }
  }
  
  public int loadTextureIndex(String fileName) { return game.textures.findOrLoad(fileName, scaled); }
  public void drawSprite(Sprite sprite, float x, float y) {
	
	  if (sprite == null) return;
	  int handle = sprite.id;
	  TextureEntry entry = game.textures.getEntry(handle);
	  if (entry.texture != null) {
		com.badlogic.gdx.graphics.Texture texture = entry.texture;
		if (texture == null) return;
		float texWidth = texture.getWidth(), texHeight = texture.getHeight();
		regionBuffer.setTexture(texture);
		  // Sprite coordinates are in 1x texels. Multiplying by entry.scale addresses the @2x or
		  // @3x image, and dividing by the texture size gives 0..1 UVs.
		  float left = sprite.x * entry.scale, top = sprite.y * entry.scale, 
				  right = (sprite.x+sprite.width) * entry.scale, bottom = (sprite.y+sprite.height) * entry.scale;
		regionBuffer.setRegion(
				left/texWidth, top/texHeight, right/texWidth, bottom/texHeight
				);
    

		float width = sprite.width * sprite.scaleX,
				height = sprite.height * sprite.scaleY;
		// The origin is scaled twice, by the sprite's own scale and by the screen scale.
		float ox = sprite.originX * sprite.scaleX * scaleX, oy = sprite.originY * sprite.scaleY * scaleY;
		batch.begin();
		batch.setColor(1, 1, 1, sprite.alpha);
		// Virtual y grows downward from the top, while drawing y grows upward. The bottom edge is
		// therefore screenHeight - (y + height)*scaleY - offsetY.
		if (sprite.rotation == 0) 
			batch.draw(regionBuffer, x * scaleX - ox + offsetX, oy + game.screenHeight - (y + height) * scaleY-offsetY, width * scaleX, height * scaleY);
		else
			batch.draw(regionBuffer,  offsetX + x * scaleX - ox, (game.screenHeight * 1) + (-offsetY + oy - (y + height) *scaleY), ox, height * scaleY-oy, width * scaleX, height * scaleY, 1, 1, -sprite.getRotation());
		
		batch.end();
	  }
  }
  public void drawSpriteAt(Sprite sprite, int pointX, int pointY) {
	  drawSprite(sprite, (float)pointX, (float)pointY);
  }
  public Sprite newSprite(int handle, int x, int y, int width, int height) {
	  return new Sprite(handle, x, y, width, height);
  }
  public void scaleTouch(TouchPoint point) {
	  if (scaled) {
	    // Inverse of the drawing transform. With scaleX 2 and offsetX 40, a real x of 140 maps to
	    // virtual 50. y is not flipped.
	    point.pointX = (int)((point.pointX-offsetX)/scaleX); point.pointY = (int)((point.pointY-offsetY)/scaleY);
	  }
	}
  public int intWidthOf(int handle) { return (int)widthOf(handle); }
  public int intHeightOf(int handle) { return (int)heightOf(handle); }
  public float widthOf(int handle) {
	  TextureEntry entry = game.textures.getEntry(handle);
    // Size in virtual units: a 200-pixel @2x texture is 100 wide. A texture that failed to load
    // measures 0.
    return entry.texture == null ? 0.f : entry.texture.getWidth() / entry.scale;
  }

  public float heightOf(int handle) {
	  TextureEntry entry = game.textures.getEntry(handle);
	  return entry.texture == null ? 0.f : entry.texture.getHeight() / entry.scale;
  }
  
  public Sprite createSprite(String textureName) {
	  Sprite sprite = new Sprite();
	  int handle = loadTextureIndex(textureName);
	  sprite.init(handle, 0, 0, intWidthOf(handle), intHeightOf(handle));
	  return sprite;
  }
  
  /** Split a texture into regions */
  void splitRegions(String fileName, int width, int height, Sprite[] regions, boolean vertical) {
	  int handle = loadTextureIndex(fileName);
    // width and height here are the column and row counts, so w and h are one cell's size.
    float w = widthOf(handle) / width, h = heightOf(handle) / height;
    Sprite region; int index;
    for (int i=0; i<width; i++) for (int j=0; j<height; j++) {
      region = new Sprite(); region.init(handle, i*w, j*h, w, h);
      // Regions are stored row-major, so the array must hold at least width*height entries.
      index = j*width + i;
      regions[index] = region;
    }
  }

  /** Called to establish the scaling of the drawing units to fit on the physical screen, without losing the aspect ratio. */
  public void setScaled(boolean scaled) {
    this.scaled = scaled; computeScale();
  }
  /** Set the color used by clearScreen() */
  public void setColor(int rgb) {
	  // Example: 0x336699 gives red 0x33, green 0x66 and blue 0x99.
	  clearColor = rgb; blue = rgb & 0xff; green = (rgb >> 8) & 0xff; red = (rgb >> 16) & 0xff;
	}
  /** Clear the screen and replace its contents with the specified color immediately (without animation) */
  void clearTo(int color) { setColor(color); clearScreen(); }
  void clearScreen() {
	    shapes.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
	    shapes.setColor(((float) red) / 255.0f, ((float) green) / 255.0f, ((float) blue) / 255.0f, 1.0f);
	    shapes.rect(0.0f, 0.0f, game.screenWidth, game.screenHeight);
	    shapes.end();
	  }

  
	  
	  public void dispose() {
		  
	  }
}
