package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.PathSelector;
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

public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/** Builds the four rows of the no-price inventory variant layout and returns the provider that fills them. */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceInventoryVariant1 (final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object templateContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

	    final Context context = templateRowAPI.getViewContext();

		 final int ROW_4= 4;
        // The value is expected to be a SalesItemTemplateValue; any other type throws
        // ClassCastException here, before any row is built.
        SalesItemTemplateValue allData = (SalesItemTemplateValue) templateValue;
        N4TemplateRow rowObject;
        N4TemplateCellView cellView;
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView textCell1;
        final N4TemplateTextCellView textCell2;
        final N4TemplateTextCellView textCell3;
        final N4TemplateTextCellView textCell4;

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
																		imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
																			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
																			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

																			cellView.setContentView(imageCell);
																			// The image spans all four rows, so ROW_4 must equal
																			// the number of rows added below. Adding or removing
																			// a row without changing it misaligns the layout.
																			cellView.setRowSpan(ROW_4);
																	rowObject.addCell(cellView);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell1 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
																			textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell1.setLineSpacing(2);
																				textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell1);
																	rowObject.addCell(cellView);

				// Rows appear in the order they are added: name, brand, article and category, then
				// sales type and channels.
				templateRowAPI.addRow(rowObject);

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																// This null fills the column the spanning image
																// already occupies, so the text cell lands in the
																// same column as the first row's text.
																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell2 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
																			textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell2.setLineSpacing(2);
																				textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell2);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell3 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
																			textCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell3.setLineSpacing(2);
																				textCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell3);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell4 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
																			textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell4.setLineSpacing(2);
																				textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell4);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

			// The cells are created once here and captured as finals, so updateTemplate writes
			// into these same views. It never builds rows and only sets content and state.
			return new N4TemplateProvider.TemplateUpdateProvider() {

	@Override
				public void updateTemplate(Object templateValue, Object templateContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

					 // The value passed to this call is cast, not the one used while building, so
					 // each call shows the item it receives. Any other type throws
					 // ClassCastException.
					 SalesItemTemplateValue allUpdatedData = (SalesItemTemplateValue) templateValue;

												// The placeholder resource name must match the one
												// given when the image cell was built.
												imageCell.setImage(allUpdatedData.getIdentityImage(),templateContext, "IdentityPlaceholderResourcesCommodityInventory");
													 N4TemplatePortionBuilder portionBuilder;

														// Temporal value and status level are set on every
														// call, so a repeated call leaves no state from the
														// previous item on this cell.
														textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 // A fresh builder for each cell; reusing one would
												 // carry the previous cell's text into this one.
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getItemName(), null);

														textCell1.setContent(portionBuilder.getSpannableText());

														textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getBrandName(), null);

																	// the manufacturer is shown only when no brand is set
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, null,"brandName")) {

																		  portionBuilder.appendValue(allUpdatedData.getManufacturerName(), null);

				}

														textCell2.setContent(portionBuilder.getSpannableText());

														// The middle argument is null here and NONE in the
														// two rows above, so the chosen state may differ
														// from theirs.
														textCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getArticleID(), null);

																	// The dot goes in only when both articleID and
																	// salesCategoryName are set, so it stands between
																	// the two values and never before or after one
																	// alone; the category is appended either way. For
																	// example, article "A1" with category "Tools" gives
																	// "A1 · Tools".
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "articleID", null)) {

																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesCategoryName", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}

				}

																		  portionBuilder.appendValue(allUpdatedData.getSalesCategoryName(), null);

														textCell3.setContent(portionBuilder.getSpannableText());

														textCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendIcon("SalesType", false);

																	 portionBuilder.appendValue(allUpdatedData.getSalesTypeInfo(), null);

																	// The channel separator, icon and value are added
																	// only together and only when salesChannelInfo is
																	// set; the SalesType icon and value above are
																	// appended every time.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesChannelInfo", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

																	 portionBuilder.appendIcon("SalesChannels", false);

																				portionBuilder.appendValue(allUpdatedData.getSalesChannelInfo(), null);
			}

														textCell4.setContent(portionBuilder.getSpannableText());

			}
		};

		}

		/** Like the plain variant layout, with an extra variant count cell at the end of the first row. */
		private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPricePLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemNoPriceInventoryVariantRootVariant1 (final N4TemplateRowAPI templateRowAPI, final Object templateValue, final Object templateContext, final N4TemplateBoxType boxType, final N4BasicTemplateStyleSetType styleSet) {

			final Context context = templateRowAPI.getViewContext();

			 final int ROW_4= 4;
        SalesItemTemplateValue allData = (SalesItemTemplateValue) templateValue;
        N4TemplateRow rowObject;
        N4TemplateCellView cellView;
        final N4TemplateImageCellView imageCell;
        final N4TemplateTextCellView textCell1;
        // In this layout textCell2 is the variant count value cell. Brand, article and sales rows
        // use textCell3 to textCell5, one number higher than in the plain variant layout.
        final N4TemplateValueCellView textCell2;
        final N4TemplateTextCellView textCell3;
        final N4TemplateTextCellView textCell4;
        final N4TemplateTextCellView textCell5;

									rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
																		imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
																			imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
																			imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

																			cellView.setContentView(imageCell);
																			// The image spans all four rows, so ROW_4 must equal
																			// the number of rows added below, even with the
																			// extra variant count cell in the first row.
																			cellView.setRowSpan(ROW_4);
																	rowObject.addCell(cellView);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell1 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
																			textCell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell1.setLineSpacing(2);
																				textCell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell1);
																	rowObject.addCell(cellView);

																	// Only this layout has the extra cell. It is a value
																	// cell rather than a text cell, sized to its content
																	// and right-aligned, and it sets no line spacing.
																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
																		textCell2 = new N4TemplateValueCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
																			textCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
																				textCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell2);
																	rowObject.addCell(cellView);

				// Rows appear in the order they are added: name with variant count, brand, article
				// and category, then sales type and channels.
				templateRowAPI.addRow(rowObject);

											rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																// This null fills the column taken by the spanning
																// image, so the text cell sits under the item name
																// and not under the image.
																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell3 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
																			textCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell3.setLineSpacing(2);
																				textCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell3);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

											rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell4 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
																			textCell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell4.setLineSpacing(2);
																				textCell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell4);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

											rowObject = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

																rowObject.addCell(null);

																	cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
																		textCell5 = new N4TemplateTextCellView(context,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
																			textCell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
																			textCell5.setLineSpacing(2);
																				textCell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

																			cellView.setContentView(textCell5);
																	rowObject.addCell(cellView);

				templateRowAPI.addRow(rowObject);

			// The cells are created once above and captured as finals, so updateTemplate only
			// fills these same views with the given value.
			return new N4TemplateProvider.TemplateUpdateProvider() {

	@Override
				public void updateTemplate(Object templateValue, Object templateContext, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

					 // The value passed to this call is cast, not the one used while building, so
					 // each call shows the item it receives. Any other type throws
					 // ClassCastException.
					 SalesItemTemplateValue allUpdatedData = (SalesItemTemplateValue) templateValue;

												// The placeholder resource name must match the one
												// given when the image cell was built.
												imageCell.setImage(allUpdatedData.getIdentityImage(),templateContext, "IdentityPlaceholderResourcesCommodityInventory");
													 N4TemplatePortionBuilder portionBuilder;

														textCell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getItemName(), null);

														textCell1.setContent(portionBuilder.getSpannableText());

														textCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														// The translation receives the variantCount value
														// under the parameter name "count", so the text
														// behind this key must use that name for its
														// placeholder.
														portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount",N4TemplateBuilderBase.toHashMap("count", PathSelector.select(allUpdatedData, "variantCount")));

														textCell2.setContent(portionBuilder.getSpannableText());

														textCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
														textCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getBrandName(), null);

																	// the manufacturer is shown only when no brand is set
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, null,"brandName")) {

																		  portionBuilder.appendValue(allUpdatedData.getManufacturerName(), null);

				}

														textCell3.setContent(portionBuilder.getSpannableText());

														// The middle argument is null here and NONE in the
														// rows above, so the chosen state may differ from
														// theirs.
														textCell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendValue(allUpdatedData.getArticleID(), null);

																	// The dot goes in only when both articleID and
																	// salesCategoryName are set, so it always stands
																	// between the two values; the category is appended
																	// either way.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "articleID", null)) {

																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesCategoryName", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
			}

				}

																		  portionBuilder.appendValue(allUpdatedData.getSalesCategoryName(), null);

														textCell4.setContent(portionBuilder.getSpannableText());

														textCell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
														textCell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
												 portionBuilder = new N4TemplatePortionBuilder(allUpdatedData);
														  portionBuilder.appendIcon("SalesType", false);

																	 portionBuilder.appendValue(allUpdatedData.getSalesTypeInfo(), null);

																	// The channel separator, icon and value are added
																	// only together and only when salesChannelInfo is
																	// set; the SalesType icon and value above are
																	// appended every time.
																	if (N4TemplateBuilderBase.whenSetOrNot(allUpdatedData, "salesChannelInfo", null)) {

																				portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

																	 portionBuilder.appendIcon("SalesChannels", false);

																				portionBuilder.appendValue(allUpdatedData.getSalesChannelInfo(), null);
			}

														textCell5.setContent(portionBuilder.getSpannableText());

				}
		};

		}

	}
