/*
 * Serves a fixed set of summary entries, wrapped with Promise.success. Both constructors copy
 * their input, so later edits to the caller's collection are not seen, though the entry objects
 * themselves are shared.
 */
package com.n4.framework.ui_api.ui.widgets.components.summary;

import com.n4.framework.async.Promise;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Delegate implementation serving a fixed set of summary entries
 */
public class StaticSummaryComponentDelegate implements SummaryComponentDelegate {
	private SummaryComponentEntry[] m_entries;

	public StaticSummaryComponentDelegate(Iterable<SummaryComponentEntry> entries) {
		if (entries != null) {
			ArrayList<SummaryComponentEntry> list = new ArrayList<>();
			for(SummaryComponentEntry e : entries)
				list.add(e);
			// An empty iterable yields a zero-length array, which still gets a promise.
			this.m_entries = list.toArray(new SummaryComponentEntry[list.size()]);
		}
	}

	public StaticSummaryComponentDelegate(SummaryComponentEntry[] entries) {
		if (entries != null) {
			this.m_entries = Arrays.copyOf(entries, entries.length);
		}
	}

	@Override
	public Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent component) {
		if (this.m_entries != null) {
			return Promise.success(this.m_entries);
		}
		else {
			// Reached only when a null argument was passed to the constructor.
			return null;
		}
	}
}
