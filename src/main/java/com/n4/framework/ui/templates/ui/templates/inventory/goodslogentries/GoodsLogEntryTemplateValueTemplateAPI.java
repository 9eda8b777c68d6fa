/*
 * Picks and builds the card layouts for goods log entries shown in the three placard contexts,
 * then fills them from a GoodsLogEntryTemplateValue. getTemplateIDFor checks the template context
 * and the requested type name, runs a JTL transformation on the value, and on a Generic result
 * returns a lambda that forwards to one of four static builder methods. Each builder creates its
 * rows and cells once, adds them to the row API in order, and returns an update provider that
 * keeps references to those cell views. The provider's updateTemplate only rewrites cell content,
 * temporal value and status level. It never adds or removes rows, so the structure stays as the
 * builder left it.
 */
package com.n4.framework.ui.templates.ui.templates.inventory.goodslogentries;

import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no fields. The only state in this class is the cell views each builder creates and its
 * returned provider captures, so two layouts built from this class never share a view.
 */
public class GoodsLogEntryTemplateValueTemplateAPI extends N4TemplateAPIBase {
    
    /**
     * Returns null in three cases: the context is not PLACARD_CARD, PLACARD_LIST or
     * PLACARD_HEADER; the type name is non-null and matches none of the four entry types; or the
     * matched branch's transformation does not yield Generic. The branches form an else-if chain,
     * so only the first branch whose context and type test passes is evaluated. A failed
     * transformation there ends in null rather than falling through to the next branch. Example:
     * context PLACARD_LIST with a type name ending in GoodsLogEntrySummary fails the first two
     * type tests and takes the third branch.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object value, int flags, String templateContext, int valueKind, String typeName) {
    
        // A null typeName passes this first test. So a placard context with no type name always
        // lands here and yields the plain GoodsLogEntry layout or null, never one of the other
        // three layouts.
        if (("PLACARD_CARD".equals(templateContext) 
            || "PLACARD_LIST".equals(templateContext) 
            || "PLACARD_HEADER".equals(templateContext)) 
                && (typeName == null || typeName.equals("n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntry"))) {
            // The transformation is parsed from a constant JSON Concat expression on every call.
            // This branch keeps its own parsed instance and does not share one with the other
            // branches.
            final
            com.n4.framework.util.JSONTransformator.JTLElement jsonTransformator = com.n4.framework.util.JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            // A null parse result throws instead of returning null, so a transformation that
            // cannot be read is not mistaken for the ordinary case of no matching template.
            if(jsonTransformator == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            // The value is exposed to the transformation under the key obj in this context map, as
            // well as being passed to transform directly.
            java.util.Map<java.lang.String, java.lang.Object> jsonContext = new java.util.HashMap<java.lang.String, java.lang.Object>();
            jsonContext.put("obj", value);
            
            // The result is cast to String before comparison, so a non-String result would throw
            // ClassCastException. A null result passes the cast, fails the equals test and leads
            // to the final return null.
            if( "Generic".equals((String)com.n4.framework.util.JSONTransformator.transform(jsonTransformator, value, jsonContext)) ) {
                // The lambda passes its five arguments unchanged to the builder for plain
                // GoodsLogEntry values. No rows are built during this lookup, only when the
                // returned filler is invoked.
                return (api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                    -> fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryGenericVariant1(api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                ;
            }
        }
        
        else if (("PLACARD_CARD".equals(templateContext) 
            || "PLACARD_LIST".equals(templateContext) 
            || "PLACARD_HEADER".equals(templateContext)) 
                && (typeName == null || typeName.equals("n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntryInResourceContext"))) {
            // Same parse-and-null-check as the first branch. It is reached only when typeName is
            // non-null and differs from the plain GoodsLogEntry name, because null already matched
            // the first branch.
            final
            com.n4.framework.util.JSONTransformator.JTLElement jsonTransformator = com.n4.framework.util.JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if(jsonTransformator == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<java.lang.String, java.lang.Object> jsonContext = new java.util.HashMap<java.lang.String, java.lang.Object>();
            // The value again goes into a new map under obj. Nothing from an earlier branch is
            // reused.
            jsonContext.put("obj", value);
            
            // Only a Generic result selects the in-resource-context layout. Any other result
            // returns null without trying the summary branches below.
            if( "Generic".equals((String)com.n4.framework.util.JSONTransformator.transform(jsonTransformator, value, jsonContext)) ) {
                // GoodsLogEntryInResourceContext maps to the two-row builder whose first row
                // begins with the description instead of the resource name.
                return (api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                    -> fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryInResourceContextPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryInResourceContextGenericVariant1(api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                ;
            }
        }
        
        else if (("PLACARD_CARD".equals(templateContext) 
            || "PLACARD_LIST".equals(templateContext) 
            || "PLACARD_HEADER".equals(templateContext)) 
                && (typeName == null || typeName.equals("n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntrySummary"))) {
            // Third branch, for GoodsLogEntrySummary, with its own parsed transformation.
            final
            com.n4.framework.util.JSONTransformator.JTLElement jsonTransformator = com.n4.framework.util.JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            // Throws on an unreadable transformation, as in the branches above.
            if(jsonTransformator == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<java.lang.String, java.lang.Object> jsonContext = new java.util.HashMap<java.lang.String, java.lang.Object>();
            jsonContext.put("obj", value);
            
            // A Generic result here selects the three-row summary layout. It drops the timestamp
            // and the recorder that the plain entry layout shows.
            if( "Generic".equals((String)com.n4.framework.util.JSONTransformator.transform(jsonTransformator, value, jsonContext)) ) {
                // Forwards to the summary builder, whose method name carries the Summary type
                // rather than the plain entry type.
                return (api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                    -> fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryGenericVariant1(api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                ;
            }
        }
        
        else if (("PLACARD_CARD".equals(templateContext) 
            || "PLACARD_LIST".equals(templateContext) 
            || "PLACARD_HEADER".equals(templateContext)) 
                && (typeName == null || typeName.equals("n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntrySummaryInResourceContext"))) {
            // Last branch, for GoodsLogEntrySummaryInResourceContext. It is reached only when all
            // three type names above have failed.
            final
            com.n4.framework.util.JSONTransformator.JTLElement jsonTransformator = com.n4.framework.util.JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
            if(jsonTransformator == null)
                throw new IllegalArgumentException("Generated JTL is invalid");

            java.util.Map<java.lang.String, java.lang.Object> jsonContext = new java.util.HashMap<java.lang.String, java.lang.Object>();
            jsonContext.put("obj", value);
            
            // Any result other than Generic falls out of the chain to return null.
            if( "Generic".equals((String)com.n4.framework.util.JSONTransformator.transform(jsonTransformator, value, jsonContext)) ) {
                // Selects the smallest layout in this class: two rows and three cells, with no
                // optional parts.
                return (api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                    -> fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryInResourceContextPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryInResourceContextGenericVariant1(api, valueParam, dataParam, N4BoxType, N4StyleSetType)
                ;
            }
        }
        
        // Reached for any context outside the three placard contexts, an unknown non-null type
        // name, or a matched branch whose transformation result differs from Generic.
        return null;
    }
    /**
     * Builds three rows for a plain entry: resource name with an optional article ID beside the
     * quantity, description beside the timestamp, and storage location with an optional recorder
     * on a row of its own.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryGenericVariant1(N4TemplateRowAPI api, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // All cell views below are created with this context taken from api.
        android.content.Context context = api.getViewContext();
        
        // The cast happens before any row is added. A value of the wrong type throws
        // ClassCastException and leaves api without rows from this builder.
        com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue castedValue = (com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue) value;
        
        // toplevel elements that we need to reference respectively
        N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // In every two-cell row of this class, the left text cell is AUTO_SIZE and the right value
        // cell is CONTENT_SIZE.
        N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Formatting follows the row index in every builder: PRIMARY for row one, SECONDARY for
        // row two, ADDITIONAL for row three.
        N4TemplateTextCellView cellViewTextNormal101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellViewTextNormal101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is set on text cells only. The value cells on the right never call
        // setLineSpacing.
        cellViewTextNormal101.setLineSpacing(2);
        // Both cells of a row align to the text baseline, so the left text and the right value
        // share one baseline.
        cellViewTextNormal101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // Each content view is wrapped in a cell view before the cell joins the row. The cell
        // view, not the content view, is what the row holds.
        cellView100.setContentView(cellViewTextNormal101);
        // Cells are added left to right, so the AUTO_SIZE text cell comes before the CONTENT_SIZE
        // value cell.
        r1.addCell(cellView100);
        N4TemplateCellView cellView100a = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cells use N4TemplateValueCellView.FormattingClass, a separate enum from the
        // N4TemplateFormattingClass used by text cells.
        N4TemplateValueCellView cellViewValueNormal102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        // The quantity is right-aligned, opposite the left-aligned resource name in the same row.
        cellViewValueNormal102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellViewValueNormal102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView100a.setContentView(cellViewValueNormal102);
        r1.addCell(cellView100a);
        // A row is handed to api only after all its cells are in place. Rows therefore reach api
        // in the order r1, r2, r3.
        api.addRow(r1);
        N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The second row repeats the first row's pattern with SECONDARY formatting. Its left side
        // holds the description.
        N4TemplateTextCellView cellViewTextNormal201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellViewTextNormal201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal201.setLineSpacing(2);
        cellViewTextNormal201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView200.setContentView(cellViewTextNormal201);
        r2.addCell(cellView200);
        N4TemplateCellView cellView200a = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The timestamp cell on the right of row two, also SECONDARY.
        N4TemplateValueCellView cellViewValueNormal202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellViewValueNormal202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellViewValueNormal202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView200a.setContentView(cellViewValueNormal202);
        r2.addCell(cellView200a);
        api.addRow(r2);
        // The third row has a single text cell and no value cell.
        N4TemplateRow r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView300 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting, used only for third rows in this class.
        N4TemplateTextCellView cellViewTextNormal301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellViewTextNormal301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal301.setLineSpacing(2);
        cellViewTextNormal301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView300.setContentView(cellViewTextNormal301);
        r3.addCell(cellView300);
        // After this call api holds three rows and five content views, which are all the provider
        // below can update.
        api.addRow(r3);
        // The anonymous provider closes over the five content views. They are effectively final
        // locals, so each built layout has its own set, and updates to one layout never touch
        // another.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // The parameter value shadows the builder's own value and castedValue. Every update
            // reads from the value passed in here, not the one the layout was built with.
            public void updateTemplate(Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Throws ClassCastException if an update passes a value that is not a
                // GoodsLogEntryTemplateValue.
                GoodsLogEntryTemplateValue castedValue = (GoodsLogEntryTemplateValue) value;
                
                // For the first two rows, chooseValue receives null followed by NONE twice.
                cellViewTextNormal101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                // Each cell gets a new portion builder on every update instead of appending to an
                // earlier one.
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(castedValue);
                // The second argument to appendValue is null for every value appended in this
                // class.
                portionBuilder101.appendValue(castedValue.getResourceName(), null);
                // The property is named by the string articleID, which the compiler does not
                // check. If the property is renamed, this string must change with it. When the
                // check fails, the first cell shows only the resource name.
                if(N4TemplateBuilderBase.whenSetOrNot(castedValue, "articleID", null)) {
                    // Deemphasis opens before the separator, so the dot and the article ID are
                    // deemphasised together while the resource name stays outside. Example:
                    // resource Drill with article ID A-17 shows Drill, then a deemphasised dot and
                    // A-17.
                    portionBuilder101.appendDeemphasis();
                    portionBuilder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    
                    portionBuilder101.appendValue(castedValue.getArticleID(), null);
                    
                    // Closes the deemphasis opened above. It runs only inside the same if, so an
                    // open is always followed by a close.
                    portionBuilder101.endDeemphasis();
                }
                // The spannable text carries the deemphasis span to the cell.
                cellViewTextNormal101.setContent(portionBuilder101.getSpannableText());
                cellViewValueNormal102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewValueNormal102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(castedValue);
                // The quantity is the only content of the right-hand cell in row one.
                portionBuilder102.appendValue(castedValue.getQuantity(), null);
                cellViewValueNormal102.setContent(portionBuilder102.getSpannableText());
                cellViewTextNormal201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(castedValue);
                // The description fills row two's text cell.
                portionBuilder201.appendValue(castedValue.getDescription(), null);
                cellViewTextNormal201.setContent(portionBuilder201.getSpannableText());
                cellViewValueNormal202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewValueNormal202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder202 = new N4TemplatePortionBuilder(castedValue);
                // The timestamp goes to the right of the description.
                portionBuilder202.appendValue(castedValue.getTimestamp(), null);
                cellViewValueNormal202.setContent(portionBuilder202.getSpannableText());
                // Unlike rows one and two, the third row passes null as the second argument to
                // chooseValue, with NONE only as the last argument.
                cellViewTextNormal301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(castedValue);
                // The storage location always leads row three, whether or not a recorder is set.
                portionBuilder301.appendValue(castedValue.getStorageLocationName(), null);
                // The recorder is gated by the string recordedBy and appended without deemphasis,
                // unlike the article ID. Example: storage location Bay 3 with recorder R7 shows
                // Bay 3, a dot, R7. With no recorder it shows only Bay 3.
                if(N4TemplateBuilderBase.whenSetOrNot(castedValue, "recordedBy", null)) {
                    portionBuilder301.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    
                    portionBuilder301.appendValue(castedValue.getRecordedBy(), null);
                    
                }
                // Row three's content is set last. This order matches the rows but does not depend
                // on it, since each cell gets its own builder.
                cellViewTextNormal301.setContent(portionBuilder301.getSpannableText());
                
            }
        };
    }
    /**
     * Builds the smallest layout: the description beside the quantity, then the storage location
     * alone on row two. There is no optional part, so the text never depends on whenSetOrNot.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryInResourceContextPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryInResourceContextGenericVariant1(N4TemplateRowAPI api, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        android.content.Context context = api.getViewContext();
        
        // Cast before any row is added, as in the other builders.
        com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue castedValue = (com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue) value;
        
        // toplevel elements that we need to reference respectively
        N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row one starts with the description here, where the non-context layouts show the
        // resource name.
        N4TemplateTextCellView cellViewTextNormal101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellViewTextNormal101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal101.setLineSpacing(2);
        cellViewTextNormal101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView100.setContentView(cellViewTextNormal101);
        r1.addCell(cellView100);
        N4TemplateCellView cellView100a = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Quantity on the right, with the same PRIMARY value cell as the other builders.
        N4TemplateValueCellView cellViewValueNormal102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellViewValueNormal102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellViewValueNormal102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView100a.setContentView(cellViewValueNormal102);
        r1.addCell(cellView100a);
        api.addRow(r1);
        N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row two has only this text cell, with no value cell beside it.
        N4TemplateCellView cellView200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView cellViewTextNormal201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellViewTextNormal201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal201.setLineSpacing(2);
        cellViewTextNormal201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView200.setContentView(cellViewTextNormal201);
        r2.addCell(cellView200);
        // Adding r2 is the last structural step, leaving api with two rows.
        api.addRow(r2);
        // This provider captures three content views, so it updates exactly three cells.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update value shadows the builder's value, as in the first builder.
                GoodsLogEntryTemplateValue castedValue = (GoodsLogEntryTemplateValue) value;
                
                cellViewTextNormal101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(castedValue);
                // The description fills the primary text cell of this layout.
                portionBuilder101.appendValue(castedValue.getDescription(), null);
                cellViewTextNormal101.setContent(portionBuilder101.getSpannableText());
                cellViewValueNormal102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewValueNormal102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(castedValue);
                // The quantity shows on the right in every layout in this class.
                portionBuilder102.appendValue(castedValue.getQuantity(), null);
                cellViewValueNormal102.setContent(portionBuilder102.getSpannableText());
                // Row two keeps NONE as the second chooseValue argument. Only third rows pass null
                // there, and this layout has no third row.
                cellViewTextNormal201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(castedValue);
                // The storage location is shown alone, with no recorder appended.
                portionBuilder201.appendValue(castedValue.getStorageLocationName(), null);
                cellViewTextNormal201.setContent(portionBuilder201.getSpannableText());
                
            }
        };
    }
    /**
     * Builds the summary layout in three rows: resource name with an optional article ID beside
     * the quantity, the description alone, and the storage location alone. There is no timestamp
     * cell and no recorder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntrySummaryGenericVariant1(N4TemplateRowAPI api, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        android.content.Context context = api.getViewContext();
        
        // Cast before rows are added, so a wrong type leaves api without rows from this builder.
        com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue castedValue = (com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue) value;
        
        // toplevel elements that we need to reference respectively
        N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row one matches the plain entry layout: a PRIMARY text cell on the left.
        N4TemplateTextCellView cellViewTextNormal101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellViewTextNormal101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal101.setLineSpacing(2);
        cellViewTextNormal101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView100.setContentView(cellViewTextNormal101);
        r1.addCell(cellView100);
        N4TemplateCellView cellView100a = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // A PRIMARY value cell for the quantity on the right.
        N4TemplateValueCellView cellViewValueNormal102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellViewValueNormal102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellViewValueNormal102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView100a.setContentView(cellViewValueNormal102);
        r1.addCell(cellView100a);
        api.addRow(r1);
        N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // A SECONDARY text cell, the only cell in row two here.
        N4TemplateTextCellView cellViewTextNormal201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellViewTextNormal201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal201.setLineSpacing(2);
        cellViewTextNormal201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView200.setContentView(cellViewTextNormal201);
        r2.addCell(cellView200);
        // Row two is added without the timestamp cell that the plain entry layout puts beside the
        // description.
        api.addRow(r2);
        N4TemplateRow r3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView300 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting for the storage location row.
        N4TemplateTextCellView cellViewTextNormal301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cellViewTextNormal301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal301.setLineSpacing(2);
        cellViewTextNormal301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView300.setContentView(cellViewTextNormal301);
        r3.addCell(cellView300);
        // After this call api holds three rows and four content views.
        api.addRow(r3);
        // The provider captures four content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Each update reads its own value and ignores the one used at build time.
                GoodsLogEntryTemplateValue castedValue = (GoodsLogEntryTemplateValue) value;
                
                cellViewTextNormal101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(castedValue);
                portionBuilder101.appendValue(castedValue.getResourceName(), null);
                // The same articleID gate and deemphasis wrap as the plain entry layout. Without
                // an article ID, row one shows only the resource name.
                if(N4TemplateBuilderBase.whenSetOrNot(castedValue, "articleID", null)) {
                    // The deemphasis again covers both the dot and the article ID.
                    portionBuilder101.appendDeemphasis();
                    portionBuilder101.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    
                    portionBuilder101.appendValue(castedValue.getArticleID(), null);
                    
                    // Closes the span inside the gate, so the text never carries an unclosed
                    // deemphasis.
                    portionBuilder101.endDeemphasis();
                }
                cellViewTextNormal101.setContent(portionBuilder101.getSpannableText());
                cellViewValueNormal102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewValueNormal102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(castedValue);
                // The quantity stays in row one, opposite the resource name.
                portionBuilder102.appendValue(castedValue.getQuantity(), null);
                cellViewValueNormal102.setContent(portionBuilder102.getSpannableText());
                cellViewTextNormal201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(castedValue);
                // The description is the whole content of row two.
                portionBuilder201.appendValue(castedValue.getDescription(), null);
                cellViewTextNormal201.setContent(portionBuilder201.getSpannableText());
                // The third row passes null as the second chooseValue argument, as in the plain
                // entry layout.
                cellViewTextNormal301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(castedValue);
                // Only the storage location is shown. No recordedBy check runs here, so a set
                // recorder is never displayed in this layout.
                portionBuilder301.appendValue(castedValue.getStorageLocationName(), null);
                cellViewTextNormal301.setContent(portionBuilder301.getSpannableText());
                
            }
        };
    }
    /**
     * Builds the in-resource-context layout in two rows: the description beside the quantity, then
     * the storage location with an optional recorder beside the timestamp. The resource name and
     * article ID are absent.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryInResourceContextPLACARD_CARDn4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue_GoodsLogEntryInResourceContextGenericVariant1(N4TemplateRowAPI api, Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        android.content.Context context = api.getViewContext();
        
        // Cast before any row is added, as in the other builders.
        com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue castedValue = (com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue) value;
        
        // toplevel elements that we need to reference respectively
        N4TemplateRow r1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView100 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row one leads with the description in the PRIMARY text cell.
        N4TemplateTextCellView cellViewTextNormal101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cellViewTextNormal101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal101.setLineSpacing(2);
        cellViewTextNormal101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView100.setContentView(cellViewTextNormal101);
        r1.addCell(cellView100);
        N4TemplateCellView cellView100a = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The quantity sits on the right with PRIMARY value formatting.
        N4TemplateValueCellView cellViewValueNormal102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cellViewValueNormal102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellViewValueNormal102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView100a.setContentView(cellViewValueNormal102);
        r1.addCell(cellView100a);
        api.addRow(r1);
        N4TemplateRow r2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView200 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Row two's left cell will carry the storage location and recorder, using SECONDARY
        // formatting.
        N4TemplateTextCellView cellViewTextNormal201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cellViewTextNormal201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cellViewTextNormal201.setLineSpacing(2);
        cellViewTextNormal201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView200.setContentView(cellViewTextNormal201);
        r2.addCell(cellView200);
        // Unlike the in-resource-context summary, row two has a CONTENT_SIZE value cell for the
        // timestamp.
        N4TemplateCellView cellView200a = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView cellViewValueNormal202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cellViewValueNormal202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cellViewValueNormal202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView200a.setContentView(cellViewValueNormal202);
        r2.addCell(cellView200a);
        // The last structural step. This layout has two rows and four content views.
        api.addRow(r2);
        // The provider captures the four content views built above.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            public void updateTemplate(Object value, Object data, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The update value shadows the build-time value.
                GoodsLogEntryTemplateValue castedValue = (GoodsLogEntryTemplateValue) value;
                
                cellViewTextNormal101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder101 = new N4TemplatePortionBuilder(castedValue);
                // The description replaces the resource name in row one.
                portionBuilder101.appendValue(castedValue.getDescription(), null);
                cellViewTextNormal101.setContent(portionBuilder101.getSpannableText());
                cellViewValueNormal102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewValueNormal102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder102 = new N4TemplatePortionBuilder(castedValue);
                // Quantity on the right of row one.
                portionBuilder102.appendValue(castedValue.getQuantity(), null);
                cellViewValueNormal102.setContent(portionBuilder102.getSpannableText());
                cellViewTextNormal201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewTextNormal201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder201 = new N4TemplatePortionBuilder(castedValue);
                // The storage location moves up to the secondary row here, where the plain entry
                // layout shows it on the third.
                portionBuilder201.appendValue(castedValue.getStorageLocationName(), null);
                // The recordedBy gate works as in the plain entry layout, with no deemphasis.
                // Without a recorder, only the storage location is shown.
                if(N4TemplateBuilderBase.whenSetOrNot(castedValue, "recordedBy", null)) {
                    portionBuilder201.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    
                    portionBuilder201.appendValue(castedValue.getRecordedBy(), null);
                    
                }
                // Content is set only after the optional recorder has been appended.
                cellViewTextNormal201.setContent(portionBuilder201.getSpannableText());
                cellViewValueNormal202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.ui.templates.TemporalValue.NONE, com.n4.framework.ui.templates.TemporalValue.NONE));
                cellViewValueNormal202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, com.n4.framework.model.common.StatusLevel.NONE, com.n4.framework.model.common.StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder202 = new N4TemplatePortionBuilder(castedValue);
                // The timestamp fills row two's right cell, beside the storage location.
                portionBuilder202.appendValue(castedValue.getTimestamp(), null);
                cellViewValueNormal202.setContent(portionBuilder202.getSpannableText());
                
            }
        };
    }
}
