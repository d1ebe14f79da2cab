/*
 * An eagerly built singleton that holds the GameHandlerInterface. gameHandler stays null until
 * setGameHandler runs, and a later call replaces it.
 */
package com.cocos2d.diguo.template;

/**
 * The one place the native game reaches the activity that hosts it.
 */
public class PubShareService {

	private static final PubShareService instance = new PubShareService();

	private GameHandlerInterface gameHandler;

	public static PubShareService getInstance()
	{
		return instance;
	}

	public void setGameHandler(GameHandlerInterface handler)
	{
		gameHandler = handler;
	}
}
