/*
 * libGDX entry point that builds its screen lazily. create does nothing, and the first render
 * makes a GameScreen2, wires the InputRouter to it and to Gdx input, sets debug on desktop and
 * starts its services. Each frame then draws before it updates. resize only records the size in
 * the Game singleton.
 */
package com.velnenia.mancala;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;

/*
 * 主入口类
 */
public class MancalaGame extends ApplicationAdapter {

	private boolean firstFrame = true;
	/**
	 * This is null until the first render() call, and dispose() dereferences it without a check.
	 */
	private GameScreen2 screen = null;
	private InputRouter inputProcessor = new InputRouter();
	
	@Override
	public void create() {
	}

	@Override
	public void render() {
		if (firstFrame) {
			initScreen();
			firstFrame = false;
		}
		screen.draw();
		screen.update();
	}

	@Override
	public void resize(int width, int height) {
		// 记下屏幕尺寸
		Game game = Game.getInstance();
		game.screenWidth = width;
		game.screenHeight = height;
	}

	@Override
	public void dispose() {
		screen.dispose();
	}
	
	private void initScreen() {
		screen = new GameScreen2();
		Game g = Game.getInstance();
		inputProcessor.setScreen(screen);
		// 注册输入处理器
		Gdx.input.setInputProcessor(inputProcessor);
		g.debug = Gdx.app.getType() == ApplicationType.Desktop;
		screen.createServices();
	}

}
