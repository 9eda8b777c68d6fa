package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIconAndValueColumn;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds the list-row layouts for SingleLineTemplateValueWithIconAndValueColumn. Each private
 * variant adds exactly one row to the given templateAPI and returns an updater that refills that
 * row's views for an element. Views are created once per call here; only their content changes on
 * each update.
 */
public class SingleLineTemplateValueWithIconAndValueColumnTemplateAPI extends N4TemplateAPIBase {
	/**
	 * Layout: a left-aligned text cell that stretches (AUTO_SIZE) and a right-aligned value cell
	 * sized to its content. There is no icon cell in this variant. The returned updater writes
	 * getPrimaryInfo into the text cell and getPrimaryValue into the value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		// The element must be a SingleLineTemplateValueWithIconAndValueColumn. Any other type
		// throws ClassCastException here, before any row is added.
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_9292b0aa_e851_483f_ac19_da1daf64641e = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			// Declared final because the anonymous updater below captures it. The cell wrappers
			// are not captured, so they need not be final.
			final N4TemplateTextCellView contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setLineSpacing(2);
			contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_9292b0aa_e851_483f_ac19_da1daf64641e.setContentView(contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9);
			templateRow.addCell(cell_9292b0aa_e851_483f_ac19_da1daf64641e);
		// template cell
			N4TemplateCellView cell_6e13d709_9fd9_4024_96ed_053ebd3adc79 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			final N4TemplateValueCellView contentValue_3bed867d_dc1f_4c67_94af_280173f195ea = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// The value cell starts at size M but may grow to L. The text cell has no such cap and
			// takes the remaining width.
			contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_6e13d709_9fd9_4024_96ed_053ebd3adc79.setContentView(contentValue_3bed867d_dc1f_4c67_94af_280173f195ea);
			templateRow.addCell(cell_6e13d709_9fd9_4024_96ed_053ebd3adc79);
		// The row is attached before the updater exists, so the views are already in the template
		// when updateTemplate first runs.
		templateAPI.addRow(templateRow);

		// The updater keeps references to the views built above. Calling it again with another
		// element of the same type rebinds this row without rebuilding it.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// This casts the element passed to updateTemplate, not the one captured at build
				// time. The updater therefore always shows its latest argument, and that argument
				// must have the same type.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				// Temporal value and status level are set on every update, before the content.
				// Nothing left from a previously bound element carries over into these two
				// properties.
				contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A fresh builder on each call keeps the text limited to this element's info. It
				// is never appended to output from an earlier update.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_e2dab6de_a9d2_4ad5_8947_77c5253f36d9.setContent(contentBuilder.getSpannableText());
				// The value cell gets the same reset and rebuild as the text cell, using its own
				// builder.
				contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilderValue = new N4TemplatePortionBuilder(templatedObject);
				contentBuilderValue.appendValue(templatedObject.getPrimaryValue(), null);
				contentValue_3bed867d_dc1f_4c67_94af_280173f195ea.setContent(contentBuilderValue.getSpannableText());
			}
		};
	}

	/**
	 * Layout: a fixed-size icon cell, a stretching left-aligned text cell, then a right-aligned
	 * value cell sized to its content. The updater sets the icon from getIconIdentifier, the text
	 * from getPrimaryInfo and the value from getPrimaryValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_a3f5351e_92ad_4a1f_a42a_ba2d68cc4a0d = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

			// The icon view is created with size S and final so the updater can capture it. The
			// actual icon is assigned only in updateTemplate.
			final N4TemplateIconCellView icon_514ee5fd_6329_4af8_a9ff_36be7d13b724 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			icon_514ee5fd_6329_4af8_a9ff_36be7d13b724.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_a3f5351e_92ad_4a1f_a42a_ba2d68cc4a0d.setContentView(icon_514ee5fd_6329_4af8_a9ff_36be7d13b724);
			templateRow.addCell(cell_a3f5351e_92ad_4a1f_a42a_ba2d68cc4a0d);
		// template cell
			N4TemplateCellView cell_85aae5dc_a472_4478_af39_554e8d1fe616 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setLineSpacing(2);
			contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_85aae5dc_a472_4478_af39_554e8d1fe616.setContentView(contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc);
			templateRow.addCell(cell_85aae5dc_a472_4478_af39_554e8d1fe616);
		// template cell
			N4TemplateCellView cell_db3c785a_6fa8_49f8_b51b_8d9d31cd4413 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			final N4TemplateValueCellView contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			// Same growth limit as the other value cells: it starts at M and is capped at L.
			contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_db3c785a_6fa8_49f8_b51b_8d9d31cd4413.setContentView(contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba);
			templateRow.addCell(cell_db3c785a_6fa8_49f8_b51b_8d9d31cd4413);
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				{ // set icon
					// The icon is reassigned on every update, so each bound element shows its own
					// identifier rather than the previous one.
					icon_514ee5fd_6329_4af8_a9ff_36be7d13b724.setIcon(templatedObject.getIconIdentifier());
					// Icon status level is reset on each update in the same way as the text and
					// value cells.
					icon_514ee5fd_6329_4af8_a9ff_36be7d13b724.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_2270bfcd_0da6_4fc2_b617_2622f5f42dfc.setContent(contentBuilder.getSpannableText());
				contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilderValue = new N4TemplatePortionBuilder(templatedObject);
				contentBuilderValue.appendValue(templatedObject.getPrimaryValue(), null);
				contentValue_bf20e444_9f6e_4f02_bd26_04ca7d755fba.setContent(contentBuilderValue.getSpannableText());
			}
		};
	}

	/**
	 * Same layout and binding as the single-line no-image variant: a text cell for getPrimaryInfo
	 * and a value cell for getPrimaryValue, with no icon cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_732f4489_4e40_4cbf_972f_e250f9f85591 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setLineSpacing(2);
			contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_732f4489_4e40_4cbf_972f_e250f9f85591.setContentView(contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7);
			templateRow.addCell(cell_732f4489_4e40_4cbf_972f_e250f9f85591);
		// template cell
			N4TemplateCellView cell_efa3dea8_f482_4865_9032_0e16d7b6357f = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

			final N4TemplateValueCellView contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
			contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_efa3dea8_f482_4865_9032_0e16d7b6357f.setContentView(contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8);
			templateRow.addCell(cell_efa3dea8_f482_4865_9032_0e16d7b6357f);
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// Casting the updater's own argument means a rebind with a different element type
				// fails here with ClassCastException.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_b047af3c_0299_4d80_97f5_1da9888b92f7.setContent(contentBuilder.getSpannableText());
				contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilderValue = new N4TemplatePortionBuilder(templatedObject);
				contentBuilderValue.appendValue(templatedObject.getPrimaryValue(), null);
				contentValue_27a2d21a_5e52_4dd4_920f_794cf28befd8.setContent(contentBuilderValue.getSpannableText());
			}
		};
	}

	/**
	 * Layout: a fixed-size icon cell followed by a stretching text cell. There is no value cell,
	 * so getPrimaryValue is never shown in this layout.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_89ea77e2_e753_4724_af11_3b4e194399bf = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

			// Captured by the updater; the icon itself is set on each update.
			final N4TemplateIconCellView icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_89ea77e2_e753_4724_af11_3b4e194399bf.setContentView(icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031);
			templateRow.addCell(cell_89ea77e2_e753_4724_af11_3b4e194399bf);
		// template cell
			N4TemplateCellView cell_b6b545c2_f40b_4117_898d_f7bc08f8355b = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setLineSpacing(2);
			contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_b6b545c2_f40b_4117_898d_f7bc08f8355b.setContentView(contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c);
			templateRow.addCell(cell_b6b545c2_f40b_4117_898d_f7bc08f8355b);
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				// Only the icon and the primary info are bound. The value getter is not read in
				// this variant.
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				{ // set icon
					// Each update replaces the icon with the current element's identifier.
					icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031.setIcon(templatedObject.getIconIdentifier());
					icon_e4177ac4_70c8_4eff_a4a9_6a08e3cd0031.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_2d68c186_6bd4_4c3b_896c_96c50fa4273c.setContent(contentBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Layout: a single stretching, left-aligned text cell. There is no icon and no value column,
	 * and only getPrimaryInfo is displayed.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_7ffe8df4_0ebe_4f53_a09d_de191f7faf88 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setLineSpacing(2);
			contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_7ffe8df4_0ebe_4f53_a09d_de191f7faf88.setContentView(contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41);
			templateRow.addCell(cell_7ffe8df4_0ebe_4f53_a09d_de191f7faf88);
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per update keeps the text limited to the current element's info.
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_1fc517f0_0bf3_4162_8f6a_6b28884bce41.setContent(contentBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Same cells and binding as the multi-column single-line icon variant: a fixed-size icon
	 * followed by a stretching text cell showing getPrimaryInfo. There is no value cell.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_510d0516_2123_431c_9295_0ae05c93846f = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

			// Created at size S with its vertical alignment set. The icon content is assigned by
			// the updater.
			final N4TemplateIconCellView icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
			icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_510d0516_2123_431c_9295_0ae05c93846f.setContentView(icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4);
			templateRow.addCell(cell_510d0516_2123_431c_9295_0ae05c93846f);
		// template cell
			N4TemplateCellView cell_59e0936d_5150_4ed8_9af3_b600f9e553b2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setLineSpacing(2);
			contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_59e0936d_5150_4ed8_9af3_b600f9e553b2.setContentView(contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22);
			templateRow.addCell(cell_59e0936d_5150_4ed8_9af3_b600f9e553b2);
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				{ // set icon
					// The icon and its status level are rewritten on every update.
					icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4.setIcon(templatedObject.getIconIdentifier());
					icon_3d6d860f_b3ba_4a58_8c64_6761436b3dc4.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				}
				contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_21033d5c_370e_4d7d_8190_b9a459c62a22.setContent(contentBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Same layout as the multi-column single-line no-image variant: a single stretching text cell
	 * showing getPrimaryInfo, with no icon and no value column.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIconAndValueColumn_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI templateAPI, Object element, final Object extra, N4TemplateBoxType templateType, final N4BasicTemplateStyleSetType styleSetType) {
		Context context = templateAPI.getViewContext();
		final SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
		N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// template cell
			N4TemplateCellView cell_e71b82c6_13b2_4640_b6b2_4a9c80f8295c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
			final N4TemplateTextCellView contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
			contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setLineSpacing(2);
			contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell_e71b82c6_13b2_4640_b6b2_4a9c80f8295c.setContentView(contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427);
			templateRow.addCell(cell_e71b82c6_13b2_4640_b6b2_4a9c80f8295c);
		templateAPI.addRow(templateRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object element, Object extra,
			        N4TemplateBoxType templateType,
			        N4BasicTemplateStyleSetType styleSetType) {
				SingleLineTemplateValueWithIconAndValueColumn templatedObject = (SingleLineTemplateValueWithIconAndValueColumn)element;
				// Temporal value and status level are reset before the content on every update, so
				// a rebound row keeps nothing from the previous element in these properties.
				contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder contentBuilder = new N4TemplatePortionBuilder(templatedObject);
				contentBuilder.appendValue(templatedObject.getPrimaryInfo(), null);
				contentLine_e7db7704_cc13_4c93_8095_0ce0e9b90427.setContent(contentBuilder.getSpannableText());
			}
		};
	}

}
