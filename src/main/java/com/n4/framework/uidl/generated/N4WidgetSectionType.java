/*
 * Describes the UIDL element "WidgetSection": a section with a header child at key 14 and a widget
 * child at key 15. The widget is the nested N4WidgetConfig, which createResourceObject builds when
 * the view code is 837. That config is a flow box with one typed getter per dashboard component
 * kind under keys 13–20, plus a one-bit flag for holding a single template component. Each getter
 * casts whatever getResourceObject returns, so the stored object must match the declared type.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * Section that holds a header and a single widget.
 */
public class N4WidgetSectionType extends N4SectionType {
	public static final int KEY_Header = 14;
	public N4SectionHeaderType get_Header() {
		return (N4SectionHeaderType) getResourceObject(14);
	}

	public static final int KEY_Widget = 15;
	public N4WidgetConfig get_Widget() {
		return (N4WidgetConfig) getResourceObject(15);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch(key) {
			case 14:
				return "Header";
			case 15:
				return "Widget";
			default:
				return super.getKeyName(key);
		}
	}

	@Override
	public String getUIDLName() {
		return "WidgetSection";
	}

	@Override
	protected N4ResourceObjectBase createResourceObject(int view) {
		switch(view) {
			case 837:
				return new N4WidgetConfig();
			default:
				return super.createResourceObject(view);
		}
	}

	/**
	 * The single widget held by the section.
	 */
	public static final class N4WidgetConfig extends N4FlowBoxType {
		/**
		 * A single bit at 2^40 forms the whole group, so mask and value are equal and the flag is
		 * either set or clear.
		 */
		public static final long STATE_containsSingleTemplateComponent_MASK = 1099511627776L;
		public static final long STATE_containsSingleTemplateComponent = 1099511627776L;
		/**
		 * These keys belong to the nested object, so 14 and 15 here do not clash with the outer
		 * section's Header and Widget keys.
		 */
		public static final int KEY_Action = 13;
		public N4DashboardActionComponentType get_Action() {
			return (N4DashboardActionComponentType) getResourceObject(13);
		}

		public static final int KEY_Chart = 14;
		public N4DashboardChartComponentType get_Chart() {
			return (N4DashboardChartComponentType) getResourceObject(14);
		}

		public static final int KEY_CircleGauge = 15;
		public N4DashboardCircleGaugeComponentType get_CircleGauge() {
			return (N4DashboardCircleGaugeComponentType) getResourceObject(15);
		}

		public static final int KEY_ProgressBar = 16;
		public N4DashboardProgressBarComponentType get_ProgressBar() {
			return (N4DashboardProgressBarComponentType) getResourceObject(16);
		}

		public static final int KEY_ObjectList = 17;
		public N4DashboardObjectListComponentType get_ObjectList() {
			return (N4DashboardObjectListComponentType) getResourceObject(17);
		}

		public static final int KEY_Summary = 18;
		public N4DashboardSummaryComponentType get_Summary() {
			return (N4DashboardSummaryComponentType) getResourceObject(18);
		}

		public static final int KEY_Template = 19;
		public N4DashboardTemplateComponentType get_Template() {
			return (N4DashboardTemplateComponentType) getResourceObject(19);
		}

		public static final int KEY_Value = 20;
		public N4DashboardValueComponentType get_Value() {
			return (N4DashboardValueComponentType) getResourceObject(20);
		}

		/**
		 * hasStates is true here, but with no checkStates override, state validation is left to
		 * the flow box base.
		 */
		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}

		@Override
		public N4WidgetConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4WidgetConfig) super.applyStates(states);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				// getClass() keeps the nested class, whose implicit public no-argument constructor
				// the reflection needs.
				return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
			} catch(Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key) {
			// Keys outside 13–20 fall through to the flow box's names.
			switch(key) {
				case 13:
					return "Action";
				case 14:
					return "Chart";
				case 15:
					return "CircleGauge";
				case 16:
					return "ProgressBar";
				case 17:
					return "ObjectList";
				case 18:
					return "Summary";
				case 19:
					return "Template";
				case 20:
					return "Value";
				default:
					return super.getKeyName(key);
			}
		}

		@Override
		public String getUIDLName() {
			return "Widget";
		}

		@Override
		public boolean hasStates() {
			return true;
		}
	}
}
