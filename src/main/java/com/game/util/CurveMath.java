/*
 * Two static helpers: curve multiplies its arguments and parseRate turns rate text into a double.
 */
package com.game.util;

/**
 * The arithmetic RewardTable's cost formulas and the server's rate texts go through.
 */
public final class CurveMath {

    /**
     * Scales x by factor: curve(1500, curve(level, 0.4)) is 1500 * level * 0.4.
     */
    public static double curve(double x, double factor) {
        return x * factor;
    }

    /**
     * A rate sent as text, for example "0.1037".
     */
    public static double parseRate(String text) {
        // Surrounding whitespace is trimmed first, so " 0.5 " parses as 0.5; text that is not a
        // number throws NumberFormatException.
        return Double.parseDouble(text.trim());
    }
}
