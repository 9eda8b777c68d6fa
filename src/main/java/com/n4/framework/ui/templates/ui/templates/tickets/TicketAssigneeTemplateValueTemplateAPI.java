/*
 * Builds two cell layouts for a ticket-assignee value under the EDIT_MULTI_COLUMN_DOUBLE_LINE
 * template: a regular one and one for a pending assignment. getTemplateIDFor picks a layout from
 * the template name and template id and returns a callback. When that callback is invoked, the
 * matching fill method adds rows of cells to the row API once and returns an update provider. The
 * provider keeps references to the cell views it created and, on each call, writes the value's
 * image and texts into them. Cells are therefore built once and refilled on every update, and the
 * two layouts share no state.
 */
package com.n4.framework.ui.templates.ui.templates.tickets;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.tickets.TicketAssigneeTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTemplateCellView;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no fields; each layout's state lives only in the cell views captured by the update
 * provider its fill method returns.
 */
public class TicketAssigneeTemplateValueTemplateAPI extends N4TemplateAPIBase
{
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(
			Object aObject, int aWidth, String aTemplate, int aTemplateVersion, String aTemplateId)
	{
		N4TemplateAPIFillTemplateView lRetVal = null;
		
		// A null aTemplateId satisfies this first test, so the regular layout wins. The pending
		// layout is reached only when aTemplateId equals its id exactly; any other template name
		// or id leaves lRetVal null.
		if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(aTemplate)
				&& (aTemplateId == null || aTemplateId.equals("n4.ui.templates.tickets.TicketAssigneeTemplateValue.asEditMultiColumnDoubleLine")))
		{
			// The lambda only forwards its arguments, so no views are created until the framework
			// invokes the returned callback.
			lRetVal = (lContext, 
					lObject, 
					lStateObject, 
					lTemplateLayout, 
					lTemplateStyleSet) 
				-> fillEditMultiColumnDoubleLineView(lContext, lObject, lStateObject, lTemplateLayout, lTemplateStyleSet);
		}
		else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(aTemplate)
				&& (aTemplateId == null || aTemplateId.equals("n4.ui.templates.tickets.TicketAssigneeTemplateValue.asEditMultiColumnDoubleLine_pending")))
		{
			lRetVal = (lContext, 
					lObject, 
					lStateObject, 
					lTemplateLayout, 
					lTemplateStyleSet) 
				-> fillEditMultiColumnDoubleLinePendingView(lContext, lObject, lStateObject, lTemplateLayout, lTemplateStyleSet);
		}
		return lRetVal;
	}
	
	/**
	 * Lays out two rows. Row one holds an image spanning both rows, then the primary text. Row two
	 * holds an empty slot, then the secondary text. Returns a provider that fills these cells; the
	 * provider must be called before the cells show any content.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillEditMultiColumnDoubleLineView(
			N4TemplateRowAPI aCellAdd, Object aObject, Object aStateObject, N4TemplateBoxType aTemplateLayout, N4BasicTemplateStyleSetType aTemplateStyleSet) 
	{
		Context lContext = aCellAdd.getViewContext();
		TicketAssigneeTemplateValue lValue = (TicketAssigneeTemplateValue) aObject;
		
		N4TemplateRow lRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The image cell is FIX_SIZE while the text cells are AUTO_SIZE, so the text columns take
		// the width the image leaves.
		N4TemplateCellView lImageCellView = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		
		// 
		// Add the image
		// 
		final N4TemplateImageCellView lImage = new N4TemplateImageCellView(lContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

		lImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
		lImage.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		lImageCellView.setContentView(lImage);
		// Spanning two rows lets the image sit beside both text lines instead of only the first.
		lImageCellView.setRowSpan(2);
		
		lRow.addCell(lImageCellView);
		
		N4TemplateCellView lPrimaryCellView = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView lPrimaryText = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		lPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		lPrimaryText.setLineSpacing(2);
		lPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		lPrimaryCellView.setContentView(lPrimaryText);
		lRow.addCell(lPrimaryCellView);
		
		aCellAdd.addRow(lRow);
		
		lRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// The null cell fills the column already taken by the row-spanning image, so the secondary
		// text lines up under the primary text rather than under the image.
		lRow.addCell(null);
		
		N4TemplateCellView lSecondaryCellView = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView lSecondaryText = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		lSecondaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		lSecondaryText.setLineSpacing(2);
		lSecondaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		lSecondaryCellView.setContentView(lSecondaryText);
		lRow.addCell(lSecondaryCellView);
		
		aCellAdd.addRow(lRow);
				
		// The anonymous provider captures lImage, lPrimaryText and lSecondaryText; they are never
		// reassigned, which Java requires for the capture.
		return new N4TemplateProvider.TemplateUpdateProvider() 
		{
			@Override
			public void updateTemplate(Object aObject, Object aStateObject, N4TemplateBoxType aTemplateLayout,
					N4BasicTemplateStyleSetType aTemplateStyleSet) 
			{
				TicketAssigneeTemplateValue lValue = (TicketAssigneeTemplateValue)aObject;
				// Despite its name, lContext here is the icon id derived from the state object,
				// and it is passed with the identity image so the image cell can resolve it.
				String lContext = N4IconHelper.getIconIDForObject(aStateObject);
				lImage.setImage(lValue.getIdentityImage(), aStateObject , lContext);
				
				// Every argument here is a constant null or NONE, so the temporal value and status
				// level chosen do not depend on the ticket value.
				TemporalValue lTemporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				lPrimaryText.setTemporalValue(lTemporal);
				
				StatusLevel lStatus = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				lPrimaryText.setStatusLevel(lStatus);
				// The builder is seeded with the whole value and given the primary info; its
				// spannable text replaces the cell content on each update.
				N4TemplatePortionBuilder lPrimary = new N4TemplatePortionBuilder(lValue);
				lPrimary.appendValue(lValue.getPrimaryInfo(), null);
				lPrimaryText.setContent(lPrimary.getSpannableText());

				TemporalValue lSecondTemporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				lSecondaryText.setTemporalValue(lSecondTemporal);
				
				StatusLevel lSecondStatus = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				lSecondaryText.setStatusLevel(lSecondStatus);

				N4TemplatePortionBuilder lBuilder = new N4TemplatePortionBuilder(lValue);
				lBuilder.appendValue(lValue.getSecondaryInfo(), null);
				lSecondaryText.setContent(lBuilder.getSpannableText());
			}
			
		};
	}
	
	// Layout for an assignment that is still pending
	private static N4TemplateProvider.TemplateUpdateProvider fillEditMultiColumnDoubleLinePendingView(
			N4TemplateRowAPI aCellAdd, Object aObject, Object aStateObject, N4TemplateBoxType aTemplateLayout, N4BasicTemplateStyleSetType aTemplateStyleSet) 
	{
		// Pending variant: row one holds the image, the primary text and an ADDITIONAL-styled
		// status text side by side. Row two holds one nested-template cell for the pending
		// assignee.
		Context lContext = aCellAdd.getViewContext();
		TicketAssigneeTemplateValue lValue = (TicketAssigneeTemplateValue) aObject;
		
		N4TemplateRow lRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		N4TemplateCellView lImageCellView = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.FIX_SIZE);
		// 
		// Add the image
		// 
		final N4TemplateImageCellView lImage = new N4TemplateImageCellView(lContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);
		lImage.setAspectRatio(AspectRatio.SQUARE_RATIO);
		lImage.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		lImageCellView.setContentView(lImage);
		// No row span here, because the second row has its own full-width cell and no slot beside
		// an image.
		lRow.addCell(lImageCellView);
		
		N4TemplateCellView lPrimaryCellView = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		N4TemplateTextCellView lPrimaryText = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		lPrimaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		lPrimaryText.setLineSpacing(2);
		lPrimaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		lPrimaryCellView.setContentView(lPrimaryText);
		lRow.addCell(lPrimaryCellView);
		
		N4TemplateCellView lSecondaryCellView = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// ADDITIONAL formatting sets the assignment status apart from the PRIMARY text in the same
		// row.
		N4TemplateTextCellView lSecondaryText = new N4TemplateTextCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		lSecondaryText.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		lSecondaryText.setLineSpacing(2);
		lSecondaryText.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		lSecondaryCellView.setContentView(lSecondaryText);
		lRow.addCell(lSecondaryCellView);
		
		aCellAdd.addRow(lRow);
		
		// This row gets no null placeholder, so the nested template starts in the first column.
		lRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		
		N4TemplateCellView lThirdCellView = new N4TemplateCellView(lContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// A template cell renders another template's output instead of plain text; it receives its
		// value and layout in the update step.
		N4TemplateTemplateCellView lThirdText = new N4TemplateTemplateCellView(lContext, N4TemplateCellBaseContentAPI.CellSize.M);
		lThirdText.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		lThirdCellView.setContentView(lThirdText);
		lRow.addCell(lThirdCellView);
		aCellAdd.addRow(lRow);
				
		return new N4TemplateProvider.TemplateUpdateProvider() 
		{
			@Override
			public void updateTemplate(Object aObject, Object aStateObject, N4TemplateBoxType aTemplateLayout,
					N4BasicTemplateStyleSetType aTemplateStyleSet) 
			{
				TicketAssigneeTemplateValue lValue = (TicketAssigneeTemplateValue)aObject;
				String lContext = N4IconHelper.getIconIDForObject(aStateObject);
				lImage.setImage(lValue.getIdentityImage(), aStateObject, lContext);
				
				TemporalValue lTemporal = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
				lPrimaryText.setTemporalValue(lTemporal);
				
				StatusLevel lStatus = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
				lPrimaryText.setStatusLevel(lStatus);
				N4TemplatePortionBuilder lPrimary = new N4TemplatePortionBuilder(lValue);
				lPrimary.appendValue(lValue.getPrimaryInfo(), null);
				lPrimaryText.setContent(lPrimary.getSpannableText());

				// Unlike the primary text, this call passes null as the middle argument, with NONE
				// only as the last.
				TemporalValue lSecondTemporal = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
				lSecondaryText.setTemporalValue(lSecondTemporal);
				
				StatusLevel lSecondStatus = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
				lSecondaryText.setStatusLevel(lSecondStatus);

				N4TemplatePortionBuilder lBuilder = new N4TemplatePortionBuilder(lValue);
				// The third text shows the assignment status, not the secondary info used by the
				// regular layout.
				lBuilder.appendValue(lValue.getAssignmentStatus(), null);
				lSecondaryText.setContent(lBuilder.getSpannableText());
				
				// The pending assignee is rendered through the nested template cell, using the
				// same layout and style set this update received.
				lThirdText.setValue(lValue.getPendingAssignee(), aTemplateLayout, aTemplateStyleSet);
			}
		};
	}
}
