/*
 * Describes the DockedFilterBuilder flow box, which has two child slots: a search area at key 13
 * and a cancel button at key 14. createResourceObject builds the nested Search config for code 774
 * and the CancelButton config for code 775, and passes other codes to the parent. Each nested
 * class is itself a flow box with two slots and names its own keys. Search holds an icon plus a
 * text editor, and CancelButton holds an icon plus a text box.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4DockedFilterBuilderType extends N4FlowBoxType
{
	public static final int KEY_Search = 13;
	public static final int KEY_CancelButton = 14;

	public N4SearchConfig get_Search()
	{
		return ((N4SearchConfig)(this.getResourceObject(13)));
	}

	public N4CancelButtonConfig get_CancelButton()
	{
		return ((N4CancelButtonConfig)(this.getResourceObject(14)));
	}

	@Override
	public String getUIDLName()
	{
		return "DockedFilterBuilder";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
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
		case KEY_Search:
			return "Search";

		case KEY_CancelButton:
			return "CancelButton";

		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		// These codes are separate from the slot keys 13 and 14. Only the two listed codes produce
		// the nested types here.
		case 774:
			return new N4SearchConfig();

		case 775:
			return new N4CancelButtonConfig();

		default:
			return super.createResourceObject(key);
		}
	}

	public static final class N4SearchConfig extends N4FlowBoxType
	{
		/**
		 * Keys 13 and 14 reuse the outer numbers, which works because each object resolves keys
		 * against its own class. getKeyName here reports Icon and Input for them.
		 */
		public static final int KEY_Icon = 13;
		public static final int KEY_Input = 14;

		public N4IconBoxType get_Icon()
		{
			return ((N4IconBoxType)(this.getResourceObject(13)));
		}

		public N4TextEditorType get_Input()
		{
			return ((N4TextEditorType)(this.getResourceObject(14)));
		}

		@Override
		public String getUIDLName()
		{
			return "Search";
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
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
			case KEY_Icon:
				return "Icon";

			case KEY_Input:
				return "Input";

			default:
				return super.getKeyName(key);
			}
		}
	}

	public static final class N4CancelButtonConfig extends N4FlowBoxType
	{
		/**
		 * Uses the same key numbers as Search, but key 14 holds a text box label instead of an
		 * editor.
		 */
		public static final int KEY_Icon = 13;
		public static final int KEY_Label = 14;

		public N4IconBoxType get_Icon()
		{
			return ((N4IconBoxType)(this.getResourceObject(13)));
		}

		public N4TextBoxType get_Label()
		{
			return ((N4TextBoxType)(this.getResourceObject(14)));
		}

		@Override
		public String getUIDLName()
		{
			return "CancelButton";
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return (N4ResourceObjectBase)(this.getClass().getConstructor().newInstance());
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
			case KEY_Icon:
				return "Icon";

			case KEY_Label:
				return "Label";

			default:
				return super.getKeyName(key);
			}
		}
	}
}
