package com.n4.framework.metacompany.common;

import com.n4.framework.model.common.ContactRef;

/**
 * The Interface HasResponsibleContact.
 */
public interface HasResponsibleContact {

	/**
	 * responsible contact
	 * 
	 * @return the responsibleContact value
	 */
	ContactRef getResponsibleContact();

	/**
	 * responsible contact
	 * 
	 * @param responsibleContact the responsibleContact to set
	 */
	void setResponsibleContact(ContactRef responsibleContact);

}
