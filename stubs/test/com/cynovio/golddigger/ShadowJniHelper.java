// Stand-in for the game's native library: records each result that the Java side hands to it.
package com.cynovio.golddigger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(jniHelper.class)
public class ShadowJniHelper {

	// Each result as "code value".
	public static final List<String> returned = new CopyOnWriteArrayList<>();

	@Implementation
	protected static void JavaReturnCode(int code, String value) {
		returned.add(code + " " + value);
	}
}
