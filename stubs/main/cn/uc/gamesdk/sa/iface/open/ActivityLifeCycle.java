// Stand-in for the UC game SDK: the activity states it is told of.
package cn.uc.gamesdk.sa.iface.open;

public enum ActivityLifeCycle {
	LIFE_ON_RESUME, LIFE_ON_PAUSE, LIFE_ON_DESTROY
}
