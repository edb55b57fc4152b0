package com.velnenia.mancala;

/*
 * 牌桌局面的游戏状态
 */
class PlayState extends GameState {
	
	private int selectedPit;
	private int seedCount;
	private int pickedPit;
	private double aiDelay;
	private boolean hasMoves;
	private boolean isVsAi;
	private int frameCount;
	private Vec2 touchPoint = new Vec2(0, 0);
	
	// 将坐标变换为索引
	private int pitAt(int x, int y) {
		// Columns are 67 px wide and start 67 px in from the board's left edge. The lower half
		// gives 0 to 5, the upper half 12 minus that. For example, left + 140 is column 2, which
		// is pit 2 below or 10 above. Columns past the sixth clamp to 5 (7 above), and x outside
		// the span gives -1.
		int index = 5;
		
		int left = (int) game.assets.boardBounds.left + 67;
		int right = (int) game.assets.boardBounds.right - 67;
		
		if (x >= left && x <= right) {
			int idx = (x - left) / 67;
			if (idx <= 5) {
				index = idx;
			}
			
			if (y < game.assets.center.y) {
				index = 14 - index - 2;
			}
		} else {
			index = -1;
		}
		return index;
	}

	// 提交这一步
	private void commitMove(int pit) {
		game.moves.push(pit);
		nextStage = option;
	}

	// 预览播种的落点
	private void sowStones() {
	
		int range = selectedPit - game.currentRow.firstPit();
		// A range of 0 to 6 means the pit is one of the current row's seven slots. The draw
		// preview uses the same limit rule, so the flash matches the drawn path.
		boolean useFirst = (range > -1) && (range < 7);
		int limit = useFirst ? game.currentRow.skippedPit()
				: game.currentRow.lastPit();
		
		int srcPit = selectedPit;
		int endPit = BoardIndex.advanceBy(srcPit, seedCount, limit);

		int srcRow = BoardIndex.sideOf(srcPit);
		int endRow = BoardIndex.sideOf(endPit);

		game.infoButton.hide();

		// It flashes only when sowing ends on the mover's own side. That means landing on a store,
		// or on an empty pit whose opposite holds stones while the source holds fewer than 15. All
		// counts are read before any stone moves.
		if (srcRow == endRow) {
			if (BoardIndex.isStore(endPit)) {
				game.infoButton.flash();
			}
			int oppPit = BoardIndex.oppositeOf(endPit);
			if (game.stones.countInPit(endPit) == 0
					&& game.stones.countInPit(oppPit) > 0 && game.stones.countInPit(srcPit) < 15) {
				int endX = game.layout.pitX(endPit);
				game.infoButton.flashAt(endX);
			}
		}
	}

	@Override
	public void setUp() {
		super.setUp();
		frameCount = 0;
		super.assignTargets(game.stones);
		// 清除选中石头，pit，播种数，挑拣数
		game.stones.clearSelection();
		selectedPit = -1;
		seedCount = -1;
		pickedPit = -1;
		hasMoves = game.moves.hasMoves();
		// 是否是跟电脑对战且轮到电脑
		isVsAi = (game.vsAi && (game.currentRow == game.players[1]));
		
		if (game.currentRow.isHuman()) {
			// 注册点击区域
			game.input.addRegion(0, game.assets.boardBounds);
			if (hasMoves) {
				// Region 3 exists only while game.moves has moves, so touchDown's case 3 cannot
				// fire otherwise.
				game.input.addRegion(3, game.assets.leftInnerRect);
			}
			game.input.addRegion(4, game.assets.rightInnerRect);
		} else {
			game.input.clear();
		}
		
		// The computer moves 0.4 s from now plus a random part. A draw of 60 adds 0.3, giving 0.7
		// s.
		aiDelay = randomInt(0, 100) * 0.5 / 100.0
				+ (game.clock.now() + 0.4);
	}
	
