package com.velnenia.mancala;

import com.badlogic.gdx.b_2;
import com.badlogic.gdx.c_2;

/*
 * 主入口类
 */
public class MancalaGame extends c_2 {

	private boolean firstFrame = true;
	/**
	 * This is null until the first b() call, and e() dereferences it without a check.
	 */
	private GameScreen2 screen = null;
	private InputRouter inputProcessor = new InputRouter();
	
	@Override
	public void a() {
	}

	@Override
	public void b() {
		// initScreen runs once, on the first call. Every call then shows and hides the screen, in
		// that order.
		if (firstFrame) {
			initScreen();
			firstFrame = false;
		}
		screen.showScreen();
		screen.hideScreen();
	}

	@Override
	public void a(int width, int height) {
		// 记下屏幕尺寸
		Game game = Game.getInstance();
		game.screenWidth = width;
		game.screenHeight = height;
	}

	@Override
	public void e() {
		screen.dispose();
	}
	
	private void initScreen() {
		screen = new GameScreen2();
		Game g = Game.getInstance();
		inputProcessor.setScreen(screen);
		// 注册输入处理器
		com.badlogic.gdx.i.d.a(inputProcessor);
		g.debug = com.badlogic.gdx.i.a.c() == b_2.Desktop;
		screen.updateScale();
	}

}
