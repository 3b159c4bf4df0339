/*
 * Unity host activity that passes its lifecycle callbacks on to plugin handlers. Each callback
 * first runs the base class, logs, then calls every registered handler in registration order.
 */
package com.wellelio.summon;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends UnityPlayerActivity {
	/**
	 * Registering one handler twice makes it receive each callback twice. A handler added after a
	 * callback has fired does not receive that earlier call.
	 */
	List<GameActivityHandler> m_Handlers = new ArrayList<GameActivityHandler>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.i("GameActivity_unity", "onCreate");
		for(int i = 0; i < m_Handlers.size(); ++i)
			m_Handlers.get(i).onCreate(savedInstanceState);
	}
	
	public void RegisterHandler(GameActivityHandler handler)
	{
		m_Handlers.add(handler);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		Log.i("GameActivity_unity", "onStart");
		for(int i = 0; i < m_Handlers.size(); ++i)
			m_Handlers.get(i).onStart();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		Log.i("GameActivity_unity", "onStop");
		for(int i = 0; i < m_Handlers.size(); ++i)
			m_Handlers.get(i).onStop();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		Log.i("GameActivity_unity", "onDestroy");
		for(int i = 0; i < m_Handlers.size(); ++i)
			m_Handlers.get(i).onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    Log.i("GameActivity_unity", "onActivityResult");

		for(int i = 0; i < m_Handlers.size(); ++i)
			m_Handlers.get(i).onActivityResult(requestCode, resultCode, data);
	}
}
