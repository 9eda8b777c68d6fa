/*
 * Picks and builds a row-based layout for contact entries shown in card or list placeholders.
 * getTemplateIDFor reads the object's variant ID with a JSON transformation expression and returns
 * a fill callback for either individual or organization contacts, or null when nothing matches.
 * Each fill method builds its cells once, adds three rows to the row API, and returns an update
 * provider that holds those same cells. Calling updateTemplate on that provider later pushes the
 * image and three text values of a given object into them, so the layout must be built before any
 * update.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactGenericCollectionTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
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

public class ContactGenericCollectionTemplateValueTemplateAPI extends N4TemplateAPIBase {
@Override 
public N4TemplateAPIFillTemplateView getTemplateIDFor(Object viewModelObject, int viewModelObjectSize, String uiPlaceholderID, int style, String className) {
   // Only these three placeholder IDs are handled; any other ID falls through to the null return
   // at the end.
   if ("PLACARD_CARD".equals(uiPlaceholderID) || "PLACARD_LIST".equals(uiPlaceholderID) || "OUTPUT_LIST".equals(uiPlaceholderID)) {
      // A null class name is accepted as a match, so callers that don't pass one still get a
      // template when the placeholder and variant match.
      if (className == null || className.equals("n4.ui.templates.contacts.ContactGenericCollectionTemplateValue.ContactGenericCollection")) {
         // The expression selects the variantID field of the variable bound as obj, which the next
         // lines bind to the view-model object.
         final String JTL_EXPR = "{\"Select\":\"obj##variantID\"}";
         JSONTransformator.JTLElement expression = JSONTransformator.transformationFromJSON(JTL_EXPR);
         // The expression is a constant, so if it fails to parse here it fails on every call that
         // reaches this point, and each of those calls throws instead of returning null.
         if (expression != null) { 
            Map<String, Object> sourceVars = new HashMap<String, Object>();
            sourceVars.put("obj", viewModelObject);
            // The cast needs a String or null result; a null result matches neither variant and
            // ends in the null return.
            String result = (String) JSONTransformator.transform(expression, viewModelObject, sourceVars);
            // The variant is tested on the object passed to this call, not on the object later
            // passed to the returned callback, which forwards its own arguments by position.
            if ("IndividualContact".equals(result)) {
               // The callback's third argument arrives in the fill method as its threadID
               // parameter, and its fourth as uiPlaceholderID.
               return (rowAPI, viewModelObject_, viewModelObjectSize_, uiPlaceholderID_, styleID) -> { 
                  return fillPlacardCardIndividualContact(rowAPI, viewModelObject_, viewModelObjectSize_, uiPlaceholderID_, styleID); }; 
            }
            // Organization contacts get the same layout as individual ones and differ only in the
            // placeholder image name.
            if ("OrganizationContact".equals(result)) {
               return (rowAPI, viewModelObject_, viewModelObjectSize_, uiPlaceholderID_, styleID) -> { 
                  return fillPlacardCardOrganizationContact(rowAPI, viewModelObject_, viewModelObjectSize_, uiPlaceholderID_, styleID); }; 
            }
         } else {
            throw new IllegalArgumentException("Generated JTL is invalid");
         }
      }
   }
   // Reached for an unhandled placeholder, a different class name, or any variant other than the
   // two above.
   return null;
}
/**
 * Builds three rows in the row API and returns a provider that fills them. Row 1 holds the image
 * and the primary text, row 2 the secondary text, and row 3 the additional text; the image spans
 * all three rows.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardIndividualContact(N4TemplateRowAPI rowAPI, Object viewModelObject, Object threadID, N4TemplateBoxType uiPlaceholderID, N4BasicTemplateStyleSetType styleID) {
   Context context = rowAPI.getViewContext();
   ContactGenericCollectionTemplateValue vmObj = (ContactGenericCollectionTemplateValue) viewModelObject;
   // Each row is a new object added to the row API before the variable is replaced, so the three
   // rows stay separate in the order added.
   N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
   // 0
   N4TemplateCellView cell000 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE); 
   // The same placeholder name is passed again to setImage in the update provider, so both places
   // must change together.
   N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact"); 
   cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
   cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
   cell000.setContentView(cell101);
   // Spanning three rows puts the image in the first column of every row, which is why rows 2 and
   // 3 begin with a null cell.
   cell000.setRowSpan(3);
   row.addCell(cell000);
   // 1
   N4TemplateCellView cell001 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
   N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
   cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
   cell102.setLineSpacing(2);
   cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
   cell001.setContentView(cell102);
   row.addCell(cell001);
   rowAPI.addRow(row);
   // Replacing the row variable starts row 2, and the row just added keeps its own cells.
   row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
   // The null cell holds the first column under the spanned image, so the secondary text lines up
   // under the primary text.
   row.addCell(null);
   // 2 
   N4TemplateCellView cell010 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
   N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
   cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
   cell202.setLineSpacing(2);
   cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
   cell010.setContentView(cell202);
   row.addCell(cell010);
   rowAPI.addRow(row);
   // Same pattern as row 2: a fresh row with a null first cell so the additional text sits in the
   // text column.
   row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
   row.addCell(null);
   // 3
   N4TemplateCellView cell011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
   N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
   cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
   cell302.setLineSpacing(2);
   cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
   cell011.setContentView(cell302);
   row.addCell(cell011);
   rowAPI.addRow(row);
   // The anonymous provider keeps the four content cells built above, so each update writes into
   // this layout only; it must be used with the rows this call added.
   return new N4TemplateProvider.TemplateUpdateProvider() { @Override public void updateTemplate(Object viewModelObject, Object threadID, N4TemplateBoxType uiPlaceholderID, N4BasicTemplateStyleSetType styleID) {
// This parameter shadows the outer vmObj, so each update reads from the object passed to
// updateTemplate rather than the one used to build the layout.
ContactGenericCollectionTemplateValue vmObj = (ContactGenericCollectionTemplateValue) viewModelObject;
// The thread ID and placeholder name go with the image, and the placeholder name matches the one
// given when the cell was built.
cell101.setImage(vmObj.getIdentityImage(), threadID, "IdentityPlaceholderContactsIndividualcontact"); // contact card image
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
{
// Each text cell gets its own builder, created from the same object, and the builder's spannable
// text becomes that cell's whole content.
N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(vmObj);
{
b.appendValue(vmObj.getName(), null); // Name
}
// The content is set after the temporal value and status level for this cell have been set.
cell102.setContent(b.getSpannableText());
}
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
{
N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(vmObj);
{
b.appendValue(vmObj.getSecondaryInfo(), null); // Secondary Info
}
cell202.setContent(b.getSpannableText());
}
// Unlike the two text cells above, the middle argument to chooseValue here is null for both the
// temporal value and the status level.
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE)); 
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
{
N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(vmObj);
{
b.appendValue(vmObj.getAdditionalInfo(), null); // Additional Info
}
// Sets the last of the three text cells; an update touches all four content cells each time it
// runs.
cell302.setContent(b.getSpannableText());
}
}};
}
/**
 * Builds the same three-row layout as the individual-contact method, with the organization
 * placeholder image in place of the individual one.
 */
