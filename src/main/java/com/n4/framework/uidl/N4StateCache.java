/*
 * Maps a combined state bitmask to the resource object produced for it, in a singly linked list
 * searched from the newest entry. put always prepends without looking for an existing key, so with
 * duplicate keys get returns the most recently stored object.
 */
package com.n4.framework.uidl;

public class N4StateCache {
	
	private N4StateCacheData m_first;
	
	/**
	 * Linear search; returns null when no entry has exactly this complete state.
	 */
	public N4ResourceObject get(long state)
	{
		N4StateCacheData data = m_first;
		while (data != null)
		{
			if (data.completeState == state)
			{
				return data.appliedStatesObject;
			}
			data = data.next;
		}
		return null;
		
	}
	
	public void put(long state, N4ResourceObject appliedStatesObject)
	{
		N4StateCacheData data = new N4StateCacheData();
		data.completeState = state;
		data.appliedStatesObject = appliedStatesObject;
		data.next = m_first;
		m_first = data;
	}

	private final static class N4StateCacheData {
		public N4ResourceObject appliedStatesObject;
		public N4StateCacheData next;
		public long completeState;
	}
	
}
