// Stand-in for the UC game SDK: accepts its calls and does nothing.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;

public class UCGameSdk {

	private static final UCGameSdk SDK = new UCGameSdk();

	public static UCGameSdk defaultSdk() {
		return SDK;
	}

	public void setCallback(int type, Object listener) {
	}

	public void init(Activity activity, Bundle data) {
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle state) {
	}

	public void exit(Activity activity) {
	}
}
