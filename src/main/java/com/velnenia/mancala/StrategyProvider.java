package com.velnenia.mancala;

/** Provides different types of computer strategies to make decisions for plays */
public class StrategyProvider extends GameBase {
  private RandomStrategy randomStrategy = null, cautiousStrategy, greedyStrategy;

  StrategyProvider() {
    randomStrategy = new RandomStrategy();
    cautiousStrategy = new CautiousStrategy();
    greedyStrategy = new GreedyStrategy();
  }

  /**
   * Option 1 selects cautious, option 4 selects greedy, and anything else selects random.
   */
  public RandomStrategy strategyFor(int option) {
    switch (option) {
      case 1: return cautiousStrategy;
      case 4: return greedyStrategy;
      default: return randomStrategy;
    }
  }
}
