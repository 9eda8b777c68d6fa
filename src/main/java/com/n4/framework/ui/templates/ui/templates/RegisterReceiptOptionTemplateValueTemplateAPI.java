package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RegisterReceiptOptionTemplateValue;
import com.n4.framework.ui.templates.TemporalValue;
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
 * Templates for displaying <code>RegisterReceiptOptionTemplateValue</code>
 * instances as a row with an icon cell and a text cell.
 */
@SuppressWarnings("unused")
public class RegisterReceiptOptionTemplateValueTemplateAPI extends
        N4TemplateAPIBase {

    /**
    * Returns the function filling the template view for the given display mode
    * and template name, or null when no template matches.
    */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int modeId, String modeName, int maxWidth, String varName) {

        // Only modeName and varName decide the template. A null varName accepts the default
        // template, and any other name must match exactly. All four modes build the same
        // icon-plus-text row and differ only in icon size.
        if ("EDIT_SINGLE_LINE".equals(modeName) && (varName == null || varName.equals("n4.ui.templates.RegisterReceiptOptionTemplateValue.RegisterReceiptOptionTemplate"))) {
            return (N4TemplateAPIFillTemplateView) RegisterReceiptOptionTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateEDIT_SINGLE_LINEVariant1;
        }

        // Builds the same row as the single-line edit mode, but with a large icon.
        if ("OUTPUT_LIST".equals(modeName) && (varName == null || varName.equals("n4.ui.templates.RegisterReceiptOptionTemplateValue.RegisterReceiptOptionTemplate"))) {
            return (N4TemplateAPIFillTemplateView) RegisterReceiptOptionTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateOUTPUT_LISTVariant1;
        }

        // Builds the same row as the list mode, with a large icon.
        if ("OUTPUT_SELECTION".equals(modeName) && (varName == null || varName.equals("n4.ui.templates.RegisterReceiptOptionTemplateValue.RegisterReceiptOptionTemplate"))) {
            return (N4TemplateAPIFillTemplateView) RegisterReceiptOptionTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateOUTPUT_SELECTIONVariant1;
        }

        // Builds the same row as the list and selection modes, with a large icon.
        if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(modeName) && (varName == null || varName.equals("n4.ui.templates.RegisterReceiptOptionTemplateValue.RegisterReceiptOptionTemplate"))) {
            return (N4TemplateAPIFillTemplateView) RegisterReceiptOptionTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateOUTPUT_SELECTION_CUSTOMIZABLEVariant1;
        }

        // Any other mode, or a varName naming another template, gets no template for this value.
        return null;
    }

    /**
     * This method adds the needed N4TemplateCells to the given row and returns
     * a TemplateUpdateProvider to update the icon and text of the receipt option
     *
     * @param rowAPI The N4TemplateRowAPI where the cells needed by the template
     * will be added.
     * @return Returns a TemplateUpdateProvider for updating the icon and text of
     * the receipt option.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI rowAPI, Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = rowAPI.getViewContext();
        /**
         * Get the template value object to be displayed in this row.
         */
        RegisterReceiptOptionTemplateValue __typeExtension = (RegisterReceiptOptionTemplateValue) value;

        // The cast above throws ClassCastException for any other value type, and it does so before
        // a row is added to rowAPI.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    // The fixed-size first cell holds a medium icon. The icon itself is only set
                    // in updateTemplate.
                    N4TemplateCellView cellView_3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
            final N4TemplateIconCellView iconCell_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.M, "null");
            iconCell_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_3.setContentView(iconCell_5);
            row.addCell(cellView_3);
                    // The auto-size second cell takes the remaining width for the option text.
                    N4TemplateCellView cellView_4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCell_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCell_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCell_6.setLineSpacing(2);
            textCell_6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_4.setContentView(textCell_6);
            row.addCell(cellView_4);

        // The row is added once, here. Later changes to the value go through the returned
        // provider, which writes into these same two captured cells.
        rowAPI.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                /**
                 * Get the template value object to be displayed in this row.
                 */
                RegisterReceiptOptionTemplateValue value2 = (RegisterReceiptOptionTemplateValue) value;
// This runs on every update, and the cast above throws ClassCastException for any value that is
// not a RegisterReceiptOptionTemplateValue.
iconCell_5.setIcon(value2.getIconIdentifier());

                // Status and temporal levels are set again on each update, so the cells never keep
                // a level left by an earlier value.
                iconCell_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                textCell_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder is made per update, so the text replaces the previous content
                // instead of being appended to it.
                N4TemplatePortionBuilder builder_4 = new N4TemplatePortionBuilder(value2);
                builder_4.appendValue(value2.getValue(), null);
                
                textCell_6.setContent(builder_4.getSpannableText());

            }
        };
    }

    /**
     * This method adds the needed N4TemplateCells to the given row and returns
     * a TemplateUpdateProvider to update the icon and text of the receipt option
     *
     * @param rowAPI The N4TemplateRowAPI where the cells needed by the template
     * will be added.
     * @return Returns a TemplateUpdateProvider for updating the icon and text of
     * the receipt option.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateOUTPUT_LISTVariant1(N4TemplateRowAPI rowAPI, Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = rowAPI.getViewContext();
        /**
         * Get the template value object to be displayed in this row.
         */
        RegisterReceiptOptionTemplateValue __typeExtension = (RegisterReceiptOptionTemplateValue) value;

        // Same row layout as the single-line edit variant. The cast above already rejected values
        // of other types before anything was added.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    N4TemplateCellView cellView_3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
            // Only difference from the single-line edit variant is the large icon size.
            final N4TemplateIconCellView iconCell_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.L, "null");
            iconCell_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_3.setContentView(iconCell_5);
            row.addCell(cellView_3);
                    N4TemplateCellView cellView_4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCell_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCell_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCell_6.setLineSpacing(2);
            textCell_6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_4.setContentView(textCell_6);
            row.addCell(cellView_4);

        // The row is added once. Updates reuse the captured icon and text cells.
        rowAPI.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                /**
                 * Get the template value object to be displayed in this row.
                 */
                RegisterReceiptOptionTemplateValue value2 = (RegisterReceiptOptionTemplateValue) value;
