/*
 * Describes the "BookmarkElement" resource element and its nested "Content" and "Text"
 * configurations. Each getter looks up a numbered key and casts what it finds to the expected
 * type. getKeyName turns the same numbers back into names and passes unknown keys up to the
 * superclass. createResourceObject maps the ids 1171 and 1172 to the nested config classes. The
 * state methods require a two-bit "type" field before running the superclass checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4BookmarkElementType extends N4ActivityFeedElementType {
	//Keys
	public static final int KEY_Anchor = 15;
	/**
	 * Each key number needs a matching case in getKeyName (15 gives "Anchor", 16 gives "Content"),
	 * or the name lookup falls through to the superclass.
	 */
	public static final int KEY_Content = 16;
	//States
	public static final long STATE_type_MASK    = 0x3L << 40;
	public static final long STATE_type_start	= 0x1L << 40;
	public static final long STATE_type_manual	= 0x2L << 40;


	public N4BookmarkElementType() {}

	public N4ActivityAnchorType get_Anchor() {
		// The cast throws ClassCastException if whatever is stored under key 15 is not an
		// N4ActivityAnchorType.
		return (N4ActivityAnchorType)getResourceObject(KEY_Anchor);
	}

	public N4ContentConfig get_Content() {
		return (N4ContentConfig)getResourceObject(KEY_Content);
	}

	public static final class N4ContentConfig extends N4FlowBoxType {
		//Keys
		public static final int KEY_LeftDivider = 13;
		public static final int KEY_Text = 14;
		public static final int KEY_RightDivider = 15;

		public N4DividerType get_LeftDivider() {
			return (N4DividerType)getResourceObject(KEY_LeftDivider);
		}

		public N4TextConfig get_Text() {
			return (N4TextConfig)getResourceObject(KEY_Text);
		}

		public N4DividerType get_RightDivider() {
			return (N4DividerType)getResourceObject(KEY_RightDivider);
		}


		public N4ContentConfig() {}

		protected N4ResourceObjectBase createNewInstance() {
		    try {
			    // The instance is built from getClass(), so a subclass gets a copy of its own
			    // type. That only works with a public no-argument constructor, and any reflection
			    // failure comes back wrapped in N4ResourceException.
			    return getClass().getConstructor().newInstance();
		    }
		    catch (Exception e) {
		        throw new N4ResourceException(e);
		    }
		}

		public String getKeyName(int key) {
			switch (key) {
			case 13: return "LeftDivider";
			case 14: return "Text";
			case 15: return "RightDivider";
			}
			// Keys 13 to 15 are named here and every other key falls back to the N4FlowBoxType
			// names.
			return super.getKeyName(key);
		}

		protected N4ResourceObjectBase createResourceObject(int key) {
		    // 1172 is an object id, not one of the key numbers above. Only that id yields an
		    // N4TextConfig here, and any other id is handled by the superclass.
		    if (key == 1172) return new N4TextConfig();
		    return super.createResourceObject(key);
		}

		public String getUIDLName() {
			return "Content";
		}


		public static final class N4TextConfig extends N4StructuredTextBoxType implements N4MultilineTrait {
			//Keys
			public static final int KEY_lineSpacing = 12;
			public static final int KEY_maxLines = 13;

			public int get_lineSpacing() {
				return getInt(KEY_lineSpacing);
			}

			public int get_maxLines() {
				return getInt(KEY_maxLines);
			}


			public N4TextConfig() {}

			protected N4ResourceObjectBase createNewInstance() {
			    try {
				    return getClass().getConstructor().newInstance();
			    }
			    catch (Exception e) {
			        throw new N4ResourceException(e);
			    }
			}

			public String getKeyName(int key) {
				switch (key) {
				case 12: return "lineSpacing";
				case 13: return "maxLines";
				}
				return super.getKeyName(key);
			}

			public String getUIDLName() {
				return "Text";
			}


		}
	}


	//Common APIs
	public boolean hasStates() { return true; }
	public void checkStates(long states) throws N4ResourceStateException {
		// This class's "type" mask is checked before the superclass runs its own checks.
		checkRequiredState("type", states, STATE_type_MASK);
		super.checkStates(states);
	}

	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	public N4BookmarkElementType applyStates(N4States states) throws N4ResourceStateException {
		// This override only narrows the return type. The cast fails if the superclass returns an
		// object that is not an N4BookmarkElementType.
		return (N4BookmarkElementType)super.applyStates(states);
	}

	protected N4ResourceObjectBase createNewInstance() {
	    try {
		    return getClass().getConstructor().newInstance();
	    }
	    catch (Exception e) {
	        throw new N4ResourceException(e);
	    }
	}

	public String getKeyName(int key) {
		switch (key) {
		case 15: return "Anchor";
		case 16: return "Content";
		}
		return super.getKeyName(key);
	}

	protected N4ResourceObjectBase createResourceObject(int key) {
	    // Id 1171 yields the nested N4ContentConfig, which is the type get_Content casts to.
	    if (key == 1171) return new N4ContentConfig();
	    return super.createResourceObject(key);
	}

	public String getUIDLName() {
		return "BookmarkElement";
	}

}
