/*
 * Shows an AdWhirl banner over the Unity game's screen and lets the game turn it on or off, move
 * it between top and bottom, and add a debug label. The static Init builds the single instance
 * kept in m_inst. That instance gets the host GameActivity from CPluginHelper and registers itself
 * so the activity's lifecycle callbacks reach it. Init, EnableAD and SetDisplayType post their
 * work to the activity's UI thread. There, HandleEnableAD, EnableDebug's runnables and
 * SetDisplayType add, remove or re-lay views inside one full-screen FrameLayout.
 */
package com.wellelio.summon;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;
import com.adwhirl.AdWhirlManager;
import com.adwhirl.AdWhirlTargeting;
import com.vpon.adon.android.VponDestroy;

public class AndroidAdWhirlActivity extends GameActivityHandler implements AdWhirlLayout.AdWhirlInterface {
	/**
	 * Shared instance used by every static method and runnable; both the constructor and each
	 * static Init call overwrite it.
	 */
	public static AndroidAdWhirlActivity m_inst;

	/**
	 * Ad view size in pixels as passed to Init, used for the AdWhirlLayout's LayoutParams.
	 */
	public static int m_Width;
	public static int m_Height;
	// 0 places the ad at the top, anything else at the bottom
	public static int m_DisplayType = 1;

	public GameActivity _activity;
	CPluginHelper m_PluginHelper;
	public TextView m_DebugBox;
	public AdWhirlLayout adWhirlLayout;
	public FrameLayout layout;
	/**
	 * Current debug and enable states; HandleEnableAD and EnableDebug do nothing when asked for
	 * the value already held.
	 */
	private boolean m_bDebug = false;
	private boolean m_bEnable = false;

	public AndroidAdWhirlActivity() {
		Log.i("CreateAd_unity", "AndroidAdWhirlActivity()");
		m_inst = this;
	}

	/**
	 * Only the first call creates the helper, reads Unity's current activity and registers this
	 * handler, so repeat calls on the same object do not register it twice.
	 */
	void Init() {
		if (m_PluginHelper == null) {
			m_PluginHelper = new CPluginHelper();
			m_PluginHelper.Init();
			_activity = m_PluginHelper.getActivity();
			_activity.RegisterHandler(this);
		}
	}

	/**
	 * onStart, onStop and onDestroy are reached through GameActivity, which forwards each callback
	 * to every registered handler after running its own.
	 */
	@Override
	public void onStop(){
		super.onStop();
		Log.i("CreateAd_unity", "AndroidAdWhirlActivity_onStop");
	}
	
	@Override
	public void onStart(){
		super.onStart();
		Log.i("CreateAd_unity", "AndroidAdWhirlActivity_onStart");
	}
	
	@Override
	public void onDestroy() {
		Log.i("CreateAd_unity", "AndroidAdWhirlActivity_onDestroy");
		VponDestroy.remove(_activity);
		super.onDestroy();
	}

	/**
	 * Must run on the UI thread, which is why the static callers post it with runOnUiThread.
	 */
	void HandleEnableAD(boolean bValue)
	{
		if (m_bEnable != bValue)
		{
			m_bEnable = bValue;
			if (bValue) {
				Log.i("unity_ad", String.format("AndroidAdWhirlActivity::EnableAD %1$d %2$d", m_Width, m_Height));
				// 1000 * 60 gives a config expiry of 60000 milliseconds.
				AdWhirlManager.setConfigExpireTimeout(1000 * 60);
				AdWhirlTargeting.setAge(23);
				AdWhirlTargeting.setGender(AdWhirlTargeting.Gender.MALE);
				AdWhirlTargeting.setKeywords("online games gaming");
				AdWhirlTargeting.setPostalCode("94123");
				AdWhirlTargeting.setTestMode(false);

				// The FrameLayout is added as content once and never removed, so disable then
				// enable reuses it and only the ad view is rebuilt.
				if(layout == null)
				{
				    layout = new FrameLayout(m_inst._activity.getApplicationContext());
					m_inst._activity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				}
				if(adWhirlLayout == null){
					adWhirlLayout = new AdWhirlLayout(m_inst._activity, "YOUR_ADWHIRL_SDK_KEY");
					FrameLayout.LayoutParams adWhirlLayoutParams = new FrameLayout.LayoutParams(m_Width, m_Height);
					// For example Init(0, 320, 50) gives a 320 by 50 ad view centred at the top;
					// any other type centres it at the bottom.
					if(m_DisplayType == 0)
						adWhirlLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
					else
						adWhirlLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
					adWhirlLayout.setAdWhirlInterface(m_inst);
					layout.addView(adWhirlLayout, adWhirlLayoutParams);

					// The label is added here only if debug was switched on before the ad was
					// enabled.
					if (m_bDebug)
					{
						FrameLayout.LayoutParams textParm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
						if(m_DisplayType == 0)
							textParm.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
						else
							textParm.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
						m_DebugBox = _CreateBox(0, m_Width, m_Height);
						layout.addView(m_DebugBox, textParm);
					}

					layout.invalidate();
				}
			}else
			{
				Log.i("unity_ad", "AndroidAdWhirlActivity::EnableAD disable");
				// Disabling keeps the FrameLayout and the m_bDebug flag, so the next enable
				// rebuilds the label if debug is still on.
				if(adWhirlLayout != null && layout != null){
					layout.removeView(adWhirlLayout);
					layout.removeView(m_DebugBox);
					adWhirlLayout = null;
					m_DebugBox = null;
				}
			}
		}
	}
	
