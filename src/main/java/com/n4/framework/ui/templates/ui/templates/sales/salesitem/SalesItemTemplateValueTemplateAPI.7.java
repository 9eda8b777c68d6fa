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

/**
 * Builds the template rows and cells for sales item values and supplies the code that fills them in.
 */
public class SalesItemTemplateValueTemplateAPI extends N4TemplateAPIBase{

    /**
     * Builds the four-row layout for a sales item service variant and returns the code that fills
     * it. Rows must be added in order 0 to 3, because the image in row 0 spans all four and the
     * later rows leave column 0 empty for it.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemServiceVariant1( final N4TemplateRowAPI layout, Object value,  Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet  )
	{
		final Context context          = layout.getViewContext();
		final SalesItemTemplateValue    templateValue    = (SalesItemTemplateValue)  value;
		
		N4TemplateRow row;
		N4TemplateCellView cell;
		
		
		// The views are final so the returned provider can capture them. Each is assigned once
		// while the layout is built, and every updateTemplate call writes into these same views.
		final N4TemplateImageCellView v0;
		final N4TemplateTextCellView  v1;
		final N4TemplateValueCellView v2;
		final N4TemplateTextCellView  v3;
		final N4TemplateTextCellView  v4;
		final N4TemplateTextCellView  v5;
		
				
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 0
		{
		// Column # 0
		{
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		v0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory" );
        v0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        v0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(v0);
		// A span of 4 covers rows 0 to 3 added below. If a row is added or removed, this span has
		// to change with it.
		cell.setRowSpan(4);		
		row.addCell(cell);
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		v1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v1.setLineSpacing(2);
		v1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v1);		
		row.addCell(cell);
		
		}
			
		// Column # 2
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		v2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		
		v2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		v2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v2);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 1
		{
		// Column # 0
		{
		// This null fills column 0 under the image spanned from row 0, so the text cell lines up
		// with the item name in column 1 above.
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		
		v3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v3.setLineSpacing(2);
		v3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v3);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 2
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		
		v4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v4.setLineSpacing(2);
		v4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v4);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 3
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		
		v5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v5.setLineSpacing(2);
		v5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v5);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		
        // The layout is built once per call of this method. The returned provider only changes the
        // content of the captured views and never adds or removes rows or cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The value must be a SalesItemTemplateValue or this cast throws
                // ClassCastException. Updates read only this argument, not the value passed when
                // the layout was built.
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

				// Cell # 0
				{
                    // Same placeholder name as given to the image view's constructor, so the build
                    // and update steps fall back to the same resource.
                    v0.setImage(
                            templateValue.getIdentityImage(),
                            paramsObject,
                            "IdentityPlaceholderResourcesCommodityInventory"  );
				}
					
				// Cell # 1
				{
                    v1.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v1.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			// Each cell and each update gets a new builder, so text from one cell or from
        			// an earlier update never carries into this content.
        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getItemName(), null );

                    v1.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 2
				{
                    v2.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v2.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getPriceInfo(), null );

                    v2.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 3
				{
                    v3.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v3.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getOptionInfo(), null );

                    v3.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 4
				{
                    // The middle argument is null here, while cells 1 to 3 pass NONE. Keep each
                    // cell's arguments as they are when copying blocks between cells.
                    v4.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v4.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getArticleID(), null );
            			// The dot is appended only when both checks pass, and they look the
            			// properties up by string name, apart from the getter calls. Keep these
            			// names in step with the getters used around them.
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				portionBuilder.appendValue( templateValue.getSalesCategoryName(), null );

                    v4.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 5
				{
                    v5.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v5.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
				// The channel icon and value are appended with no check, unlike the Staff part
				// below.
				portionBuilder.appendIcon("SalesChannels", false);
        			portionBuilder.appendValue( templateValue.getSalesChannelInfo(), null );
            			// The separator, the Staff icon and the provider value all sit inside this
            			// check, so none of the three appears without the others.
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "serviceProviderInfo", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendIcon("Staff", false);
				portionBuilder.appendValue( templateValue.getServiceProviderInfo(), null );
				}

                    v5.setContent( portionBuilder.getSpannableText());
				}
					
            }
		};

        
	}

	

	

	/**
	 * Builds the layout for the root service variant. It differs from the single variant in three
	 * ways: the price gets a translated label in front, row 1 gets a right-aligned variant count
	 * in column 2, and the context line moves to row 3 as v6. The row span of 4 on the image still
	 * matches the four rows.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemPLACARD_LISTn4_ui_templates_sales_salesitem_SalesItemTemplateValue_SalesItemServiceVariantRootVariant1( final N4TemplateRowAPI layout, Object value,  Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet  )
	{
		final Context context          = layout.getViewContext();
		final SalesItemTemplateValue    templateValue    = (SalesItemTemplateValue)  value;
		
		N4TemplateRow row;
		N4TemplateCellView cell;
		
		
		final N4TemplateImageCellView v0;
		final N4TemplateTextCellView  v1;
		final N4TemplateValueCellView v2;
		final N4TemplateTextCellView  v3;
		final N4TemplateTextCellView  v4;
		final N4TemplateTextCellView  v5;
		// One more view than the single variant, because row 1 carries a second cell.
		final N4TemplateTextCellView  v6;
		
				
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 0
		{
		// Column # 0
		{
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		v0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderResourcesCommodityInventory" );
        v0.setAspectRatio(AspectRatio.SQUARE_RATIO);
        v0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		cell.setContentView(v0);
		// A span of 4 covers rows 0 to 3 built below. It must follow any change in the row count.
		cell.setRowSpan(4);		
		row.addCell(cell);
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		
		v1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v1.setLineSpacing(2);
		v1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v1);		
		row.addCell(cell);
		
		}
			
		// Column # 2
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		v2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		
		v2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		v2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v2);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 1
		{
		// Column # 0
		{
		// The null under the spanned image keeps the text cells of rows 1 to 3 in column 1.
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		
		v3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v3.setLineSpacing(2);
		v3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v3);		
		row.addCell(cell);
		
		}
			
		// Column # 2
		{
		
		// Column 2 of row 1 holds the variant count (v4), aligned right like the price in row 0.
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		v4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		
		v4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT );
		v4.setLineSpacing(2);
		v4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v4);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 2
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v5 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		
		v5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v5.setLineSpacing(2);
		v5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v5);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M );
		// Row # 3
		{
		// Column # 0
		{
		row.addCell(null);
		
		
		}
			
		// Column # 1
		{
		
		cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		v6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		
		v6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT );
		v6.setLineSpacing(2);
		v6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE );
		
		cell.setContentView(v6);		
		row.addCell(cell);
		
		}
			
		}		layout.addRow(row);

		
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object paramsObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType templateStyleSet) {
                // The value must be a SalesItemTemplateValue, or this cast throws
                // ClassCastException.
                SalesItemTemplateValue templateValue = (SalesItemTemplateValue) value;

				// Cell # 0
				{
                    v0.setImage(
                            templateValue.getIdentityImage(),
                            paramsObject,
                            "IdentityPlaceholderResourcesCommodityInventory"  );
				}
					
				// Cell # 1
				{
                    v1.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v1.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getItemName(), null );

                    v1.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 2
				{
                    v2.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v2.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
				// The translated text between appendLabel and endLabel comes before the price
				// value, so the two calls must stay paired around it.
				portionBuilder.appendLabel();
					portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.from");
				portionBuilder.endLabel();
				portionBuilder.appendValue( templateValue.getPriceInfo(), null );

                    v2.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 3
				{
                    v3.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v3.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getOptionInfo(), null );

                    v3.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 4
				{
                    v4.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, TemporalValue.NONE, TemporalValue.NONE ));
                    v4.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
					// The map key "count" is the parameter name handed to the translation. The
					// number is read by the path "variantCount" rather than through a getter.
					portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemTemplateValue.variantCount", N4TemplateBuilderBase.toHashMap( "count", PathSelector.select(templateValue, "variantCount") ));

                    v4.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 5
				{
                    v5.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v5.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
                    portionBuilder.appendValue( templateValue.getArticleID(), null );
            			// As in the single variant, the dot appears only when both named
            			// properties pass the check.
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "articleID", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "salesCategoryName", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				}
				portionBuilder.appendValue( templateValue.getSalesCategoryName(), null );

                    v5.setContent( portionBuilder.getSpannableText());
				}
					
				// Cell # 6
				{
                    v6.setTemporalValue(N4TemplateBuilderBase.chooseValue(  null, null, TemporalValue.NONE ));
                    v6.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE ));

        			final N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(templateValue);
				portionBuilder.appendIcon("SalesChannels", false);
        			portionBuilder.appendValue( templateValue.getSalesChannelInfo(), null );
            			// The separator, the Staff icon and the provider value are appended
            			// together or not at all.
            			if ((N4TemplateBuilderBase.whenSetOrNot(templateValue, "serviceProviderInfo", null))) {
					portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					portionBuilder.appendIcon("Staff", false);
				portionBuilder.appendValue( templateValue.getServiceProviderInfo(), null );
				}

                    v6.setContent( portionBuilder.getSpannableText());
				}
					
            }
		};

        
	}

	
	
}
