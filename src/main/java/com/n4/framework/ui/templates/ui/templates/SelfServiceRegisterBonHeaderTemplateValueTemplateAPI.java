package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SelfServiceRegisterBonHeaderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.text.span.template.N4TemplateFontSpan;

import java.util.HashMap;
import java.util.Map;

/**
 * Templates for displaying <code>SelfServiceRegisterBonHeaderTemplateValue</code>
 * instances as a placard header showing the open amount.
 */
@SuppressWarnings("unused")
public class SelfServiceRegisterBonHeaderTemplateValueTemplateAPI extends
        N4TemplateAPIBase {

    /**
    * Returns the function filling the template view for the given display mode
    * and template name, or null when no template matches.
    */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int modeId, String modeName, int maxWidth, String varName) {

        // Only PLACARD_HEADER with the default or matching name is considered. Within it, the JTL
        // expression below must evaluate to "Generic" for this variant to be chosen.
        if ("PLACARD_HEADER".equals(modeName) && (varName == null || varName.equals("n4.ui.templates.SelfServiceRegisterBonHeaderTemplateValue.SelfServiceRegisterBonHeader"))) {
            {
                // conditional template selection
                {

                    // The expression text is parsed again on every lookup.
                    String __JTLExpression = "{\"Concat\":[\"\",\"Generic\",\"\"]}";
                    JSONTransformator.JTLElement __rootExpression = JSONTransformator.transformationFromJSON(__JTLExpression);

                    // A null parse result means the embedded expression is malformed, and this
                    // throws instead of quietly returning no template.
                    if (__rootExpression == null) {
                        throw new IllegalArgumentException("Generated JTL is invalid");
                    }

                    Map<String, Object> map__Variables = new HashMap<String, Object>();

                    // The value being displayed is visible to the expression under the name obj.
                    map__Variables.put("obj",value);
                    // Putting the constant first avoids a NullPointerException when transform
                    // returns null. A non-String result would throw ClassCastException at the
                    // cast.
                    if ("Generic".equals((String) JSONTransformator.transform(__rootExpression, value, map__Variables))) {
                        return (N4TemplateAPIFillTemplateView) SelfServiceRegisterBonHeaderTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SelfServiceRegisterBonHeaderTemplateValue_SelfServiceRegisterBonHeaderPLACARD_HEADERn4_ui_templates_SelfServiceRegisterBonHeaderTemplateValue_SelfServiceRegisterBonHeaderGenericVariant1;
                    }

                }

            }

        }

        // Reached for other modes and other names, and when the expression gives anything but
        // "Generic".
        return null;
    }

    /**
     * This method adds the needed N4TemplateCells to the given row and returns
     * a TemplateUpdateProvider to update the text for the open amount
     *
     * @param rowAPI The N4TemplateRowAPI where the cells needed by the template
     * will be added.
     * @return Returns a TemplateUpdateProvider for updating the text of the
     * open amount.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SelfServiceRegisterBonHeaderTemplateValue_SelfServiceRegisterBonHeaderPLACARD_HEADERn4_ui_templates_SelfServiceRegisterBonHeaderTemplateValue_SelfServiceRegisterBonHeaderGenericVariant1(N4TemplateRowAPI rowAPI, Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {

        Context context = rowAPI.getViewContext();
        /**
         * Get the template value object to be displayed in this row.
         */
        SelfServiceRegisterBonHeaderTemplateValue __typeExtension = (SelfServiceRegisterBonHeaderTemplateValue) value;

                    // Spacer rows pad the single header row above and below. They are added once
                    // when the view is built, not on each update.
                    rowAPI.addSpacerRow();
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    N4TemplateCellView cellView_3 = new N4TemplateCellView(context,N4TemplateCellView.TemplateType.AUTO_SIZE);
            // This one right-aligned cell fills the row and holds only the open amount.
            final N4TemplateFormattedTextCellView headerCell_4 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
            headerCell_4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            headerCell_4.setLineSpacing(2);
            headerCell_4.setNoOverflow(true);
            headerCell_4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            cellView_3.setContentView(headerCell_4);
            row.addCell(cellView_3);

            rowAPI.addRow(row);
            rowAPI.addSpacerRow();
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object value, Object modeName, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                /**
                 * Get the template value object to be displayed in this row.
                 */
                SelfServiceRegisterBonHeaderTemplateValue value2 = (SelfServiceRegisterBonHeaderTemplateValue) value;

                // A new builder per update replaces the previous text. appendFont opens a TITLE_XL
                // span and endFont closes it, so the two calls must stay paired around the amount.
                N4TemplatePortionBuilder builder_2 = new N4TemplatePortionBuilder(value2);
                builder_2.appendFont(null,null,N4TemplateFontSpan.FontSize.TITLE_XL);
                builder_2.appendValue(value2.getOpenAmount(), null);
                builder_2.endFont();
                
                headerCell_4.setContent(builder_2.getSpannableText());
                
                
                
            }
        };
    }

}
