package com.dozingcatsoftware.bouncy.util;

/**
 * Stand-in for an outside frame rate manager that can't be had here. It holds only what
 * GameThread calls: the target rate, which starts at the first rate it was given.
 */
public class FrameRateManager {
	private final double[] targetFrameRates;

	public FrameRateManager(double[] targetFrameRates, double[] minimumFrameRates) {
		this.targetFrameRates = targetFrameRates;
	}

	public double targetFramesPerSecond() {
		return targetFrameRates[0];
	}
}
