/*
 * Selects one of four cell layouts for a DoubleLineWithStatusBadgeTemplateValue from a widget type
 * string and an optional custom view id, then builds it and fills it. getTemplateIDFor tests four
 * groups of widget types and returns a lambda that calls the matching builder, or null if none
 * matches. Each builder adds rows and cells to the given row API once and returns an update
 * provider. That provider keeps the cell views it captured and rewrites their content from the
 * data passed to each updateTemplate call. Only the placard layout has a status badge, placed in a
 * cell that spans both text rows.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
 * Template API whose result depends only on the widget type and custom view id; the builders it
 * hands out cast the row data to DoubleLineWithStatusBadgeTemplateValue, so other data types fail
 * with a ClassCastException when built or updated.
 */
public class DoubleLineWithStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a fill function for the first group that contains widgetType and whose custom id
	 * test passes. The four widget-type sets share no value, so at most one branch can match.
	 * data, position and widgetSubType play no part in the choice.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object data, int position, final String widgetType, int widgetSubType,final String customViewTypeID) {
		
		// Placard and general output widgets. A null customViewTypeID accepts the group; a
		// non-null id must equal the Generic id exactly. For example, "OUTPUT_LIST" with a null id
		// gives the placard builder, while "OUTPUT_LIST" with the SingleLine id matches no branch
		// and yields null.
		if(	 ( "PLACARD_CARD".equals(widgetType)					
			|| "PLACARD_LIST".equals(widgetType)				
			|| "PLACARD_FOOTER".equals(widgetType)				
			|| "PLACARD_HEADER".equals(widgetType)				
			|| "OUTPUT_SUMMARY".equals(widgetType)				
			|| "OUTPUT_LABEL".equals(widgetType)				
			|| "OUTPUT_BUTTON".equals(widgetType)				
			|| "OUTPUT_DATAGRID_ITEM".equals(widgetType)				
			|| "OUTPUT_FOOTER".equals(widgetType)				
			|| "OUTPUT_ANCHOR".equals(widgetType)				
			|| "OUTPUT_LIST".equals(widgetType)				
			|| "OUTPUT_LIST_MULTI_COLUMN".equals(widgetType)				
			|| "OUTPUT_NOTIFICATION".equals(widgetType)				
			|| "OUTPUT_PIXELGRID_ITEM".equals(widgetType)				
			|| "OUTPUT_MENUITEM".equals(widgetType)				
			|| "OUTPUT_TABLEOUTPUTFIELD".equals(widgetType)				
			|| "OUTPUT_TEMPLATE_ACTIONLIST".equals(widgetType)				
			|| "OUTPUT_LIST_ADDITEM".equals(widgetType)				
			|| "OUTPUT_ACTIVITY_OBJECT".equals(widgetType)				
			|| "OUTPUT_ACTIVITY_VALUE".equals(widgetType)				
			|| "OUTPUT_SELECTION".equals(widgetType)				
			|| "OUTPUT_SELECTION_CUSTOMIZABLE".equals(widgetType)				
			|| "OUTPUT_CONVERSATION_HEADER".equals(widgetType)				
			|| "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(widgetType) )
		
			&&			 (customViewTypeID == null || customViewTypeID.equals("n4.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValue.Generic"))
		) {
				
				// Building is deferred: nothing is created until the framework calls this lambda
				// with a row API, and the builder's return value is the update provider the caller
				// keeps.
				return (templateRowAPI, dataItem, rowData, boxType, styleSet) ->
						buildGenericPlacardCard(templateRowAPI, dataItem, rowData, boxType, styleSet);
		}if(	 ( "EDIT_SINGLE_LINE".equals(widgetType)				
			|| "EDIT_MULTI_COLUMN_SINGLE_LINE".equals(widgetType)				
			|| "EDIT_EDITOR_PICKER_SINGLE_LINE".equals(widgetType)				
			|| "OUTPUT_SINGLE_LINE".equals(widgetType)				
			|| "OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(widgetType)				
			|| "EDIT_SINGLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "OUTPUT_SINGLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(widgetType) )
		
			&&			 (customViewTypeID == null || customViewTypeID.equals("n4.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValue.SingleLine"))
		) {
				
				// Single-line edit and output widgets, with and without image, map to the one-row
				// text layout.
				return (templateRowAPI, dataItem, rowData, boxType, styleSet) ->
						buildSingleLine(templateRowAPI, dataItem, rowData, boxType, styleSet);
		}if(	 ( "EDIT_DOUBLE_LINE".equals(widgetType)				
			|| "EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(widgetType)				
			|| "EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(widgetType)				
			|| "OUTPUT_DOUBLE_LINE".equals(widgetType)				
			|| "OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(widgetType)				
			|| "EDIT_DOUBLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(widgetType)				
			|| "OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(widgetType) )
		
			&&			 (customViewTypeID == null || customViewTypeID.equals("n4.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValue.DoubleLine"))
		) {
				
				// Double-line widgets map to the two-row text layout with no badge.
				return (templateRowAPI, dataItem, rowData, boxType, styleSet) ->
						buildDoubleLine(templateRowAPI, dataItem, rowData, boxType, styleSet);
		}if(	 "OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(widgetType)				
		
			&&			 (customViewTypeID == null || customViewTypeID.equals("n4.ui.templates.generic.DoubleLineWithStatusBadgeTemplateValue.DoubleLineRightAligned"))
		) {
				
				// Only the right-aligned double-line widget type reaches this branch, which uses
				// the same two rows with right-aligned text.
				return (templateRowAPI, dataItem, rowData, boxType, styleSet) ->
						buildDoubleLineRightAligned(templateRowAPI, dataItem, rowData, boxType, styleSet);
		}

		// Reached when widgetType is in no group, or when a non-null customViewTypeID differs from
		// the id of the group that holds the widget type; callers must handle null.
		return null;

	}
	
	/**
	 * Builds a two-row grid. Row one holds the primary text and a badge wrapper spanning two rows.
	 * Row two holds the secondary text and a null entry under the badge. The views are created
	 * here once, and the returned provider refills them on every update.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildGenericPlacardCard(
								final N4TemplateRowAPI row, 
								Object data,
								Object rowData, 
								final N4TemplateBoxType boxType, 
								final N4BasicTemplateStyleSetType styleSet) {
		                      
		// Every cell view in this layout is created with the row's view context.
		final Context context = row.getViewContext();
		// The update provider casts its own data argument instead of using this value, so each
		// update shows the item it is given.
		final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
						
		//////// start template
		N4TemplateRow templateRow;
		N4TemplateCellView templateCell;
		// textCellView and badgeCellView are each assigned exactly once, which lets the anonymous
		// provider capture them as effectively final locals; templateRow and templateCell are
		// reassigned and so are never used inside the provider.
		N4TemplateTextCellView textCellView;
		N4TemplateBadgeCellView badgeCellView;
		
		templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The text cell is AUTO_SIZE, while the badge wrapper below is CONTENT_SIZE.
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		// Size M with the PRIMARY formatting class marks the first line; the second line uses
		// SECONDARY.
		textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
textCellView.setLineSpacing(2);


// TEXT_BASELINE is used for both text lines here, whereas the single-line layout centres its text.
textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		templateCell.setContentView(textCellView);
		templateRow.addCell( templateCell );

		// Reassigning templateCell does not affect the text wrapper, which was already added to
		// the row.
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// First create the badge:
		badgeCellView = new N4TemplateBadgeCellView(context);
		// The badge is capped at size M and aligned to the top of its two-row span.
		badgeCellView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
		badgeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
		// put the badge into its wrapper:
		templateCell.setContentView(badgeCellView);
		// let the wrapper span both rows
		templateCell.setRowSpan(2);
		// add the wrapper to the row
		templateRow.addCell(templateCell);
		// The first row is added before the second row is built.
		row.addRow(templateRow);
		// A fresh row object is needed because the first one now belongs to the row API.
		templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		
		// Declared final so the anonymous update provider can refer to the secondary text view.
		final N4TemplateTextCellView stextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		stextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
						stextCellView.setLineSpacing(2);
		
				stextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		templateCell.setContentView(stextCellView);
		templateRow.addCell( templateCell );
		// placeholder cell under the row-spanning badge
		templateRow.addCell(null);
		// The second row now has two entries, like the first, which keeps its columns in line with
		// the badge above.
		row.addRow(templateRow);
		
		
		
				// The framework calls updateTemplate with each item's data. It rewrites the
				// primary text, then the badge, then the secondary text, using the views captured
				// above.
				return new N4TemplateProvider.TemplateUpdateProvider() {
					@Override			
					public void updateTemplate(Object data, Object rowData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
									// Shadows the outer templateValue so that every read below
									// comes from the data of this update.
									final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
									
										// The temporal value and the status level are set on every
										// update, and only null and NONE are passed as inputs.
										textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
										
										textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
										
										// A new builder per update collects portions in order:
										// optional leading icon, primary info, optional trailing
										// icon, then the optional de-emphasised part.
										N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
									
									// The icon is appended only when whenSetOrNot reports the
									// named property as set, and the same property name is passed
									// to appendIconWithSelector.
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoLeadingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
								}					
								
							// Primary info is appended whether or not either icon is present.
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfo(),null);
							
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoTrailingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
								}					
								
									// appendDeemphasis comes before the DOT separator, so the
									// separator and the de-emphasised value are both inside the
									// styled span that endDeemphasis closes. With primary "A" and
									// de-emphasised "B", the text reads A, a dot, then B in the
									// lighter style.
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoDeemphasised", null)) {
									n4TemplatePortionBuilder.appendDeemphasis();
								n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfoDeemphasised(),null);
									n4TemplatePortionBuilder.endDeemphasis();
								}					
											// The spannable text is taken only after all primary
											// portions have been appended.
											textCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
		
		// The badge shows the value converted to a string by objectToString; the first and third
		// text arguments are null.
		badgeCellView.setText(null, N4TemplateBuilderBase.objectToString(templateValue.getValue()), null);
		badgeCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
		// set the value status level
		badgeCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(templateValue.getValueStatusLevel(), null,StatusLevel.NONE));
		// The display mode comes from the value, with NORMAL passed as the last argument, as NONE
		// is for the status level above.
		badgeCellView.setDisplayMode(N4TemplateBuilderBase.chooseValue(templateValue.getValueDisplayMode(), null,RibbonAndBadgeCellDisplayMode.NORMAL));
		
		stextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
										
										stextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
										
										// The builder is replaced so that the secondary text does
										// not repeat the primary portions; the first builder's
										// text has already been passed to textCellView.
										n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
									
									// The secondary line follows the same icon, value, icon order
									// but has no de-emphasised part.
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "secondaryInfoLeadingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
								}					
								
							n4TemplatePortionBuilder.appendValue(templateValue.getSecondaryInfo(),null);
							
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "secondaryInfoTrailingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
								}					
									
						// Completes the update; the badge and both text views have now all been
						// refreshed from the same templateValue.
						stextCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
											

	}
					
				};
	}

	/**
	 * Builds one row with one primary text cell. Secondary info and the badge value are not shown
	 * in this layout, and the provider refreshes only the primary line.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildSingleLine(
								final N4TemplateRowAPI row, 
								Object data,
								Object rowData, 
								final N4TemplateBoxType boxType, 
								final N4BasicTemplateStyleSetType styleSet) {
		                      
		final Context context = row.getViewContext();
		final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
						
		//////// start template
		N4TemplateRow templateRow;
		N4TemplateCellView templateCell;
		N4TemplateTextCellView textCellView;
		
		templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
textCellView.setLineSpacing(2);


// CENTER vertical alignment is used here in place of TEXT_BASELINE, as this layout has only a
// single line.
textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		
		templateCell.setContentView(textCellView);
		templateRow.addCell( templateCell );
		// Only one row is added, so there is nothing for a second line to align with.
		row.addRow(templateRow);
				// Rebuilds the primary portions on each update in the same order as the placard
				// layout.
				return new N4TemplateProvider.TemplateUpdateProvider() {
					@Override			
					public void updateTemplate(Object data, Object rowData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
									final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
									
										textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
										
										textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
										
										N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
									
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoLeadingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
								}					
								
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfo(),null);
							
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoTrailingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
								}					
								
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoDeemphasised", null)) {
									n4TemplatePortionBuilder.appendDeemphasis();
								n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfoDeemphasised(),null);
									n4TemplatePortionBuilder.endDeemphasis();
								}					
								
											textCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
											
											
										}
					
				};
	}

	/**
	 * Builds the same two text rows as the placard layout but with no badge, so each row has one
	 * cell and needs no placeholder entry.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildDoubleLine(
								final N4TemplateRowAPI row, 
								Object data,
								Object rowData, 
								final N4TemplateBoxType boxType, 
								final N4BasicTemplateStyleSetType styleSet) {
		                      
		final Context context = row.getViewContext();
		final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
						
		//////// start template
		N4TemplateRow templateRow;
		N4TemplateCellView templateCell;
		N4TemplateTextCellView textCellView;
		
		templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
textCellView.setLineSpacing(2);


textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		templateCell.setContentView(textCellView);
		templateRow.addCell( templateCell );
		// The primary row is added before the secondary row is created.
		row.addRow(templateRow);
		templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		
		// Declared final so the update provider can capture the secondary text view.
		final N4TemplateTextCellView stextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		stextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		
						stextCellView.setLineSpacing(2);
		
				stextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		templateCell.setContentView(stextCellView);
		templateRow.addCell( templateCell );
		row.addRow(templateRow);
		
		
		
				// Fills the primary line, then the secondary line; no badge or value status is
				// applied.
				return new N4TemplateProvider.TemplateUpdateProvider() {
					@Override			
					public void updateTemplate(Object data, Object rowData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
									final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
									
										textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
										
										textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
										
										N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
									
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoLeadingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
								}					
								
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfo(),null);
							
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoTrailingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
								}					
								
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoDeemphasised", null)) {
									n4TemplatePortionBuilder.appendDeemphasis();
								n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfoDeemphasised(),null);
									n4TemplatePortionBuilder.endDeemphasis();
								}					
								
											textCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
											
											
											
										stextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
										
										stextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
										
										// A new builder keeps the secondary portions separate from
										// the primary text set just above.
										n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
									
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "secondaryInfoLeadingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
								}					
								
							n4TemplatePortionBuilder.appendValue(templateValue.getSecondaryInfo(),null);
							
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "secondaryInfoTrailingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
								}					
									
						stextCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
											

	}
					
				};
	}

	/**
	 * Same two-row, badge-free structure and update steps as buildDoubleLine; the only difference
	 * is RIGHT horizontal alignment on both text views.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider buildDoubleLineRightAligned(
								final N4TemplateRowAPI row, 
								Object data,
								Object rowData, 
								final N4TemplateBoxType boxType, 
								final N4BasicTemplateStyleSetType styleSet) {
		                      
		final Context context = row.getViewContext();
		final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
						
		//////// start template
		N4TemplateRow templateRow;
		N4TemplateCellView templateCell;
		N4TemplateTextCellView textCellView;
		
		templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

		textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
// RIGHT alignment is the one change from the double-line layout for the primary line.
textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		
textCellView.setLineSpacing(2);


textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		templateCell.setContentView(textCellView);
		templateRow.addCell( templateCell );
		row.addRow(templateRow);
		templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		templateCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		
		
		final N4TemplateTextCellView stextCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// The secondary line is right aligned as well, so both lines share the same edge.
		stextCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		
						stextCellView.setLineSpacing(2);
		
				stextCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		
		templateCell.setContentView(stextCellView);
		templateRow.addCell( templateCell );
		row.addRow(templateRow);
		
		
		
				// The update logic matches the double-line provider, since alignment is fixed when
				// the views are built.
				return new N4TemplateProvider.TemplateUpdateProvider() {
					@Override			
					public void updateTemplate(Object data, Object rowData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
									final DoubleLineWithStatusBadgeTemplateValue templateValue = (DoubleLineWithStatusBadgeTemplateValue)data;
									
										textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
										
										textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
										
										N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
									
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoLeadingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
								}					
								
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfo(),null);
							
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoTrailingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
								}					
								
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "primaryInfoDeemphasised", null)) {
									n4TemplatePortionBuilder.appendDeemphasis();
								n4TemplatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
								
							n4TemplatePortionBuilder.appendValue(templateValue.getPrimaryInfoDeemphasised(),null);
									n4TemplatePortionBuilder.endDeemphasis();
								}					
								
											textCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
											
											
											
										stextCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
										
										stextCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
										
										// A new builder per line keeps each line's spannable text
										// independent of the other.
										n4TemplatePortionBuilder = new N4TemplatePortionBuilder(templateValue);
									
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "secondaryInfoLeadingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
								}					
								
							n4TemplatePortionBuilder.appendValue(templateValue.getSecondaryInfo(),null);
							
									if (N4TemplateBuilderBase.whenSetOrNot(templateValue,  "secondaryInfoTrailingIcon", null)) {
									n4TemplatePortionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
								}					
									
						// The secondary text is set last, after all of its portions have been
						// appended.
						stextCellView.setContent(n4TemplatePortionBuilder.getSpannableText());
											

	}
					
				};
	}

}
