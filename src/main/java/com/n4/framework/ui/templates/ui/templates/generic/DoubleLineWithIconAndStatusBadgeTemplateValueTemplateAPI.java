/*
 * Builds and fills a two-row cell layout for DoubleLineWithIconAndStatusBadgeTemplateValue
 * resources. getTemplateIDFor accepts a request only for a fixed set of list kinds and a matching
 * or absent instance name, and then returns a filler lambda. Calling that filler lays out the rows
 * once on the supplied row API and returns an update provider that keeps references to the views
 * it created. Each later updateTemplate call reads the resource's icon, texts, value and badge
 * settings and writes them into those same views, so the layout step must run before any update.
 */
package com.n4.framework.ui.templates.ui.templates.generic;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIconAndStatusBadgeTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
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
 * The n4.ui.templates.generic.DoubleLineWithIconAndStatusBadgeTemplateValue template
 */
public class DoubleLineWithIconAndStatusBadgeTemplateValueTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns the template filler for the supplied listID and template instance name, or null.
   *
   * @param resourceNode         template resource
   * @param listID               kind of view the template is shown in
   * @param templateInstanceName requested template instance, or null for any
   * @return template filler, or null if this template does not apply
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object resourceNode, int rowIndex, String listID, int maxLines, String templateInstanceName) {
    // The listID test calls equals on the constant, so a null listID matches nothing and the
    // method returns null. A null templateInstanceName accepts any instance, while a non-null one
    // must equal the full Generic instance name exactly.
    if (("PLACARD_CARD".equals(listID) || "PLACARD_LIST".equals(listID) || "PLACARD_FOOTER".equals(listID) || "PLACARD_HEADER".equals(listID)
        || "OUTPUT_SUMMARY".equals(listID)
        || "OUTPUT_LABEL".equals(listID)
        || "OUTPUT_BUTTON".equals(listID)
        || "OUTPUT_DATAGRID_ITEM".equals(listID)
        || "OUTPUT_FOOTER".equals(listID)
        || "OUTPUT_ANCHOR".equals(listID)
        || "OUTPUT_LIST".equals(listID)
        || "OUTPUT_LIST_MULTI_COLUMN".equals(listID)
        || "OUTPUT_NOTIFICATION".equals(listID)
        || "OUTPUT_PIXELGRID_ITEM".equals(listID)
        || "OUTPUT_MENUITEM".equals(listID)
        || "OUTPUT_TABLEOUTPUTFIELD".equals(listID)
        || "OUTPUT_TEMPLATE_ACTIONLIST".equals(listID)
        || "OUTPUT_LIST_ADDITEM".equals(listID)
        || "OUTPUT_ACTIVITY_OBJECT".equals(listID)
        || "OUTPUT_ACTIVITY_VALUE".equals(listID)
        || "OUTPUT_SELECTION".equals(listID)
        || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(listID)
        || "OUTPUT_CONVERSATION_HEADER".equals(listID)
        || "OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(listID))
      && (templateInstanceName == null || templateInstanceName.equals("n4.ui.templates.generic.DoubleLineWithIconAndStatusBadgeTemplateValue.Generic"))) {
      // The lambda defers the layout: nothing is built until the framework calls the filler, and
      // each call builds a new set of rows and views on the row API it receives.
      return (rowAPI, node, employedEventID, boxType, styleSetType) -> fillDoubleLinePlacardCard(rowAPI, node, employedEventID, boxType, styleSetType);
    }
    return null;
  }

  /**
   * Generic filler implementation for the class n4.ui.templates.generic.DoubleLineWithIconAndStatusBadgeTemplateValue
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillDoubleLinePlacardCard(N4TemplateRowAPI rowAPI, Object resourceNode, Object employedEventID, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    // Every cell and content view below is constructed with this context, so all of them belong to
    // the row API's view context.
    Context context = rowAPI.getViewContext();

    // Resource instance aliased
    DoubleLineWithIconAndStatusBadgeTemplateValue doubleLineWithIconAndStatusBadgeTemplateValue = (DoubleLineWithIconAndStatusBadgeTemplateValue) resourceNode;

    // First row: icon, primary info and status badge; icon and badge span both rows
    N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
          N4TemplateIconCellView iconView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, "null");
          iconView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        iconCell.setContentView(iconView);
        iconCell.setRowSpan(2);
      firstRow.addCell(iconCell);

        N4TemplateCellView primaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView primaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
          primaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          primaryInfoView.setLineSpacing(2);
          primaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        primaryInfoCell.setContentView(primaryInfoView);
      firstRow.addCell(primaryInfoCell);

        N4TemplateCellView badgeCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
          N4TemplateBadgeCellView badgeView = new N4TemplateBadgeCellView(context);
          badgeView.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
          badgeView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        badgeCell.setContentView(badgeView);
        badgeCell.setRowSpan(2);
      firstRow.addCell(badgeCell);
    rowAPI.addRow(firstRow);

    // Second row: secondary info; the outer columns are covered by the spanning cells above
    N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null entries in the first and third positions give the second row three entries, like
      // the first row, so the secondary cell sits in the middle column under the primary cell.
      // Dropping either entry would move the secondary cell out of that column.
      secondRow.addCell(null);
        N4TemplateCellView secondaryInfoCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
          N4TemplateTextCellView secondaryInfoView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
          secondaryInfoView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
          secondaryInfoView.setLineSpacing(2);
          secondaryInfoView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryInfoCell.setContentView(secondaryInfoView);
      secondRow.addCell(secondaryInfoCell);
      secondRow.addCell(null);
    rowAPI.addRow(secondRow);

    // The anonymous provider captures iconView, primaryInfoView, badgeView and secondaryInfoView
    // from this call. Updates therefore write into the views created here and never add rows
    // again.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object resourceNode, Object employedEventID, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSetType) {

        // Resource instance aliased
        DoubleLineWithIconAndStatusBadgeTemplateValue doubleLineWithIconAndStatusBadgeTemplateValue = (DoubleLineWithIconAndStatusBadgeTemplateValue) resourceNode;

        // updateTemplate casts its own resourceNode argument, not the one given at layout time.
        // Every update must pass a DoubleLineWithIconAndStatusBadgeTemplateValue, or the cast
        // throws ClassCastException.
        iconView.setIcon(doubleLineWithIconAndStatusBadgeTemplateValue.getIconIdentifier());
        // In the chooseValue calls for the icon and both text views, the first argument is null
        // and the other two are NONE. None of these calls passes anything from the resource; only
        // the badge calls further down do.
        iconView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
        primaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        primaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          // The builder is given the resource itself. Icons are appended by property name through
          // appendIconWithSelector, while the primary text is passed in directly as a value.
          N4TemplatePortionBuilder primaryInfoPortionBuilder = new N4TemplatePortionBuilder(doubleLineWithIconAndStatusBadgeTemplateValue);
          if ( N4TemplateBuilderBase.whenSetOrNot(doubleLineWithIconAndStatusBadgeTemplateValue, "primaryInfoLeadingIcon", null) ) {
            primaryInfoPortionBuilder.appendIconWithSelector("primaryInfoLeadingIcon", false);
          }
          primaryInfoPortionBuilder.appendValue(doubleLineWithIconAndStatusBadgeTemplateValue.getPrimaryInfo(), null);
          if ( N4TemplateBuilderBase.whenSetOrNot(doubleLineWithIconAndStatusBadgeTemplateValue, "primaryInfoTrailingIcon", null) ) {
            primaryInfoPortionBuilder.appendIconWithSelector("primaryInfoTrailingIcon", false);
          }
          // The content is built in a fixed order: an optional leading icon, the primary text, an
          // optional trailing icon, then the deemphasised part. For example, with primaryInfo
          // "Order 12", no icons and primaryInfoDeemphasised "draft", the content is Order 12
          // followed by a dot separator and draft. The separator and draft are appended between
          // appendDeemphasis and endDeemphasis, so both fall inside that section.
          if ( N4TemplateBuilderBase.whenSetOrNot(doubleLineWithIconAndStatusBadgeTemplateValue, "primaryInfoDeemphasised", null) ) {
            primaryInfoPortionBuilder.appendDeemphasis();
            primaryInfoPortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            primaryInfoPortionBuilder.appendValue(doubleLineWithIconAndStatusBadgeTemplateValue.getPrimaryInfoDeemphasised(), null);
            primaryInfoPortionBuilder.endDeemphasis();
          }
        primaryInfoView.setContent(primaryInfoPortionBuilder.getSpannableText());
        // The badge text is the resource's value converted by objectToString, and the first and
        // third setText arguments are null.
        badgeView.setText(null, N4TemplateBuilderBase.objectToString(doubleLineWithIconAndStatusBadgeTemplateValue.getValue()), null);
        badgeView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        // Unlike the other views, the badge takes its status level and display mode from the
        // resource, through getValueStatusLevel and getValueDisplayMode. NONE and NORMAL are
        // passed as the last chooseValue argument.
        badgeView.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(doubleLineWithIconAndStatusBadgeTemplateValue.getValueStatusLevel(), null, StatusLevel.NONE));
        badgeView.setDisplayMode(N4TemplateBuilderBase.chooseValue(doubleLineWithIconAndStatusBadgeTemplateValue.getValueDisplayMode(), null, RibbonAndBadgeCellDisplayMode.NORMAL));
        secondaryInfoView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
        secondaryInfoView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          // The secondary text follows the primary pattern of an optional leading icon, the value
          // and an optional trailing icon, but it has no deemphasised part.
          N4TemplatePortionBuilder secondaryInfoPortionBuilder = new N4TemplatePortionBuilder(doubleLineWithIconAndStatusBadgeTemplateValue);
          if ( N4TemplateBuilderBase.whenSetOrNot(doubleLineWithIconAndStatusBadgeTemplateValue, "secondaryInfoLeadingIcon", null) ) {
            secondaryInfoPortionBuilder.appendIconWithSelector("secondaryInfoLeadingIcon", false);
          }
          secondaryInfoPortionBuilder.appendValue(doubleLineWithIconAndStatusBadgeTemplateValue.getSecondaryInfo(), null);
          if ( N4TemplateBuilderBase.whenSetOrNot(doubleLineWithIconAndStatusBadgeTemplateValue, "secondaryInfoTrailingIcon", null) ) {
            secondaryInfoPortionBuilder.appendIconWithSelector("secondaryInfoTrailingIcon", false);
          }
        secondaryInfoView.setContent(secondaryInfoPortionBuilder.getSpannableText());
      }
    };
  }

}
