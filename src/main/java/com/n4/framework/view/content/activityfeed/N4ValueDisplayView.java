/*
 * Builds a view that shows one labeled value change from an activity log, with a label area first
 * and a value area second that can hold an old value and a current value. updateView reads a
 * ValueChangeVisualization, sets the label, and for the old and then the new value list asks
 * createValueView for a content widget chosen by the display mode. createValueView turns each list
 * item into text through getSimpleValueText, picking short or long formatting by context. The two
 * value views are created on demand inside the value area by showOldValueView and
 * showCurrentValueView. onUpdateConfig forwards the value config only to those value views that
 * already exist.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.activitylog.ValueChangeVisualization;
import com.n4.framework.metacompany.activitylog.ValueChangeVisualizationDisplayMode;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ValueDisplayType;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.fields.N4FieldLabelView;
import com.n4.framework.view.widget.N4CompoundDoubleLineHierarchyView;
import com.n4.framework.view.widget.N4CompoundDoubleLineView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SingleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineWithIconView;
import com.n4.framework.view.widget.N4SingleLineWithSecondaryInfoView;

import java.util.ArrayList;
import java.util.List;

public class N4ValueDisplayView extends N4FlowLayout {

	private N4FlowLayout m_labelAreaView;
	private N4FieldLabelView m_labelView;

	private N4FlowLayout m_valueAreaView;
	/**
	 * Null until showCurrentValueView(true) first runs; onUpdateConfig and getCurrentValueView
	 * both have to allow for null.
	 */
	private N4ValueDisplayValueView m_currentValueView;
	/**
	 * Same life cycle as m_currentValueView, but for the previous value; it is flagged as an old
	 * value when created.
	 */
	private N4ValueDisplayValueView m_oldValueView;

	/**
	 * Only the label area and the value area are built here; the value views inside the value area
	 * are added later by updateView through the show methods.
	 */
	public N4ValueDisplayView(Context context) {
		super(context);

		m_labelAreaView = new N4FlowLayout(context);
		addView(m_labelAreaView);

		m_labelView = new N4FieldLabelView(context);
		m_labelAreaView.addView(m_labelView);

		m_valueAreaView = new N4FlowLayout(context);
		addView(m_valueAreaView);

	}

	/**
	 * The label icon is always "questionmark". The old value is filled before the current one, and
	 * an empty old or new list leaves that side untouched.
	 */
	void updateView(ValueChangeVisualization value) {
		m_labelView.setIcon("questionmark");
		m_labelView.setLabel(value.getLabelKey());

		ValueChangeVisualizationDisplayMode displayMode = value.getDisplayMode();
		String valueSeparator = value.getValueSeparator();

		// Fill the old value (if there is one)
		if (value.getOldValues().size() > 0) {
			// createValueView returns null for a display mode that none of its cases handles, so
			// the show call is skipped rather than showing an empty holder.
			View oldValueView = createValueView(displayMode, value.getOldValues(), valueSeparator);
			if (null != oldValueView)
				showOldValueView(true).setContentView(oldValueView);
		}

		// Fill the current value (if there is one)
		if (value.getNewValues().size() > 0) {
			View currentValueView = createValueView(displayMode, value.getNewValues(), valueSeparator);
			if (null != currentValueView)
				showCurrentValueView(true).setContentView(currentValueView);
		}
	}

	/**
	 * Chooses one widget per display mode and fills its slots from the first values in order;
	 * values past the slots a mode uses are ignored. Returns null for a mode without a case.
	 */
	private View createValueView(ValueChangeVisualizationDisplayMode displayMode, DataList<Object> values,
			String separator) {
		View view = null;
		int valueCount = values.size();
		Context context = getContext();

		switch (displayMode) {
		case SINGLE_LINE: {
			N4SingleLineValueView singleLineView = new N4SingleLineValueView(context);
			view = singleLineView;
			// One value is shown with long formatting. With several, at most three go into a
			// compound line with the separator and short formatting; for five values only items 0
			// to 2 appear. With no values the empty single line view is returned.
			if (1 == valueCount) {
				singleLineView.setText(new StructuredText(getSimpleValueText(values.get(0), false)));
			} else if (valueCount > 0) {
				N4CompoundSingleLineView compoundSingleLineView = new N4CompoundSingleLineView(context);
				compoundSingleLineView.setSeparatorIdentifier(separator);

				// For a list of values display the first three separated by
				// the separator
				List<StructuredText> values2 = new ArrayList<StructuredText>(3);
				for (int i = 0, iCount = Math.min(3, valueCount); i < iCount; i++) {
					String itemText = getSimpleValueText(values.get(i), true);
					// Items whose text comes back null are left out, so the compound line may hold
					// fewer than three entries.
					if (null != itemText)
						values2.add(new StructuredText(itemText));
				}

				compoundSingleLineView.setValues(values2);
				view = compoundSingleLineView;
			}
		}
			break;
		case SINGLE_LINE_WITH_SECONDARY: {
			N4SingleLineWithSecondaryInfoView singleLineWithSecondary = new N4SingleLineWithSecondaryInfoView(context);
			// The first value fills the main text and the second the secondary info; a single
			// value leaves the info view unset.
			if (valueCount > 0) {
				singleLineWithSecondary.getValueView()
						.setText(new StructuredText(getSimpleValueText(values.get(0), false)));
			}
			if (1 < valueCount) {
				singleLineWithSecondary.getInfoView()
						.setText(new StructuredText(getSimpleValueText(values.get(1), false)));
			}

			view = singleLineWithSecondary;
		}
			break;
		case SINGLE_LINE_WITH_ICON: {
			N4SingleLineWithIconView singleLineWithIcon = new N4SingleLineWithIconView(context);
			if (valueCount > 0) {
				singleLineWithIcon.getTextView().setText(new StructuredText(getSimpleValueText(values.get(0), false)));
			}
			if (1 < valueCount) {
				// The second value is not formatted; its toString() is used directly as the icon
				// identifier.
				singleLineWithIcon.showIconBoxView(true).setIconIdentifier(values.get(1).toString());
			}

			view = singleLineWithIcon;
		}
			break;
		case SINGLE_LINE_WITH_ADDITIONAL: {
			N4SingleLineWithAdditionalInfoView singleLineWithAdditional = new N4SingleLineWithAdditionalInfoView(
					context);
			if (valueCount > 0) {
				singleLineWithAdditional.getValueView()
						.setText(new StructuredText(getSimpleValueText(values.get(0), false)));
			}
			if (1 < valueCount) {
				singleLineWithAdditional.getInfoView()
						.setText(new StructuredText(getSimpleValueText(values.get(1), false)));
			}

			view = singleLineWithAdditional;
		}
			break;
		case DOUBLE_LINE: {
			List<StructuredText> firstLineElements = new ArrayList<StructuredText>();
			List<StructuredText> secondLineElements = new ArrayList<StructuredText>();
			// Each of the first three values adds one entry to both lists, so the lists always
			// have the same length. DateTime gives date and time, Status gives localized type and
			// description, and TimeSpan gives start and end. Values of any other type add nothing.
			for (int i = 0, iCount = Math.min(3, valueCount); i < iCount; i++) {
				Object entryValue = values.get(i);
				if (entryValue instanceof DateTime) {

					// The first DateTime entry uses the long format, all
					// further entries use the short format
					DateTime dateTimeValue = (DateTime) entryValue;
					// The long format is used only when the list is still empty, whatever the type
					// of the earlier entries. For Status then DateTime, the DateTime already gets
					// the short formats.
					firstLineElements.add(new StructuredText(firstLineElements.isEmpty()
							? FormatHelper.formatLongDateTimeNoTime(dateTimeValue)
							: FormatHelper.formatShortDateTimeNoTime(dateTimeValue)));
					secondLineElements.add(new StructuredText(secondLineElements.isEmpty()
							? FormatHelper.formatLongDateTimeNoDate(dateTimeValue)
							: FormatHelper.formatShortDateTimeNoDate(dateTimeValue)));
				} else if (entryValue instanceof Status) {
					Status statusValue = (Status) entryValue;
					// A Status without a type yields an empty first line instead of failing, and a
					// missing description gives an empty second line.
					N4EnumObject statusType = (N4EnumObject) statusValue.getType();
					firstLineElements
							.add(new StructuredText(null == statusType ? "" : statusType.getLocalizedString()));
					String statusDescription = statusValue.getDescription();
					secondLineElements
							.add(new StructuredText(null == statusDescription ? "" : statusDescription));
				} else if (entryValue instanceof TimeSpan) {
					TimeSpan timeSpanValue = (TimeSpan) entryValue;
					// Both ends use short formatting; a null start or end shows the translated
					// not-available text.
					firstLineElements.add(new StructuredText(getSimpleValueText(timeSpanValue.getStart(), true)));
					secondLineElements.add(new StructuredText(getSimpleValueText(timeSpanValue.getEnd(), true)));
				}
			}

			// Exactly one entry gives a plain two-line view. Zero entries, or two to three, go to
			// the compound view; for DateTime plus TimeSpan that is two columns joined by the
			// separator.
			if (1 == firstLineElements.size()) {
				// Only a two line value display
				N4DoubleLineValueView getInfoView = new N4DoubleLineValueView(context);
				getInfoView.getFirstValueLine().setText(firstLineElements.get(0));
				getInfoView.getSecondValueLine().setText(secondLineElements.get(0));
				view = getInfoView;
			} else {
				// A compound double line information
				N4CompoundDoubleLineView compoundDoubleLineView = new N4CompoundDoubleLineView(context);
				compoundDoubleLineView.setSeparatorIdentifier(separator);
				compoundDoubleLineView.setLabelsAndValues(firstLineElements, secondLineElements);
				view = compoundDoubleLineView;
			}
		}
			break;
		case DOUBLE_LINE_HIERARCHY: {
			N4CompoundDoubleLineHierarchyView compoundDoubleLineHierarchy = new N4CompoundDoubleLineHierarchyView(
					context);
			compoundDoubleLineHierarchy.setSeparatorIdentifier(separator);

			// With no values the main line is empty text. Values 1 and 2, if present, become up to
			// two additional lines, and later values are dropped.
			StructuredText mainValue = new StructuredText(
					valueCount > 0 ? getSimpleValueText(values.get(0), false) : "");

			List<StructuredText> additionalValues = new ArrayList<StructuredText>();
			if (1 < valueCount) {
				additionalValues.add(new StructuredText(getSimpleValueText(values.get(1), false)));
			}
			if (2 < valueCount) {
				additionalValues.add(new StructuredText(getSimpleValueText(values.get(2), false)));
			}
			compoundDoubleLineHierarchy.setValues(mainValue, additionalValues);

			view = compoundDoubleLineHierarchy;
		}
			break;
		case DOUBLE_LINE_WITH_ADDITIONAL: {
			N4DoubleLineValueView getInfoView = new N4DoubleLineValueView(context);

			// The first value goes on the first line and the second on the second line, both long
			// formatted.
			if (valueCount > 0) {
				getInfoView.getFirstValueLine().setText(new StructuredText(getSimpleValueText(values.get(0), false)));
			}
			if (1 < valueCount) {
				getInfoView.getSecondValueLine().setText(new StructuredText(getSimpleValueText(values.get(1), false)));
			}

			view = getInfoView;
		}
			break;
		case STATUS_BADGE: {
			N4StatusBadgeView singleLineWithIcon = new N4StatusBadgeView(context);
			// Only a Status as the first value fills the badge; any other first value, or an empty
			// list, returns a blank badge. A missing level falls back to StatusLevel.NONE.
			if (valueCount > 0 && values.get(0) instanceof Status) {
				Status statusValue = (Status) values.get(0);
				if (statusValue.getType() != null)
					singleLineWithIcon.getLabelView().setLabel(((N4EnumObject) statusValue.getType()).getLocalizedString());
				
				singleLineWithIcon.setStateStatusLevel(
						statusValue.getLevel() != null ? statusValue.getLevel() : StatusLevel.NONE);
			}

			view = singleLineWithIcon;
		}
			break;
		}

		return view;
	}

	/**
	 * The instanceof checks run in order. Simple data types go through nameFromDataObject. Date,
	 * DateTime and Time use SHORT or LONG by shortText. Money adds its currency code. Any other
	 * object gives its class simple name, and null gives the translated not-available key. Since
	 * instanceof is false for null, null reaches the last branch.
	 */
	private static String getSimpleValueText(Object value, boolean shortText) {
		String itemText = null;
		if (value instanceof String || value instanceof N4EnumObject || value instanceof Boolean
				|| value instanceof Number || value instanceof Quantity || value instanceof Status) {
			itemText = N4CoreHelper.nameFromDataObject(value);
		} else if (value instanceof Date) {
			DateFormat.FORMAT format = shortText ? DateFormat.FORMAT.SHORT : DateFormat.FORMAT.LONG;
			DateFormat dateFormat = DateFormat.getDateFormat(format, null);
			itemText = dateFormat.format(value);
		} else if (value instanceof DateTime) {
			DateFormat.FORMAT format = shortText ? DateFormat.FORMAT.SHORT : DateFormat.FORMAT.LONG;
			// The date and the time part always share the same length setting.
			DateFormat dateTimeFormat = DateFormat.getDateTimeFormat(format, format, null);
			itemText = dateTimeFormat.format(value);
		} else if (value instanceof Time) {
			DateFormat.FORMAT format = shortText ? DateFormat.FORMAT.SHORT : DateFormat.FORMAT.LONG;
			DateFormat timeFormat = DateFormat.getTimeFormat(format, null);
			itemText = timeFormat.format(value);
		} else if (value instanceof Money) {
			itemText = FormatHelper.formatMoneyWithCurrencyCode((Money) value);
		} else if (null != value) {
			itemText = value.getClass().getSimpleName();
		} else {
			itemText = I18N.translate("n4.ui.n/a");
		}
		return itemText;
	}

	public N4FieldLabelView getLabelView() {
		return m_labelView;
	}

	/**
	 * The current view, possibly null, is passed to _addN4View and whatever it returns is kept in
	 * the field. The state flag is set only when no view existed before, so a reused view keeps
	 * its state. Passing false stores the result of _removeN4View.
	 */
	public N4ValueDisplayValueView showCurrentValueView(boolean show) {
		N4ValueDisplayValueView valueView = m_currentValueView;
		m_currentValueView = show
				? m_valueAreaView.<N4ValueDisplayValueView>_addN4View(valueView, N4ValueDisplayValueView.class, 13, 0)
				: m_valueAreaView._removeN4View(valueView);
		if (show && valueView == null) {
			m_currentValueView.setStateOldValue(false);
		}
		return m_currentValueView;
	}

	public N4ValueDisplayValueView getCurrentValueView() {
		return m_currentValueView;
	}

	/**
	 * Works like showCurrentValueView, but a newly created view is marked as an old value;
	 * updateView calls this before showCurrentValueView.
	 */
	public N4ValueDisplayValueView showOldValueView(boolean show) {
		N4ValueDisplayValueView valueView = m_oldValueView;
		m_oldValueView = show
				? m_valueAreaView.<N4ValueDisplayValueView>_addN4View(valueView, N4ValueDisplayValueView.class, 13, -1)
				: m_valueAreaView._removeN4View(valueView);
		if (show && valueView == null) {
			m_oldValueView.setStateOldValue(true);
		}
		return m_oldValueView;
	}

	public N4ValueDisplayValueView getOldValueView() {
		return m_oldValueView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		// The config must be an N4ValueDisplayType; any other box type makes this cast throw
		// ClassCastException.
		N4ValueDisplayType configValueDisplay = (N4ValueDisplayType) config;

		N4ValueDisplayType.N4LabelAreaConfig configLabel = configValueDisplay.get_LabelArea();
		m_labelView.updateConfig(configLabel.get_Label());
		m_labelAreaView.updateConfig(configLabel);

		N4ValueDisplayType.N4ValueAreaConfig configValueArea = configValueDisplay.get_ValueArea();
		N4ValueDisplayType.N4ValueAreaConfig.N4ValueConfig configValue = configValueArea.get_Value();
		// Both value views share one value config. A view first created after this call is not
		// configured here.
		if (null != m_currentValueView) {
			m_currentValueView.updateConfig(configValue);
		}
		if (null != m_oldValueView) {
			m_oldValueView.updateConfig(configValue);
		}

		m_valueAreaView.updateConfig(configValueArea);

		// The base class update runs after every child has been configured.
		super.onUpdateConfig(config);
	}
}
