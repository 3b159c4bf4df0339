// Stand-in for Unity's player (com.unity3d.player.UnityPlayer), which can't be had here:
// only the members the plug-in reaches by reflection. No engine is run.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
	public static Activity currentActivity;

	/**
	 * Only logs, unlike Unity, which calls that method on that GameObject.
	 */
	public static void UnitySendMessage(String gameObject, String method, String param) {
		Log.i("Unity", "UnitySendMessage: " + gameObject + ", " + method + ", " + param);
	}
}
