/*
 * Describes an ObjectEnumerationValue resource: a wrapping flow box whose typed getters read a
 * double-line flag, an Object child and a MoreCount child by integer key through the base class
 * lookups. Nested config classes describe the children's own children. Each config has its own key
 * space. The createResourceObject method at each level builds only the configs whose class keys
 * belong to that level. Mode and strength are bit fields packed into one long state word.
 * checkStates tests each field under its mask before delegating to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4ObjectEnumerationValueType extends N4WrappingFlowBoxType  {
	
	/**
	 * Key numbers are local to this class. The getters below repeat them as literals, so a
	 * renumbered key must be changed both there and in the constant that getKeyName switches on.
	 */
	public static final int KEY_doubleLineEnabled = 16;
	public static final int KEY_Object = 17;
	public static final int KEY_MoreCount = 18;
	
	public N4ObjectEnumerationValueType() {}
	
	public boolean get_doubleLineEnabled() { return getBoolean(16); }
	public N4ObjectConfig get_Object() { return ((N4ObjectConfig)getResourceObject(17)); }
	public N4MoreCountConfig get_MoreCount() { return ((N4MoreCountConfig)getResourceObject(18)); }
	
	/**
	 * Validates the packed state word field by field, mode first and then strength, each under its
	 * own mask, before the inherited checks run.
	 */
	public void checkStates(long states) throws N4ResourceStateException {
		// 7696581394432 is the same value as STATE_mode_MASK: 7 × 2^40, covering bits 40 to 42.
		checkRequiredState("mode", states, 7696581394432l);
		// 26388279066624 equals STATE_strength_MASK: 3 × 2^43, covering bits 43 and 44, so it does
		// not overlap the mode bits.
		checkRequiredState("strength", states, 26388279066624l);
		super.checkStates(states);
	}
	
	public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException {
		readStateMap(input);
	}
	
	/**
	 * The cast only narrows the return type, and it holds only while the superclass returns an
	 * instance of this class.
	 */
	public N4ObjectEnumerationValueType applyStates(N4States stateFilter) throws N4ResourceStateException {
		return (N4ObjectEnumerationValueType)super.applyStates(stateFilter);
	}
	
	/**
	 * Looks up the public no-argument constructor of the runtime class, so a subclass gets an
	 * instance of its own type only if it declares such a constructor. Any reflection failure is
	 * wrapped in N4ResourceException, which must be unchecked because this method declares no
	 * throws clause.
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
	 * Maps a class key to a fresh nested config: 931 yields N4ObjectConfig and 934 yields
	 * N4MoreCountConfig. Keys 932 and 933 are handled one level down, in N4ObjectConfig, and every
	 * other key goes to the superclass.
	 */
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
			case N4ObjectConfig.CK_ObjectConfig: { 
				return new N4ObjectConfig();
			}
			case N4MoreCountConfig.CK_MoreCountConfig: { 
				return new N4MoreCountConfig();
			}
		}
		return super.createResourceObject(key);
	}
	
	/**
	 * Key names resolve per class, so 17 gives "Object" here, while the same number gives
	 * "DoubleLine" inside N4ObjectConfig.
	 */
	public String getKeyName(int key) {
		switch (key) {
			case KEY_doubleLineEnabled: { return "doubleLineEnabled"; }
			case KEY_Object: { return "Object"; }
			case KEY_MoreCount: { return "MoreCount"; }
		}
		return super.getKeyName(key);
	}
	
	public String getUIDLName() {
		return "ObjectEnumerationValue";
	}
	
	public boolean hasStates() {
		return true;
	}
	
	/**
	 * Mode values are stored in place, with field value n held as n × 2^40. For singleLine plus
	 * normal strength the word is 2199023255552 + 17592186044416 = 19791209299968. Masking that
	 * with STATE_mode_MASK gives back 2199023255552, which is singleLine.
	 */
	public static final long STATE_mode_MASK = 7696581394432l;
	public static final long STATE_mode_singleLineNoGraphic = 1099511627776l;
	public static final long STATE_mode_singleLine = 2199023255552l;
	public static final long STATE_mode_doubleLine = 3298534883328l;
	public static final long STATE_mode_tags = 4398046511104l;
	/**
	 * Strength values step by 2^43. Emphasised sets both strength bits, so it equals the mask
	 * itself.
	 */
	public static final long STATE_strength_MASK = 26388279066624l;
	public static final long STATE_strength_deemphasised = 8796093022208l;
	public static final long STATE_strength_normal = 17592186044416l;
	public static final long STATE_strength_emphasised = 26388279066624l;
	
	/**
	 * Config for the Object child, with its own key space running from 13 to 17. It carries state
	 * data, declares the actionable trait, and creates its GraphicBox and DoubleLine children.
	 */
	public static final class N4ObjectConfig extends N4FlowBoxType implements N4ActionableTrait {
		
		public static final int CK_ObjectConfig = 931;
		
		public static final int KEY_minWidth = 13;
		public static final int KEY_maxWidth = 14;
		public static final int KEY_GraphicBox = 15;
		public static final int KEY_SingleLine = 16;
		public static final int KEY_DoubleLine = 17;
		
		public N4ObjectConfig() {}
		
		public int get_minWidth() { return getInt(13); }
		public int get_maxWidth() { return getInt(14); }
		/**
		 * The graphic box is read with optResourceObject, unlike the other children here, which
		 * use getResourceObject.
		 */
		public N4GraphicBoxConfig opt_GraphicBox() { return ((N4GraphicBoxConfig)optResourceObject(15)); }
		public N4TextBoxType get_SingleLine() { return (N4TextBoxType)getResourceObject(16); }
		public N4DoubleLineConfig get_DoubleLine() { return ((N4DoubleLineConfig)getResourceObject(17)); }
		
		public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException {
			readStateMap(input);
		}
		
		public N4ObjectConfig applyStates(N4States stateFilter) throws N4ResourceStateException {
			return (N4ObjectConfig)super.applyStates(stateFilter);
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
		 * Class key 932 gives a GraphicBox config and 933 a DoubleLine config; any other key is
		 * passed to the superclass.
		 */
		protected N4ResourceObjectBase createResourceObject(int key) {
			switch (key) {
				case N4GraphicBoxConfig.CK_GraphicBoxConfig: { 
					return new N4GraphicBoxConfig();
				}
				case N4DoubleLineConfig.CK_DoubleLineConfig: { 
					return new N4DoubleLineConfig();
				}
			}
			return super.createResourceObject(key);
		}
		
		public String getKeyName(int key) {
			switch (key) {
				case KEY_minWidth: { return "minWidth"; }
				case KEY_maxWidth: { return "maxWidth"; }
				case KEY_GraphicBox: { return "GraphicBox"; }
				case KEY_SingleLine: { return "SingleLine"; }
				case KEY_DoubleLine: { return "DoubleLine"; }
			}
			return super.getKeyName(key);
		}
		
		public String getUIDLName() {
			return "Object";
		}
		
		public boolean hasStates() {
			return true;
		}
		
		/**
		 * GraphicBox child with Icon and Image at keys 10 and 11. It overrides neither hasStates
		 * nor readStateMapData, so it keeps the inherited behaviour.
		 */
		public static final class N4GraphicBoxConfig extends N4StyledBoxType {
			
			public static final int CK_GraphicBoxConfig = 932;
			
			public static final int KEY_Icon = 10;
			public static final int KEY_Image = 11;
			
			public N4GraphicBoxConfig() {}
			
			public N4IconBoxType get_Icon() { return ((N4IconBoxType)getResourceObject(10)); }
			public N4ThumbnailImageBoxType get_Image() { return (N4ThumbnailImageBoxType)getResourceObject(11); }
			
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
					case KEY_Icon: { return "Icon"; }
					case KEY_Image: { return "Image"; }
				}
				return super.getKeyName(key);
			}
	
			public String getUIDLName() {
				return "GraphicBox";
			}
			
		}
		
		/**
		 * DoubleLine child holding two text boxes at keys 13 and 14. Like GraphicBox, it adds no
		 * state handling of its own and creates no nested configs.
		 */
		public static final class N4DoubleLineConfig extends N4FlowBoxType {
			
			public static final int CK_DoubleLineConfig = 933;
			
			public static final int KEY_FirstLine = 13;
			public static final int KEY_SecondLine = 14;
			
			public N4DoubleLineConfig() {}
			
			public N4TextBoxType get_FirstLine() { return (N4TextBoxType)getResourceObject(13); }
			public N4TextBoxType get_SecondLine() { return (N4TextBoxType)getResourceObject(14); }
			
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
					case KEY_FirstLine: { return "FirstLine"; }
					case KEY_SecondLine: { return "SecondLine"; }
				}
				return super.getKeyName(key);
			}
	
			public String getUIDLName() {
				return "DoubleLine";
			}
			
		}
		
	}
	
	/**
	 * MoreCount child: a styled box with a minimum width at key 10 and a text box at key 11. It
	 * carries state data and is created by the outer class for class key 934.
	 */
	public static final class N4MoreCountConfig extends N4StyledBoxType implements N4ActionableTrait {
		
		public static final int CK_MoreCountConfig = 934;
		
		public static final int KEY_minWidth = 10;
		public static final int KEY_Text = 11;
		
		public N4MoreCountConfig() {}
		
		public int get_minWidth() { return getInt(10); }
		public N4TextBoxType get_Text() { return (N4TextBoxType)getResourceObject(11); }
		
		public void readStateMapData(BinaryReaderWriter input) throws N4ResourceException {
			readStateMap(input);
		}
		
		public N4MoreCountConfig applyStates(N4States stateFilter) throws N4ResourceStateException {
			return (N4MoreCountConfig)super.applyStates(stateFilter);
		}
		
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
				case KEY_minWidth: { return "minWidth"; }
				case KEY_Text: { return "Text"; }
			}
			return super.getKeyName(key);
		}
		
		public String getUIDLName() {
			return "MoreCount";
		}
		
		public boolean hasStates() {
			return true;
		}
		
	}
	
}
