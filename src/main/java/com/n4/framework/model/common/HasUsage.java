package com.n4.framework.model.common;

/**
 * Interface for definition of usage context set.
 */
public interface HasUsage
{
	/** Retrieves the usage context for reference.
	 * @return The assigned usage context. */
	UsageContext getUsage();

	/** Assigns the usage context for reference.
	 * @param pUsage The usage value. */
	void setUsage(UsageContext pUsage);

}
