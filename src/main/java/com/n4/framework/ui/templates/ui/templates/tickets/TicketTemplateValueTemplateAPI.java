package com.n4.framework.ui.templates.ui.templates.tickets;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.tickets.TicketTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Chooses the fill routine for a TicketTemplateValue from the template ID and optional view ID.
 * The routine shown builds the placard list layout.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object element, int selected, String templateID, int styleSet, String viewID) {
		// Order matters because the first match wins. With a null viewID, PLACARD_CARD always
		// resolves to the backlog variant and PLACARD_HEADER to placard_header, so the later
		// variants for those template IDs are reached only by their exact viewID.
		if ("PLACARD_LIST".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_list"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_listPLACARD_LISTVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_backlog"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_backlogPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_workplan"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_workplanPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_assignments"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_assignmentsPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_priority"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priorityPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_priority_planned"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priority_plannedPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_HEADER".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_header"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_headerPLACARD_HEADERVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_HEADER".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_header_subticket"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_header_subticketPLACARD_HEADERVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_overview"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overviewPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_overview_planned"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_plannedPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_overview_done"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_donePLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_progress"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_progressPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_tempo"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_tempoPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_risk"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_riskPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_risk_planned"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_risk_plannedPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		// No variant matches, and null is returned to the caller. The element, selected and
		// styleSet arguments are not read here.
		return null;
	}

/**
 * Builds three rows of two cells each on lOwner and returns the updater that fills them. lInfo is
 * cast to TicketTemplateValue, so any other type fails with ClassCastException. Every local cell
 * view below is captured by the updater, so a cell removed here must also be removed there.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_listPLACARD_LISTVariant1(N4TemplateRowAPI lOwner, Object lInfo, Object lPos, N4TemplateBoxType lSelected, N4BasicTemplateStyleSetType lStyleSet) {
        Context lc = lOwner.getViewContext();
        TicketTemplateValue lElement = (TicketTemplateValue) lInfo;
        N4TemplateRow n4TemplateRow_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCellView_2_1 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateFormattedTextCellView n4TemplateFormattedTextCellView_3 = new N4TemplateFormattedTextCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M);

        n4TemplateFormattedTextCellView_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateFormattedTextCellView_3.setLineSpacing(2);
        n4TemplateFormattedTextCellView_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_2_1.setContentView(n4TemplateFormattedTextCellView_3);

        n4TemplateRow_1.addCell(n4TemplateCellView_2_1);

        // FIX_SIZE here, with AUTO_SIZE for the name cell, sets how the first row divides its
        // width between the name and the status type.
        N4TemplateCellView n4TemplateCellView_2_2 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.FIX_SIZE);

        N4TemplateValueCellView n4TemplateValueCellView_3 = new N4TemplateValueCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        n4TemplateValueCellView_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCellView_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_2_2.setContentView(n4TemplateValueCellView_3);

        n4TemplateRow_1.addCell(n4TemplateCellView_2_2);

        lOwner.addRow(n4TemplateRow_1);

        N4TemplateRow n4TemplateRow_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCellView_5_3 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView n4TemplateTextCellView_6 = new N4TemplateTextCellView(lc,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        n4TemplateTextCellView_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView_6.setLineSpacing(2);
        n4TemplateTextCellView_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_5_3.setContentView(n4TemplateTextCellView_6);

        n4TemplateRow_4.addCell(n4TemplateCellView_5_3);

        N4TemplateCellView n4TemplateCellView_5_4 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateValueCellView n4TemplateValueCellView_6 = new N4TemplateValueCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        n4TemplateValueCellView_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCellView_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_5_4.setContentView(n4TemplateValueCellView_6);

        n4TemplateRow_4.addCell(n4TemplateCellView_5_4);

        lOwner.addRow(n4TemplateRow_4);

        N4TemplateRow n4TemplateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCellView_8_5 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView n4TemplateTextCellView_9 = new N4TemplateTextCellView(lc,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        n4TemplateTextCellView_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView_9.setLineSpacing(2);
        n4TemplateTextCellView_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_8_5.setContentView(n4TemplateTextCellView_9);

        n4TemplateRow_7.addCell(n4TemplateCellView_8_5);

        // CONTENT_SIZE here differs from the AUTO_SIZE value cell in the row above. The width of
        // this cell follows its content.
        N4TemplateCellView n4TemplateCellView_8_6 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView n4TemplateValueCellView_9 = new N4TemplateValueCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        n4TemplateValueCellView_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCellView_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_8_6.setContentView(n4TemplateValueCellView_9);

        n4TemplateRow_7.addCell(n4TemplateCellView_8_6);

        lOwner.addRow(n4TemplateRow_7);
        // The rows and cells are built only once. This updater keeps references to them and can be
        // called again with a different element, so it reads its own lInfo parameter, which
        // shadows the one used at build time, and only replaces cell content.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object lInfo, Object lPos, N4TemplateBoxType lSelected, N4BasicTemplateStyleSetType lStyleSet) {
                TicketTemplateValue viewElement = (TicketTemplateValue) lInfo;
                N4TemplatePortionBuilder chooseValue = new N4TemplatePortionBuilder(viewElement);
                // Each appendTextClass, appendBadge and appendLabel is closed by its matching end
                // call. Content appended in between gets that styling, so the pairs must stay
                // balanced when steps are added or moved.
                chooseValue.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                chooseValue.appendValue(viewElement.getName(), null);
                // A dot separator goes between the name and the identifier inside one primary text
                // class, so both appear as one formatted run.
                chooseValue.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                chooseValue.appendValue(viewElement.getIdentifier(), null);
                chooseValue.endTextClass();
                n4TemplateFormattedTextCellView_3.setContent(chooseValue.getSpannableText());
                n4TemplateValueCellView_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // This is the only cell that takes its status level from the element. Every other
                // cell passes NONE through chooseValue.
                n4TemplateValueCellView_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(viewElement.getStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue2 = new N4TemplatePortionBuilder(viewElement);
                chooseValue2.appendValue(viewElement.getStatusType(), null);
                n4TemplateValueCellView_3.setContent(chooseValue2.getSpannableText());
                n4TemplateTextCellView_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue3 = new N4TemplatePortionBuilder(viewElement);
                if (N4TemplateBuilderBase.whenSetOrNot(viewElement, "reportedBy", null)) {
                    chooseValue3.appendBadge(false);
                    chooseValue3.appendTranslate("From");
                    chooseValue3.endBadge();
                    // The selector is a property path resolved against the element given to the
                    // builder. The compiler does not check it, so renaming reportedBy or its name
                    // fields in the model breaks it silently.
                    chooseValue3.appendSelector("reportedBy.name.fullName", null);
                }
                // setContent runs even when reportedBy is not set, so the cell gets an empty
                // builder. This clears any text left from an element shown earlier.
                n4TemplateTextCellView_6.setContent(chooseValue3.getSpannableText());
                n4TemplateValueCellView_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue5 = new N4TemplatePortionBuilder(viewElement);
                // The date prefix goes inside a label, and the date follows it as a plain value
                // within the same cell.
                chooseValue5.appendLabel();
                chooseValue5.appendValue(viewElement.getDatePrefix(), null);
                chooseValue5.endLabel();
                chooseValue5.appendValue(viewElement.getDate(), null);
                n4TemplateValueCellView_6.setContent(chooseValue5.getSpannableText());
                n4TemplateTextCellView_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TemplateTextCellView_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue6 = new N4TemplatePortionBuilder(viewElement);
                chooseValue6.appendValue(viewElement.getAssignee(), null);
                n4TemplateTextCellView_9.setContent(chooseValue6.getSpannableText());
                n4TemplateValueCellView_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue7 = new N4TemplatePortionBuilder(viewElement);
                chooseValue7.appendLabel();
                chooseValue7.appendTranslate("Sub of");
                chooseValue7.endLabel();
                // Unlike the reportedBy block, nothing guards this part, so the "Sub of" label and
                // badge are appended for every element.
                chooseValue7.appendBadge(false);
                chooseValue7.appendValue(viewElement.getDependencyFor(), null);
                chooseValue7.endBadge();
                n4TemplateValueCellView_9.setContent(chooseValue7.getSpannableText());
            }
        };
    }

}
