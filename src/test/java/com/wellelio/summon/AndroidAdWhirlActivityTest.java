/*
 * Robolectric tests of the banner plug-in, making the static calls a game script makes (Init,
 * EnableAD, SetDisplayType, and EnableDebug on m_inst) against a newly set-up GameActivity. Each
 * check goes through shown(), which finds the one view of a kind in the plug-in's FrameLayout, and
 * gravity(), which reads which edge it sits on. Display type 0 gives the top, and types 1 and 2
 * give the bottom. The "AD Showing" box appears only while a banner is shown. The last test reads
 * the log to see that stop and destroy reach the plug-in.
 */
package com.wellelio.summon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidAdWhirlActivityTest {
	/**
	 * Expected placements as OR-ed Gravity flags: the top or bottom edge, centred across.
	 */
	static final int TOP = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	static final int BOTTOM = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

	/**
	 * JUnit makes a new test object for each test, so each test starts with its own created,
	 * started and resumed activity.
	 */
	ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();

	// The views that the plug-in's FrameLayout over the activity holds, of the given kind.
	<T extends View> T shown(Class<T> kind) {
		FrameLayout layout = AndroidAdWhirlActivity.m_inst.layout;
		// Fails if the plug-in's layout does not hang off the current activity's content view.
		assertSame(controller.get().findViewById(android.R.id.content), layout.getParent());
		T found = null;
		for (int i = 0; i < layout.getChildCount(); ++i)
			if (kind.isInstance(layout.getChildAt(i))) {
				// Two views of one kind fail the test. Finding none returns null, which callers
				// use to check that a view is gone.
				assertNull("one at a time", found);
				found = kind.cast(layout.getChildAt(i));
			}
		return found;
	}

	static int gravity(View view) {
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	@Test
	public void initShowsBannerOfItsSizeAtTopOrBottom() {
		AndroidAdWhirlActivity.Init(0, 320, 50);
		AdWhirlLayout banner = shown(AdWhirlLayout.class);
		assertEquals(320, banner.getLayoutParams().width);
		assertEquals(50, banner.getLayoutParams().height);
		assertEquals(TOP, gravity(banner));
		assertNull(shown(TextView.class));

		// A new activity is set up first, so the second Init's layout is checked against this
		// activity's content view.
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		AndroidAdWhirlActivity.Init(2, 468, 60);
		assertEquals(BOTTOM, gravity(shown(AdWhirlLayout.class)));
	}

	@Test
	public void enableADTakesBannerAndDebugBoxAwayAndBringsThemBack() {
		AndroidAdWhirlActivity.Init(1, 320, 50);
		AndroidAdWhirlActivity.m_inst.EnableDebug(true);
		AndroidAdWhirlActivity.EnableAD(false);
		assertNull(shown(AdWhirlLayout.class));
		assertNull(shown(TextView.class));

		AndroidAdWhirlActivity.m_inst.EnableDebug(false);
		AndroidAdWhirlActivity.m_inst.EnableDebug(true);
		// Debug turned on while ads are off shows no box. The box appears, reading "AD Showing",
		// once EnableAD(true) brings the banner back.
		assertNull("no box while no ad shows", shown(TextView.class));

		AndroidAdWhirlActivity.EnableAD(true);
		AdWhirlLayout banner = shown(AdWhirlLayout.class);
		assertEquals(320, banner.getLayoutParams().width);
		assertEquals(BOTTOM, gravity(banner));
		assertEquals("AD Showing", shown(TextView.class).getText().toString());
	}

	@Test
	public void setDisplayTypeMovesBannerAndDebugBox() {
		AndroidAdWhirlActivity.Init(1, 320, 50);
		AndroidAdWhirlActivity.m_inst.EnableDebug(true);
		AndroidAdWhirlActivity.SetDisplayType(0);
		assertEquals(TOP, gravity(shown(AdWhirlLayout.class)));
		assertEquals(TOP, gravity(shown(TextView.class)));

		AndroidAdWhirlActivity.EnableAD(false);
		AndroidAdWhirlActivity.EnableAD(true);
		assertEquals("a banner brought back stays where it was moved", TOP, gravity(shown(AdWhirlLayout.class)));
		assertEquals(TOP, gravity(shown(TextView.class)));
	}

	@Test
	public void enableDebugShowsAndHidesTheBox() {
		AndroidAdWhirlActivity.Init(0, 320, 50);
		AndroidAdWhirlActivity.m_inst.EnableDebug(true);
		TextView box = shown(TextView.class);
		assertEquals("AD Showing", box.getText().toString());
		assertEquals(TOP, gravity(box));

		AndroidAdWhirlActivity.m_inst.EnableDebug(false);
		assertNull(shown(TextView.class));
		assertEquals(TOP, gravity(shown(AdWhirlLayout.class)));
	}

	@Test
	public void stopAndDestroyReachThePluginAndReleaseVpon() {
		AndroidAdWhirlActivity.Init(0, 320, 50);
		GameActivity activity = controller.get();
		controller.pause().stop().destroy();

		String log = "";
		// Every entry is flattened to "tag: msg" lines, so a failing assertion prints the whole
		// log.
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			log += item.tag + ": " + item.msg + "\n";
		assertTrue(log, log.contains("CreateAd_unity: AndroidAdWhirlActivity_onStop\n"));
		// VponDestroy.remove logs "remove " followed by the context, so this matches the
		// activity's toString.
		assertTrue(log, log.contains("Vpon: remove " + activity + "\n"));
	}
}
