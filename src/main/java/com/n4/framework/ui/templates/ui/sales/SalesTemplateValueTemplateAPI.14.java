package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

// Builds the row and cell layouts for sales template variants and returns update providers
// that fill those cells with values from a SalesTemplateValue.
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Lays out a three-row variant. The first row is one full-width text line. The second has a
	 * fixed-size text cell and a square image, both spanning two rows, next to an auto-sized text
	 * cell. The last row adds one more line under that auto-sized cell. The layout is built once
	 * here, and the returned provider only writes content into the captured views, so it can run
	 * again for each new value without adding rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_newReservationOutputAnchorOUTPUT_ANCHORVariant1(
			final N4TemplateRowAPI parentAPI, final Object objectValue, final Object objectImage, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet) {
	    final Context _context = parentAPI.getViewContext();
	    // The cast throws ClassCastException when objectValue is not a SalesTemplateValue, so only
	    // that type may be routed to this variant.
	    final SalesTemplateValue _objectValue = (SalesTemplateValue) objectValue;

				final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_1.setLineSpacing(2);
				content_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_1.setContentView(content_1);
				row.addCell(cell_1);
				parentAPI.addRow(row);

				final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
				final N4TemplateTextCellView content_2 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.S, N4TemplateFormattingClass.PRIMARY);
				content_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_2.setLineSpacing(2);
				content_2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell_2.setContentView(content_2);
				// Spans two rows, so this cell also covers the position in row_8 below it.
				cell_2.setRowSpan(2);
				row_2.addCell(cell_2);
				final N4TemplateCellView cell_4 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// Created with no image; the picture and icon are set on every update.
				final N4TemplateImageCellView content_4 = new N4TemplateImageCellView(_context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
				content_4.setAspectRatio(AspectRatio.SQUARE_RATIO);
				content_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell_4.setContentView(content_4);
				// Also spans two rows, covering the second position in row_8.
				cell_4.setRowSpan(2);
				row_2.addCell(cell_4);
				final N4TemplateCellView cell_6 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_6 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_6.setLineSpacing(2);
				content_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_6.setContentView(content_6);
				row_2.addCell(cell_6);
				parentAPI.addRow(row_2);

				final N4TemplateRow row_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				// These two null cells hold the columns covered by cell_2 and cell_4, whose row
				// span reaches into this row, so cell_8 lines up under cell_6. Dropping a null or
				// changing either row span moves cell_8 out of that column.
				row_8.addCell(null);
				row_8.addCell(null);
				final N4TemplateCellView cell_8 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_8 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				content_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_8.setLineSpacing(2);
				content_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_8.setContentView(content_8);
				row_8.addCell(cell_8);
				parentAPI.addRow(row_8);
	// The provider keeps the content views built above, so it belongs to the layout made in this
	// same call. It casts its own objectValue argument, not the one given to the outer method.
	return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object objectValue, Object objectImage, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet)
				{
					final SalesTemplateValue _objectValue = (SalesTemplateValue)objectValue;

						content_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						// A fresh builder is made for each cell on every update, so no text from
						// an earlier value is carried into the next one.
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_1 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_1.appendValue(_objectValue.getContext(), null);
					    content_1.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_1.getSpannableText());

						content_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_2 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_2.appendValue(_objectValue.getPrimaryInfo(), null);
					    content_2.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_2.getSpannableText());

						// The icon ID comes from objectImage, not from the sales value, and is
						// passed along with the identity image.
						String strIconID_4 = N4IconHelper.getIconIDForObject(objectImage);
						content_4.setImage(_objectValue.getIdentityImage(), objectImage, strIconID_4);

						content_6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_6 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_6.appendValue(_objectValue.getAdditionalInfo(), null);
					    content_6.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_6.getSpannableText());

						// This cell passes null as the second choice where the cells above pass
						// NONE; copying settings between them changes that argument.
						content_8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
						content_8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_8 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_8.appendValue(_objectValue.getDerivedValue(), null);
					    content_8.setContent(reservationAssignmentPlacardNO_IMAGEVariantCELL_TEXT_8.getSpannableText());

				}
			};
	}
	/**
	 * Header variant. It has a location line with a right-aligned count and number, then a
	 * horizontal divider. Below that come three label and value rows: each left cell stretches,
	 * and each right cell sizes to its content and aligns right.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_reservationAssignmentPLACARD_HEADERVariant1(
			final N4TemplateRowAPI parentAPI, final Object objectValue, final Object objectImage, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType templateStyleSet) {
	    final Context _context = parentAPI.getViewContext();
	    final SalesTemplateValue _objectValue = (SalesTemplateValue) objectValue;

				final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_1 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_1 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				content_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_1.setLineSpacing(2);
				content_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_1.setContentView(content_1);
				row.addCell(cell_1);
				final N4TemplateCellView cell_2 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				// A formatted text cell takes no formatting class of its own; its text classes
				// come from the spans the builder adds during the update.
				final N4TemplateFormattedTextCellView content_2 = new N4TemplateFormattedTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M);
				content_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_2.setLineSpacing(2);
				content_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_2.setContentView(content_2);
				row.addCell(cell_2);
				parentAPI.addRow(row);

				final N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_4 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				// The divider row holds no data; the update never writes to content_4.
				final N4TemplateHorizontalDividerCellView content_4 = new N4TemplateHorizontalDividerCellView(_context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
				content_4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
				cell_4.setContentView(content_4);
				row_2.addCell(cell_4);
				parentAPI.addRow(row_2);

				final N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_5 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_5 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_5.setLineSpacing(2);
				content_5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_5.setContentView(content_5);
				row_5.addCell(cell_5);
				final N4TemplateCellView cell_6 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateTextCellView content_6 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
				content_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_6.setLineSpacing(2);
				content_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_6.setContentView(content_6);
				row_5.addCell(cell_6);
				parentAPI.addRow(row_5);

				final N4TemplateRow row_8 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_8 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_8 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				content_8.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_8.setLineSpacing(2);
				content_8.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_8.setContentView(content_8);
				row_8.addCell(cell_8);
				final N4TemplateCellView cell_10 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateTextCellView content_10 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
				content_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_10.setLineSpacing(2);
				content_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_10.setContentView(content_10);
				row_8.addCell(cell_10);
				parentAPI.addRow(row_8);

				// Both cells here use the ADDITIONAL class, and in the update they take the second
				// choice as null, like the last line of the other variant.
				final N4TemplateRow row_11 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
				final N4TemplateCellView cell_11 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				final N4TemplateTextCellView content_11 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				content_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				content_11.setLineSpacing(2);
				content_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_11.setContentView(content_11);
				row_11.addCell(cell_11);
				final N4TemplateCellView cell_12 = new N4TemplateCellView(_context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				final N4TemplateTextCellView content_12 = new N4TemplateTextCellView(_context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
				content_12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				content_12.setLineSpacing(2);
				content_12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				cell_12.setContentView(content_12);
				row_11.addCell(cell_12);
				parentAPI.addRow(row_11);
	// Writes into content_1, 2, 5, 6, 8, 10, 11 and 12. These are the same view objects created
	// above, so the cell numbering must stay in step with the layout.
	return new N4TemplateProvider.TemplateUpdateProvider() {
	@Override
	public void updateTemplate(Object objectValue, Object objectImage, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet)
				{
					final SalesTemplateValue _objectValue = (SalesTemplateValue)objectValue;

						content_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_1 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_1.appendValue(_objectValue.getLocation(), null);
					    content_1.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_1.getSpannableText());

						// This cell mixes two text classes: the count in SECONDARY, then the
						// number in ADDITIONAL, in that order. Each appendTextClass is closed by
						// its endTextClass before the next one opens; keep them paired when adding
						// values.
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_2 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendValue(_objectValue.getCount(), null);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.endTextClass();
						// Only the class is given for this span, while the first span also passes
						// status and temporal choices.
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendTextClass(N4TemplateFormattingClass.ADDITIONAL);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.appendValue(_objectValue.getNumber(), null);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.endTextClass();
					    content_2.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_2.getSpannableText());

						content_5.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_5.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_5 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendValue(_objectValue.getPrimaryInfo(), null);
						// The property is named by the string "context", which the compiler does
						// not tie to getContext; renaming the property means changing this string
						// too. When the check is false, the cell shows the primary info alone,
						// with no trailing space or badge.
						if( N4TemplateBuilderBase.<Object>whenSetOrNot(_objectValue, "context", null) ) {
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
						// appendBadge and endBadge bracket only the context value, so the primary
						// info before it is not drawn as part of the badge.
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendBadge(false);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.appendValue(_objectValue.getContext(), null);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.endBadge();
						}
					    content_5.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_5.getSpannableText());

						content_6.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_6.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_6 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_6.appendValue(_objectValue.getPrimaryValue(), null);
					    content_6.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_6.getSpannableText());

						content_8.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_8.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_8 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_8.appendValue(_objectValue.getSecondaryInfo(), null);
					    content_8.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_8.getSpannableText());

						content_10.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
						content_10.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_10 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_10.appendValue(_objectValue.getSecondaryValue(), null);
					    content_10.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_10.getSpannableText());

						// The second choice is null for both cells of this last row, where the
						// rows above pass NONE.
						content_11.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
						content_11.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_11 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_11.appendValue(_objectValue.getAdditionalInfo(), null);
					    content_11.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_11.getSpannableText());

						content_12.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
						content_12.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
						N4TemplatePortionBuilder reservationAssignmentPlacardHEADERVariantCELL_TEXT_12 = new N4TemplatePortionBuilder(_objectValue);
						reservationAssignmentPlacardHEADERVariantCELL_TEXT_12.appendValue(_objectValue.getDerivedValue(), null);
					    content_12.setContent(reservationAssignmentPlacardHEADERVariantCELL_TEXT_12.getSpannableText());

				}
			};
	}
}
