/*
 * Describes the InfoElement flow box, which holds a required Text group and an ConfigAction group.
 * Text holds a label box under KEY_Primary and a text box under KEY_Secondary. ConfigAction is a
 * stateful, actionable icon box that adds no keys of its own. createResourceObject builds the two
 * nested groups from type ids 770 and 771 and defers every other id to N4FlowBoxType. Each level's
 * getKeyName resolves its own keys before asking the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class  N4InfoElementType

	extends N4FlowBoxType {

	public N4TextConfig get_Text() {
		return (N4TextConfig) getResourceObject(KEY_Text);
	}

	/**
	 * Uses optResourceObject where get_Text uses getResourceObject, in line with the ConfigAction
	 * group being the optional part of this element.
	 */
	public N4ConfigActionConfig opt_ConfigAction() {
		return (N4ConfigActionConfig) optResourceObject(KEY_ConfigAction);
	}



	/**
	 * <code>'Text'</code> Type (AttributeGroup)
	 */
	public static final class N4TextConfig
		extends N4FlowBoxType {

		public N4LabelBoxType get_Primary() {
			return (N4LabelBoxType) getResourceObject(KEY_Primary);
		}
		public N4TextBoxType get_Secondary() {
			return (N4TextBoxType) getResourceObject(KEY_Secondary);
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
				case KEY_Primary : return "Primary";
				case KEY_Secondary : return "Secondary";
			}
			// KEY_Primary is 13 here and KEY_Text is also 13 in the outer class. The two tables
			// are separate, and each is consulted only through its own instance.
			return super.getKeyName(key);
	    }
		

	    /** {@inheritDoc} */
		public String getUIDLName() {
			return "Text";
		}
	
		/**
		 * <code>[primary:Label] : Label</code> KEY
		 */
		public static final int KEY_Primary = 13;
	
		/**
		 * <code>[secondary:Secondary] : Text</code> KEY
		 */
		public static final int KEY_Secondary = 14;
	
	}
	
	
	/**
	 * <code>'ConfigAction'</code> Type (AttributeGroup)
	 */
	public static final class N4ConfigActionConfig
		extends N4IconBoxType
		implements N4ActionableTrait {

		
		
		@Override
		public void readStateMapData(BinaryReaderWriter rw)
			throws N4ResourceException {
			// Delegates to the inherited readStateMap, like the other actionable groups in this
			// package.
			super.readStateMap(rw);
		}
		
		@Override
		public N4ConfigActionConfig applyStates(N4States states)
	            throws N4ResourceStateException {
	        // The covariant return saves callers a cast; the cast fails with ClassCastException if
	        // the superclass hands back a different type.
	        return (N4ConfigActionConfig) super.applyStates(states);
	    }
		
		/** {@inheritDoc} */
		@Override
	    public boolean hasStates() {
	        // Fixed at true, so callers treat every ConfigAction group as state-aware.
	        return true;
	    }
	

		
	    /** {@inheritDoc} */
	    @Override
	    protected N4ResourceObjectBase createNewInstance() {
			// Reflection over getClass() needs a public no-argument constructor; the implicit one
			// of this public nested class qualifies. Failures become N4ResourceException.
			try {
	            return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
	        }
	        catch (Exception e) {
	            throw new N4ResourceException(e);
	        }
	    }
		

	    /** {@inheritDoc} */
		public String getUIDLName() {
			return "ConfigAction";
		}
	

	}
	@Override
	protected N4ResourceObjectBase createResourceObject(int key) {
		switch (key) {
			// Type id 770 yields the Text group and 771 the ConfigAction group; an unknown id goes
			// to the parent factory instead of failing here.
			case 770 : return new N4TextConfig();
			case 771 : return new N4ConfigActionConfig();
		}
		return super.createResourceObject(key);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Same reflective copy as in the nested groups, so a subclass of this element also
			// creates its own type.
			return (N4ResourceObjectBase) this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			// KEY_Text (13) and KEY_ConfigAction (14) are checked first; anything else falls
			// through to N4FlowBoxType.
			case KEY_Text :
				return "Text";
			case KEY_ConfigAction :
				return "ConfigAction";
		}
		return super.getKeyName(key);
	}


	/**
	 * <code>'Text'</code> Key
	 */
	public static final int KEY_Text = 13;

	/**
	 * <code>'ConfigAction'</code> Key
	 */
	public static final int KEY_ConfigAction = 14;



	/** {@inheritDoc} */
	@Override
	public String getUIDLName() {
		return "InfoElement";
	}
	


}
