/*
 * Models a reference header: an actionable flow box with a required text container and an optional
 * navigation indicator. createResourceObject builds the nested TextContainer config for its id and
 * leaves other ids to the superclass. That config is itself a flow box holding a required
 * structured Text child and an optional Context text box. Each level names its own keys in
 * getKeyName and falls back to its parent for the rest.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;

public class N4ReferenceHeaderType extends N4FlowBoxType implements
		N4ActionableTrait {

	public N4ReferenceHeaderType() {
	}

	public N4TextContainerConfig get_TextContainer() {
		return (N4TextContainerConfig) getResourceObject(KEY_TextContainer);
	}

	/**
	 * Optional child read through optResourceObject, unlike the text container, which uses
	 * getResourceObject.
	 */
	public N4NavigationIndicatorType opt_NavigationIndicator() {
		return (N4NavigationIndicatorType) optResourceObject(KEY_NavigationIndicator);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public void readStateMapData(
			com.n4.framework.util.BinaryReaderWriter data)
			throws com.n4.framework.uidl.N4ResourceException {
		readStateMap(data);
	}
	
	@Override
	public N4ReferenceHeaderType applyStates(N4States states) throws N4ResourceStateException {
		return (N4ReferenceHeaderType) super.applyStates(states);
	}

	@Override
	public String getUIDLName() {
		return "ReferenceHeader";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	public static final int KEY_TextContainer = 13;
	public static final int KEY_NavigationIndicator = 14;

	@Override
	public String getKeyName(int key) {
		switch (key) {
		case KEY_TextContainer:
			return "TextContainer";
		case KEY_NavigationIndicator:
			return "NavigationIndicator";
		}
		return super.getKeyName(key);
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createResourceObject(
			int key) {
		// Only id 1214 is handled here and yields a new N4TextContainerConfig; NavigationIndicator
		// has no case, so its object comes through the superclass path.
		switch (key) {
		case 1214:
			return new N4TextContainerConfig();
		default:
			return super.createResourceObject(key);
		}
	}

	/**
	 * Unlike the outer header, this config does not override hasStates, readStateMapData or
	 * applyStates, so it keeps the flow box behavior for those.
	 */
	public static final class N4TextContainerConfig extends N4FlowBoxType {

		public N4TextContainerConfig() {
		}

		@Override
		protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new com.n4.framework.uidl.N4ResourceException(e);
			}
		}

		@Override
		public String getUIDLName() {
			return "TextContainer";
		}

		/**
		 * These keys repeat the outer values 13 and 14 but belong to this nested class, so Text
		 * and Context do not collide with TextContainer and NavigationIndicator.
		 */
		public static final int KEY_Text = 13;
		public static final int KEY_Context = 14;

		/**
		 * Text is required through getResourceObject, while Context goes through
		 * optResourceObject.
		 */
		public N4StructuredTextBoxType get_Text() {
			return (N4StructuredTextBoxType) getResourceObject(KEY_Text);
		}

		public N4TextBoxType opt_Context() {
			return (N4TextBoxType) optResourceObject(KEY_Context);
		}

		/**
		 * Names only Text and Context; keys inherited from the flow box go to super.getKeyName.
		 */
		@Override
		public String getKeyName(int key) {
			switch (key) {
			case KEY_Text:
				return "Text";
			case KEY_Context:
				return "Context";
			}
			return super.getKeyName(key);
		}

	}
}
