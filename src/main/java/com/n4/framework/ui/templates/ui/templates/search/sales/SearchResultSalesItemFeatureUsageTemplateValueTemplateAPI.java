/*
 * Supplies a placard layout for search-result sales-item feature-usage values in the PLACARD_LIST
 * and PLACARD_CARD modes. getTemplateIDFor checks the mode and type and returns a fill callback
 * that defers to fillGenericPlacardListView. That method builds three rows once. The first pairs
 * the resource name with a right-aligned price, the second holds the sales category, and the third
 * holds an enumeration of feature values, all next to a square image spanning the three rows. The
 * returned update provider captures these cell views and rewrites their content from each value it
 * is given.
 */
package com.n4.framework.ui.templates.ui.templates.search.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateObjectEnumerationCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateStrengthType;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.template.content.N4TemplateStringBuilder;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;

import java.util.HashMap;
import java.util.Map;

public class SearchResultSalesItemFeatureUsageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns null unless the mode is a placard mode and the type is null or exactly the
     * feature-usage type string. A null type is accepted as a match.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object pvDataValue, int pvPosition, String pvTemplateMode, int pvEntireSize, String pvType) {
        if (("PLACARD_LIST".equals(pvTemplateMode) || "PLACARD_CARD".equals(pvTemplateMode)) && (pvType == null || pvType.equals("n4.ui.templates.search.sales.SearchResultSalesItemFeatureUsageTemplateValue.SearchResultSalesItemFeatureUsage"))) {
            // The transformation's only non-empty part is the literal Generic, which the check
            // below compares against. A null parse result stops the call with
            // IllegalArgumentException.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if (jtl == null) throw new IllegalArgumentException("Generated JTL is invalid");

            // The value is exposed to the transformation under the name obj, though this
            // transformation does not reference it.
            Map<String, Object> bindings = new HashMap<String, Object>();
            bindings.put("obj", pvDataValue);

            // The cast requires a String result; a non-String result throws ClassCastException.
            String lvRet = (java.lang.String)JSONTransformator.transform(jtl, pvDataValue, bindings);
            // Any result other than Generic, including null, leads to the null return.
            if ("Generic".equals(lvRet)) {
                // Building is deferred until the caller runs this callback with a row API, and all
                // five arguments are forwarded unchanged.
                return (pvTemplateAPI, pvDataValue1, pvTemplateMode1, pvPosition1, pvType1) -> fillGenericPlacardListView(pvTemplateAPI, pvDataValue1, pvTemplateMode1, pvPosition1, pvType1);
            }
        }
        return null;
    }
    
    /**
     * The value must be a SearchResultSalesItemFeatureUsageTemplateValue or the cast throws
     * ClassCastException. Rows are appended to pvTemplateAPI in the order built.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericPlacardListView(N4TemplateRowAPI pvTemplateAPI, Object pvDataValue, Object pvTemplateMode, N4TemplateBoxType pvPosition, N4BasicTemplateStyleSetType pvType) {
        Context lvContext = pvTemplateAPI.getViewContext();
        SearchResultSalesItemFeatureUsageTemplateValue lvFilledObject = (SearchResultSalesItemFeatureUsageTemplateValue) pvDataValue;
        
        N4TemplateRow lvRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView lvColumn1 = new N4TemplateCellView(lvContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        
        // No identifier is fixed here; the update supplies one read from each value, so different
        // items can name different image identifiers.
        N4TemplateImageCellView idImageViewHolder = new N4TemplateImageCellView(lvContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        idImageViewHolder.setAspectRatio(AspectRatio.SQUARE_RATIO);
        idImageViewHolder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        
        lvColumn1.setContentView(idImageViewHolder);
        // The three-row span places the image beside every row. Rows two and three therefore open
        // with a null cell for the slot it covers.
        lvColumn1.setRowSpan(3);
        lvRow1.addCell(lvColumn1);

        N4TemplateCellView lvColumn2 = new N4TemplateCellView(lvContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView lvCellView1 = new N4TemplateTextCellView(lvContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            
            lvCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lvCellView1.setLineSpacing(2);
            lvCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
            lvColumn2.setContentView(lvCellView1);
            lvRow1.addCell(lvColumn2);

        // The price cell is the third cell of row one and its value cell is right-aligned, so the
        // price follows the name on the same line.
        N4TemplateCellView lvColumn5 = new N4TemplateCellView(lvContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView lvCellView3 = new N4TemplateValueCellView(lvContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            
            lvCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            lvCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
            lvColumn5.setContentView(lvCellView3);
            lvRow1.addCell(lvColumn5);

        pvTemplateAPI.addRow(lvRow1);
        
        N4TemplateRow lvRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null placeholder for the slot that the row-spanning image from row one occupies.
        lvRow2.addCell(null);
        
        N4TemplateCellView lvColumn4 = new N4TemplateCellView(lvContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView lvCellView2 = new N4TemplateTextCellView(lvContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            
            lvCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lvCellView2.setLineSpacing(2);
            lvCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
            lvColumn4.setContentView(lvCellView2);
            lvRow2.addCell(lvColumn4);

        pvTemplateAPI.addRow(lvRow2);
        
        N4TemplateRow lvRow3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        lvRow3.addCell(null);
        
        N4TemplateCellView lvColumn6 = new N4TemplateCellView(lvContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Feature values use SINGLE_LINE_NO_GRAPHIC mode with DEEMPHASISED strength and are
        // centred vertically, unlike the baseline-aligned text cells above.
        N4TemplateObjectEnumerationCellView lvCellView4 = new N4TemplateObjectEnumerationCellView(lvContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY, N4ObjectEnumerationValueView.Mode.SINGLE_LINE_NO_GRAPHIC, N4TemplateStrengthType.DEEMPHASISED);
            
            lvCellView4.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            
            lvColumn6.setContentView(lvCellView4);
            lvRow3.addCell(lvColumn6);

        pvTemplateAPI.addRow(lvRow3);
        
        // The provider keeps references to the image, the name, the price, the category and the
        // enumeration cells. Each call writes new content into those same views after casting the
        // incoming value.
        return (pvDataValue1, pvNewValue, pvPosition1, pvType1) -> {
            SearchResultSalesItemFeatureUsageTemplateValue pvFilledObject = (SearchResultSalesItemFeatureUsageTemplateValue) pvDataValue1;
            
            // Both the image reference and its identifier come from the value, so the image source
            // can differ per item.
            String lvIdentityImageIdentifier = pvFilledObject.getIdentityImageIdentifier();
            idImageViewHolder.setImage(pvFilledObject.getIdentityImageReference(), pvNewValue, lvIdentityImageIdentifier);

            lvCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lvCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Each text or value cell gets a fresh builder seeded with the current value, holding
            // one appended field that becomes the cell's spannable text.
            N4TemplatePortionBuilder lvBuilder1 = new N4TemplatePortionBuilder(pvFilledObject);
            lvBuilder1.appendValue(pvFilledObject.getResourceName(), null);
            lvCellView1.setContent(lvBuilder1.getSpannableText());

            lvCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lvCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // The price goes into the right-aligned value cell of row one using the same
            // single-field builder pattern.
            N4TemplatePortionBuilder lvBuilder3 = new N4TemplatePortionBuilder(pvFilledObject);
            lvBuilder3.appendValue(pvFilledObject.getPriceInfo(), null);
            lvCellView3.setContent(lvBuilder3.getSpannableText());
            
            lvCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lvCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // The sales category fills the secondary text cell in row two.
            N4TemplatePortionBuilder lvBuilder2 = new N4TemplatePortionBuilder(pvFilledObject);
            lvBuilder2.appendValue(pvFilledObject.getSalesCategoryName(), null);
            lvCellView2.setContent(lvBuilder2.getSpannableText());

            // beginUpdate and endUpdate bracket every addition for this value. Each feature value
            // adds one single line, so a value with three features adds three lines.
            N4ObjectEnumerationValueView<Void> lvOEV4 = lvCellView4.getObjectEnumerationView();
            lvOEV4.beginUpdate();
                // The loop iterates getFeatureValues directly, so an empty collection adds no
                // lines and a null one throws NullPointerException before endUpdate runs.
                for (Object pvItem : pvFilledObject.getFeatureValues()) {
                    // Each item gets its own string builder, and only its text selector is read
                    // into the line passed to addSingleLine.
                    N4TemplateStringBuilder lvEnumBuilder = new N4TemplateStringBuilder(pvItem);
                    lvEnumBuilder.appendSelector("text", null);
                    lvOEV4.addSingleLine(null, lvEnumBuilder.getString());
                }
            lvOEV4.endUpdate();
        };
    }
    
}
