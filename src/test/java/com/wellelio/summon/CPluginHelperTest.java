/*
 * Checks that CPluginHelper.UnitySendMessage reaches UnityPlayer after Init. Without Init, it
 * writes the same text under the CGamePlugin tag.
 */
package com.wellelio.summon;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CPluginHelperTest {
	static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// The newest message under the tag, or null when the tag has none.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void unitySendMessageReachesUnityOrElseIsLogged() {
		CPluginHelper helper = new CPluginHelper();
		helper.Init();
		helper.UnitySendMessage("AdObject", "OnAdShown", "320x50");
		assertEquals("UnitySendMessage: AdObject, OnAdShown, 320x50", lastLog("Unity"));

		// This helper is never given Init. The Unity tag's last entry stays unchanged afterwards,
		// which shows the message did not reach UnityPlayer.
		new CPluginHelper().UnitySendMessage("AdObject", "OnAdHidden", "");
		assertEquals("UnitySendMessage: AdObject, OnAdHidden, ", lastLog("CGamePlugin"));
		assertEquals("UnitySendMessage: AdObject, OnAdShown, 320x50", lastLog("Unity"));
	}
}
