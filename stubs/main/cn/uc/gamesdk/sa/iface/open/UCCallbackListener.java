// Stand-in for the UC game SDK: its callback.
package cn.uc.gamesdk.sa.iface.open;

public interface UCCallbackListener<T> {

	void callback(int ret, T data);
}