	@Override
	public void draw() {
		super.draw();

		game.renderer.drawShadows(game.stones);
		game.renderer.drawStones(game.stones);
		game.renderer.drawCounters();

		if (game.rules.canHint() && selectedPit > -1) {// 能提示且被选中
			if (seedCount > 0) {// 显示移动的情况
				int row = BoardIndex.sideOf(selectedPit);
				int pit = selectedPit;
				
				int range = selectedPit - game.currentRow.firstPit();
				boolean useFirst = (range > -1) && (range < 7);
				int limit = useFirst ? game.currentRow.skippedPit()
						: game.currentRow.lastPit();

				// This walks seedCount steps with nextPit, drawing each pit passed, then marks the
				// pit reached.
				for (int idx = 0; idx < seedCount; ++idx) {
					game.renderer.drawMove(row, pit);
					pit = BoardIndex.nextPit(pit, limit);
				}
				game.renderer.drawFinish(row, pit);
			} else {// 选了，没石头，就显示一个cross符号
				game.renderer.drawNoneAt(selectedPit);
			}
		}

		game.infoButton.draw();

		if (pickedPit >= 0) {// 显示电脑给出的一步
			game.renderer.drawHintAt(pickedPit);
		}

		float fade = game.busy ? 0 : getFade();
		game.renderer.drawButtons(fade, hasMoves);

		if (game.renderer.differsFromSkin(game.skin)) {
			game.renderer.release();
		}

		super.onExit();
	}
		
	@Override
	public void touchDown(int x, int y) {
		// 如果当前没有选中任何石头
		if (selectedPit <= -1) {
			game.infoButton.hide();

			switch (game.input.hitTest(x, y)) {
			case 3: {
				game.infoButton.showEnd();
				game.sounds.playUndo();
				nextStage = 15;
				break;
			}
			case 4: {
				// 当前还没有给出提示时，让电脑给出一步
				if (game.rules.canHint() && pickedPit < 0) {
					// pickedPit is reset in setUp, so pickMove runs at most once per turn
					// here.
					pickedPit = game.currentRow.pickMove();
					game.sounds.playHint();
				}
				break;
			}
			case 1: {
				// Regions 1 and 2 are registered by the base setUp and handled there.
				super.touchDown(x, y);
				break;
			}
			case 2:
			case 5: {
				super.touchDown(x, y);
				break;
			}
			// 点击的是pit
			default: {
				touchPoint.set(x, y);
				// 如果点在棋盘区域内
				if (game.assets.contains(touchPoint, game.assets.boardBounds)) {
					selectedPit = pitAt(x, y);
					
					if (selectedPit > -1) {
						// 获取相应pit的石头数
						seedCount = game.stones.countInPit(selectedPit);
						
						if (seedCount > 0) {
							if (game.rules.canHint()) {
								sowStones();
							}
							game.sounds.playDing();
						} else {
							game.sounds.playEmpty();
						}
					}
				}
				break;
			}
			}
		}
	}

	@Override
	public void touchDragged(int x, int y) {
		// 如果有选中石头
		if (selectedPit >= 0) {
			// A drag on the board but off the selected pit cancels the selection; a drag on the
			// same pit keeps it.
			int area = game.input.hitTest(x, y);
	
			switch (area) {
			case 0: {
				// 仍在棋盘上，但已不在选中的pit上
				if (selectedPit != pitAt(x, y)) {
					// 那就清除选中石头
					selectedPit = -1;
					seedCount = -1;
					game.infoButton.hide();
				}
				break;
			}
			default: {
				// 清除选中石头
				selectedPit = -1;
				seedCount = -1;
				break;
			}
			}
		}
	}
		
	@Override
	public void update() {
		super.update();
		// 电脑的回合，等待时间到了就走一步
		if (game.currentRow.isComputer()
				&& (aiDelay < game.clock.now())) {
			
			commitMove(game.currentRow.pickMove());
		}
		
		++frameCount;
		// frameCount is reset only in setUp and keeps counting, so these prompts show once
		// per turn, 30 frames in.
		if (frameCount == 30) {
			if (game.vsAi) {
				if (game.currentRow.getPlayer() == 0) {
					game.infoButton.showStep();
				} else {
					game.infoButton.showBlink();
				}
			} else if (game.currentRow.isHuman()) {
				game.infoButton.showIntro();
			}
		}
		game.busy = game.busy | (getFade() == 0);
	}
		
	@Override
	public void touchUp(int x, int y) {	
		// A release commits the move only for one of the current row's seven slots that holds
		// stones. The selection is cleared either way.
		int range = selectedPit - game.currentRow.firstPit();
		boolean isValid = (range > -1) && (range < 7);

		if (isValid && seedCount > 0) {
			commitMove(selectedPit);
		}

		// 清除选中石头
		selectedPit = -1;
		seedCount = -1;
		game.infoButton.hide();
	}

}
