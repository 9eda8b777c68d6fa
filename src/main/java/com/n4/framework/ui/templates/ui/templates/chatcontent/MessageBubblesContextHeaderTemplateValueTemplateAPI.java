/*
 * Builds and fills a two-row label for a chat message header value. getTemplateIDFor returns
 * fillOutputLabelTemplate only for the OUTPUT_LABEL element and its matching variant. The fill
 * method creates an icon cell and two text cells in the first row and one text cell in the second,
 * and adds both rows to the row API. It then returns an update provider that writes the value's
 * primary info, context info and joined secondary infos into those same cell views. The provider
 * holds the views it captured, so it can only run after the fill method has built them, and each
 * fill call makes its own views and its own provider.
 */
package com.n4.framework.ui.templates.ui.templates.chatcontent;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.chatcontent.MessageBubblesContextHeaderTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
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
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.List;

public class MessageBubblesContextHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object aObject, int aFormattingClass, String aElement, int aIndex, String aTemplateVariantID) {
        // A null variant ID counts as a match, so callers that name no variant get this template.
        // Any other element, or any other variant ID, falls through to null.
        if ("OUTPUT_LABEL".equals(aElement) &&
            (aTemplateVariantID == null || aTemplateVariantID.equals("n4.ui.templates.chatcontent.MessageBubblesContextHeaderTemplateValue.asOutputLabel"))) {
            // The static method's parameters match N4TemplateAPIFillTemplateView, so a method
            // reference serves as the fill callback and no instance state is involved.
            return MessageBubblesContextHeaderTemplateValueTemplateAPI::fillOutputLabelTemplate;
        }

        return null;
    }

    /*** OUTPUT_LABEL Template begin ***/
    private static N4TemplateProvider.TemplateUpdateProvider fillOutputLabelTemplate(N4TemplateRowAPI aRowAPI, Object aObject, Object aContextObject, N4TemplateBoxType aTemplateBoxType, N4BasicTemplateStyleSetType aTemplateStyleSet) {
        Context context = aRowAPI.getViewContext();
        // The cast throws ClassCastException if the object is of another type. The local value is
        // not read again in this method; the update provider casts its own argument instead.
        MessageBubblesContextHeaderTemplateValue value = (MessageBubblesContextHeaderTemplateValue)aObject;

        N4TemplateRow row;
        N4TemplateCellView cellView;

        // The first row holds three cells in order: icon, primary text and context text. The cell
        // variable is reassigned for each cell, but each content view keeps its own local, because
        // the provider below must reach every content view.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // The icon cell is FIX_SIZE, the primary text is AUTO_SIZE and the context text is
        // CONTENT_SIZE, so the three cells of the row use three different sizing types.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, null);
        iconCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(iconCellView);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView.setLineSpacing(2);
        textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateTextCellView textCellView2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textCellView2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView2.setLineSpacing(2);
        textCellView2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView2);
        row.addCell(cellView);

        // The first row is added before the second is built, so the label's rows are handed to the
        // row API in display order.
        aRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textCellView3 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textCellView3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textCellView3.setLineSpacing(2);
        textCellView3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(textCellView3);
        row.addCell(cellView);

        aRowAPI.addRow(row);

        // The anonymous provider keeps references to iconCellView and the three text views, so
        // each update rewrites these exact views instead of building new ones.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object aObject, Object aContextObject, N4TemplateBoxType aTemplateBoxType,
                    N4BasicTemplateStyleSetType aTemplateStyleSet) {
                // The cast reads the object given to this update, not the one given to the fill
                // method, so the same built rows can show a different value on each update.
                MessageBubblesContextHeaderTemplateValue value = (MessageBubblesContextHeaderTemplateValue) aObject;
                // The icon gets a null object icon with the context object, so only the context
                // object is passed on here.
                iconCellView.setObjectIcon(null, aContextObject);
                iconCellView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder primaryInfo = new N4TemplatePortionBuilder(value);
                primaryInfo.appendValue(value.getPrimaryInfo(), null);
                textCellView.setContent(primaryInfo.getSpannableText());
                // Unlike the primary cell, this context cell passes null as the second chooseValue
                // argument for both temporal value and status level.
                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder contextInfo = new N4TemplatePortionBuilder(value);
                contextInfo.appendValue(value.getContextInfo(), null);
                textCellView2.setContent(contextInfo.getSpannableText());
                textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Despite its name, this builder carries the secondary infos for textCellView3 in
                // the second row, not the primary info.
                N4TemplatePortionBuilder primaryInfoText = new N4TemplatePortionBuilder(value);

                N4TemplateJoinBuilder secondaryInfos1Builder = new N4TemplateJoinBuilder();
                secondaryInfos1Builder.addValue(value.getSecondaryInfos(), null);
                // The join builder collects the secondary infos as strings. For a value built by
                // the convert API this list holds the originator name first and the send date
                // second, when each was found.
                List<String> _secondaryInfos1 = secondaryInfos1Builder.getItems();
                // The items are joined with the translated dot-separator text. For example, an
                // originator name and a short send date come out as one line with that separator
                // between them.
                primaryInfoText.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, null, null, _secondaryInfos1, null);

                textCellView3.setContent(primaryInfoText.getSpannableText());
            }
        };
    }
}
