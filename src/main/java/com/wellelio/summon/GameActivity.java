package com.wellelio.summon;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class GameActivity extends UnityPlayerActivity {
	List<GameActivityHandler> m_Handler = new ArrayList<GameActivityHandler>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Log.i("GameActivity_unity", "onCreate");
		for(int i = 0; i < m_Handler.size(); ++i)
			m_Handler.get(i).onCreate(savedInstanceState);
	}
	
	public void RegisterHandler(GameActivityHandler hd)
	{
		m_Handler.add(hd);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		Log.i("GameActivity_unity", "onStart");
		for(int i = 0; i < m_Handler.size(); ++i)
			m_Handler.get(i).onStart();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		Log.i("GameActivity_unity", "onStop");
		for(int i = 0; i < m_Handler.size(); ++i)
			m_Handler.get(i).onStop();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		Log.i("GameActivity_unity", "onDestroy");
		for(int i = 0; i < m_Handler.size(); ++i)
			m_Handler.get(i).onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    Log.i("GameActivity_unity", "onActivityResult");

		for(int i = 0; i < m_Handler.size(); ++i)
			m_Handler.get(i).onActivityResult(requestCode, resultCode, data);
	}
}
