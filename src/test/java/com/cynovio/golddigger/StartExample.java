/*
 * Runs each entry point the native code uses once, in order, on a MOBILE-like SIM against a local
 * GameServer holding one code worth 300, and prints what came back instead of asserting. It waits
 * only where the result is asynchronous: the server time and the redeem dialog. The printed lines
 * show results handed to native code, pay and analytics log lines, the redeem dialog's message,
 * the intent that was started and whether the activity finished and its process was killed.
 */
package com.cynovio.golddigger;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

// The start: launches the game on a phone with a SIM, makes the calls that its native code makes and prints what came back.
// Run it with: mvn test -Dtest=StartExample
@RunWith(RobolectricTestRunner.class)
public class StartExample {

	@Test
	public void start() throws Exception {
		GameServer server = new GameServer(Map.of("GOLD2026", 300));
		AppActivity.serverUrl = server.url();
		AppActivity activity = Game.launch("460001234567890");
		AppActivity.CreateFile();
		AppActivity.JavaCmd(111);
		AppActivity.Purchase(0);
		AppActivity.talkingDataUnlock(7);
		AppActivity.callhelpservice();
		AppActivity.getTimeFromService();
		// Other results may already be in; this waits until code 103 arrives.
		Game.await(() -> ShadowJniHelper.returned.stream().anyMatch(line -> line.startsWith("103 ")));
		AlertDialog redeemed = Game.redeem("GOLD2026");
		// Reads the earliest started intent not yet taken, which after these calls is expected to
		// be callhelpservice's call.
		Intent started = shadowOf(activity).getNextStartedActivity();
		AppActivity.JavaCmd(333);
		// JavaCmd(333) may finish through the main looper, so this polls for it.
		Game.await(activity::isFinishing);
		server.stop();

		ShadowJniHelper.returned.forEach(line -> System.out.println("jniHelper: " + line));
		ShadowLog.getLogsForTag("SDKCore").forEach(item -> System.out.println("pay SDK: " + item.msg));
		ShadowLog.getLogsForTag("TCAgent").forEach(item -> System.out.println("analytics: " + item.msg));
		System.out.println("redeem dialog: " + shadowOf(redeemed).getMessage());
		System.out.println("started: " + started.getAction() + " " + started.getData());
		System.out.println("finished: " + activity.isFinishing() + ", process killed: "
				+ ShadowProcess.wasKilled(Process.myPid()));
	}
}
