/*
 * Base for the game's stages. setUp clears the skin timer and registers touch regions 1 and 2 on
 * the two store rectangles. In touchDown, region 1 plays a click, clears game.busy and moves to
 * stage 1, and region 2 toggles sound. setNext stores the stage in both option and nextStage.
 */
package com.velnenia.mancala;

/*
 * 状态基类
 */
class GameState extends InputListener {
	
	private int timer;
	
	@Override
	public void setUp() {
		super.setUp();
		timer = 0;
		game.input.clear();
		game.input.addRegion(1, game.assets.leftStoreRect);
		game.input.addRegion(2, game.assets.rightStoreRect);
	}
	
	public void setNext(int option) {
		this.option = option;
		nextStage = this.option;
	}
	
	public void assignTargets(StoneList stones) {
		for (int idx = 0; idx < stones.size(); ++idx) {
			Stone stone = stones.at(idx);
			// 忽略静止的
			if (!stone.moving) {
				continue;
			}
			// 在所在pit内选位置，尽量避开靠得太近的石头
			int tries = 10;
			do {
				stone.x = game.layout.stoneX(stone.pit);
				stone.y = game.layout.stoneY(stone.pit);
			} while (--tries > 0 && stones.isNearby(stone, tries));
		}
	}

	@Override
	public void draw() {
		// 绘制背景
		game.renderer.draw();
	}

	@Override
	public void touchDown(int x, int y) {
		// 从命中测试结果做switch
		switch (game.input.hitTest(x, y)) {
			case 1: {
				game.sounds.playClick();
				game.busy = false;
				setNext(1);
				break;
			}
			case 2: {// 开启或关闭声音
				game.sounds.enabled = !(game.sounds.enabled);
				game.sounds.playClick();
				break;
			}
		}
	}
	
	@Override
	public void update() {
		super.update();
		game.infoButton.tick();
		// When game.skin differs from the renderer, timer is set to 2, then 1, and the skin is
		// applied on the second update. It restarts only at 0, so a pending change is not pushed
		// back.
		if (timer > 0) {
			if (timer == 1) {
				game.renderer.setSkin(game.skin);
			}
			--timer;
		}
		if (game.renderer.differsFromSkin(game.skin)) {
			if (timer == 0) {
				timer = 2;
			}
		}
	}
	
	public float getFade() {
		return 0;
	}

	public void onExit() {
	}
}
