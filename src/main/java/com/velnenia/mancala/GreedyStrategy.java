package com.velnenia.mancala;

/** Scores each move, preferring captures, then free turns */
public class GreedyStrategy extends RandomStrategy {
  @Override
  public int chooseMove(int[] counts, boolean skipOpponentStore) {
    // Get a random non-empty pit to play:
    int nextPit;
    // Same precondition as RandomStrategy. Every non-empty pit scores above 0 below, so this pick
    // is always replaced.
    do {
      nextPit = randomInt(0, 5);
    } while (counts[nextPit] == 0);
    //Create a list of the counts of stones in the opposite pits for each stone
    int[] stonesInOppositePit = new int[7];
    for (int k=0; k<6; k++) {
        stonesInOppositePit[k] = counts[oppositePit(5-k)];
    }

    // To select, evaluate the option with the most benefit:
    // Get the pit with the highest score, leading to the best move:
    int bestScore = 0, oppositeCount, lastPitsIndex, bestPit = nextPit;
    for (int k=0; k<6; k++) {
        nextPit = counts[k];
        if (nextPit == 0) continue;
        
        // The lap is 13 pits when skipOpponentStore is set and 14 otherwise.
        int score = 0, turnLength = ((skipOpponentStore) ? 13 : 14);
        
        // Check the final pit position:
        lastPitsIndex = ((k + nextPit) % turnLength);
        
        oppositeCount = (lastPitsIndex < 6) ? 
        					counts[oppositePit(lastPitsIndex)] : 0;
        
        // Each stone in the opposite pit is worth 10000 when the move ends in an own pit that is
        // empty before the move.
        score = (lastPitsIndex < 6 && counts[lastPitsIndex] == 0) ?
                (oppositeCount * 10000) : 0;

        //If no capturable pits, check if the player can get a free turn:
        score = (score == 0 && lastPitsIndex == 6) ? ((k + 1) * 1000) : score;

        //Otherwise score by how far the stones are sown
        score = (score == 0) ? ((k + nextPit) * 10 - k) : score;
        
        // A strict comparison means ties keep the lower pit.
        if (score > bestScore) {
            bestScore = score;
            bestPit = k;
        }
    }
    return bestPit;
  }
}
