/*
 * Static hooks relay app lifecycle events to the factory's system access and to
 * N4ApplicationTask's static handlers, and an instance keeps application tasks in a singly linked
 * list threaded through each task's m_impl_next_task. Resume, pause and foreground notify system
 * access first and then the tasks; background runs the tasks first and then saves and frees
 * storage, font and system resources.
 */
package com.n4.framework.app.task;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.text.N4FontData;

public class N4ApplicationEnvironment
{
	// head of the linked list of application tasks
	public N4ApplicationTask m_impl_first_task;
	
	public static void onAction(String identifier, String parameter)
	{
		N4ApplicationTask.impl_onAction(identifier, parameter);
	}

	public static void onResume()
	{
		N4Factory.getInstance().getSystemAccess().onResume();
		N4ApplicationTask.impl_onResume();
	}
	
	public static void onPause()
	{
		N4Factory.getInstance().getSystemAccess().onPause();
		N4ApplicationTask.impl_onPause();
	}

	public static void onForeground()
	{
		N4Factory.getInstance().getSystemAccess().onForeground();
		N4ApplicationTask.impl_onForeground();
	}

	public static void onBackground()
	{
		// Each phase has its own catch, so an exception from the task handlers is logged and the
		// storage and font cleanup below still runs.
		try
		{
			N4ApplicationTask.impl_onBackground();
		}
		catch (Exception e)
		{
			N4Log.wtf("N4ApplicationEnvironment", e, "Exception in ApplicationTask.onBackground()");
		}

		try
		{
			N4Factory factory = N4Factory.getInstance();
			factory.getLocalStorageAccess().background();
			factory.getSystemLocalStorageAccess().background();
			factory.getSystemAccess().onBackground();
			N4FontData.onBackground();
		}
		catch (Exception e)
		{
			N4Log.wtf("N4ApplicationEnvironment", e, "Exception in storing/freeing resources");
		}
	}

	public static void onShutdown()
	{
		// Unlike onBackground, nothing here catches exceptions, so a failure in one shutdown call
		// skips the calls after it.
		N4Factory factory = N4Factory.getInstance();
		factory.getLocalStorageAccess().shutdown();
		factory.getSystemLocalStorageAccess().shutdown();
		factory.getSystemAccess().onShutdown();
		N4FontData.onShutdown();
	}
	
	public void addApplicationTask(N4ApplicationTask task)	
	{
		// Prepends the task, so the list holds tasks newest first.
		task.m_impl_next_task = m_impl_first_task;
		m_impl_first_task = task;
	}
	
	public void removeApplicationTask(N4ApplicationTask task)
	{
		// Unlinks only the first node identical to task and clears its next pointer; a task not in
		// the list leaves the list unchanged.
		N4ApplicationTask previous = null;
		N4ApplicationTask current = m_impl_first_task;
		while (current != null)
		{
			if (current == task)
			{
				if (previous != null)
				{
					previous.m_impl_next_task = task.m_impl_next_task;
				}
				else
				{
					m_impl_first_task = task.m_impl_next_task;
				}
				
				task.m_impl_next_task = null;
				break;
			}
			else
			{
				previous = current;
				current = current.m_impl_next_task;
			}
		}		
	}
}
