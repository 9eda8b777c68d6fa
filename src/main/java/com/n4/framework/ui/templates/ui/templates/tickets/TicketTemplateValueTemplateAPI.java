/*
 * Maps a template ID and an optional view ID to one of fifteen builders that lay out a
 * TicketTemplateValue as rows of N4 template cells. Each builder works in two phases. First it
 * creates the cell views, sets their size, alignment and formatting class, and adds the rows to
 * the given N4TemplateRowAPI. Then it returns a TemplateUpdateProvider whose updateTemplate casts
 * its first argument to TicketTemplateValue and writes content and display states into the views
 * it captured. Those captured views are the only state the two phases share. Text cells get a
 * fresh N4TemplatePortionBuilder each, with label, badge, deemphasis and text-class spans opened
 * and closed in pairs.
 */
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
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;

/**
 * Only getTemplateIDFor is visible outside the class. Each layout builder is private static and
 * the class declares no fields, so all per-layout state lives in the local views that a builder's
 * provider captures.
 */
public class TicketTemplateValueTemplateAPI extends N4TemplateAPIBase {

	/**
	 * Returns a deferred builder instead of building at once. The lambda forwards its five
	 * arguments unchanged and in order, so the first must be the N4TemplateRowAPI the rows go into
	 * and the second the ticket object that is cast to TicketTemplateValue. These are followed by
	 * an extra object, the box type and the style set. The checks run top to bottom and return on
	 * the first match, so their order decides which layout a null viewID selects.
	 */
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object element, int selected, String templateID, int styleSet, String viewID) {
		// A null viewID counts as a match, so PLACARD_LIST on its own selects the list layout. A
		// non-null viewID must equal the list view string exactly, because String.equals is case
		// sensitive and does not trim.
		if ("PLACARD_LIST".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_list"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_listPLACARD_LISTVariant1(config, lOwner, lInfo, lPos, lSelected);
		// This is the first PLACARD_CARD check, so a PLACARD_CARD request with a null viewID
		// always gets the backlog card. The card checks that follow can only win when the caller
		// names their view string.
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_backlog"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_backlogPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		// From here on, each PLACARD_CARD entry is reached only with its exact viewID, because a
		// null viewID has already returned the backlog card one check earlier.
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_workplan"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_workplanPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_assignments"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_assignmentsPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_priority"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priorityPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_priority_planned"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priority_plannedPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		// PLACARD_HEADER with a null viewID returns the plain header here, because this check
		// comes before the subticket header check.
		if ("PLACARD_HEADER".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_header"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_headerPLACARD_HEADERVariant1(config, lOwner, lInfo, lPos, lSelected);
		// The subticket header needs its exact viewID. Swapping this check with the previous one
		// would change what a null viewID returns for PLACARD_HEADER.
		if ("PLACARD_HEADER".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_header_subticket"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_header_subticketPLACARD_HEADERVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_overview"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overviewPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_overview_planned"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_plannedPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_overview_done"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_donePLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_progress"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_progressPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_tempo"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_tempoPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		// Example: templateID PLACARD_CARD with the viewID ending in placard_card_risk fails every
		// earlier view comparison and matches here. The string ending in placard_card_risk_planned
		// differs under equals, so it falls through to the next check.
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_risk"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_riskPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		if ("PLACARD_CARD".equals(templateID) && (viewID == null || viewID.equals("n4.ui.templates.tickets.TicketTemplateValue.placard_card_risk_planned"))) return (config, lOwner, lInfo, lPos, lSelected) -> fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_risk_plannedPLACARD_CARDVariant1(config, lOwner, lInfo, lPos, lSelected);
		// Reached for any templateID other than PLACARD_LIST, PLACARD_CARD or PLACARD_HEADER. Also
		// reached for a known templateID whose non-null viewID belongs to another template ID or
		// to no entry, for example PLACARD_LIST with the backlog view string. Callers have to
		// handle the null result.
		return null;
	}

/**
 * Builds three two-column rows: formatted name and identifier beside the status type, reporter
 * beside the date, and assignee beside the parent ticket. The lambda in getTemplateIDFor passes
 * its arguments by position, so the value it calls config arrives here as lOwner and its lSelected
 * arrives as lStyleSet.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_listPLACARD_LISTVariant1(N4TemplateRowAPI lOwner, Object lInfo, Object lPos, N4TemplateBoxType lSelected, N4BasicTemplateStyleSetType lStyleSet) {
        // Every content view below is constructed with this context, and the provider later
        // updates those same view objects instead of creating new ones.
        Context lc = lOwner.getViewContext();
        // The cast throws ClassCastException for anything but a TicketTemplateValue, before any
        // row has been added to the owner. updateTemplate repeats the cast on the object it is
        // given later.
        TicketTemplateValue lElement = (TicketTemplateValue) lInfo;
        // All rows in this file use RowSpacing.M. Each row is filled with its cells first and is
        // attached to the owner only afterwards.
        N4TemplateRow n4TemplateRow_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Each row of this layout pairs an AUTO_SIZE cell on the left with a FIX_SIZE, AUTO_SIZE
        // or CONTENT_SIZE cell on the right that holds a right-aligned value view.
        N4TemplateCellView n4TemplateCellView_2_1 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Unlike the plain text cells, this formatted-text cell gets no formatting class at
        // construction. Its PRIMARY styling comes from the text class opened in updateTemplate,
        // and it is never given setTemporalValue or setStatusLevel.
        N4TemplateFormattedTextCellView n4TemplateFormattedTextCellView_3 = new N4TemplateFormattedTextCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M);

        n4TemplateFormattedTextCellView_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Text and formatted-text cells in this file get line spacing 2. Value cells are never
        // given a line spacing.
        n4TemplateFormattedTextCellView_3.setLineSpacing(2);
        // Text and value cells align to the text baseline, so the left and right cells of a row
        // line up on their text. Icon, image, divider and badge cells in this file use CENTER
        // instead.
        n4TemplateFormattedTextCellView_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The wrapper cell only places the content in the row. The provider keeps a reference to
        // the content view, not to the wrapper, and updates that.
        n4TemplateCellView_2_1.setContentView(n4TemplateFormattedTextCellView_3);

        n4TemplateRow_1.addCell(n4TemplateCellView_2_1);

        N4TemplateCellView n4TemplateCellView_2_2 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.FIX_SIZE);

        // PRIMARY value cell on the right that will show the status type. It is the only cell of
        // this layout whose status level is taken from the ticket.
        N4TemplateValueCellView n4TemplateValueCellView_3 = new N4TemplateValueCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);

        n4TemplateValueCellView_3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCellView_3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_2_2.setContentView(n4TemplateValueCellView_3);

        n4TemplateRow_1.addCell(n4TemplateCellView_2_2);

        // Rows are attached in display order. The provider does not depend on that order, because
        // it addresses each content view directly by its captured variable.
        lOwner.addRow(n4TemplateRow_1);

        N4TemplateRow n4TemplateRow_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCellView_5_3 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY text for the reporter line. It receives no reporter portion when reportedBy is
        // unset.
        N4TemplateTextCellView n4TemplateTextCellView_6 = new N4TemplateTextCellView(lc,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        n4TemplateTextCellView_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView_6.setLineSpacing(2);
        n4TemplateTextCellView_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_5_3.setContentView(n4TemplateTextCellView_6);

        n4TemplateRow_4.addCell(n4TemplateCellView_5_3);

        N4TemplateCellView n4TemplateCellView_5_4 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY value cell for the date prefix and date, in an AUTO_SIZE wrapper, whereas the
        // parent-ticket cell one row down uses CONTENT_SIZE.
        N4TemplateValueCellView n4TemplateValueCellView_6 = new N4TemplateValueCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        n4TemplateValueCellView_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCellView_6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_5_4.setContentView(n4TemplateValueCellView_6);

        n4TemplateRow_4.addCell(n4TemplateCellView_5_4);

        lOwner.addRow(n4TemplateRow_4);

        N4TemplateRow n4TemplateRow_7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView n4TemplateCellView_8_5 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // ADDITIONAL text for the assignee. The provider passes null instead of NONE as the middle
        // chooseValue argument for this cell.
        N4TemplateTextCellView n4TemplateTextCellView_9 = new N4TemplateTextCellView(lc,  N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        n4TemplateTextCellView_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        n4TemplateTextCellView_9.setLineSpacing(2);
        n4TemplateTextCellView_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_8_5.setContentView(n4TemplateTextCellView_9);

        n4TemplateRow_7.addCell(n4TemplateCellView_8_5);

        N4TemplateCellView n4TemplateCellView_8_6 = new N4TemplateCellView(lc, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        N4TemplateValueCellView n4TemplateValueCellView_9 = new N4TemplateValueCellView(lc, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);

        n4TemplateValueCellView_9.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        n4TemplateValueCellView_9.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        n4TemplateCellView_8_6.setContentView(n4TemplateValueCellView_9);

        n4TemplateRow_7.addCell(n4TemplateCellView_8_6);

        lOwner.addRow(n4TemplateRow_7);
        // The provider captures the six content views built above. setContent is called on each of
        // them on every update, even when a conditional portion adds nothing. So a ticket without
        // a reporter still replaces the reporter cell content left by the previous ticket.
        return new N4TemplateProvider.TemplateUpdateProvider(){
            @Override
            public void updateTemplate(Object lInfo, Object lPos, N4TemplateBoxType lSelected, N4BasicTemplateStyleSetType lStyleSet) {
                // Casts the update argument, not the object seen at build time, so the same layout
                // can be filled again with whichever TicketTemplateValue a later call passes.
                TicketTemplateValue viewElement = (TicketTemplateValue) lInfo;
                // Each cell gets its own builder constructed with the ticket. Later appendSelector
                // calls pass only a path string, so the ticket given here is the only object the
                // builder is handed.
                N4TemplatePortionBuilder chooseValue = new N4TemplatePortionBuilder(viewElement);
                // One PRIMARY text class covers the name, the separator and the identifier. Both
                // chooseValue calls receive only null and NONE constants, so this run takes no
                // status or temporal value from the ticket.
                chooseValue.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                chooseValue.appendValue(viewElement.getName(), null);
                // The cell reads name, DOT separator, identifier, all inside the same text class,
                // which is closed right after the identifier.
                chooseValue.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                chooseValue.appendValue(viewElement.getIdentifier(), null);
                chooseValue.endTextClass();
                n4TemplateFormattedTextCellView_3.setContent(chooseValue.getSpannableText());
                // The temporal value of the status cell comes from constants only. Its status
                // level on the next statement passes the ticket's getStatusLevel() as the first
                // chooseValue argument, followed by null and NONE.
                n4TemplateValueCellView_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(viewElement.getStatusLevel(), null, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue2 = new N4TemplatePortionBuilder(viewElement);
                chooseValue2.appendValue(viewElement.getStatusType(), null);
                n4TemplateValueCellView_3.setContent(chooseValue2.getSpannableText());
                n4TemplateTextCellView_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateTextCellView_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue3 = new N4TemplatePortionBuilder(viewElement);
                // The reporter portion is added only when whenSetOrNot reports reportedBy as set.
                // In this layout the From badge comes before the name. The priority, header,
                // overview and risk layouts put the name first and use a Reporter badge.
                if (N4TemplateBuilderBase.whenSetOrNot(viewElement, "reportedBy", null)) {
                    chooseValue3.appendBadge(false);
                    chooseValue3.appendTranslate("From");
                    chooseValue3.endBadge();
                    // The path is resolved at run time from a string, so renaming reportedBy, name
                    // or fullName on the model is not caught by the compiler.
                    chooseValue3.appendSelector("reportedBy.name.fullName", null);
                }
                n4TemplateTextCellView_6.setContent(chooseValue3.getSpannableText());
                n4TemplateValueCellView_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue5 = new N4TemplatePortionBuilder(viewElement);
                // The date prefix sits inside a label span and the date follows outside it. For
                // example, a prefix "Due" and a date value give "Due" styled as a label, then the
                // date in the cell's own style.
                chooseValue5.appendLabel();
                chooseValue5.appendValue(viewElement.getDatePrefix(), null);
                chooseValue5.endLabel();
                chooseValue5.appendValue(viewElement.getDate(), null);
                n4TemplateValueCellView_6.setContent(chooseValue5.getSpannableText());
                // The middle argument is null rather than NONE here, as it is for the other
                // ADDITIONAL and CONTEXT text cells in this file.
                n4TemplateTextCellView_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                n4TemplateTextCellView_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue6 = new N4TemplatePortionBuilder(viewElement);
                // The assignee is appended unconditionally through getAssignee(), with no
                // whenSetOrNot check.
                chooseValue6.appendValue(viewElement.getAssignee(), null);
                n4TemplateTextCellView_9.setContent(chooseValue6.getSpannableText());
                n4TemplateValueCellView_9.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                n4TemplateValueCellView_9.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder chooseValue7 = new N4TemplatePortionBuilder(viewElement);
                // The backlog, assignments, progress and tempo layouts check dependencyFor first.
                // Here the Sub of label and the parent badge are appended without a whenSetOrNot
                // check, so they are added whatever dependencyFor holds.
                chooseValue7.appendLabel();
                chooseValue7.appendTranslate("Sub of");
                chooseValue7.endLabel();
                chooseValue7.appendBadge(false);
                chooseValue7.appendValue(viewElement.getDependencyFor(), null);
                chooseValue7.endBadge();
                n4TemplateValueCellView_9.setContent(chooseValue7.getSpannableText());
            }
        };
    }


    /**
     * Card with five rows: name beside a status dot, identifier with an optional parent, reporter,
     * a divider, then date beside estimated effort. Only the dot carries the ticket's status
     * level.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_backlogPLACARD_CARDVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object uidlModelDataObject,
            final Object modelDataObjectAdditionalData,
            final N4TemplateBoxType templateBoxType,
            final N4BasicTemplateStyleSetType templateBoxStyle) {

        // All views use this context. The cast that follows runs before anything is added to
        // templateRowAPI, so a value of the wrong type throws without leaving partial rows behind.
        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue uidlObject = (TicketTemplateValue)uidlModelDataObject;

        // Each row's cells are created, configured and added to the row before the row itself is
        // added to templateRowAPI.
        N4TemplateRow row_141300 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell for the bare name. This card shows the identifier on its own row
        // instead of after the name.
        final N4TemplateTextCellView createdTextCell_141302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141302.setLineSpacing(2);
        createdTextCell_141302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141302.setContentView(createdTextCell_141302);
        row_141300.addCell(cellView_141302);
        // The dot icon sits in a FIX_SIZE wrapper and is centred vertically rather than
        // baseline-aligned, since it holds no text.
        N4TemplateCellView cellView_141304 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The icon name "dot" and size XXS are fixed at construction. updateTemplate passes null
        // to setIcon and then sets only the state status level, so the status level is the only
        // per-ticket input to this cell.
        final N4TemplateIconCellView createdIconCell_141304 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.XXS, "dot");
        createdIconCell_141304.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_141304.setContentView(createdIconCell_141304);
        row_141300.addCell(cellView_141304);
        templateRowAPI.addRow(row_141300);
        N4TemplateRow row_141307 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141309 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Second PRIMARY text cell, holding the deemphasised identifier and the optional parent
        // ticket.
        final N4TemplateTextCellView createdTextCell_141309 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141309.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141309.setLineSpacing(2);
        createdTextCell_141309.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141309.setContentView(createdTextCell_141309);
        row_141307.addCell(cellView_141309);
        templateRowAPI.addRow(row_141307);
        N4TemplateRow row_141312 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141314 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text for the reporter. It gets a portion only when reportedBy is set.
        final N4TemplateTextCellView createdTextCell_141314 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        createdTextCell_141314.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141314.setLineSpacing(2);
        createdTextCell_141314.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141314.setContentView(createdTextCell_141314);
        row_141312.addCell(cellView_141314);
        templateRowAPI.addRow(row_141312);
        N4TemplateRow row_141317 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141319 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider row. The provider never touches this view, so it keeps its construction settings
        // for every ticket.
        final N4TemplateHorizontalDividerCellView createdHDividerCell_141319 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
        createdHDividerCell_141319.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_141319.setContentView(createdHDividerCell_141319);
        row_141317.addCell(cellView_141319);
        templateRowAPI.addRow(row_141317);
        N4TemplateRow row_141322 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141324 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Both value cells on the last row are DERIVED. The left one is AUTO_SIZE and left-aligned
        // for the date; the right one is CONTENT_SIZE and right-aligned for the effort.
        final N4TemplateValueCellView createdValueCell_141324 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        createdValueCell_141324.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdValueCell_141324.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141324.setContentView(createdValueCell_141324);
        row_141322.addCell(cellView_141324);
        N4TemplateCellView cellView_141327 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView createdValueCell_141327 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        createdValueCell_141327.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        createdValueCell_141327.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141327.setContentView(createdValueCell_141327);
        row_141322.addCell(cellView_141327);
        templateRowAPI.addRow(row_141322);

        // Each call rewrites all six updatable views captured above. The divider is left as it was
        // built.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object uidlModelDataObject,
                                       final Object modelDataObjectAdditionalData,
                                       final N4TemplateBoxType templateBoxType,
                                       final N4BasicTemplateStyleSetType templateBoxStyle) {
                // Shadows the outer uidlObject. The update reads only this parameter, so every
                // displayed value comes from the object passed to updateTemplate.
                final TicketTemplateValue uidlObject = (TicketTemplateValue) uidlModelDataObject;
                
                createdTextCell_141302.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141302.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141302 =
                        new N4TemplatePortionBuilder(uidlObject);
                // Plain name with no text class or separator, unlike the list and priority
                // layouts, which join the name and identifier in one cell.
                portionBuilder_141302.appendValue(uidlObject.getName(), null);
                createdTextCell_141302.setContent(portionBuilder_141302.getSpannableText());
                // setIcon(null) runs on every update. The state status level is then taken from
                // the ticket's getStatusLevel(), with null and NONE as the other chooseValue
                // arguments.
                createdIconCell_141304.setIcon(null);
                createdIconCell_141304.setStateStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        uidlObject.getStatusLevel(), null, StatusLevel.NONE));
                createdTextCell_141309.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141309.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141309 =
                        new N4TemplatePortionBuilder(uidlObject);
                // The deemphasis span wraps the identifier and a trailing DOT separator, so the
                // separator is present even when no parent follows. For example, a ticket without
                // dependencyFor shows its identifier, a dot and nothing after it.
                portionBuilder_141309.appendDeemphasis();
                portionBuilder_141309.appendValue(uidlObject.getIdentifier(), null);
                portionBuilder_141309.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder_141309.endDeemphasis();
                // The Sub of text and the parent badge are added together only when dependencyFor
                // is set. The result is identifier, dot, deemphasised Sub of, then the parent
                // inside a badge.
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "dependencyFor", null)) {
                    portionBuilder_141309.appendDeemphasis();
                    portionBuilder_141309.appendTranslate("Sub of");
                    portionBuilder_141309.endDeemphasis();
                    portionBuilder_141309.appendBadge(false);
                    portionBuilder_141309.appendValue(uidlObject.getDependencyFor(), null);
                    portionBuilder_141309.endBadge();
                }
                createdTextCell_141309.setContent(portionBuilder_141309.getSpannableText());
                createdTextCell_141314.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141314.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141314 = new N4TemplatePortionBuilder(uidlObject);
                // With reportedBy unset, the builder gets nothing appended, and the cell is still
                // given the builder's result.
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "reportedBy", null)){
                    portionBuilder_141314.appendBadge(false);
                    portionBuilder_141314.appendTranslate("From");
                    portionBuilder_141314.endBadge();
                    portionBuilder_141314.appendSelector("reportedBy.name.fullName", null);
                }
                createdTextCell_141314.setContent(portionBuilder_141314.getSpannableText());
                createdValueCell_141324.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141324.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141324 = new N4TemplatePortionBuilder(uidlObject);
                // Date prefix inside a label, the date itself outside it.
                portionBuilder_141324.appendLabel();
                portionBuilder_141324.appendValue(uidlObject.getDatePrefix(), null);
                portionBuilder_141324.endLabel();
                portionBuilder_141324.appendValue(uidlObject.getDate(), null);
                createdValueCell_141324.setContent(portionBuilder_141324.getSpannableText());
                createdValueCell_141327.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141327.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                // The Effort label and the estimated time are appended without a check. The
                // workplan card, by contrast, adds them only when estimatedTime is set.
                N4TemplatePortionBuilder portionBuilder_141327 = new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141327.appendLabel();
                portionBuilder_141327.appendTranslate("Effort");
                portionBuilder_141327.endLabel();
                portionBuilder_141327.appendValue(uidlObject.getEstimatedTime(), null);
                createdValueCell_141327.setContent(portionBuilder_141327.getSpannableText());
            }
        };
    }

    /**
     * Card with six rows: name, identifier with parent, reporter, a divider, date beside status
     * type, then effort and progress pace. Here the status-type value cell, not an icon, carries
     * the ticket's status level.
     */
    private static N4TemplateProvider.TemplateUpdateProvider
    fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_workplanPLACARD_CARDVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object uidlModelDataObject,
            final Object modelDataObjectAdditionalData,
            final N4TemplateBoxType templateBoxType,
            final N4BasicTemplateStyleSetType templateBoxStyle) {

        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue uidlObject = (TicketTemplateValue)uidlModelDataObject;

        N4TemplateRow row_141400 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141402 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text cell for the name alone. The identifier goes on the following row, as in
        // the backlog card.
        final N4TemplateTextCellView createdTextCell_141402 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141402.setLineSpacing(2);
        createdTextCell_141402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141402.setContentView(createdTextCell_141402);
        row_141400.addCell(cellView_141402);
        templateRowAPI.addRow(row_141400);
        N4TemplateRow row_141407 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141409 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141409 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        createdTextCell_141409.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141409.setLineSpacing(2);
        createdTextCell_141409.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141409.setContentView(createdTextCell_141409);
        row_141407.addCell(cellView_141409);
        templateRowAPI.addRow(row_141407);
        N4TemplateRow row_141412 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141414 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView createdTextCell_141414 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        createdTextCell_141414.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdTextCell_141414.setLineSpacing(2);
        createdTextCell_141414.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141414.setContentView(createdTextCell_141414);
        row_141412.addCell(cellView_141414);
        templateRowAPI.addRow(row_141412);
        N4TemplateRow row_141417 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView_141419 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider with content sizing and size NONE. It is never updated, so it looks the same for
        // every ticket.
        final N4TemplateHorizontalDividerCellView createdHDividerCell_141419 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
        createdHDividerCell_141419.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView_141419.setContentView(createdHDividerCell_141419);
        row_141417.addCell(cellView_141419);
        templateRowAPI.addRow(row_141417);
        N4TemplateRow row_141422 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // On this row the date cell is CONTENT_SIZE on the left and the status cell AUTO_SIZE on
        // the right, the reverse of the sizing pair on the backlog card's last row.
        N4TemplateCellView cellView_141424 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView createdValueCell_141424 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        createdValueCell_141424.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdValueCell_141424.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141424.setContentView(createdValueCell_141424);
        row_141422.addCell(cellView_141424);
        N4TemplateCellView cellView_141427 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY value cell for the status type. It is the one cell here whose status level comes
        // from the ticket.
        final N4TemplateValueCellView createdValueCell_141427 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        createdValueCell_141427.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        createdValueCell_141427.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141427.setContentView(createdValueCell_141427);
        row_141422.addCell(cellView_141427);
        templateRowAPI.addRow(row_141422);
        N4TemplateRow row_141432 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The last row has a single SECONDARY value cell that combines effort and progress pace.
        N4TemplateCellView cellView_141434 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView createdValueCell_141434 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        createdValueCell_141434.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        createdValueCell_141434.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView_141434.setContentView(createdValueCell_141434);
        row_141432.addCell(cellView_141434);
        templateRowAPI.addRow(row_141432);

        // The provider captures the six text and value views. The divider is not captured, because
        // it has nothing to update.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(final Object uidlModelDataObject,
                                       final Object modelDataObjectAdditionalData,
                                       final N4TemplateBoxType templateBoxType,
                                       final N4BasicTemplateStyleSetType templateBoxStyle) {
                final TicketTemplateValue uidlObject = (TicketTemplateValue) uidlModelDataObject;

                createdTextCell_141402.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141402.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141402 =
                        new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141402.appendValue(uidlObject.getName(), null);
                createdTextCell_141402.setContent(portionBuilder_141402.getSpannableText());
                createdTextCell_141409.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141409.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141409 =
                        new N4TemplatePortionBuilder(uidlObject);
                // Identifier and a trailing DOT separator inside one deemphasis span, as in the
                // backlog card.
                portionBuilder_141409.appendDeemphasis();
                portionBuilder_141409.appendValue(uidlObject.getIdentifier(), null);
                portionBuilder_141409.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                portionBuilder_141409.endDeemphasis();
                // Only the deemphasised Sub of text depends on dependencyFor here. The badge with
                // getDependencyFor() that follows the check is appended on every update, whatever
                // dependencyFor holds.
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "dependencyFor", null)) {
                    portionBuilder_141409.appendDeemphasis();
                    portionBuilder_141409.appendTranslate("Sub of");
                    portionBuilder_141409.endDeemphasis();
                }
                portionBuilder_141409.appendBadge(false);
                portionBuilder_141409.appendValue(uidlObject.getDependencyFor(), null);
                portionBuilder_141409.endBadge();
                createdTextCell_141409.setContent(portionBuilder_141409.getSpannableText());
                createdTextCell_141414.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdTextCell_141414.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141414 = new N4TemplatePortionBuilder(uidlObject);
                // The From badge and then the reporter's full name, read by path, are added only
                // when reportedBy is set.
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "reportedBy", null)){
                    portionBuilder_141414.appendBadge(false);
                    portionBuilder_141414.appendTranslate("From");
                    portionBuilder_141414.endBadge();
                    portionBuilder_141414.appendSelector("reportedBy.name.fullName", null);
                }
                createdTextCell_141414.setContent(portionBuilder_141414.getSpannableText());
                createdValueCell_141424.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141424.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141424 = new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141424.appendLabel();
                portionBuilder_141424.appendValue(uidlObject.getDatePrefix(), null);
                portionBuilder_141424.endLabel();
                portionBuilder_141424.appendValue(uidlObject.getDate(), null);
                createdValueCell_141424.setContent(portionBuilder_141424.getSpannableText());
                createdValueCell_141427.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                // The ticket's getStatusLevel() is the first chooseValue argument for this status
                // cell. The neighbouring cells pass null there and take only constants.
                createdValueCell_141427.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        uidlObject.getStatusLevel(), null,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141427 = new N4TemplatePortionBuilder(uidlObject);
                portionBuilder_141427.appendValue(uidlObject.getStatusType(), null);
                createdValueCell_141427.setContent(portionBuilder_141427.getSpannableText());
                createdValueCell_141434.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(
                        null, TemporalValue.NONE, TemporalValue.NONE));
                createdValueCell_141434.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(
                        null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder_141434 = new N4TemplatePortionBuilder(uidlObject);
                // With estimatedTime set, the cell reads Effort label, estimated time, DOT
                // separator, then the progress pace type. With it unset, only the pace type is
                // shown, so the separator never appears without text after it.
                if(N4TemplateBuilderBase.<Object>whenSetOrNot(uidlObject, "estimatedTime", null)) {
                    portionBuilder_141434.appendLabel();
                    portionBuilder_141434.appendTranslate("Effort");
                    portionBuilder_141434.endLabel();
                    portionBuilder_141434.appendValue(uidlObject.getEstimatedTime(), null);
                    portionBuilder_141434.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                }
                // The pace type is read through the path progressPace.type at run time. The
                // assignments and progress cards read progressIndicator.type at this position
                // instead.
                portionBuilder_141434.appendSelector("progressPace.type", null);
                createdValueCell_141434.setContent(portionBuilder_141434.getSpannableText());
            }
        };
    }



  /** 
   * Builds the rows of the "assignments" placard card (variant 1).
   * @param rootRow row API the template rows are added to
   * @param templateValue ticket value
   * @param iconID object the icon is resolved for
   * @param dataBox box type
   * @param styleBox style set
   * @return provider that fills the built cells
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_assignmentsPLACARD_CARDVariant1(
    N4TemplateRowAPI rootRow, 
    Object templateValue, 
    Object iconID, 
    N4TemplateBoxType dataBox, 
    N4BasicTemplateStyleSetType styleBox) {

    // Get context
    Context ctx = rootRow.getViewContext();

    // Get value
    TicketTemplateValue value = (TicketTemplateValue)templateValue;

    // Row 1
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 1
    N4TemplateCellView cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Name text. This view and the image beside it are the two views the first row hands to the
    // provider.
    final N4TemplateTextCellView simpleCell = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    // Attrs for alignment and orientation
    simpleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    // Same line spacing and baseline alignment as the other text cells in this file.
    simpleCell.setLineSpacing(2);
    simpleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(simpleCell);
    // Cell was built, store within row
    row.addCell(cell);
    // Column 2, Row 1
    N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Cell content, ( N4TemplateImageCellView )
    final N4TemplateImageCellView iconCell = new N4TemplateImageCellView(ctx,N4TemplateCellGraphicAPI.CellSize.XXS,null,null);
    // Square aspect ratio and centred alignment for the XXS image. Both trailing constructor
    // arguments are null; the image itself is supplied by setImage in the update.
    iconCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
    iconCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell2.setContentView(iconCell);
    // If this span changes, the null placeholder added in the next row's second column has to
    // change with it, so that both rows keep describing the same grid.
    cell2.setRowSpan(2);
    // Cell was built, store within row
    row.addCell(cell2);
    // Add row to view
    rootRow.addRow(row);
    
    // Row 2
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 2
    N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Second PRIMARY text, holding the identifier and the optional parent. It is the only real
    // cell of its row.
    final N4TemplateTextCellView simpleCell2 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.PRIMARY);
    // Attrs for alignment and orientation
    simpleCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell2.setLineSpacing(2);
    simpleCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4.setContentView(simpleCell2);
    // Cell was built, store within row
    row1.addCell(cell4);
    // Column 2, Row 2 is covered by the icon spanning two rows
    row1.addCell(null);
    // Add row to view
    rootRow.addRow(row1);
    
    // Row 3
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 3
    N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // SECONDARY text for the reporter line, alone in its row.
    final N4TemplateTextCellView simpleCell3 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    // Attrs for alignment and orientation
    simpleCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell3.setLineSpacing(2);
    simpleCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(simpleCell3);
    // Cell was built, store within row
    row2.addCell(cell6);
    // Add row to view
    rootRow.addRow(row2);
    
    // Row 4
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 4
    N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // View based content ( N4TemplateHorizontalDividerCellView)
    N4TemplateHorizontalDividerCellView hwdc = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,N4TemplateCellBaseContentAPI.CellSize.NONE,true);
    // The divider is held in a local that the provider never captures, since nothing about it
    // changes per ticket.
    hwdc.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cell8.setContentView(hwdc);
    // Cell was built, store within row
    row3.addCell(cell8);
    // Add row to view
    rootRow.addRow(row3);
    
    // Row 5
    N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 5
    N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The left value cell is CONTENT_SIZE and SECONDARY for the date. The right one is AUTO_SIZE
    // and PRIMARY for the status type, the same pairing as the workplan card.
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell10.setContentView(valueCell);
    // Cell was built, store within row
    row4.addCell(cell10);
    // Column 2, Row 5
    N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Cell based content ( N4TemplateValueCellView)
    final N4TemplateValueCellView valueCellBased12 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCellBased12.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellBased12.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(valueCellBased12);
    row4.addCell(cell12);
    // Add row to view
    rootRow.addRow(row4);
    
    // Row 6
    N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 6
    N4TemplateCellView cell14 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Single SECONDARY value cell that combines effort and the progress indicator.
    final N4TemplateValueCellView valueCell2 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    valueCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell14.setContentView(valueCell2);
    // Cell was built, store within row
    row5.addCell(cell14);
    // Add row to view
    rootRow.addRow(row5);
    // return the provider interface
    return new N4TemplateProvider.TemplateUpdateProvider() {
      // These parameters shadow the builder's own. Only templateValue and iconID are read during
      // the update.
      @Override
      public void updateTemplate(Object templateValue,
        Object iconID,
        N4TemplateBoxType dataBox,
        N4BasicTemplateStyleSetType styleBox) {
        
        // Cast the value to your representation
        TicketTemplateValue value = (TicketTemplateValue)templateValue;

        // Row 1
        
        // Column 1, Row 1
        simpleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // Name cell: constant temporal value and status level, then the plain name with no
        // separator or identifier.
        simpleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
        builder.appendValue(value.getName(),null);
        simpleCell.setContent(builder.getSpannableText());
        // Column 2, Row 1
        // Image of the assignee, with the icon id of the object as fallback
        String iconIdForObject = N4IconHelper.getIconIDForObject(iconID);
        // The image gets the ticket's getAssignedTo() result, the provider's second update
        // argument unchanged, and the icon ID that N4IconHelper computes from that same argument.
        // Other layouts show the assignee as text through getAssignee() instead.
        iconCell.setImage(value.getAssignedTo(),iconID,iconIdForObject) ;
        // Row 2
        
        // Column 1, Row 2
        simpleCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        simpleCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(value);
        // Identifier plus a trailing DOT inside deemphasis, so the dot is added whether or not a
        // parent follows.
        builder1.appendDeemphasis();
        builder1.appendValue(value.getIdentifier(),null);
        builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder1.endDeemphasis();
        // Sub of and the parent badge are added as a pair, only when dependencyFor is set. Without
        // it the row shows just the deemphasised identifier and dot.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"dependencyFor",null)) {
          builder1.appendDeemphasis();
          builder1.appendTranslate("Sub of");
          builder1.endDeemphasis();
          builder1.appendBadge(false);
          builder1.appendValue(value.getDependencyFor(),null);
          builder1.endBadge();
        }
        simpleCell2.setContent(builder1.getSpannableText());
        // Row 3
        
        // Column 1, Row 3
        simpleCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        simpleCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(value);
        // From badge, then the reporter's full name by path, only when reportedBy is set.
        // Otherwise the cell gets the builder's result with nothing appended.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"reportedBy",null)) {
          builder4.appendBadge(false);
          builder4.appendTranslate("From");
          builder4.endBadge();
          builder4.appendSelector("reportedBy.name.fullName",null);
        }
        simpleCell3.setContent(builder4.getSpannableText());
        // Row 4
        
        // Column 1, Row 4
        // Horizontal divider, nothing to fill
        // Row 5
        
        // Column 1, Row 5
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // Date cell: label-styled prefix, then the date, with constant temporal value and status
        // level.
        valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);
        builder5.appendLabel();
        builder5.appendValue(value.getDatePrefix(),null);
        builder5.endLabel();
        builder5.appendValue(value.getDate(),null);
        valueCell.setContent(builder5.getSpannableText());
        // Column 2, Row 5
        valueCellBased12.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // This status cell is where the ticket's status level goes. The other cells of this card
        // pass null as the first chooseValue argument.
        valueCellBased12.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder8 = new N4TemplatePortionBuilder(value);
        builder8.appendValue(value.getStatusType(),null);
        valueCellBased12.setContent(builder8.getSpannableText());
        // Row 6
        
        // Column 1, Row 6
        valueCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        valueCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder12 = new N4TemplatePortionBuilder(value);
        // The effort text and its trailing separator depend on estimatedTime. The progress
        // indicator type that follows is appended in every case, so with estimatedTime unset the
        // cell shows only that type.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"estimatedTime",null)) {
          builder12.appendLabel();
          builder12.appendTranslate("Effort");
          builder12.endLabel();
          builder12.appendValue(value.getEstimatedTime(),null);
          builder12.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // Path read at run time. The workplan and tempo cards use progressPace.type here, so the
        // two families of cards read different properties.
        builder12.appendSelector("progressIndicator.type",null);
        valueCell2.setContent(builder12.getSpannableText());
          }
    };
  }


  /** 
   * Builds the rows of the "priority" placard card (variant 1).
   * @param rootRow row API the template rows are added to
   * @param templateValue ticket value
   * @param iconID object the icon is resolved for
   * @param dataBox box type
   * @param styleBox style set
   * @return provider that fills the built cells
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priorityPLACARD_CARDVariant1(
    N4TemplateRowAPI rootRow, 
    Object templateValue, 
    Object iconID, 
    N4TemplateBoxType dataBox, 
    N4BasicTemplateStyleSetType styleBox) {

    // Get context
    Context ctx = rootRow.getViewContext();

    // Get value
    TicketTemplateValue value = (TicketTemplateValue)templateValue;

    // Row 1
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 1
    N4TemplateCellView cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Formatted-text cell for the name and identifier. In the update it receives no temporal value
    // or status level, only spans built with appendTextClass.
    final N4TemplateFormattedTextCellView formattedCell = new N4TemplateFormattedTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M);
    // Attrs for alignment and orientation
    formattedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    formattedCell.setLineSpacing(2);
    formattedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell.setContentView(formattedCell);
    row.addCell(cell);
    // Column 2, Row 1
    N4TemplateCellView cell2 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
    // Cell based content ( N4TemplateValueCellView)
    final N4TemplateValueCellView valueCellBased1 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
    valueCellBased1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellBased1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell2.setContentView(valueCellBased1);
    row.addCell(cell2);
    // Add row to view
    rootRow.addRow(row);
    
    // Row 2
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 2
    N4TemplateCellView cell4 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // SECONDARY text for the reporter's name and Reporter badge.
    final N4TemplateTextCellView simpleCell = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    // Attrs for alignment and orientation
    simpleCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell.setLineSpacing(2);
    simpleCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell4.setContentView(simpleCell);
    // Cell was built, store within row
    row1.addCell(cell4);
    // Column 2, Row 2
    N4TemplateCellView cell6 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // Cell based content ( N4TemplateValueCellView)
    final N4TemplateValueCellView valueCellBased2 = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCellBased2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCellBased2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell6.setContentView(valueCellBased2);
    row1.addCell(cell6);
    // Add row to view
    rootRow.addRow(row1);
    
    // Row 3
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 3
    N4TemplateCellView cell8 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // ADDITIONAL text for the assignee. It takes null as the middle chooseValue argument in the
    // update.
    final N4TemplateTextCellView simpleCell2 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
    // Attrs for alignment and orientation
    simpleCell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell2.setLineSpacing(2);
    simpleCell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell8.setContentView(simpleCell2);
    // Cell was built, store within row
    row2.addCell(cell8);
    // Column 2, Row 3
    N4TemplateCellView cell10 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // CONTENT_SIZE value cell for the Sub of label and the parent badge.
    final N4TemplateValueCellView valueCell = new N4TemplateValueCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    valueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    valueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell10.setContentView(valueCell);
    // Cell was built, store within row
    row2.addCell(cell10);
    // Add row to view
    rootRow.addRow(row2);
    
    // Row 4
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Column 1, Row 4
    N4TemplateCellView cell12 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The fourth row holds only the channel and send date text, in ADDITIONAL formatting.
    final N4TemplateTextCellView simpleCell3 = new N4TemplateTextCellView(ctx,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
    // Attrs for alignment and orientation
    simpleCell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    simpleCell3.setLineSpacing(2);
    simpleCell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell12.setContentView(simpleCell3);
    // Cell was built, store within row
    row3.addCell(cell12);
    // Add row to view
    rootRow.addRow(row3);
    // return the provider interface
    return new N4TemplateProvider.TemplateUpdateProvider() {
      // The provider captures six views. The formatted name cell is the only one filled without
      // setTemporalValue and setStatusLevel calls.
      @Override
      public void updateTemplate(Object templateValue,
        Object iconID,
        N4TemplateBoxType dataBox,
        N4BasicTemplateStyleSetType styleBox) {
        
        // Cast the value to your representation
        TicketTemplateValue value = (TicketTemplateValue)templateValue;

        // Row 1
        
        // Column 1, Row 1
        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
        // The name and the identifier each get their own PRIMARY text class, and the DOT separator
        // sits between the two spans. In the list layout, by contrast, one span covers all three
        // parts.
        builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        builder.appendValue(value.getName(),null);
        builder.endTextClass();
        builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        builder.appendValue(value.getIdentifier(),null);
        builder.endTextClass();
        formattedCell.setContent(builder.getSpannableText());
        // Column 2, Row 1
        valueCellBased1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // The status level comes from the ticket, and the status type value below supplies the
        // text.
        valueCellBased1.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(value);
        builder5.appendValue(value.getStatusType(),null);
        valueCellBased1.setContent(builder5.getSpannableText());
        // Row 2
        
        // Column 1, Row 2
        simpleCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        simpleCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(value);
        // Reporter full name first, then a Reporter badge. Nothing is added when reportedBy is
        // unset.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"reportedBy",null)) {
          builder6.appendSelector("reportedBy.name.fullName",null);
          builder6.appendBadge(false);
          builder6.appendTranslate("Reporter");
          builder6.endBadge();
        }
        simpleCell.setContent(builder6.getSpannableText());
        // Column 2, Row 2
        valueCellBased2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        valueCellBased2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(value);
        builder7.appendLabel();
        builder7.appendValue(value.getDatePrefix(),null);
        builder7.endLabel();
        builder7.appendValue(value.getDate(),null);
        valueCellBased2.setContent(builder7.getSpannableText());
        // Row 3
        
        // Column 1, Row 3
        simpleCell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
        simpleCell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder10 = new N4TemplatePortionBuilder(value);
        builder10.appendValue(value.getAssignee(),null);
        simpleCell2.setContent(builder10.getSpannableText());
        // Column 2, Row 3
        valueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        valueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder builder11 = new N4TemplatePortionBuilder(value);
        // The Sub of label and the badge are appended without a check, so they are added whether
        // or not dependencyFor is set.
        builder11.appendLabel();
        builder11.appendTranslate("Sub of");
        builder11.endLabel();
        builder11.appendBadge(false);
        builder11.appendValue(value.getDependencyFor(),null);
        builder11.endBadge();
        valueCell.setContent(builder11.getSpannableText());
        // Row 4
        
        // Column 1, Row 4
        simpleCell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
        simpleCell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        N4TemplatePortionBuilder builder16 = new N4TemplatePortionBuilder(value);
        // Only the Via text depends on channel. getChannel(), the DOT separator and getSendDate()
        // are appended every time, so a ticket without a channel still gets whatever appendValue
        // adds for it, then the separator and the send date.
        if (N4TemplateBuilderBase.whenSetOrNot(value,"channel",null)) {
          builder16.appendTranslate("Via");
        }
        builder16.appendValue(value.getChannel(),null);
        builder16.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder16.appendValue(value.getSendDate(),null);
        simpleCell3.setContent(builder16.getSpannableText());
  }
    };
  }


    /**
     * Priority card with four two-cell rows: name and identifier beside status type, reporter
     * beside date, assignee beside planned execution and estimate, then channel and send date
     * beside the parent ticket.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_priority_plannedPLACARD_CARDVariant1(final N4TemplateRowAPI view, final Object data, final Object formatterData, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType baseStyle)
    {
        final Context context=view.getViewContext();
        final TicketTemplateValue value=(TicketTemplateValue)data;
        // The first row pairs an AUTO_SIZE formatted-text cell with a FIX_SIZE status cell, as in
        // the priority card.
        N4TemplateRow row25=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell115=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView summaryCell=new N4TemplateFormattedTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M);
        summaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        summaryCell.setLineSpacing(2);
        summaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell115.setContentView(summaryCell);
        row25.addCell(cell115);
        N4TemplateCellView cell116=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateValueCellView priorityCell=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.PRIMARY);
        priorityCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priorityCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell116.setContentView(priorityCell);
        row25.addCell(cell116);
        view.addRow(row25);
        N4TemplateRow row26=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell117=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView reporterCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
        reporterCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        reporterCell.setLineSpacing(2);
        reporterCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell117.setContentView(reporterCell);
        row26.addCell(cell117);
        N4TemplateCellView cell118=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateValueCellView dateCell=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        dateCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell118.setContentView(dateCell);
        row26.addCell(cell118);
        view.addRow(row26);
        N4TemplateRow row27=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell119=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView assigneeCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        assigneeCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        assigneeCell.setLineSpacing(2);
        assigneeCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell119.setContentView(assigneeCell);
        row27.addCell(cell119);
        N4TemplateCellView cell120=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // CONTEXT text cell for planned execution and estimate. Like the ADDITIONAL cells, it
        // takes null as the middle chooseValue argument.
        final N4TemplateTextCellView plannedCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.CONTEXT);
        plannedCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        plannedCell.setLineSpacing(2);
        plannedCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell120.setContentView(plannedCell);
        row27.addCell(cell120);
        view.addRow(row27);
        N4TemplateRow row28=new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell121=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView channelCell=new N4TemplateTextCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
        channelCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        channelCell.setLineSpacing(2);
        channelCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell121.setContentView(channelCell);
        row28.addCell(cell121);
        N4TemplateCellView cell122=new N4TemplateCellView(context,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // CONTENT_SIZE value cell for the parent ticket, placed on the channel row.
        final N4TemplateValueCellView dependencyCell=new N4TemplateValueCellView(context,N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
        dependencyCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dependencyCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell122.setContentView(dependencyCell);
        row28.addCell(cell122);
        view.addRow(row28);
        // The provider captures the eight views by their final names and fills them in row order.
        return new N4TemplateProvider.TemplateUpdateProvider() {
             @Override
             public void updateTemplate(final Object data, final Object formatterData, final N4TemplateBoxType type, final N4BasicTemplateStyleSetType baseStyle)
             {
                  final TicketTemplateValue value=(TicketTemplateValue)data;
                  // builder is reassigned to a new N4TemplatePortionBuilder before each following
                  // cell. Appending to the earlier instance would mix the text of two cells.
                  N4TemplatePortionBuilder builder=new N4TemplatePortionBuilder(value);
                  // Two separate PRIMARY text classes with the DOT separator between them, the
                  // same structure as the priority card.
                  builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  builder.appendValue(value.getName(),null);
                  builder.endTextClass();
                  builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  builder.appendTextClass(N4TemplateFormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  builder.appendValue(value.getIdentifier(),null);
                  builder.endTextClass();
                  summaryCell.setContent(builder.getSpannableText());
                  priorityCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  // The ticket's status level drives the priority cell. Its text is the status
                  // type.
                  priorityCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  builder.appendValue(value.getStatusType(),null);
                  priorityCell.setContent(builder.getSpannableText());
                  reporterCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  reporterCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  if (N4TemplateBuilderBase.whenSetOrNot(value,"reportedBy",null))
                  {
                      // Reporter name, then a Reporter badge, only when reportedBy is set.
                      builder.appendSelector("reportedBy.name.fullName",null);
                      builder.appendBadge(false);
                      builder.appendTranslate("Reporter");
                      builder.endBadge();
                  }
                  reporterCell.setContent(builder.getSpannableText());
                  dateCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  dateCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  builder.appendLabel();
                  builder.appendValue(value.getDatePrefix(),null);
                  builder.endLabel();
                  builder.appendValue(value.getDate(),null);
                  dateCell.setContent(builder.getSpannableText());
                  assigneeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                  assigneeCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  builder.appendValue(value.getAssignee(),null);
                  assigneeCell.setContent(builder.getSpannableText());
                  plannedCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                  plannedCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // Plan, the planned execution and a DOT are added only when plannedExecution is
                  // set. The estimate follows in every case, so a ticket without plannedExecution
                  // shows just the estimated time.
                  if (N4TemplateBuilderBase.whenSetOrNot(value,"plannedExecution",null))
                  {
                      builder.appendTranslate("Plan");
                      builder.appendValue(value.getPlannedExecution(),null);
                      builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  }
                  builder.appendValue(value.getEstimatedTime(),null);
                  plannedCell.setContent(builder.getSpannableText());
                  channelCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
                  channelCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // Only Via is conditional. The channel, separator and send date are appended
                  // unconditionally, as in the priority card.
                  if (N4TemplateBuilderBase.whenSetOrNot(value,"channel",null))
                  {
                      builder.appendTranslate("Via");
                  }
                  builder.appendValue(value.getChannel(),null);
                  builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                  builder.appendValue(value.getSendDate(),null);
                  channelCell.setContent(builder.getSpannableText());
                  dependencyCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
                  dependencyCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
                  builder=new N4TemplatePortionBuilder(value);
                  // The Sub of label and the parent badge are appended without checking
                  // dependencyFor.
                  builder.appendLabel();
                  builder.appendTranslate("Sub of");
                  builder.endLabel();
                  builder.appendBadge(false);
                  builder.appendValue(value.getDependencyFor(),null);
                  builder.endBadge();
                  dependencyCell.setContent(builder.getSpannableText());
             }

        }
;
    }

    // Ticket placard header layout; the returned provider fills the cells with ticket data.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_headerPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContainer, final Object dataContainerIsNull, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Header with four rows: icon and name beside status, the dependency line, reporter beside
        // date, then channel and send date beside a risk badge.
        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue templateValue = (TicketTemplateValue) dataContainer;

        // row 0 (row with two cells)
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // name + status
        N4TemplateCellView wrapper_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameTextCell.setLineSpacing(2);
        nameTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_0.setContentView(nameTextCell);
        row_0.addCell(wrapper_0_0);
        N4TemplateCellView wrapper_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // PRIMARY status value in a CONTENT_SIZE wrapper. Its status level comes from the ticket
        // in the update.
        final N4TemplateValueCellView statusValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        statusValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_1.setContentView(statusValueCell);
        row_0.addCell(wrapper_0_1);
        templateRowAPI.addRow(row_0);

        // row 1 (row with one cell)
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // dependency
        N4TemplateCellView wrapper_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text for the dependency line. It receives no portion when dependencyFor is
        // unset.
        final N4TemplateTextCellView dependencyTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        dependencyTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        dependencyTextCell.setLineSpacing(2);
        dependencyTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_1_0.setContentView(dependencyTextCell);
        row_1.addCell(wrapper_1_0);
        templateRowAPI.addRow(row_1);

        // row 2 (row with two cells)
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // reporter + date
        N4TemplateCellView wrapper_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // SECONDARY text for the reporter's name and badge.
        final N4TemplateTextCellView reporterTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        reporterTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        reporterTextCell.setLineSpacing(2);
        reporterTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_2_0.setContentView(reporterTextCell);
        row_2.addCell(wrapper_2_0);
        N4TemplateCellView wrapper_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView dateValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        dateValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_2_1.setContentView(dateValueCell);
        row_2.addCell(wrapper_2_1);
        templateRowAPI.addRow(row_2);

        // row 3 (row with two cells)
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // channel + risk
        N4TemplateCellView wrapper_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text for channel and send date. It takes null middle chooseValue arguments in
        // the update.
        final N4TemplateTextCellView channelTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        channelTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        channelTextCell.setLineSpacing(2);
        channelTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_3_0.setContentView(channelTextCell);
        row_3.addCell(wrapper_3_0);
        N4TemplateCellView wrapper_3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The badge cell takes only the context. Its maximum size M is set separately, and its
        // text, temporal value, status level and display mode are all set in the update.
        final N4TemplateBadgeCellView riskBadgeCell = new N4TemplateBadgeCellView(context);
        riskBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        riskBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapper_3_1.setContentView(riskBadgeCell);
        row_3.addCell(wrapper_3_1);
        templateRowAPI.addRow(row_3);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataContainer, Object anotherDataContainer, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Shadows the build-time templateValue. All cells read this update argument.
                final TicketTemplateValue data = (TicketTemplateValue)dataContainer;

                // name + status
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: nameTextCell
                    nameTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: nameTextCell
                    final N4TemplatePortionBuilder nameTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // The icon in front of the name is looked up through the iconIdentifier path
                    // on the ticket instead of through a getter.
                    nameTextCellPortionBuilder.appendIconWithSelector("iconIdentifier", false);
                    nameTextCellPortionBuilder.appendValue(data.getName(), null);
                    // The separator and identifier follow the name only when this check passes.
                    // This call passes "dependencyFor" as the third argument with null second,
                    // while the dependency check below passes it second.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, null, "dependencyFor")) {
                        nameTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        nameTextCellPortionBuilder.appendValue(data.getIdentifier(), null);
                    }
                    nameTextCell.setContent(nameTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: statusValueCell
                    statusValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The status level comes from the ticket's getStatusLevel(); the text is the
                    // status type.
                    statusValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));

                    // build the portion content for: statusValueCell
                    final N4TemplatePortionBuilder statusValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    statusValueCellPortionBuilder.appendValue(data.getStatusType(), null);
                    statusValueCell.setContent(statusValueCellPortionBuilder.getSpannableText());
                }

                // dependency
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: dependencyTextCell
                    dependencyTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dependencyTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dependencyTextCell
                    final N4TemplatePortionBuilder dependencyTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // The whole dependency line depends on dependencyFor: deemphasised identifier,
                    // DOT, Sub of, and the parent value, all in one deemphasis span and without a
                    // badge.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "dependencyFor", null)) {
                        dependencyTextCellPortionBuilder.appendDeemphasis();
                        dependencyTextCellPortionBuilder.appendValue(data.getIdentifier(), null);
                        dependencyTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        dependencyTextCellPortionBuilder.appendTranslate("Sub of");
                        dependencyTextCellPortionBuilder.appendValue(data.getDependencyFor(), null);
                        dependencyTextCellPortionBuilder.endDeemphasis();
                    }
                    dependencyTextCell.setContent(dependencyTextCellPortionBuilder.getSpannableText());
                }

                // reporter + date
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: reporterTextCell
                    reporterTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    reporterTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: reporterTextCell
                    final N4TemplatePortionBuilder reporterTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "reportedBy", null)) {
                        // Reporter full name, then a Reporter badge, only when reportedBy is set.
                        reporterTextCellPortionBuilder.appendSelector("reportedBy.name.fullName", null);
                        reporterTextCellPortionBuilder.appendBadge(false);
                        reporterTextCellPortionBuilder.appendTranslate("Reporter");
                        reporterTextCellPortionBuilder.endBadge();
                    }
                    reporterTextCell.setContent(reporterTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: dateValueCell
                    dateValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dateValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dateValueCell
                    final N4TemplatePortionBuilder dateValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    dateValueCellPortionBuilder.appendLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDatePrefix(), null);
                    dateValueCellPortionBuilder.endLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDate(), null);
                    dateValueCell.setContent(dateValueCellPortionBuilder.getSpannableText());
                }

                // channel + risk
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: channelTextCell
                    channelTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    // build the portion content for: channelTextCell
                    final N4TemplatePortionBuilder channelTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Via is conditional. Channel, separator and send date are always appended.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "channel", null)) {
                        channelTextCellPortionBuilder.appendTranslate("Via");
                    }
                    channelTextCellPortionBuilder.appendValue(data.getChannel(), null);
                    channelTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    channelTextCellPortionBuilder.appendValue(data.getSendDate(), null);
                    channelTextCell.setContent(channelTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // fill value: riskBadgeCell
                    riskBadgeCell.setText(null, N4TemplateBuilderBase.objectToString(PathSelector.select(data, "riskAssessment.type")), null);
                    riskBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The value at riskAssessment.level is cast to StatusLevel, so it must be a
                    // StatusLevel or null. Any other type throws ClassCastException during the
                    // update.
                    riskBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue( (StatusLevel)PathSelector.select(data, "riskAssessment.level"), null, StatusLevel.NONE));
                    // The display mode comes only from NORMAL constants, so it does not vary with
                    // the ticket.
                    riskBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }
            }
        };
    }

    // Sub-ticket placard header layout; the returned provider fills the cells with ticket data.
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_header_subticketPLACARD_HEADERVariant1(N4TemplateRowAPI templateRowAPI, final Object dataContainer, final Object dataContainerIsNull, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Variant of the header. The name row has no identifier, and the dependency line is
        // unconditional and shares its row with the date. The risk badge moves beside the
        // reporter, and the channel line gets a row of its own.
        final Context context = templateRowAPI.getViewContext();
        final TicketTemplateValue templateValue = (TicketTemplateValue) dataContainer;

        // row 0 (row with two cells)
        N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // name + status
        N4TemplateCellView wrapper_0_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView nameTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        nameTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameTextCell.setLineSpacing(2);
        nameTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_0.setContentView(nameTextCell);
        row_0.addCell(wrapper_0_0);
        N4TemplateCellView wrapper_0_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView statusValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        statusValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_0_1.setContentView(statusValueCell);
        row_0.addCell(wrapper_0_1);
        templateRowAPI.addRow(row_0);

        // row 1 (row with two cells)
        N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // dependency + date
        N4TemplateCellView wrapper_1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY text for the dependency line, paired on the same row with the date value cell.
        final N4TemplateTextCellView dependencyTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        dependencyTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        dependencyTextCell.setLineSpacing(2);
        dependencyTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_1_0.setContentView(dependencyTextCell);
        row_1.addCell(wrapper_1_0);
        N4TemplateCellView wrapper_1_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView dateValueCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        dateValueCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateValueCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_1_1.setContentView(dateValueCell);
        row_1.addCell(wrapper_1_1);
        templateRowAPI.addRow(row_1);

        // row 2 (row with two cells)
        N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // reporter + risk
        N4TemplateCellView wrapper_2_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView reporterTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        reporterTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        reporterTextCell.setLineSpacing(2);
        reporterTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_2_0.setContentView(reporterTextCell);
        row_2.addCell(wrapper_2_0);
        N4TemplateCellView wrapper_2_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Risk badge with maximum size M, centred, placed beside the reporter instead of beside
        // the channel.
        final N4TemplateBadgeCellView riskBadgeCell = new N4TemplateBadgeCellView(context);
        riskBadgeCell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        riskBadgeCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        wrapper_2_1.setContentView(riskBadgeCell);
        row_2.addCell(wrapper_2_1);
        templateRowAPI.addRow(row_2);

        // row 3 (row with one cell)
        N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // channel
        N4TemplateCellView wrapper_3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL text for channel and send date, the only cell of the last row.
        final N4TemplateTextCellView channelTextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        channelTextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        channelTextCell.setLineSpacing(2);
        channelTextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        wrapper_3_0.setContentView(channelTextCell);
        row_3.addCell(wrapper_3_0);
        templateRowAPI.addRow(row_3);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataContainer, Object anotherDataContainer, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                final TicketTemplateValue data = (TicketTemplateValue)dataContainer;

                // name + status
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: nameTextCell
                    nameTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    nameTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: nameTextCell
                    final N4TemplatePortionBuilder nameTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Icon and name only; the identifier appears on the dependency line below
                    // instead.
                    nameTextCellPortionBuilder.appendIconWithSelector("iconIdentifier", false);
                    nameTextCellPortionBuilder.appendValue(data.getName(), null);
                    nameTextCell.setContent(nameTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: statusValueCell
                    statusValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The status level comes from the ticket, as in the plain header.
                    statusValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));

                    // build the portion content for: statusValueCell
                    final N4TemplatePortionBuilder statusValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    statusValueCellPortionBuilder.appendValue(data.getStatusType(), null);
                    statusValueCell.setContent(statusValueCellPortionBuilder.getSpannableText());
                }

                // dependency + date
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: dependencyTextCell
                    dependencyTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dependencyTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dependencyTextCell
                    final N4TemplatePortionBuilder dependencyTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Unlike the plain header, this line is not conditional on dependencyFor. The
                    // identifier, DOT, Sub of and the parent value are appended for every ticket
                    // inside one deemphasis span.
                    dependencyTextCellPortionBuilder.appendDeemphasis();
                    dependencyTextCellPortionBuilder.appendValue(data.getIdentifier(), null);
                    dependencyTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    dependencyTextCellPortionBuilder.appendTranslate("Sub of");
                    dependencyTextCellPortionBuilder.appendValue(data.getDependencyFor(), null);
                    dependencyTextCellPortionBuilder.endDeemphasis();
                    dependencyTextCell.setContent(dependencyTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // apply basic settings to: dateValueCell
                    dateValueCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    dateValueCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: dateValueCell
                    final N4TemplatePortionBuilder dateValueCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    dateValueCellPortionBuilder.appendLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDatePrefix(), null);
                    dateValueCellPortionBuilder.endLabel();
                    dateValueCellPortionBuilder.appendValue(data.getDate(), null);
                    dateValueCell.setContent(dateValueCellPortionBuilder.getSpannableText());
                }

                // reporter + risk
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: reporterTextCell
                    reporterTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    reporterTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                    // build the portion content for: reporterTextCell
                    final N4TemplatePortionBuilder reporterTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Reporter name, then a Reporter badge, only when reportedBy is set.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "reportedBy", null)) {
                        reporterTextCellPortionBuilder.appendSelector("reportedBy.name.fullName", null);
                        reporterTextCellPortionBuilder.appendBadge(false);
                        reporterTextCellPortionBuilder.appendTranslate("Reporter");
                        reporterTextCellPortionBuilder.endBadge();
                    }
                    reporterTextCell.setContent(reporterTextCellPortionBuilder.getSpannableText());
                    // ---------------------------------------------------------------
                    // fill value: riskBadgeCell
                    riskBadgeCell.setText(null, N4TemplateBuilderBase.objectToString(PathSelector.select(data, "riskAssessment.type")), null);
                    riskBadgeCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The object at riskAssessment.level must be a StatusLevel or null for this
                    // cast to succeed.
                    riskBadgeCell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue( (StatusLevel)PathSelector.select(data, "riskAssessment.level"), null, StatusLevel.NONE));
                    riskBadgeCell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                }

                // channel
                {
                    // ---------------------------------------------------------------
                    // apply basic settings to: channelTextCell
                    channelTextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    channelTextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));

                    // build the portion content for: channelTextCell
                    final N4TemplatePortionBuilder channelTextCellPortionBuilder = new N4TemplatePortionBuilder(data);
                    // Only Via is conditional; the channel, DOT and send date follow in every
                    // case.
                    if (N4TemplateBuilderBase.whenSetOrNot(data, "channel", null)) {
                        channelTextCellPortionBuilder.appendTranslate("Via");
                    }
                    channelTextCellPortionBuilder.appendValue(data.getChannel(), null);
                    channelTextCellPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    channelTextCellPortionBuilder.appendValue(data.getSendDate(), null);
                    channelTextCell.setContent(channelTextCellPortionBuilder.getSpannableText());
                }
            }
        };
    }


  /**
   * Overview card with four rows: name and identifier beside status type, reporter beside date,
   * assignee beside the parent ticket, and a last row with channel and send date.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overviewPLACARD_CARDVariant1(final N4TemplateRowAPI api, Object value, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
    final Context c = api.getViewContext();
    final TicketTemplateValue typedValue = (TicketTemplateValue)value;
    // Define template
    final N4TemplateTextCellView cell101;
    // These are declared final without initialisers, so each can be assigned exactly once inside
    // the nested blocks below and then captured by the anonymous provider. The compiler rejects
    // the provider if any one of them could be unassigned.
    final N4TemplateValueCellView cell102;
    final N4TemplateTextCellView cell201;
    final N4TemplateValueCellView cell202;
    final N4TemplateTextCellView cell301;
    final N4TemplateValueCellView cell302;
    final N4TemplateTextCellView cell401;
    { 
      // Each nested block scopes its own row, cell and content locals, so those names can repeat
      // from block to block. Only the assignment to the outer final local escapes the block.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          // Assigning the outer final local inside the block is what keeps this view reachable
          // from the provider after the block's own locals go out of scope.
          cell101 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          // PRIMARY status value cell in a CONTENT_SIZE wrapper.
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell102 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell201 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell202 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell301 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          // DERIVED value cell for the parent ticket on the assignee row.
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell302 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          // CONTEXT text for channel and send date, alone in its row.
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell401 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    // The provider captures the seven final views and fills each in its own block.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object rootValue, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
        // Shadows the build-time typedValue. The update reads only the rootValue passed in.
        final TicketTemplateValue typedValue = (TicketTemplateValue)rootValue;
        { 
          cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // Name, DOT separator and identifier with no text class, in contrast to the
          // formatted-text cells of the list and priority layouts.
          portionBuilder.appendValue(typedValue.getName(), null);
          portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder.appendValue(typedValue.getIdentifier(), null);
          cell101.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // The ticket's status level is used for the status cell only.
          cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getStatusLevel(), null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getStatusType(), null);
          cell102.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // Reporter name, then a Reporter badge, only when reportedBy is set.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "reportedBy", null)) {
            portionBuilder.appendSelector("reportedBy.name.fullName", null);
            portionBuilder.appendBadge(false);
            portionBuilder.appendTranslate("Reporter");
            portionBuilder.endBadge();
          }
          cell201.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendLabel();
          portionBuilder.appendValue(typedValue.getDatePrefix(), null);
          portionBuilder.endLabel();
          portionBuilder.appendValue(typedValue.getDate(), null);
          cell202.setContent(portionBuilder.getSpannableText());
        } 
        { 
          // Middle chooseValue argument null for this ADDITIONAL cell.
          cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getAssignee(), null);
          cell301.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // The Sub of label and the parent badge are added unconditionally.
          portionBuilder.appendLabel();
          portionBuilder.appendTranslate("Sub of");
          portionBuilder.endLabel();
          portionBuilder.appendBadge(false);
          portionBuilder.appendValue(typedValue.getDependencyFor(), null);
          portionBuilder.endBadge();
          cell302.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // Via plus the channel, and on plus the send date, are each added only when their own
          // field is set, with no separator between them. For example, channel set and sendDate
          // unset gives Via and the channel only; both unset leave the cell with no portion.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "channel", null)) {
            portionBuilder.appendTranslate("Via");
            portionBuilder.appendValue(typedValue.getChannel(), null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "sendDate", null)) {
            portionBuilder.appendTranslate("on");
            portionBuilder.appendValue(typedValue.getSendDate(), null);
          }
          cell401.setContent(portionBuilder.getSpannableText());
        } 
      }
    }
    ;
  }

  /**
   * The overview card again, but the third row's right cell shows the planned execution and
   * estimate. The parent ticket moves to a new right cell on the last row.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_plannedPLACARD_CARDVariant1(final N4TemplateRowAPI api, Object value, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
    final Context c = api.getViewContext();
    final TicketTemplateValue typedValue = (TicketTemplateValue)value;
    // Define template
    final N4TemplateTextCellView cell101;
    final N4TemplateValueCellView cell102;
    final N4TemplateTextCellView cell201;
    final N4TemplateValueCellView cell202;
    final N4TemplateTextCellView cell301;
    final N4TemplateValueCellView cell302;
    final N4TemplateTextCellView cell401;
    // Eight final locals, one per updatable view, each assigned once in the blocks below.
    final N4TemplateValueCellView cell402;
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell101 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell102 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell201 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell202 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell301 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          // DERIVED value cell that will show the plan and estimate.
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell302 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    { 
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.AUTO_SIZE); 
        { 
          N4TemplateTextCellView content = new N4TemplateTextCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          content.setLineSpacing(2);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell401 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      { 
        N4TemplateCellView cell = new N4TemplateCellView(c, N4TemplateCellView.TemplateType.CONTENT_SIZE); 
        { 
          // DERIVED value cell for the parent ticket, beside the channel text.
          N4TemplateValueCellView content = new N4TemplateValueCellView(c, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED); 
          content.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
          content.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
          cell402 = content;
          cell.setContentView(content); 
        } 
        row.addCell(cell); 
      } 
      api.addRow(row); 
    } 
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object rootValue, Object previousValue, N4TemplateBoxType groupTemplate, N4BasicTemplateStyleSetType styleSet) {
        final TicketTemplateValue typedValue = (TicketTemplateValue)rootValue;
        { 
          cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getName(), null);
          portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          portionBuilder.appendValue(typedValue.getIdentifier(), null);
          cell101.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(typedValue.getStatusLevel(), null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getStatusType(), null);
          cell102.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "reportedBy", null)) {
            portionBuilder.appendSelector("reportedBy.name.fullName", null);
            portionBuilder.appendBadge(false);
            portionBuilder.appendTranslate("Reporter");
            portionBuilder.endBadge();
          }
          cell201.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendLabel();
          portionBuilder.appendValue(typedValue.getDatePrefix(), null);
          portionBuilder.endLabel();
          portionBuilder.appendValue(typedValue.getDate(), null);
          cell202.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendValue(typedValue.getAssignee(), null);
          cell301.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // Plan, the planned execution and a DOT are added only when plannedExecution is set. The
          // estimate is appended in either case.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "plannedExecution", null)) {
            portionBuilder.appendTranslate("Plan");
            portionBuilder.appendValue(typedValue.getPlannedExecution(), null);
            portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          portionBuilder.appendValue(typedValue.getEstimatedTime(), null);
          cell302.setContent(portionBuilder.getSpannableText());
        } 
        { 
          cell401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          cell401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          // Channel and send date are gated separately, so either can appear without the other.
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "channel", null)) {
            portionBuilder.appendTranslate("Via");
            portionBuilder.appendValue(typedValue.getChannel(), null);
          }
          if (N4TemplateBuilderBase.whenSetOrNot(typedValue, "sendDate", null)) {
            portionBuilder.appendTranslate("on");
            portionBuilder.appendValue(typedValue.getSendDate(), null);
          }
          cell401.setContent(portionBuilder.getSpannableText());
        } 
        { 
          // The Sub of label and the parent badge are added unconditionally.
          cell402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(typedValue);
          portionBuilder.appendLabel();
          portionBuilder.appendTranslate("Sub of");
          portionBuilder.endLabel();
          portionBuilder.appendBadge(false);
          portionBuilder.appendValue(typedValue.getDependencyFor(), null);
          portionBuilder.endBadge();
          cell402.setContent(portionBuilder.getSpannableText());
        } 
      }
    }
    ;
  }


  /**
   * Same outline as the overview card. The third row's right cell shows the Effort label and
   * estimated time, and the fourth row pairs channel and send date with the parent ticket.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_overview_donePLACARD_CARDVariant1(N4TemplateRowAPI templateAPI, Object modelObj, Object listViewHolder, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
    final Context context = templateAPI.getViewContext();
    final TicketTemplateValue value = (TicketTemplateValue) modelObj;

    // Row 1: name and identifier, status type
    N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // These content views are not declared final. The provider captures them as effectively final,
    // so assigning any of them a second time would stop the provider from compiling.
    N4TemplateTextCellView ticketName = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    ticketName.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketName.setLineSpacing(2);
    ticketName.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView.setContentView(ticketName);
    row.addCell(cellView);
    N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView ticketStatusType = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    ticketStatusType.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketStatusType.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView2.setContentView(ticketStatusType);
    row.addCell(cellView2);
    templateAPI.addRow(row);

    // Row 2: reporter, date
    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView ticketReportedBy = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    ticketReportedBy.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketReportedBy.setLineSpacing(2);
    ticketReportedBy.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView3.setContentView(ticketReportedBy);
    row1.addCell(cellView3);
    N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    N4TemplateValueCellView ticketDate = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    ticketDate.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketDate.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView4.setContentView(ticketDate);
    row1.addCell(cellView4);
    templateAPI.addRow(row1);

    // Row 3: assignee, estimated effort
    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView ticketAssignee = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    ticketAssignee.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketAssignee.setLineSpacing(2);
    ticketAssignee.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView5.setContentView(ticketAssignee);
    row2.addCell(cellView5);
    N4TemplateCellView cellView6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // DERIVED value cell for the estimate.
    N4TemplateValueCellView ticketEstimateTime = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    ticketEstimateTime.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketEstimateTime.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView6.setContentView(ticketEstimateTime);
    row2.addCell(cellView6);
    templateAPI.addRow(row2);

    // Row 4: channel and send date, dependency
    N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateCellView cellView7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // CONTEXT text for channel and send date. It takes null middle chooseValue arguments in the
    // update.
    N4TemplateTextCellView ticketCreateChanel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    ticketCreateChanel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    ticketCreateChanel.setLineSpacing(2);
    ticketCreateChanel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView7.setContentView(ticketCreateChanel);
    row3.addCell(cellView7);
    N4TemplateCellView cellView8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // DERIVED value cell for the parent ticket.
    N4TemplateValueCellView ticketDependency = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    ticketDependency.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    ticketDependency.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellView8.setContentView(ticketDependency);
    row3.addCell(cellView8);
    templateAPI.addRow(row3);

    // The provider captures the eight views created above and refills all of them on each call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object modelObj, Object listViewHolder, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleType) {
        // Shadows the build-time value; only this update argument is read.
        final TicketTemplateValue value = (TicketTemplateValue) modelObj;
      
      // each row
      {
      // each cell
      {
        ticketName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        // The extra braces around each append step only group statements. One builder collects the
        // whole cell.
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendValue(value.getName(), null);
        }
        {
          templatePortion.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        {
          templatePortion.appendValue(value.getIdentifier(), null);
        }
        ticketName.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketStatusType.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Explicit StatusLevel type argument, with the ticket's getStatusLevel() first. Other
        // layouts make the same choice without the type argument.
        ticketStatusType.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendValue(value.getStatusType(), null);
        }
        ticketStatusType.setContent(templatePortion.getSpannableText());
      }
      }
      {
      // each cell
      {
        ticketReportedBy.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketReportedBy.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          // The reporter name and Reporter badge are added only when reportedBy is set.
          if (N4TemplateBuilderBase.whenSetOrNot(value, "reportedBy", null)) {
            {
              templatePortion.appendSelector("reportedBy.name.fullName", null);
            }
            {
              templatePortion.appendBadge(false);
              {
                templatePortion.appendTranslate("Reporter");
              }
              templatePortion.endBadge();
            }
          }
        }
        ticketReportedBy.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendLabel();
          {
            templatePortion.appendValue(value.getDatePrefix(), null);
          }
          templatePortion.endLabel();
          templatePortion.appendValue(value.getDate(), null);
        }
        ticketDate.setContent(templatePortion.getSpannableText());
      }
      }
      {
      // each cell
      {
        // Null as the middle argument for this ADDITIONAL cell.
        ticketAssignee.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        ticketAssignee.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          templatePortion.appendValue(value.getAssignee(), null);
        }
        ticketAssignee.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketEstimateTime.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketEstimateTime.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          // The Effort label and estimated time are added without a check on estimatedTime.
          templatePortion.appendLabel();
          {
            templatePortion.appendTranslate("Effort");
          }
          templatePortion.endLabel();
          templatePortion.appendValue(value.getEstimatedTime(), null);
        }
        ticketEstimateTime.setContent(templatePortion.getSpannableText());
      }
      }
      {
      // each cell
      {
        ticketCreateChanel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        ticketCreateChanel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          // Via and the channel depend on channel; on and the send date depend on sendDate. Each
          // pair is checked on its own.
          if (N4TemplateBuilderBase.whenSetOrNot(value, "channel", null)) {
            {
              templatePortion.appendTranslate("Via");
            }
            templatePortion.appendValue(value.getChannel(), null);
          }
        }
        {
          if (N4TemplateBuilderBase.whenSetOrNot(value, "sendDate", null)) {
            {
              templatePortion.appendTranslate("on");
            }
            templatePortion.appendValue(value.getSendDate(), null);
          }
        }
        ticketCreateChanel.setContent(templatePortion.getSpannableText());
      }
      // each cell
      {
        ticketDependency.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        ticketDependency.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder templatePortion = new N4TemplatePortionBuilder(value);
        {
          // The Sub of label and the parent badge are appended for every ticket.
          templatePortion.appendLabel();
          {
            templatePortion.appendTranslate("Sub of");
          }
          templatePortion.endLabel();
          templatePortion.appendBadge(false);
          {
            templatePortion.appendValue(value.getDependencyFor(), null);
          }
          templatePortion.endBadge();
        }
        ticketDependency.setContent(templatePortion.getSpannableText());
      }
      }
      }
    };
  }


    /**
     * Builds the rows and cells for a ticket template's title, identifier, reporter, divider,
     * date and effort lines, and returns a provider that fills those cells with the ticket's values.
     */
     private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_progressPLACARD_CARDVariant1(final N4TemplateRowAPI templateAPI, Object _item,
                             Object listItem,
                             N4TemplateBoxType variant,
                             N4BasicTemplateStyleSetType styleSet) {
                // Six rows: name, identifier with parent, reporter, divider, date beside a
                // progress indicator, and effort with progress indicator beside status type.
                final Context context = templateAPI.getViewContext();
                final TicketTemplateValue item = (TicketTemplateValue)_item;
                N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // PRIMARY text for the name alone on the first row.
                final N4TemplateTextCellView t1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                t1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1.setLineSpacing(2);
                t1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1.setContentView(t1);
                row1.addCell(tc1);
                templateAPI.addRow(row1);
                N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView t1Row2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                t1Row2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row2.setLineSpacing(2);
                t1Row2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row2.setContentView(t1Row2);
                row2.addCell(tc1Row2);
                templateAPI.addRow(row2);
                N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateTextCellView t1Row3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                t1Row3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row3.setLineSpacing(2);
                t1Row3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row3.setContentView(t1Row3);
                row3.addCell(tc1Row3);
                templateAPI.addRow(row3);
                N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // Divider with content sizing and size NONE. It is never updated by the provider.
                final N4TemplateHorizontalDividerCellView t1Row4 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
                t1Row4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                tc1Row4.setContentView(t1Row4);
                row4.addCell(tc1Row4);
                templateAPI.addRow(row4);
                N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                // SECONDARY value cell for the date in a CONTENT_SIZE wrapper on the left.
                final N4TemplateValueCellView t1Row5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                t1Row5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row5.setContentView(t1Row5);
                row5.addCell(tc1Row5);
                final N4TemplateCellView tc2Row5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // PRIMARY value cell that shows the progress indicator type but takes its status
                // level from the ticket's getStatusLevel().
                final N4TemplateValueCellView t2Row5 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                t2Row5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                t2Row5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc2Row5.setContentView(t2Row5);
                row5.addCell(tc2Row5);
                templateAPI.addRow(row5);
                N4TemplateRow row6 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                final N4TemplateCellView tc1Row6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                final N4TemplateValueCellView t1Row6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                t1Row6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                t1Row6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc1Row6.setContentView(t1Row6);
                row6.addCell(tc1Row6);
                final N4TemplateCellView tc2Row6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // DERIVED value cell for the status type. In this layout it gets no status level
                // from the ticket.
                final N4TemplateValueCellView t2Row6 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                t2Row6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                t2Row6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                tc2Row6.setContentView(t2Row6);
                row6.addCell(tc2Row6);
                templateAPI.addRow(row6);
                // The provider captures the six text and value views. Each cell is filled in its
                // own block.
                return new N4TemplateProvider.TemplateUpdateProvider() {
                    @Override
                    public void updateTemplate(Object media,
                                               Object listItem,
                                               N4TemplateBoxType variant,
                                               N4BasicTemplateStyleSetType styleSet) {
                    {
                        // Each block repeats the same cast on media into its own local. All of
                        // them refer to the same ticket.
                        final TicketTemplateValue _data = (TicketTemplateValue) media;
                        t1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder = new N4TemplatePortionBuilder(
                                _data);
                        __intnername__PortionBuilder.appendValue(_data.getName(), null);
                        t1.setContent(__intnername__PortionBuilder.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data1 = (TicketTemplateValue) media;
                        t1Row2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder1 = new N4TemplatePortionBuilder(
                                _data1);
                        // Identifier and a trailing DOT inside deemphasis, present whether or not
                        // a parent follows.
                        __intnername__PortionBuilder1.appendDeemphasis();
                        __intnername__PortionBuilder1.appendValue(_data1.getIdentifier(), null);
                        __intnername__PortionBuilder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        __intnername__PortionBuilder1.endDeemphasis();
                        // Sub of and the parent badge are added together only when dependencyFor
                        // is set.
                        if (N4TemplateBuilderBase.whenSetOrNot(_data1, "dependencyFor", null)){
                            __intnername__PortionBuilder1.appendDeemphasis();
                            __intnername__PortionBuilder1.appendTranslate("Sub of");
                            __intnername__PortionBuilder1.endDeemphasis();
                            __intnername__PortionBuilder1.appendBadge(false);
                            __intnername__PortionBuilder1.appendValue(_data1.getDependencyFor(), null);
                            __intnername__PortionBuilder1.endBadge();
                        }
                        t1Row2.setContent(__intnername__PortionBuilder1.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data2 = (TicketTemplateValue) media;
                        t1Row3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder2 = new N4TemplatePortionBuilder(
                                _data2);
                        // The From badge, then the reporter's full name, only when reportedBy is
                        // set.
                        if (N4TemplateBuilderBase.whenSetOrNot(_data2, "reportedBy", null)){
                            __intnername__PortionBuilder2.appendBadge(false);
                            __intnername__PortionBuilder2.appendTranslate("From");
                            __intnername__PortionBuilder2.endBadge();
                            __intnername__PortionBuilder2.appendSelector("reportedBy.name.fullName", null);
                        }
                        t1Row3.setContent(__intnername__PortionBuilder2.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data3 = (TicketTemplateValue) media;
                        t1Row5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder3 = new N4TemplatePortionBuilder(
                                _data3);
                        __intnername__PortionBuilder3.appendLabel();
                        __intnername__PortionBuilder3.appendValue(_data3.getDatePrefix(), null);
                        __intnername__PortionBuilder3.endLabel();
                        __intnername__PortionBuilder3.appendValue(_data3.getDate(), null);
                        t1Row5.setContent(__intnername__PortionBuilder3.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data4 = (TicketTemplateValue) media;
                        t2Row5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        // The ticket's status level goes to the progress indicator cell, not to
                        // the status type cell.
                        t2Row5.setStatusLevel(N4TemplateBuilderBase.chooseValue(_data4.getStatusLevel(), null, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder4 = new N4TemplatePortionBuilder(
                                _data4);
                        // Path read at run time, the same path used in the effort cell below.
                        __intnername__PortionBuilder4.appendSelector("progressIndicator.type", null);
                        t2Row5.setContent(__intnername__PortionBuilder4.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data5 = (TicketTemplateValue) media;
                        t1Row6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t1Row6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder5 = new N4TemplatePortionBuilder(
                                _data5);
                        // The effort text and trailing DOT depend on estimatedTime. The indicator
                        // type is appended in every case.
                        if (N4TemplateBuilderBase.whenSetOrNot(_data5, "estimatedTime", null)){
                            __intnername__PortionBuilder5.appendLabel();
                            __intnername__PortionBuilder5.appendTranslate("Effort");
                            __intnername__PortionBuilder5.endLabel();
                            __intnername__PortionBuilder5.appendValue(_data5.getEstimatedTime(), null);
                            __intnername__PortionBuilder5.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                        }
                        __intnername__PortionBuilder5.appendSelector("progressIndicator.type", null);
                        t1Row6.setContent(__intnername__PortionBuilder5.getSpannableText());
                    }
                    {
                        final TicketTemplateValue _data6 = (TicketTemplateValue) media;
                        t2Row6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                        t2Row6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                        N4TemplatePortionBuilder __intnername__PortionBuilder6 = new N4TemplatePortionBuilder(
                                _data6);
                        // Status type text with constant status level, unlike the status cells of
                        // the other cards.
                        __intnername__PortionBuilder6.appendValue(_data6.getStatusType(), null);
                        t2Row6.setContent(__intnername__PortionBuilder6.getSpannableText());
                    }
                }
            };
        }


  /**
   * Same six-row outline as the progress card. The pace cell reads progressPace and takes its
   * status level from progressPace.level instead of from getStatusLevel().
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_tempoPLACARD_CARDVariant1(N4TemplateRowAPI r, Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
    Context ctx = r.getViewContext();
    final TicketTemplateValue value = (TicketTemplateValue) mainObject;
    // Row: RowSpacing.M
    N4TemplateRow rowRef101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: name;
    N4TemplateCellView cellRef201 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // PRIMARY text for the name.
    final N4TemplateTextCellView cellTextRef301 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellTextRef301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef301.setLineSpacing(2);
    cellTextRef301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef201.setContentView(cellTextRef301);
    rowRef101.addCell(cellRef201);
    r.addRow(rowRef101);
    // Row: RowSpacing.M
    N4TemplateRow rowRef102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: identifier . dependencyFor;
    N4TemplateCellView cellRef202 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef302 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellTextRef302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef302.setLineSpacing(2);
    cellTextRef302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef202.setContentView(cellTextRef302);
    rowRef102.addCell(cellRef202);
    r.addRow(rowRef102);
    // Row: RowSpacing.M
    N4TemplateRow rowRef103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: reported by;
    N4TemplateCellView cellRef203 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef303 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellTextRef303.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef303.setLineSpacing(2);
    cellTextRef303.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef203.setContentView(cellTextRef303);
    rowRef103.addCell(cellRef203);
    r.addRow(rowRef103);
    // Row: RowSpacing.M
    N4TemplateRow rowRef104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: divider;
    N4TemplateCellView cellRef204 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The divider is held in a non-final local because the provider never updates it.
    N4TemplateHorizontalDividerCellView cellDividerRef205 = new N4TemplateHorizontalDividerCellView(ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, true);
    cellDividerRef205.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    cellRef204.setContentView(cellDividerRef205);
    rowRef104.addCell(cellRef204);
    r.addRow(rowRef104);
    // Row: RowSpacing.M
    N4TemplateRow rowRef105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: date;
    N4TemplateCellView cellRef206 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateValueCellView cellValueRef206 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellValueRef206.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellValueRef206.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef206.setContentView(cellValueRef206);
    rowRef105.addCell(cellRef206);
    // Cell: progressPace.type;
    N4TemplateCellView cellRef207 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // PRIMARY value cell for the progress pace type.
    final N4TemplateValueCellView cellValueRef207 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellValueRef207.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef207.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef207.setContentView(cellValueRef207);
    rowRef105.addCell(cellRef207);
    r.addRow(rowRef105);
    // Row: RowSpacing.M
    N4TemplateRow rowRef106 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: effort;
    N4TemplateCellView cellRef208 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateValueCellView cellValueRef208 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellValueRef208.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellValueRef208.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef208.setContentView(cellValueRef208);
    rowRef106.addCell(cellRef208);
    // Cell: statusType;
    N4TemplateCellView cellRef209 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // DERIVED value cell for the status type, right-aligned in an AUTO_SIZE wrapper.
    final N4TemplateValueCellView cellValueRef209 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    cellValueRef209.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef209.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef209.setContentView(cellValueRef209);
    rowRef106.addCell(cellRef209);
    r.addRow(rowRef106);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
        // Shadows the build-time value; the update reads only mainObject.
        final TicketTemplateValue value = (TicketTemplateValue) mainObject;

        // name;
        cellTextRef301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder101 = new N4TemplatePortionBuilder(value);
        builder101.appendValue(value.getName(), null);
        cellTextRef301.setContent(builder101.getSpannableText());
        // identifier . dependencyFor;
        cellTextRef302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(value);
        // Identifier and a trailing DOT in deemphasis, then the parent only when dependencyFor is
        // set.
        builder102.appendDeemphasis();
        builder102.appendValue(value.getIdentifier(), null);
        builder102.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder102.endDeemphasis();
        if (N4TemplateBuilderBase.whenSetOrNot(value, "dependencyFor", null)) {
          builder102.appendDeemphasis();
          builder102.appendTranslate("Sub of");
          builder102.endDeemphasis();
          builder102.appendBadge(false);
          builder102.appendValue(value.getDependencyFor(), null);
          builder102.endBadge();
        }
        cellTextRef302.setContent(builder102.getSpannableText());
        // reported by;
        cellTextRef303.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef303.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder103 = new N4TemplatePortionBuilder(value);
        // The From badge and the reporter's full name, only when reportedBy is set.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "reportedBy", null)) {
          builder103.appendBadge(false);
          builder103.appendTranslate("From");
          builder103.endBadge();
          builder103.appendSelector("reportedBy.name.fullName", null);
        }
        cellTextRef303.setContent(builder103.getSpannableText());
        // date;
        cellValueRef206.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef206.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder106 = new N4TemplatePortionBuilder(value);
        builder106.appendLabel();
        builder106.appendValue(value.getDatePrefix(), null);
        builder106.endLabel();
        builder106.appendValue(value.getDate(), null);
        cellValueRef206.setContent(builder106.getSpannableText());
        // progressPace.type;
        cellValueRef207.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The value at progressPace.level must be a StatusLevel or null; any other type makes this
        // cast throw ClassCastException during the update.
        cellValueRef207.setStatusLevel(N4TemplateBuilderBase.chooseValue((StatusLevel) PathSelector.select(value, "progressPace.level"), null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder107 = new N4TemplatePortionBuilder(value);
        builder107.appendSelector("progressPace.type", null);
        cellValueRef207.setContent(builder107.getSpannableText());
        // effort;
        cellValueRef208.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef208.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder108 = new N4TemplatePortionBuilder(value);
        // With estimatedTime set, the cell reads Effort label, estimated time, DOT, then the pace
        // type. Otherwise it shows only the pace type.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "estimatedTime", null)) {
          builder108.appendLabel();
          builder108.appendTranslate("Effort");
          builder108.endLabel();
          builder108.appendValue(value.getEstimatedTime(), null);
          builder108.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        }
        // progressPace.type is shown both here and in the pace cell of the row above.
        builder108.appendSelector("progressPace.type", null);
        cellValueRef208.setContent(builder108.getSpannableText());
        // statusType;
        cellValueRef209.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef209.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder109 = new N4TemplatePortionBuilder(value);
        // Status type with constant status level; the ticket's level is not used in this card.
        builder109.appendValue(value.getStatusType(), null);
        cellValueRef209.setContent(builder109.getSpannableText());
      }
    };
  }
  /**
   * Four rows: name and identifier beside status type, reporter beside date, assignee beside
   * parent ticket, then channel and send date alone. It reads no riskAssessment path.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_riskPLACARD_CARDVariant1(N4TemplateRowAPI r, Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
    Context ctx = r.getViewContext();
    final TicketTemplateValue value = (TicketTemplateValue) mainObject;
    // Row: RowSpacing.M
    N4TemplateRow rowRef601 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: name . identifier;
    N4TemplateCellView cellRef801 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef901 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cellTextRef901.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef901.setLineSpacing(2);
    cellTextRef901.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef801.setContentView(cellTextRef901);
    rowRef601.addCell(cellRef801);
    // Cell: statusType;
    N4TemplateCellView cellRef802 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // PRIMARY status value cell in a CONTENT_SIZE wrapper.
    final N4TemplateValueCellView cellValueRef902 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
    cellValueRef902.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef902.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef802.setContentView(cellValueRef902);
    rowRef601.addCell(cellRef802);
    r.addRow(rowRef601);
    // Row: RowSpacing.M
    N4TemplateRow rowRef602 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: reportedBy;
    N4TemplateCellView cellRef803 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef903 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cellTextRef903.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef903.setLineSpacing(2);
    cellTextRef903.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef803.setContentView(cellTextRef903);
    rowRef602.addCell(cellRef803);
    // Cell: date;
    N4TemplateCellView cellRef804 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cellValueRef904 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
    cellValueRef904.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef904.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef804.setContentView(cellValueRef904);
    rowRef602.addCell(cellRef804);
    r.addRow(rowRef602);
    // Row: RowSpacing.M
    N4TemplateRow rowRef603 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: assignee;
    N4TemplateCellView cellRef805 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cellTextRef905 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    cellTextRef905.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef905.setLineSpacing(2);
    cellTextRef905.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef805.setContentView(cellTextRef905);
    rowRef603.addCell(cellRef805);
    // Cell: dependencyFor;
    N4TemplateCellView cellRef806 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // DERIVED value cell for the parent ticket.
    final N4TemplateValueCellView cellValueRef906 = new N4TemplateValueCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
    cellValueRef906.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
    cellValueRef906.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef806.setContentView(cellValueRef906);
    rowRef603.addCell(cellRef806);
    r.addRow(rowRef603);
    // Row: RowSpacing.M
    N4TemplateRow rowRef604 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // Cell: channel and sendDate;
    N4TemplateCellView cellRef807 = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // CONTEXT text for channel and send date.
    final N4TemplateTextCellView cellTextRef907 = new N4TemplateTextCellView(ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    cellTextRef907.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cellTextRef907.setLineSpacing(2);
    cellTextRef907.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    cellRef807.setContentView(cellTextRef907);
    rowRef604.addCell(cellRef807);
    r.addRow(rowRef604);
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object mainObject, Object utilObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType n4StyleSet) {
        // Shadows the build-time value; all cells read this update argument.
        final TicketTemplateValue value = (TicketTemplateValue) mainObject;

        // name . identifier;
        cellTextRef901.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef901.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder121 = new N4TemplatePortionBuilder(value);
        builder121.appendValue(value.getName(), null);
        builder121.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
        builder121.appendValue(value.getIdentifier(), null);
        cellTextRef901.setContent(builder121.getSpannableText());
        // statusType;
        cellValueRef902.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // The ticket's status level goes only to the status cell.
        cellValueRef902.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(), null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder122 = new N4TemplatePortionBuilder(value);
        builder122.appendValue(value.getStatusType(), null);
        cellValueRef902.setContent(builder122.getSpannableText());
        // reportedBy;
        cellTextRef903.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellTextRef903.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder123 = new N4TemplatePortionBuilder(value);
        // Reporter name, then a Reporter badge, only when reportedBy is set.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "reportedBy", null)) {
          builder123.appendSelector("reportedBy.name.fullName", null);
          builder123.appendBadge(false);
          builder123.appendTranslate("Reporter");
          builder123.endBadge();
        }
        cellTextRef903.setContent(builder123.getSpannableText());
        // date;
        cellValueRef904.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef904.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder124 = new N4TemplatePortionBuilder(value);
        builder124.appendLabel();
        builder124.appendValue(value.getDatePrefix(), null);
        builder124.endLabel();
        builder124.appendValue(value.getDate(), null);
        cellValueRef904.setContent(builder124.getSpannableText());
        // assignee;
        cellTextRef905.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cellTextRef905.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder126 = new N4TemplatePortionBuilder(value);
        builder126.appendValue(value.getAssignee(), null);
        cellTextRef905.setContent(builder126.getSpannableText());
        // dependencyFor;
        cellValueRef906.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        cellValueRef906.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder127 = new N4TemplatePortionBuilder(value);
        // The Sub of label and the parent badge are appended without checking dependencyFor.
        builder127.appendLabel();
        builder127.appendTranslate("Sub of");
        builder127.endLabel();
        builder127.appendBadge(false);
        builder127.appendValue(value.getDependencyFor(), null);
        builder127.endBadge();
        cellValueRef906.setContent(builder127.getSpannableText());
        // channel and sendDate;
        cellTextRef907.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
        cellTextRef907.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder132 = new N4TemplatePortionBuilder(value);
        // Channel and send date are checked separately, with no separator between the two parts.
        if (N4TemplateBuilderBase.whenSetOrNot(value, "channel", null)) {
          builder132.appendTranslate("Via");
          builder132.appendValue(value.getChannel(), null);
        }
        if (N4TemplateBuilderBase.whenSetOrNot(value, "sendDate", null)) {
          builder132.appendTranslate("on");
          builder132.appendValue(value.getSendDate(), null);
        }
        cellTextRef907.setContent(builder132.getSpannableText());
      }
    };
  }


    /**
     * Same rows as the planned overview card. The views are named by formatting class and side:
     * for example, additionalValue holds the planned execution and estimate, and contextValue the
     * parent ticket.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_tickets_TicketTemplateValue_placard_card_risk_plannedPLACARD_CARDVariant1(N4TemplateRowAPI templateView, Object data, Object relatedData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        final Context context = templateView.getViewContext();
        TicketTemplateValue value = (TicketTemplateValue) data;
        // Declared without initialisers and not final. Each is assigned exactly once in the blocks
        // below, which keeps it effectively final so that the provider can capture it.
        N4TemplateValueCellView primaryValue;
        N4TemplateValueCellView secondaryValue;
        N4TemplateValueCellView additionalValue;
        N4TemplateValueCellView contextValue;
        N4TemplateTextCellView primaryLabel;
        N4TemplateTextCellView secondaryLabel;
        N4TemplateTextCellView additionalLabel;
        N4TemplateTextCellView contextLabel;
        {
            // Each block builds one row and assigns the outer view variables. The block-local row
            // and cell names repeat freely.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    primaryLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    primaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    primaryLabel.setLineSpacing(2);
                    primaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(primaryLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    primaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    primaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    primaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(primaryValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    secondaryLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    secondaryLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    secondaryLabel.setLineSpacing(2);
                    secondaryLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(secondaryLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    secondaryValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    secondaryValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    secondaryValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(secondaryValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    additionalLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    additionalLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    additionalLabel.setLineSpacing(2);
                    additionalLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(additionalLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // DERIVED value cell that will hold the plan and estimate.
                    additionalValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    additionalValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    additionalValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(additionalValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    contextLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    contextLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    contextLabel.setLineSpacing(2);
                    contextLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(contextLabel);
                }
                row.addCell(cell);
            }
            {
                N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // DERIVED value cell for the parent ticket.
                    contextValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
                    contextValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    contextValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell.setContentView(contextValue);
                }
                row.addCell(cell);
            }
            templateView.addRow(row);
        }
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object data, Object relatedData, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
                // Cast of the update argument; every cell reads dataStructure.
                TicketTemplateValue dataStructure = (TicketTemplateValue) data;
                {
                    primaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    primaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    builder.appendValue(dataStructure.getName(), null);
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(dataStructure.getIdentifier(), null);
                    primaryLabel.setContent(builder.getSpannableText());
                }
                {
                    primaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    // The ticket's status level goes only to primaryValue.
                    primaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(dataStructure.getStatusLevel(), null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    builder.appendValue(dataStructure.getStatusType(), null);
                    primaryValue.setContent(builder.getSpannableText());
                }
                {
                    secondaryLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // Reporter name, then a Reporter badge, only when reportedBy is set.
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "reportedBy", null)) {
                        builder.appendSelector("reportedBy.name.fullName", null);
                        builder.appendBadge(false);
                        builder.appendTranslate("Reporter");
                        builder.endBadge();
                    }
                    secondaryLabel.setContent(builder.getSpannableText());
                }
                {
                    secondaryValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    secondaryValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    builder.appendLabel();
                    builder.appendValue(dataStructure.getDatePrefix(), null);
                    builder.endLabel();
                    builder.appendValue(dataStructure.getDate(), null);
                    secondaryValue.setContent(builder.getSpannableText());
                }
                {
                    additionalLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    additionalLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    builder.appendValue(dataStructure.getAssignee(), null);
                    additionalLabel.setContent(builder.getSpannableText());
                }
                {
                    additionalValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    additionalValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // Plan, the planned execution and a DOT are added only when plannedExecution
                    // is set. The estimated time follows in every case.
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "plannedExecution", null)) {
                        builder.appendTranslate("Plan");
                        builder.appendValue(dataStructure.getPlannedExecution(), null);
                        builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    }
                    builder.appendValue(dataStructure.getEstimatedTime(), null);
                    additionalValue.setContent(builder.getSpannableText());
                }
                {
                    contextLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    contextLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // Via plus the channel and on plus the send date are each gated by their own
                    // field.
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "channel", null)) {
                        builder.appendTranslate("Via");
                        builder.appendValue(dataStructure.getChannel(), null);
                    }
                    if (N4TemplateBuilderBase.whenSetOrNot(dataStructure, "sendDate", null)) {
                        builder.appendTranslate("on");
                        builder.appendValue(dataStructure.getSendDate(), null);
                    }
                    contextLabel.setContent(builder.getSpannableText());
                }
                {
                    contextValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    contextValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(dataStructure);
                    // The Sub of label and the parent badge are appended for every ticket.
                    builder.appendLabel();
                    builder.appendTranslate("Sub of");
                    builder.endLabel();
                    builder.appendBadge(false);
                    builder.appendValue(dataStructure.getDependencyFor(), null);
                    builder.endBadge();
                    contextValue.setContent(builder.getSpannableText());
                }
            }
        };
    }
}
