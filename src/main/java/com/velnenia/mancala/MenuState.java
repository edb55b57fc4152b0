package com.velnenia.mancala;

/*
 * 菜单状态
 */
class MenuState extends GameState {
	
	private boolean canResume;
	
	/**
	 * The ids start at 100, so they never equal the board id 0 or the store ids 1 and 2 from the
	 * base class.
	 */
	private final int startButton = 100;
	private final int optionsButton = 101;
	private final int resumeButton = 102;
	private final int exitButton = 103;
	private final int rulesButton = 104;
	private final int soundButton = 106;
	
	@Override
	public void setUp() {
		super.setUp();
		// Any stored stage other than the menu's 1 leaves a game to resume.
		canResume = (game.mode != 1);
		game.input.clear();
		// 注册按钮的点击区域
		game.input.addRegion(soundButton, game.assets.rightStoreBounds);
		game.input.addRegion(startButton, game.assets.leftStoreBounds);
		if (canResume) {
			// resumeButton can only be hit while there is a game to resume, the only case that
			// draws buttons[1] here.
			game.input.addRegion(resumeButton, game.assets.leftInnerBounds);
		}
		game.input.addRegion(rulesButton, game.assets.rightInnerBounds);
		game.input.addRegion(0, game.assets.boardBounds);
	}

	// 将按钮绘制在屏幕上
	@Override
	public void draw() {
		// 绘制：Shadow -> stone -> 计数器
		super.draw();
		game.renderer.drawShadows(game.stones);
		game.renderer.drawStones(game.stones);
		game.renderer.drawCounters();
		game.renderer.drawInRect(game.renderer.buttons[0], game.assets.leftStoreBounds);
		if (canResume) {
			game.renderer.drawInRect(game.renderer.buttons[1], game.assets.leftInnerBounds);
		}  else {
			game.renderer.drawInRect(game.renderer.buttons[2], game.assets.leftInnerBounds);
		}
		
		if (game.sounds.enabled) {
			game.renderer.drawInRect(game.renderer.buttons[4], game.assets.rightStoreBounds);
		} else {
			game.renderer.drawInRect(game.renderer.buttons[5], game.assets.rightStoreBounds);
		}

		game.renderer.drawInRect(game.renderer.buttons[8], game.assets.rightInnerBounds);
		super.onExit();
	}

	@Override
	public void touchDown(int x, int y) {
		switch (game.input.hitTest(x, y)) {
			case 0: {
				game.sounds.playClick();
				// With a game to resume, a board tap restores the save before moving to stage
				// 3.
				if (canResume) {
					game.save.readState();
					setNext(3);
				} else {
					setNext(2);
				}
				break;
			}
			case startButton: {
				game.sounds.playClick();
				setNext(2);
				break;
			}
			case resumeButton: {
				game.sounds.playClick();
				setNext(3);
				break;
			}
			case rulesButton: {
				game.sounds.playClick();
				setNext(5);
				break;
			}
			// The soundButton area toggles sounds.enabled and saves it. draw shows buttons[4] or
			// [5] on the same bounds to reflect that flag.
			case soundButton: {
				game.sounds.enabled = !(game.sounds.enabled);
				game.sounds.playClick();
				game.save.writeState();
				break;
			}
			
		}
	}
	
}
