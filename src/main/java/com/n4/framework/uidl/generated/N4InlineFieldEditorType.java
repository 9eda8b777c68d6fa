/*
 * Describes the InlineFieldEditor, a field-based editor holding a FieldContainer group and an
 * optional ActionArea group. Each group has its own key table and its own createResourceObject, so
 * nested children are built by the group that owns them, and any id it does not list goes up to
 * its superclass. FieldContainer holds a stateful FieldToggle, a divider and a FieldArea that
 * finds its input field by class. ActionArea holds stateful Cancel and Confirm icon boxes around a
 * divider. checkStates requires the mode state group, made of the add and edit bits, before the
 * inherited checks; a separate isDirty bit has its own mask.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class  N4InlineFieldEditorType

	extends N4FieldBasedEditorType {

	public N4FieldContainerConfig get_FieldContainer() {
		return (N4FieldContainerConfig) getResourceObject(KEY_FieldContainer);
	}

	/**
	 * Optional lookup through optResourceObject, whereas FieldContainer is fetched through
	 * getResourceObject.
	 */
	public N4ActionAreaConfig opt_ActionArea() {
		return (N4ActionAreaConfig) optResourceObject(KEY_ActionArea);
	}



	/**
	 * <code>'FieldContainer'</code> Type (AttributeGroup)
	 */
	public static final class N4FieldContainerConfig
		extends N4FlowBoxType {

		/**
		 * FieldToggle and its divider are both fetched through optResourceObject, matching the "?"
		 * marks in their key documentation.
		 */
		public N4FieldToggleConfig opt_FieldToggle() {
			return (N4FieldToggleConfig) optResourceObject(KEY_FieldToggle);
		}
		public N4DividerType opt_FieldToggleDivider() {
			return (N4DividerType) optResourceObject(KEY_FieldToggleDivider);
		}
		public N4FieldAreaConfig get_FieldArea() {
			// Only the FieldArea child of this group is read through getResourceObject.
			return (N4FieldAreaConfig) getResourceObject(KEY_FieldArea);
		}

		
		
		
	    /** {@inheritDoc} */
	    @Override
	    protected N4ResourceObjectBase createNewInstance() {
			try {
	            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
	        }
	        catch (Exception e) {
	            throw new N4ResourceException(e);
	        }
	    }
		
	    /** {@inheritDoc} */
	    @Override
	    public String getKeyName(int key) {
			switch (key) {
				case KEY_FieldToggle : return "FieldToggle";
				case KEY_FieldToggleDivider : return "FieldToggleDivider";
				case KEY_FieldArea : return "FieldArea";
			}
			// Keys 13 to 15 are local to FieldContainer; other keys, including the outer editor's
			// 14 and 15, go to N4FlowBoxType.
			return super.getKeyName(key);
	    }

	    @Override
	    protected N4ResourceObjectBase createResourceObject(int key) {
			// Only the toggle (963) and the field area (964) are built here; there is no case for
			// the divider, so it comes from the superclass factory.
			switch (key) {
				case 963 : return new N4FieldToggleConfig();
				case 964 : return new N4FieldAreaConfig();
			}
			// Any id not listed above, such as the divider's, is handed to N4FlowBoxType.
			return super.createResourceObject(key);
	    }
		

	    /** {@inheritDoc} */
		public String getUIDLName() {
			return "FieldContainer";
		}
	
		/**
		 * <code>[fieldToggle:FieldToggle] : FieldToggle?</code> KEY
		 */
		public static final int KEY_FieldToggle = 13;
	
		/**
		 * <code>[fieldToggleDivider:Divider] : Divider?</code> KEY
		 */
		public static final int KEY_FieldToggleDivider = 14;
	
		/**
		 * <code>[fieldArea:FieldArea] : FieldArea</code> KEY
		 */
		public static final int KEY_FieldArea = 15;


		/**
		 * <code>'FieldArea'</code> Type
		 */
		public static final class N4FieldAreaConfig
			extends N4BoxType {

			public N4InputFieldType get_InputField() {
				// The field area declares no keys and reaches its input field by class through
				// findPath, passing null for both the path and the states.
				return (N4InputFieldType) findPath(N4InputFieldType.class, null, null);
			}


		    /** {@inheritDoc} */
		    @Override
		    protected N4ResourceObjectBase createNewInstance() {
				try {
		            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		        }
		        catch (Exception e) {
		            throw new N4ResourceException(e);
		        }
		    }


		    /** {@inheritDoc} */
			@Override
			public String getUIDLName() {
				return "FieldArea";
			}

		}


		/**
		 * <code>'FieldToggle'</code> Type
		 */
		public static final class N4FieldToggleConfig
			extends N4IconBoxType
			implements N4ActionableTrait {


			@Override
			public void readStateMapData(BinaryReaderWriter rw)
				throws N4ResourceException {
				// Reads the toggle's state map with the inherited readStateMap.
				super.readStateMap(rw);
			}

			@Override
			public N4FieldToggleConfig applyStates(N4States states)
		            throws N4ResourceStateException {
		        // Narrowing cast so callers keep the N4FieldToggleConfig type after states are
		        // applied.
		        return (N4FieldToggleConfig) super.applyStates(states);
		    }

			/** {@inheritDoc} */
			@Override
		    public boolean hasStates() {
		        // Always true, matching the stateful Cancel and Confirm groups.
		        return true;
		    }


		    /** {@inheritDoc} */
		    @Override
		    protected N4ResourceObjectBase createNewInstance() {
				try {
		            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		        }
		        catch (Exception e) {
		            throw new N4ResourceException(e);
		        }
		    }


		    /** {@inheritDoc} */
			@Override
			public String getUIDLName() {
				return "FieldToggle";
			}

		}
	
	}
	
	
	/**
	 * <code>'ActionArea'</code> Type (AttributeGroup)
	 */
	public static final class N4ActionAreaConfig
		extends N4FlowBoxType {

		public N4CancelConfig get_Cancel() {
			return (N4CancelConfig) getResourceObject(KEY_Cancel);
		}
		/**
		 * The divider has a key but no factory case in this group, so its object is created by
		 * N4FlowBoxType's createResourceObject.
		 */
		public N4DividerType get_Divider() {
			return (N4DividerType) getResourceObject(KEY_Divider);
		}
		public N4ConfirmConfig get_Confirm() {
			return (N4ConfirmConfig) getResourceObject(KEY_Confirm);
		}

		
		
		
	    /** {@inheritDoc} */
	    @Override
	    protected N4ResourceObjectBase createNewInstance() {
			try {
	            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
	        }
	        catch (Exception e) {
	            throw new N4ResourceException(e);
	        }
	    }
		
	    /** {@inheritDoc} */
	    @Override
	    public String getKeyName(int key) {
			switch (key) {
				case KEY_Cancel : return "Cancel";
				case KEY_Divider : return "Divider";
				case KEY_Confirm : return "Confirm";
			}
			return super.getKeyName(key);
	    }

	    @Override
	    protected N4ResourceObjectBase createResourceObject(int key) {
			switch (key) {
				// Cancel is id 966 and Confirm is 967; any other id, including the divider's, is
				// delegated.
				case 966 : return new N4CancelConfig();
				case 967 : return new N4ConfirmConfig();
			}
			return super.createResourceObject(key);
	    }
		

	    /** {@inheritDoc} */
		public String getUIDLName() {
			return "ActionArea";
		}
	
		/**
		 * <code>[cancel:Cancel] : Cancel</code> KEY
		 */
		public static final int KEY_Cancel = 13;
	
		/**
		 * <code>[divider:Divider] : Divider</code> KEY
		 */
		public static final int KEY_Divider = 14;
	
		/**
		 * <code>[confirm:Confirm] : Confirm</code> KEY
		 */
		public static final int KEY_Confirm = 15;
	
	
		
		/**
		 * <code>'Confirm'</code> Type (AttributeGroup)
		 */
		public static final class N4ConfirmConfig
			extends N4IconBoxType
			implements N4ActionableTrait {

			
			@Override
			public void readStateMapData(BinaryReaderWriter rw)
				throws N4ResourceException {
				super.readStateMap(rw);
			}
			
			@Override
			public N4ConfirmConfig applyStates(N4States states)
		            throws N4ResourceStateException {
		        // Covariant override, the same shape as Cancel's applyStates.
		        return (N4ConfirmConfig) super.applyStates(states);
		    }
			
			/** {@inheritDoc} */
			@Override
		    public boolean hasStates() {
		        return true;
		    }
			
			
		
			
		    /** {@inheritDoc} */
		    @Override
		    protected N4ResourceObjectBase createNewInstance() {
				try {
		            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		        }
		        catch (Exception e) {
		            throw new N4ResourceException(e);
		        }
		    }
			

		    /** {@inheritDoc} */
			public String getUIDLName() {
				return "Confirm";
			}
		

		}
	
		
		/**
		 * <code>'Cancel'</code> Type (AttributeGroup)
		 */
		public static final class N4CancelConfig
			extends N4IconBoxType
			implements N4ActionableTrait {

			
			@Override
			public void readStateMapData(BinaryReaderWriter rw)
				throws N4ResourceException {
				super.readStateMap(rw);
			}
			
			@Override
			public N4CancelConfig applyStates(N4States states)
		            throws N4ResourceStateException {
		        // The cast depends on super.applyStates returning this runtime type and throws
		        // ClassCastException otherwise.
		        return (N4CancelConfig) super.applyStates(states);
		    }
			
			/** {@inheritDoc} */
			@Override
		    public boolean hasStates() {
		        return true;
		    }
			
			
		
			
		    /** {@inheritDoc} */
		    @Override
		    protected N4ResourceObjectBase createNewInstance() {
				try {
		            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		        }
		        catch (Exception e) {
		            throw new N4ResourceException(e);
		        }
		    }
			

		    /** {@inheritDoc} */
			public String getUIDLName() {
				return "Cancel";
			}
		

		}
	
	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
			// Type id 962 builds FieldContainer and 965 builds ActionArea; the nested ids 963,
			// 964, 966 and 967 are resolved by those groups, not here.
			case 962 : return new N4FieldContainerConfig();
			case 965 : return new N4ActionAreaConfig();
		}
		return super.createResourceObject(key);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Public no-argument constructor required; reflection errors are wrapped in
			// N4ResourceException.
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			// KEY_FieldContainer is 14 and KEY_ActionArea is 15, so the same numbers name
			// different children in FieldContainer's own table.
			case KEY_FieldContainer :
				return "FieldContainer";
			case KEY_ActionArea :
				return "ActionArea";
		}
		return super.getKeyName(key);
	}


	/**
	 * <code>'FieldContainer'</code> Key
	 */
	public static final int KEY_FieldContainer = 14;

	/**
	 * <code>'ActionArea'</code> Key
	 */
	public static final int KEY_ActionArea = 15;



	/** {@inheritDoc} */
	@Override
	public String getUIDLName() {
		return "InlineFieldEditor";
	}
	

	/** {@inheritDoc} */
	@Override
	public void checkStates(long stateBits)
		throws N4ResourceStateException {

		// Passes the mode mask so the check looks at the add and edit bits together. For example,
		// with stateBits = STATE_mode_edit | STATE_isDirty (2^42 + 2^43), stateBits &
		// STATE_mode_MASK leaves 2^42, which shows only that a mode bit is set.
		checkRequiredState("mode", stateBits, STATE_mode_MASK);
		// The mode check runs first, and the inherited checks run only if it does not throw.
		super.checkStates(stateBits);
	}

	/**
	 * The 1L operand keeps the shift in long arithmetic. An int 1 << 41 would shift by 41 mod 32 =
	 * 9 and give 512.
	 */
	public static final long STATE_mode_add = 1L << 41;
	public static final long STATE_mode_edit = 1L << 42;
	/**
	 * Both mode bits ORed together: 2^41 + 2^42 = 13194139533312.
	 */
	public static final long STATE_mode_MASK = STATE_mode_add | STATE_mode_edit;
	/**
	 * The next free bit above the mode group; its mask is the bit itself, so it can be tested on
	 * its own.
	 */
	public static final long STATE_isDirty = 1L << 43;
	public static final long STATE_isDirty_MASK = STATE_isDirty;
	


}
