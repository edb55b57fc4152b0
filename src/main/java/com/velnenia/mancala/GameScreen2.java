package com.velnenia.mancala;

/**
 * Drives the game through numbered stages. Each stage either installs a listener, passing it the
 * stage that follows as its option, or jumps straight to another stage.
 */
public class GameScreen2 extends BaseScreen {

	private MenuState menuState = null;
	private PlayState pickState = null;
	private CollectState sowState = null;
	private GameScreen captureState = null;
	private SettleState undoState = null;
	private WinState gameOverState = null;
	private StoneList stones = null,
	// Holds the board stones while the recorded moves are replayed
	tempStones = null;
	private int pit; // Pit where the last sown stone landed

	/** Stores the current stage in the game state */
	private void setStage(int stage) {
	  game.mode = stage;
	  game.save.writeState();
	}

	  /** Handle the transition between game stages */
	  @Override
	  public void handleStage(int stage) {
	    switch (stage) {
	      case 1:      // Show the menu
	        // Stage 16 stores mode 1, so the board is cleared only when the menu follows a
	        // finished game.
	        if (game.mode == 1) game.stones.clear();
	        setListener(menuState); break;
	      case 2:
	        // Stage 2 goes through 20, which lays out the starting board and then picks the starting
	        // row.
	        handleStage(20); break;
	      // Re-enters whatever stage setStage last stored.
	      case 3:  handleStage(game.mode); break;
      case 5:
        openUrl("https://en.wikipedia.org/wiki/Mancala");
        handleStage(1); break;
      case 6:
        openUrl("https://en.wikipedia.org/wiki/Mancala");
        handleStage(1); break;
      case 8: {
        // Set the current row based on the user's choice
        switch (game.playerChoice) {
          case 0: game.currentRow = game.players[0]; break;
          case 1:
            {
              // Each roll of 0..10 has an 11-value range, so every flip has a 1 in 11 chance of
              // being the last. The starting row depends on whether the number of flips is odd or
              // even.
              int n = randomInt(0, 10);
              while (n != 0) {
                game.currentRow = game.currentRow.other;
                n = randomInt(0, 10);
              }
            } break;
          case 2: game.currentRow = game.players[1]; break;
        }
        // playTurn reads this flag back to pick the row that started, so it must be set before any
        // move is recorded.
        game.moves.setSwapped(game.currentRow.getPlayer() == 0);
        handleStage(9); break; }
      case 9: // Wait for a pit to be picked
        // -1 marks that nothing has been sown; stages 11 and 13 read pit only after stage 10 sets
        // it.
        pit = -1; // No pit has been sown yet.
        setListenerOption(pickState, 10); setStage(stage); break;
      case 10:
        // The stage is stored before sowing, so a save taken now resumes at stage 10. The pit
        // played is the top of the move stack.
        setStage(stage); sowStones(game.moves.top());
        setListenerOption(sowState, 11); break;
      case 11: {
        // An empty current side ends the game before any free turn or capture is checked.
        if (!game.currentRow.hasStones()) { // All pits are empty on the current side
          handleStage(16); break;
        }
        // Check the capture conditions only if the last stone was dropped on the current player side:
        boolean switchRows = true;
        // Landing on the other player's side never gives a free turn or a capture.
        if (game.currentRow.containsPit(pit)) {
          if (pit == game.currentRow.lastPit()) {
            handleStage(12); switchRows = false; // Free turn. Don't swap the rows in the switchRows code
          } else {
            int otherPit = BoardIndex.oppositeOf(pit); // Pit on the other side, directly opposite from the current pit
            // If the last stone was dropped in a pit that was empty, check to see if the opposite pit contains any stones to capture:
            if (game.stones.countInPit(pit) == 1 ) {
              if (game.stones.countInPit(otherPit) > 0) {
                handleStage(13); switchRows = false; // Stones are captured, don't swap the rows in the switchRows code.
              }
            }
          }
        }
        // Reached only when there was neither a free turn nor a capture.
        if (switchRows) handleStage(14); } break;
      case 12: // Free turn
        game.sounds.playFreeTurn(); game.infoButton.showWait();
        handleStage(9); break;
      case 13:
        // The info button is placed at the horizontal position of the pit where the last stone
        // landed.
        highlightCaptures(); game.sounds.playCapture(); game.infoButton.showAt(game.layout.pitX(pit));
        setListenerOption(captureState, 14); break;
      case 14: // Switch the rows to the next player
        game.moves.flush();
        // The game ends as soon as either side is empty; otherwise the turn passes.
        if (game.currentRow.hasStones() && game.currentRow.other.hasStones()) {
          game.currentRow = game.currentRow.other; handleStage(9);
        } else handleStage(16);
        break;
      case 15: {
        playTurn();
        // Keeps re-entering stage 15 while moves remain on the stack and the current row is the
        // computer's.
        if (game.moves.hasMoves() && game.currentRow.isComputer()) {
        	setListenerOption(undoState, 15);
        }
        else {
        	setListenerOption(undoState, 9); }
        } break;
      case 16: // No more stones to play
        // Storing mode 1 makes the next visit to stage 1 clear the board.
        setListenerOption(gameOverState, 17); setStage(1); break;
      case 17: handleStage(2); break;
      case 18:
        // Stage 18 is entered from createServices, after the shared services exist.
        createModels(); handleStage(1); break;
      case 20:
    	  game.stones.fillPits(game.startStones);
    	  handleStage(8); break;
      // Unknown stage numbers fall back to the menu.
      default: handleStage(1);
    }
  }



