/*
 * Robolectric tests drive NoPimpleAndroid through its lifecycle and read back what the stubbed ad,
 * analytics and offer services logged. Each test first calls build or launch, which stores the
 * ActivityController that later lifecycle steps use. Calls made off the main thread are checked
 * twice: before idle, to show nothing ran yet, and after idling the main looper, to show the
 * posted work ran there. Log tags match the stubs' TAG constants, so the expected strings mirror
 * their Log.d formats.
 */
package com.renvirio.android.nopimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the game screen as Robolectric hosts it; launchShowsGameScreen is the README's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class NoPimpleAndroidTest {

	/**
	 * Matches the Chartboost stub's onCreate format: id, signature, then the delegate, which the
	 * activity passes as null.
	 */
	private static final String CB_CREATE = "onCreate your-chartboost-app-id your-chartboost-app-signature null";
	private static final String FLURRY_START = "onStartSession your-flurry-api-key";

	private ActivityController<NoPimpleAndroid> controller;

	/** Builds the activity on a device that reports the given OpenGL ES version. */
	private NoPimpleAndroid build(int reqGlEsVersion) {
		controller = Robolectric.buildActivity(NoPimpleAndroid.class);
		ConfigurationInfo info = new ConfigurationInfo();
		info.reqGlEsVersion = reqGlEsVersion;
		// Must be set before create, because the activity checks the GL ES version in onCreate.
		shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE))
				.setDeviceConfigurationInfo(info);
		return controller.get();
	}

	private NoPimpleAndroid launch() {
		build(0x20000);
		controller.create().start().resume();
		// Runs whatever the lifecycle posted to the main looper before any test looks at the
		// activity.
		idle();
		return controller.get();
	}

	private static List<String> logs(String tag) {
		// Keeps only the messages, in logging order.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * join returns only after r finishes, so anything r posts stays queued until idle.
	 */
	private static void onOtherThread(Runnable r) throws InterruptedException {
		Thread caller = new Thread(r);
		caller.start();
		caller.join();
	}

	private static RelativeLayout.LayoutParams bannerParams(NoPimpleAndroid activity) {
		return (RelativeLayout.LayoutParams) activity.findViewById(R.id.adContentLayout).getLayoutParams();
	}

	@Test
	public void launchShowsGameScreen() {
		NoPimpleAndroid activity = launch();

		assertFalse(activity.isFinishing());
		View glView = activity.findViewById(R.id.game_gl_surfaceview);
		assertTrue(ReflectionHelpers.getField(glView, "mRenderer") instanceof Cocos2dxRenderer);
		assertSame(activity.findViewById(R.id.textField), ReflectionHelpers.getField(glView, "editText"));
		ViewGroup root = (ViewGroup) glView.getParent();
		// The ad layout must be the last child so it draws above the GL view.
		assertSame(activity.findViewById(R.id.adParentLayout), root.getChildAt(root.getChildCount() - 1));
		assertTrue(logs("Chartboost").contains(CB_CREATE));
		assertTrue(logs("FlurryAgent").contains(FLURRY_START));
	}

	@Test
	public void deviceBelowGles2Finishes() {
		NoPimpleAndroid activity = build(0x10000);
		// Only create runs, since the GL check happens there and the activity finishes at once.
		controller.create();

		assertTrue(activity.isFinishing());
		assertNull(activity.findViewById(R.id.game_gl_surfaceview));
		// This is the sole log under the tag, so nothing else in setup ran.
		assertEquals(Arrays.asList("don't support gles2.0"), logs("activity"));
	}

	@Test
	public void spreadAlertShowsOnFirstResumeOnly() {
		NoPimpleAndroid activity = launch();
		// A second resume must not log showNormalAlert again.
		controller.pause().resume();
		idle();

		assertEquals(Arrays.asList("startSpread " + activity, "showNormalAlert"), logs("SpreadApi"));
	}

	@Test
	public void sessionsFollowTheLifecycle() {
		NoPimpleAndroid activity = launch();
		controller.pause().stop().destroy();

		// The exact lists pin both order and count: one start and one end per service, with
		// Chartboost's onStop before onDestroy.
		assertEquals(Arrays.asList("setCatalogIntentName com.renvirio.nopimple.Flurry", "enableAppCircle",
				FLURRY_START, "onEndSession"), logs("FlurryAgent"));
		assertEquals(Arrays.asList("sharedChartboost", CB_CREATE, "onStart " + activity, "startSession",
				"cacheInterstitial", "onStop " + activity, "onDestroy " + activity), logs("Chartboost"));
	}

	@Test
	public void backFinishesWithNoInterstitial() {
		NoPimpleAndroid activity = launch();
		// The Chartboost stub's onBackPressed returns false, so the activity finishes instead of
		// closing an ad.
		activity.onBackPressed();

		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerMovesUpAndDownOnMainThread() throws Exception {
		NoPimpleAndroid activity = launch();
		onOtherThread(() -> activity.setADLayoutUp(true));
		// Still WRAP_CONTENT before idle, which shows the change was posted rather than made on
		// the calling thread.
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bannerParams(activity).width);
		idle();

		RelativeLayout.LayoutParams params = bannerParams(activity);
		// At xhdpi a dp is 2 px, so 640 by 100 px is 320 by 50 dp.
		assertEquals(640, params.width);
		assertEquals(100, params.height);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);

		activity.setADLayoutUp(false);
		idle();
		params = bannerParams(activity);
		// Moving down clears the top rule, so the two alignments never both hold.
		assertEquals(0, params.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void loadHandlerPostMethodRunsOnMainThread() throws Exception {
		NoPimpleAndroid activity = launch();
		// A one-slot array lets the lambda record its thread, since lambdas capture only
		// effectively final locals.
		Thread[] ranOn = new Thread[1];
		onOtherThread(() -> activity.loadHandlerPostMethod(() -> ranOn[0] = Thread.currentThread()));
		assertNull(ranOn[0]);
		idle();

		assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
	}

	@Test
	public void tapjoyBalanceIsSpentOnMainThread() {
		NoPimpleAndroid activity = launch();
		// A total of 0 spends nothing; only the call with 30 reaches Tapjoy after idle.
		activity.getUpdatePoints("coins", 0);
		activity.getUpdatePoints("coins", 30);
		// Spending is posted, so nothing is logged before idle.
		assertTrue(logs("TapjoyConnect").isEmpty());
		idle();

		// The activity passes itself as the spend notifier.
		assertEquals(Arrays.asList("getTapjoyConnectInstance", "spendTapPoints 30 " + activity),
				logs("TapjoyConnect"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// getUpdatePointsFailed prints to System.out, so stdout is swapped for a buffer and
		// restored in finally even if the call throws.
		System.setOut(new PrintStream(out, true));
		try {
			activity.getUpdatePointsFailed("offline");
		} finally {
			System.setOut(stdout);
		}
		// trim drops the line separator that println adds.
		assertEquals("error", out.toString().trim());
	}
}
