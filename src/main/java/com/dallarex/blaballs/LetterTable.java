package com.dallarex.blaballs;

/**
 * The letter tiles of each language: the letter, how many tiles carry it and its points (the
 * usual word-tile sets, without blanks). Balls pick a letter by a number below the tile total.
 */
public class LetterTable {

	public static final char[] enLetters = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
			'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
	public static final int[] enCounts = { 9, 2, 2, 4, 12, 2, 3, 2, 9, 1, 1, 4, 2, 6, 8, 2, 1, 6, 4, 6, 4, 2, 2,
			1, 2, 1 };
	public static final int[] enValues = { 1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 5, 1, 3, 1, 1, 3, 10, 1, 1, 1, 1, 4, 4,
			8, 4, 10 };

	// Italian
	public static final char[] otherLetters = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'L', 'M', 'N', 'O',
			'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'Z' };
	public static final int[] otherCounts = { 14, 3, 6, 3, 11, 3, 2, 2, 12, 5, 5, 5, 15, 3, 1, 6, 6, 6, 5, 3, 2 };
	public static final int[] otherValues = { 1, 5, 2, 5, 1, 5, 8, 8, 1, 3, 3, 3, 1, 5, 10, 2, 2, 2, 3, 5, 8 };
}
