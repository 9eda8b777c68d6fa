/*
 * Describes a text section resource as a tree of nested typed views: the outer type exposes a
 * Header and a Body, the Body holds a Content, the Content holds a Cursor, and the Cursor exposes
 * three text block and three text editor variants that each read a line spacing and a line limit.
 * Each level reads its children by integer slot keys through inherited lookups. When asked to
 * build a child, each level maps a number to one of its nested classes and defers all other
 * numbers to its superclass. Every class can create a fresh instance of its own runtime class by
 * reflection and can name its own keys. The outer type and the Body declare state bits in a 64-bit
 * mask, and the outer type checks two state groups before its superclass's checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

//
// Generated file
//

public class N4TextSectionType extends N4SectionType implements N4FocusActionableTrait
{

	/**
	 * Slot keys are numbered per class: 14 and 15 index this type's Header and Body, while the
	 * nested Header reuses 15 for editIcon, so a key has meaning only together with the class that
	 * reads it.
	 */
	public static final int KEY_Header = 14;
	public static final int KEY_Body = 15;

	/**
	 * The state groups use disjoint bits above bit 39: value uses bits 40–41, preset uses 42–43,
	 * access limitation uses 44–45, and validity uses only bit 46; each MASK is the OR of its
	 * group's values.
	 */
	public static final long STATE_value_clear = 0x10000000000L;
	public static final long STATE_value_filled = 0x20000000000L;
	/**
	 * A group is read by AND-ing with its mask: for states 0x120000000000 (readOnly plus filled),
	 * states & STATE_value_MASK gives 0x20000000000, STATE_value_filled, and states &
	 * STATE_accessLimitation_MASK gives 0x100000000000, STATE_accessLimitation_readOnly.
	 */
	public static final long STATE_value_MASK = 0x30000000000L;
	public static final long STATE_preset_defaultConfirmationShown = 0x40000000000L;
	public static final long STATE_preset_valueIsDefault = 0x80000000000L;
	public static final long STATE_preset_MASK = 0xC0000000000L;
	public static final long STATE_accessLimitation_readOnly = 0x100000000000L;
	public static final long STATE_accessLimitation_locked = 0x200000000000L;
	public static final long STATE_accessLimitation_MASK = 0x300000000000L;
	/**
	 * Validity has a single bit, so a state is either flagged invalid or carries no validity bit;
	 * no separate constant exists for the unflagged case.
	 */
	public static final long STATE_validity_invalid = 0x400000000000L;
	public static final long STATE_validity_MASK = 0x400000000000L;

	/**
	 * The cast relies on the object under KEY_Header being an N4HeaderConfig; any other class
	 * stored there fails with ClassCastException.
	 */
	public N4HeaderConfig get_Header()
	{
		return (N4HeaderConfig) getResourceObject(KEY_Header);
	}

	public N4BodyConfig get_Body()
	{
		return (N4BodyConfig) getResourceObject(KEY_Body);
	}

	/**
	 * Passes the focusActionable group as the literal mask 0x30L, which has no constant in this
	 * class, and the value group as 0x30000000000L, the same bits as STATE_value_MASK. The preset,
	 * access limitation and validity groups are not passed here. An exception from either call
	 * stops the method before super.checkStates runs.
	 */
	@Override
	public void checkStates(long states) throws N4ResourceStateException
	{
		checkRequiredState("focusActionable", states, 0x30L);
		checkRequiredState("value", states, 0x30000000000L);
		super.checkStates(states);
	}

	/**
	 * Delegates to the inherited readStateMap; the Body does the same, and both are the classes in
	 * this file whose hasStates returns true.
	 */
	@Override
	public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
	{
		readStateMap(rw);
	}

	/**
	 * Narrows the inherited return type so callers get an N4TextSectionType without casting; the
	 * cast throws ClassCastException if the superclass returns an object of another class.
	 */
	@Override
	public N4TextSectionType applyStates(N4States s) throws N4ResourceStateException
	{
		return (N4TextSectionType) super.applyStates(s);
	}

	/**
	 * Builds a new object of the runtime class, so a subclass gets an instance of itself.
	 * getConstructor finds only a public no-argument constructor, and any exception from the
	 * lookup or from that constructor is wrapped in N4ResourceException. Every nested class below
	 * repeats this pattern.
	 */
	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return this.getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	/**
	 * Names only the two keys declared here and defers every other key to the superclass, so
	 * inherited keys keep their inherited names.
	 */
	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case KEY_Header:
			return "Header";
		case KEY_Body:
			return "Body";
		default:
			return super.getKeyName(key);
		}
	}

	/**
	 * Matches the numbers 826 and 827, not the KEY_ slot values, to choose which nested class to
	 * construct; any other number falls through to the superclass factory.
	 */
	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		case 826:
			return new N4HeaderConfig();
		case 827:
			return new N4BodyConfig();
		default:
			return super.createResourceObject(key);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "TextSection";
	}

	/**
	 * Returns true unconditionally, whatever bits a given state holds.
	 */
	@Override
	public boolean hasStates()
	{
		return true;
	}

	/**
	 * Header view that adds four icon strings on top of N4SectionHeaderType, under keys 15 to 18
	 * in this class's own key space; each getter returns whatever getString yields for its key,
	 * with no check here.
	 */
	public static final class N4HeaderConfig extends N4SectionHeaderType
	{

		public static final int KEY_editIcon = 15;
		public static final int KEY_editInFullWindowIcon = 16;
		public static final int KEY_confirmIcon = 17;
		public static final int KEY_cancelIcon = 18;

		public String get_editIcon()
		{
			return getString(KEY_editIcon);
		}

		public String get_editInFullWindowIcon()
		{
			return getString(KEY_editInFullWindowIcon);
		}

		public String get_confirmIcon()
		{
			return getString(KEY_confirmIcon);
		}

		public String get_cancelIcon()
		{
			return getString(KEY_cancelIcon);
		}

		/**
		 * Because this class is public and final with no declared constructor, its implicit
		 * constructor is public and takes no arguments, which is what getConstructor needs.
		 */
		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return this.getClass().getConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch (key)
			{
			case KEY_editIcon:
				return "editIcon";
			case KEY_editInFullWindowIcon:
				return "editInFullWindowIcon";
			case KEY_confirmIcon:
				return "confirmIcon";
			case KEY_cancelIcon:
				return "cancelIcon";
			default:
				return super.getKeyName(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "Header";
		}

	}

	/**
	 * Body view on a flow box that carries its own state flag and two child slots, Content and
	 * Context.
	 */
	public static final class N4BodyConfig extends N4FlowBoxType implements N4BorderCollapsingTrait
	{

		/**
		 * isHeader uses bit 40, the same bit value as the outer STATE_value_clear, so a raw state
		 * mask must be read against the class whose constants define it.
		 */
		public static final long STATE_isHeader = 0x10000000000L;
		public static final long STATE_isHeader_MASK = 0x10000000000L;
		public static final int KEY_Content = 13;
		public static final int KEY_Context = 14;

		/**
		 * Content is read with a get_ lookup and Context with an opt_ lookup; only Content has a
		 * nested class that createResourceObject builds.
		 */
		public N4ContentConfig get_Content()
		{
			return (N4ContentConfig) getResourceObject(KEY_Content);
		}

		public N4FieldContextElementType opt_Context()
		{
			return (N4FieldContextElementType) optResourceObject(KEY_Context);
		}

		@Override
		public void readStateMapData(BinaryReaderWriter rw) throws N4ResourceException
		{
			readStateMap(rw);
		}

		@Override
		public N4BodyConfig applyStates(N4States s) throws N4ResourceStateException
		{
			return (N4BodyConfig) super.applyStates(s);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return this.getClass().getConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch (key)
			{
			case KEY_Content:
				return "Content";
			case KEY_Context:
				return "Context";
			default:
				return super.getKeyName(key);
			}
		}

		/**
		 * Only 828 builds a nested class here; every other number goes to the superclass factory.
		 */
		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch (key)
			{
			case 828:
				return new N4ContentConfig();
			default:
				return super.createResourceObject(key);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "Body";
		}

		@Override
		public boolean hasStates()
		{
			return true;
		}

		/**
		 * Content view whose five slots hold a lock, the cursor, two indicators and a clear
		 * overlay; only the Cursor slot has a nested class built here.
		 */
		public static final class N4ContentConfig extends N4FlowBoxType
		{

			/**
			 * Keys start at 13 here, as they do in Body and Cursor, each within its own class.
			 */
			public static final int KEY_Lock = 13;
			public static final int KEY_Cursor = 14;
			public static final int KEY_ContextIndicator = 15;
			public static final int KEY_NavigationIndicator = 16;
			public static final int KEY_clearOverlay_ClearOverlay = 17;

			public N4LockType opt_Lock()
			{
				return (N4LockType) optResourceObject(KEY_Lock);
			}

			public N4CursorConfig get_Cursor()
			{
				return (N4CursorConfig) getResourceObject(KEY_Cursor);
			}

			public N4FieldContextIndicatorType opt_ContextIndicator()
			{
				return (N4FieldContextIndicatorType) optResourceObject(KEY_ContextIndicator);
			}

			public N4NavigationIndicatorType opt_NavigationIndicator()
			{
				return (N4NavigationIndicatorType) optResourceObject(KEY_NavigationIndicator);
			}

			public N4ClearOverlayType get_clearOverlay_ClearOverlay()
			{
				return (N4ClearOverlayType) getResourceObject(KEY_clearOverlay_ClearOverlay);
			}

			/**
			 * Built once per class and shared by all instances; it is a single layer that lists
			 * the clearOverlay_ClearOverlay key, and the arguments 1 and 1 are passed to N4Layer
			 * as given.
			 */
			static private final N4Layer[] m_layers =
			{ new N4Layer(1, 1, new int[]
			{ KEY_clearOverlay_ClearOverlay }) };

			/**
			 * Merges the inherited layers with m_layers through N4Layer.combine on each call, so
			 * the overlay layer is added to whatever the superclass defines.
			 */
			@Override
			public N4Layer[] getLayers()
			{
				return N4Layer.combine(super.getLayers(), m_layers);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return this.getClass().getConstructor().newInstance();
				}
				catch (Exception e)
				{
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key)
			{
				switch (key)
				{
				case KEY_Lock:
					return "Lock";
				case KEY_Cursor:
					return "Cursor";
				case KEY_ContextIndicator:
					return "ContextIndicator";
				case KEY_NavigationIndicator:
					return "NavigationIndicator";
				case KEY_clearOverlay_ClearOverlay:
					return "clearOverlay_ClearOverlay";
				default:
					return super.getKeyName(key);
				}
			}

			/**
			 * Only 829 builds a nested class here, the N4CursorConfig; every other number goes to
			 * the superclass.
			 */
			@Override
			protected N4ResourceObjectBase createResourceObject(int key)
			{
				switch (key)
				{
				case 829:
					return new N4CursorConfig();
				default:
					return super.createResourceObject(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "Content";
			}

			/**
			 * Cursor view holding height bounds, two optional elements and six sub-configs: three
			 * text blocks and three text editors, each of which also implements N4MultilineTrait.
			 */
			public static final class N4CursorConfig extends N4FlowBoxType
			{

				public static final int KEY_minHeight = 13;
				public static final int KEY_maxHeight = 14;
				public static final int KEY_CallToAction = 15;
				public static final int KEY_DefaultConfirmationLabel = 16;
				public static final int KEY_PlainTextBlock = 17;
				public static final int KEY_StructuredTextBlock = 18;
				public static final int KEY_RichTextBlock = 19;
				public static final int KEY_PlainTextEditor = 20;
				public static final int KEY_StructuredTextEditor = 21;
				public static final int KEY_RichTextEditor = 22;

				public int get_minHeight()
				{
					return getInt(KEY_minHeight);
				}

				public int get_maxHeight()
				{
					return getInt(KEY_maxHeight);
				}

				public N4CallToActionType opt_CallToAction()
				{
					return (N4CallToActionType) optResourceObject(KEY_CallToAction);
				}

				public N4TextBoxType opt_DefaultConfirmationLabel()
				{
					return (N4TextBoxType) optResourceObject(KEY_DefaultConfirmationLabel);
				}

				public N4PlainTextBlockConfig get_PlainTextBlock()
				{
					return (N4PlainTextBlockConfig) getResourceObject(KEY_PlainTextBlock);
				}

				public N4StructuredTextBlockConfig get_StructuredTextBlock()
				{
					return (N4StructuredTextBlockConfig) getResourceObject(KEY_StructuredTextBlock);
				}

				public N4RichTextBlockConfig get_RichTextBlock()
				{
					return (N4RichTextBlockConfig) getResourceObject(KEY_RichTextBlock);
				}

				public N4PlainTextEditorConfig get_PlainTextEditor()
				{
					return (N4PlainTextEditorConfig) getResourceObject(KEY_PlainTextEditor);
				}

				public N4StructuredTextEditorConfig get_StructuredTextEditor()
				{
					return (N4StructuredTextEditorConfig) getResourceObject(KEY_StructuredTextEditor);
				}

				public N4RichTextEditorConfig get_RichTextEditor()
				{
					return (N4RichTextEditorConfig) getResourceObject(KEY_RichTextEditor);
				}

				@Override
				protected N4ResourceObjectBase createNewInstance()
				{
					try
					{
						return this.getClass().getConstructor().newInstance();
					}
					catch (Exception e)
					{
						throw new N4ResourceException(e);
					}
				}

				@Override
				public String getKeyName(int key)
				{
					switch (key)
					{
					case KEY_minHeight:
						return "minHeight";
					case KEY_maxHeight:
						return "maxHeight";
					case KEY_CallToAction:
						return "CallToAction";
					case KEY_DefaultConfirmationLabel:
						return "DefaultConfirmationLabel";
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
					default:
						return super.getKeyName(key);
					}
				}

				/**
				 * The numbers 830 to 835 map in order to the plain, structured and rich blocks,
				 * then the plain, structured and rich editors; every other number goes to the
				 * superclass.
				 */
				@Override
				protected N4ResourceObjectBase createResourceObject(int key)
				{
					switch (key)
					{
					case 830:
						return new N4PlainTextBlockConfig();
					case 831:
						return new N4StructuredTextBlockConfig();
					case 832:
						return new N4RichTextBlockConfig();
					case 833:
						return new N4PlainTextEditorConfig();
					case 834:
						return new N4StructuredTextEditorConfig();
					case 835:
						return new N4RichTextEditorConfig();
					default:
						return super.createResourceObject(key);
					}
				}

				@Override
				public String getUIDLName()
				{
					return "Cursor";
				}

				/**
				 * Plain text block: a text box whose line spacing and line limit are read from
				 * keys 14 and 15.
				 */
				public static final class N4PlainTextBlockConfig extends N4TextBoxType implements N4MultilineTrait
				{

					public static final int KEY_lineSpacing = 14;
					public static final int KEY_maxLines = 15;

					@Override
					public int get_lineSpacing()
					{
						return getInt(KEY_lineSpacing);
					}

					@Override
					public int get_maxLines()
					{
						return getInt(KEY_maxLines);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return this.getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch (key)
						{
						case KEY_lineSpacing:
							return "lineSpacing";
						case KEY_maxLines:
							return "maxLines";
						default:
							return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "PlainTextBlock";
					}

				}

				/**
				 * Here the same two properties sit under keys 12 and 13, because each sibling
				 * numbers its keys within its own class; the getter names match across the six
				 * classes but the key values do not.
				 */
				public static final class N4StructuredTextBlockConfig extends N4StructuredTextBoxType
						implements N4MultilineTrait
				{

					public static final int KEY_lineSpacing = 12;
					public static final int KEY_maxLines = 13;

					@Override
					public int get_lineSpacing()
					{
						return getInt(KEY_lineSpacing);
					}

					@Override
					public int get_maxLines()
					{
						return getInt(KEY_maxLines);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return this.getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch (key)
						{
						case KEY_lineSpacing:
							return "lineSpacing";
						case KEY_maxLines:
							return "maxLines";
						default:
							return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "StructuredTextBlock";
					}

				}

				/**
				 * The rich text block uses keys 10 and 11 for the same two properties.
				 */
				public static final class N4RichTextBlockConfig extends N4RichTextBoxType implements N4MultilineTrait
				{

					public static final int KEY_lineSpacing = 10;
					public static final int KEY_maxLines = 11;

					@Override
					public int get_lineSpacing()
					{
						return getInt(KEY_lineSpacing);
					}

					@Override
					public int get_maxLines()
					{
						return getInt(KEY_maxLines);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return this.getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch (key)
						{
						case KEY_lineSpacing:
							return "lineSpacing";
						case KEY_maxLines:
							return "maxLines";
						default:
							return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "RichTextBlock";
					}

				}

				/**
				 * The plain text editor places them at keys 15 and 16.
				 */
				public static final class N4PlainTextEditorConfig extends N4TextEditorType implements N4MultilineTrait
				{

					public static final int KEY_lineSpacing = 15;
					public static final int KEY_maxLines = 16;

					@Override
					public int get_lineSpacing()
					{
						return getInt(KEY_lineSpacing);
					}

					@Override
					public int get_maxLines()
					{
						return getInt(KEY_maxLines);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return this.getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch (key)
						{
						case KEY_lineSpacing:
							return "lineSpacing";
						case KEY_maxLines:
							return "maxLines";
						default:
							return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "PlainTextEditor";
					}

				}

				/**
				 * The structured text editor uses keys 13 and 14.
				 */
				public static final class N4StructuredTextEditorConfig extends N4StructuredTextEditorType
						implements N4MultilineTrait
				{

					public static final int KEY_lineSpacing = 13;
					public static final int KEY_maxLines = 14;

					@Override
					public int get_lineSpacing()
					{
						return getInt(KEY_lineSpacing);
					}

					@Override
					public int get_maxLines()
					{
						return getInt(KEY_maxLines);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return this.getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch (key)
						{
						case KEY_lineSpacing:
							return "lineSpacing";
						case KEY_maxLines:
							return "maxLines";
						default:
							return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "StructuredTextEditor";
					}

				}

				/**
				 * The rich text editor uses keys 10 and 11, the same numbers as the rich text
				 * block.
				 */
				public static final class N4RichTextEditorConfig extends N4RichTextEditorType implements N4MultilineTrait
				{

					public static final int KEY_lineSpacing = 10;
					public static final int KEY_maxLines = 11;

					@Override
					public int get_lineSpacing()
					{
						return getInt(KEY_lineSpacing);
					}

					@Override
					public int get_maxLines()
					{
						return getInt(KEY_maxLines);
					}

					@Override
					protected N4ResourceObjectBase createNewInstance()
					{
						try
						{
							return this.getClass().getConstructor().newInstance();
						}
						catch (Exception e)
						{
							throw new N4ResourceException(e);
						}
					}

					@Override
					public String getKeyName(int key)
					{
						switch (key)
						{
						case KEY_lineSpacing:
							return "lineSpacing";
						case KEY_maxLines:
							return "maxLines";
						default:
							return super.getKeyName(key);
						}
					}

					@Override
					public String getUIDLName()
					{
						return "RichTextEditor";
					}

				}

			}

		}

	}

}
