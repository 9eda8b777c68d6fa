/*
 * Text box type named SystemOverlayHeader that adds no keys of its own. It serves as the header
 * child of both the grid and list overlay content types.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SystemOverlayHeaderType extends N4TextBoxType {


		@Override protected N4ResourceObjectBase createNewInstance() { 
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			} catch(Exception ex) {
				throw new N4ResourceException(ex);
			} 	}
		public @Override String getUIDLName() {
			return "SystemOverlayHeader";
		}
	
	}
