package com.n4.framework.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache with least recently used removal policy.
 *
 * @param <T> Type of items to cache
 */
public class N4LRUCache<T>
	extends LinkedHashMap<String, T>
{
	private static final long serialVersionUID = 1037198893930185961L;

	private final int m_cacheSize;

	/**
	 * Creates an instance of this cache with given capacity.
	 *
	 * @param cacheSize Number of items to store in cache.
	 */
	public N4LRUCache(final int cacheSize)
	{
		// accessOrder true makes get() move an entry to the tail, so the eldest entry is the least
		// recently used one rather than the first one inserted.
		super(16, 0.75f, true /*order by accesses*/);
		this.m_cacheSize = cacheSize;
	}

	@Override
	protected boolean removeEldestEntry(Map.Entry<String, T> eldest)
	{
		// Called by LinkedHashMap after each insertion; returning true drops the least recently
		// used entry.
		return this.m_cacheSize < this.size();
	}
}
