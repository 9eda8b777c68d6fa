/*
 * Supplies layouts for organization contacts under two aspects: a list output and a two-line edit
 * form. getTemplateIDFor matches the aspect string and the optional context reference, then
 * returns a deferred fill function, or null if nothing matches. When the caller runs that
 * function, it adds two rows of cell views to the row API. It then returns an updater that holds
 * those same view instances. Each later updateTemplate call only rebinds the icon, name and
 * address into the captured views, so the layout is built once and filled many times.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import android.content.Context;

import com.n4.framework.metacompany.contacts.OrganizationContactDisplayObject;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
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
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class OrganizationContactDisplayObjectTemplateAPI extends N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int itemDepth, String selectedTemplateAspects, int position,
                                                          String contextTRef) {
        // Matches only when the aspect is exactly "OUTPUT_LIST" and contextTRef is either null or
        // the list reference. A null contextTRef lets the aspect alone decide. "OUTPUT_LIST"
        // paired with any other non-null reference falls through to the next check and finally to
        // null.
        if ("OUTPUT_LIST".equals(selectedTemplateAspects) && ((contextTRef == null)
                || contextTRef.equals("n4.metacompany.contacts.OrganizationContactDisplayObject.asOutputLIST"))) {
            // The lambda builds nothing yet; views are created only when the caller invokes it
            // with a row API, and its arguments are forwarded unchanged.
            return (api, item1, data, boxType, templateStyleSet) -> fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayObject_asOutputLISTOUTPUT_LISTVariant1(api, item1,
                    data, boxType, templateStyleSet);
        }
        if ("EDIT_DOUBLE_LINE".equals(selectedTemplateAspects) && ((contextTRef == null)
                || contextTRef.equals("n4.metacompany.contacts.OrganizationContactDisplayObject.asEditDoubleLine"))) {
            return (api, item12, data2, boxType2, templateStyleSet2) -> fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayObject_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, item12,
                    data2, boxType2, templateStyleSet2);
        }
        // Null means this class has no layout for the combination, for example "EDIT_DOUBLE_LINE"
        // paired with the list reference.
        return null;
    }

    /**
     * Builds a two-row grid: row one is an icon cell plus a name cell, row two an empty slot plus
     * an address cell. The views are declared final because the returned updater captures them and
     * writes into them later. The cast of item throws ClassCastException for any other item type,
     * even though the layout itself does not read the object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayObject_asOutputLISTOUTPUT_LISTVariant1(
            final N4TemplateRowAPI api, Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = api.getViewContext();
        final OrganizationContactDisplayObject businessObject = (OrganizationContactDisplayObject) item;

        //bindable objects
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // FIX_SIZE with a small (S) icon keeps the icon column fixed, while the text cell beside
        // it auto-sizes.
        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView briefIconView1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S, null, null);
        briefIconView1.setAspectRatio(AspectRatio.SQUARE_RATIO);
        briefIconView1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView1.setContentView(briefIconView1);
        // A row span of 2 stretches the icon cell down over the second row as well.
        cellView1.setRowSpan(2);
        row.addCell(cellView1);

        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView headerView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        headerView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        headerView2.setLineSpacing(2);
        headerView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(headerView2);
        row.addCell(cellView2);
        // Rows are added in call order, so the name row sits above the address row.
        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null cell fills the first column of row two, which the spanning icon covers, so the
        // address cell lines up under the name cell.
        row2.addCell(null);

        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting sets the address apart from the PRIMARY name; the edit variant
        // uses SECONDARY here instead.
        final N4TemplateTextCellView headerView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        headerView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        headerView4.setLineSpacing(2);
        headerView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView4.setContentView(headerView4);
        row2.addCell(cellView4);
        api.addRow(row2);


        // The updater can run many times against the same views. It re-reads its own item argument
        // rather than the object cast when the layout was built, so reused rows show the current
        // item.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                OrganizationContactDisplayObject businessObject = (OrganizationContactDisplayObject) item;
                // The icon ID and identity image come from the state argument, not from the item.
                String index1 = N4IconHelper.getIconIDForObject(state);
                briefIconView1.setIdentityImage(null, state, index1);

                // Every chooseValue call here passes null as its first argument; for the name cell
                // both remaining candidates are NONE.
                TemporalValue temporal2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                headerView2.setTemporalValue(temporal2);
                StatusLevel status2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                headerView2.setStatusLevel(status2);
                // A new portion builder is made on each update, so text from the previous binding
                // is never carried over. The spannable result replaces the cell content.
                N4TemplatePortionBuilder textValueBuilder2 = new N4TemplatePortionBuilder(businessObject);
                textValueBuilder2.appendValue(businessObject.getName(), null);
                headerView2.setContent(textValueBuilder2.getSpannableText());

                // Unlike the name cell, the address cell passes null as the second candidate; the
                // edit variant passes NONE in the same position.
                TemporalValue temporal4 = N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE);
                headerView4.setTemporalValue(temporal4);
                StatusLevel status4 = N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE);
                headerView4.setStatusLevel(status4);
                N4TemplatePortionBuilder textValueBuilder4 = new N4TemplatePortionBuilder(businessObject);
                textValueBuilder4.appendValue(businessObject.getAddress(), null);
                headerView4.setContent(textValueBuilder4.getSpannableText());
            }
        };}

    /**
     * Mirrors the list variant except in three places. The icon cell is AUTO_SIZE with a medium
     * (M) graphic instead of FIX_SIZE with S. The address uses SECONDARY formatting. Both
     * chooseValue calls for the address pass NONE as the second candidate.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_OrganizationContactDisplayObject_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(
            final N4TemplateRowAPI api, Object item, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
        final Context context = api.getViewContext();
        final OrganizationContactDisplayObject businessObject = (OrganizationContactDisplayObject) item;

        //bindable objects
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateImageCellView briefIconView1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        briefIconView1.setAspectRatio(AspectRatio.SQUARE_RATIO);
        briefIconView1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        cellView1.setContentView(briefIconView1);
        // As in the list variant, the icon spans both rows, so row two again begins with a null
        // placeholder cell.
        cellView1.setRowSpan(2);
        row.addCell(cellView1);

        N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView headerView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        headerView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        headerView2.setLineSpacing(2);
        headerView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView2.setContentView(headerView2);
        row.addCell(cellView2);
        api.addRow(row);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        row2.addCell(null);

        N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView headerView4 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        headerView4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        headerView4.setLineSpacing(2);
        headerView4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cellView4.setContentView(headerView4);
        row2.addCell(cellView4);
        api.addRow(row2);


        // The binding matches the list updater: the icon comes from state, the name goes into the
        // first text cell and the address into the second.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object item, Object state, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType templateStyleSet) {
                OrganizationContactDisplayObject businessObject = (OrganizationContactDisplayObject) item;
                String index1 = N4IconHelper.getIconIDForObject(state);
                briefIconView1.setIdentityImage(null, state, index1);

                TemporalValue temporal2 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                headerView2.setTemporalValue(temporal2);
                StatusLevel status2 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                headerView2.setStatusLevel(status2);
                N4TemplatePortionBuilder textValueBuilder2 = new N4TemplatePortionBuilder(businessObject);
                textValueBuilder2.appendValue(businessObject.getName(), null);
                headerView2.setContent(textValueBuilder2.getSpannableText());

                // Here the address passes NONE as its second candidate, where the list variant
                // passes null.
                TemporalValue temporal4 = N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE);
                headerView4.setTemporalValue(temporal4);
                StatusLevel status4 = N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE);
                headerView4.setStatusLevel(status4);
                N4TemplatePortionBuilder textValueBuilder4 = new N4TemplatePortionBuilder(businessObject);
                textValueBuilder4.appendValue(businessObject.getAddress(), null);
                headerView4.setContent(textValueBuilder4.getSpannableText());
            }
        };}
}
