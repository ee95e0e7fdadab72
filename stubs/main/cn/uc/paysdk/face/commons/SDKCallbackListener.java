// Stand-in for the UC pay SDK: its callback.
package cn.uc.paysdk.face.commons;

public interface SDKCallbackListener {

	void onSuccessful(int type, Response response);

	void onErrorResponse(SDKError error);
}