private static N4TemplateProvider.TemplateUpdateProvider fillPlacardCardOrganizationContact(N4TemplateRowAPI rowAPI, Object viewModelObject, Object threadID, N4TemplateBoxType uiPlaceholderID, N4BasicTemplateStyleSetType styleID) {
   Context context = rowAPI.getViewContext();
   ContactGenericCollectionTemplateValue vmObj = (ContactGenericCollectionTemplateValue) viewModelObject;
   N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
   // 0
   N4TemplateCellView cell000 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE); 
   // This placeholder name is repeated in the setImage call below, so the two must change
   // together.
   N4TemplateImageCellView cell101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact"); 
   cell101.setAspectRatio(AspectRatio.SQUARE_RATIO);
   cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
   cell000.setContentView(cell101);
   // As in the individual layout, the image spans all three rows, and rows 2 and 3 start with a
   // null cell.
   cell000.setRowSpan(3);
   row.addCell(cell000);
   // 1
   N4TemplateCellView cell001 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
   N4TemplateTextCellView cell102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY); 
   cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
   cell102.setLineSpacing(2);
   cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
   cell001.setContentView(cell102);
   row.addCell(cell001);
   rowAPI.addRow(row);
   // Starts row 2; the null cell keeps the first column free under the spanned image.
   row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
   row.addCell(null);
   // 2 
   N4TemplateCellView cell010 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
   N4TemplateTextCellView cell202 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY); 
   cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
   cell202.setLineSpacing(2);
   cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
   cell010.setContentView(cell202);
   row.addCell(cell010);
   rowAPI.addRow(row);
   // Starts row 3 with the same null first cell so the additional text stays in the text column.
   row = new N4TemplateRow(N4TemplateRow.RowSpacing.M); 
   row.addCell(null);
   // 3
   N4TemplateCellView cell011 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE); 
   N4TemplateTextCellView cell302 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL); 
   cell302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
   cell302.setLineSpacing(2);
   cell302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
   cell011.setContentView(cell302);
   row.addCell(cell011);
   rowAPI.addRow(row);
   // The provider keeps these cells and fills them from whatever object each update passes in.
   return new N4TemplateProvider.TemplateUpdateProvider() { @Override public void updateTemplate(Object viewModelObject, Object threadID, N4TemplateBoxType uiPlaceholderID, N4BasicTemplateStyleSetType styleID) {
ContactGenericCollectionTemplateValue vmObj = (ContactGenericCollectionTemplateValue) viewModelObject;
// The fallback name matches the one given when the image cell was built.
cell101.setImage(vmObj.getIdentityImage(), threadID, "IdentityPlaceholderContactsOrganizationcontact"); // contact card image
cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
{
N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(vmObj);
{
b.appendValue(vmObj.getName(), null); // Name
}
cell102.setContent(b.getSpannableText());
}
cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE)); 
cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
{
N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(vmObj);
{
b.appendValue(vmObj.getSecondaryInfo(), null); // Secondary Info
}
cell202.setContent(b.getSpannableText());
}
// As in the individual layout, the additional-info cell passes null as the middle chooseValue
// argument where the other text cells pass NONE.
cell302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE)); 
cell302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
{
N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(vmObj);
{
b.appendValue(vmObj.getAdditionalInfo(), null); // Additional Info
}
// The organization update ends the same way as the individual one, with all three text cells and
// the image set from the passed object.
cell302.setContent(b.getSpannableText());
}
}};
}
}
