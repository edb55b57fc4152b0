/*
 * Returns the current time in seconds with a millisecond fraction, shifted back by a fixed number
 * of seconds.
 */
package com.velnenia.mancala;

public class Clock extends GameBase {

	public double now() {
		// 当前毫秒数拆成整秒与余下的毫秒
		long millis = com.badlogic.gdx.utils.TimeUtils.millis();
		long secondsCount = (long)(millis / 1000);
		long tickCount = millis - 1000 * secondsCount;
		// 相对固定基准时刻的秒数
		double now = tickCount * 0.001 + (secondsCount - 978307200L - 691200L);
		return now;
	}
	
}
