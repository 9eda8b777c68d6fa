/*
 * Describes the ObjectExplorerSlotHeader resource: a flow box with a title text box and optional
 * Cancel, Confirm and ActionArea children, read by integer key. Cancel and Confirm are nested
 * icon-box configs that declare the actionable trait and carry their own state data.
 * createResourceObject builds them from class keys 1165 and 1166. A two-bit mode field in the
 * state word is checked before the inherited checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ObjectExplorerSlotHeaderType extends N4FlowBoxType {
	
	public static final int KEY_Cancel = 13;
	public static final int KEY_Title = 14;
	public static final int KEY_Confirm = 15;
	public static final int KEY_ActionArea = 16;
	
	public N4ObjectExplorerSlotHeaderType() {}
	
	/**
	 * Cancel, Confirm and ActionArea go through optResourceObject, while Title uses
	 * getResourceObject.
	 */
	public N4CancelConfig opt_Cancel() { return ((N4CancelConfig)optResourceObject(13)); }
	public N4TextBoxType get_Title() { return (N4TextBoxType)getResourceObject(14); }
	public N4ConfirmConfig opt_Confirm() { return ((N4ConfirmConfig)optResourceObject(15)); }
	public N4SlotHeaderActionAreaType opt_ActionArea() { return ((N4SlotHeaderActionAreaType)optResourceObject(16)); }
	
	public void checkStates(long states) throws N4ResourceStateException {
		// 3298534883328 equals STATE_mode_MASK: 3 × 2^40, covering bits 40 and 41.
		checkRequiredState("mode", states, 3298534883328l);
		super.checkStates(states);
	}
	
	public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException {
		readStateMap(input);
	}
	
	public N4ObjectExplorerSlotHeaderType applyStates(N4States stateFilter) throws N4ResourceStateException {
		return (N4ObjectExplorerSlotHeaderType)super.applyStates(stateFilter);
	}
	
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
		}
		catch(Exception ex) {
			throw new N4ResourceException(ex);
		}
	}
	
	/**
	 * Class key 1165 gives a CancelConfig and 1166 a ConfirmConfig. N4SlotHeaderActionAreaType is
	 * not built here, so its key, like every other key, goes to the superclass.
	 */
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
			case N4CancelConfig.CK_CancelConfig: { 
				return new N4CancelConfig();
			}
			case N4ConfirmConfig.CK_ConfirmConfig: { 
				return new N4ConfirmConfig();
			}
		}
		return super.createResourceObject(key);
	}
	
	public String getKeyName(int key) {
		switch (key) {
			case KEY_Cancel: { return "Cancel"; }
			case KEY_Title: { return "Title"; }
			case KEY_Confirm: { return "Confirm"; }
			case KEY_ActionArea: { return "ActionArea"; }
		}
		return super.getKeyName(key);
	}
	
	public String getUIDLName() {
		return "ObjectExplorerSlotHeader";
	}
	
	public boolean hasStates() {
		return true;
	}
	
	/**
	 * normal is field value 1 (2^40) and edit is field value 2 (2^41), so a word holding edit
	 * masks to 2199023255552.
	 */
	public static final long STATE_mode_MASK = 3298534883328l;
	public static final long STATE_mode_normal = 1099511627776l;
	public static final long STATE_mode_edit = 2199023255552l;
	
	/**
	 * Confirm declares no keys of its own, so getKeyName is inherited. Over the icon box base, it
	 * adds only state handling and a narrowed applyStates.
	 */
	public static final class N4ConfirmConfig extends N4IconBoxType implements N4ActionableTrait {
		
		public static final int CK_ConfirmConfig = 1166;
		
		public N4ConfirmConfig() {}
		
		public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException {
			readStateMap(input);
		}
		
		public N4ConfirmConfig applyStates(N4States stateFilter) throws N4ResourceStateException {
			return (N4ConfirmConfig)super.applyStates(stateFilter);
		}
		
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
			}
			catch(Exception ex) {
				throw new N4ResourceException(ex);
			}
		}
		
		public String getUIDLName() {
			return "Confirm";
		}
		
		public boolean hasStates() {
			return true;
		}
		
	}
	
	/**
	 * Same shape as ConfirmConfig, differing only in class key 1165 and the UIDL name.
	 */
	public static final class N4CancelConfig extends N4IconBoxType implements N4ActionableTrait {
		
		public static final int CK_CancelConfig = 1165;
		
		public N4CancelConfig() {}
		
		public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException {
			readStateMap(input);
		}
		
		public N4CancelConfig applyStates(N4States stateFilter) throws N4ResourceStateException {
			return (N4CancelConfig)super.applyStates(stateFilter);
		}
		
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
			}
			catch(Exception ex) {
				throw new N4ResourceException(ex);
			}
		}
		
		public String getUIDLName() {
			return "Cancel";
		}
		
		public boolean hasStates() {
			return true;
		}
		
	}
	
}
