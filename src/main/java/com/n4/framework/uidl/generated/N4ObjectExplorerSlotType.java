/*
 * Describes the ObjectExplorerSlot resource: a content type whose header, collection content,
 * empty-content prompt and footer are read by keys 14 to 17 through the base class lookups. It
 * overrides no state methods and nests no configs, so state checks and child creation come from
 * the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ObjectExplorerSlotType extends N4ContentType  {
	
	public static final int KEY_HeaderContainerCC = 14;
	public static final int KEY_CollectionContent = 15;
	public static final int KEY_EmptyContent = 16;
	public static final int KEY_FooterContainerCC = 17;
	
	public N4ObjectExplorerSlotType() {}
	
	public N4StaticHeaderContainerCCType get_HeaderContainerCC() { return (N4StaticHeaderContainerCCType)getResourceObject(14); }
	public N4StaticCollectionContentCCType get_CollectionContent() { return (N4StaticCollectionContentCCType)getResourceObject(15); }
	public N4StaticEmptyContentWithPromptCCType get_EmptyContent() { return (N4StaticEmptyContentWithPromptCCType)getResourceObject(16); }
	public N4StaticFooterContainerCCType get_FooterContainerCC() { return (N4StaticFooterContainerCCType)getResourceObject(17); }
	
	/**
	 * Builds a new instance of the runtime class through its public no-argument constructor, and
	 * wraps any reflection failure in N4ResourceException.
	 */
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
		}
		catch(Exception ex) {
			throw new N4ResourceException(ex);
		}
	}
	
	/**
	 * Only keys 14 to 17 are named here; any other key is resolved by the superclass.
	 */
	public String getKeyName(int key) {
		switch (key) {
			case KEY_HeaderContainerCC: { return "HeaderContainerCC"; }
			case KEY_CollectionContent: { return "CollectionContent"; }
			case KEY_EmptyContent: { return "EmptyContent"; }
			case KEY_FooterContainerCC: { return "FooterContainerCC"; }
		}
		return super.getKeyName(key);
	}
	
	public String getUIDLName() {
		return "ObjectExplorerSlot";
	}
	
}
