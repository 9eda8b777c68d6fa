package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Template builders for SingleLineTemplateValueWithIcon. Each private static method lays out the
 * cells for one output kind once and returns an update provider that writes the data into those
 * cells. Every variant except the table output field uses the same icon-plus-text row.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the pixel grid item layout as one row with M spacing: a fixed-size icon cell followed
	 * by an auto-size, left-aligned primary text cell. Both cells are vertically centred.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// The icon cell is added to the row before the text cell, so it comes first in cell
			// order.
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		// The row is attached once, at build time. The build step writes no icon or text from the
		// data, so nothing shows until updateTemplate runs.
		template.addRow(row);
		// The returned provider keeps the cells built above and only refills them. It never adds
		// rows, so calling it repeatedly does not grow the template. The cells are final locals so
		// that this anonymous class can capture them.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				// The update can receive different data than the build step, so the cast is
				// repeated here. Data of another type throws ClassCastException. Null data passes
				// the cast and then fails at the first getter.
				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				// Only the icon identifier goes to the icon cell. The primary info goes to the
				// text cell below.
				cell101.setIcon(resolvedData.getIconIdentifier());
				// The cast on null fixes the argument's type so the call resolves for StatusLevel.
				// Both fallbacks are NONE, so the level given to the icon cell does not depend on
				// the data. It is set again on every update, which overwrites any level an earlier
				// update left on this reused cell.
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				// This follows the same pattern, typed to TemporalValue. The text cell's temporal
				// value and status level are both reset on each update, not only when the data
				// changes.
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					// A fresh builder is made per update so the text never carries portions from
					// earlier data. setContent then replaces the cell's text as a whole.
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						// The primary info is the only value shown in the text.
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * This is the menu item variant, with the same layout and update as the pixel grid item. Each
	 * copy stands on its own, so a change to one does not reach the others.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputMenuitemOUTPUT_MENUITEMVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * This is the table output field variant: a single right-aligned auto-size text cell and no
	 * icon cell. The icon identifier is never read here, and only the primary info is shown.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateTextCellView cell101;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell101 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
					cell101.setLineSpacing(2);
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				// Here cell101 is the text cell. In the other variants cell101 is the icon cell
				// and cell102 the text cell.
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell101.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * This is the template action list variant, with the same icon-plus-text row and update as the
	 * pixel grid item.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * This is the list add item variant, with the same icon-plus-text row and update as the pixel
	 * grid item.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * This is the activity object variant, with the same icon-plus-text row and update as the
	 * pixel grid item.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

	/**
	 * This is the activity value variant, with the same icon-plus-text row and update as the pixel
	 * grid item.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(final N4TemplateRowAPI template,
		final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {
			
		Context mContext = template.getViewContext();
		final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;
		final N4TemplateIconCellView cell101;
		final N4TemplateTextCellView cell102;
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			N4TemplateCellView styleCell101 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.FIX_SIZE);
				cell101 = new N4TemplateIconCellView(mContext, N4TemplateCellIconAPI.CellSize.S, "null");
					cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell101.setContentView(cell101);
				row.addCell(styleCell101);
			N4TemplateCellView styleCell102 = new N4TemplateCellView(mContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
				cell102 = new N4TemplateTextCellView(mContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
					cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
					cell102.setLineSpacing(2);
					cell102.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
					styleCell102.setContentView(cell102);
				row.addCell(styleCell102);
		template.addRow(row);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(final Object data, final Object response, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

				final SingleLineTemplateValueWithIcon resolvedData = (SingleLineTemplateValueWithIcon) data;

				cell101.setIcon(resolvedData.getIconIdentifier());
				cell101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue((TemporalValue) null, TemporalValue.NONE, TemporalValue.NONE));
				cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) null, StatusLevel.NONE, StatusLevel.NONE));
				{
					N4TemplatePortionBuilder portion = new N4TemplatePortionBuilder(resolvedData);
						portion.appendValue(resolvedData.getPrimaryInfo(), null);
					cell102.setContent(portion.getSpannableText());
				}
			}
		};
	}

}
