package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemInRegisterTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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

// Builds the rows of the sales item register template
// (image, name, price, option, sales type and product features) and returns
// a provider that fills in their values for each item.
public class SalesItemInRegisterTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	/**
	 * Builds the four rows once and returns a provider that fills them. The cell views created
	 * here are captured by the anonymous class, so every updateTemplate call writes into these
	 * same views rather than creating new ones.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemInRegisterTemplateValue_SalesItemInRegisterBTOVariant1(N4TemplateRowAPI the_row_builder, Object the_template_value, Object the_template_value_context, N4TemplateBoxType the_template_box_type, N4BasicTemplateStyleSetType the_template_style)
	{
		/** Variables declaration. */
		// for - MainRow.
		N4TemplateRow row1;
		N4TemplateCellView row1_cell1_cellview;
		N4TemplateImageCellView row1_cell1_content;
		N4TemplateCellView row1_cell2_cellview;
		N4TemplateTextCellView row1_cell2_content;
		N4TemplateCellView row1_cell3_cellview;
		N4TemplateValueCellView row1_cell3_content;

		// for - OptionRow.
		N4TemplateRow row2;
		N4TemplateCellView row2_cell1_cellview;
		N4TemplateTextCellView row2_cell1_content;

		// for - SalesTypeRow.
		N4TemplateRow row3;
		N4TemplateCellView row3_cell1_cellview;
		N4TemplateTextCellView row3_cell1_content;

		// for - ProductFeatureRow.
		N4TemplateRow row4;
		N4TemplateCellView row4_cell1_cellview;
		N4TemplateTextCellView row4_cell1_content;

		/** Row and element construction. */
		Context context 	= the_row_builder.getViewContext();
		SalesItemInRegisterTemplateValue the_placard = (SalesItemInRegisterTemplateValue) the_template_value;
		// build the MainRow
		{
			row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - Image
			{
				row1_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
				// The placeholder name given here is passed again on every update.
				row1_cell1_content 				= new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory");
				row1_cell1_content.setAspectRatio(AspectRatio.SQUARE_RATIO);
				row1_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
				row1_cell1_cellview.setContentView(row1_cell1_content);
				// set the image size of the first cell (Spanning vertically).
				row1_cell1_cellview.setRowSpan(4);
				row1.addCell(row1_cell1_cellview);
			}

			// build the cell - Name
			{
				row1_cell2_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row1_cell2_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
				row1_cell2_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row1_cell2_content.setLineSpacing(2);
				row1_cell2_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row1_cell2_cellview.setContentView(row1_cell2_content);
				row1.addCell(row1_cell2_cellview);
			}

			// build the cell - Price
			{
				// The price cell is right aligned and shares the text baseline with the name cell
				// beside it.
				row1_cell3_cellview				= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
				row1_cell3_content				= new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
				row1_cell3_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
				row1_cell3_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row1_cell3_cellview.setContentView(row1_cell3_content);
				row1.addCell(row1_cell3_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row1);
		}

		// build the OptionRow
		{
			// The option, sales type and feature rows each start with a null cell and then hold
			// one text cell. Only their formatting class differs.
			row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - No Cell.
			{
				// This null cell holds the first column, which the image's row span of 4 covers,
				// so the option text lines up under the name. The span matches the four rows built
				// here, so adding or dropping a row means changing the span as well.
				row2.addCell(null);
			}

			// build the cell - Options
			{
				row2_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row2_cell1_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
				row2_cell1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row2_cell1_content.setLineSpacing(2);
				row2_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row2_cell1_cellview.setContentView(row2_cell1_content);
				row2.addCell(row2_cell1_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row2);
		}

		// build the SalesTypeRow
		{
			row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - No Cell.
			{
				row3.addCell(null);
			}

			// build the cell - Sales Type
			{
				row3_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row3_cell1_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
				row3_cell1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row3_cell1_content.setLineSpacing(2);
				row3_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row3_cell1_cellview.setContentView(row3_cell1_content);
				row3.addCell(row3_cell1_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row3);
		}

		// build the ProductFeatureRow
		{
			row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
			// build the cell - No Cell.
			{
				row4.addCell(null);
			}

			// build the cell - Product Feature
			{
				row4_cell1_cellview 			= new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
				row4_cell1_content 				= new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
				row4_cell1_content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
				row4_cell1_content.setLineSpacing(2);
				row4_cell1_content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
				row4_cell1_cellview.setContentView(row4_cell1_content);
				row4.addCell(row4_cell1_cellview);
			}

			// add the row to the template
			the_row_builder.addRow(row4);
		}

		/** Update. */
		return new N4TemplateProvider.TemplateUpdateProvider()
		{
			// These parameters shadow the outer method's. Each call therefore reads the value
			// passed to that update, not the one given at build time. The cast throws
			// ClassCastException for any other type.
			@Override
			public void updateTemplate(Object the_template_value, Object the_template_value_context, N4TemplateBoxType the_template_box_type, N4BasicTemplateStyleSetType the_template_style)
			{
					/** Val declaration. */
					SalesItemInRegisterTemplateValue value 	= (SalesItemInRegisterTemplateValue) the_template_value;
					// These are shared by all cells below, and each block assigns them before use,
					// so nothing carries over from one cell to the next.
					TemporalValue original_or_new			= null;
					StatusLevel original_or_status			= null;

					/** Member elements value are set. */
					// Image
					{
						// The placeholder name matches the one given at construction. Keep both in
						// step.
						row1_cell1_content.setImage(value.getIdentityImage(), the_template_value_context, "IdentityPlaceholderResourcesCommodityInventory");
					}

					// Item Name
					{
						original_or_new = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						row1_cell2_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						row1_cell2_content.setStatusLevel(original_or_status);
						// A new builder is made for each cell on every update, and setContent is
						// always called. No cell is skipped, even when nothing is appended.
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							portion_builder.appendValue(value.getItemName(), null);
						}
						row1_cell2_content.setContent(portion_builder.getSpannableText());
					}

					// Price Info
					{
						original_or_new = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						row1_cell3_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						row1_cell3_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							portion_builder.appendValue(value.getPriceInfo(), null);
						}
						row1_cell3_content.setContent(portion_builder.getSpannableText());
					}

					// Option Info
					{
						original_or_new = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
						row2_cell1_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
						row2_cell1_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							portion_builder.appendValue(value.getOptionInfo(), null);
						}
						row2_cell1_content.setContent(portion_builder.getSpannableText());
					}

					// Sales Type Info
					{
						// Unlike the name, price and option cells, the second argument here is
						// null. Only the third argument is NONE.
						original_or_new = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						row3_cell1_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						row3_cell1_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);
						{
							// Create a sequence like this   : "[articleID][Separator][salesCategoryName][Separator][salesTypeInfo]" or "[salesCategoryName][separator][salesTypeInfo]" or "[articleID][separator][salesTypeInfo]"
							if (N4TemplateBuilderBase.whenSetOrNot(value, "articleID", null)) 
                			{ 
                				portion_builder.appendValue(value.getArticleID(), null); 
                				portion_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT); 
                			}
							
							if (N4TemplateBuilderBase.whenSetOrNot(value, "salesCategoryName", null))
							{ 
								portion_builder.appendValue(value.getSalesCategoryName(), null); 
								portion_builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
							}

							// This value is appended unconditionally and comes last, so each
							// separator added above is always followed by it and the text never
							// ends in a separator.
							portion_builder.appendValue(value.getSalesTypeInfo(), null);
						}
						row3_cell1_content.setContent(portion_builder.getSpannableText());
					}

					// Product Features
					{
						// The second argument is null as in the sales type cell, not NONE as in
						// the first three cells.
						original_or_new = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
						row4_cell1_content.setTemporalValue(original_or_new);
						original_or_status = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
						row4_cell1_content.setStatusLevel(original_or_status);
						N4TemplatePortionBuilder portion_builder = new N4TemplatePortionBuilder(value);

						// Features are read by index path, unrolled for indices 0 through 7, so at
						// most eight entries are looked at and an entry at index 8 or above is
						// never shown. Each index can add up to two badges, one when its icon is
						// set and one when its label is set, and both carry the same text. For
						// example, if productFeatures[0] has both icon and label, two badges
						// appear, each ending in productFeatures[0].text.
						int index 			= 0;
                		// Only the icon path and the label path are checked with whenSetOrNot. The
                		// text selector inside the badge is appended without its own check. The
                		// same variable is reused for the label path.
                		String show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			// Every appendBadge here is closed by endBadge before the next check,
                			// so the badges never nest. Keep each pair balanced when editing any
                			// of the eight copies.
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		// Indices 1 to 7 repeat the index-0 pattern exactly. A change to badge
                		// content or order has to be made in all eight copies. No separator is
                		// placed between badges.
                		index 			= 1;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 2;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 3;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 4;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 5;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 6;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

                		index 			= 7;
                		show_result 	= "productFeatures[" + index + "].icon";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{ 
                			portion_builder.appendBadge(false); 
                			portion_builder.appendIconWithSelector(show_result, false); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null); 
                			portion_builder.endBadge(); 
                		}

                		show_result 	= "productFeatures[" + index + "].label";

                		if (N4TemplateBuilderBase.whenSetOrNot(value, show_result, null)) 
                		{
                			portion_builder.appendBadge(false); 
                			portion_builder.appendSelector(show_result, null); 
                			String show_text_result = "productFeatures[" + index + "].text";
                			portion_builder.appendSelector(show_text_result, null);
                			portion_builder.endBadge(); 
                		} 

						// This is called even when no feature matched, so the cell gets whatever
						// the builder holds, which may be nothing.
						row4_cell1_content.setContent(portion_builder.getSpannableText());
					}
			}
		};
	}
}
