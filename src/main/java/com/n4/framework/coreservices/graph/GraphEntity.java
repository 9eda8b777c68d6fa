/*
 * Defines an active-state contract whose reason is readable and writable, while the deactivation
 * date and active flag are only read.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.model.common.DateTime;

public interface GraphEntity
{
	public String getActiveStateReason();

	public DateTime getDeactivationDate();

	/**
	 * Returns a boxed Boolean, so an implementation may return null as well as true or false.
	 */
	public Boolean getIsActive();

	public void setActiveStateReason(String activeStateReason);
}
