/*
 * Holds one game's name, scale, width, path and index, all set once in the constructor. getWidth
 * returns the int width widened to float, so 720 comes back as 720.0.
 */
package com.valvolio.slotRush2.model;

public class GameConfig {
	public static GameConfig instance;
	private String name;
	private float scale;
	private int width;
	private String path;
	private int index;

	public GameConfig(String name, float scale, int width, String path, int index) {
		this.name = name;
		this.scale = scale;
		this.width = width;
		this.path = path;
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public float getScale() {
		return scale;
	}

	public float getWidth() {
		return width;
	}

	public String getPath() {
		return path;
	}

	public int getIndex() {
		return index;
	}

}
