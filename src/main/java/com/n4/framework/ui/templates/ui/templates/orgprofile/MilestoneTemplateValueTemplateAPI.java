/*
 * Lays out a milestone value as a list placard and writes its fields into that layout.
 * getTemplateIDFor hands back the fill method only for the PLACARD_LIST template. That method
 * builds three rows once through the supplied row API and returns an updater that keeps the text
 * cells it created. Each later updateTemplate call reads the long date, title, short date, summary
 * and web link from the object it is given and sets them as content of those cells, so the layout
 * must be built before any update runs.
 */
package com.n4.framework.ui.templates.ui.templates.orgprofile;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.orgprofile.MilestoneTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.N4TemplateVerticalDividerCellView;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;

import java.util.Arrays;

/**
 * Holds no fields, so all layout state lives in the cells captured by each updater that the fill
 * method returns.
 */
public class MilestoneTemplateValueTemplateAPI extends N4TemplateAPIBase {

	public MilestoneTemplateValueTemplateAPI() {
		super();
	}

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int localDepth, String templateID, int globalDepth, String baseTemplateIdentifier) {

		// Matches only when the template ID is PLACARD_LIST and the base identifier is either null
		// or exactly the milestones-list identifier. Calling equals on the string constant means a
		// null templateID yields false instead of throwing; every other combination reaches the
		// null return.
		if ("PLACARD_LIST".equals(templateID) && (baseTemplateIdentifier == null || baseTemplateIdentifier.equals("n4.ui.templates.orgprofile.MilestoneTemplateValue.asMilestonesList"))) {
			// The method reference is converted to N4TemplateAPIFillTemplateView, so the fill
			// method's parameters and return type must keep matching that interface.
			return MilestoneTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_orgprofile_MilestoneTemplateValue_asMilestonesListPLACARD_LISTVariant1;
		}
		return null;
	}

	/**
	 * Builds three rows with three column slots each: column 0 holds the dates, column 1 a
	 * vertical divider, and column 2 the title, summary and link. Cells are created and styled
	 * here but left empty; their text is set only by the returned updater, which keeps references
	 * to the five text cells. The cast of objSrc throws ClassCastException for any object that is
	 * not a MilestoneTemplateValue.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_orgprofile_MilestoneTemplateValue_asMilestonesListPLACARD_LISTVariant1(N4TemplateRowAPI rowAPI, Object objSrc, Object dataSrc, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
		Context context = rowAPI.getViewContext();
		MilestoneTemplateValue n4BasicObject = (MilestoneTemplateValue) objSrc;

		// <row>
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// <cell>
		N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
		// <text>
		N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		// Right alignment in column 0 puts the first-row date against the divider in column 1.
		cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell101.setLineSpacing(2);
		cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </text>
		cell.setContentView(cell101);
		row.addCell(cell);
		// </cell>

		// <cell>
		N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// <divider>
		N4TemplateVerticalDividerCellView cell21 = new N4TemplateVerticalDividerCellView(context, true);
		cell21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

		// </divider>
		cell2.setContentView(cell21);
		// The divider spans all three rows, so rows two and three each add a null in column 1 as
		// its placeholder.
		cell2.setRowSpan(3); // part of <rowspanning>
		row.addCell(cell2);
		// </cell>

		// <cell>
		N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <text>
		N4TemplateTextCellView cell103 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cell103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell103.setLineSpacing(2);
		cell103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </text>
		cell3.setContentView(cell103);
		row.addCell(cell3);
		// </cell>

		rowAPI.addRow(row);
		// </row>

		// <row>
		N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// <cell>
		N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <text>
		N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cell201.setLineSpacing(2);
		// This short date is the only text cell here aligned to the top; it spans rows two and
		// three instead of a single line.
		cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

		// </text>
		cell5.setContentView(cell201);
		// Spans rows two and three, so row three starts with a null in column 0 for it.
		cell5.setRowSpan(2); // part of <rowspanning>
		row2.addCell(cell5);
		// </cell>

		row2.addCell(null); // the rowspanning divider cell
		// <cell>
		N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <text>
		N4TemplateTextCellView cell203 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
		cell203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell203.setLineSpacing(2);
		cell203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </text>
		cell6.setContentView(cell203);
		row2.addCell(cell6);
		// </cell>

		rowAPI.addRow(row2);
		// </row>

		// <row>
		N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// Two placeholders, one for each cell reaching down from above: the short date (rowspan 2
		// from row two) and the divider (rowspan 3 from row one). Only column 2 gets a new cell in
		// this row.
		row3.addCell(null); // part of <rowspanning>
		row3.addCell(null); // the rowspanning divider cell
		// <cell>
		N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// <text>
		N4TemplateTextCellView cell303 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cell303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cell303.setLineSpacing(2);
		cell303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

		// </text>
		cell8.setContentView(cell303);
		row3.addCell(cell8);
		// </cell>

		rowAPI.addRow(row3);
		// </row>
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object objSrc, Object dataSrc, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
				// Casts the updater's own objSrc argument, which shadows the one given to the fill
				// method, so content comes from the object passed to this call.
				MilestoneTemplateValue n4BasicObject = (MilestoneTemplateValue) objSrc;
				// <text>
				cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// Each cell gets a fresh portion builder, so text from one cell does not carry
				// into the next; getSpannableText turns the appended value into the cell's
				// content.
				N4TemplatePortionBuilder n4TemplatePortionBuilder = new N4TemplatePortionBuilder(n4BasicObject);
				n4TemplatePortionBuilder.appendValue(n4BasicObject.getDateLong(), null);
				cell101.setContent(n4TemplatePortionBuilder.getSpannableText());
				// </text>

				// <text>
				cell103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell103.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder2 = new N4TemplatePortionBuilder(n4BasicObject);
				n4TemplatePortionBuilder2.appendValue(n4BasicObject.getTitle(), null);
				cell103.setContent(n4TemplatePortionBuilder2.getSpannableText());
				// </text>

				// <text>
				cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder3 = new N4TemplatePortionBuilder(n4BasicObject);
				n4TemplatePortionBuilder3.appendValue(n4BasicObject.getDateShort(), null);
				cell201.setContent(n4TemplatePortionBuilder3.getSpannableText());
				// </text>

				// <text>
				cell203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				cell203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder n4TemplatePortionBuilder4 = new N4TemplatePortionBuilder(n4BasicObject);
				n4TemplatePortionBuilder4.appendValue(n4BasicObject.getSummary(), null);
				cell203.setContent(n4TemplatePortionBuilder4.getSpannableText());
				// </text>

				// <text>
				cell303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				cell303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(n4BasicObject);
				// The web link is first read into a plain String so that it can be passed to the
				// N4TemplateAction constructor.
				N4TemplateStringBuilder stringBuilder6 = new N4TemplateStringBuilder(n4BasicObject);
				stringBuilder6.appendValue(n4BasicObject.getWeblink(), null);
				String weblink = stringBuilder6.getString();
				// The action opens the link and is shown as text only; the remaining constructor
				// arguments are null or false.
				N4TemplateAction openLinkAction = new N4TemplateAction(N4TemplateAction.Operation.OPEN_LINK, N4TemplateAction.Variant.TEXT_ONLY, weblink, null, false, null, false, N4TemplateAction.Type.NORMAL, null);
				// Names weblink as the action's target.
				openLinkAction.setTargetList(Arrays.asList("weblink"));
				// cell303 receives the action, not the web link value itself.
				portionBuilder5.appendAction(openLinkAction);
				cell303.setContent(portionBuilder5.getSpannableText());
				// </text>
			}
		};
	}
}
