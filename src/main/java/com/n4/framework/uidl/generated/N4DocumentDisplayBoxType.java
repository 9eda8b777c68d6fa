/*
 * Describes the DocumentDisplayBox styled box. It holds two integer page spacings, a text box for
 * page captions, and a zoom overlay child at key 13 that also forms its own layer. The type is
 * stateful: it reads a state map from binary data and requires a pageSize state whose s, m and l
 * values share one two-bit mask. The nested ZoomOverlay holds four icon strings and an Option
 * child, and Option is stateful too. At each level, createResourceObject builds the nested config
 * for its own code and leaves other codes to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4Layer;
import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DocumentDisplayBoxType extends N4StyledBoxType
{
	public static final int KEY_interPageSpacing = 10;
	public static final int KEY_interPageSpacingWithCaptions = 11;
	public static final int KEY_PageCaption = 12;
	public static final int KEY_zoomOverlay_ZoomOverlay = 13;
	/**
	 * Page size uses bits 40 and 41. s is 2^40 = 1099511627776, m is 2^41, and l sets both bits,
	 * so l equals the mask.
	 */
	public static final long STATE_pageSize_MASK = 3298534883328L;
	public static final long STATE_pageSize_s = 1099511627776L;
	public static final long STATE_pageSize_m = 2199023255552L;
	public static final long STATE_pageSize_l = 3298534883328L;

	/**
	 * A layer over key 13, the zoom overlay, which getLayers merges with the inherited layers.
	 */
	private static final N4Layer[] m_layers = new N4Layer[] { new N4Layer(1, 1, new int[] { 13 }) };

	public int get_interPageSpacing()
	{
		return (this.getInt(10));
	}

	public int get_interPageSpacingWithCaptions()
	{
		return (this.getInt(11));
	}

	public N4TextBoxType get_PageCaption()
	{
		return ((N4TextBoxType)(this.getResourceObject(12)));
	}

	public N4ZoomOverlayConfig get_zoomOverlay_ZoomOverlay()
	{
		return ((N4ZoomOverlayConfig)(this.getResourceObject(13)));
	}

	@Override
	public String getUIDLName()
	{
		return "DocumentDisplayBox";
	}

	@Override
	public boolean hasStates()
	{
		// Returning true marks this type as carrying states, and readStateMapData and checkStates
		// below cover that path.
		return (true);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
	{
		this.readStateMap(reader);
	}

	@Override
	public N4DocumentDisplayBoxType applyStates(N4States states) throws N4ResourceStateException
	{
		// Only narrows the return type so callers get an N4DocumentDisplayBoxType without a cast.
		// The state work itself happens in the parent.
		return ((N4DocumentDisplayBoxType)(super.applyStates(states)));
	}

	@Override
	public void checkStates(long stateMask) throws N4ResourceStateException
	{
		// Passes the full two-bit pageSize mask along with the caller's mask. Because this runs
		// first, if it throws N4ResourceStateException the parent's checks never run.
		this.checkRequiredState("pageSize", stateMask, 3298534883328L);

		super.checkStates(stateMask);
	}

	/**
	 * Get UIDL Layers defined by this resource object type, if any.
	 *
	 * @return The layers.
	 */
	@Override
	public N4Layer[] getLayers()
	{
		return (N4Layer.combine((super.getLayers()), m_layers));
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
		case KEY_interPageSpacing:
			return "interPageSpacing";

		case KEY_interPageSpacingWithCaptions:
			return "interPageSpacingWithCaptions";

		case KEY_PageCaption:
			return "PageCaption";

		case KEY_zoomOverlay_ZoomOverlay:
			return "zoomOverlay_ZoomOverlay";

		default:
			return super.getKeyName(key);
		}
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		// Code 660 builds the zoom overlay, and the nested overlay in turn uses 661 for its Option
		// child.
		case 660:
			return new N4ZoomOverlayConfig();

		default:
			return super.createResourceObject(key);
		}
	}

	public static final class N4ZoomOverlayConfig extends N4FlowBoxType implements N4BorderCollapsingTrait
	{
		/**
		 * Keys 13 to 16 are string icon keys, each read with getString, and key 17 holds the
		 * Option child.
		 */
		public static final int KEY_zoomInIcon = 13;
		public static final int KEY_zoomOutIcon = 14;
		public static final int KEY_zoom100Icon = 15;
		public static final int KEY_zoomWidthIcon = 16;
		public static final int KEY_Option = 17;

		public String get_zoomInIcon()
		{
			return (this.getString(13));
		}

		public String get_zoomOutIcon()
		{
			return (this.getString(14));
		}

		public String get_zoom100Icon()
		{
			return (this.getString(15));
		}

		public String get_zoomWidthIcon()
		{
			return (this.getString(16));
		}

		public N4OptionConfig get_Option()
		{
			return ((N4OptionConfig)(this.getResourceObject(17)));
		}

		@Override
		public String getUIDLName()
		{
			return "ZoomOverlay";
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
			case KEY_zoomInIcon:
				return "zoomInIcon";

			case KEY_zoomOutIcon:
				return "zoomOutIcon";

			case KEY_zoom100Icon:
				return "zoom100Icon";

			case KEY_zoomWidthIcon:
				return "zoomWidthIcon";

			case KEY_Option:
				return "Option";

			default:
				return super.getKeyName(key);
			}
		}

		@Override
		protected N4ResourceObjectBase createResourceObject(int key)
		{
			switch (key)
			{
			case 661:
				return new N4OptionConfig();

			default:
				return super.createResourceObject(key);
			}
		}

		public static final class N4OptionConfig extends N4StyledBoxType implements N4ActionableTrait, N4HasInnerShadowTrait, N4PositionInFlowTrait
		{
			public static final int KEY_innerShadow = 10;
			public static final int KEY_Icon = 11;

			@Override
			public N4innerShadow get_innerShadow()
			{
				return ((N4innerShadow)(this.getResourceObject(10)));
			}

			public N4IconBoxType get_Icon()
			{
				return ((N4IconBoxType)(this.getResourceObject(11)));
			}

			@Override
			public String getUIDLName()
			{
				return "Option";
			}

			@Override
			public boolean hasStates()
			{
				// Option is stateful like the outer box but has no checkStates override, so only
				// the inherited required-state checks apply to it.
				return (true);
			}

			@Override
			public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
			{
				this.readStateMap(reader);
			}

			@Override
			public N4OptionConfig applyStates(N4States states) throws N4ResourceStateException
			{
				// The covariant return type lets callers keep an Option config's type after states
				// are applied.
				return ((N4OptionConfig)(super.applyStates(states)));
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
				case KEY_innerShadow:
					return "innerShadow";

				case KEY_Icon:
					return "Icon";

				default:
					return super.getKeyName(key);
				}
			}
		}
	}
}