// Called for each new value; a value of another type throws ClassCastException.
iconCell_5.setIcon(value2.getIconIdentifier());

                // Levels are reset on every update so nothing carries over from a previous value.
                iconCell_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                textCell_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The text is rebuilt from scratch each time.
                N4TemplatePortionBuilder builder_4 = new N4TemplatePortionBuilder(value2);
                builder_4.appendValue(value2.getValue(), null);
                
                textCell_6.setContent(builder_4.getSpannableText());

            }
        };
    }

    /**
     * This method adds the needed N4TemplateCells to the given row and returns
     * a TemplateUpdateProvider to update the icon and text of the receipt option
     *
     * @param rowAPI The N4TemplateRowAPI where the cells needed by the template
     * will be added.
     * @return Returns a TemplateUpdateProvider for updating the icon and text of
     * the receipt option.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateOUTPUT_SELECTIONVariant1(N4TemplateRowAPI rowAPI, Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = rowAPI.getViewContext();
        /**
         * Get the template value object to be displayed in this row.
         */
        RegisterReceiptOptionTemplateValue __typeExtension = (RegisterReceiptOptionTemplateValue) value;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    N4TemplateCellView cellView_3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
            // Only difference from the single-line edit variant is the large icon size.
            final N4TemplateIconCellView iconCell_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.L, "null");
            iconCell_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_3.setContentView(iconCell_5);
            row.addCell(cellView_3);
                    N4TemplateCellView cellView_4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCell_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCell_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCell_6.setLineSpacing(2);
            textCell_6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_4.setContentView(textCell_6);
            row.addCell(cellView_4);

        // The row is added once. Updates reuse the captured icon and text cells.
        rowAPI.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                /**
                 * Get the template value object to be displayed in this row.
                 */
                RegisterReceiptOptionTemplateValue value2 = (RegisterReceiptOptionTemplateValue) value;
iconCell_5.setIcon(value2.getIconIdentifier());

                // Levels are reset on every update so nothing carries over from a previous value.
                iconCell_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                textCell_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The text is rebuilt from scratch each time.
                N4TemplatePortionBuilder builder_4 = new N4TemplatePortionBuilder(value2);
                builder_4.appendValue(value2.getValue(), null);
                
                textCell_6.setContent(builder_4.getSpannableText());

            }
        };
    }

    /**
     * This method adds the needed N4TemplateCells to the given row and returns
     * a TemplateUpdateProvider to update the icon and text of the receipt option
     *
     * @param rowAPI The N4TemplateRowAPI where the cells needed by the template
     * will be added.
     * @return Returns a TemplateUpdateProvider for updating the icon and text of
     * the receipt option.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_RegisterReceiptOptionTemplateValue_RegisterReceiptOptionTemplateOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI rowAPI, Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = rowAPI.getViewContext();
        /**
         * Get the template value object to be displayed in this row.
         */
        RegisterReceiptOptionTemplateValue __typeExtension = (RegisterReceiptOptionTemplateValue) value;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    N4TemplateCellView cellView_3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.FIX_SIZE);
            // Only difference from the single-line edit variant is the large icon size.
            final N4TemplateIconCellView iconCell_5 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.L, "null");
            iconCell_5.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_3.setContentView(iconCell_5);
            row.addCell(cellView_3);
                    N4TemplateCellView cellView_4 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            final N4TemplateTextCellView textCell_6 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            textCell_6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            textCell_6.setLineSpacing(2);
            textCell_6.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            cellView_4.setContentView(textCell_6);
            row.addCell(cellView_4);

        // The row is added once. Updates reuse the captured icon and text cells.
        rowAPI.addRow(row);
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                /**
                 * Get the template value object to be displayed in this row.
                 */
                RegisterReceiptOptionTemplateValue value2 = (RegisterReceiptOptionTemplateValue) value;
iconCell_5.setIcon(value2.getIconIdentifier());

                // Levels are reset on every update so nothing carries over from a previous value.
                iconCell_5.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                textCell_6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCell_6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The text is rebuilt from scratch each time.
                N4TemplatePortionBuilder builder_4 = new N4TemplatePortionBuilder(value2);
                builder_4.appendValue(value2.getValue(), null);
                
                textCell_6.setContent(builder_4.getSpannableText());

            }
        };
    }

}
