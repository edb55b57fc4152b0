/*
 * Loads libGDX sounds from internal files into a list and plays them at volume 1 by the index
 * loadSound returned. An out-of-range index plays nothing.
 */
package com.velnenia.mancala;

import java.util.ArrayList;

public class TextureBank extends GameBase {

	ArrayList sounds = new ArrayList();
	
	// 加载资源，返回其索引
	public int loadSound(String fileName) {
		sounds.add(com.badlogic.gdx.Gdx.audio.newSound(com.badlogic.gdx.Gdx.files.internal(fileName)));
		return sounds.size() - 1;
	}

	public void playSound(int soundId) {
		if (soundId >= 0 && soundId < sounds.size()) {
			((com.badlogic.gdx.audio.Sound)sounds.get(soundId)).play(1.0f);
		}
	}
}
