/*
 * Plays the sowing of the selected stones: setUp moves them from game.stones into a private list,
 * loads them into a SowingAnimator and gives each a target spot. Each update advances the
 * animation and hands every stone the animator no longer holds back to game.stones. An empty list
 * sends the stage to option.
 */
package com.velnenia.mancala;

/*
 * 播种动画的状态
 */
class CollectState extends GameState {
	private SowingAnimator sweeper = null;
	private StoneList stones = null;

	CollectState() {
		// 播种动画
		sweeper = new SowingAnimator();
		stones = new StoneList(true);
	}

	@Override
	public void setUp() {
		super.setUp();
		game.input.clear();
		// 清空当前播种列表，将选中的石头移到播种列表
		stones.clear();
		game.stones.moveSelectedTo(stones);
		// 重置播种动画
		sweeper.clearSeeds();
		// 加载播种的石头列表
		sweeper.loadBoard(stones);
		super.assignTargets(stones);
		stones.clearSelection();
		// 开始播种
		sweeper.startSowing();
		sweeper.animateFrame();
	}

	@Override
	public void draw() {
		super.draw();
		// 绘制棋盘上的底层元素
		game.renderer.drawShadows(game.stones);
		game.renderer.drawStones(game.stones);
		game.renderer.drawCounters();

		// 绘制播种的石头，此处与onHide中的动画配合
		game.renderer.drawShadows(stones);
		game.renderer.drawStones(stones);
		game.renderer.drawButtons();
		super.onExit();
	}

	// 空实现
	@Override
	public void touchDown(int x, int y) {
		
	}

	@Override
	public void update() {
		super.update();
		sweeper.animateFrame();
		int idx = 0;
		
		// idx advances only when a stone stays, because remove shifts the later stones down one
		// place.
		while (idx < stones.size()) {
			Stone stone = stones.at(idx);
			// 不处于动画期间的收进石头堆
			if (!sweeper.hasSeed(stone)) {
				stones.remove(stone);
				game.stones.add(stone);
			} else {
				++idx;
			}
		}
		// 如果收完了，把下个阶段设为option
		if (stones.size() == 0) {
			nextStage = option;
		}
	}
	
}
