/*
 * Collects nonzero state bitmasks in a growable array that is later applied to a resource element.
 * The masks can be read back as an array or OR-ed into one complete state, which serves as a cache
 * key.
 */
package com.n4.framework.uidl;

public class N4States {
	
	public N4States()
	{
	}
	
	/**
	 * The copy gets three spare slots so the next few addState calls need no reallocation.
	 */
	public N4States(N4States other)
	{
		 if (other != null)
		 {
			 int count = other.m_stateCount;
			 if (count>0)
			 {
				 m_states = new long[count+3];
				 System.arraycopy(other.m_states, 0, m_states, 0, count);
			 }
			 m_stateCount = other.m_stateCount;
		 }
	}

	/**
	 * Zero masks are ignored; the array grows in steps of three.
	 */
	public void addState(long state)
	{
		if (state == 0)
		{
			return;
		}
		if (m_states == null)
		{
			m_states = new long[3];
		}
		else if (m_states.length == m_stateCount)
		{
			long[] states = new long[m_stateCount+3];
			System.arraycopy(m_states, 0, states, 0, m_stateCount);
			m_states = states;
		}
		m_states[m_stateCount++] = state;
	}
	
	/**
	 * Keeps the array, so refilling reuses its capacity.
	 */
	public void reset()
	{
		m_stateCount = 0;
	}
	
	/**
	 * Returns null when empty, the internal array itself when it is exactly full, and otherwise a
	 * trimmed copy.
	 */
	public long[] getStates()
	{
		int stateCount = m_stateCount;
		if (stateCount == 0)
		{
			return null;
		}
		
		long[] states = m_states;
		if (states.length == stateCount)
		{
			return states;
		}
		
		long[] newStates = new long[stateCount];
		System.arraycopy(states, 0, newStates, 0, stateCount);
		return newStates;
	}
	
	/**
	 * Masks 0x1 and 0x4 give 0x5; an empty set gives 0.
	 */
	public long getCompleteState()
	{
		long completeState = 0L;
		for (int i=0;i<m_stateCount;i++)
		{
			completeState |= m_states[i];
		}
		return completeState;
	}
	
	
	public boolean hasStates()
	{
		return m_stateCount > 0;
	}
	
	private long[] m_states;
	private int m_stateCount;
}
