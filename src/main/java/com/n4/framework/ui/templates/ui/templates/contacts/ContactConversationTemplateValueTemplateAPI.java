/*
 * Builds the row-and-cell layouts for contact conversation entries in three template variants: a
 * placard header, an unhandled list item and a handled list item. getTemplateIDFor matches a
 * section name and an optional template ID to one of three private static fill methods and returns
 * it as a method reference. Each fill method makes its views once, adds the rows to the given
 * N4TemplateRowAPI, and returns an updater. The updater closes over the final cell references and
 * refills them from a ContactConversationTemplateValue every time it runs. Building must happen
 * before any update, because the updater only writes into cells that building created.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactConversationTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateBadgeCellView;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattedTextCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateImageCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

/**
 * Holds no state of its own; all per-row state lives in the cells captured by each returned
 * updater.
 */
public class ContactConversationTemplateValueTemplateAPI extends N4TemplateAPIBase
{
  /**
   * Despite its name, this returns a fill function rather than an ID; callers invoke it later to
   * build a row. The checks run in order, and the first one that matches wins.
   */
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object variationObject, int position, String section, int groupCount, String templateID){
    // Calling equals on the string literal lets a null section fall through without an exception.
    // A null templateID acts as a wildcard for the section.
    if("PLACARD_HEADER".equals(section) && (templateID == null || templateID.equals("n4.ui.templates.contacts.ContactConversationTemplateValue.unhplacard_header"))){
      return ContactConversationTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_contacts_ContactConversationTemplateValue_unhplacard_headerPLACARD_HEADERVariant1;
    }
    if("PLACARD_LIST".equals(section) && (templateID == null || templateID.equals("n4.ui.templates.contacts.ContactConversationTemplateValue.unhandled_list"))){
      return ContactConversationTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_contacts_ContactConversationTemplateValue_unhandled_listPLACARD_LISTVariant1;
    }
    // With a null templateID, a PLACARD_LIST request always matches the unhandled_list check above
    // first. For example, section "PLACARD_LIST" with ID null returns the unhandled variant, so
    // this branch is reached only when its full ID is passed explicitly.
    if("PLACARD_LIST".equals(section) && (templateID == null || templateID.equals("n4.ui.templates.contacts.ContactConversationTemplateValue.handled_list"))){
      return ContactConversationTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_contacts_ContactConversationTemplateValue_handled_listPLACARD_LISTVariant1;
    }
    // Any other section, such as a null one, or a known section paired with an unmatched ID,
    // yields null; callers must handle this.
    return null;
  }

  /**
   * Builds four rows for the header: an icon, the assignee and the due value; then a divider; then
   * primary info with the unhandled-message badge; then secondary info with the total message
   * count. Every view is created from the context that templateAPI supplies.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactConversationTemplateValue_unhplacard_headerPLACARD_HEADERVariant1(final N4TemplateRowAPI templateAPI, Object variationObject, Object variation2, N4TemplateBoxType templateBoxID, N4BasicTemplateStyleSetType styleSetType){
  Context context = templateAPI.getViewContext();

  // If variationObject is not a ContactConversationTemplateValue, this cast throws
  // ClassCastException at build time, before any view is created.
  final ContactConversationTemplateValue value = (ContactConversationTemplateValue)variationObject;
    N4TemplateRow row;
    // Each wrapBox is a sizing container, and the cell set into it through setContentView is the
    // actual content view.
    N4TemplateCellView wrapBox_101, wrapBox_102, wrapBox_104, wrapBox_105, wrapBox_301, wrapBox_302, wrapBox_401, wrapBox_402;
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    wrapBox_101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateIconCellView cell_101;
    // The icon cell is created with "Assigned", but the updater later passes null to setIcon on
    // every refresh.
    cell_101 = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S,"Assigned");
    cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    wrapBox_101.setContentView(cell_101);
    row.addCell(wrapBox_101);
    wrapBox_102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell_102;
    cell_102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
    cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_102.setLineSpacing(2);
    cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_102.setContentView(cell_102);
    row.addCell(wrapBox_102);
    // From here on, box and cell numbers differ: wrapBox_104 holds cell_103 and wrapBox_105 holds
    // cell_104, so match boxes to cells by the code, not by the suffix.
    wrapBox_104 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell_103;
    cell_103 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_104.setContentView(cell_103);
    row.addCell(wrapBox_104);
    // Rows are handed to templateAPI in the order they are built, so moving an addRow call changes
    // the row order.
    templateAPI.addRow(row);
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    wrapBox_105 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateHorizontalDividerCellView cell_104;
    // A row whose only cell is the divider separates the assignee/due row from the primary info
    // row.
    cell_104 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE ,true);
    cell_104.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    wrapBox_105.setContentView(cell_104);
    row.addCell(wrapBox_105);
    templateAPI.addRow(row);
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    wrapBox_301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateFormattedTextCellView cell_201;
    cell_201 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    cell_201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_201.setLineSpacing(2);
    cell_201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_301.setContentView(cell_201);
    row.addCell(wrapBox_301);
    wrapBox_302 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateBadgeCellView  cell_202;
    cell_202 = new N4TemplateBadgeCellView(context);
    cell_202.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    wrapBox_302.setContentView(cell_202);
    row.addCell(wrapBox_302);
    templateAPI.addRow(row);
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    wrapBox_401 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell_203;
    cell_203 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell_203.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_203.setLineSpacing(2);
    cell_203.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_401.setContentView(cell_203);
    row.addCell(wrapBox_401);
    wrapBox_402 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView cell_204;
    cell_204 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell_204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_204.setLineSpacing(2);
    cell_204.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_402.setContentView(cell_204);
    row.addCell(wrapBox_402);
    templateAPI.addRow(row);
    // The anonymous updater can reach only the final cell locals captured above. A new cell added
    // to the layout must be declared final to be filled here.
    return new N4TemplateProvider.TemplateUpdateProvider(){ 
      public void updateTemplate(Object variationObject, Object variation2, N4TemplateBoxType templateBoxID, N4BasicTemplateStyleSetType styleSetType){
        // The value is cast again from the argument given to this call, so each update reads the
        // current object rather than the one seen at build time.
        final ContactConversationTemplateValue value = (ContactConversationTemplateValue)variationObject;
        // The icon and state status level are reset here on every update, so nothing left from a
        // previous binding carries over.
        cell_101.setIcon(null);
        cell_101.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        // This call passes only constants, so nothing from the row data decides the assignee
        // cell's temporal value or status level.
        cell_102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
        cell_102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        // A fresh portion builder is made for each cell on each update, so text from earlier
        // updates never piles up in a cell.
        N4TemplatePortionBuilder tpb_102 = new N4TemplatePortionBuilder(value);
        tpb_102.appendValue(value.getAssignee(),null);
        cell_102.setContent(tpb_102.getSpannableText());

        cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // Here the first argument to chooseValue comes from the value itself, which makes the due
        // cell's status level the only data-driven status in this template.
        cell_103.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_103 = new N4TemplatePortionBuilder(value);
        tpb_103.appendValue(value.getDue(),null);
        cell_103.setContent(tpb_103.getSpannableText());

        N4TemplatePortionBuilder tpb_201 = new N4TemplatePortionBuilder(value);
        // The primary info is wrapped in a PRIMARY text class that opens here and closes at
        // endTextClass. Its status and temporal arguments are constants.
        tpb_201.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        tpb_201.appendValue(value.getPrimaryInfo(),null);
        tpb_201.endTextClass();
        // The star icon is appended after endTextClass, so it follows the primary info outside its
        // PRIMARY formatting, and only when this check passes.
        if(N4TemplateBuilderBase.whenSetOrNot(value,"isStarred", null))
        {
          tpb_201.appendIcon("star",false);
        }
        cell_201.setContent(tpb_201.getSpannableText());

        // The unhandled-message count is turned into a string for the badge. The null first and
        // third arguments leave the badge's other text slots unset.
        cell_202.setText(null,N4TemplateBuilderBase.objectToString(value.getUnhandledMessages()),null);
        cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        cell_202.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        // The display mode comes from constant arguments, so every header badge is given the same
        // mode.
        cell_202.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.NORMAL,RibbonAndBadgeCellDisplayMode.NORMAL));

        cell_203.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        cell_203.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_203 = new N4TemplatePortionBuilder(value);
        // The secondary info sits left in the last row, and the total message count shares that
        // row in a content-sized box.
        tpb_203.appendValue(value.getSecondaryInfo(),null);
        cell_203.setContent(tpb_203.getSpannableText());

        cell_204.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        cell_204.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_204 = new N4TemplatePortionBuilder(value);
        // getTotalMessages feeds this cell through the same portion builder path as the text
        // values above.
        tpb_204.appendValue(value.getTotalMessages(),null);
        cell_204.setContent(tpb_204.getSpannableText());

      }};

  }

  /**
   * Builds three rows for an unhandled list item. A square image spans all three rows on the left.
   * Row one has the primary info with an unhandled-message badge, row two has secondary info with
   * the due value, and row three has the assignee.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactConversationTemplateValue_unhandled_listPLACARD_LISTVariant1(final N4TemplateRowAPI templateAPI, Object variationObject, Object variation2, N4TemplateBoxType templateBoxID, N4BasicTemplateStyleSetType styleSetType){
  Context context = templateAPI.getViewContext();

  final ContactConversationTemplateValue value = (ContactConversationTemplateValue)variationObject;
    N4TemplateRow row;
    N4TemplateCellView cellBox;
    N4TemplateCellView wrapBox_101, wrapBox_102, wrapBox_103, wrapBox_201, wrapBox_202, wrapBox_301;
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    wrapBox_101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateImageCellView cell_101;
    cell_101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S,null,null);
    // The image is constrained to a square and aligned to the top, so it stays anchored to the
    // first row while spanning the others.
    cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    wrapBox_101.setContentView(cell_101);
    // The span of 3 matches the three rows this method adds; changing the row count without this
    // value would misalign the layout.
    wrapBox_101.setRowSpan(3);
    row.addCell(wrapBox_101);
    wrapBox_102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateFormattedTextCellView cell_102;
    cell_102 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_102.setLineSpacing(2);
    cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_102.setContentView(cell_102);
    row.addCell(wrapBox_102);
    wrapBox_103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateBadgeCellView  cell_103;
    cell_103 = new N4TemplateBadgeCellView(context);
    cell_103.setMaxCellSize(N4TemplateCellBaseContentAPI.CellSize.M);
    cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
    wrapBox_103.setContentView(cell_103);
    row.addCell(wrapBox_103);
    templateAPI.addRow(row);
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    // A null cell is placed first in rows two and three so their cells line up after the image
    // column that spans from row one.
    cellBox = null;
    row.addCell(cellBox);
    wrapBox_201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell_201;
    cell_201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell_201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_201.setLineSpacing(2);
    cell_201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_201.setContentView(cell_201);
    row.addCell(wrapBox_201);
    wrapBox_202 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateValueCellView cell_202;
    cell_202 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateValueCellView.FormattingClass.SECONDARY);
    cell_202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_202.setContentView(cell_202);
    row.addCell(wrapBox_202);
    templateAPI.addRow(row);
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    cellBox = null;
    row.addCell(cellBox);
    wrapBox_301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell_301;
    cell_301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
    cell_301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_301.setLineSpacing(2);
    cell_301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_301.setContentView(cell_301);
    row.addCell(wrapBox_301);
    templateAPI.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider(){ 
      public void updateTemplate(Object variationObject, Object variation2, N4TemplateBoxType templateBoxID, N4BasicTemplateStyleSetType styleSetType){
        final ContactConversationTemplateValue value = (ContactConversationTemplateValue)variationObject;
        // The icon ID is taken from variation2, not from the value. It is passed to setImage
        // together with the identity image and variation2 itself.
        String iconID = N4IconHelper.getIconIDForObject(variation2);
        cell_101.setImage(value.getIdentityImage(),variation2,iconID);
        N4TemplatePortionBuilder tpb_102 = new N4TemplatePortionBuilder(value);
        tpb_102.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        tpb_102.appendValue(value.getPrimaryInfo(),null);
        tpb_102.endTextClass();
        // Same star rule as the header: the icon follows the closed PRIMARY class and appears only
        // when the check passes.
        if(N4TemplateBuilderBase.whenSetOrNot(value,"isStarred", null))
        {
          tpb_102.appendIcon("star",false);
        }
        cell_102.setContent(tpb_102.getSpannableText());

        // The badge gets the unhandled-message count and constant display settings, just as in the
        // header badge.
        cell_103.setText(null,N4TemplateBuilderBase.objectToString(value.getUnhandledMessages()),null);
        cell_103.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        cell_103.setStateStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        cell_103.setDisplayMode(N4TemplateBuilderBase.chooseValue(null,RibbonAndBadgeCellDisplayMode.NORMAL,RibbonAndBadgeCellDisplayMode.NORMAL));

        cell_201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        cell_201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_201 = new N4TemplatePortionBuilder(value);
        tpb_201.appendValue(value.getSecondaryInfo(),null);
        cell_201.setContent(tpb_201.getSpannableText());

        cell_202.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        // As in the header, the due cell's status level is the only one taken from the value;
        // every other cell here uses constants.
        cell_202.setStatusLevel(N4TemplateBuilderBase.chooseValue(value.getStatusLevel(),null,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_202 = new N4TemplatePortionBuilder(value);
        tpb_202.appendValue(value.getDue(),null);
        cell_202.setContent(tpb_202.getSpannableText());

        // In the assignee cell both the temporal value and the status level come from constant
        // calls whose second argument is null, the same form the header uses for its assignee.
        cell_301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
        cell_301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_301 = new N4TemplatePortionBuilder(value);
        tpb_301.appendValue(value.getAssignee(),null);
        cell_301.setContent(tpb_301.getSpannableText());

      }};

  }

  /**
   * Builds the handled list item. It follows the unhandled layout but drops the badge, moves the
   * due value up into row one, and leaves row two with only the secondary info.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactConversationTemplateValue_handled_listPLACARD_LISTVariant1(final N4TemplateRowAPI templateAPI, Object variationObject, Object variation2, N4TemplateBoxType templateBoxID, N4BasicTemplateStyleSetType styleSetType){
  Context context = templateAPI.getViewContext();

  final ContactConversationTemplateValue value = (ContactConversationTemplateValue)variationObject;
    N4TemplateRow row;
    N4TemplateCellView cellBox;
    N4TemplateCellView wrapBox_101, wrapBox_102, wrapBox_103, wrapBox_201, wrapBox_301;
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    wrapBox_101 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
    final N4TemplateImageCellView cell_101;
    cell_101 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.S,null,null);
    cell_101.setAspectRatio(AspectRatio.SQUARE_RATIO);
    cell_101.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
    wrapBox_101.setContentView(cell_101);
    wrapBox_101.setRowSpan(3);
    row.addCell(wrapBox_101);
    wrapBox_102 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateFormattedTextCellView cell_102;
    cell_102 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    cell_102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_102.setLineSpacing(2);
    cell_102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_102.setContentView(cell_102);
    row.addCell(wrapBox_102);
    wrapBox_103 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    // Here the due value uses a formatted text cell, not the value cell the other two variants
    // use, and the updater never sets its status level or temporal value.
    final N4TemplateFormattedTextCellView cell_103;
    cell_103 = new N4TemplateFormattedTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M);
    cell_103.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_103.setLineSpacing(2);
    cell_103.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_103.setContentView(cell_103);
    row.addCell(wrapBox_103);
    templateAPI.addRow(row);
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    cellBox = null;
    row.addCell(cellBox);
    // The secondary info box is content-sized here, while the unhandled variant uses an auto-sized
    // box for the same cell.
    wrapBox_201 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
    final N4TemplateTextCellView cell_201;
    cell_201 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.SECONDARY);
    cell_201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_201.setLineSpacing(2);
    cell_201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_201.setContentView(cell_201);
    row.addCell(wrapBox_201);
    templateAPI.addRow(row);
    row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
    cellBox = null;
    row.addCell(cellBox);
    wrapBox_301 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
    final N4TemplateTextCellView cell_301;
    cell_301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,N4TemplateFormattingClass.ADDITIONAL);
    cell_301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
    cell_301.setLineSpacing(2);
    cell_301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
    wrapBox_301.setContentView(cell_301);
    row.addCell(wrapBox_301);
    templateAPI.addRow(row);
    return new N4TemplateProvider.TemplateUpdateProvider(){ 
      public void updateTemplate(Object variationObject, Object variation2, N4TemplateBoxType templateBoxID, N4BasicTemplateStyleSetType styleSetType){
        final ContactConversationTemplateValue value = (ContactConversationTemplateValue)variationObject;
        String iconID = N4IconHelper.getIconIDForObject(variation2);
        cell_101.setImage(value.getIdentityImage(),variation2,iconID);
        N4TemplatePortionBuilder tpb_102 = new N4TemplatePortionBuilder(value);
        tpb_102.appendTextClass(N4TemplateFormattingClass.PRIMARY, N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE), N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        tpb_102.appendValue(value.getPrimaryInfo(),null);
        tpb_102.endTextClass();
        if(N4TemplateBuilderBase.whenSetOrNot(value,"isStarred", null))
        {
          tpb_102.appendIcon("star",false);
        }
        cell_102.setContent(tpb_102.getSpannableText());

        // Only the value's due content is appended; nothing in this updater passes getStatusLevel
        // to this cell.
        N4TemplatePortionBuilder tpb_103 = new N4TemplatePortionBuilder(value);
        tpb_103.appendValue(value.getDue(),null);
        cell_103.setContent(tpb_103.getSpannableText());

        cell_201.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,TemporalValue.NONE,TemporalValue.NONE));
        cell_201.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,StatusLevel.NONE,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_201 = new N4TemplatePortionBuilder(value);
        tpb_201.appendValue(value.getSecondaryInfo(),null);
        cell_201.setContent(tpb_201.getSpannableText());

        // The assignee stays in the last row with ADDITIONAL formatting and constant status and
        // temporal values, the same as the unhandled list.
        cell_301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null,null,TemporalValue.NONE));
        cell_301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null,null,StatusLevel.NONE));
        N4TemplatePortionBuilder tpb_301 = new N4TemplatePortionBuilder(value);
        tpb_301.appendValue(value.getAssignee(),null);
        cell_301.setContent(tpb_301.getSpannableText());

      }};

  }


}
