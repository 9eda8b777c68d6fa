/*
 * Describes the ObjectExplorerContent resource: a flow box with integer width settings, a static
 * header, a Body and a static footer, all read by integer key. The Body nests a scroll container,
 * which nests a slot container whose Slot key holds an ObjectExplorerSlot. Each level's
 * createResourceObject builds only the config one step below it, by class key 1162, 1163 or 1164.
 * Slot size and preview location are two-bit fields in the state word, checked before the
 * inherited checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ObjectExplorerContentType extends N4FlowBoxType implements N4DynamicRootViewElementTrait  {
	
	public static final int KEY_initialWidth = 13;
	public static final int KEY_scaleFactor = 14;
	public static final int KEY_minWidth = 15;
	public static final int KEY_maxWidth = 16;
	public static final int KEY_minSlotWidth = 17;
	public static final int KEY_HeaderContainerCC = 18;
	public static final int KEY_Body = 19;
	public static final int KEY_FooterContainerCC = 20;
	
	public N4ObjectExplorerContentType() {}
	
	/**
	 * The five width-related getters read ints at keys 13 to 17, and these literals must match the
	 * KEY_ constants above.
	 */
	public int get_initialWidth() { return getInt(13); }
	public int get_scaleFactor() { return getInt(14); }
	public int get_minWidth() { return getInt(15); }
	public int get_maxWidth() { return getInt(16); }
	public int get_minSlotWidth() { return getInt(17); }
	public N4StaticHeaderContainerCCType get_HeaderContainerCC() { return (N4StaticHeaderContainerCCType)getResourceObject(18); }
	public N4BodyConfig get_Body() { return ((N4BodyConfig)getResourceObject(19)); }
	public N4StaticFooterContainerCCType get_FooterContainerCC() { return (N4StaticFooterContainerCCType)getResourceObject(20); }
	
	/**
	 * Checks slotSize under its mask, then previewLocation, then defers to the superclass.
	 */
	public void checkStates(long states) throws N4ResourceStateException {
		// 3298534883328 equals STATE_slotSize_MASK: 3 × 2^40, covering bits 40 and 41.
		checkRequiredState("slotSize", states, 3298534883328l);
		// 13194139533312 equals STATE_previewLocation_MASK: 3 × 2^42, covering bits 42 and 43,
		// directly above the slot-size field.
		checkRequiredState("previewLocation", states, 13194139533312l);
		super.checkStates(states);
	}
	
	public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException {
		readStateMap(input);
	}
	
	public N4ObjectExplorerContentType applyStates(N4States stateFilter) throws N4ResourceStateException {
		return (N4ObjectExplorerContentType)super.applyStates(stateFilter);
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
	 * Only the Body config, class key 1162, is created here; every other key is passed to the
	 * superclass.
	 */
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
			case N4BodyConfig.CK_BodyConfig: { 
				return new N4BodyConfig();
			}
		}
		return super.createResourceObject(key);
	}
	
	public String getKeyName(int key) {
		switch (key) {
			case KEY_initialWidth: { return "initialWidth"; }
			case KEY_scaleFactor: { return "scaleFactor"; }
			case KEY_minWidth: { return "minWidth"; }
			case KEY_maxWidth: { return "maxWidth"; }
			case KEY_minSlotWidth: { return "minSlotWidth"; }
			case KEY_HeaderContainerCC: { return "HeaderContainerCC"; }
			case KEY_Body: { return "Body"; }
			case KEY_FooterContainerCC: { return "FooterContainerCC"; }
		}
		return super.getKeyName(key);
	}
	
	public String getUIDLName() {
		return "ObjectExplorerContent";
	}
	
	public boolean hasStates() {
		return true;
	}
	
	/**
	 * Slot sizes s, m and l are field values 1, 2 and 3 at 2^40, so l sets both bits and equals
	 * the mask. For example, a word holding m and bottom is 2199023255552 + 8796093022208 =
	 * 10995116277760. Masking it with STATE_previewLocation_MASK yields 8796093022208, which is
	 * bottom.
	 */
	public static final long STATE_slotSize_MASK = 3298534883328l;
	public static final long STATE_slotSize_s = 1099511627776l;
	public static final long STATE_slotSize_m = 2199023255552l;
	public static final long STATE_slotSize_l = 3298534883328l;
	/**
	 * The value none is field value 1, not zero, so every named preview location sets at least one
	 * bit of the field.
	 */
	public static final long STATE_previewLocation_MASK = 13194139533312l;
	public static final long STATE_previewLocation_none = 4398046511104l;
	public static final long STATE_previewLocation_bottom = 8796093022208l;
	public static final long STATE_previewLocation_right = 13194139533312l;
	
	/**
	 * Body holds a scroll container at key 13 and a switchable preview area at key 14. It creates
	 * only the scroll container config, class key 1163.
	 */
	public static final class N4BodyConfig extends N4FlowBoxType {
		
		public static final int CK_BodyConfig = 1162;
		
		public static final int KEY_ScrollContainer = 13;
		public static final int KEY_PreviewArea = 14;
		
		public N4BodyConfig() {}
		
		public N4ScrollContainerConfig get_ScrollContainer() { return ((N4ScrollContainerConfig)getResourceObject(13)); }
		public N4SwitchableContentType get_PreviewArea() { return (N4SwitchableContentType)getResourceObject(14); }
		
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
			}
			catch(Exception ex) {
				throw new N4ResourceException(ex);
			}
		}
		
		protected N4ResourceObjectBase createResourceObject(int key) {
			switch (key) {
				case N4ScrollContainerConfig.CK_ScrollContainerConfig: { 
					return new N4ScrollContainerConfig();
				}
			}
			return super.createResourceObject(key);
		}
		
		public String getKeyName(int key) {
			switch (key) {
				case KEY_ScrollContainer: { return "ScrollContainer"; }
				case KEY_PreviewArea: { return "PreviewArea"; }
			}
			return super.getKeyName(key);
		}
		
		public String getUIDLName() {
			return "Body";
		}
		
		/**
		 * Scroll container config whose single own key, 11, holds the slot container; it builds
		 * that container for class key 1164.
		 */
		public static final class N4ScrollContainerConfig extends N4ScrollContainerType {
			
			public static final int CK_ScrollContainerConfig = 1163;
			
			public static final int KEY_SlotContainer = 11;
			
			public N4ScrollContainerConfig() {}
			
			public N4SlotContainerConfig get_SlotContainer() { return ((N4SlotContainerConfig)getResourceObject(11)); }
			
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
				}
				catch(Exception ex) {
					throw new N4ResourceException(ex);
				}
			}
			
			protected N4ResourceObjectBase createResourceObject(int key) {
				switch (key) {
					case N4SlotContainerConfig.CK_SlotContainerConfig: { 
						return new N4SlotContainerConfig();
					}
				}
				return super.createResourceObject(key);
			}
			
			public String getKeyName(int key) {
				switch (key) {
					case KEY_SlotContainer: { return "SlotContainer"; }
				}
				return super.getKeyName(key);
			}
	
			public String getUIDLName() {
				return "ScrollContainer";
			}
			
			/**
			 * Innermost level, with the slot at key 13 typed as N4ObjectExplorerSlotType. It
			 * defines no createResourceObject of its own.
			 */
			public static final class N4SlotContainerConfig extends N4FlowBoxType {
				
				public static final int CK_SlotContainerConfig = 1164;
				
				public static final int KEY_Slot = 13;
				
				public N4SlotContainerConfig() {}
				
				public N4ObjectExplorerSlotType get_Slot() { return ((N4ObjectExplorerSlotType)getResourceObject(13)); }
				
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return ((N4ResourceObjectBase)getClass().getConstructor(new Class[0]).newInstance(new Object[0]));
					}
					catch(Exception ex) {
						throw new N4ResourceException(ex);
					}
				}
				
				public String getKeyName(int key) {
					switch (key) {
						case KEY_Slot: { return "Slot"; }
					}
					return super.getKeyName(key);
				}
		
				public String getUIDLName() {
					return "SlotContainer";
				}
				
			}
			
		}
		
	}
	
}
