package com.velnenia.mancala;

import java.util.ArrayList;

public class TextureBank extends GameBase {

	ArrayList textures = new ArrayList();
	
	// 加载资源，返回其索引
	public int loadTexture(String fileName) {
		// Every call appends, so loading one file twice yields two indices. Nothing is ever
		// removed, so indices stay valid.
		com.badlogic.gdx.b.c newTexture;
		newTexture = com.badlogic.gdx.i.c.a(com.badlogic.gdx.i.e.b(fileName));
		textures.add(newTexture);
		return textures.size() - 1;
	}

	public void fillTexture(int textureId) {
		com.badlogic.gdx.b.c texture;
		// Out-of-range ids are ignored.
		if (textureId >= 0 && textureId < textures.size()) {
			texture = (com.badlogic.gdx.b.c)textures.get(textureId);
			texture.a(1.0f);
		}
	}
}
