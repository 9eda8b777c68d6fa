/*
 * Wraps the acting user's or contact's reference and supplies its display name from N4CoreHelper.
 */
package com.n4.framework.ui.activityfeed;

import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4NameFromDataObject;

public class N4UIActivityUser implements N4NameFromDataObject
{
	public N4UIActivityUser(final PDORef<? extends PersistableDataObject> p) {
		reference = p;
	}
	
	/**
	 * Can be null when the activity has neither a contact nor a user.
	 */
	public final PDORef<? extends PersistableDataObject> reference;
	
	@Override
	public String getNameOfDataObject()
	{
		return N4CoreHelper.nameFromDataObject(reference);
	}
}
