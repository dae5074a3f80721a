package com.valvolio.slotRush2.model;

/**
 * The result of one pay line: how many symbols matched in a row, which symbol, and how many of
 * them were wilds.
 */
public class PayLineResult {

	private int lineIndex;

	private int count;

	private int symbol;

	private int wilds;
	public PayLineResult(int lineIndex, int count, int symbol, int wilds) {
		this.lineIndex = lineIndex;
		this.count = count;
		this.symbol = symbol;
		this.wilds = wilds;
	}
	public int getLineIndex() {
		return lineIndex;
	}
	public int getCount() {
		return count;
	}
	public int getSymbol() {
		return symbol;
	}
}
