/*
 * Supplies template layouts for status update display info. getTemplateIDFor picks a fill function
 * for OUTPUT_ACTIVITY_VALUE (activity value) or PLACARD_HEADER (view header). Each fill function
 * builds the rows and cells once, then returns an update provider that later writes content into
 * the captured cells. Both layouts are identical: an extra-small square image spanning two rows
 * next to the author name, and below it a second row holding the status name in secondary styling
 * on one or two lines. Building must happen before updateTemplate, because the provider writes
 * into cells created during building.
 */
package com.n4.framework.ui.templates.metacompany.statusupdates;

import android.content.Context;

import com.n4.framework.metacompany.statusupdates.StatusUpdateDisplayInfo;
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
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class StatusUpdateDisplayInfoTemplateAPI extends N4TemplateAPIBase {

    /**
     * Both the current template ID and the method name must match. A null method name accepts
     * either ID, while a non-null one must equal the qualified method for that ID. Anything else
     * returns null; for example, PLACARD_HEADER with the asActivityValue method name returns null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object instance, int statusLevel, String currentTemplateID, int flags, String methodName) {
        if ("OUTPUT_ACTIVITY_VALUE".equals(currentTemplateID) && (methodName == null || methodName.equals("n4.metacompany.statusupdates.StatusUpdateDisplayInfo.asActivityValue"))) {
            // The lambda defers building until the caller supplies the row API and the instance.
            return (api, templateInstance, object, boxType, styleSetType) -> fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api,
                    templateInstance, object, boxType, styleSetType);
        }

        if ("PLACARD_HEADER".equals(currentTemplateID) && (methodName == null || methodName.equals("n4.metacompany.statusupdates.StatusUpdateDisplayInfo.asViewHeader"))) {
            return (api, templateInstance, object, boxType, styleSetType) -> fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(api,
                    templateInstance, object, boxType, styleSetType);
        }

        return null;
    }

    /**
     * Builds the activity-value layout into api and returns an updater that fills it. The cell
     * views are held in final locals so the anonymous updater can reach them after building.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayInfo_asActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI api, Object instance, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();
        final StatusUpdateDisplayInfo info = (StatusUpdateDisplayInfo) instance;

        N4TemplateRow r;
        N4TemplateCellView c;

        r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The fixed-size image cell sits on the left; its row span of 2 lets it also cover the
        // first slot of the second row.
        c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView p1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        p1.setAspectRatio(AspectRatio.SQUARE_RATIO);
        p1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        c.setContentView(p1);
        c.setRowSpan(2);
        r.addCell(c);

        c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The auto-size text cell takes the remaining width and shows the author name in primary
        // formatting.
        final N4TemplateTextCellView p2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        p2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        p2.setLineSpacing(2);
        p2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c.setContentView(p2);
        r.addCell(c);

        api.addRow(r);

        r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The null cell keeps the column slot under the image, which the first row's span of 2
        // occupies.
        r.addCell(null);

        c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView p4 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        p4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The status name gets at least one line and at most two.
        p4.setMinLines(1);
        p4.setMaxLines(2);
        p4.setLineSpacing(2);
        p4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c.setContentView(p4);
        r.addCell(c);

        api.addRow(r);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object instance, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Text comes from the instance passed to updateTemplate, not from the one used
                // while building, so the same cells can be refilled for another status update.
                StatusUpdateDisplayInfo info = (StatusUpdateDisplayInfo) instance;

                // The image is driven by the object argument, with its icon ID looked up from that
                // same object.
                String iconID = N4IconHelper.getIconIDForObject(object);
                p1.setIdentityImage(null, object, iconID);
                // No temporal value or status level is bound to this cell; chooseValue receives
                // only null and the NONE constants.
                p2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                p2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder p2Builder = new N4TemplatePortionBuilder(info);
                p2Builder.appendValue(info.getAuthorName(), null);
                p2.setContent(p2Builder.getSpannableText());

                N4TemplatePortionBuilder p4Builder = new N4TemplatePortionBuilder(info);
                // The name is wrapped in a secondary text class, and endTextClass closes it before
                // the text is taken, so the styling covers only the name.
                p4Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                p4Builder.appendValue(info.getName(), null);
                p4Builder.endTextClass();
                p4.setContent(p4Builder.getSpannableText());
            }
        };
    }

    /**
     * Builds the view-header layout, identical cell for cell to the activity-value layout, and
     * returns an updater that fills it the same way. A change meant for both templates has to be
     * made in both methods.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_statusupdates_StatusUpdateDisplayInfo_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object instance, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        final Context context = api.getViewContext();
        final StatusUpdateDisplayInfo info = (StatusUpdateDisplayInfo) instance;

        N4TemplateRow r;
        N4TemplateCellView c;

        r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView p1 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
        p1.setAspectRatio(AspectRatio.SQUARE_RATIO);
        p1.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        c.setContentView(p1);
        // The row span of 2 matches the null placeholder in the second row below.
        c.setRowSpan(2);
        r.addCell(c);

        c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView p2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        p2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        p2.setLineSpacing(2);
        p2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c.setContentView(p2);
        r.addCell(c);

        api.addRow(r);

        r = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // This empty slot is covered by the image cell that spans from the first row.
        r.addCell(null);

        c = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateFormattedTextCellView p4 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
        p4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        p4.setMinLines(1);
        p4.setMaxLines(2);
        p4.setLineSpacing(2);
        p4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        c.setContentView(p4);
        r.addCell(c);

        api.addRow(r);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object instance, Object object, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // Content is read from the instance handed to each update, so the header can be
                // refilled without rebuilding its cells.
                StatusUpdateDisplayInfo info = (StatusUpdateDisplayInfo) instance;

                String iconID = N4IconHelper.getIconIDForObject(object);
                p1.setIdentityImage(null, object, iconID);
                p2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                p2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder p2Builder = new N4TemplatePortionBuilder(info);
                p2Builder.appendValue(info.getAuthorName(), null);
                p2.setContent(p2Builder.getSpannableText());

                N4TemplatePortionBuilder p4Builder = new N4TemplatePortionBuilder(info);
                // The secondary text class wraps only the status name, and endTextClass closes it
                // before the content is set.
                p4Builder.appendTextClass(N4TemplateFormattingClass.SECONDARY, N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                p4Builder.appendValue(info.getName(), null);
                p4Builder.endTextClass();
                p4.setContent(p4Builder.getSpannableText());
            }
        };
    }
}
