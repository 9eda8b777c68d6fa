/*
 * Describes what a grid cell shows, as a type tag plus an untyped payload in data, with an
 * optional alignment. Each static factory chooses the GridCellDisplayValueType and stores its
 * argument, or a small holder built from its arguments, as data. Code reading a value has to cast
 * data according to type. Only the single and double line text factories set horizontalAlignment;
 * every other factory leaves it null. The fields stay public and mutable after creation.
 */
package com.n4.framework.ui_api.ui.grids;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.HorizontalAlignment;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeType;
import com.n4.framework.ui_api.ui.data.complex.ComplexIconValueData;
import com.n4.framework.ui_api.ui.data.complex.ComplexTextValueData;
import com.n4.framework.ui_api.ui.data.complex.ComplexValueData;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitData;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;

/**
 * The content of a grid cell.
 */
public class GridCellDisplayValue {
	
	/**
	 * The type of the value.
	 */
	public GridCellDisplayValueType type;
	
	/**
	 * The base value
	 */
	public Object data;
	
	/**
	 * Overwrite the horizontal alignment
	 */
	public HorizontalAlignment horizontalAlignment;

	
	//##################################################################
	// Lifecycle
	//##################################################################

	/**
	 * For internal use
	 */
	private GridCellDisplayValue() {
		// Leaves type, data and horizontalAlignment all null.
		super();
	}
	
	private GridCellDisplayValue(GridCellDisplayValueType type, Object data) {
		// Passing null here is why non-text values carry no alignment override.
		this(type, data, null);
	}
	
	private GridCellDisplayValue(GridCellDisplayValueType type, Object data, HorizontalAlignment horizontalAlignment) {
		super();
		this.type = type;
		this.data = data;
		this.horizontalAlignment = horizontalAlignment;
	}


	//##################################################################
	// Text values
	//##################################################################


	/**
	 * Create a value that shows a single line text value, right aligned.
	 */
	public static GridCellDisplayValue createSingleLineValue(SingleLineValueData singleLineValue) {
		// Defaults to RIGHT alignment, the same as calling the two-argument form with
		// HorizontalAlignment.RIGHT.
		return createSingleLineValue(singleLineValue, HorizontalAlignment.RIGHT);
	}
	/**
	 * Create a value that shows a single line text value.
	 */
	public static GridCellDisplayValue createSingleLineValue(SingleLineValueData singleLineValue, HorizontalAlignment alignment) {
		// The data and alignment are stored as given, with no null check, so a null alignment is
		// kept as null.
		return new GridCellDisplayValue(GridCellDisplayValueType.SINGLE_LINE_TEXT, singleLineValue, alignment);
	}

	/**
	 * Create a value that shows a double line text value, right aligned.
	 */
	public static GridCellDisplayValue createDoubleLineValue(DoubleLineValueData doubleLineValue) {
		// Defaults to RIGHT alignment.
		return createDoubleLineValue(doubleLineValue, HorizontalAlignment.RIGHT);
	}
	/**
	 * Create a value that shows a double line text value.
	 */
	public static GridCellDisplayValue createDoubleLineValue(DoubleLineValueData doubleLineValue, HorizontalAlignment alignment) {
		return new GridCellDisplayValue(GridCellDisplayValueType.DOUBLE_LINE_TEXT, doubleLineValue, alignment);
	}
	
	/**
	 * Create a value that shows a complex text or icon value.
	 * 
	 * @throws IllegalArgumentException If the complexValue parameter is null or of an unsupported type.
	 */
	public static GridCellDisplayValue createComplexValue(ComplexValueData complexValue) {
		// instanceof is false for null, so a null complexValue falls through to the exception
		// rather than producing a value.
		if (complexValue instanceof ComplexTextValueData) {
			return new GridCellDisplayValue(GridCellDisplayValueType.COMPLEX_TEXT, complexValue);
		}
		else if (complexValue instanceof ComplexIconValueData) {
			return new GridCellDisplayValue(GridCellDisplayValueType.COMPLEX_ICON, complexValue);
		}
		else {
			// The message shows the simple class name of an unsupported subclass, or the word
			// null.
			throw new IllegalArgumentException("Not support ComplexValueDataType: " + (complexValue != null ? complexValue.getClass().getSimpleName() : "null"));
		}
	}

	
	//##################################################################
	// Chart value
	//##################################################################

	
	public static GridCellDisplayValue createSinglePointChartValue(SinglePointChartData singlePointChart, SinglePointChartType singlePointChartType) {
		// Only DOUGHNUT and FUNNEL have their own types; any other chart type, including null,
		// becomes BAR_CHART.
		if (singlePointChartType == SinglePointChartType.DOUGHNUT) {
			return new GridCellDisplayValue(GridCellDisplayValueType.DOUGHNUT_CHART, singlePointChart);
		}
		else if (singlePointChartType == SinglePointChartType.FUNNEL) {
			return new GridCellDisplayValue(GridCellDisplayValueType.FUNNEL_CHART, singlePointChart);
		}
		else {
			return new GridCellDisplayValue(GridCellDisplayValueType.BAR_CHART, singlePointChart);
		}
	}
	
