/*
 * Holds no state; removeAD throws UnsatisfiedLinkError unless the game library was loaded first.
 */
package com.cocos2d.diguo.template;

/**
 * Calls into the native game; the bodies live in the game library (libgame).
 */
public class DDJni {

	public static native void removeAD();
}
