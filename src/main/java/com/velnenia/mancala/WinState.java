/*
 * End-of-game stage. setUp sweeps the stones left in the pits into each player's store, animates
 * the swept stones there, picks the win or loss sound from the two totals and saves. draw shows
 * one of five result images stacked vertically in win.png, chosen by the scores and by whether the
 * game is against the computer. A touch once the fade is 0 sets the option stage, jumps the
 * animation to its end and returns the swept stones to game.stones. Until then, update returns
 * each stone as its animation ends.
 */
package com.velnenia.mancala;

/*
 * 游戏结束的状态
 */
class WinState extends GameState {
	
	private int scoreLeft;
	private int scoreRight;
	private boolean leftWon;
	public Sprite[] resultSprites = new Sprite[5];
	private StoneList stones = null;
	
	WinState() {
		stones = new StoneList(true);
		
		// 弹窗，使用的资源为win.png
		int textureId = loadTextureIndex("win.png");
		int textureWidth = intWidthOf(textureId);
		int textureHeight = intHeightOf(textureId) / 5;
		
		for (int win = 0; win < 5; ++win) {
			resultSprites[win] = newSprite(textureId, 0, win * textureHeight,
					textureWidth, textureHeight);
			// 锚点设为中心
			resultSprites[win].centerOrigin();
		}
	}
	/*
	 * 收集游戏结束时，存放在pit中的石头到指定的store
	 */
	private int collectStones(int store) {
		// Counts from what the store already holds and walks backwards from the store, using the
		// current row's skipped pit for the first step and -1 after, until it reaches a store. A
		// store with 20 and pits holding 2, 0 and 4 returns 26.
		int sCount = game.stones.countInPit(store);
		
		int pit = BoardIndex.prevPit(store, game.currentRow.skippedPit());
		while (!BoardIndex.isStore(pit)) {
			// Each pass removes one stone from game.stones, and that is what ends this loop.
			while (game.stones.countInPit(pit) > 0) {
				Stone stone = game.stones.findInPit(pit);
				// Setting pit to the store makes assignTargets place the stone inside the store.
				stone.pit = store;
				stones.add(stone);
				game.stones.remove(stone);
				++sCount;
			}
			pit = BoardIndex.prevPit(pit, -1);
		}
		return sCount;
	}

	private void removeFinished() {
		Stone stone;
		for (int idx = 0; idx < stones.size();) {
			stone = stones.at(idx);
			// 如果动画结束了，移除动画的石头，加入到石头集合中
			if (!game.stoneAnimator.hasSeed(stone)) {
				stones.remove(stone);
				game.stones.add(stone);
			} else {
				++idx;
			}
		}
	}

	private void showImage (int index) {
		game.renderer.drawAt(resultSprites[index], game.assets.headerAnchor);
	}
	
	@Override
	public void setUp() {
		super.setUp();
		// 清空动画的石头队列，清空动画的石头
		stones.clear();
		game.stoneAnimator.clearSeeds();
		// 收集石头
		scoreLeft = collectStones(game.players[0].lastPit());
		scoreRight = collectStones(game.players[1].lastPit());
		// 开始动画
		game.stoneAnimator.startAnimation(stones);
		stones.selectAll();
		super.assignTargets(stones);
		game.stoneAnimator.snapshotPositions();
		game.stoneAnimator.animateFrame();
		// 获胜判断
		leftWon = (scoreLeft > scoreRight);
		if (game.vsAi && leftWon) {
			game.sounds.playWin();
		} else if (leftWon) {
			// 两个人打，左边的赢了
			game.sounds.playWin();
		} else {
			// 右边的赢了或平局（两个人打或跟电脑打）
			if (scoreLeft < scoreRight) {
			
			}
			game.sounds.playLost();
		}
		game.save.writeState();
	}

	@Override
	public void draw() {
		super.draw();
		// 绘制棋盘上石头的阴影和石头
		game.renderer.drawShadows(game.stones);
		game.renderer.drawStones(game.stones);
		// 显示计数器
		game.renderer.drawCounters();

		// 显示结束按钮
		game.renderer.drawInRect(game.renderer.buttons[10], game.assets.boardBounds);

		game.renderer.drawShadows(stones);
		game.renderer.drawStones(stones);

		// 忙的时候按淡出进度绘制layout
		if (game.busy) {
			game.renderer.drawButtons(1.f - getFade());
		}
		
		// 比分不同
		if (scoreLeft != scoreRight) {
			// 判断跟电脑打还是跟人打的
			if (game.vsAi) {
				if (leftWon) {
					showImage(3);
				} else {
					showImage(4);
				}
			} else {
				if (leftWon) {
					showImage(0);
				} else {
					showImage(1);
				}
			}
		} else {
			// 平局
			showImage(2);
		}

		super.onExit();
	}

	@Override
	public void touchDown(int x, int y) {
		// 点击就结束动画，跳转到option
		if (getFade() > 0) {
			
		} else {
			setNext(option);
			game.stoneAnimator.finishAnimation();
			removeFinished();
		}
	}

	@Override
	public void update() {
		super.update();
		game.stoneAnimator.animateFrame();
		// & binds looser than >, so busy stays true only while it was already true and the fade is
		// above 0.
		game.busy = game.busy & getFade() > 0.0;
		if (stones.size() > 0) {
			removeFinished();
		}
	}
	
}
