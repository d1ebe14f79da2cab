/*
 * One implementation of these calls is set on PubShareService for the game to use. In
 * NoPimpleAndroid's implementation, setADLayoutUp and loadHandlerPostMethod take effect only once
 * the main looper runs.
 */
package com.cocos2d.diguo.template;

/**
 * What the native game asks of the Android activity that hosts it.
 */
public interface GameHandlerInterface {

	/** Moves the banner ad to the top of the screen, or to the bottom. */
	public void setADLayoutUp(boolean isUp);

	public void shareToFacebook(String path);

	public void shareToTwitter(String path);

	/** Runs r on the activity's thread. */
	public void loadHandlerPostMethod(Runnable r);
}
