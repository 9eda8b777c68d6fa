package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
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
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Builds cell layouts for TripleLineTemplateValueWithIcon in four output variants. Each fill
 * method creates the views once and returns an updater that writes data into those same views. The
 * list-add-item variant shows two text lines. The other three variants show three lines and are
 * identical in layout and binding, so they stay in step only if they are edited together.
 */
public class TripleLineTemplateValueWithIconTemplateAPI extends N4TemplateAPIBase
{ 
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Two text rows sit beside one icon. The icon's row span of 2 must equal the number of
		// rows added below, so adding or removing a row means changing setRowSpan as well.
		Context 	viewContext = _template.getViewContext();
		
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		// Throws ClassCastException if _object is not a TripleLineTemplateValueWithIcon. The
		// updater casts its own argument again on every call.
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		// Each of these locals is assigned exactly once, before the anonymous updater is created,
		// and that is what lets the updater capture them. Every updateTemplate call writes into
		// these same view instances.
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			// The icon argument here is the string literal "null", not a null reference. The icon
			// that is shown comes from getIconIdentifier() each time updateTemplate runs.
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// The icon fills column 0 of both rows. That is why the second row starts with an
			// empty placeholder cell.
			cell.setRowSpan(2);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// Second row. Its leading addCell(null) keeps column 0 free for the spanned icon, so the
		// secondary text lands in column 1 under the primary text. Without it, the text would
		// shift into column 0.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// The returned updater is the only code here that puts content into the cells. Until it is
		// called, the text cells are created but hold no content set by this method.
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
									   N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				// data is cast on every call, and a wrong type throws ClassCastException. A null
				// passes the cast but then fails at obj.getIconIdentifier().
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				template101.setIcon(obj.getIconIdentifier());
				// Every argument here is a constant, so this status level, and the temporal and
				// status values below, are the same on every update and never depend on data.
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// A new builder is made on every call, so the cell text is replaced rather than
				// appended to when the same views are rebound to another object.
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

			}
		};
	}
	
	
	
	
	
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	// 302 -> cell row 2 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Three text rows (primary, secondary, context) sit beside one icon that spans all three.
		// This is the list variant's structure plus row 2.
		Context 	viewContext = _template.getViewContext();
		
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;
		N4TemplateTextCellView 	template302;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// The span of 3 matches the three rows added below. Rows 1 and 2 each begin with a
			// null placeholder for column 0.
			cell.setRowSpan(3);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// Second row. The placeholder keeps the secondary text in column 1 under the primary text.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// Third row, for the context text. Like row 1, it begins with a placeholder, so the
		// CONTEXT-formatted cell sits in column 1 beside the icon.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 2_0
		row.addCell(null);
		{ // block of cell at 2_1 (template name: 302)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template302 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.CONTEXT);
			template302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template302.setLineSpacing(2);
			template302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template302);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
									   N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				// A wrong type throws ClassCastException, and null data fails at
				// obj.getIconIdentifier().
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				template101.setIcon(obj.getIconIdentifier());
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				// Each row gets its own fresh builder, so the three cells never share or
				// accumulate text.
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

				// Here the second argument is null, where rows 0 and 1 pass NONE. All arguments
				// are still constants, so the result is the same on every update.
				template302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				template302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion302 = new N4TemplatePortionBuilder(obj);

				portion302.appendValue(obj.getContext(), null);

				template302.setContent(portion302.getSpannableText());

			}
		};
	}
	
	
	
	
	
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	// 302 -> cell row 2 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Same layout and binding as the activity-object variant: three rows, with the icon
		// spanning all of them.
		Context 	viewContext = _template.getViewContext();
		
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;
		N4TemplateTextCellView 	template302;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// The span of 3 must match the three rows added below.
			cell.setRowSpan(3);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// The placeholder at column 0 keeps this text in column 1 under the primary line.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// Third row, for the context text. The leading placeholder again reserves column 0 for the
		// spanned icon.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 2_0
		row.addCell(null);
		{ // block of cell at 2_1 (template name: 302)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template302 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.CONTEXT);
			template302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template302.setLineSpacing(2);
			template302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template302);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				template101.setIcon(obj.getIconIdentifier());
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

				// The second argument is null here, unlike the NONE used for rows 0 and 1. The
				// arguments are constants, so the result does not vary with data.
				template302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				template302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion302 = new N4TemplatePortionBuilder(obj);

				portion302.appendValue(obj.getContext(), null);

				template302.setContent(portion302.getSpannableText());

			}
		};
	}
	
	
	
	
	
	// 101 -> cell row 0 col 0	(fix size)
	// 102 -> cell row 0 col 1	(auto size)
	// 202 -> cell row 1 col 1	(auto size)
	// 302 -> cell row 2 col 1	(auto size)
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_TripleLineTemplateValueWithIcon_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI _template, Object _object, Object _localizedData, N4TemplateBoxType _boxType, N4BasicTemplateStyleSetType _styleSet)
	{
		// Same layout and binding as the other three-row variants: the icon spans three rows of
		// primary, secondary and context text.
		Context 	viewContext = _template.getViewContext();
		
		N4TemplateRow 			row = null;
		N4TemplateCellView 		cell = null;
		
		TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)_object;
		
		N4TemplateIconCellView 	template101;
		N4TemplateTextCellView 	template102;
		N4TemplateTextCellView 	template202;
		N4TemplateTextCellView 	template302;

		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		{ // block of cell at 0_0 (template name: 101)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
			
			template101 = new N4TemplateIconCellView(viewContext, N4TemplateCellIconAPI.CellSize.S, "null");
			template101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

			cell.setContentView(template101);
			// The span of 3 must match the three rows added below.
			cell.setRowSpan(3);
			row.addCell(cell);
		}

		{ // block of cell at 0_1 (template name: 102)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template102 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.PRIMARY);
			template102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template102.setLineSpacing(2);
			template102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template102);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// The placeholder at column 0 keeps the secondary text in column 1.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 1_0
		row.addCell(null);
		{ // block of cell at 1_1 (template name: 202)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template202 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.SECONDARY);
			template202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template202.setLineSpacing(2);
			template202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template202);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		// Third row, for the context text, again after a placeholder for the icon's column.
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

		// add empty cell at 2_0
		row.addCell(null);
		{ // block of cell at 2_1 (template name: 302)
			cell = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
			
			template302 = new N4TemplateTextCellView(viewContext, 
					N4TemplateCellBaseContentAPI.CellSize.M, 
					N4TemplateFormattingClass.CONTEXT);
			template302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
			template302.setLineSpacing(2);
			template302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

			cell.setContentView(template302);
			row.addCell(cell);
		}

		_template.addRow(row);
			
		return new N4TemplateProvider.TemplateUpdateProvider()
		{

			@Override
			public void updateTemplate(Object data, Object localizedData,
					N4TemplateBoxType boxType, N4BasicTemplateStyleSetType basicStyle)
			{
				// A wrong type throws ClassCastException, and null data fails at
				// obj.getIconIdentifier().
				TripleLineTemplateValueWithIcon obj = (TripleLineTemplateValueWithIcon)data;
		
				template101.setIcon(obj.getIconIdentifier());
				template101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

				template102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion102 = new N4TemplatePortionBuilder(obj);

				portion102.appendValue(obj.getPrimaryInfo(), null);

				template102.setContent(portion102.getSpannableText());

				template202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				template202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				
				N4TemplatePortionBuilder portion202 = new N4TemplatePortionBuilder(obj);

				portion202.appendValue(obj.getSecondaryInfo(), null);

				template202.setContent(portion202.getSpannableText());

				// The second argument is null here, where rows 0 and 1 pass NONE. All arguments
				// are constants, so every update yields the same value.
				template302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				template302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				
				// A fresh builder on each call means the context text is replaced, not
				// accumulated, across updates.
				N4TemplatePortionBuilder portion302 = new N4TemplatePortionBuilder(obj);

				portion302.appendValue(obj.getContext(), null);

				template302.setContent(portion302.getSpannableText());

			}
		};
	}
	
	
	
	
	
}
