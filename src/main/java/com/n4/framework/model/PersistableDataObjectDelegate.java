package com.n4.framework.model;

/**
 * Implemented by whoever must react when a data object reports it is out of sync.
 */
public interface PersistableDataObjectDelegate
{
	/**
	 * Called when the data object is out of sync.
	 */
	void persistableDataObjectIsOutOfSync(PersistableDataObject dataObject);
}
