/*
 * Builds the grid layouts that show a ServiceTemplateValue in placard, header, output and edit
 * templates, and fills those layouts with the value's fields. getTemplateIDFor matches the base
 * template name and an optional style name. For placard and output-list templates it also runs a
 * JTL expression that tests whether the content defines a price. It returns a lambda that calls
 * one of the private create methods, or null. Each create method adds its rows to the given row
 * container and returns a TemplateUpdateProvider. That provider's updateTemplate writes text and
 * images into the captured cells on every call, so the layout is built once and then refilled.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.ServiceTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateAction;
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

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Declares no fields, and every layout method is static. After a create method returns, the cells
 * it built are reachable only through the row container it filled and the provider it returned, so
 * one instance can serve any number of rows.
 */
public class ServiceTemplateValueTemplateAPI
    extends N4TemplateAPIBase
{
	/**
	 * Tests the branches in source order and returns the first match. A null style accepts any
	 * branch whose template name matches, while a non-null style must equal that branch's style
	 * name exactly. Example: baseTemplate "PLACARD_CARD", style null, content with a price; the
	 * first branch matches, the expression yields "withPrice", and the lambda builds
	 * createPlacardListDefaultWithPrice. With style
	 * "n4.ui.templates.resources.ServiceTemplateValue.header" and the same template, every branch
	 * fails and null is returned.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor (Object portionContent, int maxLines, String baseTemplate, int indent, String style)
	{
		// PLACARD_LIST and PLACARD_CARD share one branch and one style name, so both get the same
		// three-row layout; the price test below only picks between its with-price and
		// without-price forms.
		if (("PLACARD_LIST".equals(baseTemplate) ||
            "PLACARD_CARD".equals(baseTemplate)) && 
            (style == null || style.equals("n4.ui.templates.resources.ServiceTemplateValue.default"))
           )
		{
			// Generate JTL expression
			final String jtlExpression = "{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##price\"}},\"withPrice\",\"withoutPrice\"]}";
			// The constant is parsed again on every call to this method. Its IfThenElse has the
			// two literal strings "withPrice" and "withoutPrice" as branches, and those are the
			// only results the comparisons below accept.
			JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON(jtlExpression);
			// A failed parse throws here instead of returning null, so the caller can tell a
			// broken expression apart from a template and style pair that has no layout.
			if (expression == null)
			{
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// Parameters to JTL transformation - name and object
			Map<String, Object> parameters = new HashMap<>();
			// The expression's "obj##price" selector refers to the name "obj", so the content is
			// bound under that key. The same content is also passed to the transform as its input
			// object.
			parameters.put("obj", portionContent); 
			// String with variable content
			String partial = (String)JSONTransformator.transform(expression, portionContent, parameters);
			
			// The String cast above throws ClassCastException if the transform returns some other
			// type. A null result or any other string fails both comparisons, and control falls
			// through to the final return null.
			if ("withPrice".equals(partial))
			{
				// Lambda arguments are forwarded by position: the lambda's second argument becomes
				// the create method's portionContent, which is cast to ServiceTemplateValue, and
				// its third argument becomes the create method's value.
				return (row, value, variant, boxType, stylSetType) -> createPlacardListDefaultWithPrice(row, value, variant, boxType, stylSetType);
			}
			else if ("withoutPrice".equals(partial))
			{
				// In the without-price form the variants move up into the first row's right cell,
				// and the second row keeps only the category.
				return (row, value, variant, boxType, stylSetType) -> createPlacardListDefaultWithoutPrice(row, value, variant, boxType, stylSetType);
			}
		}
		else if ("PLACARD_HEADER".equals(baseTemplate) && 
            (style == null || style.equals("n4.ui.templates.resources.ServiceTemplateValue.header"))
           )
		{
			// Generate JTL expression
			final String jtlExpression = "{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##price\"}},\"withPrice\",\"withoutPrice\"]}";
			// Header templates use the same price test as the placard list. Their layouts differ
			// in two ways: they attach the editIdentityImage action to the image cell, and their
			// updaters also pass value to that cell through setValue.
			JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON(jtlExpression);
			// Same failure rule as the placard branch: an unparsable expression throws
			// IllegalArgumentException instead of returning null.
			if (expression == null)
			{
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// Parameters to JTL transformation - name and object
			Map<String, Object> parameters = new HashMap<>();
			// Binds the content as "obj" so the expression's selector can find the price on it.
			parameters.put("obj", portionContent); 
			// String with variable content
			String partial = (String)JSONTransformator.transform(expression, portionContent, parameters);
			
			// Any result other than the two literals skips both returns and ends in null.
			if ("withPrice".equals(partial))
			{
				// Builds the header grid with a price cell in row one and the variants in row two.
				return (row, value, variant, boxType, stylSetType) -> createPlacardHeaderWithPrice(row, value, variant, boxType, stylSetType);
			}
			else if ("withoutPrice".equals(partial))
			{
				// Builds the header grid where the variants take the right cell of row one.
				return (row, value, variant, boxType, stylSetType) -> createPlacardHeaderWithoutPrice(row, value, variant, boxType, stylSetType);
			}
		}
		else if (("OUTPUT_LIST".equals(baseTemplate) ||
            "OUTPUT_FOOTER".equals(baseTemplate) ||
            "OUTPUT_ANCHOR".equals(baseTemplate) ||
			"OUTPUT_BUTTON".equals(baseTemplate) ||
			"OUTPUT_SELECTION".equals(baseTemplate) ||
			"OUTPUT_SELECTION_CUSTOMIZABLE".equals(baseTemplate)) && 
            (style == null || style.equals("n4.ui.templates.resources.ServiceTemplateValue.output"))
           )
		{
			// Generate JTL expression
			final String jtlExpression = "{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##price\"}},\"withPrice\",\"withoutPrice\"]}";
			// Six output template names share this branch and the price test. Their layouts have
			// two rows instead of three and leave out the service class line.
			JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON(jtlExpression);
			// A null parse result throws here as well, stopping the lookup for every output
			// template name.
			if (expression == null)
			{
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			// Parameters to JTL transformation - name and object
			Map<String, Object> parameters = new HashMap<>();
			// "obj" is the name the selector in the expression reads.
			parameters.put("obj", portionContent); 
			// String with variable content
			String partial = (String)JSONTransformator.transform(expression, portionContent, parameters);
			
			// A non-string result fails the cast above; an unexpected string reaches return null.
			if ("withPrice".equals(partial))
			{
				// Two rows: name and price in the first row, category and variants in the second.
				return (row, value, variant, boxType, stylSetType) -> createOutputListWithPrice(row, value, variant, boxType, stylSetType);
			}
			else if ("withoutPrice".equals(partial))
			{
				// Two rows: name and variants in the first row, category alone in the second.
				return (row, value, variant, boxType, stylSetType) -> createOutputListWithoutPrice(row, value, variant, boxType, stylSetType);
			}
		}
		else if (("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(baseTemplate) ||
			"EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(baseTemplate) ||
            "EDIT_DOUBLE_LINE".equals(baseTemplate) ||
			"OUTPUT_DOUBLE_LINE".equals(baseTemplate) ||
			"OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(baseTemplate)) &&
            (style == null || style.equals("n4.ui.templates.resources.ServiceTemplateValue.edit_double_line")) 
           )
		{
			// Double-line templates skip the price test. This layout always contains a price cell,
			// and its updater fills that cell from getPrice whatever that returns.
			return (row, value, variant, boxType, stylSetType) -> createEditDoubleLine(row, value, variant, boxType, stylSetType);
		}
		else if (("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(baseTemplate) ||
            "EDIT_DOUBLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(baseTemplate)) &&
            (style == null || style.equals("n4.ui.templates.resources.ServiceTemplateValue.edit_double_line_no_image")) 
           )
		{
			// "OUTPUT_DOUBLE_LINE_NO_IMAGE" also appears in the single-line-no-image branch below.
			// Because this branch is tested first, it takes that name when style is null or equals
			// this branch's style. The later branch gets the name only when style is the
			// edit_single_line_no_image name.
			return (row, value, variant, boxType, stylSetType) -> createEditDoubleLineNoImage(row, value, variant, boxType, stylSetType);
		}
		else if (("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(baseTemplate) ||
			"EDIT_EDITOR_PICKER_SINGLE_LINE".equals(baseTemplate) ||
            "EDIT_SINGLE_LINE".equals(baseTemplate) ||
			"OUTPUT_SINGLE_LINE".equals(baseTemplate) ||
			"OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(baseTemplate)) &&
            (style == null || style.equals("n4.ui.templates.resources.ServiceTemplateValue.edit_single_line")) 
           )
		{
			// Single-line templates with an image get one row holding the image, the name and the
			// price.
			return (row, value, variant, boxType, stylSetType) -> createEditSingleLine(row, value, variant, boxType, stylSetType);
		}
		else if (("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"EDIT_SINGLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"OUTPUT_SINGLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(baseTemplate) ||
			"OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(baseTemplate)) &&
            (style == null || style.equals("n4.ui.templates.resources.ServiceTemplateValue.edit_single_line_no_image")) 
           )
		{
			// Last branch: a single row with name and price and no image cell.
			return (row, value, variant, boxType, stylSetType) -> createEditSingleLineNoImage(row, value, variant, boxType, stylSetType);
		}

		// Null is returned when no branch matches, and also when a price test yields neither of
		// its two expected strings.
		return null;
	}
	
	/**
	 * Lays out a three-row grid. Column one holds a square image spanning all three rows. Row one
	 * has the name on the left and the price on the right, row two has the category and the
	 * variants, and row three has the service class. The rows are added to row, and a provider
	 * that fills these cells is returned.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createPlacardListDefaultWithPrice(N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet)
	{
    	// Every cell view below is created with this context, taken from the row container the
    	// cells will join.
    	Context ctxt = row.getViewContext ();
    	// The cast throws ClassCastException for content of any other type, so a mismatched value
    	// fails before any cell is built.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	// Each row in this file is created with RowSpacing.M.
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	// The image column is an AUTO_SIZE cell; the edit layouts with images use FIX_SIZE here
    	// instead.
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
    	// Declared final so the anonymous provider at the end can capture it and set a new image
    	// on every update.
    	final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		
		// Square aspect ratio with top alignment, so the image lines up with the first row while
		// it spans the rows below.
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// A span of 3 covers every row of this layout. It is why rows two and three each add null
    	// as their first cell: the image already occupies column one there.
    	cell_11.setRowSpan(3);
    	// Cells are added left to right, so the image takes column one of the first row.
    	row_1.addCell(cell_11);
    	
        // The name column is AUTO_SIZE, while every right-hand column in this file is
        // CONTENT_SIZE.
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // The name uses PRIMARY formatting; in this layout the price cell beside it uses PRIMARY
        // as well.
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        // Left alignment, line spacing 2 and TEXT_BASELINE vertical alignment are the settings
        // every left text cell in this file receives.
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        // Right-hand column of row one, holding the price.
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // The price is shown in a text cell, not a value cell, so it gets setLineSpacing like the
        // other text cells.
        final N4TemplateTextCellView cell_131 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        // Right alignment puts the price against the far edge, opposite the left-aligned name.
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setLineSpacing(2);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        // Row one is added before rows two and three are built, which is the order in which the
        // rows are added to the container.
        row.addRow(row_1);
        
        // Second row: placeholder, category, variants.
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // cell_22 is created before the placeholder, but the null is added to the row first, so
        // the placeholder takes column one and the category sits in column two under the name.
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Null marks the column that the spanning image already covers in this row.
        row_2.addCell(null);
        
        // SECONDARY formatting sets the category apart from the PRIMARY name above it.
        final N4TemplateTextCellView cell_221 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_221.setLineSpacing(2);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        N4TemplateCellView cell_23 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Variants are shown in a value cell with FormattingClass.DERIVED, not in a text cell.
        // That is why no setLineSpacing call follows, unlike the text cells.
        final N4TemplateValueCellView cell_231 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        // Right-aligned and baseline-aligned so it sits under the price and level with the
        // category text.
        cell_231.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_231.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_23.setContentView(cell_231);
        row_2.addCell(cell_23);
        
        
        // Row two added after row one.
        row.addRow(row_2);
        
        // Third row: placeholder and service class only; the right column is left empty.
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_32 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder for the third row covered by the image's span of 3.
        row_3.addCell(null);
        
        // ADDITIONAL formatting is used only for the service class line.
        final N4TemplateTextCellView cell_321 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        cell_321.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_321.setLineSpacing(2);
		cell_321.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_32.setContentView(cell_321);
        row_3.addCell(cell_32);
        
        
        // The third row is the last one added; the span set on the image counts this row.
        row.addRow(row_3);

        // The anonymous provider closes over the final cells, so each updateTemplate call rewrites
        // the same views built above without adding rows.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
			// All text comes from previousValue cast to ServiceTemplateValue, and a different type
			// throws ClassCastException. value is used only for the icon lookup and the image.
			public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType templateTag, N4BasicTemplateStyleSetType templateStyleSet)
			{
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				// The icon ID is derived from value, not from the ServiceTemplateValue whose
				// fields are shown.
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				// The identity image, value and icon ID go to the image cell together; this layout
				// never calls setValue on the image cell.
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				// Each text and value cell gets its temporal value and status level from
				// chooseValue with a null first argument and NONE for the other two.
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		// A new builder is created for each cell on each update, so no builder text from
        		// an earlier call can carry into this one.
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// appendValue receives the name and a null second argument; the builder's
				// spannable text becomes the cell content.
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				// Same temporal and status arguments for the price cell as for the name cell.
				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// getPrice is appended unconditionally, since this layout is chosen only when the
				// price test succeeded.
				priceBuilder.appendValue(templateContent.getPrice(), null);
				
				cell_131.setContent(priceBuilder.getSpannableText());

				// Category cell in row two.
				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_221.setContent(serviceCategoryBuilder.getSpannableText());

				// The variants value cell gets the same temporal and status arguments as the text
				// cells.
				cell_231.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_231.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// Variants are read from the content and shown in the right cell of row two.
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_231.setContent(variantsBuilder.getSpannableText());

				// For the service class cell only the middle chooseValue argument is null, where
				// every other cell passes NONE.
				cell_321.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_321.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceClassBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// Service class text fills row three, the last cell this updater writes.
				serviceClassBuilder.appendValue(templateContent.getServiceClass(), null);
				
				cell_321.setContent(serviceClassBuilder.getSpannableText());

			}
        };
	}

	/**
	 * Same three-row grid as the with-price list layout, with the price cell removed. The variants
	 * move up to the right of the name, row two holds only the category, and row three holds the
	 * service class. The image has no action, and the updater does not call setValue on it.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createPlacardListDefaultWithoutPrice (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stylSetType)
	{
    	// Context used for every cell created below.
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException if the content is not a ServiceTemplateValue.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
    	// Final so the provider can set the image on each update.
    	final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// A span of 3 matches the three rows added below, each of which starts with a null
    	// placeholder after row one.
    	cell_11.setRowSpan(3);
    	row_1.addCell(cell_11);
    	
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // The variants value cell takes the right column of row one because no price is shown.
        final N4TemplateValueCellView cell_131 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        // First row added before the two rows that sit beside the spanning image.
        row.addRow(row_1);
        
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder under the spanning image.
        row_2.addCell(null);
        
        // Category in SECONDARY formatting; row two has no right-hand cell in this layout.
        final N4TemplateTextCellView cell_221 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_221.setLineSpacing(2);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        
        // Row two holds only the placeholder and the category.
        row.addRow(row_2);
        
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_32 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder for the third row of the span.
        row_3.addCell(null);
        
        // Service class in ADDITIONAL formatting.
        final N4TemplateTextCellView cell_321 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        cell_321.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_321.setLineSpacing(2);
		cell_321.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_32.setContentView(cell_321);
        row_3.addCell(cell_32);
        
        
        row.addRow(row_3);

        // Provider writing name, variants, category and service class; no price cell exists here.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType templateTag, N4BasicTemplateStyleSetType templateStyleSet)
            {
				// Reads every field from previousValue; a different type throws
				// ClassCastException.
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				// Image, value and icon ID go to the image cell; no setValue call follows in this
				// layout.
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		// The variants are written into cell_131, which here is the value cell in row one.
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_131.setContent(variantsBuilder.getSpannableText());

				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_221.setContent(serviceCategoryBuilder.getSpannableText());

				// Null middle arguments for the ADDITIONAL cell, as in the with-price form.
				cell_321.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_321.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceClassBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceClassBuilder.appendValue(templateContent.getServiceClass(), null);
				
				cell_321.setContent(serviceClassBuilder.getSpannableText());

            }
        };
	}

	/**
	 * Same grid as createPlacardListDefaultWithPrice, with two additions: the image cell carries
	 * the editIdentityImage action, and the updater also passes value to the image cell through
	 * setValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createPlacardHeaderWithPrice(N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet)
	{
    	Context ctxt = row.getViewContext ();
    	// Fails with ClassCastException for content of another type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
		// Final so the provider can reach it on each update.
		final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The anonymous Function is applied once, right here, with null. The resulting action
		// object is built at layout time and kept by the cell for every update; the second
		// setActions argument is null.
		cell_111.setActions(new Function<Void, N4TemplateAction>() {
			
			public N4TemplateAction apply(Void t)
			{
				// The action fires the event named "editIdentityImage" with the TEXT_ONLY variant
				// and Type.NORMAL; the other arguments are null or false.
				return new N4TemplateAction (N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply (null), null);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// A span of 3 covers the three rows, matching the null placeholders in rows two and three.
    	cell_11.setRowSpan(3);
    	row_1.addCell(cell_11);
    	
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Price cell: a PRIMARY text cell on the right of row one.
        final N4TemplateTextCellView cell_131 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setLineSpacing(2);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        row.addRow(row_1);
        
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        row_2.addCell(null);
        
        final N4TemplateTextCellView cell_221 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_221.setLineSpacing(2);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        N4TemplateCellView cell_23 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Variants value cell under the price.
        final N4TemplateValueCellView cell_231 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        cell_231.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_231.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_23.setContentView(cell_231);
        row_2.addCell(cell_23);
        
        
        row.addRow(row_2);
        
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_32 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder for the image's span in row three.
        row_3.addCell(null);
        
        final N4TemplateTextCellView cell_321 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        cell_321.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_321.setLineSpacing(2);
		cell_321.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_32.setContentView(cell_321);
        row_3.addCell(cell_32);
        
        
        row.addRow(row_3);

        // Provider filling image, name, price, category, variants and service class.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
			public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType templateTag, N4BasicTemplateStyleSetType templateStyleSet)
			{
				// Fields come from previousValue; value feeds the icon lookup and the image cell.
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				// The header and edit layouts with images pass value to the image cell after
				// setting its image; the placard list layouts skip this call.
				cell_111.setValue(value);
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The price is read without a check, since the price test chose this layout.
				priceBuilder.appendValue(templateContent.getPrice(), null);
				
				cell_131.setContent(priceBuilder.getSpannableText());

				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_221.setContent(serviceCategoryBuilder.getSpannableText());

				cell_231.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_231.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_231.setContent(variantsBuilder.getSpannableText());

				// Null middle arguments for the service class cell only.
				cell_321.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_321.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceClassBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceClassBuilder.appendValue(templateContent.getServiceClass(), null);
				
				cell_321.setContent(serviceClassBuilder.getSpannableText());

			}
        };
	}

	/**
	 * Header grid without a price: the image with the editIdentityImage action spans three rows.
	 * Row one has the name and the variants, row two the category, and row three the service
	 * class.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createPlacardHeaderWithoutPrice (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stylSetType)
	{
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException for any other content type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
		final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The action is built once by applying the anonymous Function immediately, and that object
		// is attached to the image.
		cell_111.setActions(new Function<Void, N4TemplateAction>() {
			
			public N4TemplateAction apply(Void t)
			{
				return new N4TemplateAction (N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply (null), null);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// Three-row span; rows two and three start with null.
    	cell_11.setRowSpan(3);
    	row_1.addCell(cell_11);
    	
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Variants value cell on the right of row one, where the with-price header puts the price.
        final N4TemplateValueCellView cell_131 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        row.addRow(row_1);
        
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder under the image.
        row_2.addCell(null);
        
        final N4TemplateTextCellView cell_221 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_221.setLineSpacing(2);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        
        row.addRow(row_2);
        
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_32 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder under the image in the last row.
        row_3.addCell(null);
        
        final N4TemplateTextCellView cell_321 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        
        cell_321.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_321.setLineSpacing(2);
		cell_321.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_32.setContentView(cell_321);
        row_3.addCell(cell_32);
        
        
        row.addRow(row_3);

        // Provider without a price cell.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
			public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType templateTag, N4BasicTemplateStyleSetType templateStyleSet)
			{
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				// Passes value to the image cell after the image is set, as in every header and
				// output layout.
				cell_111.setValue(value);
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The variants fill row one's right cell.
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_131.setContent(variantsBuilder.getSpannableText());

				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_221.setContent(serviceCategoryBuilder.getSpannableText());

				// Null middle arguments for the ADDITIONAL service class cell.
				cell_321.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell_321.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceClassBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceClassBuilder.appendValue(templateContent.getServiceClass(), null);
				
				cell_321.setContent(serviceClassBuilder.getSpannableText());

            }
        };
	}

	/**
	 * Two-row output grid. The image with the editIdentityImage action spans both rows; row one
	 * has the name and the price, and row two has the category and the variants. There is no
	 * service class row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createOutputListWithPrice (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType templateTag, N4BasicTemplateStyleSetType templateStyleSet)
	{
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException for content of another type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
    	final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// One action object is created here by applying the Function at once, and it is attached
		// to the image cell.
		cell_111.setActions(new Function<Void, N4TemplateAction>() {
			
			public N4TemplateAction apply(Void t)
			{
				return new N4TemplateAction (N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply (null), null);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// A span of 2 matches the two rows added below; row two starts with a null placeholder.
    	cell_11.setRowSpan(2);
    	row_1.addCell(cell_11);
    	
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Price text cell, right of the name.
        final N4TemplateTextCellView cell_131 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setLineSpacing(2);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        row.addRow(row_1);
        
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder for the image's span in row two.
        row_2.addCell(null);
        
        final N4TemplateTextCellView cell_221 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_221.setLineSpacing(2);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        N4TemplateCellView cell_23 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Variants value cell under the price.
        final N4TemplateValueCellView cell_231 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        cell_231.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_231.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_23.setContentView(cell_231);
        row_2.addCell(cell_23);
        
        
        // Second and last row; nothing beyond the variants is laid out.
        row.addRow(row_2);

        // Provider writing image, name, price, category and variants.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {

			public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet)
			{
				// Content fields come from previousValue; value is used for the icon and setValue.
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				// value is handed to the image cell after its image is set.
				cell_111.setValue(value);
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The price is read without a check, because this layout follows a successful
				// price test.
				priceBuilder.appendValue(templateContent.getPrice(), null);
				
				cell_131.setContent(priceBuilder.getSpannableText());

				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_221.setContent(serviceCategoryBuilder.getSpannableText());

				cell_231.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_231.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// Variants are the last field written; no service class cell exists in output
				// layouts.
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_231.setContent(variantsBuilder.getSpannableText());

			}
        };
	}

	/**
	 * Two-row output grid without a price. The image with the editIdentityImage action spans both
	 * rows; row one has the name and the variants, and row two has the category alone.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createOutputListWithoutPrice (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType templateTag, N4BasicTemplateStyleSetType styleTag)
	{
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException for any other content type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
    	final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.M, null, null);
		
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The action is built once at layout time and shared by every later update of this cell.
		cell_111.setActions(new Function<Void, N4TemplateAction>() {
			
			public N4TemplateAction apply(Void t)
			{
				return new N4TemplateAction (N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply (null), null);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// A span of 2 for the two rows; row two's first cell is null.
    	cell_11.setRowSpan(2);
    	row_1.addCell(cell_11);
    	
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Variants value cell in row one's right column.
        final N4TemplateValueCellView cell_131 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        row.addRow(row_1);
        
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder under the image.
        row_2.addCell(null);
        
        final N4TemplateTextCellView cell_221 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_221.setLineSpacing(2);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        
        row.addRow(row_2);

        // Provider writing image, name, variants and category.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
			public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType templateTag2, N4BasicTemplateStyleSetType templateStyleSet)
			{
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				// Passes value to the image cell after the image is set.
				cell_111.setValue(value);
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The variants fill row one's right cell in this layout.
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_131.setContent(variantsBuilder.getSpannableText());

				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The category is the last field written; row two has no right-hand cell.
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_221.setContent(serviceCategoryBuilder.getSpannableText());

            }
        };
	}

	/**
	 * Two-row edit grid used without a price test: the image spans both rows, row one has the name
	 * and the price, and row two has the category and the variants. It matches the output-list
	 * with-price layout except that the image column is FIX_SIZE and the image is CellSize.S.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createEditDoubleLine (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
    {
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException for content of another type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	// FIX_SIZE for the image column, where the placard and output layouts use AUTO_SIZE.
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.FIX_SIZE);
    	
    	// CellSize.S, smaller than the M used by the placard and output image cells.
    	final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The Function is applied once at layout time, so one action object serves every update.
		cell_111.setActions(new Function<Void, N4TemplateAction>() {
			
			public N4TemplateAction apply(Void t)
			{
				return new N4TemplateAction (N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply (null), null);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// A span of 2 covers both rows; row two starts with null.
    	cell_11.setRowSpan(2);
    	row_1.addCell(cell_11);
    	
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // The price cell is always present here because this branch runs no price test.
        final N4TemplateTextCellView cell_131 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setLineSpacing(2);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        row.addRow(row_1);
        
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Placeholder for the spanning image in row two.
        row_2.addCell(null);
        
        final N4TemplateTextCellView cell_221 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_221.setLineSpacing(2);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        N4TemplateCellView cell_23 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Variants value cell, right of the category.
        final N4TemplateValueCellView cell_231 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        cell_231.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_231.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_23.setContentView(cell_231);
        row_2.addCell(cell_23);
        
        
        row.addRow(row_2);

        // Provider writing image, name, price, category and variants.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
            {
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				// value goes to the image cell after the image is set.
				cell_111.setValue(value);
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// getPrice is appended whether or not the content defines a price, since this
				// layout is picked by template name alone.
				priceBuilder.appendValue(templateContent.getPrice(), null);
				
				cell_131.setContent(priceBuilder.getSpannableText());

				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_221.setContent(serviceCategoryBuilder.getSpannableText());

				cell_231.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_231.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_231.setContent(variantsBuilder.getSpannableText());

            }
        };
    }

	/**
	 * Two-by-two grid of cells with no image: row one has the name and the price, and row two has
	 * the category and the variants. Nothing spans rows, so no null placeholders are added.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createEditDoubleLineNoImage (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
    {
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException for any other content type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
    	// Without an image, the name text cell takes column one of row one.
    	final N4TemplateTextCellView cell_111 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_111.setLineSpacing(2);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_11.setContentView(cell_111);
        row_1.addCell(cell_11);
        
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Price text cell on the right of row one.
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        
        row.addRow(row_1);
        
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row two's first cell is a real cell, since no image occupies column one.
        N4TemplateCellView cell_21 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // Category in SECONDARY formatting, directly under the name.
        final N4TemplateTextCellView cell_211 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        
        cell_211.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_211.setLineSpacing(2);
		cell_211.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_21.setContentView(cell_211);
        row_2.addCell(cell_21);
        
        N4TemplateCellView cell_22 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Variants value cell, under the price.
        final N4TemplateValueCellView cell_221 = new N4TemplateValueCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        
        cell_221.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_221.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_22.setContentView(cell_221);
        row_2.addCell(cell_22);
        
        
        row.addRow(row_2);

        // Provider with no icon lookup: value is never read, and all text comes from
        // previousValue.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
            {
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				// Cell names shift by one column compared with the image layouts: cell_111 holds
				// the name here.
				cell_111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_111.setContent(nameBuilder.getSpannableText());

				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The price is written unconditionally; this layout has no price test.
				priceBuilder.appendValue(templateContent.getPrice(), null);
				
				cell_121.setContent(priceBuilder.getSpannableText());

				cell_211.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_211.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder serviceCategoryBuilder = new N4TemplatePortionBuilder(templateContent);
				
				serviceCategoryBuilder.appendValue(templateContent.getServiceCategory(), null);
				
				cell_211.setContent(serviceCategoryBuilder.getSpannableText());

				cell_221.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_221.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder variantsBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The variants are written into cell_221, the value cell in row two.
				variantsBuilder.appendValue(templateContent.getVariants(), null);
				
				cell_221.setContent(variantsBuilder.getSpannableText());

            }
        };
    }

	/**
	 * One-row edit layout: a small FIX_SIZE image carrying the editIdentityImage action, then the
	 * name, then the price. The image has no span because there is only one row.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createEditSingleLine (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
    {
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException for content of another type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.FIX_SIZE);
    	
    	// CellSize.S image, as in the double-line edit layout.
    	final N4TemplateImageCellView cell_111 = new N4TemplateImageCellView(ctxt, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		
		cell_111.setAspectRatio(AspectRatio.SQUARE_RATIO);
		// The action is created once by applying the Function immediately, and it stays attached
		// to the image.
		cell_111.setActions(new Function<Void, N4TemplateAction>() {
			
			public N4TemplateAction apply(Void t)
			{
				return new N4TemplateAction (N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null);
			}
		}.apply (null), null);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    	
    	cell_11.setContentView(cell_111);
    	// No setRowSpan call, so the image occupies only this row.
    	row_1.addCell(cell_11);
    	
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        N4TemplateCellView cell_13 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Price text cell on the right.
        final N4TemplateTextCellView cell_131 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_131.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_131.setLineSpacing(2);
		cell_131.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_13.setContentView(cell_131);
        row_1.addCell(cell_13);
        
        
        // The only row of this layout.
        row.addRow(row_1);

        // Provider writing image, name and price.
        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
            {
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				String iconID = N4IconHelper.getIconIDForObject(value);
				
				cell_111.setImage(templateContent.getIdentityImage(), value, iconID);
								
				// value is passed to the image cell after its image is set.
				cell_111.setValue(value);
				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_121.setContent(nameBuilder.getSpannableText());

				cell_131.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_131.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The price is appended without a check; single-line templates run no price test.
				priceBuilder.appendValue(templateContent.getPrice(), null);
				
				cell_131.setContent(priceBuilder.getSpannableText());

            }
        };
    }

	/**
	 * One row of two PRIMARY text cells, the name on the left and the price on the right, with no
	 * image and no action.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider createEditSingleLineNoImage (N4TemplateRowAPI row, Object portionContent, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
    {
    	Context ctxt = row.getViewContext ();
    	// Throws ClassCastException for any other content type.
    	ServiceTemplateValue values = (ServiceTemplateValue) portionContent;
    	
    	N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    	
    	N4TemplateCellView cell_11 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.AUTO_SIZE);
    	
    	// The name cell takes column one because there is no image cell.
    	final N4TemplateTextCellView cell_111 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_111.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell_111.setLineSpacing(2);
		cell_111.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_11.setContentView(cell_111);
        row_1.addCell(cell_11);
        
        N4TemplateCellView cell_12 = new N4TemplateCellView(ctxt, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        
        // Price text cell in the right column.
        final N4TemplateTextCellView cell_121 = new N4TemplateTextCellView(ctxt, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        
        cell_121.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell_121.setLineSpacing(2);
		cell_121.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell_12.setContentView(cell_121);
        row_1.addCell(cell_12);
        
        
        // The only row of this layout.
        row.addRow(row_1);

        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // Provider writing only the name and the price; value is not read, so no icon lookup
            // happens.
            public void updateTemplate (Object previousValue, Object value, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType stlSetType)
            {
				final ServiceTemplateValue templateContent = (ServiceTemplateValue) previousValue;
				// Same chooseValue arguments as the other cells: null, then NONE twice.
				cell_111.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_111.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder nameBuilder = new N4TemplatePortionBuilder(templateContent);
				
				nameBuilder.appendValue(templateContent.getName(), null);
				
				cell_111.setContent(nameBuilder.getSpannableText());

				cell_121.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell_121.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        		
        		N4TemplatePortionBuilder priceBuilder = new N4TemplatePortionBuilder(templateContent);
				
				// The price is appended whatever getPrice returns; this layout is picked by
				// template name alone.
				priceBuilder.appendValue(templateContent.getPrice(), null);
				
				cell_121.setContent(priceBuilder.getSpannableText());

            }
        };
    }

}
