package com.velnenia.mancala;

/*
 * 当前行的动画
 */
class SettleState extends GameState {

	/**
	 * These stones are out of game.stones while animating and are drawn over the board in draw.
	 */
	private StoneList settleStones = null;

	SettleState() {
		settleStones = new StoneList(false);
	}

	@Override
	public void setUp() {
		super.setUp();
		// 清空动画的列表
		settleStones.clear();
		// 将选中的石头放到settleStones列表中
		game.stones.moveSelectedTo(settleStones);
		// 清空动画列表
		game.stoneAnimator.clearSeeds();
		// 动画的开始
		game.stoneAnimator.startAnimationMode(settleStones, true);
		// 分配目标
		super.assignTargets(settleStones);
		// 石头清空选中表
		settleStones.clearSelection();
		// 拍快照
		game.stoneAnimator.snapshotPositions();
		// 播放一帧动画
		game.stoneAnimator.animateFrame();
	}

	@Override
	public void draw() {
		super.draw();
		// 绘制背后的基本信息
		game.renderer.drawShadows(game.stones);
		game.renderer.drawStones(game.stones);
		game.renderer.drawCounters();
		game.infoButton.draw();
		// 绘制正在动画的石头
		game.renderer.drawShadows(settleStones);
		game.renderer.drawStones(settleStones);

		game.renderer.drawButtons();

		super.onExit();
	}

	// 空触碰
	@Override
	public void touchDown(int x, int y) {
		
	}

	// 将不再处理动画的石头加入到所有石头列表中
	@Override
	public void update() {
		super.update();
		// 处理一帧动画
		game.stoneAnimator.animateFrame();

		int idx = 0;
		
		// remove shifts later stones down, so idx advances only when a stone is kept.
		while (idx < settleStones.size()) {
			Stone stone = settleStones.at(idx);
		
			if (!game.stoneAnimator.hasSeed(stone)) {
				settleStones.remove(stone);
				game.stones.add(stone);
			} else {
				++idx;
			}
		}
		// 没有待动画的石头就进入下一阶段
		if (settleStones.size() == 0) {
			nextStage = option;
		}
	}

}
