package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImageAndValueColumn;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds template rows for the double-line value-with-identity-image-and-value column.
// The edit-mode fill routines create the cells and return their update providers.
public class DoubleLineTemplateValueWithIdentityImageAndValueColumnTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds two rows with three columns each. The first row holds the identity image, the primary
	 * info and the primary value. The second row holds the secondary info and the secondary value
	 * under them. Returns a provider that fills these cells with content.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // The cast throws ClassCastException if item is not a
        // DoubleLineTemplateValueWithIdentityImageAndValueColumn, so callers must pass that type.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The image cell is created without an image. The actual image is set only in
		// updateTemplate, from the item and objectExternal.
		N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell100.setContentView(cell101);
		// The image spans both rows. The second row must therefore start with a null placeholder
		// at this column. Removing one without the other shifts the second row's cells one column
		// left.
		cell100.setRowSpan(2);
		row.addCell(cell100);

		N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell111.setLineSpacing(2);
		// The text and value cells in a row both use TEXT_BASELINE, so their text lines up. Only
		// the image uses CENTER.
		cell111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell110.setContentView(cell111);
		row.addCell(cell110);
		// The value cell is CONTENT_SIZE while the info cell is AUTO_SIZE, so the value column's
		// width follows the value text.
		N4TemplateCellView cell120 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell121 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		// The value cell starts at size M and may grow up to L, but no further.
		cell121.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell120.setContentView(cell121);
		row.addCell(cell120);
		api.addRow(row);

		// The first row has already been handed to api.addRow, so reusing the variable for the
		// second row does not change it.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// first cell is covered by the image spanning two rows
		row.addCell(null);
		N4TemplateCellView cell210 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell211 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell211.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell211.setLineSpacing(2);
		cell211.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell210.setContentView(cell211);
		row.addCell(cell210);
		N4TemplateCellView cell220 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell221 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell221.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell220.setContentView(cell221);
		row.addCell(cell220);
		api.addRow(row);

		// The cells built above are captured by this provider. updateTemplate only sets their
		// content and never adds rows or cells, so the layout is fixed once this method returns.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				// This casts the item passed to updateTemplate, not the one used to build the
				// rows. It throws ClassCastException for any other type.
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
				// The icon ID comes from objectExternal and is passed alongside the column's own
				// identity image.
				String resolvedIdentityImageName = N4IconHelper.getIconIDForObject(objectExternal);
				cell101.setImage(column.getIdentityImage(), objectExternal, resolvedIdentityImageName);

                // Both alternatives given to chooseValue are NONE, and this is reset on every
                // update call rather than once at build time.
                cell111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a new builder on every update, so text from one cell or one
                // earlier call is never carried into another.
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell111.setContent(primaryInfo.getSpannableText());

                cell121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValue = new N4TemplatePortionBuilder(column);
                primaryValue.appendValue(column.getPrimaryValue(), null);
                cell121.setContent(primaryValue.getSpannableText());

                cell211.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell211.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfo = new N4TemplatePortionBuilder(column);
                secondaryInfo.appendValue(column.getSecondaryInfo(), null);
                cell211.setContent(secondaryInfo.getSpannableText());

                cell221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValue = new N4TemplatePortionBuilder(column);
                secondaryValue.appendValue(column.getSecondaryValue(), null);
                cell221.setContent(secondaryValue.getSpannableText());
			}
		};
	}

	/**
	 * This is the same two-row layout without the image column. Since nothing spans rows here, the
	 * second row needs no null placeholder and starts directly with the secondary info.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // The cast throws ClassCastException if item is not a
        // DoubleLineTemplateValueWithIdentityImageAndValueColumn.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row.addCell(cell100);
		// The value cell is sized to its content, from M up to L, next to the AUTO_SIZE info cell.
		N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell111 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cell111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell111.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell110.setContentView(cell111);
		row.addCell(cell110);
		api.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell201.setLineSpacing(2);
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell200.setContentView(cell201);
		row.addCell(cell200);
		N4TemplateCellView cell210 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		N4TemplateValueCellView cell211 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cell211.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell211.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		cell211.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell210.setContentView(cell211);
		row.addCell(cell210);
		api.addRow(row);

		// The provider captures the four text and value cells and rewrites all of them on each
		// updateTemplate call.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

                // Both alternatives given to chooseValue are NONE, and they are reapplied on every
                // update.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell101.setContent(primaryInfo.getSpannableText());

                cell111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryValue = new N4TemplatePortionBuilder(column);
                primaryValue.appendValue(column.getPrimaryValue(), null);
                cell111.setContent(primaryValue.getSpannableText());

                cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryInfo = new N4TemplatePortionBuilder(column);
                secondaryInfo.appendValue(column.getSecondaryInfo(), null);
                cell201.setContent(secondaryInfo.getSpannableText());

                cell211.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell211.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryValue = new N4TemplatePortionBuilder(column);
                secondaryValue.appendValue(column.getSecondaryValue(), null);
                cell211.setContent(secondaryValue.getSpannableText());
			}
		};
	}

	/**
	 * This builds a single row with the image and the primary info only. The primary value and the
	 * secondary fields are not built or filled in this variant. With one row, the image has no row
	 * span.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // The cast throws ClassCastException if item is not a
        // DoubleLineTemplateValueWithIdentityImageAndValueColumn.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cell100.setContentView(cell101);
		row.addCell(cell100);
		N4TemplateCellView cell110 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell111 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell111.setLineSpacing(2);
		cell111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell110.setContentView(cell111);
		row.addCell(cell110);
		api.addRow(row);

		// Only the image cell and the primary info cell are updated here. The other getters of the
		// column are not read.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;
				// The icon ID is resolved from objectExternal, the same way as in the two-row
				// variant with the image.
				String resolvedIdentityImageName = N4IconHelper.getIconIDForObject(objectExternal);
				cell101.setImage(column.getIdentityImage(), objectExternal, resolvedIdentityImageName);

                cell111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell111.setContent(primaryInfo.getSpannableText());
			}
		};
	}

	/**
	 * This builds a single row holding only the primary info, with no image and no value column.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImageAndValueColumn_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI api, final Object item, final Object objectExternal, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType style){
		final Context context = api.getViewContext();

        // The cast throws ClassCastException if item is not a
        // DoubleLineTemplateValueWithIdentityImageAndValueColumn.
        DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn)item;

		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView cell100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cell100.setContentView(cell101);
		row.addCell(cell100);
		api.addRow(row);

		// The provider fills only the one primary info cell built above.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object item, Object objectExternal, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style) {
				final DoubleLineTemplateValueWithIdentityImageAndValueColumn column = (DoubleLineTemplateValueWithIdentityImageAndValueColumn) item;

                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(column);
                primaryInfo.appendValue(column.getPrimaryInfo(), null);
                cell101.setContent(primaryInfo.getSpannableText());
			}
		};
	}

}
