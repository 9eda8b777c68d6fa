/*
 * Describes a sidebar as a scroll container with a header area, a menu section container, a footer
 * area and an outer shadow value. Two two-bit state fields, pinning and style, sit in bits 40 to
 * 43 of a long state word. checkStates passes each field's mask to checkRequiredState before the
 * superclass runs its checks. createResourceObject maps numeric codes to the nested header and
 * footer configs, and the footer config maps a further code to its own partner-logo config, so
 * lookups chain sidebar, footer area, partner logo.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4SidebarType extends N4ScrollContainerType implements N4HasOuterShadowTrait {
	
	// Keys
	public static final int KEY_HeaderArea = 12;
	public static final int KEY_MenuSectionContainerCC = 13;
	public static final int KEY_FooterArea = 14;
	public static final int KEY_outerShadow = 11;

	// State values
	public static final long STATE_pinning_MASK = (0x3L<<42);
	public static final long STATE_pinning_pinned = (0x3L<<42);
	public static final long STATE_pinning_notPinnable = (0x1L<<42);
	public static final long STATE_pinning_pinnable = (0x2L<<42);
	/**
	 * Style occupies bits 40–41, just below pinning, so the two fields never overlap; a field
	 * value of 3 has no name here.
	 */
	public static final long STATE_style_MASK = (0x3L<<40);
	public static final long STATE_style_overlay = (0x1L<<40);
	public static final long STATE_style_embedded = (0x2L<<40);

	// Accessors
	public N4OuterShadow get_outerShadow() {
		// Read with get instead of getResourceObject, unlike the three child accessors below; its
		// key 11 is the lowest of the four.
		return (N4OuterShadow) get(KEY_outerShadow);
	}

	public N4HeaderAreaConfig get_HeaderArea() {
		return (N4HeaderAreaConfig) getResourceObject(KEY_HeaderArea);
	}

	public N4MenuSectionContainerCCType get_MenuSectionContainerCC() {
		return (N4MenuSectionContainerCCType) getResourceObject(KEY_MenuSectionContainerCC);
	}

	public N4FooterAreaConfig get_FooterArea() {
		return (N4FooterAreaConfig) getResourceObject(KEY_FooterArea);
	}

	public String getUIDLName() {
		return "Sidebar";
	}

	public boolean hasStates() {
		return true;
	}

	public void checkStates(long states) throws N4ResourceStateException {
		// The mask tells checkRequiredState which bits of states belong to the field; style is
		// checked first, then pinning, then the inherited rules.
		checkRequiredState("style", states, STATE_style_MASK);
		checkRequiredState("pinning", states, STATE_pinning_MASK);
		super.checkStates(states);
	}

	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		readStateMap(in);
	}

	public N4SidebarType applyStates(N4States states) throws N4ResourceStateException {
		return (N4SidebarType) super.applyStates(states);
	}

	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	public String getKeyName(int key) {

		switch (key) {
		case KEY_outerShadow:
			return "outerShadow";

		case KEY_HeaderArea:
			return "HeaderArea";

		case KEY_MenuSectionContainerCC:
			return "MenuSectionContainerCC";

		case KEY_FooterArea:
			return "FooterArea";

		}
		return super.getKeyName(key);
	}

	protected N4ResourceObjectBase createResourceObject(int name) {
		// Codes 711 and 712 build the nested header and footer configs; any other code goes to the
		// superclass.
		switch (name) {
		case 711:
			return new N4HeaderAreaConfig();

		case 712:
			return new N4FooterAreaConfig();

		}
		return super.createResourceObject(name);
	}

	/**
	 * Header area config: adds a collapsing state check and three child slots, with Header holding
	 * the N4SidebarHeaderType.
	 */
	public final static class N4HeaderAreaConfig extends N4HeaderAreaType implements N4CollapsingTrait {

		public static final int KEY_Header = 14;
		public static final int KEY_AppIdentity = 15;
		public static final int KEY_UserIdentity = 16;

		// Accessors
		public N4SidebarHeaderType get_Header() {
			return (N4SidebarHeaderType) getResourceObject(KEY_Header);
		}

		public N4AppIdentityType get_AppIdentity() {
			return (N4AppIdentityType) getResourceObject(KEY_AppIdentity);
		}

		public N4UserIdentityType get_UserIdentity() {
			return (N4UserIdentityType) getResourceObject(KEY_UserIdentity);
		}

		public String getUIDLName() {
			return "HeaderArea";
		}

		public boolean hasStates() {
			return true;
		}

		public void checkStates(long states) throws N4ResourceStateException {
			// 49152 is 0xC000, that is 3<<14, a two-bit field at bits 14–15, written here as a
			// literal rather than a named constant.
			checkRequiredState("collapsing", states, 49152L);
			super.checkStates(states);
		}

		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			readStateMap(in);
		}

		public N4HeaderAreaConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4HeaderAreaConfig) super.applyStates(states);
		}

		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		public String getKeyName(int key) {

			switch (key) {
			case KEY_Header:
				return "Header";

			case KEY_AppIdentity:
				return "AppIdentity";

			case KEY_UserIdentity:
				return "UserIdentity";

			}
			return super.getKeyName(key);
		}

	}

	/**
	 * Footer area config: has no states of its own, and its one extra slot, PartnerLogo, is read
	 * with optResourceObject.
	 */
	public final static class N4FooterAreaConfig extends N4FooterAreaType {

		public static final int KEY_PartnerLogo = 14;

		// Accessors
		public N4PartnerLogoConfig opt_PartnerLogo() {
			return (N4PartnerLogoConfig) optResourceObject(KEY_PartnerLogo);
		}

		public String getUIDLName() {
			return "FooterArea";
		}

		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		public String getKeyName(int key) {

			switch (key) {
			case KEY_PartnerLogo:
				return "PartnerLogo";

			}
			return super.getKeyName(key);
		}

		protected N4ResourceObjectBase createResourceObject(int name) {
			switch (name) {
			// Code 713 builds the nested partner-logo config; any other code goes to the
			// superclass.
			case 713:
				return new N4PartnerLogoConfig();

			}
			return super.createResourceObject(name);
		}

		public final static class N4PartnerLogoConfig extends N4StyledBoxType {

			public static final int KEY_Image = 10;

			// State values
			public static final long STATE_large_MASK = (0x1L<<40);
			public static final long STATE_large = (0x1L<<40);

			// Accessors
			public N4ImageBoxType get_Image() {
				return (N4ImageBoxType) getResourceObject(KEY_Image);
			}

			public String getUIDLName() {
				return "PartnerLogo";
			}

			public boolean hasStates() {
				return true;
			}

			public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
				readStateMap(in);
			}

			public N4PartnerLogoConfig applyStates(N4States states) throws N4ResourceStateException {
				return (N4PartnerLogoConfig) super.applyStates(states);
			}

			protected N4ResourceObjectBase createNewInstance() {
				try {
					return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}

			public String getKeyName(int key) {

				switch (key) {
				case KEY_Image:
					return "Image";

				}
				return super.getKeyName(key);
			}

		}

	}

}
