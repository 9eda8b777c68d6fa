/*
 * Supplies a placard layout for search-result option-usage values in the PLACARD_LIST and
 * PLACARD_CARD modes. getTemplateIDFor decides whether this class handles a value and, if so,
 * returns a fill callback that routes to fillGenericPlacardListView. That method builds three rows
 * once: a square image cell spanning all three rows, placed beside stacked primary, secondary and
 * additional text cells. It returns an update provider that captures those cell views. Each later
 * update then writes the image, option name, multiplicity and price into the same views instead of
 * rebuilding the rows.
 */
package com.n4.framework.ui.templates.ui.templates.search.sales;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.sales.SearchResultOptionUsageTemplateValue;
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
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

public class SearchResultOptionUsageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * A match needs both a placard mode and a type that is either null or exactly the option-usage
     * type string. Any other combination ends in the null return, meaning this class offers no
     * template.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object pvDataValue, int pvPosition, String pvTemplateMode, int pvEntireSize, String pvType) {
        if (("PLACARD_LIST".equals(pvTemplateMode) || "PLACARD_CARD".equals(pvTemplateMode)) && (pvType == null || pvType.equals("n4.ui.templates.search.sales.SearchResultOptionUsageTemplateValue.SearchResultOptionUsage"))) {
            // The transformation's only non-empty part is the literal Generic, the string compared
            // below. A null parse result means the embedded JSON could not be read, and the method
            // stops with IllegalArgumentException rather than returning a template.
            JSONTransformator.JTLElement jtl = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if (jtl == null) throw new IllegalArgumentException("Generated JTL is invalid");

            // The data value is bound under the name obj so a transformation can refer to it,
            // although the transformation above does not use it.
            Map<String, Object> bindings = new HashMap<String, Object>();
            bindings.put("obj", pvDataValue);

            // The cast assumes the transformation yields a String; a result of any other type
            // throws ClassCastException here.
            String lvRet = (java.lang.String)JSONTransformator.transform(jtl, pvDataValue, bindings);
            // Only a result equal to Generic selects the generic placard; any other string, or
            // null, falls through to the null return.
            if ("Generic".equals(lvRet)) {
                // The lambda defers building, so no views exist until the caller invokes it with a
                // row API. Its five arguments pass straight through unchanged.
                return (pvTemplateAPI, pvDataValue1, pvTemplateMode1, pvPosition1, pvType1) -> fillGenericPlacardListView(pvTemplateAPI, pvDataValue1, pvTemplateMode1, pvPosition1, pvType1);
            }
        }
        return null;
    }
    
    /**
     * The data value must be a SearchResultOptionUsageTemplateValue or the cast below throws
     * ClassCastException. Rows appear in the order they are added to pvTemplateAPI.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillGenericPlacardListView(N4TemplateRowAPI pvTemplateAPI, Object pvDataValue, Object pvTemplateMode, N4TemplateBoxType pvPosition, N4BasicTemplateStyleSetType pvType) {
        Context lvContext = pvTemplateAPI.getViewContext();
        SearchResultOptionUsageTemplateValue lvFilledObject = (SearchResultOptionUsageTemplateValue) pvDataValue;
        
        N4TemplateRow lvRow1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView lvColumn1 = new N4TemplateCellView(lvContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        
        // The image cell carries the fixed OptionGroup identifier, and the update passes the same
        // identifier again to setImage.
        N4TemplateImageCellView idImageViewHolder = new N4TemplateImageCellView(lvContext, N4TemplateCellGraphicAPI.CellSize.M, null, "OptionGroup");
        idImageViewHolder.setAspectRatio(AspectRatio.SQUARE_RATIO);
        idImageViewHolder.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        
        lvColumn1.setContentView(idImageViewHolder);
        // Spanning three rows sets the image beside all three text rows. For that reason rows two
        // and three each begin with a null cell for the slot the image covers.
        lvColumn1.setRowSpan(3);
        lvRow1.addCell(lvColumn1);

        N4TemplateCellView lvColumn2 = new N4TemplateCellView(lvContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView lvCellView1 = new N4TemplateTextCellView(lvContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            
            lvCellView1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lvCellView1.setLineSpacing(2);
            lvCellView1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
            lvColumn2.setContentView(lvCellView1);
            lvRow1.addCell(lvColumn2);
        
        pvTemplateAPI.addRow(lvRow1);
        
        N4TemplateRow lvRow2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null placeholder for the first slot, which the image from row one already occupies
        // through its row span.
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

        N4TemplateTextCellView lvCellView3 = new N4TemplateTextCellView(lvContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            
            lvCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lvCellView3.setLineSpacing(2);
            lvCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            
            lvColumn6.setContentView(lvCellView3);
            lvRow3.addCell(lvColumn6);

        pvTemplateAPI.addRow(lvRow3);
        
        // The provider holds references to the image cell and the three text cells built above.
        // Each call therefore overwrites content in the same views for whatever value it receives,
        // and it casts that value the same way the fill step does.
        return (pvDataValue1, pvNewValue, pvPosition1, pvType1) -> {
            SearchResultOptionUsageTemplateValue pvFilledObject = (SearchResultOptionUsageTemplateValue) pvDataValue1;
            
            // The identifier is the constant OptionGroup on every update rather than one read from
            // the value.
            idImageViewHolder.setImage(pvFilledObject.getIdentityImageReference(), pvNewValue, "OptionGroup");

            lvCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lvCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // Each cell gets a fresh builder seeded with the current value, so nothing from an
            // earlier value's builder carries into this one. The single appended field becomes the
            // cell's spannable text.
            N4TemplatePortionBuilder lvBuilder1 = new N4TemplatePortionBuilder(pvFilledObject);
            lvBuilder1.appendValue(pvFilledObject.getOptionName(), null);
            lvCellView1.setContent(lvBuilder1.getSpannableText());
            
            lvCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            lvCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder lvBuilder2 = new N4TemplatePortionBuilder(pvFilledObject);
            // Same pattern as the first cell: a new builder per update holding only the
            // multiplicity text.
            lvBuilder2.appendValue(pvFilledObject.getMultiplicityInfo(), null);
            lvCellView2.setContent(lvBuilder2.getSpannableText());

            lvCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            lvCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder lvBuilder3 = new N4TemplatePortionBuilder(pvFilledObject);
            // The third row receives the price text through its own builder.
            lvBuilder3.appendValue(pvFilledObject.getPriceInfo(), null);
            lvCellView3.setContent(lvBuilder3.getSpannableText());
        };
    }
    
}
