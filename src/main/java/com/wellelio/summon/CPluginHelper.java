/*
 * Reaches Unity's player class by reflection so plugin code can get the running activity and send
 * messages to the game. Init must run first; until it succeeds, both other methods use their
 * fallbacks.
 */
package com.wellelio.summon;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CPluginHelper {
	private Class<?> _unityPlayerClass;
	private Field _unityPlayerActivityField;
	private Method _unitySendMessageMethod;

	public GameActivity _activity;

	public void Init() {
		try {
			// Any lookup failure is only logged and leaves the later fields null.
			_unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
			_unityPlayerActivityField = _unityPlayerClass.getField("currentActivity");
			_unitySendMessageMethod = _unityPlayerClass.getMethod("UnitySendMessage", new Class[] { String.class, String.class, String.class });
		} catch (ClassNotFoundException e) {
			Log.i("Prime31", "could not find UnityPlayer class: " + e.getMessage());
		} catch (NoSuchFieldException e) {
			Log.i("Prime31", "could not find currentActivity field: " + e.getMessage());
		} catch (Exception e) {
			Log.i("Prime31", "unkown exception occurred locating getActivity(): " + e.getMessage());
		}
	}

	/**
	 * Reads the static currentActivity field. If the lookup failed or the read throws, it returns
	 * the public _activity field instead.
	 */
	public GameActivity getActivity() {
		if (_unityPlayerActivityField != null) {
			try {
				return (GameActivity) _unityPlayerActivityField.get(_unityPlayerClass);
			} catch (Exception e) {
				Log.i("CGamePlugin", "error getting currentActivity: " + e.getMessage());
			}
		}
		return _activity;
	}

	/**
	 * Calls the static UnitySendMessage with a null receiver, passing game object, method and
	 * parameter strings. If the method was not found, the call is only logged.
	 */
	public void UnitySendMessage(String go, String m , String p)
	{
		if (_unitySendMessageMethod != null) {
			try {
				_unitySendMessageMethod.invoke(null, go, m, p);
			} catch (IllegalArgumentException ex) {
				Log.i("CGamePlugin", "could not find UnitySendMessage method: " + ex.getMessage());
			} catch (IllegalAccessException ex) {
				Log.i("CGamePlugin", "could not find UnitySendMessage method: " + ex.getMessage());
			} catch (InvocationTargetException ex) {
				Log.i("CGamePlugin", "could not find UnitySendMessage method: " + ex.getMessage());
			}
		}else
		{
			Log.i("CGamePlugin", "UnitySendMessage: " + go + ", " + m + ", " + p);
		}
	}
}
