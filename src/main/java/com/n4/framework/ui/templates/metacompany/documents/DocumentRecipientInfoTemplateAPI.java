/*
 * Supplies the OUTPUT_ANCHOR template layout for a document recipient info. getTemplateIDFor
 * checks the template id and method id and, on a match, returns a fill function. Calling that
 * function builds three one-cell text rows on the given row API and returns an update provider.
 * Each updateTemplate call on the provider rewrites the three cells from the object it receives:
 * first the recipient's full name, then the received-on value and the delivery method, then the
 * delivery reference. The build must come first, because the provider only refers to cells created
 * during the build.
 */
package com.n4.framework.ui.templates.metacompany.documents;

import android.content.Context;

import com.n4.framework.metacompany.documents.DocumentRecipientInfo;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class DocumentRecipientInfoTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns null when the template id is not OUTPUT_ANCHOR or the method id names another method.
   * A null method id matches, so the template id alone then decides.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object object, int objectBaseTypeId, String templateId, int variant, String methodId) {
    N4TemplateAPIFillTemplateView fillTemplateView = null;
    if ("OUTPUT_ANCHOR".equals(templateId) &&
        (methodId == null || methodId.equals("n4.metacompany.documents.DocumentRecipientInfo.asOutputAnchor"))) {
      // The lambda only forwards its arguments to the static fill method; no rows are built until
      // the caller invokes it.
      fillTemplateView = (N4TemplateRowAPI N4TemplateRowAPI, Object object1, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) -> fillTemplateView_n4_metacompany_documents_DocumentRecipientInfo_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI, object1, dataObject, boxType, styleSetType);
    }
    return fillTemplateView;
  }

  /**
   * Adds three rows top to bottom, with primary, secondary and additional formatting. Each row
   * holds one auto-sized, left-aligned text cell with line spacing 2 on the text baseline. object
   * must be a DocumentRecipientInfo, or the cast throws ClassCastException.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_documents_DocumentRecipientInfo_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI N4TemplateRowAPI, Object object, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
    Context viewContext = N4TemplateRowAPI.getViewContext();
    DocumentRecipientInfo documentRecipientInfo = (DocumentRecipientInfo) object;
    //Rows and cells
    N4TemplateRow n4TemplateRow;
    // Each row is a new N4TemplateRow, but the cell view variable is reused. Each cell must
    // therefore be added to its row before the variable is reassigned for the next one.
    n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateTextCellView n4TemplateCellContentVal0;
    N4TemplateCellView n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    n4TemplateCellContentVal0 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    n4TemplateCellContentVal0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateCellContentVal0.setLineSpacing(2);
    n4TemplateCellContentVal0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    // The content view is set before the cell is added, so the row receives a complete cell.
    n4TemplateCellView.setContentView(n4TemplateCellContentVal0); n4TemplateRow.addCell(n4TemplateCellView);
    // Rows are added to the row API in the order built, which fixes their order in the template.
    N4TemplateRowAPI.addRow(n4TemplateRow);
    n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateTextCellView n4TemplateCellContentVal1;
    n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    n4TemplateCellContentVal1 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    n4TemplateCellContentVal1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateCellContentVal1.setLineSpacing(2);
    n4TemplateCellContentVal1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    n4TemplateCellView.setContentView(n4TemplateCellContentVal1); n4TemplateRow.addCell(n4TemplateCellView);
    N4TemplateRowAPI.addRow(n4TemplateRow);
    n4TemplateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    N4TemplateTextCellView n4TemplateCellContentVal2;
    n4TemplateCellView = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
    n4TemplateCellContentVal2 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
    n4TemplateCellContentVal2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    n4TemplateCellContentVal2.setLineSpacing(2);
    n4TemplateCellContentVal2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    n4TemplateCellView.setContentView(n4TemplateCellContentVal2); n4TemplateRow.addCell(n4TemplateCellView);
    N4TemplateRowAPI.addRow(n4TemplateRow);
    //Update provider
    final N4TemplateTextCellView updC0 = n4TemplateCellContentVal0;
    final N4TemplateTextCellView updC1 = n4TemplateCellContentVal1;
    final N4TemplateTextCellView updC2 = n4TemplateCellContentVal2;
    // The final copies updC0 to updC2 let the anonymous provider capture the three cells; they are
    // the only link between this layout and later updates. The provider keeps no object of its
    // own. updateTemplate reads the object it is given, which shadows the object passed to the
    // build, so the same cells can be refilled for another recipient.
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate(Object object, Object dataObject, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        DocumentRecipientInfo documentRecipientInfo = (DocumentRecipientInfo) object;
      //Update cells
      updC0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      // Temporal value and status level are chosen from constant arguments only, so they do not
      // depend on the recipient and each update sets them the same way.
      updC0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder n4TemplateBuilder5 = new N4TemplatePortionBuilder(documentRecipientInfo);
      // The full name is read by the selector path receivedBy.name.fullName rather than through a
      // getter, so this string has to match the model's property names.
      n4TemplateBuilder5.appendSelector("receivedBy.name.fullName", null);
      updC0.setContent(n4TemplateBuilder5.getSpannableText());
      updC1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
      updC1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
      N4TemplatePortionBuilder n4TemplateBuilder6 = new N4TemplatePortionBuilder(documentRecipientInfo);
      // The second line reads the received-on value, a dot separator, then the delivery method,
      // each appended by its own call on the same builder.
      n4TemplateBuilder6.appendValue(documentRecipientInfo.getReceivedOn(), null);
      n4TemplateBuilder6.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
      n4TemplateBuilder6.appendValue(documentRecipientInfo.getDeliveryMethod(), null);
      updC1.setContent(n4TemplateBuilder6.getSpannableText());
      // This cell passes null as the second choice, where the two cells above pass NONE.
      updC2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
      updC2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
      N4TemplatePortionBuilder n4TemplateBuilder7 = new N4TemplatePortionBuilder(documentRecipientInfo);
      // The third line holds only the delivery reference.
      n4TemplateBuilder7.appendValue(documentRecipientInfo.getDeliveryRef(), null);
      updC2.setContent(n4TemplateBuilder7.getSpannableText());
      } };
  }



}
