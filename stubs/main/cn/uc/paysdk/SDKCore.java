// Stand-in for the UC pay SDK (billing): logs each order and answers unpaid, unless a test's own call sets paid.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {

	private static boolean paid;

	// For tests alone.
	public static void setPaid(boolean value) {
		paid = value;
	}

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
		Log.i("SDKCore", "order " + intent.getStringExtra("pay_code") + " "
				+ intent.getStringExtra("product_name") + " " + intent.getStringExtra("order_amount"));
		// Answers at once with a fixed unpaid error or a made-up paid order, and never opens the
		// payment screen that the UC pay SDK shows.
		if (!paid) {
			listener.onErrorResponse(new SDKError("unpaid"));
			return;
		}
		long now = System.currentTimeMillis();
		JSONObject data = new JSONObject()
				.put("CP_ORDER_ID", intent.getStringExtra("cp_order_id"))
				.put("PRO_NAME", intent.getStringExtra("product_name"))
				.put("PAY_MONEY", intent.getStringExtra("order_amount"))
				.put("TRADE_ID", "T" + now)
				.put("PAY_TYPE", "stand-in")
				.put("ORDER_STATUS", "S")
				.put("ORDER_FINISH_TIME", "" + now);
		listener.onSuccessful(Response.LISTENER_TYPE_PAY, new Response(Response.LISTENER_TYPE_PAY, data.toString()));
	}

	public static void exitSDK(Activity activity) {
	}
}
