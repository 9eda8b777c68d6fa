/*
 * Routes lifecycle events from the framework to the N4Application singleton, and sends an exit
 * request to the main activity it was built with. Each method is a single forwarding call, and
 * that activity is the only state it keeps.
 */
package com.n4.android.framework.factory;

import com.n4.android.app.app.N4Application;
import com.n4.android.app.app.N4MainActivity;
import com.n4.framework.factory.N4SystemAccess;

public class N4AndroidSystemAccess implements N4SystemAccess
{
	/**
	 * The activity whose exitApplication is called; it is held for the lifetime of this object.
	 */
	private N4MainActivity m_mainActivity;

	public N4AndroidSystemAccess(N4MainActivity n4MainActivity)
	{
		m_mainActivity = n4MainActivity;
	}

	@Override
	public void onResume()
	{
		N4Application.getInstance().onResume();		
	}

	@Override
	public void onPause()
	{
		N4Application.getInstance().onPause();		
	}

	@Override
	public void onForeground()
	{
		N4Application.getInstance().onForeground();		
	}

	@Override
	public void onBackground()
	{
		N4Application.getInstance().onBackground();		
	}

	@Override
	public void onShutdown()
	{
		N4Application.getInstance().onShutdown();		
	}

	@Override
	public void exitApplication()
	{
		m_mainActivity.exitApplication();
	}
}
