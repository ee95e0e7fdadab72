/*
 * Hosts the Cocos2d-x game view and serves as the Java side of a bridge. Static methods such as
 * Purchase, CreateFile, JavaCmd and getTimeFromService only post numbered messages to one shared
 * static Handler, and handleMessage then does the real work on the UI thread. Results go back
 * through jniHelper.JavaReturnCode as a number plus a string: 102 with the resource folder path,
 * 103 with the tools response body, the purchase id after a paid order, or a coin count after a
 * redeemed code. onCreate must run before any static poster, because it creates the handler.
 * Network calls run on their own threads and post dialog messages 10 and 11 back to the handler.
 */
package com.cynovio.golddigger;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.tendcloud.tenddata.TCAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

	/**
	 * Command number carried by message 2015; handleMessage sets it just before JavaCmdImp reads
	 * it, so it only holds the latest command.
	 */
	private static int javaCmd;
	/**
	 * Purchase id from message 2; getPayCode maps it to an item, and the pay success callback
	 * sends it back as the result code.
	 */
	private static int payId;
	/**
	 * Set in onCreate so static methods such as CallHttp and the TalkingData helpers can reach a
	 * Context.
	 */
	private static Context staticContext;
	/**
	 * Stays null until initHandler runs; every static poster calls obtainMessage on it.
	 */
	private static Handler handler = null;
	/**
	 * mPaycode, toolName and toolPrice are filled by getPayCode and read when a pay intent is
	 * built.
	 */
	private String mPaycode;
	private String toolName = "";
	private String toolPrice = "";
	public static int versioncode;

	private ProgressDialog mProgressDialog;

	/**
	 * Last redeem code typed in; DuihuanMa stores it here before the request thread reads it.
	 */
	public String duihuancode = "";
	/**
	 * Text shown by dialog 11; ParseHttpString sets it before posting that message.
	 */
	public String duihuancoins;

	private Context context;

	/**
	 * Group code from checkPhoneType (46000, 46001 or 46003); it selects the pay code table in
	 * getPayCode and is reported for command 111.
	 */
	private int phoneType;

	public static String versionName;
	/**
	 * Base address that DuihuanMa and CallHttp join with their request paths.
	 */
	public static String serverUrl = "http://www.gamesite.example/gamesetting/";


	/**
	 * Asks for a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
	 * buffer.
	 */
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both contexts are set first because checkPhoneType reads context, and initHandler must
		// run before any static poster is called.
		staticContext = this;
		context = this;

		phoneType = checkPhoneType();

		initHandler();
		initTalkingData();

	}

	/**
	 * Registers the UC pay and exit callbacks, then initialises the SDK with an empty Bundle. It
	 * runs only from message 1, after the resource folder exists, and any exception from init is
	 * caught and dropped.
	 */
	private void initUCSdk() {

		// 1: pay callback
		UCGameSdk.defaultSdk().setCallback(1,
				new SDKCallbackListener() {

					@Override
					public void onSuccessful(int actionCode, Response rt) {
						// Type 100 does nothing. A missing required key throws JSONException,
						// which is only printed, while EXT_INFO and ATTACH_INFO read through
						// optString and become empty when absent.
						if (rt.getType() == 100) {

						} else if (rt.getType() == Response.LISTENER_TYPE_PAY) {
							rt.setMessage("00");
							try {

								JSONObject data = new JSONObject(rt.getData());

								String cpId = data
										.getString("CP_ORDER_ID");
								String tradeId = data
										.getString("TRADE_ID");
								String payMoney = data
										.getString("PAY_MONEY");
								String payType = data
										.getString("PAY_TYPE");
								String orderStatus = data
										.getString("ORDER_STATUS");
								String orderTime = data
										.getString("ORDER_FINISH_TIME");
								String proName = data
										.getString("PRO_NAME");
								String extInfo = data
										.optString("EXT_INFO");
								String attDch = data
										.optString("ATTACH_INFO");

							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onErrorResponse(SDKError rt) {
						String showMsg = rt.getMessage();
						if (TextUtils.isEmpty(showMsg)) {
							return;
						}
					}
				});

		// 0: exit callback
		UCGameSdk.defaultSdk().setCallback(0,
				new UCCallbackListener<String>() {

					@Override
					public void callback(int ret, String data) {
						// Every return code ends the callback without action, whether or not data
						// is empty.
						switch (ret) {
						case 0:
							return;
						default:
							if (TextUtils.isEmpty(data)) {
								return;
							}
							return;
						}
					}

				});

		try {
			Bundle realData = new Bundle();

			UCGameSdk.defaultSdk().init(this, realData);
		} catch (Exception e) {
		}
	}

	/**
	 * getPayCode must run first, because the extras read mPaycode, toolName and toolPrice. The
	 * order id is the current time in milliseconds as text.
	 */
	private void doPay() {

		getPayCode();

		Intent mIntent = new Intent();
		mIntent.putExtra("cp_order_id", "" + System.currentTimeMillis());// 合作商订单号
		mIntent.putExtra("app_name", "天天爱掘金");// 应用名称
		mIntent.putExtra("product_name", toolName);// 购买道具信息
		mIntent.putExtra("order_amount", toolPrice);// 道具价格
		mIntent.putExtra("pay_code", mPaycode);// 购买的计费点标识
		try {
			SDKCore.pay(this, mIntent, new SDKCallbackListener() {

				@Override
				public void onSuccessful(int type, Response mResponse) {
					// Only a pay response reports payId back, with an empty string; other response
					// types and errors report nothing.
					if (mResponse.getType() == 100) {

					} else if (mResponse.getType() == Response.LISTENER_TYPE_PAY) {
						mResponse.setMessage("00");
						jniHelper.JavaReturnCode(payId, "");
					}
				}

				@Override
				public void onErrorResponse(SDKError mError) {
					String showMsg = mError.getMessage();// 描述
					if (TextUtils.isEmpty(showMsg)) {
						return;
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	};

	/**
	 * The Handler binds to the looper of the thread that builds it. Because onCreate calls this,
	 * every message is handled on the UI thread.
	 */
	public void initHandler() {
		handler = new Handler() {
			// 重写handleMessage()方法，此方法在UI线程运行
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				// Creates the app's external files folder if it is absent, reports its absolute
				// path with code 102, and only then starts the UC SDK.
				case 1: {
					// 创建文件
					String resourceDir = getExternalFilesDir(null)
							.getAbsolutePath();
					File dir = new File(resourceDir);
					if (!dir.exists()) {
						dir.mkdirs();
					}
					jniHelper.JavaReturnCode(102, resourceDir);
					initUCSdk();
					break;
				}

				case 2: {
					// arg1 carries the purchase id from Purchase; it is stored before doPay so
					// getPayCode can read it.
					payId = msg.arg1;
					doPay();
					break;
				}

				case 3:
					dismissProgressDialog();
					break;

				case 4:
					CallHttp();
					break;

				case 5: {
					// Asks for a redeem code. The positive button passes the typed text to
					// DuihuanMa, and the negative button just closes the dialog.
					EditText et = new EditText(context);
					new AlertDialog.Builder(context).setTitle("\u7487\u75af\u7ded\u934f\u30e5\u53ac\u93b9\u3222\u721c")
							.setView(et)
							.setPositiveButton("\u934f\u621e\u5d32", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									DuihuanMa(et.getText().toString());

								}
							}).setNegativeButton("\u9359\u6828\u79f7", null).show();
					break;

				}

				case 6: {
					// ACTION_CALL places the call directly instead of opening the dialer with the
					// number.
					Intent intent = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:4000000000"));
					startActivity(intent);
					break;

				}

				case 10: {

					// Failure dialog, posted by ParseHttpString for an empty response, an unknown
					// format or a non-positive coin count.
					new AlertDialog.Builder(context)
							.setTitle("\u93bb\u612e\u305a\u793a")

							.setMessage("\u934f\u621e\u5d32\u942e\u4f80\u654a\u7487\ue21b\u57a8\u5a0c\u2103\u6e41\u7f03\u6220\u7cb6\u6769\u70b4\u5e34")
							.setPositiveButton("\u7ead\ue1bc\u757e", null).show();
					break;
				}

				case 11: {

					// Success dialog showing the text ParseHttpString left in duihuancoins.
					new AlertDialog.Builder(context)
							.setTitle("\u93bb\u612e\u305a")

							.setMessage(duihuancoins)
							.setPositiveButton("\u7ead\ue1bc\u757e", null).show();
					break;
				}

				case 2015:

					// Posted by JavaCmd: the command number arrives in arg1 and is parked in
					// javaCmd for JavaCmdImp.
					javaCmd = msg.arg1;
					JavaCmdImp();

					break;

				default:
					break;
				}
			}
		};
	}

	/**
	 * Lets a caller on any thread run a command: the number is queued as message 2015 and handled
	 * later on the UI thread.
	 */
	public static void JavaCmd(int cmd) {

		final Message msg = handler.obtainMessage();
		msg.what = 2015;
		msg.arg1 = cmd;
		handler.sendMessage(msg);
	}

	public void JavaCmdImp() {
		// 111 reports the phone group code tagged "phone", 222 runs MoreGame and 333 exits; any
		// other number does nothing.
		switch (javaCmd) {
		case 111: {
			jniHelper.JavaReturnCode(phoneType, "phone");
			break;
		}

		case 222: {
			MoreGame();
			break;
		}

		case 333: {
			GameExit();
			break;
		}

		}
	}

	/**
	 * Pays with the fixed pay code "001" and whatever toolName and toolPrice were set last, since
	 * it does not call getPayCode. On a pay response it reports payId and reads the order fields
	 * only when the data string is non-null.
	 */
	public void doPayXX() {

		Intent mIntent = new Intent();
		mIntent.putExtra("cp_order_id", System.currentTimeMillis() + "");// 合作商订单号
		mIntent.putExtra("app_name", "\u6fb6\u2541\u3049\u9416\u8fa8\u5e22\u95b2\ufffd");// 应用名称
		mIntent.putExtra("product_name", toolName);// 购买道具信息
		mIntent.putExtra("order_amount", toolPrice);// 道具价格
		mIntent.putExtra("pay_code", "001");// 购买的计费点标识
		try {
			SDKCore.pay(this, mIntent, new SDKCallbackListener() {

				@Override
				public void onSuccessful(int type, Response mResponse) {
					if (mResponse.getType() == 100) {

					} else if (mResponse.getType() == Response.LISTENER_TYPE_PAY) {
						mResponse.setMessage("00");
						jniHelper.JavaReturnCode(payId, "");

						try {
							String temp = mResponse.getData();

							if (null != temp) {
								JSONObject data = new JSONObject(
										mResponse.getData());

								String cpId = data
										.getString("CP_ORDER_ID");
								String tradeId = data
										.getString("TRADE_ID");
								String payMoney = data
										.getString("PAY_MONEY");
								String payType = data
										.getString("PAY_TYPE");
								String orderStatus = data
										.getString("ORDER_STATUS");
								String orderTime = data
										.getString("ORDER_FINISH_TIME");
								String proName = data
										.getString("PRO_NAME");
								String extInfo = data
										.optString("EXT_INFO");
								String attDch = data
										.optString("ATTACH_INFO");

							}

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}

				@Override
				public void onErrorResponse(SDKError error) {
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	};

	public void MoreGame() {
		
	};

	/**
	 * Shuts down the pay SDK and then the UC SDK, finishes the activity, and finally kills the
	 * process so the game does not keep running after the activity closes.
	 */
	void GameExit() {
		SDKCore.exitSDK(this);
		UCGameSdk.defaultSdk().exit(null);
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Shows the blocking progress dialog on the caller's thread, then sends the redeem request on
	 * a new thread. A missing connectivity service, no available network, or any exception during
	 * the request all lead to ParseHttpString(""), which posts failure dialog 10.
	 */
	public void DuihuanMa(final String code) {

		showProgressDialog();

		duihuancode = code;
		Thread threadhttp = new Thread() {
			public void run() {
				Log.i("thread", "ZY  getThread");
				InputStream inputStream = null;
				ConnectivityManager manager = (ConnectivityManager) context
						.getApplicationContext().getSystemService(
								Context.CONNECTIVITY_SERVICE);

				if (manager == null) {

					ParseHttpString("");

				} else {

					NetworkInfo networkinfo = manager.getActiveNetworkInfo();

					if ((networkinfo == null) || (!networkinfo.isAvailable())) {
						ParseHttpString("");

					} else {

						String url = serverUrl + "promo/redeem.php?pwd=YOUR_PROMO_PASSWORD&pid=YOUR_PRODUCT_ID&code=";
						// Uri.encode percent-encodes characters such as spaces or & in the typed
						// code, so they stay inside the code parameter.
						HttpGet httpget = new HttpGet(url + Uri.encode(duihuancode));

						HttpClient httpclient = new DefaultHttpClient();
						HttpResponse mHttpResponse = null;
						HttpEntity mHttpEntity = null;
						try {
							Log.i("thread", "ZY  getThread 111");
							mHttpResponse = httpclient
									.execute(httpget);
							mHttpEntity = mHttpResponse.getEntity();
							inputStream = mHttpEntity.getContent();

							BufferedReader reader = new BufferedReader(
									new InputStreamReader(inputStream));
							String line = "";
							String result = "";
							Log.i("thread", "ZY  getThread 222");
							// Lines are joined without separators, so a multi-line body reaches
							// the parser as one string.
							while ((line = reader.readLine()) != null) {
								Log.i("thread", "ZY xxxxxxxxx");
								Log.i("thread", line);
								result = result + line;
							}
							ParseHttpString(result);
							Log.i("thread", "ZY =========" + result);
						} catch (Exception e) {
							Log.i("thread", "ZY  Exception0.....");
							e.printStackTrace();
							ParseHttpString("");

						} finally {
							// Runs after both success and error, so the progress dialog is closed
							// once the request ends either way.
							dismissProgressDialog();
							try {
								Log.i("thread", "ZY  Exception1.....");
								if (null != inputStream)
									inputStream.close();

							} catch (IOException e) {
								Log.i("thread", "ZY  Exception2.....");
								e.printStackTrace();
							}
						}
					}
				}
			}
		};
		threadhttp.start();
	};

	/**
	 * Runs on the request thread, so it shows its dialogs by posting to the handler. Example:
	 * "[param1,50]" gives n = 7, the prefix matches ignoring case, and the text from index 8 up to
	 * the last character parses to 50. That value is reported with the tag "duihuan" and dialog 11
	 * follows. A non-numeric value throws NumberFormatException, which DuihuanMa catches and turns
	 * into ParseHttpString("").
	 */
	public void ParseHttpString(String str) {

		str = str.trim();
		if (str.length() == 0) {
			Log.i("111", "ZY httpstring is null");

			final Message msg = handler.obtainMessage();
			msg.what = 10;
			handler.sendMessage(msg);

		} else {

			// expected response form: "[param1,<coins>]"
			int n = str.indexOf(",");
			if (n != -1 && str.substring(0, n).compareToIgnoreCase("[param1") == 0) {
				// The last character is dropped as the closing bracket whatever it is, so
				// "[param1,50" parses as 5.
				int coins = Integer.parseInt(str.substring(n + 1,
						str.length() - 1));
				if (coins > 0) {
					jniHelper.JavaReturnCode(coins, "duihuan");
					duihuancoins = "\u934f\u621e\u5d32\u93b4\u612c\u59db!";

					final Message msg = handler.obtainMessage();
					msg.what = 11;
					handler.sendMessage(msg);

				} else {

					final Message msg = handler.obtainMessage();
					msg.what = 10;
					handler.sendMessage(msg);
				}
			} else {

				final Message msg = handler.obtainMessage();
				msg.what = 10;
				handler.sendMessage(msg);
			}
		}
		dismissProgressDialog();
	};

	/**
	 * Fetches the tools response on a new thread and reports code 103 with the whole body. It
	 * reports "error" instead when the connectivity service is missing, no network is available,
	 * or the request throws. It reads staticContext, so onCreate must have run.
	 */
	public static void CallHttp() {

		Thread threadhttp = new Thread() {
			public void run() {
				Log.i("thread", "ZY  getThread");
				InputStream inputStream = null;
				ConnectivityManager manager = (ConnectivityManager) staticContext
						.getSystemService(Context.CONNECTIVITY_SERVICE);

				if (manager == null) {
					Log.i("thread", "WL  getThread 11222333");
					jniHelper.JavaReturnCode(103, "error");

				} else {

					NetworkInfo networkinfo = manager.getActiveNetworkInfo();

					if ((networkinfo == null) || (!networkinfo.isAvailable())) {
						Log.i("thread", "WL  getThread 11222333");
						jniHelper.JavaReturnCode(103, "error");
					} else {

						String url = serverUrl + "tools/getfulltime.php";
						HttpGet httpget = new HttpGet(url);

						HttpClient httpclient = new DefaultHttpClient();
						HttpResponse mHttpResponse = null;
						HttpEntity mHttpEntity = null;
						try {
							Log.i("thread", "ZY  getThread 111");
							mHttpResponse = httpclient
									.execute(httpget);
							mHttpEntity = mHttpResponse.getEntity();
							inputStream = mHttpEntity.getContent();

							BufferedReader reader = new BufferedReader(
									new InputStreamReader(inputStream));
							String line = "";
							String result = "";
							Log.i("thread", "ZY  getThread 222");
							while ((line = reader.readLine()) != null) {
								Log.i("thread", "ZY xxxxxxxxx");
								Log.i("thread", line);
								result = result + line;
							}

							jniHelper.JavaReturnCode(103, result);
							Log.i("thread", "ZY =========" + result);

						} catch (Exception e) {
							Log.i("thread", "ZY  Exception0.....");
							e.printStackTrace();
							jniHelper.JavaReturnCode(103, "error");

						} finally {

							try {
								Log.i("thread", "ZY  Exception1.....");
								if (null != inputStream)
									inputStream.close();

							} catch (IOException e) {
								Log.i("thread", "ZY  Exception2.....");
								e.printStackTrace();
							}
						}
					}
				}
			}
		};
		threadhttp.start();
	};

	/**
	 * Creates the dialog once and reuses it; it cannot be cancelled, so it stays until
	 * dismissProgressDialog runs.
	 */
	private void showProgressDialog() {

		if (null == mProgressDialog) {
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMessage("\u7487\u98ce\u25e2\u934a\ufffd!...");
		}

		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}

	/**
	 * Does nothing when the dialog was never created or is already hidden, so a second call has no
	 * effect.
	 */
	public void dismissProgressDialog() {
		if (null != mProgressDialog && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	// TalkingData***********************

	public static void talkingDataUnlock(int level) {

		Log.i("xx", "unlock ");

		String str;

		// Pads the level to three digits for the event name: 7 gives "007", 42 gives "042" and 123
		// stays "123".
		if (level / 100 >= 1) {
			str = String.format("%d", level);
		} else if (level / 10 >= 1) {
			str = "0" + String.format("%d", level);
		} else {
			str = "00" + String.format("%d", level);
		}

		TCAgent.onEvent(staticContext, str);
	}

	public static void talkingDataForGameOut(int level) {

		// Logs the highest level reached as one event whose name embeds the number.
		TCAgent.onEvent(staticContext, String.format("最大关卡:%d", level));

	}

	public static void GameTalkingDataFail(String payCode, int level) {

		String str;
		// Uses the same three-digit level name as talkingDataUnlock, with payCode passed as the
		// second event argument.
		if (level / 100 >= 1) {
			str = String.format("%d", level);
		} else if (level / 10 >= 1) {
			str = "0" + String.format("%d", level);
		} else {
			str = "00" + String.format("%d", level);
		}
		TCAgent.onEvent(staticContext, str, payCode);
	}

	public static void talkingDataStar(String payCode, int level) {

		String str;
		// Uses the same padding and payCode argument as GameTalkingDataFail.
		if (level / 100 >= 1) {
			str = String.format("%d", level);
		} else if (level / 10 >= 1) {
			str = "0" + String.format("%d", level);
		} else {
			str = "00" + String.format("%d", level);
		}
		TCAgent.onEvent(staticContext, str, payCode);
	}

	public void initTalkingData() {
		// Turns on TalkingData logging and uncaught exception reporting right after init, which
		// onCreate calls.
		TCAgent.LOG_ON = true;
		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(true);
	}

	public static void Purchase(int changjingId) {

		// Queues message 2 so the pay flow runs on the UI thread, with changjingId becoming payId.
		Message msg = handler.obtainMessage();
		msg.what = 2;
		msg.arg1 = changjingId;
		handler.sendMessage(msg);

	};

	public void getPayCode() {
		// Maps payId 0 to 5 to a pay code, item name and price for the current phone group, with 4
		// and 5 sharing the gift pack. Group 46003 uses TOOL pay codes and a different item for id
		// 3. An id outside 0 to 5 leaves the previous values in place, so if the first call gets
		// such an id, mPaycode stays null.
		if (phoneType == 46000) {
			switch (payId) {
			case 0:
				mPaycode = "001";
				toolName = "30钻石";
				toolPrice = "3";
				break;
			case 1:
				mPaycode = "002";
				toolName = "70钻石";
				toolPrice = "6";
				break;
			case 2:
				mPaycode = "003";
				toolName = "180钻石";
				toolPrice = "15";
				break;
			case 3:
				mPaycode = "004";
				toolName = "390钻石";
				toolPrice = "30";
				break;
			case 4:
			case 5:
				mPaycode = "005";
				toolName = "新手礼包";
				toolPrice = "10";
				break;
			}
		} else if (phoneType == 46001) {
			switch (payId) {
			case 0:
				mPaycode = "001";
				toolName = "30钻石";
				toolPrice = "3";
				break;
			case 1:
				mPaycode = "002";
				toolName = "70钻石";
				toolPrice = "6";
				break;
			case 2:
				mPaycode = "003";
				toolName = "180钻石";
				toolPrice = "15";
				break;
			case 3:
				mPaycode = "004";
				toolName = "390钻石";
				toolPrice = "30";
				break;
			case 4:
			case 5:
				mPaycode = "005";
				toolName = "新手礼包";
				toolPrice = "10";
				break;
			}
		} else if (phoneType == 46003) {
			switch (payId) {
			case 0:
				mPaycode = "TOOL1";
				toolName = "30钻石";
				toolPrice = "3";
				break;
			case 1:
				mPaycode = "TOOL2";
				toolName = "70钻石";
				toolPrice = "6";
				break;
			case 2:
				mPaycode = "TOOL3";
				toolName = "180钻石";
				toolPrice = "15";
				break;
			case 3:
				mPaycode = "TOOL5";
				toolName = "250钻石";
				toolPrice = "20";
				break;
			case 4:
			case 5:
				mPaycode = "TOOL4";
				toolName = "新手礼包";
				toolPrice = "10";
				break;
			}
		}
	}

	public static void removeDialog() {
		// Each of these static methods only posts its message number; the work runs later in
		// handleMessage.
		Message msg = handler.obtainMessage();
		msg.what = 3;
		handler.sendMessage(msg);
	}

	public static void getTimeFromService() {
		// Message 4 starts CallHttp, whose result arrives later as code 103.
		Message msg = handler.obtainMessage();
		msg.what = 4;
		handler.sendMessage(msg);
	}

	public static void duihuanmaservice() {
		// Message 5 opens the redeem code input dialog.
		Message msg = handler.obtainMessage();
		msg.what = 5;
		handler.sendMessage(msg);
	}

	public static void callhelpservice() {
		// Message 6 places the call.
		Message msg = handler.obtainMessage();
		msg.what = 6;
		handler.sendMessage(msg);
	}

	public static void CreateFile() {
		// Message 1 creates the resource folder, reports it as 102 and starts the UC SDK.
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}

	public void getAppVersionName(Context context) {
		// Stores the package version name and code in the static fields and reports the name with
		// code 101; if the lookup fails, the error is only logged and nothing is reported.
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packInfo.versionName;
			versioncode = packInfo.versionCode;

			jniHelper.JavaReturnCode(101, versionName);

		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);

		}
	}

	public int checkPhoneType() {

		// Sorts the SIM into one of three group codes by the start of its subscriber id; a null id
		// or an unknown prefix falls back to 46000. For example, an id starting "46002" gives
		// 46000 and one starting "46011" gives 46003.
		int rc = 46000;

		TelephonyManager mTelephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMSI = mTelephonyManager.getSubscriberId();

		if (IMSI != null) {
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
					|| IMSI.startsWith("46007") || IMSI.startsWith("46020")) {
				rc = 46000;
			} else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")
					|| IMSI.startsWith("46010")) {

				rc = 46001;
			} else if (IMSI.startsWith("46003") || IMSI.startsWith("46005")
					|| IMSI.startsWith("46011")) {

				rc = 46003;
			}
		}

		return rc;
	}

	@Override
	protected void onResume() {

		super.onResume();
		// TalkingData and the UC SDK are told of each resume and pause so their state follows the
		// activity.
		TCAgent.onResume(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_RESUME);

	}

	@Override
	protected void onPause() {

		super.onPause();
		TCAgent.onPause(this);
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_PAUSE);

	}

	@Override
	protected void onDestroy() {
		// The UC SDK is notified before super.onDestroy tears the activity down.
		UCGameSdk.defaultSdk().lifeCycle(this, ActivityLifeCycle.LIFE_ON_DESTROY);
		super.onDestroy();
	}
}