	/**
	 * Replaces every model, so anything left from an earlier session is discarded.
	 */
	void createModels() {
	  game.save = new GameSave();
	  game.renderer = new BoardView();
	  game.sounds = new SoundPlayer();
	  game.strategies = new StrategyProvider();
	  game.rules = new OptionRules();
	  game.infoButton = new InfoButton();
	  
	  game.moves = new MoveStack();
	  game.stones = new StoneList(true);
	  game.players = new Row[2];
	  for (int i=0; i<2; i++) game.players[i] = new Row(i);
	  // Cross-links the rows so that other always points to the opposite row.
	  for (int i=0; i<2; i++) game.players[i].other = game.players[1-i];
	  
	  game.currentRow = game.players[0];
	  game.layout = new PitLayout();
	  
	  game.stoneAnimator = new StoneAnimator(); 
	  game.ready = false;
	  // stones is a scratch list for sowing and captures; tempStones keeps the board while
	  // playTurn replays.
	  stones = new StoneList(false); tempStones = new StoneList(true);
	  pit = -1;
	  menuState = new MenuState();
	  pickState = new PlayState();
	  sowState = new CollectState();
	  captureState = new GameScreen();
	  undoState = new SettleState();
	  gameOverState = new WinState();
	    
	  // Saved state is read only after every model above exists.
	  game.save.readState();
	  game.renderer.setSkin(game.skin);
	}

	  /** Start distributing the stones from a pit: */
	  private void sowStones(int pitNumber) {
	    // Clear all previous selections:
	    game.stones.clearSelection();
	    // select the pit to play now:
	    game.stones.selectPit(pitNumber);
	    // Get a copy of all its stones:
	    stones.clear(); game.stones.copySelectedTo(stones);

	    // Remember where the last stone lands, then set the target pit of each stone, sequentially:
	    pit = BoardIndex.advanceBy(pitNumber, stones.size(), game.currentRow.skippedPit());
	    // Targets start at the pit after the one played. Each removed stone takes the next target
	    // in order, so n stones fill n successive pits.
	    int targetPit = BoardIndex.nextPit(pitNumber, game.currentRow.skippedPit());
	    while (stones.size() > 0) {
	      Stone s = stones.at(0); stones.remove(s);
	      // Mark the stone to be moved to targetPit
	      s.pit = targetPit;
	      targetPit = BoardIndex.nextPit(targetPit, game.currentRow.skippedPit());
	    }
	  }




  /** Creates the shared services, then the board layout and the game models */
  @Override
  public void createServices() {
    // The base call creates the random generator, texture cache and clock before the layout and
    // models need them.
    super.createServices();

    game.assets = new BoardLayout();
    handleStage(18);
  }
  
  @Override
  public void dispose() {
	  // Every listener state is created in createModels, so this must not run before stage 18.
	  menuState.dispose();
	  pickState.dispose();
	  sowState.dispose();
	  captureState.dispose();
	  undoState.dispose();
	  gameOverState.dispose();
	}

	/** Select the stones to capture */
	void highlightCaptures() {
	  // Both the landing pit and the pit opposite it are emptied toward the current row's next
	  // store.
	  int oppositePit = BoardIndex.oppositeOf(pit);
	  int targetPit = BoardIndex.nextStore(pit, game.currentRow.skippedPit());
	  game.stones.clearSelection();
	  stones.clear();
	  game.stones.selectPit(pit); game.stones.copySelectedTo(stones);
	  game.stones.selectPit(oppositePit); game.stones.copySelectedTo(stones);

	  while (stones.size() > 0) {
	    Stone s = stones.at(0);
	    stones.remove(s);
	    // Mark the stone to be moved to targetPit and highlight it:
	    s.pit = targetPit; s.moving = true;
	  }
	}

	/** Replays the recorded moves from the starting board */
	void playTurn() {
	  // The top move is dropped, then the remaining moves are replayed from the starting board.
	  game.moves.pop();
	  // Keep the current stones to copy them back:
	  tempStones.clear(); game.stones.drainTo(tempStones);
	  // Pick the row that started the recorded game
	  game.currentRow = game.moves.isSwapped() ? game.players[0] : game.players[1];
	  // Start from the starting board:
	  game.stones.fillPits(game.startStones);
	  for (int k=0; k<game.moves.size(); k++) {
	    int move = game.moves.get(k);
	    int count = game.stones.countInPit(move);
	    BoardIndex.advanceBy(move, count, game.currentRow.skippedPit());
	    boolean switchRows = true;
	    // sowStones sets pit, which the checks below read.
	    sowStones(move);
	    if (game.currentRow.containsPit(pit)) {
	      if (pit == game.currentRow.lastPit()) {
	        switchRows = false; // Free turn. Don't swap the rows in the switchRows code
	      } else {
	        int otherPit = BoardIndex.oppositeOf(pit); // Pit on the other side, directly opposite from the current pit
	        // If the last stone was dropped in a pit that was empty, check to see if the opposite pit contains any stones to capture:
	        if (game.stones.countInPit(pit) == 1 ) {
	          if (game.stones.countInPit(otherPit) > 0) {
	            highlightCaptures();
	          }
	        }
	      }
	    }
	    // Same rule as stage 11: the row changes unless the last stone landed on the row's last
	    // pit.
	    if (switchRows) { game.currentRow = game.currentRow.other; }
	  }
	  // Board contents return to their pre-replay state, while currentRow keeps the row the replay
	  // reached.
	  game.stones.copyFrom(tempStones);
	  tempStones.clear(); // Just to release the temp stones immediately
	}
  
}
