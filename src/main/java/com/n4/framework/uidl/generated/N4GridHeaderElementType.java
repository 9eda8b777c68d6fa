/*
 * Typed view of one grid header element: a flow box with a width percentage, an icon, a label and
 * an optional indicator, plus a state map over usage, width, multiline and pinned states. The
 * label is a nested N4LabelConfig that adds text direction, line spacing and max lines, and
 * createResourceObject hands it out for factory value 1119. readStateMapData, applyStates and
 * checkStates let the element be loaded, resolved and validated against active states.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4GridHeaderElementType
   extends N4FlowBoxType implements N4ActionableTrait, N4HasContentStateTrait, N4HasStatusLevelAndHighlightColorTrait
{
	public static final int KEY_widthPercentage = 13;
	public static final int KEY_Icon = 14;
	public static final int KEY_Label = 15;
	public static final int KEY_Indicator = 16;

	/**
	 * usage is a two-bit field starting at bit 40, with forGroup = 1, forItem = 2 and forSummary =
	 * 3. Because forSummary equals the whole mask, a nonzero bit test also matches forGroup and
	 * forItem, so compare (states & MASK) against the value instead.
	 */
	public static final long STATE_usage_MASK = 3298534883328L;
	public static final long STATE_usage_forGroup = 1099511627776L;
	public static final long STATE_usage_forItem = 2199023255552L;
	public static final long STATE_usage_forSummary = 3298534883328L;

	/**
	 * width is a three-bit field starting at bit 42, with mask 7 << 42. The values auto through
	 * large are 1 to 5; for example, small is 3 << 42 = 13194139533312.
	 */
	public static final long STATE_width_MASK = 30786325577728L;
	public static final long STATE_width_auto = 4398046511104L;
	public static final long STATE_width_mini = 8796093022208L;
	public static final long STATE_width_small = 13194139533312L;
	public static final long STATE_width_medium = 17592186044416L;
	public static final long STATE_width_large = 21990232555520L;

	/**
	 * These are single-bit flags at bits 45 and 46, where each mask equals the flag itself.
	 */
	public static final long STATE_inMultilineContext = 35184372088832L;
	public static final long STATE_inMultilineContext_MASK = 35184372088832L;

	public static final long STATE_pinned = 70368744177664L;

	public static final long STATE_pinned_MASK = 70368744177664L;

	@Override
	public boolean hasStates()
	{
		return true;
	}

	@Override
	protected N4ResourceObjectBase createNewInstance()
	{
		try
		{
			return getClass().getConstructor().newInstance();
		}
		catch (Exception ex) {
			throw new N4ResourceException(ex);
		}
	}

	@Override
	public String getKeyName(int key)
	{
		switch (key)
		{
		case 13:
			return "widthPercentage";
		case 14:
			return "Icon";
		case 15:
			return "Label";
		case 16:
			return "Indicator";
		}
		return super.getKeyName(key);
	}

	public int get_widthPercentage()
	{
		return getInt(13);
	}

	public N4IconBoxType get_Icon()
	{
		return (N4IconBoxType)getResourceObject(14);
	}

	public N4LabelConfig get_Label()
	{
		return (N4LabelConfig)getResourceObject(15);
	}

	public N4IconBoxType opt_Indicator()
	{
		return (N4IconBoxType)optResourceObject(16);
	}

	@Override
	public void readStateMapData(BinaryReaderWriter r) throws N4ResourceException
	{
		readStateMap(r);
	}

	@Override
	public N4GridHeaderElementType applyStates(N4States states) throws N4ResourceStateException
	{
		return (N4GridHeaderElementType)super.applyStates(states);
	}

	@Override
	public void checkStates(long requiredStates) throws N4ResourceStateException
	{
		// Only the status, usage and width groups are passed to checkRequiredState here. The two
		// single-bit flags are not.
		checkRequiredState("statusLevelAndHighlightColor", requiredStates, 7864320L);
		checkRequiredState("usage", requiredStates, STATE_usage_MASK);
		checkRequiredState("width", requiredStates, STATE_width_MASK);

		super.checkStates(requiredStates);
	}

	@Override protected N4ResourceObjectBase createResourceObject(int key)
	{
		switch (key)
		{
		// Factory value 1119 returns the nested label type, which get_Label casts to. Every other
		// value goes to the parent factory.
		case 1119:
			return new N4LabelConfig();
		}
		return super.createResourceObject(key);
	}

	@Override
	public String getUIDLName()
	{
		return "GridHeaderElement";
	}

	public static final class N4LabelConfig
     extends N4StructuredTextBoxType implements N4HasTextDirectionTrait, N4MultilineTrait
   {
		public static final int KEY_textDirection = 12;
		public static final int KEY_lineSpacing = 13;
		public static final int KEY_maxLines = 14;

		@Override
		protected N4ResourceObjectBase createNewInstance()
		{
			try
			{
				return getClass().getConstructor().newInstance();
			}
			catch (Exception ex) {
				throw new N4ResourceException(ex);
			}
		}

		@Override
		public String getKeyName(int key)
		{
			switch (key)
			{
			case 12:
				return "textDirection";
			case 13:
				return "lineSpacing";
			case 14:
				return "maxLines";
			}
			return super.getKeyName(key);
		}

		@Override
		public int get_textDirection()
		{
			return getInt(12);
		}

		@Override
		public int get_lineSpacing()
		{
			return getInt(13);
		}

		@Override
		public int get_maxLines()
		{
			return getInt(14);
		}

		@Override
		public String getUIDLName()
		{
			return "Label";
		}
	}
}
