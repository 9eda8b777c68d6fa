package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * <pre>
 * API class that sets up the views created in the template cell for a
 * {@link TripleLineTemplateValue} for the output variants supported by this class.
 * </pre>
 */
public class TripleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {
	
/**********************************************************************************************************************
* The private methods to set up template views sorted by output variant.
*/

	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// Builds three single-cell rows once (primary, secondary, then context) and returns a
		// provider that only writes text and state into them. The provider keeps content, content2
		// and content3, so a row added or removed here must also be handled in updateTemplate.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		// All three rows share left alignment, line spacing 2, CellSize.M and AUTO_SIZE cells.
		// Only the formatting class differs: PRIMARY, SECONDARY or CONTEXT.
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// The content goes into the cell before the cell goes into the row, and the row into the
		// api, so each row is complete when the facade receives it.
		cellView.setContentView(content);
		row.addCell(cellView);
		// Rows are added in the order primary, secondary, context, and updateTemplate fills
		// content, content2 and content3 in that same order.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		// This is the second row; its cell and content are separate objects from the first row's,
		// so each row is updated on its own.
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		// The third row is added last; nothing is added to the api after this point, so the
		// template always has exactly three rows.
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Every call sets the temporal value, status level and text of all three rows, so
			// nothing shown depends on what an earlier call set. The item must be a
			// TripleLineTemplateValue, or the cast below throws ClassCastException.
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	// Candidates are picked the same way for the first two rows. The only value taken
		      	// from the item in this row is the text appended below.
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	// A new builder is made on each call because appendValue adds to what the builder
		      	// already holds. Reusing one builder would stack text from earlier items.
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	// The text comes from getPrimaryInfo alone, appended with a null style argument.
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	// The text comes from getSecondaryInfo alone, appended with a null style argument.
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// The context row passes null as the second candidate, where the first two rows
		      	// pass NONE. The last candidate is NONE in every row, and the explicit type
		      	// witness keeps the type fixed even when the candidates are null literals.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	// The text comes from getContext alone, appended with a null style argument.
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}
	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// The layout and update match the first method in this class line for line. Only the
		// method name differs, so both stay alike only if they are changed together.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(content);
		row.addCell(cellView);
		// Rows are added in the order primary, secondary, context, matching the order in which
		// updateTemplate fills content, content2 and content3.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Like the first variant, every call sets all three rows in full, and the item must be
			// a TripleLineTemplateValue or the cast throws ClassCastException.
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	// A new builder per call, so text from an earlier item is not carried over.
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// The context row passes null, not NONE, as the second candidate, as in the first
		      	// variant.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}
	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// The layout and update match the first method in this class line for line. Only the
		// method name differs, so both stay alike only if they are changed together.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(content);
		row.addCell(cellView);
		// Rows are added in the order primary, secondary, context, matching the order in which
		// updateTemplate fills content, content2 and content3.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Every call sets all three rows in full. The item must be a TripleLineTemplateValue,
			// or the cast throws ClassCastException.
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	// A new builder per call, so text from an earlier item is not carried over.
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// The context row passes null, not NONE, as the second candidate, as in the other
		      	// variants.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}
	/**
	 * @param api N4TemplateRowAPI the facade to add rows and cells to
	 * @param item Object the TripleLineTemplateValue value to show
	 * @param modelObject Object the modelObject of the current context
	 * @param filler N4TemplateBoxType the box that is filled by this template
	 * @param styleSet N4BasicTemplateStyleSetType the style set used for the template
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(
		N4TemplateRowAPI api,
		Object item,
		Object modelObject,
		N4TemplateBoxType filler,
		N4BasicTemplateStyleSetType styleSet)
	{
		// The layout and update match the first method in this class line for line. Only the
		// method name differs, so both stay alike only if they are changed together.
		final Context context = api.getViewContext();

		// cast to correct type
		final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;

		// create row
		final N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// ROW primaryTemporal
		// create cell
		final N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content.setLineSpacing(2);
	    
		// add content to cell
		content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView.setContentView(content);
		row.addCell(cellView);
		// Rows are added in the order primary, secondary, context, matching the order in which
		// updateTemplate fills content, content2 and content3.
		api.addRow(row);
	    // ROW secondaryTemporal
		// create row
		final N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		final N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		@SuppressWarnings("null")
		final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content2.setLineSpacing(2);
	    
		// add content to cell
		content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView2.setContentView(content2);
		row1.addCell(cellView2);
		api.addRow(row1);
	    // ROW 3

		final N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// create cell
		final N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// create content
		final N4TemplateTextCellView content3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		content3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		content3.setLineSpacing(2);
	    
		// add content to cell
		content3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellView3.setContentView(content3);
		row2.addCell(cellView3);
		api.addRow(row2);
	    
		/* create the template update provider to be returned to set the content on an instance of the template */
		return new N4TemplateProvider.TemplateUpdateProvider() {
			// Every call sets all three rows in full. The item must be a TripleLineTemplateValue,
			// or the cast throws ClassCastException.
			@Override
			public void updateTemplate(Object item, Object modelObject, N4TemplateBoxType filler, N4BasicTemplateStyleSetType styleSet) {
				// refresh the template based on the item
				// cast to correct type
				final TripleLineTemplateValue templateItem = (TripleLineTemplateValue)item;
				
				// ROW primaryTemporal
				// update content
		      	content.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	content.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	// A new builder per call, so text from an earlier item is not carried over.
		      	N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(templateItem);
		      	builder.appendValue(templateItem.getPrimaryInfo(), null/*style*/);
		      	
		      	content.setContent(builder.getSpannableText());
		    // ROW secondaryTemporal
				// update content
		      	content2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
		      	content2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateItem);
		      	builder2.appendValue(templateItem.getSecondaryInfo(), null/*style*/);
		      	
		      	content2.setContent(builder2.getSpannableText());
		    // ROW 3
				// update content
		      	content3.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
		      	// The context row passes null, not NONE, as the second candidate, as in the other
		      	// variants.
		      	content3.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));
		     	
		      	N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateItem);
		      	builder3.appendValue(templateItem.getContext(), null/*style*/);
		      	
		      	content3.setContent(builder3.getSpannableText());
		    }
	};
}

}
