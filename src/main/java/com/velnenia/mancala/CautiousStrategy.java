package com.velnenia.mancala;

/** Scores each move by how far it sows, sometimes preferring a free turn */
public class CautiousStrategy extends RandomStrategy {
  @Override
  public int chooseMove(int[] counts, boolean skipOpponentStore) {
    // Get a random non-empty pit to play:
    int nextPit;
    // Needs at least one non-zero count among pits 0..5, or this loop never ends.
    do {
      nextPit = randomInt(0, 5);
    } while (counts[nextPit] == 0);
  //Create a list of the counts of stones in the opposite pits
    int[] stonesInOppositePit = new int[7];
    for (int k=0; k<6; k++) {
        stonesInOppositePit[k] = counts[oppositePit(5-k)];
    }

    // Get the pit with the highest score:
    int bestScore = 0, bestPit = nextPit;
    for (int k=0; k<6; k++) {
        nextPit = counts[k];
        if (nextPit == 0) continue;
        
        int score = 0, turnLength = ((skipOpponentStore) ? 13 : 14),
        
        // Check the final pit position:
        lastPitsIndex = ((k + nextPit) % turnLength);
        
        score = (lastPitsIndex < 6 && counts[lastPitsIndex] == 0) ?
                0 :
                0;
        // Values 81..100 out of 0..100 give a 20 in 101 chance, drawn anew for each pit.
        boolean prefersFreeTurn = randomInt(0, 100) > 80;
        //Check if the player can get a free turn:
        score = (score == 0 && lastPitsIndex == 6 && prefersFreeTurn) ? ((k + 1) * 1000) : score;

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
