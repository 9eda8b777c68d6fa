/*
 * Defines the TextContent resource as a flow box with optional slots at keys 13 to 21, Editors and
 * Pickers at 22 and 23, and nested Title, Body and Footer types. createResourceObject maps three
 * tokens to those nested types, and Body's factory maps further tokens down to a ContentContainer
 * whose six block and editor configs share the multiline line-spacing and max-lines getters. Each
 * level names its own keys and hands unknown keys and tokens to its parent. The type carries a
 * state map with two context bits, and Title adds a required dockable state.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TextContentType extends com.n4.framework.uidl.generated.N4FlowBoxType {

	/**
	 * Keys 13 to 21 are read through optResourceObject, unlike Editors and Pickers at 22 and 23,
	 * which use getResourceObject.
	 */
	public N4IdentitySectionType opt_IdentitySection() {
		return (N4IdentitySectionType) optResourceObject(13);
	}

	public final static int KEY_IdentitySection = 13;

	public N4InputSectionType opt_InputSection() {
		return (N4InputSectionType) optResourceObject(14);
	}

	public final static int KEY_InputSection = 14;

	/**
	 * SectionDivider (15) and Divider (18) return the same N4DividerType from different keys, so
	 * renumbering one must not touch the other.
	 */
	public N4DividerType opt_SectionDivider() {
		return (N4DividerType) optResourceObject(15);
	}

	public final static int KEY_SectionDivider = 15;

	public N4OutputSectionType opt_OutputSection() {
		return (N4OutputSectionType) optResourceObject(16);
	}

	public final static int KEY_OutputSection = 16;

	public N4WidgetSectionType opt_WidgetSection() {
		return (N4WidgetSectionType) optResourceObject(17);
	}

	public final static int KEY_WidgetSection = 17;

	public N4DividerType opt_Divider() {
		return (N4DividerType) optResourceObject(18);
	}

	public final static int KEY_Divider = 18;

	/**
	 * Title, Body and Footer are the nested types that createResourceObject below builds from its
	 * three tokens.
	 */
	public N4TitleConfig opt_Title() {
		return (N4TitleConfig) optResourceObject(19);
	}

	public final static int KEY_Title = 19;

	public N4BodyConfig opt_Body() {
		return (N4BodyConfig) optResourceObject(20);
	}

	public final static int KEY_Body = 20;

	public N4FooterConfig opt_Footer() {
		return (N4FooterConfig) optResourceObject(21);
	}

	public final static int KEY_Footer = 21;

	/**
	 * Neither Editors nor Pickers has a token case in this class's factory, so their construction
	 * is left to the parent's createResourceObject.
	 */
	public N4EditorsType get_Editors() {
		return (N4EditorsType) getResourceObject(22);
	}

	public final static int KEY_Editors = 22;

	public N4PickersType get_Pickers() {
		return (N4PickersType) getResourceObject(23);
	}

	public final static int KEY_Pickers = 23;

	/**
	 * Equals inApplingQuickAdd | inHeaderQuickAdd (2^40 + 2^41). This class adds no checkStates
	 * override, so these bits are not made required here and the inherited check applies
	 * unchanged.
	 */
	public final static long STATE_context_MASK = 3298534883328L;

	public final static long STATE_context_inApplingQuickAdd = 1099511627776L;

	public final static long STATE_context_inHeaderQuickAdd = 2199023255552L;

	@Override
	public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
		readStateMap(in);
	}

	@Override
	public N4TextContentType applyStates(N4States states) throws N4ResourceStateException {
		// The cast holds only if super.applyStates returns an instance of this class or a
		// subclass.
		return (N4TextContentType) super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Reflection keeps the runtime type, so a blank copy of a subclass is that subclass;
			// failures surface as N4ResourceException.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public java.lang.String getKeyName(int key) {
		// Names keys 13 to 23; lower keys go to super.getKeyName.
		switch (key) {
		case KEY_IdentitySection:
			return "IdentitySection";
		case KEY_InputSection:
			return "InputSection";
		case KEY_SectionDivider:
			return "SectionDivider";
		case KEY_OutputSection:
			return "OutputSection";
		case KEY_WidgetSection:
			return "WidgetSection";
		case KEY_Divider:
			return "Divider";
		case KEY_Title:
			return "Title";
		case KEY_Body:
			return "Body";
		case KEY_Footer:
			return "Footer";
		case KEY_Editors:
			return "Editors";
		case KEY_Pickers:
			return "Pickers";
		}
		return super.getKeyName(key);
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int token) {
		switch (token) {
		// The tokens between 0x40e and 0x416 (0x40f to 0x415) are matched by the Body and
		// ContentContainer factories, so each token is looked up in the class that builds that
		// type.
		case 0x40d:
			return new N4TitleConfig();
		case 0x40e:
			return new N4BodyConfig();
		case 0x416:
			return new N4FooterConfig();
		}
		return super.createResourceObject(token);
	}

	@Override
	public java.lang.String getUIDLName() {
		return "TextContent";
	}

	@Override
	public boolean hasStates() {
		return true;
	}

	/**
	 * A flow box holding an optional type indicator at 13 and the ContentContainer at 14, which
	 * its factory builds from token 0x40f.
	 */
	public static final class N4BodyConfig extends com.n4.framework.uidl.generated.N4FlowBoxType {

		public N4IconBoxType opt_TypeIndicator() {
			return (N4IconBoxType) optResourceObject(13);
		}

		public final static int KEY_TypeIndicator = 13;

		public N4ContentContainerConfig get_ContentContainer() {
			return (N4ContentContainerConfig) getResourceObject(14);
		}

		public final static int KEY_ContentContainer = 14;

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			// Reflective construction keeps copies of a Body as N4BodyConfig; it relies on the
			// public no-arg constructor that a public nested class gets implicitly.
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public java.lang.String getKeyName(int key) {
			switch (key) {
			case KEY_TypeIndicator:
				return "TypeIndicator";
			case KEY_ContentContainer:
				return "ContentContainer";
			}
			return super.getKeyName(key);
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int token) {
			switch (token) {
			// Only ContentContainer has a token here; the icon box for TypeIndicator is left to
			// the parent factory.
			case 0x40f:
				return new N4ContentContainerConfig();
			}
			return super.createResourceObject(token);
		}

		@Override
		public java.lang.String getUIDLName() {
			return "Body";
		}

		/**
		 * Holds six block and editor slots at 13 to 18 and an optional referenced-objects list at
		 * 19, which has no token case in this factory.
		 */
		public static final class N4ContentContainerConfig extends
				com.n4.framework.uidl.generated.N4FlowBoxType {

			public N4PlainTextBlockConfig get_PlainTextBlock() {
				return (N4PlainTextBlockConfig) getResourceObject(13);
			}

			public final static int KEY_PlainTextBlock = 13;

			public N4StructuredTextBlockConfig get_StructuredTextBlock() {
				return (N4StructuredTextBlockConfig) getResourceObject(14);
			}

			public final static int KEY_StructuredTextBlock = 14;

			public N4RichTextBlockConfig get_RichTextBlock() {
				return (N4RichTextBlockConfig) getResourceObject(15);
			}

			public final static int KEY_RichTextBlock = 15;

			public N4PlainTextEditorConfig get_PlainTextEditor() {
				return (N4PlainTextEditorConfig) getResourceObject(16);
			}

			public final static int KEY_PlainTextEditor = 16;

			public N4StructuredTextEditorConfig get_StructuredTextEditor() {
				return (N4StructuredTextEditorConfig) getResourceObject(17);
			}

			public final static int KEY_StructuredTextEditor = 17;

			public N4RichTextEditorConfig get_RichTextEditor() {
				return (N4RichTextEditorConfig) getResourceObject(18);
			}

			public final static int KEY_RichTextEditor = 18;

			public N4ReferencedObjectsListType opt_ReferencedObjectsList() {
				return (N4ReferencedObjectsListType) optResourceObject(19);
			}

			public final static int KEY_ReferencedObjectsList = 19;

			@Override
			protected N4ResourceObjectBase createNewInstance() {
				try {
					return getClass().getConstructor().newInstance();
				} catch (Exception e) {
					throw new N4ResourceException(e);
				}
			}

			@Override
			public java.lang.String getKeyName(int key) {
				switch (key) {
				case KEY_PlainTextBlock:
					return "PlainTextBlock";
				case KEY_StructuredTextBlock:
					return "StructuredTextBlock";
				case KEY_RichTextBlock:
					return "RichTextBlock";
				case KEY_PlainTextEditor:
					return "PlainTextEditor";
				case KEY_StructuredTextEditor:
					return "StructuredTextEditor";
				case KEY_RichTextEditor:
					return "RichTextEditor";
				case KEY_ReferencedObjectsList:
					return "ReferencedObjectsList";
				}
				return super.getKeyName(key);
			}

			@Override
			protected N4ResourceObjectBase createResourceObject(int token) {
				switch (token) {
				// Tokens follow the key order: 0x410 builds the type for key 13, and so on up to
				// 0x415 for key 18.
				case 0x410:
					return new N4PlainTextBlockConfig();
				case 0x411:
					return new N4StructuredTextBlockConfig();
				case 0x412:
					return new N4RichTextBlockConfig();
				case 0x413:
					return new N4PlainTextEditorConfig();
				case 0x414:
					return new N4StructuredTextEditorConfig();
				case 0x415:
					return new N4RichTextEditorConfig();
				}
				return super.createResourceObject(token);
			}

			@Override
			public java.lang.String getUIDLName() {
				return "ContentContainer";
			}

			public static final class N4PlainTextBlockConfig extends
					com.n4.framework.uidl.generated.N4TextBoxType implements N4MultilineTrait {

				/**
				 * N4TextBoxType's last key is effect at 13, so this class's keys continue at 14,
				 * 15 and 16; a key added to N4TextBoxType would share an index with lineSpacing.
				 */
				@Override
				public int get_lineSpacing() {
					return getInt(14);
				}

				public final static int KEY_lineSpacing = 14;

				@Override
				public int get_maxLines() {
					return getInt(15);
				}

				public final static int KEY_maxLines = 15;

				/**
				 * Not part of the multiline trait; the structured block declares the same getter
				 * at key 14.
				 */
				public N4CharacterStyle get_noDataCharacterStyle() {
					return (N4CharacterStyle) get(16);
				}

				public final static int KEY_noDataCharacterStyle = 16;

				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}

				@Override
				public java.lang.String getKeyName(int key) {
					// Only the three new keys are named here; TextBox keys 10 to 13 resolve
					// through N4TextBoxType.getKeyName via super.
					switch (key) {
					case KEY_lineSpacing:
						return "lineSpacing";
					case KEY_maxLines:
						return "maxLines";
					case KEY_noDataCharacterStyle:
						return "noDataCharacterStyle";
					}
					return super.getKeyName(key);
				}

				@Override
				public java.lang.String getUIDLName() {
					return "PlainTextBlock";
				}
			}

			public static final class N4StructuredTextBlockConfig extends
					com.n4.framework.uidl.generated.N4StructuredTextBoxType implements
					N4MultilineTrait {

				/**
				 * The trait getters read 12 and 13 here but 14 and 15 in the plain block, so each
				 * sibling keeps its own literals and constants rather than sharing one index.
				 */
				@Override
				public int get_lineSpacing() {
					return getInt(12);
				}

				public final static int KEY_lineSpacing = 12;

				@Override
				public int get_maxLines() {
					return getInt(13);
				}

				public final static int KEY_maxLines = 13;

				public N4CharacterStyle get_noDataCharacterStyle() {
					return (N4CharacterStyle) get(14);
				}

				public final static int KEY_noDataCharacterStyle = 14;

				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}

				@Override
				public java.lang.String getKeyName(int key) {
					switch (key) {
					case KEY_lineSpacing:
						return "lineSpacing";
					case KEY_maxLines:
						return "maxLines";
					case KEY_noDataCharacterStyle:
						return "noDataCharacterStyle";
					}
					return super.getKeyName(key);
				}

				@Override
				public java.lang.String getUIDLName() {
					return "StructuredTextBlock";
				}
			}

			public static final class N4RichTextBlockConfig extends
					com.n4.framework.uidl.generated.N4RichTextBoxType implements N4MultilineTrait {

				/**
				 * The rich block and the rich editor both use 10 and 11 for these trait getters.
				 */
				@Override
				public int get_lineSpacing() {
					return getInt(10);
				}

				public final static int KEY_lineSpacing = 10;

				@Override
				public int get_maxLines() {
					return getInt(11);
				}

				public final static int KEY_maxLines = 11;

				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}

				@Override
				public java.lang.String getKeyName(int key) {
					switch (key) {
					case KEY_lineSpacing:
						return "lineSpacing";
					case KEY_maxLines:
						return "maxLines";
					}
					return super.getKeyName(key);
				}

				@Override
				public java.lang.String getUIDLName() {
					return "RichTextBlock";
				}
			}

			public static final class N4PlainTextEditorConfig extends
					com.n4.framework.uidl.generated.N4TextEditorType implements N4MultilineTrait {

				/**
				 * The plain editor uses 15 and 16 for the trait getters, one above the plain
				 * block's 14 and 15.
				 */
				@Override
				public int get_lineSpacing() {
					return getInt(15);
				}

				public final static int KEY_lineSpacing = 15;

				@Override
				public int get_maxLines() {
					return getInt(16);
				}

				public final static int KEY_maxLines = 16;

				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}

				@Override
				public java.lang.String getKeyName(int key) {
					// Names only the trait keys; every other key resolves through
					// N4TextEditorType.
					switch (key) {
					case KEY_lineSpacing:
						return "lineSpacing";
					case KEY_maxLines:
						return "maxLines";
					}
					return super.getKeyName(key);
				}

				@Override
				public java.lang.String getUIDLName() {
					return "PlainTextEditor";
				}
			}

			public static final class N4StructuredTextEditorConfig extends
					com.n4.framework.uidl.generated.N4StructuredTextEditorType implements
					N4MultilineTrait {

				/**
				 * The structured editor uses 13 and 14, one above the structured block's 12 and
				 * 13.
				 */
				@Override
				public int get_lineSpacing() {
					return getInt(13);
				}

				public final static int KEY_lineSpacing = 13;

				@Override
				public int get_maxLines() {
					return getInt(14);
				}

				public final static int KEY_maxLines = 14;

				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}

				@Override
				public java.lang.String getKeyName(int key) {
					switch (key) {
					case KEY_lineSpacing:
						return "lineSpacing";
					case KEY_maxLines:
						return "maxLines";
					}
					return super.getKeyName(key);
				}

				@Override
				public java.lang.String getUIDLName() {
					return "StructuredTextEditor";
				}
			}

			public static final class N4RichTextEditorConfig extends
					com.n4.framework.uidl.generated.N4RichTextEditorType implements N4MultilineTrait {

				@Override
				public int get_lineSpacing() {
					return getInt(10);
				}

				public final static int KEY_lineSpacing = 10;

				@Override
				public int get_maxLines() {
					return getInt(11);
				}

				public final static int KEY_maxLines = 11;

				@Override
				protected N4ResourceObjectBase createNewInstance() {
					try {
						return getClass().getConstructor().newInstance();
					} catch (Exception e) {
						throw new N4ResourceException(e);
					}
				}

				@Override
				public java.lang.String getKeyName(int key) {
					switch (key) {
					case KEY_lineSpacing:
						return "lineSpacing";
					case KEY_maxLines:
						return "maxLines";
					}
					return super.getKeyName(key);
				}

				@Override
				public java.lang.String getUIDLName() {
					return "RichTextEditor";
				}
			}
		}
	}

	/**
	 * Adds a single state bit to N4FieldSetAndSectionFooterType and overrides none of the state
	 * methods.
	 */
	public static final class N4FooterConfig extends
			com.n4.framework.uidl.generated.N4FieldSetAndSectionFooterType {

		/**
		 * A one-bit group: mask and value are both 2^40, so the bit is either set or clear.
		 */
		public final static long STATE_bodyShowsTypeIndicator_MASK = 1099511627776L;

		public final static long STATE_bodyShowsTypeIndicator = 1099511627776L;

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public java.lang.String getUIDLName() {
			return "Footer";
		}
	}

	/**
	 * Extends N4TextBoxType, so dockable at 14 is the first key after TextBox's effect at 13, the
	 * same index the plain block uses for lineSpacing.
	 */
	public static final class N4TitleConfig extends
			com.n4.framework.uidl.generated.N4TextBoxType implements N4DockableTrait {

		@Override
		public N4dockable get_dockable() {
			return (N4dockable) getResourceObject(14);
		}

		public final static int KEY_dockable = 14;

		@Override
		public void checkStates(long states) throws N4ResourceStateException {
			// The dockable check runs before the checks inherited from N4TextBoxType, so a missing
			// dockable state is reported first.
			checkRequiredState("dockable", states, 12288L);
			super.checkStates(states);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter in) throws N4ResourceException {
			readStateMap(in);
		}

		@Override
		public N4TitleConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4TitleConfig) super.applyStates(states);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public java.lang.String getKeyName(int key) {
			switch (key) {
			case KEY_dockable:
				return "dockable";
			}
			return super.getKeyName(key);
		}

		@Override
		public java.lang.String getUIDLName() {
			return "Title";
		}

		/**
		 * Returns true alongside the readStateMapData and applyStates overrides above, as
		 * N4TemplateStyleSetType and N4TextContentType also do.
		 */
		@Override
		public boolean hasStates() {
			return true;
		}
	}
}
