/*
 * Holds one message's fields, all set once by the constructor and never changed afterwards; only
 * type and text can be read back through getters.
 */
package com.valvolio.slotRush2.model;

/**
 * One entry of the server's message list: a friend's gift ("user") or a system message.
 */
public class MessageInfo {

	private int id;

	private String type;

	private String fromUser;

	private int from;

	private String text;

	private String date;

	private int gold;

	private int diamond;

	private int x2;
	private int x3;
	private int x5;

	private int status;
	/**
	 * Arguments are stored in the order given, with no checks, so null strings stay null.
	 */
	public MessageInfo(int id, String type, String fromUser, int from, String text, String date, int gold, int diamond,
			int x2, int x3, int x5, int status) {
		this.id = id;
		this.type = type;
		this.fromUser = fromUser;
		this.from = from;
		this.text = text;
		this.date = date;
		this.gold = gold;
		this.diamond = diamond;
		this.x2 = x2;
		this.x3 = x3;
		this.x5 = x5;
		this.status = status;
	}
	/**
	 * The stored type comes back as it was passed, including null.
	 */
	public String getType() {
		return type;
	}
	public String getText() {
		return text;
	}
}