	public static GridCellDisplayValue createLineChartValue(LineChartData lineChart) {
		// The chart data is stored unchanged and tagged LINE_CHART.
		return new GridCellDisplayValue(GridCellDisplayValueType.LINE_CHART, lineChart);
	}

	public static GridCellDisplayValue createCircleGaugeValue(CircleGaugeData circleGauge) {
		// With no gauge type given, the full circle gauge is used.
		return createCircleGaugeValue(circleGauge, CircleGaugeType.FULL);
	}
	public static GridCellDisplayValue createCircleGaugeValue(CircleGaugeData circleGauge, CircleGaugeType circleGaugeType) {
		// Only HALF selects the half gauge; every other value, including null, gives
		// FULL_CIRCLE_GAUGE.
		if (circleGaugeType == CircleGaugeType.HALF) {
			return new GridCellDisplayValue(GridCellDisplayValueType.HALF_CIRCLE_GAUGE, circleGauge);
		}
		else {
			return new GridCellDisplayValue(GridCellDisplayValueType.FULL_CIRCLE_GAUGE, circleGauge);
		}
	}

	public static GridCellDisplayValue createProgressBarValue(ProgressBarData progressBar) {
		// The progress bar data is stored as the payload unchanged.
		return new GridCellDisplayValue(GridCellDisplayValueType.PROGRESS_BAR, progressBar);
	}

	
	//##################################################################
	// Template values
	//##################################################################

	/**
	 * Create a value that is provided by the given object.
	 */
	public static GridCellDisplayValue createTemplateValue(N4Object item) {
		// The object itself becomes the payload, tagged TEMPLATE.
		return new GridCellDisplayValue(GridCellDisplayValueType.TEMPLATE, item);
	}

	
	//##################################################################
	// StyledBox value
	//##################################################################

	public static final class ImplGridCellStyledBoxData {
		public StatusLevel primaryStatusLevel;
		public HighlightColor primaryHighlightColor;
		public StatusLevel secondaryStatusLevel;
		public HighlightColor secondaryHighlightColor;
	}
	
	public static GridCellDisplayValue createStyledBoxValue(StatusLevel statusLevel, HighlightColor highlightColor) {
		// The single-pair form leaves the secondary status level and highlight colour null.
		return createStyledBoxValue(statusLevel, highlightColor, null, null);
	}
	public static GridCellDisplayValue createStyledBoxValue(StatusLevel primaryStatusLevel, HighlightColor primaryHighlightColor, StatusLevel secondaryStatusLevel, HighlightColor secondaryHighlightColor) {
		ImplGridCellStyledBoxData data = new ImplGridCellStyledBoxData();
		data.primaryStatusLevel = primaryStatusLevel;
		data.primaryHighlightColor = primaryHighlightColor;
		data.secondaryStatusLevel = secondaryStatusLevel;
		data.secondaryHighlightColor = secondaryHighlightColor;
		// A fresh holder is built on each call, so values created separately never share styled
		// box data.
		return new GridCellDisplayValue(GridCellDisplayValueType.STYLED_BOX, data);
	}
	
	//#####################################################################
	// Percentage based split value
	//#####################################################################
	public static GridCellDisplayValue createPercentageBasedSplitValue(PercentageBasedSplitData percentageData) {
		// The percentage data is stored as given, tagged PERCENTAGEBASED_SPLIT.
		return new GridCellDisplayValue(GridCellDisplayValueType.PERCENTAGEBASED_SPLIT, percentageData);
	}
}