	public void EnableDebug(boolean bValue){
		if (m_bDebug != bValue)
		{
			m_bDebug = bValue;
			Log.i("unity_ad", String.format("AndroidAdWhirlActivity::EnableDebug %1$b", bValue));
			// With the ad disabled, only the flag changes and HandleEnableAD adds the label on the
			// next enable.
			if (m_bDebug && m_bEnable)
			{
				m_inst._activity.runOnUiThread(new Runnable()
				{
					@Override
				    public void run() 
				    {
						FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				    	if(m_DisplayType == 0)
				    		parm.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				    	else
				    		parm.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
						m_DebugBox = _CreateBox(0, m_Width, m_Height);
				    	if (layout != null)
				    	{
							Log.i("unity_ad", "AndroidAdWhirlActivity::EnableDebug addview");
							layout.addView(m_DebugBox, parm);
							layout.invalidate();
				    	}
				    }
				});
			}
			else if (!m_bDebug && m_bEnable)
			{
				m_inst._activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						if (layout != null)
						{
							Log.i("unity_ad", "AndroidAdWhirlActivity::EnableDebug removeview");
							layout.removeView(m_DebugBox);
							m_DebugBox = null;
							layout.invalidate();
						}
					}
				});
			}
		}
	}
	
	@Override
	public void adWhirlGeneric() {

	}
	
    /**
     * Game-facing setup: stores size and side in the statics, builds a fresh instance, then
     * enables the ad on the UI thread with those values.
     */
    public static void Init(int DisplayType, int w, int h)
	{
    	m_Width = w;
    	m_Height = h;
    	m_DisplayType = DisplayType;
    	
    	m_inst = new AndroidAdWhirlActivity();
    	m_inst.Init();
    	m_inst._activity.runOnUiThread(new Runnable()
    	{
	    	@Override
	    	public void run() 
	    	{			
				Log.i("unity_ad", String.format("AndroidAdWhirlActivity::Init %1$d %2$d", m_Width, m_Height));
				m_inst.HandleEnableAD(true);
	    	}
    	});
    	
	}
	
    /**
     * Needs Init to have run first, since it reads m_inst._activity directly.
     */
    public static void EnableAD(boolean bShow)
    {
    	Log.i("unity_ad", String.format("EnableAD %1$b", bShow));
    	m_inst._activity.runOnUiThread(new Runnable()
    	{
	    	@Override
	    	public void run() 
	    	{			
	    		Log.i("unity_ad", String.format("AndroidAdWhirlActivity::EnableAD %1$b", bShow));
				m_inst.HandleEnableAD(bShow);
				Log.i("unity_ad", String.format("AndroidAdWhirlActivity::EnableAD1 %1$b", bShow));
	    	}
    	});
    }
	
	/**
	 * Gives both views the same full-width, wrap-height params on the new side.
	 */
	public static void SetDisplayType(int type)
	{
    	Log.i("unity_ad", String.format("SetDisplayType %1$d", type));
    	m_inst._activity.runOnUiThread(new Runnable()
    	{
	    	@Override
	    	public void run() 
	    	{
	    		Log.i("unity_ad", "SetDisplayType run");
				FrameLayout.LayoutParams parm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		    	if(type == 0)
		    		parm.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		    	else
		    		parm.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

	    		AndroidAdWhirlActivity act = m_inst;
	    		// Stored even when no view exists yet, so views created later by HandleEnableAD or
	    		// EnableDebug use the new side.
	    		m_DisplayType = type;
				if (act != null)
				{
					boolean bNeedInvalidate = false;
					if (act.adWhirlLayout != null)
					{
						act.layout.updateViewLayout(act.adWhirlLayout, parm);
						bNeedInvalidate = true;
					}
					if (act.m_DebugBox != null)
					{
						act.layout.updateViewLayout(act.m_DebugBox, parm);
						bNeedInvalidate = true;
					}
					if (bNeedInvalidate)
					{
						act.layout.invalidate();
					}
		    		Log.i("unity_ad", "SetDisplayType run end");
				}
	    	}
    	});
	}

	/**
	 * Builds a label with the given text, 20sp text size and a green background, using the
	 * activity's application context.
	 */
	static TextView _CreateText(String value){
    	TextView text = new TextView(m_inst._activity.getApplicationContext());
    	
    	text.setText(value);
    	text.setTextSize(20);
    	text.setBackgroundColor(Color.GREEN);
    	return text;
	}
	
	/**
	 * Builds the debug label with the fixed text AD Showing; its place on screen comes from the
	 * LayoutParams its callers pass to addView.
	 */
	static TextView _CreateBox(int type, int w, int h)
	{
    	TextView box = new TextView(m_inst._activity.getApplicationContext());
		box.setText("AD Showing");
		box.setTextSize(20);
    	return box;
	}
}
