/*
 * Makes the plug-in's calls in script order and prints, after each call, the banner's size and
 * edge and whether the "AD Showing" box is up. These are read straight from m_inst's adWhirlLayout
 * and m_DebugBox fields.
 */
package com.wellelio.summon;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Plays Unity's part: starts the game's launcher activity and makes the calls a game's C# script makes.
// Run it with: mvn -q test -Dtest=UnityHostExample
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void run() {
		// Sends log output to stdout, so plug-in logs interleave with the ">>" lines.
		ShadowLog.stream = System.out;
		Context context = RuntimeEnvironment.getApplication();
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
				context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();

		AndroidAdWhirlActivity.Init(1, 320, 50);
		show("Init(1, 320, 50)");
		AndroidAdWhirlActivity.m_inst.EnableDebug(true);
		show("m_inst.EnableDebug(true)");
		AndroidAdWhirlActivity.SetDisplayType(0);
		show("SetDisplayType(0)");
		AndroidAdWhirlActivity.EnableAD(false);
		show("EnableAD(false)");
		AndroidAdWhirlActivity.EnableAD(true);
		show("EnableAD(true)");

		game.pause().stop().destroy();
	}

	static void show(String call) {
		// Runs anything queued on the main looper first, so the printed state includes work the
		// call posted there.
		shadowOf(Looper.getMainLooper()).idle();
		AndroidAdWhirlActivity ad = AndroidAdWhirlActivity.m_inst;
		// A null field is read as no banner, or as a hidden box.
		System.out.println(">> " + call + ": banner " + (ad.adWhirlLayout == null ? "none" : describe(ad.adWhirlLayout))
				+ "; \"AD Showing\" box " + (ad.m_DebugBox == null ? "hidden" : "shown at " + place(ad.m_DebugBox)));
	}

	static String describe(View view) {
		return view.getLayoutParams().width + " x " + view.getLayoutParams().height + " at " + place(view);
	}

	static String place(View view) {
		int gravity = ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
		// Only the vertical bits are compared. For BOTTOM | CENTER_HORIZONTAL, masking leaves
		// BOTTOM, which prints "the bottom". Any value other than TOP counts as the bottom.
		return (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP ? "the top" : "the bottom";
	}
}
