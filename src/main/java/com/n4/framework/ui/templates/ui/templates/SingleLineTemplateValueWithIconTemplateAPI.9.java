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
 * Each private method builds the row layout for one output of SingleLineTemplateValueWithIcon in
 * the withLineWrap variant. Each returns a provider that fills that layout from a content object.
 * Every method holds its own copy of the layout, so a change to one output is not picked up by the
 * others.
 */
public class SingleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase {
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_MULTI_COLUMN_DOUBLE_LINE,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// contentObj must be a SingleLineTemplateValueWithIcon. Any other type throws
		// ClassCastException before any view is built.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The icon view is constructed with the four-character text "null", not a null reference.
		// The model's icon identifier is only applied later, in updateTemplate.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		// The icon and the text are both vertically centred, so the icon sits level with the
		// middle of the two text lines.
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// Equal minimum and maximum ask the text cell for exactly two lines, which is the
		// double-line form used by every output of this variant.
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		// The row is attached before the provider is returned, so the layout exists even if
		// updateTemplate is never called.
		templateRowAPI.addRow(row1);
		// The views above are built once and captured here, which is why they are final. This
		// provider can be called again for each content object. Per-item values belong inside
		// updateTemplate, while layout settings stay above it.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// The identifier comes from the content object passed to this update, not
						// from the one given when the layout was built. A reused row therefore
						// shows the icon of its current item.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						// The first argument is null and both candidates are StatusLevel.NONE, so
						// this status level is not read from the model.
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						// The same pattern applies here: the first argument is null and both
						// candidates are TemporalValue.NONE, so no model field decides this value.
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// A new builder on every update keeps text from an earlier content object
						// from carrying into this one.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// contentObj must be a SingleLineTemplateValueWithIcon here too. This output has no icon
		// cell, so the only cell is the text cell and the icon identifier is never read.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Apart from the missing icon, this text cell uses the same settings as in the other
		// outputs: size M, PRIMARY, left aligned, two lines.
		final N4TemplateTextCellView textCellView_1_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_1_1.setMinLines(2);
		textCellView_1_1.setMaxLines(2);
		textCellView_1_1.setLineSpacing(2);
		textCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(textCellView_1_1);
		row1.addCell(templateCellView_1_1);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// The first argument is null and both candidates are NONE, so neither
						// temporal value nor status level comes from the model.
						textCellView_1_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_1_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// A fresh builder per update stops content from a previous item from being
						// appended to this one.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_1_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_SUMMARY,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_SUMMARYVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// contentObj must be a SingleLineTemplateValueWithIcon, or a ClassCastException is thrown
		// before the layout is built.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The literal text "null" is passed to the constructor; updateTemplate later replaces it
		// with the model's icon identifier.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// The icon is taken from the content object of this call, so each update
						// can show a different icon.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// A new builder per call keeps earlier text from carrying over.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_LABEL,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_LABELVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// The layout is the same as for OUTPUT_SUMMARY: a fixed icon cell followed by a two-line
		// text cell. contentObj must be a SingleLineTemplateValueWithIcon.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The constructor receives the text "null"; the real identifier is set in updateTemplate.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// This call replaces the constructor's "null" text with the identifier of
						// the current content object.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// A fresh builder per update prevents text from a previous item from
						// accumulating.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_BUTTON,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_BUTTONVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// The layout is the same as for OUTPUT_LABEL, with a fixed icon cell and a two-line text
		// cell. contentObj must be a SingleLineTemplateValueWithIcon.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The text "null" is only the constructor value; updateTemplate sets the model's
		// identifier.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// The icon follows the content object of each update, not the object given
						// at build time.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// A new builder per call keeps text from a previous item out of this one.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_FOOTER,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_FOOTERVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// The layout is the same as for OUTPUT_BUTTON, with a fixed icon cell and a two-line text
		// cell. contentObj must be a SingleLineTemplateValueWithIcon.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The constructor receives the text "null"; updateTemplate replaces it with the model's
		// identifier.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// The icon comes from the content object of this update.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// A fresh builder per update keeps earlier text out.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
	/**
	* Fill template view for template: com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon with variant: withLineWrap, output: OUTPUT_ANCHOR,
	*/
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIcon_withLineWrapOUTPUT_ANCHORVariant1(final N4TemplateRowAPI templateRowAPI,
			Object contentObj,
			Object rowContentObj,
			N4TemplateBoxType boxType,
			N4BasicTemplateStyleSetType styleSet) {
		// Get the view context
		final Context context = templateRowAPI.getViewContext();
		// The layout is the same as for OUTPUT_FOOTER, with a fixed icon cell and a two-line text
		// cell. contentObj must be a SingleLineTemplateValueWithIcon.
		SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
		N4TemplateRow.RowSpacing rowSpacing = N4TemplateRow.RowSpacing.M;
		// Row: 1
		N4TemplateRow row1 = new N4TemplateRow(rowSpacing);
		// Row 1 cell 1
		N4TemplateCellView templateCellView_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// The text "null" is only the constructor value; the model's identifier is set in
		// updateTemplate.
		String icon_1_1 = "null";
		final N4TemplateIconCellView iconCellView_1_1 = new N4TemplateIconCellView(context,
				N4TemplateCellIconAPI.CellSize.S,
				icon_1_1);
		iconCellView_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_1_1.setContentView(iconCellView_1_1);
		row1.addCell(templateCellView_1_1);
		// Row 1 cell 2
		N4TemplateCellView templateCellView_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView textCellView_2_1 = new N4TemplateTextCellView(	context, 
				N4TemplateCellBaseContentAPI.CellSize.M, 
				N4TemplateFormattingClass.PRIMARY);
		textCellView_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		textCellView_2_1.setMinLines(2);
		textCellView_2_1.setMaxLines(2);
		textCellView_2_1.setLineSpacing(2);
		textCellView_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		templateCellView_2_1.setContentView(textCellView_2_1);
		row1.addCell(templateCellView_2_1);
		templateRowAPI.addRow(row1);
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@SuppressWarnings("unused")
			@Override
			public void updateTemplate(Object contentObj,
					Object rowContentObj,
					N4TemplateBoxType boxType,
                    N4BasicTemplateStyleSetType styleSet) {
				// Model
				SingleLineTemplateValueWithIcon model = (SingleLineTemplateValueWithIcon) contentObj;
				// Model Row
				{
					// Cell 1
					{
						// The icon follows the content object passed to each update.
						iconCellView_1_1.setIcon(model.getIconIdentifier());
						iconCellView_1_1.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
					}
					// Cell 2
					{
						textCellView_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue> chooseValue(null, TemporalValue.NONE,  TemporalValue.NONE));
						textCellView_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel> chooseValue(null, StatusLevel.NONE,  StatusLevel.NONE));
						// A new builder per call keeps text from a previous item from carrying
						// over.
						N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(model);
						templatePortionBuilder.appendValue(model.getPrimaryInfo(), null);
						textCellView_2_1.setContent(templatePortionBuilder.getSpannableText());
					}
				}
			}
		};
	}
}
