/*
 * Single shared holder for game-wide state, reached through getInstance: stones, both players'
 * rows, the current row, turn and mode, rules, settings and helpers such as renderer, sounds and
 * save. The instance is built when the class loads and the empty private constructor sets nothing,
 * so object fields start null and numbers start at zero.
 */
package com.velnenia.mancala;

/*
 * 单例Game，保存游戏的全局状态
 */
public class Game extends GameContext {

	private static Game instance = new Game();
	public boolean paused;
	public int level, difficulty, startStones, savedFlag, playerChoice;
	public boolean skipOpponentStore, customRules, undoAllowed, ready;
	public int roundCount;
	public int maxScore;
	public int moveCount;
	// 是否跟电脑对战
	public boolean vsAi;
	public boolean inputLocked;
	// 皮肤
	public int skin;
	public MoveStack moves;
	public com.velnenia.mancala.StrategyProvider strategies;
	public int turn;
	public Row currentRow;
	public int mode;
	public PitLayout layout;
	// 石头动画
	public StoneAnimator stoneAnimator;
	public OptionRules rules;
	public InfoButton infoButton;
	public boolean busy;
	public BoardLayout assets = null;
	public GameSave save = null;
	public BoardView renderer = null;
	public SoundPlayer sounds = null;
	// 所有的石头
	public StoneList stones = null;
	// 两位玩家的Row
	public Row[] players = null;
	
	private Game() {
		
	}
	
	public static Game getInstance() {
		return instance;
	}
}
