/*
 * Supplies the header cell layout for ContactStaffHeaderTemplateValue items, but only in the
 * PLACARD_HEADER style. getTemplateIDFor decides whether the template applies and returns a fill
 * function that builds three rows of views. Those rows are a portrait spanning all three rows, a
 * primary text line with a status badge, then secondary and additional text. The portrait also
 * carries a tap action that fires the editIdentityImage event. The returned updater holds onto the
 * created views and, on each updateTemplate call, writes the object's image, value and texts into
 * them, so fill must run before any update.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactStaffHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateAction;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
import java.util.function.Function;

/** An Object that allows filling particular [ContactStaffHeaderTemplateValue] templates with content before they are inflated */
public class ContactStaffHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {



    
    /**
     * Matches only the PLACARD_HEADER style, and preciseDataType must be null or the exact header
     * type string. The provider condition must then yield IndividualContact; otherwise the method
     * returns null. listStylePosition and numberOfColumns do not affect the choice.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int listStylePosition, String cardStyleId,  int numberOfColumns, String preciseDataType) {
        // Template type matches as well?
        if ("PLACARD_HEADER".equals(cardStyleId) && (preciseDataType == null || preciseDataType.equals("n4.ui.templates.contacts.ContactStaffHeaderTemplateValue.ContactStaffHeader"))) {
            // Provider condition matches?
            JSONTransformator.JTLElement jtl1 = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"IndividualContact\",\"\"]}");
            // The JSON is parsed again on every call. A null parse result aborts with an
            // IllegalArgumentException instead of skipping the template.
            if (jtl1 == null) throw new IllegalArgumentException("Generated JTL is invalid");
            Map<String, Object> jtl1Environment = new HashMap<String, Object>();
            jtl1Environment.put("obj", obj);
            // Comparing from the literal side means a null transform result fails the match
            // without throwing. A non-String result would throw ClassCastException at the cast.
            if ("IndividualContact".equals((String) JSONTransformator.transform(jtl1, obj, jtl1Environment))) {
                // View construction is deferred until the caller invokes this lambda, which
                // forwards its five arguments unchanged.
                return (N4TemplateRowAPI x, Object y, Object z, N4TemplateBoxType a, N4BasicTemplateStyleSetType b ) -> fillContactStaffHeaderTemplateView(x, y, z, a, b);
            }
        }
        // Null signals that this API offers no template for this object and style.
        return null;
    }

    /**
     * Adds three rows to rowAPI and returns an updater closing over the portrait, text and badge
     * views created here. The cast throws ClassCastException if object is not a
     * ContactStaffHeaderTemplateValue.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillContactStaffHeaderTemplateView(N4TemplateRowAPI rowAPI, Object object, Object accessibilityIdentifierBaseString, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType productBasicTemplateStyleSetType) {
        Context viewContext = rowAPI.getViewContext();
        ContactStaffHeaderTemplateValue anObject = (ContactStaffHeaderTemplateValue) object;
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell101 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);
        // This placeholder name is repeated in setImage inside updateTemplate, so both strings
        // must change together.
        N4TemplateImageCellView portrait101 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
        portrait101.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The Function is applied immediately to null, so it simply produces one action. That
        // action uses the FIRE_EVENT operation with the event name editIdentityImage, and the
        // second setActions argument is null.
        portrait101.setActions(((Function<Void, N4TemplateAction>)(Void u) ->
            new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL, null)
        ).apply(null), null);
        portrait101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cell101.setContentView(portrait101);
        // A span of three matches the three rows added below. Rows 2 and 3 leave their first slot
        // null for it, so changing the span or the row count means adjusting those placeholders.
        cell101.setRowSpan(3);
        row1.addCell(cell101);
        N4TemplateCellView cell102 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView base102 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        base102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        base102.setLineSpacing(2);
        base102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell102.setContentView(base102);
        row1.addCell(cell102);
        N4TemplateCellView cell103 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateBadgeCellView badge103 = new N4TemplateBadgeCellView(viewContext);
        badge103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
        badge103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell103.setContentView(badge103);
        row1.addCell(cell103);
        rowAPI.addRow(row1);
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null fills the first column, which the row-1 portrait covers through its row span.
        row2.addCell(null);
        N4TemplateCellView cell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView base202 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        base202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        base202.setLineSpacing(2);
        base202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell201.setContentView(base202);
        row2.addCell(cell201);
        rowAPI.addRow(row2);
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        row3.addCell(null);
        N4TemplateCellView cell301 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView base302 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        base302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        base302.setLineSpacing(2);
        base302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell301.setContentView(base302);
        row3.addCell(cell301);
        rowAPI.addRow(row3);
        // Every call rewrites all captured views from the new object and starts new portion
        // builders, so no earlier object's text is carried into the spannable content.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object x, Object y, N4TemplateBoxType z, N4BasicTemplateStyleSetType a) {
                // The cast throws ClassCastException if x is not a
                // ContactStaffHeaderTemplateValue. All data here comes from x.
                ContactStaffHeaderTemplateValue anObject = (ContactStaffHeaderTemplateValue) x;
                portrait101.setImage(anObject.getIdentityImage(), y, "IdentityPlaceholderContactsIndividualcontact");
                // After the image is set, the same second argument y that went to setImage is also
                // given to the portrait as its value.
                portrait101.setValue(y);
                base102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                base102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The primary line is built in order: name, then an optional Beacon icon, then an
                // optional inline badge. Only then is it set on the text view.
                N4TemplatePortionBuilder content102 = new N4TemplatePortionBuilder(anObject);
                content102.appendValue(anObject.getIndividualName(), null);
                // The icon is added only when this helper returns true for the property name
                // hasStaffBeacon.
                if (N4TemplateBuilderBase.whenTrueOrNot(anObject, "hasStaffBeacon", null)) {
                    content102.appendIcon("Beacon", false);
                }
                // appendBadge and endBadge enclose the inline badge value, so keep the value
                // between them and the pair together.
                if (N4TemplateBuilderBase.whenSetOrNot(anObject, "inlineBadgeInfo", null)) {
                    content102.appendBadge(false);
                    content102.appendValue(anObject.getInlineBadgeInfo(), null);
                    content102.endBadge();
                }
                base102.setContent(content102.getSpannableText());
                badge103.setText(null, N4TemplateBuilderBase.objectToString(anObject.getStatusInfo()), null);
                badge103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Here the first chooseValue argument is the object's status level, with null in
                // the middle and StatusLevel.NONE last, unlike the neighbouring calls, which pass
                // null first.
                badge103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(anObject.getStatusLevel(), null, StatusLevel.NONE));
                badge103.setDisplayMode(N4TemplateBuilderBase.chooseValue(null, RibbonAndBadgeCellDisplayMode.NORMAL, RibbonAndBadgeCellDisplayMode.NORMAL));
                base202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                base202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder content202 = new N4TemplatePortionBuilder(anObject);
                content202.appendValue(anObject.getSecondaryInfo(), null);
                base202.setContent(content202.getSpannableText());
                // The additional-info line passes null as the middle chooseValue argument, where
                // the other text lines pass TemporalValue.NONE and StatusLevel.NONE.
                base302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                base302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder content302 = new N4TemplatePortionBuilder(anObject);
                content302.appendValue(anObject.getAdditionalInfo(), null);
                base302.setContent(content302.getSpannableText());
            }
        };
    }
}
