/*
 * Picks a layout for a reservation item from a view type name and an optional template ID, and
 * builds that layout's cells through the template row API. getTemplateIDFor walks an else-if chain
 * of branches keyed by view type and template ID. Some branches first run a JSON transformation
 * expression on the item to get a case name, and the method returns a lambda that calls the
 * matching private fill method, or null when nothing matches. Each fill method works in two
 * stages: it creates rows of cell views and adds them to the api, then returns a
 * TemplateUpdateProvider. That provider captures the created cells and writes an item's values
 * into them on each updateTemplate call. The rows must therefore exist before any update, and
 * updates only change the content and attributes of cells that already exist.
 */
package com.n4.framework.ui.templates.ui.templates.reservations;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.reservations.ReservationTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFloatingRibbonCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * The class has no fields, and every helper is a private static fill method. An instance therefore
 * carries no per-item state, and all state of a built layout lives in the cell objects captured by
 * the provider that the fill method returns.
 */
public class ReservationTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Resolves a layout in two steps. The else-if chain takes the first branch whose view type
     * name matches and whose templateID is null or equal to that branch's ID, and then a case
     * string picks one fill method. Because the chain stops at the first match, a null templateID
     * with PLACARD_LIST always lands on the active reservations slot branch, and with PLACARD_CARD
     * on the reservation card branch. For example, PLACARD_HEADER with a null ID fails the first
     * three tests and reaches the reservation header branch.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int viewTypeID, String viewTypeName, int poolID, final String templateID) {
        /* IF active reservations slot */
        if (("PLACARD_LIST".equals(viewTypeName))&&((templateID == null)||(templateID.equals("n4.ui.templates.reservations.ReservationTemplateValue.activeReservationsSlot")))) {

            // The expression is parsed from a constant on every call. The IfThenElse array holds a
            // test on serviceProviderShortname followed by the literals withShortname and generic.
            // These are the only case names the checks below compare against.
            JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##serviceProviderShortname\"}},\"withShortname\",\"generic\"]}");
            // A null parse result aborts the lookup with IllegalArgumentException before transform
            // is reached. The input text is a constant, so the outcome is the same on every call
            // that enters this branch.
            if (expression == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            // A fresh map is built per call and binds the item under the key obj. That key matches
            // the obj## prefix of the selector paths in the expression text, so the key and the
            // paths have to be renamed together.
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", item);
            // The result is cast to String, so an expression that yielded another type would throw
            // ClassCastException here. The string is then compared with the case names. If it
            // matches none of them, no return runs, control leaves the else-if chain without
            // trying any later branch, and the method returns null.
            String templateCaseValue = (String) JSONTransformator.transform(expression, item, vars);
            /* CASE generic */
            if ("generic".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotPLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotgenericVariant1(api, item12, extraData, viewType, styleSet);
            /* CASE withShortname */
            if ("withShortname".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotPLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotwithShortnameVariant1(api, item12, extraData, viewType, styleSet);
        } else
        /* IF reservation manager source */
        if (("PLACARD_LIST".equals(viewTypeName))&&((templateID == null)||(templateID.equals("n4.ui.templates.reservations.ReservationTemplateValue.reservationManagerSource")))) {

            // The first expression is extended with a second test. When the shortname test fails,
            // serviceProviderNames.length compared with 0 by Is selects noProvider, and anything
            // else gives generic. The order matters: an item with a shortname and an empty name
            // list still yields withShortname, because the shortname test comes first. An item
            // with no shortname and three provider names yields generic.
            JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##serviceProviderShortname\"}},\"withShortname\",{\"Is\":[{\"Select\":\"obj##serviceProviderNames.length\"},0]},\"noProvider\",\"generic\"]}");
            if (expression == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", item);
            // This branch uses the same String cast and fall-through as the first one, but checks
            // three case names: generic, withShortname and noProvider. Each name maps to one
            // manager source fill method.
            String templateCaseValue = (String) JSONTransformator.transform(expression, item, vars);
            /* CASE generic */
            if ("generic".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcegenericVariant1(api, item12, extraData, viewType, styleSet);
            /* CASE withShortname */
            if ("withShortname".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcewithShortnameVariant1(api, item12, extraData, viewType, styleSet);
            /* CASE noProvider */
            if ("noProvider".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcenoProviderVariant1(api, item12, extraData, viewType, styleSet);
        } else
        /* IF reservation manager source multiple */
        if (("PLACARD_LIST".equals(viewTypeName))&&((templateID == null)||(templateID.equals("n4.ui.templates.reservations.ReservationTemplateValue.reservationManagerSourceMultiple")))) {

            // The expression text is identical to the reservation manager source branch, so an
            // item gets the same case name in both. Only the fill methods differ: the ones reached
            // here build layouts with no customer image column and no customer name.
            JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##serviceProviderShortname\"}},\"withShortname\",{\"Is\":[{\"Select\":\"obj##serviceProviderNames.length\"},0]},\"noProvider\",\"generic\"]}");
            if (expression == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", item);
            // A case string outside generic, withShortname and noProvider makes the method return
            // null, as in the branches above.
            String templateCaseValue = (String) JSONTransformator.transform(expression, item, vars);
            /* CASE generic */
            if ("generic".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplegenericVariant1(api, item12, extraData, viewType, styleSet);
            /* CASE withShortname */
            if ("withShortname".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplewithShortnameVariant1(api, item12, extraData, viewType, styleSet);
            /* CASE noProvider */
            if ("noProvider".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplenoProviderVariant1(api, item12, extraData, viewType, styleSet);
        } else
        /* IF reservation header */
        if (("PLACARD_HEADER".equals(viewTypeName))&&((templateID == null)||(templateID.equals("n4.ui.templates.reservations.ReservationTemplateValue.reservationHeader")))) {

            // Only the provider count is tested here. An empty serviceProviderNames gives
            // noProvider, and everything else gives generic, whether or not a shortname is set, so
            // the header layouts have no shortname variant.
            JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##serviceProviderNames.length\"},0]},\"noProvider\",\"generic\"]}");
            if (expression == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", item);
            // Two case names are checked. Any other result leaves the chain and ends in the null
            // return at the bottom.
            String templateCaseValue = (String) JSONTransformator.transform(expression, item, vars);
            /* CASE generic */
            if ("generic".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationHeaderPLACARD_HEADERn4_ui_templates_reservations_ReservationTemplateValue_reservationHeadergenericVariant1(api, item12, extraData, viewType, styleSet);
            /* CASE noProvider */
            if ("noProvider".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationHeaderPLACARD_HEADERn4_ui_templates_reservations_ReservationTemplateValue_reservationHeadernoProviderVariant1(api, item12, extraData, viewType, styleSet);
        } else
        /* IF reservation card */
        if (("PLACARD_CARD".equals(viewTypeName))&&((templateID == null)||(templateID.equals("n4.ui.templates.reservations.ReservationTemplateValue.reservationCard")))) {

            // No expression is evaluated, so every item reaching this branch gets the same fill
            // method. The lambda parameter is named item12 because Java forbids a lambda parameter
            // from reusing the name item of the enclosing method's parameter. The lambda fills
            // whatever object it is later given, not the item passed here.
            return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationCardPLACARD_CARDVariant1(api, item12, extraData, viewType, styleSet);
        } else
        /* IF reservation card people */
        if (("PLACARD_CARD".equals(viewTypeName))&&((templateID == null)||(templateID.equals("n4.ui.templates.reservations.ReservationTemplateValue.reservationCardPeople")))) {

            // Reached only when templateID names reservationCardPeople exactly, because a null
            // templateID with PLACARD_CARD is already taken by the reservation card branch above.
            return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationCardPeoplePLACARD_CARDVariant1(api, item12, extraData, viewType, styleSet);
        } else
        /* IF RegisterReservationSelector */
        if ((("OUTPUT_SELECTION".equals(viewTypeName))||("PLACARD_LIST".equals(viewTypeName))||("PLACARD_CARD".equals(viewTypeName)))&&((templateID == null)||(templateID.equals("n4.ui.templates.reservations.ReservationTemplateValue.RegisterReservationSelector")))) {

            // The test accepts three view type names, yet with a null templateID only
            // OUTPUT_SELECTION gets here, since earlier branches catch PLACARD_LIST and
            // PLACARD_CARD. The expression concatenates empty strings around the literal generic,
            // and generic is the only case checked below.
            JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"generic\",\"\"]}");
            if (expression == null) {
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            Map<String, Object> vars = new HashMap<>();
            vars.put("obj", item);
            String templateCaseValue = (String) JSONTransformator.transform(expression, item, vars);
            /* CASE generic */
            if ("generic".equals(templateCaseValue)) return (api, item12, extraData, viewType, styleSet) -> fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_RegisterReservationSelectorOUTPUT_SELECTIONn4_ui_templates_reservations_ReservationTemplateValue_RegisterReservationSelectorgenericVariant1(api, item12, extraData, viewType, styleSet);
        }
        // Reached when no branch fits the view type and template ID, or when a branch's case
        // string matched none of its cases. For example, PLACARD_HEADER with templateID
        // reservationCard fails the header ID test, the PLACARD_CARD tests and the selector's view
        // type list.
        return null;
    }


    /**
     * Builds the generic active reservations slot as four rows of two columns: a fixed XS
     * right-aligned text cell, then an auto-sized M left-aligned text cell. The returned provider
     * shows the deemphasised start time beside the customer name, then the service name, then the
     * joined provider names. The last row shows a status icon beside the status text, to which a
     * dot and the service end are added when that is set.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotPLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotgenericVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        // This cast runs before any row is added, so an item of another type throws
        // ClassCastException before this call has given the api any rows.
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        // Rows appear in the order of their api.addRow calls, and cells within a row in addCell
        // order. This row uses M spacing, as do all rows here except the third.
        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Every row of this layout opens with the same FIX_SIZE wrapper around an XS right-aligned
        // text cell, so all four rows share a two-column shape. Only the formatting class changes
        // from row to row: PRIMARY, SECONDARY, then ADDITIONAL twice.
        N4TemplateCellView cell101_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell101_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.XS, N4TemplateFormattingClass.PRIMARY);
        cell101_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // Every text cell and formatted text cell in this class sets line spacing 2. The value,
        // badge, image and divider cells do not set it.
        cell101_101Cell.setLineSpacing(2);
        // Text cells use TEXT_BASELINE vertical alignment throughout the class. Badges and
        // dividers use CENTER, and images use TOP or CENTER.
        cell101_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The inner text cell is kept in a final local as well as being set into its wrapper,
        // because the returned provider writes content into the text cell directly. Only the
        // wrapper is handed to the row.
        cell101_101View.setContentView(cell101_101Cell);
        row101.addCell(cell101_101View);

        // An AUTO_SIZE wrapper with an M left-aligned text cell forms the wide column. In this
        // first row it receives the customer name in PRIMARY formatting.
        N4TemplateCellView cell101_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101_102Cell.setLineSpacing(2);
        cell101_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101_102View.setContentView(cell101_102Cell);
        row101.addCell(cell101_102View);

        // The row is handed to the api as soon as its cells are in place. updateTemplate never
        // adds rows, so the number of rows is fixed once this method returns.
        api.addRow(row101);

        // The second row mirrors the first in SECONDARY formatting. Its narrow cell only ever
        // receives a space, and its wide cell receives the service name.
        N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell102_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell102_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.XS, N4TemplateFormattingClass.SECONDARY);
        cell102_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102_101Cell.setLineSpacing(2);
        cell102_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102_101View.setContentView(cell102_101Cell);
        row102.addCell(cell102_101View);

        N4TemplateCellView cell102_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell102_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102_102Cell.setLineSpacing(2);
        cell102_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102_102View.setContentView(cell102_102Cell);
        row102.addCell(cell102_102View);

        api.addRow(row102);

        // The third row alone uses L spacing. In both active slot variants the L row is the one
        // directly above the status row.
        N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        N4TemplateCellView cell103_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell103_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.XS, N4TemplateFormattingClass.ADDITIONAL);
        cell103_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103_101Cell.setLineSpacing(2);
        cell103_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103_101View.setContentView(cell103_101Cell);
        row103.addCell(cell103_101View);

        N4TemplateCellView cell103_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell103_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell103_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103_102Cell.setLineSpacing(2);
        cell103_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103_102View.setContentView(cell103_102Cell);
        row103.addCell(cell103_102View);

        api.addRow(row103);

        // The last row holds the status: an icon in the narrow column and the status text, with an
        // optional service end, in the wide column.
        N4TemplateRow row104 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell104_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell104_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.XS, N4TemplateFormattingClass.ADDITIONAL);
        cell104_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell104_101Cell.setLineSpacing(2);
        cell104_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104_101View.setContentView(cell104_101Cell);
        row104.addCell(cell104_101View);

        N4TemplateCellView cell104_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell104_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell104_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell104_102Cell.setLineSpacing(2);
        cell104_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell104_102View.setContentView(cell104_102Cell);
        row104.addCell(cell104_102View);

        api.addRow(row104);

        // The anonymous provider captures the final cell locals. Each updateTemplate call sets
        // content, temporal value and status level on all eight text cells of this layout from the
        // item it receives.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // The provider casts its own parameter instead of reusing the item cast at build
                // time, so the values shown come from the item passed to this call. An item of
                // another type throws ClassCastException before any cell is changed.
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                // Every argument to chooseValue here is a constant (null, then NONE twice), so the
                // temporal value and status level of this cell are the same for every reservation.
                cell101_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell101_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                // Each cell gets a fresh portion builder on every update. appendDeemphasis and
                // endDeemphasis bracket the start time, and getSpannableText is read only after
                // the bracket is closed.
                final N4TemplatePortionBuilder builder100 = new N4TemplatePortionBuilder(data);
                builder100.appendDeemphasis();
                builder100.appendValue(data.getServiceStart(),null);
                builder100.endDeemphasis();
                cell101_101Cell.setContent(builder100.getSpannableText());

                cell101_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell101_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder102 = new N4TemplatePortionBuilder(data);
                builder102.appendValue(data.getCustomerName(),null);
                // The customer name is appended with no styling bracket, so it shows in the cell's
                // PRIMARY formatting alone.
                cell101_102Cell.setContent(builder102.getSpannableText());

                cell102_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell102_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder104 = new N4TemplatePortionBuilder(data);
                // The narrow column of the second row gets only an M space, leaving it blank so
                // the service name stands alone in the second column, under the customer name.
                builder104.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell102_101Cell.setContent(builder104.getSpannableText());

                cell102_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell102_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder106 = new N4TemplatePortionBuilder(data);
                // The service name is appended as a plain value in the wide SECONDARY cell.
                builder106.appendValue(data.getServiceName(),null);
                cell102_102Cell.setContent(builder106.getSpannableText());

                // From this row on, the middle chooseValue argument is null instead of NONE, while
                // the last stays NONE. Throughout this class, text cells with ADDITIONAL or
                // CONTEXT formatting pass null there, and the other text cells pass NONE.
                cell103_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell103_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder108 = new N4TemplatePortionBuilder(data);
                builder108.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell103_101Cell.setContent(builder108.getSpannableText());

                cell103_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell103_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder110 = new N4TemplatePortionBuilder(data);
                // The provider names go through a join builder. addValue takes the list from
                // getServiceProviderNames, and appendJoin writes the collected items into the
                // portion. Every appendJoin call in this class passes the same null, 0, false and
                // null arguments around the item list.
                N4TemplateJoinBuilder join110 = new N4TemplateJoinBuilder();
                join110.addValue(data.getServiceProviderNames(),null);
                builder110.appendJoin(null,0,false,null,null,join110.getItems(),null);
                cell103_102Cell.setContent(builder110.getSpannableText());

                cell104_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell104_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder112 = new N4TemplatePortionBuilder(data);
                // The icon is requested through appendIconWithSelector with the selector
                // statusIcon. The register selector layout below uses appendIcon with a fixed icon
                // name instead.
                builder112.appendIconWithSelector("statusIcon",false);
                cell104_101Cell.setContent(builder112.getSpannableText());

                cell104_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell104_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder114 = new N4TemplatePortionBuilder(data);
                builder114.appendValue(data.getStatusText(),null);
                // The dot separator and the service end are appended together, and only when
                // whenSetOrNot reports serviceEnd as set. An item without it shows the status text
                // with no trailing dot; with it, the cell reads status text, dot, service end.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"serviceEnd",null))) {
                    builder114.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder114.appendValue(data.getServiceEnd(),null);
                }
                cell104_102Cell.setContent(builder114.getSpannableText());

            }
        };
    }
    /**
     * Chosen when the item has a service provider shortname. The leading rows match the generic
     * slot, and the first row gets a third column holding a badge that spans two rows. The
     * provider names row is left out, so the layout has three rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotPLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_activeReservationsSlotwithShortnameVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row101 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell101_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.XS, N4TemplateFormattingClass.PRIMARY);
        cell101_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101_101Cell.setLineSpacing(2);
        cell101_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101_101View.setContentView(cell101_101Cell);
        row101.addCell(cell101_101View);

        N4TemplateCellView cell101_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101_102Cell.setLineSpacing(2);
        cell101_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell101_102View.setContentView(cell101_102Cell);
        row101.addCell(cell101_102View);

        // A CONTENT_SIZE wrapper holds the badge, which is capped at M and centred vertically
        // rather than on the text baseline.
        N4TemplateCellView cell101_103View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell101_103Cell= new N4TemplateBadgeCellView(_ctx);
        cell101_103Cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell101_103Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell101_103View.setContentView(cell101_103Cell);
        // Row span 2 makes the badge cover the third column of this row and of the next one. That
        // is why the next row ends with a null entry.
        cell101_103View.setRowSpan(2);
        row101.addCell(cell101_103View);

        api.addRow(row101);

        // This second row takes the L spacing, while the generic slot puts it on its third row. In
        // both cases the L row sits just above the status row.
        N4TemplateRow row102 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        N4TemplateCellView cell102_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell102_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.XS, N4TemplateFormattingClass.SECONDARY);
        cell102_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102_101Cell.setLineSpacing(2);
        cell102_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102_101View.setContentView(cell102_101Cell);
        row102.addCell(cell102_101View);

        N4TemplateCellView cell102_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell102_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell102_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell102_102Cell.setLineSpacing(2);
        cell102_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102_102View.setContentView(cell102_102Cell);
        row102.addCell(cell102_102View);

        // The null entry holds the third slot, which the badge above already covers through its
        // row span. Changing the badge's span means changing these placeholder entries as well.
        row102.addCell(null);

        api.addRow(row102);

        // The status row has only two cells, with no placeholder, because the badge's span of two
        // ends at the row above.
        N4TemplateRow row103 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell103_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateTextCellView cell103_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.XS, N4TemplateFormattingClass.ADDITIONAL);
        cell103_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell103_101Cell.setLineSpacing(2);
        cell103_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103_101View.setContentView(cell103_101Cell);
        row103.addCell(cell103_101View);

        N4TemplateCellView cell103_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell103_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell103_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell103_102Cell.setLineSpacing(2);
        cell103_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell103_102View.setContentView(cell103_102Cell);
        row103.addCell(cell103_102View);

        api.addRow(row103);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                // This provider sets seven cells: six text cells and the badge.
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell101_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell101_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder116 = new N4TemplatePortionBuilder(data);
                builder116.appendDeemphasis();
                builder116.appendValue(data.getServiceStart(),null);
                builder116.endDeemphasis();
                cell101_101Cell.setContent(builder116.getSpannableText());

                cell101_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell101_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder118 = new N4TemplatePortionBuilder(data);
                builder118.appendValue(data.getCustomerName(),null);
                cell101_102Cell.setContent(builder118.getSpannableText());

                // The badge text is the shortname turned into a string by objectToString. Unlike
                // the text cells, the badge gets its status through setStateStatusLevel, with the
                // item's service provider status level as the first chooseValue argument.
                cell101_103Cell.setText(null,N4TemplateBuilderBase.objectToString(data.getServiceProviderShortname()),null);
                cell101_103Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell101_103Cell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getServiceProviderStatusLevel(),null, StatusLevel.NONE));
                // The display mode is chosen from constants only (null, DEEMPHASISED, NORMAL), so
                // it is the same for every item. The other badges and both floating ribbons in
                // this class repeat this call.
                cell101_103Cell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                cell102_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell102_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder122 = new N4TemplatePortionBuilder(data);
                builder122.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell102_101Cell.setContent(builder122.getSpannableText());

                cell102_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell102_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder124 = new N4TemplatePortionBuilder(data);
                builder124.appendValue(data.getServiceName(),null);
                cell102_102Cell.setContent(builder124.getSpannableText());

                cell103_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell103_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder128 = new N4TemplatePortionBuilder(data);
                builder128.appendIconWithSelector("statusIcon",false);
                cell103_101Cell.setContent(builder128.getSpannableText());

                cell103_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell103_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder130 = new N4TemplatePortionBuilder(data);
                builder130.appendValue(data.getStatusText(),null);
                // As in the generic slot, the dot and the service end are appended only when
                // serviceEnd is set.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"serviceEnd",null))) {
                    builder130.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder130.appendValue(data.getServiceEnd(),null);
                }
                cell103_102Cell.setContent(builder130.getSpannableText());

            }
        };
    }
    /**
     * Builds the generic reservation manager layout. A square XXS customer image spans all four
     * rows of the first column. The other columns hold the customer name with a right-aligned
     * status value, the duration and service name, the joined provider names, and the channel icon
     * with the channel text.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcegenericVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row105 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell105_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        // Image cell for the customer picture: XXS and square. The Customer label passed to the
        // constructor is passed again to setImage in the provider.
        final N4TemplateImageCellView cell105_101Cell= new N4TemplateImageCellView(_ctx, N4TemplateCellGraphicAPI.CellSize.XXS, null, "Customer");
        cell105_101Cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell105_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell105_101View.setContentView(cell105_101Cell);
        // Row span 4 covers the first column of this row and of the three that follow. Each of
        // those rows starts with addCell(null) to leave that column to the image.
        cell105_101View.setRowSpan(4);
        row105.addCell(cell105_101View);

        N4TemplateCellView cell105_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell105_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell105_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell105_102Cell.setLineSpacing(2);
        cell105_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell105_102View.setContentView(cell105_102Cell);
        row105.addCell(cell105_102View);

        N4TemplateCellView cell105_103View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The value cell takes the FormattingClass enum of N4TemplateValueCellView, not
        // N4TemplateFormattingClass. It holds the status text and is the one cell in this layout
        // whose status level comes from the item.
        final N4TemplateValueCellView cell105_103Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell105_103Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell105_103Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell105_103View.setContentView(cell105_103Cell);
        row105.addCell(cell105_103View);

        api.addRow(row105);

        N4TemplateRow row106 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Placeholder for the image column, which is still covered by the span from the first row.
        row106.addCell(null);

        N4TemplateCellView cell106_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell106_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell106_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell106_102Cell.setLineSpacing(2);
        cell106_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell106_102View.setContentView(cell106_102Cell);
        row106.addCell(cell106_102View);

        api.addRow(row106);

        // The provider names row takes the L spacing in this variant.
        N4TemplateRow row107 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        row107.addCell(null);

        N4TemplateCellView cell107_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell107_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell107_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell107_102Cell.setLineSpacing(2);
        cell107_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell107_102View.setContentView(cell107_102Cell);
        row107.addCell(cell107_102View);

        api.addRow(row107);

        N4TemplateRow row108 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row108.addCell(null);

        N4TemplateCellView cell108_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CONTEXT formatting appears only on the channel rows of the manager source variants.
        final N4TemplateTextCellView cell108_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell108_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell108_102Cell.setLineSpacing(2);
        cell108_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell108_102View.setContentView(cell108_102Cell);
        row108.addCell(cell108_102View);

        api.addRow(row108);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                // The extra data given to updateTemplate is passed through to setImage together
                // with the customer identity image. This is the only place this layout passes the
                // extra data on.
                cell105_101Cell.setImage(data.getCustomerIdentityImage(),ui_extraData,"Customer");

                cell105_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell105_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder132 = new N4TemplatePortionBuilder(data);
                builder132.appendValue(data.getCustomerName(),null);
                cell105_102Cell.setContent(builder132.getSpannableText());

                cell105_103Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // The status level comes from data.getStatusLevel as the first chooseValue
                // argument, with null and NONE after it. The status text itself is deemphasised
                // inside the builder.
                cell105_103Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder134 = new N4TemplatePortionBuilder(data);
                builder134.appendDeemphasis();
                builder134.appendValue(data.getStatusText(),null);
                builder134.endDeemphasis();
                cell105_103Cell.setContent(builder134.getSpannableText());

                cell106_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell106_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder138 = new N4TemplatePortionBuilder(data);
                // Duration and service name are joined by a dot that is appended with no guard,
                // unlike the separators guarded by whenSetOrNot in the header and slot layouts.
                builder138.appendValue(data.getServiceDuration(),null);
                builder138.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder138.appendValue(data.getServiceName(),null);
                cell106_102Cell.setContent(builder138.getSpannableText());

                cell107_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell107_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder142 = new N4TemplatePortionBuilder(data);
                N4TemplateJoinBuilder join142 = new N4TemplateJoinBuilder();
                // The provider names are joined here, in the row that the shortname variant
                // replaces with a badge.
                join142.addValue(data.getServiceProviderNames(),null);
                builder142.appendJoin(null,0,false,null,null,join142.getItems(),null);
                cell107_102Cell.setContent(builder142.getSpannableText());

                cell108_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell108_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder146 = new N4TemplatePortionBuilder(data);
                // The channel icon comes from the selector channelIcon and is followed directly by
                // the channel text, with no separator between them.
                builder146.appendIconWithSelector("channelIcon",false);
                builder146.appendValue(data.getChannelText(),null);
                cell108_102Cell.setContent(builder146.getSpannableText());

            }
        };
    }
    /**
     * With a shortname, the manager layout drops the provider names row and shows the shortname in
     * a badge instead. The customer image therefore spans three rows, and the badge sits in the
     * third column of the second row, spanning the second and third rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcewithShortnameVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row109 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell109_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell109_101Cell= new N4TemplateImageCellView(_ctx, N4TemplateCellGraphicAPI.CellSize.XXS, null, "Customer");
        cell109_101Cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell109_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell109_101View.setContentView(cell109_101Cell);
        // Span 3 matches the three rows of this variant. The two rows that follow each start with
        // a null entry for the image column.
        cell109_101View.setRowSpan(3);
        row109.addCell(cell109_101View);

        N4TemplateCellView cell109_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell109_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell109_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell109_102Cell.setLineSpacing(2);
        cell109_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell109_102View.setContentView(cell109_102Cell);
        row109.addCell(cell109_102View);

        N4TemplateCellView cell109_103View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell109_103Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell109_103Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell109_103Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell109_103View.setContentView(cell109_103Cell);
        row109.addCell(cell109_103View);

        api.addRow(row109);

        // Here the L spacing sits on the service row, which also holds the badge.
        N4TemplateRow row110 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        row110.addCell(null);

        N4TemplateCellView cell110_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell110_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell110_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell110_102Cell.setLineSpacing(2);
        cell110_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell110_102View.setContentView(cell110_102Cell);
        row110.addCell(cell110_102View);

        N4TemplateCellView cell110_103View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateBadgeCellView cell110_103Cell= new N4TemplateBadgeCellView(_ctx);
        cell110_103Cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell110_103Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell110_103View.setContentView(cell110_103Cell);
        // The badge spans this row and the next, so the third row ends with a null entry for the
        // slot it covers.
        cell110_103View.setRowSpan(2);
        row110.addCell(cell110_103View);

        api.addRow(row110);

        N4TemplateRow row111 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row111.addCell(null);

        N4TemplateCellView cell111_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell111_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell111_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell111_102Cell.setLineSpacing(2);
        cell111_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell111_102View.setContentView(cell111_102Cell);
        row111.addCell(cell111_102View);

        // The trailing null holds the third column, which the badge from the row above still
        // occupies, so this row keeps three positions like the others.
        row111.addCell(null);

        api.addRow(row111);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell109_101Cell.setImage(data.getCustomerIdentityImage(),ui_extraData,"Customer");

                cell109_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell109_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder148 = new N4TemplatePortionBuilder(data);
                builder148.appendValue(data.getCustomerName(),null);
                cell109_102Cell.setContent(builder148.getSpannableText());

                cell109_103Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // As in the generic manager layout, only the status value cell takes an
                // item-driven status level here, apart from the badge.
                cell109_103Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder150 = new N4TemplatePortionBuilder(data);
                builder150.appendDeemphasis();
                builder150.appendValue(data.getStatusText(),null);
                builder150.endDeemphasis();
                cell109_103Cell.setContent(builder150.getSpannableText());

                cell110_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell110_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder154 = new N4TemplatePortionBuilder(data);
                builder154.appendValue(data.getServiceDuration(),null);
                builder154.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder154.appendValue(data.getServiceName(),null);
                cell110_102Cell.setContent(builder154.getSpannableText());

                // The badge shows the shortname with the service provider status level. It is set
                // in the same order as the badge in the active slot variant.
                cell110_103Cell.setText(null,N4TemplateBuilderBase.objectToString(data.getServiceProviderShortname()),null);
                cell110_103Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell110_103Cell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getServiceProviderStatusLevel(),null, StatusLevel.NONE));
                cell110_103Cell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                cell111_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell111_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder160 = new N4TemplatePortionBuilder(data);
                builder160.appendIconWithSelector("channelIcon",false);
                builder160.appendValue(data.getChannelText(),null);
                cell111_102Cell.setContent(builder160.getSpannableText());

            }
        };
    }
    /**
     * Manager layout for items with an empty provider name list. It has the same three rows and
     * image span as the shortname variant, but no badge and no provider names, so the second row
     * holds only the duration and the service name.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourcenoProviderVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row112 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell112_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView cell112_101Cell= new N4TemplateImageCellView(_ctx, N4TemplateCellGraphicAPI.CellSize.XXS, null, "Customer");
        cell112_101Cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell112_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell112_101View.setContentView(cell112_101Cell);
        // Span 3 again. Each of the two later rows starts with a null entry, and no row needs a
        // trailing placeholder because there is no badge.
        cell112_101View.setRowSpan(3);
        row112.addCell(cell112_101View);

        N4TemplateCellView cell112_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell112_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell112_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell112_102Cell.setLineSpacing(2);
        cell112_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell112_102View.setContentView(cell112_102Cell);
        row112.addCell(cell112_102View);

        N4TemplateCellView cell112_103View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell112_103Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell112_103Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell112_103Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell112_103View.setContentView(cell112_103Cell);
        row112.addCell(cell112_103View);

        api.addRow(row112);

        N4TemplateRow row113 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        row113.addCell(null);

        N4TemplateCellView cell113_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell113_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell113_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell113_102Cell.setLineSpacing(2);
        cell113_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell113_102View.setContentView(cell113_102Cell);
        row113.addCell(cell113_102View);

        api.addRow(row113);

        N4TemplateRow row114 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row114.addCell(null);

        N4TemplateCellView cell114_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell114_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell114_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell114_102Cell.setLineSpacing(2);
        cell114_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell114_102View.setContentView(cell114_102Cell);
        row114.addCell(cell114_102View);

        api.addRow(row114);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell112_101Cell.setImage(data.getCustomerIdentityImage(),ui_extraData,"Customer");

                cell112_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell112_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder162 = new N4TemplatePortionBuilder(data);
                builder162.appendValue(data.getCustomerName(),null);
                cell112_102Cell.setContent(builder162.getSpannableText());

                cell112_103Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell112_103Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder164 = new N4TemplatePortionBuilder(data);
                builder164.appendDeemphasis();
                builder164.appendValue(data.getStatusText(),null);
                builder164.endDeemphasis();
                cell112_103Cell.setContent(builder164.getSpannableText());

                cell113_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell113_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder168 = new N4TemplatePortionBuilder(data);
                builder168.appendValue(data.getServiceDuration(),null);
                builder168.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder168.appendValue(data.getServiceName(),null);
                cell113_102Cell.setContent(builder168.getSpannableText());

                cell114_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell114_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder172 = new N4TemplatePortionBuilder(data);
                builder172.appendIconWithSelector("channelIcon",false);
                builder172.appendValue(data.getChannelText(),null);
                cell114_102Cell.setContent(builder172.getSpannableText());

            }
        };
    }
    /**
     * The multiple-source variant has no customer image and no customer name. The first row sets
     * the duration against the right-aligned status value, the second shows the service name
     * through a join, and the third lists the provider names.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplegenericVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row115 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // With no image column, the first cell is the AUTO_SIZE text cell, so the rows here have
        // at most two cells and need no placeholders.
        N4TemplateCellView cell115_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell115_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell115_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell115_101Cell.setLineSpacing(2);
        cell115_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell115_101View.setContentView(cell115_101Cell);
        row115.addCell(cell115_101View);

        N4TemplateCellView cell115_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell115_102Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell115_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell115_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell115_102View.setContentView(cell115_102Cell);
        row115.addCell(cell115_102View);

        api.addRow(row115);

        N4TemplateRow row116 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        N4TemplateCellView cell116_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell116_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell116_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell116_101Cell.setLineSpacing(2);
        cell116_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell116_101View.setContentView(cell116_101Cell);
        row116.addCell(cell116_101View);

        api.addRow(row116);

        N4TemplateRow row117 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell117_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell117_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell117_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell117_101Cell.setLineSpacing(2);
        cell117_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell117_101View.setContentView(cell117_101Cell);
        row117.addCell(cell117_101View);

        api.addRow(row117);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                // The duration sits in the primary left cell in this variant, where the
                // single-source manager layouts show the customer name.
                cell115_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell115_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder176 = new N4TemplatePortionBuilder(data);
                builder176.appendValue(data.getServiceDuration(),null);
                cell115_101Cell.setContent(builder176.getSpannableText());

                cell115_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell115_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder178 = new N4TemplatePortionBuilder(data);
                builder178.appendDeemphasis();
                builder178.appendValue(data.getStatusText(),null);
                builder178.endDeemphasis();
                cell115_102Cell.setContent(builder178.getSpannableText());

                cell116_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell116_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder182 = new N4TemplatePortionBuilder(data);
                // The service name goes through a join builder here, while the provider names
                // below are passed straight to appendValue. The other layouts in this class join
                // the provider names and append the service name directly.
                N4TemplateJoinBuilder join182 = new N4TemplateJoinBuilder();
                join182.addValue(data.getServiceName(),null);
                builder182.appendJoin(null,0,false,null,null,join182.getItems(),null);
                cell116_101Cell.setContent(builder182.getSpannableText());

                cell117_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell117_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder186 = new N4TemplatePortionBuilder(data);
                // The provider names list is handed to appendValue as one value, in ADDITIONAL
                // formatting with the null middle chooseValue argument.
                builder186.appendValue(data.getServiceProviderNames(),null);
                cell117_101Cell.setContent(builder186.getSpannableText());

            }
        };
    }
    /**
     * Shortname variant for multiple sources: the provider names row is replaced by a badge at the
     * end of the service name row. The badge has no row span, so no placeholder entries are
     * needed.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplewithShortnameVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row118 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell118_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell118_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell118_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell118_101Cell.setLineSpacing(2);
        cell118_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell118_101View.setContentView(cell118_101Cell);
        row118.addCell(cell118_101View);

        N4TemplateCellView cell118_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell118_102Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell118_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell118_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell118_102View.setContentView(cell118_102Cell);
        row118.addCell(cell118_102View);

        api.addRow(row118);

        N4TemplateRow row119 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        N4TemplateCellView cell119_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell119_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell119_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell119_101Cell.setLineSpacing(2);
        cell119_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell119_101View.setContentView(cell119_101Cell);
        row119.addCell(cell119_101View);

        N4TemplateCellView cell119_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // This badge is a CONTENT_SIZE cell capped at M and centred, like the other badges, but it
        // covers only its own row.
        final N4TemplateBadgeCellView cell119_102Cell= new N4TemplateBadgeCellView(_ctx);
        cell119_102Cell.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cell119_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell119_102View.setContentView(cell119_102Cell);
        row119.addCell(cell119_102View);

        api.addRow(row119);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell118_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell118_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder190 = new N4TemplatePortionBuilder(data);
                builder190.appendValue(data.getServiceDuration(),null);
                cell118_101Cell.setContent(builder190.getSpannableText());

                cell118_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell118_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder192 = new N4TemplatePortionBuilder(data);
                builder192.appendDeemphasis();
                builder192.appendValue(data.getStatusText(),null);
                builder192.endDeemphasis();
                cell118_102Cell.setContent(builder192.getSpannableText());

                cell119_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell119_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder196 = new N4TemplatePortionBuilder(data);
                builder196.appendValue(data.getServiceName(),null);
                cell119_101Cell.setContent(builder196.getSpannableText());

                // The badge text and state status level come from the shortname and the service
                // provider status level, as in the other shortname variants.
                cell119_102Cell.setText(null,N4TemplateBuilderBase.objectToString(data.getServiceProviderShortname()),null);
                cell119_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell119_102Cell.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getServiceProviderStatusLevel(),null, StatusLevel.NONE));
                cell119_102Cell.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

            }
        };
    }
    /**
     * With no providers, this variant has just two rows: the duration with the status value, then
     * the service name alone.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplePLACARD_LISTn4_ui_templates_reservations_ReservationTemplateValue_reservationManagerSourceMultiplenoProviderVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row120 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell120_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell120_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell120_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell120_101Cell.setLineSpacing(2);
        cell120_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell120_101View.setContentView(cell120_101Cell);
        row120.addCell(cell120_101View);

        N4TemplateCellView cell120_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell120_102Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell120_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell120_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell120_102View.setContentView(cell120_102Cell);
        row120.addCell(cell120_102View);

        api.addRow(row120);

        N4TemplateRow row121 = new N4TemplateRow(N4TemplateRow.RowSpacing.L);
        N4TemplateCellView cell121_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell121_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell121_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell121_101Cell.setLineSpacing(2);
        cell121_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell121_101View.setContentView(cell121_101Cell);
        row121.addCell(cell121_101View);

        api.addRow(row121);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell120_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell120_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder200 = new N4TemplatePortionBuilder(data);
                builder200.appendValue(data.getServiceDuration(),null);
                cell120_101Cell.setContent(builder200.getSpannableText());

                cell120_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                // The status value takes the item's status level, as in the other multiple-source
                // variants.
                cell120_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder202 = new N4TemplatePortionBuilder(data);
                builder202.appendDeemphasis();
                builder202.appendValue(data.getStatusText(),null);
                builder202.endDeemphasis();
                cell120_102Cell.setContent(builder202.getSpannableText());

                cell121_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell121_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder206 = new N4TemplatePortionBuilder(data);
                // The service name is appended directly here, with no join builder, unlike the
                // generic multiple-source variant.
                builder206.appendValue(data.getServiceName(),null);
                cell121_101Cell.setContent(builder206.getSpannableText());

            }
        };
    }
    /**
     * The generic header has five rows. They hold the organization and the status with the
     * reservation number, a divider, the service with optional options against the duration, and
     * the customer line against the joined provider names. The last row holds the channel line,
     * with optional creation date and staff name, against the location and area.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationHeaderPLACARD_HEADERn4_ui_templates_reservations_ReservationTemplateValue_reservationHeadergenericVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row122 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell122_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell122_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell122_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell122_101Cell.setLineSpacing(2);
        cell122_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell122_101View.setContentView(cell122_101Cell);
        row122.addCell(cell122_101View);

        // The right column of the first row is CONTENT_SIZE and right-aligned, and holds the
        // status and reservation number.
        N4TemplateCellView cell122_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell122_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell122_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell122_102Cell.setLineSpacing(2);
        cell122_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell122_102View.setContentView(cell122_102Cell);
        row122.addCell(cell122_102View);

        api.addRow(row122);

        N4TemplateRow row123 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell123_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider row separates the organization line from the reservation details. It is
        // built with the CONTENT size type, CellSize.NONE and false, and updateTemplate never sets
        // anything on it.
        final N4TemplateHorizontalDividerCellView cell123_101Cell= new N4TemplateHorizontalDividerCellView(_ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell123_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell123_101View.setContentView(cell123_101Cell);
        row123.addCell(cell123_101View);

        api.addRow(row123);

        N4TemplateRow row124 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell124_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell124_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell124_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell124_101Cell.setLineSpacing(2);
        cell124_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell124_101View.setContentView(cell124_101Cell);
        row124.addCell(cell124_101View);

        N4TemplateCellView cell124_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell124_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell124_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell124_102Cell.setLineSpacing(2);
        cell124_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell124_102View.setContentView(cell124_102Cell);
        row124.addCell(cell124_102View);

        api.addRow(row124);

        N4TemplateRow row125 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell125_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell125_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell125_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell125_101Cell.setLineSpacing(2);
        cell125_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell125_101View.setContentView(cell125_101Cell);
        row125.addCell(cell125_101View);

        N4TemplateCellView cell125_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell125_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell125_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell125_102Cell.setLineSpacing(2);
        cell125_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell125_102View.setContentView(cell125_102Cell);
        row125.addCell(cell125_102View);

        api.addRow(row125);

        N4TemplateRow row126 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell126_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell126_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell126_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell126_101Cell.setLineSpacing(2);
        cell126_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell126_101View.setContentView(cell126_101Cell);
        row126.addCell(cell126_101View);

        N4TemplateCellView cell126_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell126_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell126_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell126_102Cell.setLineSpacing(2);
        cell126_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell126_102View.setContentView(cell126_102Cell);
        row126.addCell(cell126_102View);

        api.addRow(row126);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell122_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell122_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder212 = new N4TemplatePortionBuilder(data);
                // The organization name is the only value in the left cell of the first row.
                builder212.appendValue(data.getOrganizationName(),null);
                cell122_101Cell.setContent(builder212.getSpannableText());

                cell122_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell122_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder214 = new N4TemplatePortionBuilder(data);
                // Status text, a dot, then the deemphasised reservation number. The separator is
                // appended before the deemphasis opens, so only the number is deemphasised.
                builder214.appendValue(data.getStatusText(),null);
                builder214.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder214.appendDeemphasis();
                builder214.appendValue(data.getReservationNumber(),null);
                builder214.endDeemphasis();
                cell122_102Cell.setContent(builder214.getSpannableText());

                cell124_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell124_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder222 = new N4TemplatePortionBuilder(data);
                builder222.appendValue(data.getServiceName(),null);
                // The options follow the service name only when whenSetOrNot reports the path
                // optionNames[0], the first list entry, as set. When it reports false, the cell
                // shows the service name alone. With options A and B and a true guard, the cell
                // shows the service name, a dot, and both options joined.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"optionNames[0]",null))) {
                    builder222.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    final N4TemplateJoinBuilder join227 = new N4TemplateJoinBuilder();
                    join227.addValue(data.getOptionNames(),null);
                    builder222.appendJoin(null,0,false,null,null,join227.getItems(),null);
                }
                cell124_101Cell.setContent(builder222.getSpannableText());

                cell124_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell124_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder228 = new N4TemplatePortionBuilder(data);
                // The duration fills the right-aligned auto-sized cell next to the service line.
                builder228.appendValue(data.getServiceDuration(),null);
                cell124_102Cell.setContent(builder228.getSpannableText());

                cell125_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell125_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder234 = new N4TemplatePortionBuilder(data);
                builder234.appendValue(data.getCustomerName(),null);
                // The VIP value is wrapped in appendBadge(false) and endBadge only when vip is
                // set. The badge is closed before the phone or email portions open their
                // deemphasis, so the brackets do not overlap.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"vip",null))) {
                    builder234.appendBadge(false);
                    builder234.appendValue(data.getVip(),null);
                    builder234.endBadge();
                }
                // The phone gets its own dot inside a deemphasis bracket, so the separator is
                // dimmed together with the number.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"customerPhone",null))) {
                    builder234.appendDeemphasis();
                    builder234.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder234.appendValue(data.getCustomerPhone(),null);
                    builder234.endDeemphasis();
                }
                // The email check passes customerPhone as the third whenSetOrNot argument, where
                // the phone check passes null. Apart from that, the email portion is built exactly
                // like the phone portion.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"customerEmail","customerPhone"))) {
                    builder234.appendDeemphasis();
                    builder234.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder234.appendValue(data.getCustomerEmail(),null);
                    builder234.endDeemphasis();
                }
                cell125_101Cell.setContent(builder234.getSpannableText());

                cell125_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell125_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder242 = new N4TemplatePortionBuilder(data);
                final N4TemplateJoinBuilder join246 = new N4TemplateJoinBuilder();
                // The joined provider names fill the right cell of the customer row. The
                // noProvider header puts the location there instead.
                join246.addValue(data.getServiceProviderNames(),null);
                builder242.appendJoin(null,0,false,null,null,join246.getItems(),null);
                cell125_102Cell.setContent(builder242.getSpannableText());

                cell126_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell126_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder250 = new N4TemplatePortionBuilder(data);
                builder250.appendValue(data.getChannelText(),null);
                // The creation date and the staff name are each guarded on their own. With channel
                // text, no creation date and a staff name, the cell reads channel, dot, staff
                // name, and no separator appears without the value that follows it.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"creationDate",null))) {
                    builder250.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder250.appendValue(data.getCreationDate(),null);
                }
                if((N4TemplateBuilderBase.whenSetOrNot(data,"staffName",null))) {
                    builder250.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder250.appendValue(data.getStaffName(),null);
                }
                cell126_101Cell.setContent(builder250.getSpannableText());

                cell126_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell126_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder258 = new N4TemplatePortionBuilder(data);
                // The location and area go in the CONTENT_SIZE right cell of the last row, as a
                // plain value in ADDITIONAL formatting.
                builder258.appendValue(data.getServiceLocationAndArea(),null);
                cell126_102Cell.setContent(builder258.getSpannableText());

            }
        };
    }
    /**
     * Header for items with no provider names. It keeps the generic header's first three rows,
     * moves the location up beside the customer line, and leaves the last row holding only the
     * channel line in a single column.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationHeaderPLACARD_HEADERn4_ui_templates_reservations_ReservationTemplateValue_reservationHeadernoProviderVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row127 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell127_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell127_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell127_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell127_101Cell.setLineSpacing(2);
        cell127_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell127_101View.setContentView(cell127_101Cell);
        row127.addCell(cell127_101View);

        N4TemplateCellView cell127_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cell127_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell127_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell127_102Cell.setLineSpacing(2);
        cell127_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell127_102View.setContentView(cell127_102Cell);
        row127.addCell(cell127_102View);

        api.addRow(row127);

        N4TemplateRow row128 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell128_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is built with the same arguments as in the generic header and is likewise
        // left untouched by updateTemplate.
        final N4TemplateHorizontalDividerCellView cell128_101Cell= new N4TemplateHorizontalDividerCellView(_ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell128_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell128_101View.setContentView(cell128_101Cell);
        row128.addCell(cell128_101View);

        api.addRow(row128);

        N4TemplateRow row129 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell129_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell129_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell129_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell129_101Cell.setLineSpacing(2);
        cell129_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell129_101View.setContentView(cell129_101Cell);
        row129.addCell(cell129_101View);

        N4TemplateCellView cell129_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell129_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell129_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell129_102Cell.setLineSpacing(2);
        cell129_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell129_102View.setContentView(cell129_102Cell);
        row129.addCell(cell129_102View);

        api.addRow(row129);

        N4TemplateRow row130 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell130_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell130_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell130_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell130_101Cell.setLineSpacing(2);
        cell130_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell130_101View.setContentView(cell130_101Cell);
        row130.addCell(cell130_101View);

        N4TemplateCellView cell130_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell130_102Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell130_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell130_102Cell.setLineSpacing(2);
        cell130_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell130_102View.setContentView(cell130_102Cell);
        row130.addCell(cell130_102View);

        api.addRow(row130);

        N4TemplateRow row131 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell131_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell131_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell131_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell131_101Cell.setLineSpacing(2);
        cell131_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell131_101View.setContentView(cell131_101Cell);
        row131.addCell(cell131_101View);

        api.addRow(row131);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell127_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell127_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder262 = new N4TemplatePortionBuilder(data);
                builder262.appendValue(data.getOrganizationName(),null);
                cell127_101Cell.setContent(builder262.getSpannableText());

                cell127_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell127_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder264 = new N4TemplatePortionBuilder(data);
                builder264.appendValue(data.getStatusText(),null);
                builder264.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder264.appendDeemphasis();
                builder264.appendValue(data.getReservationNumber(),null);
                builder264.endDeemphasis();
                cell127_102Cell.setContent(builder264.getSpannableText());

                cell129_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell129_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder272 = new N4TemplatePortionBuilder(data);
                builder272.appendValue(data.getServiceName(),null);
                // The options follow the service name under the same optionNames[0] guard as in
                // the generic header.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"optionNames[0]",null))) {
                    builder272.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    final N4TemplateJoinBuilder join277 = new N4TemplateJoinBuilder();
                    join277.addValue(data.getOptionNames(),null);
                    builder272.appendJoin(null,0,false,null,null,join277.getItems(),null);
                }
                cell129_101Cell.setContent(builder272.getSpannableText());

                cell129_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell129_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder278 = new N4TemplatePortionBuilder(data);
                builder278.appendValue(data.getServiceDuration(),null);
                cell129_102Cell.setContent(builder278.getSpannableText());

                cell130_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell130_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder284 = new N4TemplatePortionBuilder(data);
                builder284.appendValue(data.getCustomerName(),null);
                // The VIP badge and the guarded phone and email portions repeat the generic
                // header's order: badge first, then phone, then email.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"vip",null))) {
                    builder284.appendBadge(false);
                    builder284.appendValue(data.getVip(),null);
                    builder284.endBadge();
                }
                if((N4TemplateBuilderBase.whenSetOrNot(data,"customerPhone",null))) {
                    builder284.appendDeemphasis();
                    builder284.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder284.appendValue(data.getCustomerPhone(),null);
                    builder284.endDeemphasis();
                }
                if((N4TemplateBuilderBase.whenSetOrNot(data,"customerEmail","customerPhone"))) {
                    builder284.appendDeemphasis();
                    builder284.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder284.appendValue(data.getCustomerEmail(),null);
                    builder284.endDeemphasis();
                }
                cell130_101Cell.setContent(builder284.getSpannableText());

                cell130_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell130_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder292 = new N4TemplatePortionBuilder(data);
                // The location takes the right cell that holds the provider names in the generic
                // header.
                builder292.appendValue(data.getServiceLocationAndArea(),null);
                cell130_102Cell.setContent(builder292.getSpannableText());

                cell131_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell131_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder296 = new N4TemplatePortionBuilder(data);
                // The channel line keeps both guarded extras, but now fills the row alone because
                // no cell follows it.
                builder296.appendValue(data.getChannelText(),null);
                if((N4TemplateBuilderBase.whenSetOrNot(data,"creationDate",null))) {
                    builder296.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder296.appendValue(data.getCreationDate(),null);
                }
                if((N4TemplateBuilderBase.whenSetOrNot(data,"staffName",null))) {
                    builder296.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder296.appendValue(data.getStaffName(),null);
                }
                cell131_101Cell.setContent(builder296.getSpannableText());

            }
        };
    }
    /**
     * Card layout with a floating ribbon showing the capacity and a centred formatted text cell
     * showing the provider shortname in XXL. A divider follows, then the status text and the
     * emphasised duration.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationCardPLACARD_CARDVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        // The floating cell is created and registered with setFloatingCell before any row is
        // added. It is kept final so the provider can set its text later, and it is never added to
        // a row.
        final N4TemplateCellView cellfloatingView = new N4TemplateCellView(_ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFloatingRibbonCellView cellfloating = new N4TemplateFloatingRibbonCellView(_ctx);
        cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellfloatingView.setContentView(cellfloating);
        api.setFloatingCell(cellfloatingView);
        // Spacer rows are added straight through the api, before and after the shortname row. They
        // get no cells and no content.
        api.addSpacerRow();

        N4TemplateRow row132 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell132_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The formatted text cell takes no formatting class. Its look comes from the value class
        // and font spans that the builder writes into its content.
        final N4TemplateFormattedTextCellView cell132_101Cell= new N4TemplateFormattedTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M);
        cell132_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        cell132_101Cell.setLineSpacing(2);
        cell132_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell132_101View.setContentView(cell132_101Cell);
        row132.addCell(cell132_101View);

        api.addRow(row132);

        api.addSpacerRow();

        N4TemplateRow row133 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell133_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell133_101Cell= new N4TemplateHorizontalDividerCellView(_ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell133_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell133_101View.setContentView(cell133_101Cell);
        row133.addCell(cell133_101View);

        api.addRow(row133);

        N4TemplateRow row134 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell134_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell134_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell134_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell134_101Cell.setLineSpacing(2);
        cell134_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell134_101View.setContentView(cell134_101Cell);
        row134.addCell(cell134_101View);

        api.addRow(row134);

        N4TemplateRow row135 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell135_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell135_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell135_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell135_101Cell.setLineSpacing(2);
        cell135_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell135_101View.setContentView(cell135_101Cell);
        row135.addCell(cell135_101View);

        api.addRow(row135);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                // The ribbon text is the capacity turned into a string by objectToString, and its
                // state status level comes from the item's status level.
                cellfloating.setText(null,N4TemplateBuilderBase.objectToString(data.getCapacity()),null);
                cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                final N4TemplatePortionBuilder builder302 = new N4TemplatePortionBuilder(data);
                // appendValueClass opens a PRIMARY value class whose status level comes from the
                // service provider status level, then appendFont opens XXL text. They are closed
                // in reverse order, font first, so the spans nest around the shortname.
                builder302.appendValueClass(N4TemplateValueCellView.FormattingClass.PRIMARY,N4TemplateBuilderBase.chooseValue(data.getServiceProviderStatusLevel(),null, StatusLevel.NONE),N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                builder302.appendFont(null,null, N4TemplateFontSpan.FontSize.XXL);
                builder302.appendValue(data.getServiceProviderShortname(),null);
                builder302.endFont();
                builder302.endValueClass();
                cell132_101Cell.setContent(builder302.getSpannableText());

                cell134_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell134_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder314 = new N4TemplatePortionBuilder(data);
                builder314.appendValue(data.getStatusText(),null);
                cell134_101Cell.setContent(builder314.getSpannableText());

                cell135_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell135_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder320 = new N4TemplatePortionBuilder(data);
                // The duration is wrapped in emphasis rather than deemphasis, and the bracket is
                // closed before the text is read.
                builder320.appendEmphasis();
                builder320.appendValue(data.getServiceDuration(),null);
                builder320.endEmphasis();
                cell135_101Cell.setContent(builder320.getSpannableText());

            }
        };
    }
    /**
     * People card: the same ribbon as the reservation card, then a row with the staff image
     * between two blank ADDITIONAL cells, and the centred staff name. A spacer and a divider
     * follow, then the status text and the emphasised duration.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_reservationCardPeoplePLACARD_CARDVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        final N4TemplateCellView cellfloatingView = new N4TemplateCellView(_ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateFloatingRibbonCellView cellfloating = new N4TemplateFloatingRibbonCellView(_ctx);
        cellfloating.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        cellfloating.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cellfloatingView.setContentView(cellfloating);
        api.setFloatingCell(cellfloatingView);
        api.addSpacerRow();

        N4TemplateRow row136 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell136_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell136_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell136_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell136_101Cell.setLineSpacing(2);
        cell136_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell136_101View.setContentView(cell136_101Cell);
        row136.addCell(cell136_101View);

        N4TemplateCellView cell136_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.FIX_SIZE);
        // Square S staff image, centred vertically, with the Staff label that setImage receives
        // again in the provider.
        final N4TemplateImageCellView cell136_102Cell= new N4TemplateImageCellView(_ctx, N4TemplateCellGraphicAPI.CellSize.S, null, "Staff");
        cell136_102Cell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cell136_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell136_102View.setContentView(cell136_102Cell);
        row136.addCell(cell136_102View);

        N4TemplateCellView cell136_103View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell136_103Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell136_103Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell136_103Cell.setLineSpacing(2);
        cell136_103Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell136_103View.setContentView(cell136_103Cell);
        row136.addCell(cell136_103View);

        api.addRow(row136);

        N4TemplateRow row137 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell137_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell137_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        // The staff name cell is centred horizontally and SECONDARY, so the name sits under the
        // image.
        cell137_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.CENTER);
        cell137_101Cell.setLineSpacing(2);
        cell137_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell137_101View.setContentView(cell137_101Cell);
        row137.addCell(cell137_101View);

        api.addRow(row137);

        // The spacer row separates the staff name from the divider; it gets no content.
        api.addSpacerRow();

        N4TemplateRow row138 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell138_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateHorizontalDividerCellView cell138_101Cell= new N4TemplateHorizontalDividerCellView(_ctx, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell138_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell138_101View.setContentView(cell138_101Cell);
        row138.addCell(cell138_101View);

        api.addRow(row138);

        N4TemplateRow row139 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell139_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell139_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell139_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell139_101Cell.setLineSpacing(2);
        cell139_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell139_101View.setContentView(cell139_101Cell);
        row139.addCell(cell139_101View);

        api.addRow(row139);

        N4TemplateRow row140 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell140_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell140_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell140_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell140_101Cell.setLineSpacing(2);
        cell140_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell140_101View.setContentView(cell140_101Cell);
        row140.addCell(cell140_101View);

        api.addRow(row140);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cellfloating.setText(null,N4TemplateBuilderBase.objectToString(data.getCapacity()),null);
                cellfloating.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cellfloating.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(),null, StatusLevel.NONE));
                cellfloating.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.DEEMPHASISED, RibbonAndBadgeCellDisplayMode.NORMAL));

                cell136_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell136_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder326 = new N4TemplatePortionBuilder(data);
                // Both side cells of the image row receive only an M space, so the row shows the
                // staff image with blank cells on either side.
                builder326.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell136_101Cell.setContent(builder326.getSpannableText());

                // The staff identity image and the extra data go to setImage. This is the only
                // cell of this layout that receives the extra data.
                cell136_102Cell.setImage(data.getStaffIdentityImage(),ui_extraData,"Staff");

                cell136_103Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell136_103Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder332 = new N4TemplatePortionBuilder(data);
                builder332.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);
                cell136_103Cell.setContent(builder332.getSpannableText());

                cell137_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell137_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder336 = new N4TemplatePortionBuilder(data);
                builder336.appendValue(data.getStaffName(),null);
                cell137_101Cell.setContent(builder336.getSpannableText());

                cell139_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell139_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder338 = new N4TemplatePortionBuilder(data);
                builder338.appendValue(data.getStatusText(),null);
                cell139_101Cell.setContent(builder338.getSpannableText());

                cell140_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell140_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder342 = new N4TemplatePortionBuilder(data);
                builder342.appendEmphasis();
                builder342.appendValue(data.getServiceDuration(),null);
                builder342.endEmphasis();
                cell140_101Cell.setContent(builder342.getSpannableText());

            }
        };
    }
    /**
     * Selector layout in three rows. It holds the service name with optional options against the
     * right-aligned start time, then the provider names with an icon and a translated customer
     * phrase against the duration, then the channel with an optional creation date.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_reservations_ReservationTemplateValue_RegisterReservationSelectorOUTPUT_SELECTIONn4_ui_templates_reservations_ReservationTemplateValue_RegisterReservationSelectorgenericVariant1(N4TemplateRowAPI api, Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
        Context _ctx = api.getViewContext();
        final ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;

        N4TemplateRow row141 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell141_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell141_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell141_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell141_101Cell.setLineSpacing(2);
        cell141_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell141_101View.setContentView(cell141_101Cell);
        row141.addCell(cell141_101View);

        N4TemplateCellView cell141_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A PRIMARY value cell right-aligned in a CONTENT_SIZE wrapper holds the start time.
        final N4TemplateValueCellView cell141_102Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell141_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell141_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell141_102View.setContentView(cell141_102Cell);
        row141.addCell(cell141_102View);

        api.addRow(row141);

        N4TemplateRow row142 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell142_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell142_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell142_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell142_101Cell.setLineSpacing(2);
        cell142_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell142_101View.setContentView(cell142_101Cell);
        row142.addCell(cell142_101View);

        N4TemplateCellView cell142_102View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The second value cell uses the SECONDARY value formatting and holds the duration.
        final N4TemplateValueCellView cell142_102Cell= new N4TemplateValueCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell142_102Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell142_102Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell142_102View.setContentView(cell142_102Cell);
        row142.addCell(cell142_102View);

        api.addRow(row142);

        N4TemplateRow row143 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell143_101View = new N4TemplateCellView(_ctx,N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell143_101Cell= new N4TemplateTextCellView(_ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell143_101Cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell143_101Cell.setLineSpacing(2);
        cell143_101Cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell143_101View.setContentView(cell143_101Cell);
        row143.addCell(cell143_101View);

        api.addRow(row143);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object ui_itemToFill, Object ui_extraData, N4TemplateBoxType type, N4BasicTemplateStyleSetType styleSet) {
                ReservationTemplateValue data = (ReservationTemplateValue)ui_itemToFill;
                cell141_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell141_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder346 = new N4TemplatePortionBuilder(data);
                builder346.appendValue(data.getServiceName(),null);
                // The options are added only under the optionNames[0] guard used in the headers,
                // each time with the dot appended first.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"optionNames[0]",null))) {
                    builder346.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    final N4TemplateJoinBuilder join350 = new N4TemplateJoinBuilder();
                    join350.addValue(data.getOptionNames(),null);
                    builder346.appendJoin(null,0,false,null,null,join350.getItems(),null);
                }
                cell141_101Cell.setContent(builder346.getSpannableText());

                cell141_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell141_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder352 = new N4TemplatePortionBuilder(data);
                // The start time is appended as a plain value here, where the active slot layouts
                // deemphasise it.
                builder352.appendValue(data.getServiceStart(),null);
                cell141_102Cell.setContent(builder352.getSpannableText());

                cell142_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell142_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder356 = new N4TemplatePortionBuilder(data);
                // The icon named PeopleAndEquipment and the joined provider names appear only when
                // serviceProviderNames[0] is reported as set. Without that, the cell holds just
                // the customer phrase or nothing.
                if((N4TemplateBuilderBase.whenSetOrNot(data,"serviceProviderNames[0]",null))) {
                    builder356.appendIcon("PeopleAndEquipment",false);
                    final N4TemplateJoinBuilder join359 = new N4TemplateJoinBuilder();
                    join359.addValue(data.getServiceProviderNames(),null);
                    builder356.appendJoin(null,0,false,null,null,join359.getItems(),null);
                }
                if((N4TemplateBuilderBase.whenSetOrNot(data,"customerName",null))) {
                    // The customer phrase is a translation looked up by key. Its parameter map has
                    // a name entry holding the customer name, which PathSelector reads from the
                    // path customerName. It is appended only when that path is set, directly after
                    // the provider names, with no separator.
                    builder356.appendTranslateWithParams("n4.ui.templates.templatevalues.ui.templates.reservationTemplateValue.forCustomer",N4TemplateBuilderBase.toHashMap("name", PathSelector.select(data,"customerName")));
                }
                cell142_101Cell.setContent(builder356.getSpannableText());

                cell142_102Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE, TemporalValue.NONE));
                cell142_102Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder364 = new N4TemplatePortionBuilder(data);
                builder364.appendValue(data.getServiceDuration(),null);
                cell142_102Cell.setContent(builder364.getSpannableText());

                cell143_101Cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null, TemporalValue.NONE));
                cell143_101Cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null, StatusLevel.NONE));
                final N4TemplatePortionBuilder builder368 = new N4TemplatePortionBuilder(data);
                // The channel line here has only the creation date guard, and no staff name part
                // as in the header layouts.
                builder368.appendValue(data.getChannelText(),null);
                if((N4TemplateBuilderBase.whenSetOrNot(data,"creationDate",null))) {
                    builder368.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder368.appendValue(data.getCreationDate(),null);
                }
                cell143_101Cell.setContent(builder368.getSpannableText());

            }
        };
    }
}
