/*
 * Builds the two placard-list row layouts for StockCountingCompanionTemplateValue entities and
 * fills them with entity data. getTemplateIDFor picks a fill method from the template ID and
 * entity schema. That fill method creates the rows and cells once, adds them to the row builder,
 * and returns an update provider. The provider keeps the final content views it captured and
 * writes the entity's image, name, values, features, brand and status into them on each
 * updateTemplate call. The fill method must run before its provider is used, and each provider
 * updates only the cells built in the same call.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.StockCountingCompanionTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.N4TemplateVerticalDividerCellView;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * This class contains the templates API for 'n4.ui.templates.resources.StockCountingCompanionTemplateValue' Entity.
 */
 public class StockCountingCompanionTemplateValueTemplateAPI extends N4TemplateAPIBase {   

    /**
     * Returns a method reference to one of the two fill methods, or null. Only templateID and
     * entitySchema affect the choice; identifier, templateWidth and nTaskID are accepted but not
     * read here.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object identifier, int templateWidth, String templateID, int nTaskID, String entitySchema) {
        // Calling equals on the literal means a null templateID simply fails the test instead of
        // throwing. A null entitySchema counts as a match, so PLACARD_LIST with no schema always
        // resolves to the plain list variant below.
        if ((/* for style key: PLACARD_LIST */ "PLACARD_LIST".equals(templateID)) && ((entitySchema == null) || (entitySchema.equals("n4.ui.templates.resources.StockCountingCompanionTemplateValue.list")))) {
            return StockCountingCompanionTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_resources_StockCountingCompanionTemplateValue_listPLACARD_LISTVariant1;
        }
        // This branch is reached only when entitySchema is exactly the listWithAction string. For
        // example, templateID "PLACARD_LIST" with schema null returns at the first test, while the
        // same ID with the listWithAction schema fails the first test and matches here.
        if ((/* for style key: PLACARD_LIST */ "PLACARD_LIST".equals(templateID)) && ((entitySchema == null) || (entitySchema.equals("n4.ui.templates.resources.StockCountingCompanionTemplateValue.listWithAction")))) {
            return StockCountingCompanionTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_resources_StockCountingCompanionTemplateValue_listWithActionPLACARD_LISTVariant1;
        }
        // Any other template ID, including null, or a schema matching neither string, yields null.
        return null;
    }

    /**
     * Plain list variant: three rows. Row0 holds a square image spanning all rows, the primary
     * name text and a primary labelled value. Row1 holds the secondary features text and a
     * labelled secondary value. Row2 holds the brand and status texts in the additional style. The
     * cells are configured here without entity content, which is set later by the returned
     * provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_StockCountingCompanionTemplateValue_listPLACARD_LISTVariant1(N4TemplateRowAPI tbuilder, Object entityViewProvider, Object resource, N4TemplateBoxType widgetBoxType, N4BasicTemplateStyleSetType resourceStyleSet) {
        // The same view context is passed to every cell and content view created below.
        final Context context = tbuilder.getViewContext();
        // The cast throws ClassCastException if a different type is passed as entityViewProvider,
        // so a wrong mapping in getTemplateIDFor fails here rather than later.
        final StockCountingCompanionTemplateValue data = (StockCountingCompanionTemplateValue) entityViewProvider;
 
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The image content starts with null arguments; the actual image is assigned in
        // updateTemplate. It is final so the anonymous provider can capture it.
        final N4TemplateImageCellView cv0cb = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cv0cb.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cv0cb.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(cv0cb);
        // A row span of 3 makes the image cell cover row0, row1 and row2. This is why rows 1 and 2
        // begin with a null cell in the same column.
        cv0.setRowSpan(3);
        row0.addCell(cv0);
        N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Primary text cell for the entity name, left-aligned on the text baseline so it lines up
        // with the value cell beside it.
        final N4TemplateTextCellView cv1cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cv1cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cv1cb.setLineSpacing(2);
        cv1cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(cv1cb);
        row0.addCell(cv1);
        N4TemplateCellView cv2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Value cell for a label followed by a value, right-aligned and sized to its content. The
        // label and value pair is filled in by portionBuilder2 in updateTemplate.
        final N4TemplateValueCellView cv2cb = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cv2cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cv2cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv2.setContentView(cv2cb);
        row0.addCell(cv2);
        // Row0 is added to the builder only after all three of its cells are attached. Rows are
        // added in the order row0, row1, row2.
        tbuilder.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null cell sits in the first column, the column already covered by the three-row image
        // cell from row0, so that features and secondary value sit under the name and primary
        // value.
        N4TemplateCellView cv3 =  null;
        row1.addCell(cv3);
        N4TemplateCellView cv4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cv4cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cv4cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cv4cb.setLineSpacing(2);
        cv4cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv4.setContentView(cv4cb);
        row1.addCell(cv4);
        N4TemplateCellView cv5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Same layout as cv2cb but in the secondary formatting class; it shows the secondary value
        // label and secondary value.
        final N4TemplateValueCellView cv5cb = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cv5cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cv5cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv5.setContentView(cv5cb);
        row1.addCell(cv5);
        tbuilder.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // A null cell again holds the image column in the third row.
        N4TemplateCellView cv6 =  null;
        row2.addCell(cv6);
        N4TemplateCellView cv7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The brand text uses the additional formatting class on the left. The status text in
        // cv8cb uses the same class on the right.
        final N4TemplateTextCellView cv7cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cv7cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cv7cb.setLineSpacing(2);
        cv7cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv7.setContentView(cv7cb);
        row2.addCell(cv7);
        N4TemplateCellView cv8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cv8cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cv8cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cv8cb.setLineSpacing(2);
        cv8cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv8.setContentView(cv8cb);
        row2.addCell(cv8);
        tbuilder.addRow(row2);

        // The provider closes over the final content views cv0cb, cv1cb, cv2cb, cv4cb, cv5cb,
        // cv7cb and cv8cb. It uses the identifier argument as the entity, not the
        // entityViewProvider given to the fill method, so one built layout can show whichever
        // entity is passed on each call.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object identifier, Object resource, N4TemplateBoxType widgetBoxType, N4BasicTemplateStyleSetType resourceStyleSet) {
                // The identifier must be a StockCountingCompanionTemplateValue, otherwise this
                // cast throws.
                final StockCountingCompanionTemplateValue data = (StockCountingCompanionTemplateValue) identifier;
                // The icon ID derived from the resource is passed along with the resource when
                // setting the identity image.
                final String rid = N4IconHelper.getIconIDForObject(resource);
                cv0cb.setImage(data.getIdentityImage(), resource, rid);
                // Before its content is set, each text and value cell gets a temporal value and
                // status level chosen by chooseValue. For the primary and secondary cells, the
                // arguments are null followed by NONE twice.
                cv1cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv1cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new portion builder is created for each cell on every call, so no text from a
                // previous entity carries into the new spannable content.
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
                portionBuilder1.appendValue(data.getName(), null);
                cv1cb.setContent(portionBuilder1.getSpannableText());
                cv2cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv2cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
                // appendLabel and endLabel enclose the value label, so the spannable text holds
                // the label portion first and then the plain value appended after endLabel.
                portionBuilder2.appendLabel();
                portionBuilder2.appendValue(data.getValueLabel(), null);
                portionBuilder2.endLabel();
                portionBuilder2.appendValue(data.getValue(), null);
                cv2cb.setContent(portionBuilder2.getSpannableText());
                cv4cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv4cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(data);
                portionBuilder4.appendValue(data.getFeatures(), null);
                cv4cb.setContent(portionBuilder4.getSpannableText());
                cv5cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv5cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder5 = new N4TemplatePortionBuilder(data);
                portionBuilder5.appendLabel();
                portionBuilder5.appendValue(data.getSecondaryValueLabel(), null);
                portionBuilder5.endLabel();
                portionBuilder5.appendValue(data.getSecondaryValue(), null);
                cv5cb.setContent(portionBuilder5.getSpannableText());
                // The additional-style cells pass null as the second argument to chooseValue,
                // unlike the primary and secondary cells, which pass NONE. NONE stays the last
                // argument.
                cv7cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cv7cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(data);
                portionBuilder7.appendValue(data.getBrand(), null);
                cv7cb.setContent(portionBuilder7.getSpannableText());
                cv8cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cv8cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder8 = new N4TemplatePortionBuilder(data);
                // The status shown here is the text value from getStatus. It goes into the
                // right-hand additional cell of the last row.
                portionBuilder8.appendValue(data.getStatus(), null);
                cv8cb.setContent(portionBuilder8.getSpannableText());
            }
        };
    }

    /**
     * Action variant: same three content rows as the plain list. Row0 also gains a vertical
     * divider and a large action icon, each spanning all three rows. Rows 1 and 2 therefore end
     * with two null cells for those columns, and their text cells are numbered cv6, cv7, cv11 and
     * cv12 instead of cv4, cv5, cv7 and cv8.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_StockCountingCompanionTemplateValue_listWithActionPLACARD_LISTVariant1(N4TemplateRowAPI tbuilder, Object entityViewProvider, Object resource, N4TemplateBoxType widgetBoxType, N4BasicTemplateStyleSetType resourceStyleSet) {
        final Context context = tbuilder.getViewContext();
        final StockCountingCompanionTemplateValue data = (StockCountingCompanionTemplateValue) entityViewProvider;
 
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cv0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Image content identical to the plain list variant; its picture is set per entity in
        // updateTemplate.
        final N4TemplateImageCellView cv0cb = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, null);
        cv0cb.setAspectRatio(AspectRatio.SQUARE_RATIO);
        cv0cb.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv0.setContentView(cv0cb);
        // Spans all three rows, like the divider and icon added after the value cell, so only the
        // middle two columns hold per-row content.
        cv0.setRowSpan(3);
        row0.addCell(cv0);
        N4TemplateCellView cv1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cv1cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cv1cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cv1cb.setLineSpacing(2);
        cv1cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv1.setContentView(cv1cb);
        row0.addCell(cv1);
        N4TemplateCellView cv2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cv2cb = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cv2cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cv2cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv2.setContentView(cv2cb);
        row0.addCell(cv2);
        N4TemplateCellView cv3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // The divider is not declared final and not captured by the provider, since it has no
        // per-entity content to update.
        N4TemplateVerticalDividerCellView cv3cb = new N4TemplateVerticalDividerCellView(context, false);
        cv3cb.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv3.setContentView(cv3cb);
        // The three-row span of the divider is matched by the null cv8 in row1 and the null cv13
        // in row2.
        cv3.setRowSpan(3);
        row0.addCell(cv3);
        // The icon cell is FIX_SIZE at icon size L, unlike the content-sized value cells. Its icon
        // is replaced per entity by setIcon in updateTemplate.
        N4TemplateCellView cv4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateIconCellView cv4cb = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.L, "null");
        cv4cb.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cv4.setContentView(cv4cb);
        // Matched by the null cv9 in row1 and the null cv14 in row2, which fill the icon column.
        cv4.setRowSpan(3);
        row0.addCell(cv4);
        tbuilder.addRow(row0);
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the image column, which row0's three-row image cell covers.
        N4TemplateCellView cv5 =  null;
        row1.addCell(cv5);
        N4TemplateCellView cv6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cv6cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cv6cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cv6cb.setLineSpacing(2);
        cv6cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv6.setContentView(cv6cb);
        row1.addCell(cv6);
        N4TemplateCellView cv7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Secondary labelled value cell; in updateTemplate it receives the secondary value label
        // and secondary value.
        final N4TemplateValueCellView cv7cb = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cv7cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cv7cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv7.setContentView(cv7cb);
        row1.addCell(cv7);
        // These two trailing null cells fill the divider and icon columns so row1 has the same
        // column count as row0.
        N4TemplateCellView cv8 =  null;
        row1.addCell(cv8);
        N4TemplateCellView cv9 =  null;
        row1.addCell(cv9);
        tbuilder.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cv10 =  null;
        row2.addCell(cv10);
        N4TemplateCellView cv11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Additional-style brand text on the left; cv12cb beside it holds the status text on the
        // right.
        final N4TemplateTextCellView cv11cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cv11cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cv11cb.setLineSpacing(2);
        cv11cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv11.setContentView(cv11cb);
        row2.addCell(cv11);
        N4TemplateCellView cv12 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateTextCellView cv12cb = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cv12cb.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cv12cb.setLineSpacing(2);
        cv12cb.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv12.setContentView(cv12cb);
        row2.addCell(cv12);
        // The same two trailing null cells as in row1, again for the divider and icon columns
        // spanned from row0.
        N4TemplateCellView cv13 =  null;
        row2.addCell(cv13);
        N4TemplateCellView cv14 =  null;
        row2.addCell(cv14);
        tbuilder.addRow(row2);

        // Works like the plain list provider but also drives the action icon. It captures cv4cb
        // and uses the renumbered cells cv6cb, cv7cb, cv11cb and cv12cb for features, secondary
        // value, brand and status.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object identifier, Object resource, N4TemplateBoxType widgetBoxType, N4BasicTemplateStyleSetType resourceStyleSet) {
                final StockCountingCompanionTemplateValue data = (StockCountingCompanionTemplateValue) identifier;
                final String rid = N4IconHelper.getIconIDForObject(resource);
                // The image is set from the entity's identity image together with the resource and
                // its derived icon ID, as in the plain variant.
                cv0cb.setImage(data.getIdentityImage(), resource, rid);
                cv1cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv1cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
                portionBuilder1.appendValue(data.getName(), null);
                cv1cb.setContent(portionBuilder1.getSpannableText());
                cv2cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv2cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
                portionBuilder2.appendLabel();
                portionBuilder2.appendValue(data.getValueLabel(), null);
                portionBuilder2.endLabel();
                portionBuilder2.appendValue(data.getValue(), null);
                cv2cb.setContent(portionBuilder2.getSpannableText());
                // The action icon identifier comes from the entity, so each entity can show a
                // different icon in the fixed-size cell.
                cv4cb.setIcon(data.getActionIconIdentifier());
                // This is the only chooseValue call whose first argument comes from the entity,
                // getStatusLevel. The null middle argument and the NONE default follow the same
                // pattern as the additional-style cells.
                cv4cb.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(data.getStatusLevel(), null, StatusLevel.NONE));
                cv6cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv6cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Features go into the secondary text cell of row1, the cell under the name.
                N4TemplatePortionBuilder portionBuilder6 = new N4TemplatePortionBuilder(data);
                portionBuilder6.appendValue(data.getFeatures(), null);
                cv6cb.setContent(portionBuilder6.getSpannableText());
                cv7cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cv7cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder7 = new N4TemplatePortionBuilder(data);
                // Label portion for the secondary value: the secondary value label is enclosed by
                // appendLabel and endLabel, then the secondary value follows.
                portionBuilder7.appendLabel();
                portionBuilder7.appendValue(data.getSecondaryValueLabel(), null);
                portionBuilder7.endLabel();
                portionBuilder7.appendValue(data.getSecondaryValue(), null);
                cv7cb.setContent(portionBuilder7.getSpannableText());
                cv11cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cv11cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Brand text for the left cell of row2, built with a fresh portion builder like
                // every other cell.
                N4TemplatePortionBuilder portionBuilder11 = new N4TemplatePortionBuilder(data);
                portionBuilder11.appendValue(data.getBrand(), null);
                cv11cb.setContent(portionBuilder11.getSpannableText());
                cv12cb.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cv12cb.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder12 = new N4TemplatePortionBuilder(data);
                // The status text fills the right additional cell of row2, the last cell updated
                // on each call.
                portionBuilder12.appendValue(data.getStatus(), null);
                cv12cb.setContent(portionBuilder12.getSpannableText());
            }
        };
    }
    
}
