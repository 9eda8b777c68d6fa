/*
 * Builds a two-row list layout for a ProfessionalIdentityDisplayObject and returns an updater that
 * fills it with data. getTemplateIDFor hands out the fill method only for OUTPUT_LIST with a null
 * or exactly matching method ID. The fill method adds its rows to the given row container once and
 * keeps the created cell views. The returned TemplateUpdateProvider later writes the image, the
 * name and the organization name into those same cells, so the layout must be built before
 * updateTemplate is called.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import android.content.Context;

import com.n4.framework.metacompany.contacts.ProfessionalIdentityDisplayObject;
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
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

public class ProfessionalIdentityDisplayObjectTemplateAPI extends N4TemplateAPIBase
{
  /**
   * variantID, styleSetID and instance are not consulted, and a null methodID matches any method.
   * For example, OUTPUT_LIST with methodID "other" returns null, while OUTPUT_LIST with a null
   * methodID returns the fill method.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor( Object instance, int variantID, String templateID, int styleSetID, String methodID)
  {
    // template ID = OUTPUT_LIST
    if(( "OUTPUT_LIST".equals( templateID)) && (( null == methodID) || methodID.equals( "n4.metacompany.contacts.ProfessionalIdentityDisplayObject.asOutputList")))
      return ProfessionalIdentityDisplayObjectTemplateAPI::fillTemplateView_n4_metacompany_contacts_ProfessionalIdentityDisplayObject_asOutputListOUTPUT_LISTVariant1;
    return null;
  }

  /**
   * Row 0 holds a square image cell spanning both rows plus the primary text cell; row 1 holds a
   * null slot under the image plus the secondary text cell. The data, templateBoxClass and style
   * set arguments are not read while the layout is built; only the updater uses its own copies.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_metacompany_contacts_ProfessionalIdentityDisplayObject_asOutputListOUTPUT_LISTVariant1( N4TemplateRowAPI instance, Object iconObject, Object data, N4TemplateBoxType templateBoxClass, N4BasicTemplateStyleSetType templatePortionStyleSet)
  {
    // get context
    Context ctx = instance.getViewContext();
    // get display object
    ProfessionalIdentityDisplayObject displayObject = (ProfessionalIdentityDisplayObject) iconObject;
    // row 0
    N4TemplateRow row0 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    // A fixed-size wrapper holds the small square image, centered vertically within its area.
    N4TemplateCellView cell001 = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.FIX_SIZE);
    N4TemplateImageCellView cell101 = new N4TemplateImageCellView( ctx, N4TemplateCellGraphicAPI.CellSize.S, null, null);
    cell101.setAspectRatio( AspectRatio.SQUARE_RATIO);
    cell101.setVerticalAlignment( N4TemplateVerticalAlignment.CENTER);
    cell001.setContentView( cell101);
    // The span of 2 lets the image cover both rows, which is why row 1 begins with a null cell.
    cell001.setRowSpan(2);
    row0.addCell( cell001);
    // An auto-size wrapper holds the left-aligned primary text, aligned on the text baseline with
    // line spacing 2.
    N4TemplateCellView cell002 = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell102 = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
    cell102.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell102.setLineSpacing(2);
    cell102.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell002.setContentView( cell102);
    row0.addCell( cell002);
    instance.addRow( row0);
    // row 1
    N4TemplateRow row2 = new N4TemplateRow( N4TemplateRow.RowSpacing.M);
    // The null placeholder stands for the column covered by cell001's row span, so cell201 is the
    // second cell of this row, just as cell002 is in row 0.
    row2.addCell( null);
    // The secondary text cell mirrors cell102's alignment and spacing but uses SECONDARY
    // formatting.
    N4TemplateCellView cell201 = new N4TemplateCellView( ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
    N4TemplateTextCellView cell202 = new N4TemplateTextCellView( ctx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
    cell202.setHorizontalAlignment( N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell202.setLineSpacing(2);
    cell202.setVerticalAlignment( N4TemplateVerticalAlignment.TEXT_BASELINE);
    cell201.setContentView( cell202);
    row2.addCell( cell201);
    instance.addRow( row2);
    // update method
    return new N4TemplateProvider.TemplateUpdateProvider() {
      @Override
      public void updateTemplate( Object iconObject, Object data, N4TemplateBoxType templateBoxClass, N4BasicTemplateStyleSetType templatePortionStyleSet) {
        // get item
        ProfessionalIdentityDisplayObject displayObject = (ProfessionalIdentityDisplayObject) iconObject;
        // get icon ID
        String uid = N4IconHelper.getIconIDForObject( data);
        // identity image icon
        cell101.setIdentityImage( null, data, uid);
        // primary information label
        cell102.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
        // display object data
        N4TemplatePortionBuilder data103 = new N4TemplatePortionBuilder( displayObject);
        data103.appendValue( displayObject.getName(), null);
        cell102.setContent( data103.getSpannableText());
        // secondary information label
        cell202.setTemporalValue( N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel( N4TemplateBuilderBase.chooseValue( null, StatusLevel.NONE, StatusLevel.NONE));
        // display object data
        N4TemplatePortionBuilder data203 = new N4TemplatePortionBuilder( displayObject);
        data203.appendValue( displayObject.getOrganizationName(), null);
        cell202.setContent( data203.getSpannableText());
      }
    };
  }
}
