package com.n4.framework.ui.templates.ui.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.sales.SalesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds cell layouts for SalesTemplateValue items. Each builder adds its rows and cells to the
 * supplied row API once, then returns a provider that refills those same cells for each item. Rows
 * and cells are fixed when the builder runs, so a field-to-cell change belongs in both halves of
 * the matching builder.
 */
public class SalesTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Placard list layout with four rows. Rows 101 to 103 each pair a left text cell with a right
     * value cell: primary, secondary, then additional info with derived value. Row 104 holds only
     * the context text. Every update must go through the returned provider, because the cell views
     * exist only inside it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderListPLACARD_LISTVariant1(final N4TemplateRowAPI api, 
		final Object contentItem, 
		final Object auxValue, 
		final N4TemplateBoxType visualOptions, 
		final N4BasicTemplateStyleSetType hintValue) {
	    final Context context = api.getViewContext();
        // contentItem must be a SalesTemplateValue; anything else fails this cast with a
        // ClassCastException.
        final SalesTemplateValue item = (SalesTemplateValue)contentItem;

		final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Each 3xx content view sits inside the 2xx cell created just before it. Cells reach the
		// row in the order they are added, so the left cell must be added before the right one.
		final N4TemplateCellView cell201 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		// The left text cell is AUTO_SIZE. The right value cell is CONTENT_SIZE, capped at L
		// through setMaxCellSize, so a long value can only take up so much of the row from the
		// text.
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		    
			cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell301.setLineSpacing(2);
			// Text and value cells in a row all use TEXT_BASELINE, so text of different formatting
			// classes lines up on one baseline.
			cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201.setContentView(cell301);
			row101.addCell(cell201);

		final N4TemplateCellView cell202 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		    
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell302.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell202.setContentView(cell302);
			row101.addCell(cell202);
api.addRow(row101);
final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell203 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		    
			cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell303.setLineSpacing(2);
			cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell203.setContentView(cell303);
			row102.addCell(cell203);

		final N4TemplateCellView cell204 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell304 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		    
			cell304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell304.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell304.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell204.setContentView(cell304);
			row102.addCell(cell204);
api.addRow(row102);
final N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell205 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell305 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    
			cell305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell305.setLineSpacing(2);
			cell305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell205.setContentView(cell305);
			row103.addCell(cell205);

		final N4TemplateCellView cell206 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		// Only this value cell uses the DERIVED class, set apart from the PRIMARY and SECONDARY
		// values above it.
		final N4TemplateValueCellView cell306 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		    
			cell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell306.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell206.setContentView(cell306);
			row103.addCell(cell206);
api.addRow(row103);
final N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell207 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell307 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		    
			cell307.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell307.setLineSpacing(2);
			cell307.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell207.setContentView(cell307);
			row104.addCell(cell207);
// Row 104 has no value cell, so the context text has the whole row width.
api.addRow(row104);

				// The anonymous provider keeps the final cell views from the build above. Each
				// updateTemplate call writes temporal value, status level and content again,
				// replacing whatever the previous item left in those cells.
				return new N4TemplateProvider.TemplateUpdateProvider() {
                        @Override
				        public void updateTemplate(final Object contentItem, 
                                final Object auxValue, 
                                final N4TemplateBoxType visualOptions, 
                                final N4BasicTemplateStyleSetType hintValue) {
                            // This cast follows the same rule as the builder: only
                            // SalesTemplateValue items can be shown.
                            final SalesTemplateValue item = (SalesTemplateValue)contentItem;


						// Row 101
						{ 
							// These chooseValue calls pass only constants, so every item gets the
							// same temporal value and status level here.
							cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							// A new portion builder is made for each cell on each update, so text
							// from one cell or one item never carries into the next.
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryInfo(), null);
							
                             cell301.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							// This is the only cell in the list layout whose status level comes
							// from the item. Every other cell passes null in this position.
							cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(item.getStatusLevel(), null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryValue(), null);
							
                             cell302.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 102
						{ 
							cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryInfo(), null);
							
                             cell303.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell304.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell304.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryValue(), null);
							
                             cell304.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 103
						{ 
							// Here the middle argument is null, unlike the NONE passed by the
							// cells above. The third argument is still NONE.
							cell305.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							cell305.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getAdditionalInfo(), null);
							
                             cell305.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getDerivedValue(), null);
							
                             cell306.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 104
						{ 
							cell307.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							cell307.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getContext(), null);
							
                             cell307.setContent(portionBuilder.getSpannableText());
							
                        }

                    } };

    }


    /**
     * Header layout for a sales return. Secondary info and value are on top, then a horizontal
     * divider, then primary info and value, then additional info with derived value. The divider
     * takes content view number 303, so every later text and value cell is numbered one higher
     * than its counterpart in the list layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_sales_SalesTemplateValue_salesOrderForSalesReturnPLACARD_HEADERVariant1(final N4TemplateRowAPI api, 
		final Object contentItem, 
		final Object auxValue, 
		final N4TemplateBoxType visualOptions, 
		final N4BasicTemplateStyleSetType hintValue) {
	    final Context context = api.getViewContext();
        final SalesTemplateValue item = (SalesTemplateValue)contentItem;

		final N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell201 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		    
			cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell301.setLineSpacing(2);
			cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell201.setContentView(cell301);
			row101.addCell(cell201);

		final N4TemplateCellView cell202 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		    
			cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell302.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell202.setContentView(cell302);
			row101.addCell(cell202);
api.addRow(row101);
final N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell203 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
			// The divider is built with CONTENT size type, size NONE and false. It is the only
			// cell in row 102.
			final N4TemplateHorizontalDividerCellView cell303 =  
			new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
			// CENTER, not TEXT_BASELINE, because the divider has no text baseline to line up with.
			cell303.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
			cell203.setContentView(cell303);
			row102.addCell(cell203);
api.addRow(row102);
final N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell204 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell304 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		    
			cell304.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell304.setLineSpacing(2);
			cell304.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell204.setContentView(cell304);
			row103.addCell(cell204);

		final N4TemplateCellView cell205 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell305 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		    
			cell305.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell305.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell305.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell205.setContentView(cell305);
			row103.addCell(cell205);
api.addRow(row103);
final N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		final N4TemplateCellView cell206 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
   
		final N4TemplateTextCellView cell306 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		    
			cell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			cell306.setLineSpacing(2);
			cell306.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell206.setContentView(cell306);
			row104.addCell(cell206);

		final N4TemplateCellView cell207 =  
			new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
   
		final N4TemplateValueCellView cell307 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
		    
			cell307.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
			cell307.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.L);
			cell307.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
			cell207.setContentView(cell307);
			row104.addCell(cell207);
api.addRow(row104);

				// The returned provider refills only the text and value cells. The divider in row
				// 102 is not touched on update.
				return new N4TemplateProvider.TemplateUpdateProvider() {
                        @Override
				        public void updateTemplate(final Object contentItem, 
                                final Object auxValue, 
                                final N4TemplateBoxType visualOptions, 
                                final N4BasicTemplateStyleSetType hintValue) {
                            final SalesTemplateValue item = (SalesTemplateValue)contentItem;


						// Row 101
						{ 
							// No cell in this header layout reads a status level from the item.
							// Every chooseValue call here passes only null and constants.
							cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryInfo(), null);
							
                             cell301.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getSecondaryValue(), null);
							
                             cell302.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 103
						{ 
							// Row 102 is skipped here because the divider has no content. The
							// primary info therefore goes to cell304, not cell303.
							cell304.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell304.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryInfo(), null);
							
                             cell304.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell305.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell305.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getPrimaryValue(), null);
							
                             cell305.setContent(portionBuilder.getSpannableText());
							
                        }


						// Row 104
						{ 
							// As in the list layout, the additional-info cell passes null as the
							// middle argument, where the other cells pass NONE.
							cell306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
							cell306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getAdditionalInfo(), null);
							
                             cell306.setContent(portionBuilder.getSpannableText());
							
                        }


						{ 
							cell307.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
							cell307.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
							final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(item);

							portionBuilder.appendValue(item.getDerivedValue(), null);
							
                             cell307.setContent(portionBuilder.getSpannableText());
							
                        }

                    } };

    }

}
