/*
 * Round-trips values through SaveFile, where a new instance reads what save() stored, and checks
 * TouchRegions hit tests on rectangles given either by edges or by origin and size.
 */
package com.velnenia.mancala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SaveFileAndTouchRegionsTest extends PhoneTestBase {
  @Test
  public void numbersComeBackAsWrittenAndMissingOnesReadZero() {
    int[] values = {0, 79, 80, 6399, 6400, 538380567, Integer.MAX_VALUE, -1, -6400};
    SaveFile file = new SaveFile();
    file.writeString("H");
    for (int value : values) file.writeInt(value);
    file.writeBoolean(true);
    file.save();
    SaveFile read = new SaveFile();
    assertEquals(true, read.expect("H"));
    for (int value : values) assertEquals(value, read.readInt());
    assertEquals(true, read.readBoolean());
    // Past the written data, reads give 0, false and a failed expect rather than failing.
    assertEquals(0, read.readInt());
    assertFalse(read.readBoolean());
    assertFalse(read.expect("X"));
  }

  @Test
  public void aTouchHitsTheTopmostRegionWithinItsEdges() {
    TouchRegions regions = new TouchRegions();
    regions.addRegion(7, new Rect(10, 20, 30, 60));
    regions.addRegion(8, 25, 50, 10, 10);
    assertEquals(7, regions.hitTest(10, 20));
    assertEquals(7, regions.hitTest(29, 45));
    assertEquals(-1, regions.hitTest(30, 20));
    assertEquals(-1, regions.hitTest(10, 60));
    // (27,55) lies in both regions, and the one added later wins. Region 7's right and bottom
    // edges, 30 and 60, lie outside it.
    assertEquals(8, regions.hitTest(27, 55));
    regions.clear();
    assertEquals(-1, regions.hitTest(15, 30));
  }
}
