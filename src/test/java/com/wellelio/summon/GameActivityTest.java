/*
 * Robolectric tests of GameActivity as the app's entry point. The package's launch intent names
 * it, and once it is set up, a CPluginHelper given Init reports it as its activity. A second test
 * registers a GameActivityHandler before the activity is created. It then drives the activity
 * through create, start, resume, a returned result, pause, stop and destroy. The check is that the
 * handler hears each of its five callbacks once, in order.
 */
package com.wellelio.summon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	@Test
	public void launchIntentStartsGameActivityAsUnitysCurrentActivity() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(GameActivity.class.getName(), launch.getComponent().getClassName());

		// The activity is built from the launch intent, as a device launcher would start it.
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, launch).setup().get();
		CPluginHelper helper = new CPluginHelper();
		helper.Init();
		assertSame(activity, helper.getActivity());
	}

	@Test
	public void registeredHandlersHearTheLifecycle() {
		List<String> heard = new ArrayList<String>();
		// Built but not yet created, so the handler is registered before onCreate runs and hears
		// it.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
		GameActivity activity = controller.get();
		activity.RegisterHandler(new GameActivityHandler() {
			@Override
			public void onCreate(Bundle savedInstanceState) { heard.add("create"); }
			@Override
			public void onStart() { heard.add("start"); }
			@Override
			public void onStop() { heard.add("stop"); }
			@Override
			public void onDestroy() { heard.add("destroy"); }
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				heard.add("result " + requestCode + " " + resultCode + " " + data.getStringExtra("k"));
			}
		});

		controller.create().start().resume();
		Intent request = new Intent(activity, GameActivity.class);
		activity.startActivityForResult(request, 7);
		// Delivers a result to the activity for this request, so onActivityResult runs with code
		// 7.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("k", "v"));
		controller.pause().stop().destroy();

		// RESULT_OK is -1, hence "result 7 -1 v". Resume and pause add nothing, since the handler
		// has no callbacks for them.
		assertEquals(Arrays.asList("create", "start", "result 7 -1 v", "stop", "destroy"), heard);
	}
}
