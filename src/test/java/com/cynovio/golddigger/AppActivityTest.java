/*
 * Launches AppActivity through Game.launch on a phone with a given SIM subscriber id, then calls
 * the static entry points that the game's native code calls and checks what comes back. Results
 * handed to native code are read from ShadowJniHelper.returned as "code value" lines, which
 * Game.launch clears. Pay and analytics calls are read from the SDKCore and TCAgent stubs' log
 * lines. Work the activity posts to the main looper runs only in Game.idle, and Game.await polls
 * for slower results. Tests that need the server point the static AppActivity.serverUrl at a local
 * GameServer first and stop it in finally.
 */
package com.cynovio.golddigger;

import static com.cynovio.golddigger.ShadowJniHelper.returned;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.view.ViewGroup;

import cn.uc.paysdk.SDKCore;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/**
	 * Subscriber ids for the fake SIM; javaCmd111HandsTheCarrierOfTheSim expects their first five
	 * digits back, such as "46000" for MOBILE.
	 */
	private static final String MOBILE = "460001234567890";
	private static final String TELECOM = "460031234567890";

	/**
	 * Messages logged under the tag, in log order, without level or tag, so whole lines can be
	 * compared.
	 */
	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/**
	 * Robolectric's ConnectivityManager then reports no active network, which drives the offline
	 * branches after a first call has succeeded.
	 */
	private static void noNetwork(AppActivity activity) {
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	@Test
	public void launchShowsTheGameViewAndStartsAnalytics() throws Exception {
		AppActivity activity = Game.launch(MOBILE);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// The TCAgent stub logs only while LOG_ON is true, so this line also needs logging
		// switched on by the time init runs.
		assertEquals(List.of("init com.cynovio.golddigger"), logs("TCAgent"));
	}

	@Test
	public void createFileHandsTheFilesDir() throws Exception {
		AppActivity activity = Game.launch(MOBILE);
		AppActivity.CreateFile();
		// Runs anything posted to the main looper, so a result handed from there is in returned
		// before the check.
		Game.idle();
		File dir = activity.getExternalFilesDir(null);
		assertEquals(List.of("102 " + dir.getAbsolutePath()), returned);
		assertTrue(dir.isDirectory());
	}

	@Test
	public void javaCmd111HandsTheCarrierOfTheSim() throws Exception {
		// Each row is a subscriber id and its expected prefix; a null id is expected to give
		// "46000", the same as MOBILE.
		for (String[] sim : new String[][] { { MOBILE, "46000" }, { "460011234567890", "46001" },
				{ TELECOM, "46003" }, { null, "46000" } }) {
			Game.launch(sim[0]);
			AppActivity.JavaCmd(111);
			Game.idle();
			assertEquals(List.of(sim[1] + " phone"), returned);
		}
	}

	@Test
	public void unpaidPurchaseReachesNothing() throws Exception {
		Game.launch(MOBILE);
		AppActivity.Purchase(0);
		Game.idle();
		// With paid false, the stub logs the order (pay code "001" for item 0) and reports an
		// error, so nothing reaches native code.
		assertTrue(logs("SDKCore").get(0).startsWith("order 001 "));
		assertEquals(List.of(), returned);
	}

	@Test
	public void paidPurchaseHandsItsPayIdWithTheCarriersPayPoint() throws Exception {
		Game.launch(TELECOM);
		// The flag is static in the stub, so the finally resets it even if the purchase throws.
		SDKCore.setPaid(true);
		try {
			AppActivity.Purchase(1);
			Game.idle();
		} finally {
			SDKCore.setPaid(false);
		}
		assertTrue(logs("SDKCore").get(0).startsWith("order TOOL2 "));
		// Code 1 followed by a space and no value.
		assertEquals(List.of("1 "), returned);
	}

	@Test
	public void unlockPadsTheLevelToThreeDigits() throws Exception {
		Game.launch(MOBILE);
		AppActivity.talkingDataUnlock(7);
		AppActivity.talkingDataUnlock(42);
		AppActivity.talkingDataUnlock(123);
		// Levels become zero-padded three-digit event ids: 7 gives "007", 42 gives "042" and 123
		// stays "123"; the init line from launch comes first.
		assertEquals(List.of("init com.cynovio.golddigger", "event 007", "event 042", "event 123"), logs("TCAgent"));
	}

	@Test
	public void callHelpServiceDialsTheHotline() throws Exception {
		AppActivity activity = Game.launch(MOBILE);
		AppActivity.callhelpservice();
		Game.idle();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void javaCmd333EndsTheGame() throws Exception {
		AppActivity activity = Game.launch(MOBILE);
		AppActivity.JavaCmd(333);
		Game.idle();
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void appVersionNameHandsTheManifestsVersion() throws Exception {
		AppActivity activity = Game.launch(MOBILE);
		activity.getAppVersionName(activity);
		// Checked without idle, so code 101 with the manifest's version name is handed before this
		// returns.
		assertEquals(List.of("101 1.0"), returned);
	}

	@Test
	public void timeFromServiceHandsTheServersTime() throws Exception {
		GameServer server = new GameServer(Map.of());
		AppActivity.serverUrl = server.url();
		try {
			AppActivity activity = Game.launch(MOBILE);
			AppActivity.getTimeFromService();
			// The time fetch is asynchronous, so this polls for up to five seconds instead of one
			// idle.
			Game.await(() -> !returned.isEmpty());
			// Matches GameServer's "yyyy-MM-dd HH:mm:ss" answer.
			assertTrue(returned.get(0), returned.get(0).matches("103 \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

			noNetwork(activity);
			// returned is only cleared by launch, so it is cleared by hand before the second call.
			returned.clear();
			AppActivity.getTimeFromService();
			Game.await(() -> !returned.isEmpty());
			// Without a network, code 103 carries "error" instead of a time.
			assertEquals(List.of("103 error"), returned);
		} finally {
			server.stop();
		}
	}

	@Test
	public void redeemCodePaysOnce() throws Exception {
		// GameServer removes a code on its first use and answers 0 coins after that or for an
		// unknown code.
		GameServer server = new GameServer(Map.of("GOLD 8", 500, "GOLD 9", 500));
		AppActivity.serverUrl = server.url();
		try {
			AppActivity activity = Game.launch(MOBILE);
			AlertDialog done = Game.redeem("GOLD 8");
			// 500 coins come back as "500 duihuan", and the dialog that follows shows
			// activity.duihuancoins.
			assertEquals(List.of("500 duihuan"), returned);
			assertEquals(activity.duihuancoins, shadowOf(done).getMessage());

			// A spent code and an empty code both give another dialog and hand nothing.
			for (String code : new String[] { "GOLD 8", "" }) {
				AlertDialog failed = Game.redeem(code);
				assertNotEquals(activity.duihuancoins, shadowOf(failed).getMessage());
			}
			noNetwork(activity);
			AlertDialog failed = Game.redeem("GOLD 9");
			assertNotEquals(activity.duihuancoins, shadowOf(failed).getMessage());
			// Offline, even the unused "GOLD 9" fails, so returned still holds only the first
			// redeem.
			assertEquals(List.of("500 duihuan"), returned);
		} finally {
			server.stop();
		}
	}
}
