/*
 * Kinds of operation a PersistenceEvent reports, with OTHER for the rest.
 */
package com.n4.framework.model.persistence;

public enum PersistenceOperation
{
	CREATE,
	DELETE,
	RESTORE,
	OTHER
}
