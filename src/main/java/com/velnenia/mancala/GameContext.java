package com.velnenia.mancala;

import java.util.Random;

public class GameContext {

	// 屏幕宽度，屏幕高度，是否是桌面平台
	public int screenWidth = 360;
	/**
	 * These defaults hold until MancalaGame.resize(width, height) stores the real size.
	 */
	public int screenHeight = 640;
	public boolean debug = false;
	// 随机数引用
	public Random random = null;
	public TextureCache textures = null;
	public TextureBank soundBank = null;
	public TouchRegions input = null;
	public Clock clock = null;
}
