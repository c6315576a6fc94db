/*
 * Hands out one shared instance, created on the first call; the synchronized getter keeps
 * concurrent first calls from creating two.
 */
package com.ralsarex.lejia.home.ui.activity;

/**
 * 汉字转拼音类（单例）
 */
public class CharacterParser {

	private static CharacterParser instance;

	private CharacterParser() {
	}

	public static synchronized CharacterParser getInstance() {
		if (instance == null) {
			instance = new CharacterParser();
		}
		return instance;
	}
}
