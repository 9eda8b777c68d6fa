/*
 * Lays out and fills the header label above a message bubble. A fill function is handed out only
 * for the OUTPUT_LABEL scope; when called, it builds two rows once: an icon, the primary info and
 * the additional info on top, then the joined secondary infos and the context info below. It
 * returns an updater holding references to those cells, and each update writes the matching fields
 * of a header value into them. The layout must therefore be built before any update, and the same
 * views can then be refilled for other messages.
 */
package com.n4.framework.ui.templates.ui.templates.chatcontent;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.chatcontent.MessageBubbleHeaderTemplateValue;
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
import com.n4.framework.view.template.content.N4TemplateSpannable;

import java.util.List;

public class MessageBubbleHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {
  /**
   * Returns a fill function only for the OUTPUT_LABEL scope when no template id is asked for or
   * the id matches this template; null means this class offers nothing for the request.
   */
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object aDataObject, int aGroupPosition, String aTemplateScope, int aDataTypeIndex, String aTemplateID) {
    if ("OUTPUT_LABEL".equals(aTemplateScope) && (aTemplateID == null || aTemplateID.equals("n4.ui.templates.chatcontent.MessageBubbleHeaderTemplateValue.asOutputLabel"))) {
      return (rowAPI, dataObject, contextData, styleTypeId, styleSetTypeId) -> fillTemplateView_n4_ui_templates_chatcontent_MessageBubbleHeaderTemplateValue_asOutputLabelOUTPUT_LABELVariant1(rowAPI, dataObject, contextData, styleTypeId, styleSetTypeId);
    }
    return null;
  }

  /**
   * Builds both rows once and returns an updater bound to the created cells; only the updater
   * reads the data object.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_chatcontent_MessageBubbleHeaderTemplateValue_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI aAPI, Object aDataObject, Object aContextData, N4TemplateBoxType aStyleTypeId, N4BasicTemplateStyleSetType aStyleSetTypeId) {
    // Declared final so the anonymous updater below can capture them.
    final N4TemplateTextCellView typedSecondaryInfoCellView_1;
    final N4TemplateTextCellView additionalInfoCellView_2;
    final N4TemplateTextCellView typedePrimaryInfoCellView_3;
    final N4TemplateIconCellView iconCellView_4;
    final Context context_SysVar = aAPI.getViewContext();
    final MessageBubbleHeaderTemplateValue templateValue_5 = (MessageBubbleHeaderTemplateValue) aDataObject;

    N4TemplateRow templateRow_1;
    // The first row is created before its cells so each cell can be added to it as soon as it is
    // built.
    templateRow_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

    N4TemplateIconCellView iconContextTypeCellView;
    N4TemplateCellView containerView_0;
    // The icon sits in a fixed-size container holding a small icon cell centered vertically; null
    // is passed as the icon cell's last constructor argument.
    containerView_0 = new N4TemplateCellView(context_SysVar, N4TemplateCellView.TemplateType.FIX_SIZE);
    iconContextTypeCellView = new N4TemplateIconCellView(context_SysVar, N4TemplateCellIconAPI.CellSize.S, null);
    iconContextTypeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    iconCellView_4 = iconContextTypeCellView;
    containerView_0.setContentView(iconContextTypeCellView);
    // containerView_0 is reused for every cell of this row; each container is added to the row
    // before the variable is reassigned, so no cell is dropped.
    templateRow_1.addCell(containerView_0);

    N4TemplateTextCellView contextTypeCellView_10;
    // The primary info uses an auto-size container with primary formatting, placed between the
    // icon and the additional info.
    containerView_0 = new N4TemplateCellView(context_SysVar, N4TemplateCellView.TemplateType.AUTO_SIZE);
    contextTypeCellView_10 = new N4TemplateTextCellView(context_SysVar, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    contextTypeCellView_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextTypeCellView_10.setLineSpacing(2);
    contextTypeCellView_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    typedePrimaryInfoCellView_3 = contextTypeCellView_10;
    containerView_0.setContentView(contextTypeCellView_10);
    templateRow_1.addCell(containerView_0);

    N4TemplateTextCellView contextTypeCellView_11;
    // A content-size container holds the additional info with secondary formatting at the end of
    // the first row.
    containerView_0 = new N4TemplateCellView(context_SysVar, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    contextTypeCellView_11 = new N4TemplateTextCellView(context_SysVar, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    contextTypeCellView_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextTypeCellView_11.setLineSpacing(2);
    contextTypeCellView_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    additionalInfoCellView_2 = contextTypeCellView_11;
    containerView_0.setContentView(contextTypeCellView_11);

    templateRow_1.addCell(containerView_0);

    // The first row is added before the second is built, so the icon and primary info line sits on
    // top.
    aAPI.addRow(templateRow_1);

    N4TemplateCellView containerView;
    containerView = new N4TemplateCellView(context_SysVar, N4TemplateCellView.TemplateType.AUTO_SIZE);
    // The second row starts with the secondary infos, shown with ADDITIONAL formatting in an
    // auto-size container.
    N4TemplateTextCellView contextTypeCellView = new N4TemplateTextCellView(context_SysVar, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    contextTypeCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextTypeCellView.setLineSpacing(2);
    contextTypeCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    typedSecondaryInfoCellView_1 = contextTypeCellView;
    containerView.setContentView(contextTypeCellView);

    N4TemplateRow templateRow;
    templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    templateRow.addCell(containerView);

    N4TemplateTextCellView contextTypeCellView_0;
    containerView = new N4TemplateCellView(context_SysVar, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // The context info uses CONTEXT formatting in a content-size container at the end of the
    // second row; it is not copied into a final variable, but since it is assigned only once the
    // updater can still capture it.
    contextTypeCellView_0 = new N4TemplateTextCellView(context_SysVar, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
    contextTypeCellView_0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    contextTypeCellView_0.setLineSpacing(2);
    contextTypeCellView_0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    containerView.setContentView(contextTypeCellView_0);

    templateRow.addCell(containerView);

    aAPI.addRow(templateRow);
    // The updater fills the five cells in layout order and casts whatever data object it is given,
    // so the cells can be rebound to other header values.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      public void updateTemplate(Object aDataObject, Object aContextData, N4TemplateBoxType aBoxTypeId, N4BasicTemplateStyleSetType aStyleSetTypeId) {
        final MessageBubbleHeaderTemplateValue templateValue = (MessageBubbleHeaderTemplateValue) aDataObject;
        {
          // The icon cell gets a null object together with the context data passed to this update,
          // and NONE as its state status level.
          iconCellView_4.setObjectIcon(null, aContextData);
          iconCellView_4.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        }
        {
          typedePrimaryInfoCellView_3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          typedePrimaryInfoCellView_3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplateSpannable value_6;
          N4TemplatePortionBuilder builder_7;
          builder_7 = new N4TemplatePortionBuilder(templateValue);
          // The primary info is appended as the value holds it, with no further formatting here.
          builder_7.appendValue(templateValue.getPrimaryInfo(), null);
          value_6 = builder_7.getSpannableText();
          typedePrimaryInfoCellView_3.setContent(value_6);
        }
        {
          additionalInfoCellView_2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          additionalInfoCellView_2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplateSpannable value_8;
          N4TemplatePortionBuilder builder_9;
          builder_9 = new N4TemplatePortionBuilder(templateValue);
          // The additional info is appended the same way into the last cell of the first row.
          builder_9.appendValue(templateValue.getAdditionalInfo(), null);
          value_8 = builder_9.getSpannableText();
          additionalInfoCellView_2.setContent(value_8);
        }
        {
          {
            // Unlike the first row's cells, these calls pass null as the second choice, with NONE
            // as the third.
            typedSecondaryInfoCellView_1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            typedSecondaryInfoCellView_1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplateSpannable value_12;
            N4TemplatePortionBuilder builder_13;
            builder_13 = new N4TemplatePortionBuilder(templateValue);
            N4TemplateJoinBuilder joiner_14;
            joiner_14 = new N4TemplateJoinBuilder();
            // The join builder gathers the secondary infos, which the header converter fills with
            // the originator name and send time; its items are then appended with the translated
            // dot separator between them.
            joiner_14.addValue(templateValue.getSecondaryInfos(), null);
            List<String> values_15;
            values_15 = joiner_14.getItems();
            builder_13.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, null, null, values_15, null);
            value_12 = builder_13.getSpannableText();
            typedSecondaryInfoCellView_1.setContent(value_12);
          }
        }
        {
          contextTypeCellView_0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextTypeCellView_0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplateSpannable value_16;
          N4TemplatePortionBuilder builder_17;
          builder_17 = new N4TemplatePortionBuilder(templateValue);
          // The context info is appended as the value holds it into the last cell of the second
          // row.
          builder_17.appendValue(templateValue.getContextInfo(), null);
          value_16 = builder_17.getSpannableText();
          contextTypeCellView_0.setContent(value_16);
        }
      }
    };
  }

}
