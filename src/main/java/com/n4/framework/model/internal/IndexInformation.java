package com.n4.framework.model.internal;

/**
 * State of a data element's index information relative to persistent storage. Each value's meaning
 * is noted beside it.
 */
public enum IndexInformation {
	PENDING, // index information update is pending from add, delete, index, rename, etc.
	NONE,    // not in persistent storage (never saved or deleted)
	OLD,     // data loaded from persistent storage is older than current data element (should not happen)
	NOT_IN_VIEW, // data elmeent not in current view - wether that view is a query over a saved data set or a query with unsaved members (default view for groups and saved views)
	KNOWN,       // data element is representative of index data
	UNKNOWN      // no index information available at this time
}
