package com.valvolio.slotRush2.model;

/**
 * One msg row: a system message shown in the info dialog.
 */
public class MessageRecord {

	private int id;

	private String title;

	private String text;

	private String link;

	private boolean shown;
	public MessageRecord(int id, String title, String text, String link, boolean shown) {
		this.id = id;
		this.title = title;
		this.text = text;
		this.link = link;
		this.shown = shown;
	}
	public String getTitle() {
		return title;
	}
	public String getText() {
		return text;
	}
	public String getLink() {
		return link;
	}
}
