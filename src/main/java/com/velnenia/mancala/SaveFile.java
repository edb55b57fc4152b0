package com.velnenia.mancala;

/** Load/save game settings */
class SaveFile extends GameBase {
	private com.badlogic.gdx.Preferences file = null;
	  private StringBuffer buffer = null;
	  private String data;
	  private int readIndex;

	  public SaveFile() {
	    file = com.badlogic.gdx.Gdx.app.getPreferences("com.velnenia.mancala");
	    buffer = new StringBuffer(1024);
	  }

	  public void writeChar(char c) { buffer.append(c); }

	  public void writeInt(int n) {
	    // Values 0..79 become one character from '0' to 127. Negatives become '!' followed by
	    // their magnitude.
	    if ((n >= 0) && (n <= 79)) {
	      // Single character starting at '0':
	      writeChar((char)(48 + n));
	    } else if (n < 0) { // Use ! for negative numbers
	      writeChar('!');
	      // Save the positive value after the sign
	      writeInt(-n);
	    } else {
	      // Number of base-80 digits
	      int digits = 0, chars = n;
	      while (chars > 0) { digits++; chars /= 80; }
	      // The header is 35 + digits - 2. An int needs at most 5 base-80 digits, so the header
	      // stays between '#' and '&', below '0' and distinct from '!'.
	      digits -= 2;
	      // Example: 100 is written as '#', then 20 ('D'), then 1 ('1').
	      writeChar((char)(35 + digits));
	      // Save the digits from the lowest to highest digit:
	      while (n > 0) {
	        writeInt(n % 80); n /= 80;
	      }
	    }
	  }

	  public void writeString(String text) {
		  // Clears the buffer, so anything written before writeString is lost.
		  buffer.setLength(0);
		  for (int i=0; i<text.length(); i++)
			  writeChar(text.charAt(i));  
	  }
	  
	  public void writeBoolean(boolean b) {
	    if (b) writeInt(1); else writeInt(0);
	  }

	  /** Stores everything written so far and flushes it */
	  public void save() {
		String newText = buffer.toString();
	    file.putString("com.velnenia.mancala", newText);
	    file.flush();
	  }



	  public char readChar() {
	    // Reading past the end yields '0', so missing numbers read as 0 and missing booleans as
	    // false.
	    if (readIndex >= data.length()) {
	      // Past the end of the data, read zero digits
	      return '0';
	    }
	    return data.charAt(readIndex++);
	  }

	  /** Reads back a number encoded by writeInt() */
	  public int readInt() {
	    int n = readChar();
	    if (n >= 48) {
	      // Single digit
	      return n - 48;
	    } else if (n == '!') {
	      return -readInt();
	    } else {
	      // Undoes the header: digits = header + 2 - 35.
	      n += 2;
	      int digits = n - 35, mul = 1;
	      n = 0;
	      for (int k=0; k<digits; k++) {
	        n += mul*readInt(); // Read the least significant digit first
	        mul *= 80;
	      }
	      return n;
	    }
	  }

	  /** Reads back a boolean value encoded by writeBoolean() */
	  public boolean readBoolean() {
	    int n = readInt();
	    return (n != 0);
	  }

  /** Loads the saved data and checks that it starts with the given text */
  public boolean expect(String text) {
	boolean result = false;
	  data = file.getString("com.velnenia.mancala", "XXXXXXX");
	  readIndex = 0;

	  int length = text.length(), k;
	  // On success, readIndex is left just after the prefix so the following reads continue from
	  // there.
	  for (k=0; k<length; k++) {
		if (readChar() != text.charAt(k)) {
			return result;
		}
	  }
	  result = true;
	  return result;
  }
}
