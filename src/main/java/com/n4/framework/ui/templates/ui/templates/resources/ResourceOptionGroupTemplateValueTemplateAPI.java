/*
 * Builds the on-screen card for a ResourceOptionGroupTemplateValue. getTemplateIDFor maps a
 * template id, together with an optional parameter string, to one of four fill callbacks, or to
 * null. When the caller invokes a callback, its fill method adds three rows of cell views to the
 * given N4TemplateRowAPI and returns a TemplateUpdateProvider that holds on to those cells. Each
 * later updateTemplate call writes the name, the joined options and the joined config into the
 * cells, and in the placard layouts also a label and value. The fill must run first, because the
 * updater only writes into cells that the fill created.
 */
package com.n4.framework.ui.templates.ui.templates.resources;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.resources.ResourceOptionGroupTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateAction;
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
import com.n4.framework.view.template.content.N4TemplateJoinBuilder;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.List;

/**
 * Has no fields, so the only state is the set of cell views that each fill call creates and its
 * returned updater captures. The four fill methods come in two identical pairs: the two
 * OUTPUT_SELECTION ids share one layout, and the two PLACARD ids share another.
 */
public class ResourceOptionGroupTemplateValueTemplateAPI extends N4TemplateAPIBase {
   /**
    * Decides only from templateId and templateParameters; dataObject, tableViewType and
    * templateType are not read. A null result means this class has no template for the request.
    */
   public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int tableViewType, String templateId, int templateType, String templateParameters) {
      // Because the constant is the receiver of equals, a null templateId fails every test and
      // yields null without a NullPointerException. templateParameters is null-checked before its
      // own equals, so either null or the exact card key is accepted. Trace: ("PLACARD_HEADER",
      // null) fails the first three id tests, passes the fourth and returns the PLACARD_HEADER
      // callback. ("PLACARD_HEADER", "x") fails the parameter test and returns null. Each lambda
      // only forwards its five arguments, so no views exist until the caller invokes it.
      return "OUTPUT_SELECTION".equals(templateId) && (templateParameters == null || templateParameters.equals("n4.ui.templates.resources.ResourceOptionGroupTemplateValue.basicResourceOptionCard")) ? (api, rowObject, headerData, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardOUTPUT_SELECTIONVariant1(api, rowObject, headerData, boxType, styleSetType) : ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateId) && (templateParameters == null || templateParameters.equals("n4.ui.templates.resources.ResourceOptionGroupTemplateValue.basicResourceOptionCard")) ? (api, rowObject, headerData, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, rowObject, headerData, boxType, styleSetType) : ("PLACARD_LIST".equals(templateId) && (templateParameters == null || templateParameters.equals("n4.ui.templates.resources.ResourceOptionGroupTemplateValue.basicResourceOptionCard")) ? (api, rowObject, headerData, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardPLACARD_LISTVariant1(api, rowObject, headerData, boxType, styleSetType) : ("PLACARD_HEADER".equals(templateId) && (templateParameters == null || templateParameters.equals("n4.ui.templates.resources.ResourceOptionGroupTemplateValue.basicResourceOptionCard")) ? (api, rowObject, headerData, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardPLACARD_HEADERVariant1(api, rowObject, headerData, boxType, styleSetType) : null)));
   }

   /**
    * Lays out three full-width text rows: primary, then secondary, then additional. It builds the
    * views once and returns the updater that fills them; the five arguments follow the order of
    * the lambda in getTemplateIDFor.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardOUTPUT_SELECTIONVariant1(N4TemplateRowAPI templateApi, Object dataObject, Object headerData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
      // Every view constructor below needs this context, so it is fetched once before any cell is
      // created.
      Context context = templateApi.getViewContext();
      // The cast throws ClassCastException if the callback is handed another type. The rows below
      // are built without reading data; content arrives only through updateTemplate.
      ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)dataObject;
      // Row 1 holds only the name cell, using PRIMARY formatting.
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The AUTO_SIZE wrapper carries the text view, which is attached through setContentView
      // below.
      N4TemplateCellView cellView223 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell101.setLineSpacing(2);
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      // Nesting goes content into wrapper, wrapper into row, then row into template. The order of
      // the addRow calls sets the top-to-bottom order of the rows.
      cellView223.setContentView(cell101);
      row1.addCell(cellView223);
      templateApi.addRow(row1);
      // Row 2 carries the options list with SECONDARY formatting.
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView237 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell201.setLineSpacing(2);
      cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView237.setContentView(cell201);
      row2.addCell(cellView237);
      templateApi.addRow(row2);
      // Row 3 carries the config list with ADDITIONAL formatting.
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView251 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell301.setLineSpacing(2);
      cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView251.setContentView(cell301);
      row3.addCell(cellView251);
      templateApi.addRow(row3);
      // The anonymous updater captures cell101, cell201 and cell301 as effectively final locals,
      // so every call rewrites these same views. Each call creates new portion and join builders,
      // so each cell's text is replaced on every update, not added to.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         public void updateTemplate(Object updatedObject, Object headerObject, N4TemplateBoxType updatedBoxType, N4BasicTemplateStyleSetType updatedStyleSetType) {
            // The object passed in on each call is cast again. Nothing is read from the object
            // seen at build time, so the displayed text always reflects the latest update.
            ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)updatedObject;
            // Every argument to chooseValue here is a constant: null first, NONE second, and NONE
            // as the only array entry. The chosen temporal value therefore does not depend on
            // data.
            cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            // Each cell gets its own builder seeded with data. Reusing one builder across cells
            // would carry text from one cell into the next.
            N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
            // The name is appended with a null second argument, and the spannable text becomes the
            // whole content of the primary cell.
            portionBuilder1.appendValue(data.getName(), (String)null);
            cell101.setContent(portionBuilder1.getSpannableText());
            cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
            // The options go through a join builder, and its getItems list is what appendJoin
            // receives.
            N4TemplateJoinBuilder joinValue1 = new N4TemplateJoinBuilder();
            joinValue1.addValue(data.getOptions(), (String)null);
            // The options join passes null as the separator, whereas the config join in row 3
            // passes a translated separator.
            portionBuilder2.appendJoin((String)null, 0, false, (String)null, (String)null, joinValue1.getItems(), (N4TemplateAction)null);
            cell201.setContent(portionBuilder2.getSpannableText());
            // Unlike cell101 and cell201, this cell passes null instead of NONE as the second
            // argument to chooseValue. The array still holds only NONE.
            cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, new TemporalValue[]{TemporalValue.NONE}));
            cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
            N4TemplateJoinBuilder joinValue2 = new N4TemplateJoinBuilder();
            // The config goes through its own join builder, separate from the options join above.
            joinValue2.addValue(data.getConfig(), (String)null);
            List<String> values = joinValue2.getItems();
            // The separator comes from I18N.translate with a fixed key, looked up again on every
            // update, so it follows the current translation rather than a value cached at build
            // time.
            portionBuilder3.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, (String)null, (String)null, values, (N4TemplateAction)null);
            cell301.setContent(portionBuilder3.getSpannableText());
         }
      };
   }

   /**
    * Builds exactly the same rows, cell settings and update steps as the OUTPUT_SELECTION method,
    * line for line, under the OUTPUT_SELECTION_CUSTOMIZABLE id. A change to one method must be
    * copied to the other to keep the two ids looking alike.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI templateApi, Object dataObject, Object headerData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
      Context context = templateApi.getViewContext();
      ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)dataObject;
      // Row 1 again holds only the PRIMARY name cell.
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView223 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell101.setLineSpacing(2);
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView223.setContentView(cell101);
      row1.addCell(cellView223);
      templateApi.addRow(row1);
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView237 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell201.setLineSpacing(2);
      cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView237.setContentView(cell201);
      row2.addCell(cellView237);
      templateApi.addRow(row2);
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView251 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell301.setLineSpacing(2);
      cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView251.setContentView(cell301);
      row3.addCell(cellView251);
      templateApi.addRow(row3);
      // Same captured cells and per-call builders as in the OUTPUT_SELECTION updater.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         public void updateTemplate(Object updatedObject, Object headerObject, N4TemplateBoxType updatedBoxType, N4BasicTemplateStyleSetType updatedStyleSetType) {
            ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)updatedObject;
            cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
            portionBuilder1.appendValue(data.getName(), (String)null);
            cell101.setContent(portionBuilder1.getSpannableText());
            cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
            N4TemplateJoinBuilder joinValue1 = new N4TemplateJoinBuilder();
            joinValue1.addValue(data.getOptions(), (String)null);
            portionBuilder2.appendJoin((String)null, 0, false, (String)null, (String)null, joinValue1.getItems(), (N4TemplateAction)null);
            cell201.setContent(portionBuilder2.getSpannableText());
            // As in the other layout, this cell passes null rather than NONE as the second
            // argument to chooseValue.
            cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, new TemporalValue[]{TemporalValue.NONE}));
            cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
            N4TemplateJoinBuilder joinValue2 = new N4TemplateJoinBuilder();
            joinValue2.addValue(data.getConfig(), (String)null);
            List<String> values = joinValue2.getItems();
            // The config items are joined with the translated separator, while the options in row
            // 2 use a null separator.
            portionBuilder3.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, (String)null, (String)null, values, (N4TemplateAction)null);
            cell301.setContent(portionBuilder3.getSpannableText());
         }
      };
   }

   /**
    * Same three rows as the OUTPUT_SELECTION layout, except that row 1 also has a right-aligned
    * value cell beside the name. The wrapper names in rows 2 and 3 differ from the other layout,
    * but their settings are the same.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardPLACARD_LISTVariant1(N4TemplateRowAPI templateApi, Object dataObject, Object headerData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
      Context context = templateApi.getViewContext();
      ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)dataObject;
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView223 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell101.setLineSpacing(2);
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView223.setContentView(cell101);
      row1.addCell(cellView223);
      // The CONTENT_SIZE wrapper beside the AUTO_SIZE name cell lets the value cell take only the
      // width its content needs.
      N4TemplateCellView cellView231 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      // This cell is an N4TemplateValueCellView, which takes its own FormattingClass enum. Unlike
      // the text cells, it gets no setLineSpacing call.
      N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      // The right alignment sets the value cell against the left-aligned name in the same row.
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView231.setContentView(cell102);
      row1.addCell(cellView231);
      templateApi.addRow(row1);
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView243 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell201.setLineSpacing(2);
      cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView243.setContentView(cell201);
      row2.addCell(cellView243);
      templateApi.addRow(row2);
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView257 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell301.setLineSpacing(2);
      cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView257.setContentView(cell301);
      row3.addCell(cellView257);
      templateApi.addRow(row3);
      // This updater captures four cells, cell102 included, and fills them in row order.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         public void updateTemplate(Object updatedObject, Object headerObject, N4TemplateBoxType updatedBoxType, N4BasicTemplateStyleSetType updatedStyleSetType) {
            ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)updatedObject;
            cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
            portionBuilder1.appendValue(data.getName(), (String)null);
            cell101.setContent(portionBuilder1.getSpannableText());
            cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            // The label and the value share one builder, so both end up in the single cell102
            // text.
            N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
            // valueLabel is appended between appendLabel and endLabel, and the value after
            // endLabel. Only the label text sits inside that bracket, and the two calls must stay
            // paired around it.
            portionBuilder2.appendLabel();
            portionBuilder2.appendValue(data.getValueLabel(), (String)null);
            portionBuilder2.endLabel();
            // The value is appended after the label, in the same cell.
            portionBuilder2.appendValue(data.getValue(), (String)null);
            cell102.setContent(portionBuilder2.getSpannableText());
            cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            // Builder numbering moves up by one here, because portionBuilder2 now belongs to the
            // value cell.
            N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
            N4TemplateJoinBuilder joinValue1 = new N4TemplateJoinBuilder();
            joinValue1.addValue(data.getOptions(), (String)null);
            portionBuilder3.appendJoin((String)null, 0, false, (String)null, (String)null, joinValue1.getItems(), (N4TemplateAction)null);
            cell201.setContent(portionBuilder3.getSpannableText());
            // The third row keeps the null second argument for chooseValue that the other layout
            // uses.
            cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, new TemporalValue[]{TemporalValue.NONE}));
            cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(data);
            N4TemplateJoinBuilder joinValue2 = new N4TemplateJoinBuilder();
            joinValue2.addValue(data.getConfig(), (String)null);
            List<String> values = joinValue2.getItems();
            // Joins the config items with the translated separator, as in the other layout.
            portionBuilder4.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, (String)null, (String)null, values, (N4TemplateAction)null);
            cell301.setContent(portionBuilder4.getSpannableText());
         }
      };
   }

   /**
    * Builds the same rows, cells and update steps as the PLACARD_LIST method, line for line, under
    * the PLACARD_HEADER id. Edits to one layout need the matching edit in the other.
    */
   private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_resources_ResourceOptionGroupTemplateValue_basicResourceOptionCardPLACARD_HEADERVariant1(N4TemplateRowAPI templateApi, Object dataObject, Object headerData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
      Context context = templateApi.getViewContext();
      ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)dataObject;
      N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView223 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell101.setLineSpacing(2);
      cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView223.setContentView(cell101);
      row1.addCell(cellView223);
      // As in PLACARD_LIST, the content-sized, right-aligned value cell shares row 1 with the
      // name.
      N4TemplateCellView cellView231 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
      N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
      cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
      cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView231.setContentView(cell102);
      row1.addCell(cellView231);
      templateApi.addRow(row1);
      N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView243 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
      cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell201.setLineSpacing(2);
      cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView243.setContentView(cell201);
      row2.addCell(cellView243);
      templateApi.addRow(row2);
      N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      N4TemplateCellView cellView257 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView cell301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
      cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
      cell301.setLineSpacing(2);
      cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
      cellView257.setContentView(cell301);
      row3.addCell(cellView257);
      templateApi.addRow(row3);
      // Captures cell101, cell102, cell201 and cell301. Each call rebuilds every cell's text from
      // the new object.
      return new N4TemplateProvider.TemplateUpdateProvider() {
         public void updateTemplate(Object updatedObject, Object headerObject, N4TemplateBoxType updatedBoxType, N4BasicTemplateStyleSetType updatedStyleSetType) {
            ResourceOptionGroupTemplateValue data = (ResourceOptionGroupTemplateValue)updatedObject;
            cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder1 = new N4TemplatePortionBuilder(data);
            portionBuilder1.appendValue(data.getName(), (String)null);
            cell101.setContent(portionBuilder1.getSpannableText());
            cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(data);
            // The label bracket holds only valueLabel, and the value follows the bracket inside
            // the same cell.
            portionBuilder2.appendLabel();
            portionBuilder2.appendValue(data.getValueLabel(), (String)null);
            portionBuilder2.endLabel();
            portionBuilder2.appendValue(data.getValue(), (String)null);
            cell102.setContent(portionBuilder2.getSpannableText());
            cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, new TemporalValue[]{TemporalValue.NONE}));
            cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder3 = new N4TemplatePortionBuilder(data);
            N4TemplateJoinBuilder joinValue1 = new N4TemplateJoinBuilder();
            joinValue1.addValue(data.getOptions(), (String)null);
            portionBuilder3.appendJoin((String)null, 0, false, (String)null, (String)null, joinValue1.getItems(), (N4TemplateAction)null);
            cell201.setContent(portionBuilder3.getSpannableText());
            // Row 3 passes null rather than NONE as the second argument, the same as in the other
            // three updaters.
            cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, (TemporalValue)null, new TemporalValue[]{TemporalValue.NONE}));
            cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, (StatusLevel)null, new StatusLevel[]{StatusLevel.NONE}));
            N4TemplatePortionBuilder portionBuilder4 = new N4TemplatePortionBuilder(data);
            N4TemplateJoinBuilder joinValue2 = new N4TemplateJoinBuilder();
            joinValue2.addValue(data.getConfig(), (String)null);
            List<String> values = joinValue2.getItems();
            // The config is joined with the translated separator, looked up again on each update.
            portionBuilder4.appendJoin(I18N.translate("n4.ui.templates.content.join.dotSeparator"), 0, false, (String)null, (String)null, values, (N4TemplateAction)null);
            cell301.setContent(portionBuilder4.getSpannableText());
         }
      };
   }
}
