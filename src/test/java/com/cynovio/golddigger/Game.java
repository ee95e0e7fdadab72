package com.cynovio.golddigger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

// The host's part: starts the game from its manifest on a phone with the given SIM, and runs what it posts.
final class Game {

	static AppActivity launch(String imsi) throws Exception {
		ShadowJniHelper.returned.clear();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setSubscriberId(imsi);
		Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class);
		return (AppActivity) Robolectric.buildActivity(main, start).setup().get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Runs the main thread's messages until done holds, for five seconds at most.
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			idle();
			Thread.sleep(10);
		}
		idle();
	}

	// Types the code into the redeem dialog, presses its positive button and returns the dialog that follows.
	static AlertDialog redeem(String code) throws InterruptedException {
		AppActivity.duihuanmaservice();
		idle();
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(input).getView()).setText(code);
		input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != input
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
