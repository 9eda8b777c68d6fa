/*
 * Describes the SlideoutEditor element: an editor-or-picker base with minimum and maximum heights,
 * a scroll container, and active background and border resources. The scroll container is a nested
 * config whose header area and body are nested configs too, so the data forms a three-level tree.
 * At each level, createResourceObject maps a container key to the matching nested class. The
 * active background and border keys are also added as layers on top of the parent's layers.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SlideoutEditorType extends N4EditorOrPickerBaseType
{
	public static final int KEY_minHeight = 13;
	public static final int KEY_maxHeight = 14;
	public static final int KEY_ScrollContainer = 15;
	public static final int KEY_activeBackground_Background = 16;
	public static final int KEY_activeBorder_Border = 17;

	public int get_minHeight()
	{
		return getInt(KEY_minHeight);
	}

	public int get_maxHeight()
	{
		return getInt(KEY_maxHeight);
	}

	public N4ScrollContainerConfig get_ScrollContainer()
	{
		return (N4ScrollContainerConfig) getResourceObject(KEY_ScrollContainer);
	}

	public N4ActiveBackgroundType get_activeBackground_Background()
	{
		return (N4ActiveBackgroundType) getResourceObject(KEY_activeBackground_Background);
	}

	public N4ActiveBorderType get_activeBorder_Border()
	{
		return (N4ActiveBorderType) getResourceObject(KEY_activeBorder_Border);
	}

	/**
	 * Both layers refer to this class's own keys: 16 is the active background and 17 is the active
	 * border. They differ only in the second argument, -1 versus 1.
	 */
	private static final N4Layer[] m_layers =
	{
		new N4Layer(1, -1, new int[]{16}),
		new N4Layer(1, 1, new int[]{17})
	};

	@Override
	public N4Layer[] getLayers()
	{
		// Merges the parent's layers with the two declared here. A subclass override that skips
		// super would lose both sets.
		return N4Layer.combine(super.getLayers(), m_layers);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch(key)
		{
			case KEY_minHeight: return "minHeight";
			case KEY_maxHeight: return "maxHeight";
			case KEY_ScrollContainer: return "ScrollContainer";
			case KEY_activeBackground_Background: return "activeBackground_Background";
			case KEY_activeBorder_Border: return "activeBorder_Border";
			default: return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int containerKey)
	{
		// Container key 968 yields the nested scroll container config instead of a plain scroll
		// container. Any other key falls through to the parent's factory.
		switch(containerKey)
		{
			case 968: return new N4ScrollContainerConfig();
			default: return super.createResourceObject(containerKey);
		}
	}

	@Override
	public String getUIDLName()
	{
		return "SlideoutEditor";
	}

	/**
	 * Its keys 11 and 12 are looked up on this nested object, not on the outer editor, so they are
	 * separate from the outer keys 13 to 17.
	 */
	public static final class N4ScrollContainerConfig extends N4ScrollContainerType
	{
		public static final int KEY_HeaderArea = 11;
		public static final int KEY_Body = 12;

		public N4HeaderAreaConfig get_HeaderArea()
		{
			return (N4HeaderAreaConfig) getResourceObject(KEY_HeaderArea);
		}

		public N4BodyConfig get_Body()
		{
			return (N4BodyConfig) getResourceObject(KEY_Body);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();
			}
			catch (Exception e)
			{
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch(key)
			{
				case KEY_HeaderArea: return "HeaderArea";
				case KEY_Body: return "Body";
				default: return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int containerKey)
		{
			// Keys 969 and 970 produce the header area config and the body config. Unmatched keys
			// go to the parent's factory.
			switch(containerKey)
			{
				case 969: return new N4HeaderAreaConfig();
				case 970: return new N4BodyConfig();
				default: return super.createResourceObject(containerKey);
			}
		}

		@Override
		public String getUIDLName()
		{
			return "ScrollContainer";
		}

		/**
		 * Header area whose Header slot is typed as an editor-or-picker header.
		 */
		public static final class N4HeaderAreaConfig extends N4HeaderAreaType
		{
			public static final int KEY_Header = 14;

			public N4EditorOrPickerHeaderType get_Header()
			{
				return (N4EditorOrPickerHeaderType) getResourceObject(KEY_Header);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return getClass().getConstructor().newInstance();
				}
				catch (Exception e)
				{
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key)
			{
				switch(key)
				{
					case KEY_Header: return "Header";
					default: return super.getKeyName(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "HeaderArea";
			}
		}

		/**
		 * Body of the scroll container: a flow box that exposes one input field set under key 13.
		 */
		public static final class N4BodyConfig extends N4FlowBoxType
		{
			public static final int KEY_InputFieldSet = 13;

			public N4InputFieldSetType get_InputFieldSet()
			{
				return (N4InputFieldSetType) getResourceObject(KEY_InputFieldSet);
			}

			@Override
			protected N4ResourceObjectBase createNewInstance()
			{
				try
				{
					return getClass().getConstructor().newInstance();
				}
				catch (Exception e)
				{
					throw new N4ResourceException(e);
				}
			}

			@Override
			public String getKeyName(int key)
			{
				switch(key)
				{
					case KEY_InputFieldSet: return "InputFieldSet";
					default: return super.getKeyName(key);
				}
			}

			@Override
			public String getUIDLName()
			{
				return "Body";
			}
		}
	}
}
