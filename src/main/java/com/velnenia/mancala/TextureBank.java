package com.velnenia.mancala;

import java.util.ArrayList;

public class TextureBank extends GameBase {

	ArrayList textures = new ArrayList();
	
	// 加载资源，返回其索引
	public int loadTexture(String fileName) {
		// Every call appends, so loading one file twice yields two indices. Nothing is ever
		// removed, so indices stay valid.
		com.badlogic.gdx.audio.Sound newTexture;
		newTexture = com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal(fileName));
		textures.add(newTexture);
		return textures.size() - 1;
	}

	public void fillTexture(int textureId) {
		com.badlogic.gdx.audio.Sound texture;
		// Out-of-range ids are ignored.
		if (textureId >= 0 && textureId < textures.size()) {
			texture = (com.badlogic.gdx.audio.Sound)textures.get(textureId);
			texture.play(1.0f);
		}
	}
}
