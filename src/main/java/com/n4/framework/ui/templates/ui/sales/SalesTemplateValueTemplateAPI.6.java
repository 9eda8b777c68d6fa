package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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

/**
 * Template builders for SalesTemplateValue. Each builder adds its rows to the given row API once,
 * and the returned provider refreshes the captured cells per item.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Builds the three-row line-item layout: an image spanning all rows, and paired info and value
	 * columns with primary, secondary and additional/derived text. It returns the provider that
	 * fills those cells for a given item.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchorOUTPUT_ANCHORn4_ui_sales_SalesTemplateValue_salesLineItemCDOForAnchornoContextVariant1(final N4TemplateRowAPI templateApi,
			Object contentObject, final Object iconObject, final N4TemplateBoxType boxType,
			final N4BasicTemplateStyleSetType styleSetType) {

		final Context viewContext = templateApi.getViewContext();
		final SalesTemplateValue item = (SalesTemplateValue) contentObject;

		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		imageColumn.setContentView(imageCell);
		// The image spans all three rows added below. The second and third rows each start with a
		// null cell to hold its slot, so the span must match the number of rows.
		imageColumn.setRowSpan(3);
		firstRow.addCell(imageColumn);

		final N4TemplateCellView primaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryColumn.setContentView(primaryInfoCell);
		firstRow.addCell(primaryColumn);

		// The value columns size to their content and are capped at size L, right-aligned, while
		// the AUTO_SIZE info column beside each takes what is left.
		final N4TemplateCellView primaryValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		primaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryValueColumn.setContentView(primaryValueCell);
		firstRow.addCell(primaryValueColumn);

		templateApi.addRow(firstRow);

		final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This empty cell keeps the image column's slot under the spanned image, so the info and
		// value columns line up with the first row. Remove it only together with the row span.
		secondRow.addCell(null);

		final N4TemplateCellView secondaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryColumn.setContentView(secondaryInfoCell);
		secondRow.addCell(secondaryColumn);

		final N4TemplateCellView secondaryValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView secondaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		secondaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		secondaryValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		secondaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryValueColumn.setContentView(secondaryValueCell);
		secondRow.addCell(secondaryValueColumn);

		templateApi.addRow(secondRow);

		final N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This placeholder is needed for the same reason as in the second row. The span of 3
		// covers this row.
		thirdRow.addCell(null);

		final N4TemplateCellView additionalColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView additionalInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		additionalInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		additionalInfoCell.setLineSpacing(2);
		additionalInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		additionalColumn.setContentView(additionalInfoCell);
		thirdRow.addCell(additionalColumn);

		final N4TemplateCellView derivedValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView derivedValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		derivedValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		derivedValueCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
		derivedValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		derivedValueColumn.setContentView(derivedValueCell);
		thirdRow.addCell(derivedValueColumn);

		templateApi.addRow(thirdRow);

		// The cells below are created once per row and captured by this provider. Each later call
		// only rebinds their content, so the row layout is fixed when the row is built and cannot
		// change per item.
		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object contentObject, Object iconObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

				// The cast throws ClassCastException if the row is rebound with anything other
				// than a SalesTemplateValue.
				final SalesTemplateValue item = (SalesTemplateValue) contentObject;
				// The icon ID is derived again on each update, because the icon object may differ
				// from the one passed when the row was built.
				String iobIconId = N4IconHelper.getIconIDForObject(iconObject);

				imageCell.setImage(item.getIdentityImage(), iconObject, iobIconId);

				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder is made for each cell on every update, so text from a previously
				// bound item is never appended to.
				final N4TemplatePortionBuilder primInfoBuilder = new N4TemplatePortionBuilder(item);
				primInfoBuilder.appendValue(item.getPrimaryInfo(), null);
				primaryInfoCell.setContent(primInfoBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder primValueBuilder = new N4TemplatePortionBuilder(item);
				primValueBuilder.appendValue(item.getPrimaryValue(), null);
				primaryValueCell.setContent(primValueBuilder.getSpannableText());

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secInfoBuilder = new N4TemplatePortionBuilder(item);
				secInfoBuilder.appendValue(item.getSecondaryInfo(), null);
				secondaryInfoCell.setContent(secInfoBuilder.getSpannableText());

				secondaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				secondaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder secValueBuilder = new N4TemplatePortionBuilder(item);
				secValueBuilder.appendValue(item.getSecondaryValue(), null);
				secondaryValueCell.setContent(secValueBuilder.getSpannableText());

				// Unlike the neighbouring cells, the second choice here is null rather than NONE.
				additionalInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				additionalInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder addInfoBuilder = new N4TemplatePortionBuilder(item);
				addInfoBuilder.appendValue(item.getAdditionalInfo(), null);
				additionalInfoCell.setContent(addInfoBuilder.getSpannableText());

				derivedValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				derivedValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder derValueBuilder = new N4TemplatePortionBuilder(item);
				derValueBuilder.appendValue(item.getDerivedValue(), null);
				derivedValueCell.setContent(derValueBuilder.getSpannableText());
			}
		};
	}

	/**
	 * Builds the two-row list layout. The first row holds the image, the primary info and the
	 * count with the primary value. The second row holds the secondary info and a status badge. It
	 * returns the provider that fills those cells.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_gastroListPLACARD_LISTVariant1(final N4TemplateRowAPI templateApi,
			Object contentObject, final Object iconObject, final N4TemplateBoxType boxType,
			final N4BasicTemplateStyleSetType styleSetType) {

		final Context viewContext = templateApi.getViewContext();
		final SalesTemplateValue item = (SalesTemplateValue) contentObject;

		final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView imageColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		final N4TemplateImageCellView imageCell = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
		imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		imageColumn.setContentView(imageCell);
		// The span of 2 matches the two rows this variant adds. The second row reserves the slot
		// with a null cell.
		imageColumn.setRowSpan(2);
		firstRow.addCell(imageColumn);

		final N4TemplateCellView primaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView primaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		primaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryInfoCell.setLineSpacing(2);
		primaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		primaryColumn.setContentView(primaryInfoCell);
		firstRow.addCell(primaryColumn);

		final N4TemplateCellView primaryValueColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateValueCellView primaryValueCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		// Unlike the line-item variant, this value cell is left-aligned and has no maximum size.
		primaryValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		primaryValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		primaryValueColumn.setContentView(primaryValueCell);
		firstRow.addCell(primaryValueColumn);

		templateApi.addRow(firstRow);

		final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// This null cell holds the place of the spanned image column, so the secondary text and
		// the badge line up under the first row's columns.
		secondRow.addCell(null);

		final N4TemplateCellView secondaryColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The field is named secondary, but it uses the ADDITIONAL formatting class, the same one
		// the other variant uses for its third-row text.
		final N4TemplateTextCellView secondaryInfoCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		secondaryInfoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		secondaryInfoCell.setLineSpacing(2);
		secondaryInfoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		secondaryColumn.setContentView(secondaryInfoCell);
		secondRow.addCell(secondaryColumn);

		final N4TemplateCellView badgeColumn = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		final N4TemplateBadgeCellView badgeCell = new N4TemplateBadgeCellView(viewContext);
		badgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		badgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		badgeColumn.setContentView(badgeCell);
		secondRow.addCell(badgeColumn);

		templateApi.addRow(secondRow);

		return new N4TemplateProvider.TemplateUpdateProvider() {

			@Override
			public void updateTemplate(Object contentObject, Object iconObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

				final SalesTemplateValue item = (SalesTemplateValue) contentObject;
				String iobIconId = N4IconHelper.getIconIDForObject(iconObject);

				imageCell.setImage(item.getIdentityImage(), iconObject, iobIconId);

				// primary row

				primaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder primInfoBuilder = new N4TemplatePortionBuilder(item);

				primInfoBuilder.appendValue(item.getPrimaryInfo(), null);
				primaryInfoCell.setContent(primInfoBuilder.getSpannableText());

				primaryValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				primaryValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				final N4TemplatePortionBuilder primValueBuilder = new N4TemplatePortionBuilder(item);
				// The count is wrapped as a label and closed before the primary value is appended,
				// so only the count takes the label portion. The primary value follows it in the
				// same cell.
				primValueBuilder.appendLabel();
				primValueBuilder.appendValue(item.getCount(), null);
				primValueBuilder.endLabel();
				primValueBuilder.appendValue(item.getPrimaryValue(), null);
				primaryValueCell.setContent(primValueBuilder.getSpannableText());

				// secondary row

				secondaryInfoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				secondaryInfoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				final N4TemplatePortionBuilder secInfoBuilder = new N4TemplatePortionBuilder(item);
				secInfoBuilder.appendValue(item.getSecondaryInfo(), null);
				secondaryInfoCell.setContent(secInfoBuilder.getSpannableText());

				// The badge shows the item's context converted to a string. The other two text
				// arguments are null.
				badgeCell.setText(null, N4TemplateBuilderBase.objectToString(item.getContext()), null);
				badgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				// This is the only cell whose status level comes from the item. Every other cell
				// passes null as the first choice.
				badgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
				badgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
			}
		};
	}
}
