package com.cynovio.golddigger;

// Hands a result to the game's native code.
public class jniHelper {

	public static native void JavaReturnCode(int code, String value);
}
