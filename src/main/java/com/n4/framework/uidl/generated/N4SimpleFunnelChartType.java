/*
 * Describes a simple funnel chart on the chart base: an int funnel direction, a segment color set
 * and a nested segment-text config. createResourceObject builds that config for one numeric code.
 * The config adds two int minimums on top of the text type. At each level, getKeyName names its
 * own keys before deferring to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4SimpleFunnelChartType extends N4ChartBaseType {
	
	// Keys
	public static final int KEY_funnelDirection = 11;
	public static final int KEY_segmentColor = 12;
	public static final int KEY_SegmentText = 13;

	// Accessors
	public int get_funnelDirection() {
		// Returned as a raw int; nothing here limits which values are valid.
		return getInt(KEY_funnelDirection);
	}

	public N4chartColorSet get_segmentColor() {
		return (N4chartColorSet) getResourceObject(KEY_segmentColor);
	}

	public N4SegmentTextConfig get_SegmentText() {
		return (N4SegmentTextConfig) getResourceObject(KEY_SegmentText);
	}

	public String getUIDLName() {
		return "SimpleFunnelChart";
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
		case KEY_funnelDirection:
			return "funnelDirection";

		case KEY_segmentColor:
			return "segmentColor";

		case KEY_SegmentText:
			return "SegmentText";

		}
		return super.getKeyName(key);
	}

	protected N4ResourceObjectBase createResourceObject(int name) {
		switch (name) {
		// Code 1232 builds N4SegmentTextConfig; any other code is resolved by the superclass.
		case 1232:
			return new N4SegmentTextConfig();

		}
		return super.createResourceObject(name);
	}

	public final static class N4SegmentTextConfig extends N4TextType {

		/**
		 * Keys 3 and 4 are far below the outer chart's keys because they index this text-type
		 * object's own keys, not the chart's.
		 */
		public static final int KEY_minSegmentWidthToShow = 3;
		public static final int KEY_minSegmentHeightToShow = 4;

		// Accessors
		public int get_minSegmentWidthToShow() {
			return getInt(KEY_minSegmentWidthToShow);
		}

		public int get_minSegmentHeightToShow() {
			return getInt(KEY_minSegmentHeightToShow);
		}

		public String getUIDLName() {
			return "SegmentText";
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
			case KEY_minSegmentWidthToShow:
				return "minSegmentWidthToShow";

			case KEY_minSegmentHeightToShow:
				return "minSegmentHeightToShow";

			}
			return super.getKeyName(key);
		}

	}

}
