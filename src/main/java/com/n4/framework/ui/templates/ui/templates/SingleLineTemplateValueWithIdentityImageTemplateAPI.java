/*
 * Maps a template ID, and optionally a factory name, to a routine that lays out one row of cells
 * for a SingleLineTemplateValueWithIdentityImage and later fills those cells from a value.
 * getTemplateIDFor tests the requested ID against a fixed list of ID and factory-name pairs. On a
 * match it returns a lambda that forwards to one private static builder; otherwise it returns
 * null. Each builder works in two phases. It first creates a row, its cell containers and an image
 * and/or text cell, sets their size and alignment, and adds the row to the api. It then returns an
 * update provider that holds those cells and, on each updateTemplate call, sets the identity image
 * with an icon ID from the raw values and sets text built from the primary info. Builders differ
 * only in whether an image cell exists, its size and container sizing, the text alignment, and the
 * order of the two cells.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImage;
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

/**
 * Extends N4TemplateAPIBase and declares no fields, so all state lives in the cells each builder
 * creates and in the update provider that captures them.
 */
public class SingleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

  /**
   * Returns null unless specificTemplateID equals one of the IDs tested below. The comparison is
   * case-sensitive and puts the literal on the left, so a null ID fails every test instead of
   * throwing. A null factoryName accepts any matching ID. A non-null factoryName must also equal
   * the factory string paired with that ID; because each ID appears in only one branch, a mismatch
   * makes the method return null. Example: OUTPUT_LIST with a null factory yields the OUTPUT_LIST
   * builder, while OUTPUT_LIST with the asOutputListMultiColumn string matches no branch and
   * yields null.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object valueObject, int valueExpectedSize, String specificTemplateID, int allVariantsCount, String factoryName) {
    // PLACARD_LIST pairs with the asCollectionViewList factory string. The lambda only forwards
    // its five arguments, so no row exists until the caller invokes it, and each invocation adds
    // another row to the api it is given.
    if ("PLACARD_LIST".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asCollectionViewList"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asCollectionViewListPLACARD_LISTVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // PLACARD_HEADER gets the same layout as PLACARD_LIST, a small image in a fixed-size cell
    // followed by left-aligned text, built by its own method.
    if ("PLACARD_HEADER".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asViewHeader"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asViewHeaderPLACARD_HEADERVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_SINGLE_LINE is one of five IDs whose builder puts a medium image in an auto-sized cell
    // instead of a small image in a fixed-size cell.
    if ("EDIT_SINGLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditSingleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_SINGLE_LINE_NO_IMAGE selects a builder that creates only the text cell, so its update
    // provider never looks up an icon ID or sets an image.
    if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditSingleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // The EDIT_DOUBLE_LINE builder still adds one row with one text cell. It differs from
    // EDIT_SINGLE_LINE only by using a small image in a fixed-size cell.
    if ("EDIT_DOUBLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditDoubleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_DOUBLE_LINE_NO_IMAGE is text-only and lays out the same way as
    // EDIT_SINGLE_LINE_NO_IMAGE.
    if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditDoubleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_MULTI_COLUMN_SINGLE_LINE places a medium image in an auto-sized cell, then the text
    // cell.
    if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE has one auto-sized text cell, left-aligned and
    // vertically centred.
    if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditMultiColumnSingleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_MULTI_COLUMN_DOUBLE_LINE has a small fixed-size image and then text, the same layout as
    // EDIT_DOUBLE_LINE.
    if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditMultiColumnDoubleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE uses a text-only builder. When a factory name is
    // given, it must be the asEditMultiColumnDoubleLineNoImage string exactly.
    if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditMultiColumnDoubleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_EDITOR_PICKER_SINGLE_LINE places a medium auto-sized image cell before the text.
    if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditEditorPickerSingleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE creates a text cell only.
    if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditEditorPickerSingleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_EDITOR_PICKER_DOUBLE_LINE places a small fixed-size image cell before the text.
    if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE creates a text cell only; it is the last of the EDIT
    // IDs tested.
    if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asEditEditorPickerDoubleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_SINGLE_LINE is the first OUTPUT ID: a medium auto-sized image, then left-aligned
    // text.
    if ("OUTPUT_SINGLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputSingleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_SINGLE_LINE_NO_IMAGE builds a single text cell.
    if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputSingleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_DOUBLE_LINE has a small fixed-size image followed by text.
    if ("OUTPUT_DOUBLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputDoubleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_DOUBLE_LINE_NO_IMAGE builds a single text cell.
    if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputDoubleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED is the only builder that adds the text cell before the
    // image cell. It right-aligns the text and aligns it on the text baseline rather than centring
    // it.
    if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputDoubleLineRightAligned"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_MULTI_COLUMN_SINGLE_LINE has a medium auto-sized image and then text; it is the fifth
    // and last ID with that image form.
    if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE builds a single text cell.
    if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputMultiColumnSingleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_MULTI_COLUMN_DOUBLE_LINE has a small fixed-size image followed by text.
    if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLine"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE builds a single text cell.
    if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputMultiColumnDoubleLineNoImage"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_SUMMARY and every ID after it, down to OUTPUT_CONVERSATION_HEADER_COLLAPSED, use the
    // small fixed-size image plus left-aligned text layout. The one exception is
    // OUTPUT_TABLEOUTPUTFIELD.
    if ("OUTPUT_SUMMARY".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputSummary"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_LABEL uses the small fixed image plus text.
    if ("OUTPUT_LABEL".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputLabel"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_BUTTON builds the same image-plus-text row as OUTPUT_LABEL; its builder creates no
    // other view.
    if ("OUTPUT_BUTTON".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputButton"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_FOOTER uses the image-plus-text row.
    if ("OUTPUT_FOOTER".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputFooter"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_ANCHOR uses the same image-plus-text row as OUTPUT_FOOTER.
    if ("OUTPUT_ANCHOR".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputAnchor"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_LIST is told apart from OUTPUT_LIST_MULTI_COLUMN and OUTPUT_LIST_ADDITEM only by
    // exact string equality, so a prefix match never selects this branch.
    if ("OUTPUT_LIST".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputList"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_LIST_MULTI_COLUMN uses the same single row with two cells as OUTPUT_LIST.
    if ("OUTPUT_LIST_MULTI_COLUMN".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputListMultiColumn"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_NOTIFICATION uses the image-plus-text row.
    if ("OUTPUT_NOTIFICATION".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputNotification"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // For OUTPUT_PIXELGRID_ITEM, the factory string is spelled asOutputPixelgridItem. Because
    // String.equals is case-sensitive, any other casing fails this test and the method returns
    // null.
    if ("OUTPUT_PIXELGRID_ITEM".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputPixelgridItem"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_MENUITEM uses the image-plus-text row; its factory string is spelled
    // asOutputMenuitem.
    if ("OUTPUT_MENUITEM".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputMenuitem"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_TABLEOUTPUTFIELD is the only text-only builder whose text is right-aligned; it has no
    // image cell.
    if ("OUTPUT_TABLEOUTPUTFIELD".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputTableoutputfield"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_TEMPLATE_ACTIONLIST uses the image-plus-text row.
    if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputTemplateActionlist"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_LIST_ADDITEM uses the image-plus-text row.
    if ("OUTPUT_LIST_ADDITEM".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputListAdditem"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_ACTIVITY_OBJECT uses the image-plus-text row.
    if ("OUTPUT_ACTIVITY_OBJECT".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputActivityObject"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_ACTIVITY_VALUE has the same layout as OUTPUT_ACTIVITY_OBJECT.
    if ("OUTPUT_ACTIVITY_VALUE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputActivityValue"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_SELECTION uses the image-plus-text row.
    if ("OUTPUT_SELECTION".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputSelection"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_SELECTION_CUSTOMIZABLE is laid out like OUTPUT_SELECTION.
    if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputSelectionCustomizable"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_CONVERSATION_HEADER uses the image-plus-text row.
    if ("OUTPUT_CONVERSATION_HEADER".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputConversationHeader"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }
    // OUTPUT_CONVERSATION_HEADER_COLLAPSED is the last pair tested; its layout matches the
    // expanded conversation header.
    if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(specificTemplateID) && (factoryName == null || factoryName.equals("n4.ui.templates.SingleLineTemplateValueWithIdentityImage.asOutputConversationHeaderCollapsed"))) {
      return (api, value, valueRawValues, valueBoxType, valueStyleSet) -> {
        return fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(api, value, valueRawValues, valueBoxType, valueStyleSet);
      };
    }

    // Reached when the ID is null, unknown, or matched with a different non-null factory name.
    // Callers receive null rather than an exception and must check for it.
    return null;
  }

  /**
   * Builds the PLACARD_LIST layout: one row with a small square image cell in a fixed-size
   * container, followed by an auto-sized text cell. The cast throws ClassCastException when value
   * is not a SingleLineTemplateValueWithIdentityImage; a null value passes the cast. No content is
   * set here, so the image and text appear only after the returned provider's updateTemplate is
   * called.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asCollectionViewListPLACARD_LISTVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    // Every builder in this class uses row spacing M. The row is handed to the api only after both
    // cells are attached to it.
    N4TemplateRow templateRow102 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplateCellView templateCell103 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The image cell is created at size S with two null arguments; the actual image arrives
        // later through setImage in the update provider.
        N4TemplateImageCellView imageCell104 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell104.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell104.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell103.setContentView(imageCell104);


      // The image cell is added before the text cell. The right-aligned double-line builder is the
      // only one that reverses this order.
      templateRow102.addCell(templateCell103);


      N4TemplateCellView templateCell105 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Text cell size M with PRIMARY formatting is shared by every text cell in the class.
        N4TemplateTextCellView textCell106 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell106.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell106.setLineSpacing(2);

        textCell106.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell105.setContentView(textCell106);


      templateRow102.addCell(templateCell105);


    // Because the row is added on each call, invoking this builder twice on the same api yields
    // two rows, each with its own cells and its own provider.
    api.addRow(templateRow102);


    // The anonymous provider captures imageCell104 and textCell106. Each updateTemplate call
    // rewrites both cells from the new arguments, so the row can show another value without being
    // rebuilt.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          // The update value is cast on its own because updateTemplate receives a fresh argument.
          // A null valueUpdate passes the cast, but the getIdentityImage call below then throws
          // NullPointerException.
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID comes from the raw values, not from the typed value. It is passed to
          // setImage together with the identity image and the raw values themselves.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell104.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Temporal value and status level are set on every update, with null as the first
          // argument to chooseValue and NONE for the other two, so whatever an earlier update set
          // is overwritten.
          textCell106.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell106.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // A new portion builder per update keeps text from earlier updates out of the result.
          // The primary info is appended with a null second argument, and the resulting spannable
          // text becomes the cell content.
          N4TemplatePortionBuilder portionBuilder107 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder107.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell106.setContent(portionBuilder107.getSpannableText());
        }
      };
    }

  /**
   * Builds the PLACARD_HEADER row, cell for cell the same as PLACARD_LIST: a small fixed-size
   * image cell, then a left-aligned, vertically centred text cell. The value must be a
   * SingleLineTemplateValueWithIdentityImage or null, or the cast throws.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    // Spacing M between cells, as in every builder here.
    N4TemplateRow templateRow108 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplateCellView templateCell109 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The size S image cell is wrapped in a FIX_SIZE container below, so its container does
        // not grow with content the way the AUTO_SIZE text container does.
        N4TemplateImageCellView imageCell110 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell110.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell110.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell109.setContentView(imageCell110);


      // The image container goes into the row first, so it precedes the text cell.
      templateRow108.addCell(templateCell109);


      N4TemplateCellView templateCell111 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The text cell is created empty; setContent in the update provider supplies its text.
        N4TemplateTextCellView textCell112 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell112.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell112.setLineSpacing(2);

        textCell112.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell111.setContentView(textCell112);


      templateRow108.addCell(templateCell111);


    // After this call the api owns the row. This builder does not keep the row; only the provider
    // keeps references to the two content cells.
    api.addRow(templateRow108);


    // The returned provider is the only handle to imageCell110 and textCell112. Losing it leaves
    // the row with no way to receive content.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup runs on valueRawValuesUpdate for every update, so a change in raw
          // values changes the icon ID passed to setImage.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell110.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Both chooseValue calls pass constants, so every update sets the same temporal value
          // and status level on textCell112.
          textCell112.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell112.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from scratch per update: a new builder wraps the value, the
          // primary info is appended, and the spannable result replaces the previous content.
          N4TemplatePortionBuilder portionBuilder113 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder113.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell112.setContent(portionBuilder113.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_SINGLE_LINE row: a medium image in an auto-sized container, then left-aligned
   * text. Unlike the placard builders, neither container is FIX_SIZE. Content still arrives only
   * through the returned provider.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow114 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE here, where the double-line builders use FIX_SIZE for the image container.
      N4TemplateCellView templateCell115 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M is used only by the five single-line builders that show an image; the other image
        // cells are size S.
        N4TemplateImageCellView imageCell116 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        imageCell116.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell116.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell115.setContentView(imageCell116);


      templateRow114.addCell(templateCell115);


      N4TemplateCellView templateCell117 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The text cell is configured exactly like the placard builders': size M, PRIMARY,
        // left-aligned, line spacing 2, vertically centred.
        N4TemplateTextCellView textCell118 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell118.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell118.setLineSpacing(2);

        textCell118.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell117.setContentView(textCell118);


      templateRow114.addCell(templateCell117);


    // This is the single addRow call in the method, so one call adds exactly one row with two
    // cells.
    api.addRow(templateRow114);


    // The provider keeps imageCell116 and textCell118 alive for as long as the caller keeps the
    // provider.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is computed before setImage because it is one of setImage's arguments. The
          // image is always set before the text in this builder.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell116.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Temporal value and status level are reapplied on each update; the arguments are fixed,
          // so the result does not depend on the value.
          textCell118.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell118.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // Only getPrimaryInfo feeds the text. The value's other members are not read for it.
          N4TemplatePortionBuilder portionBuilder119 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder119.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell118.setContent(portionBuilder119.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_SINGLE_LINE_NO_IMAGE row: one auto-sized, left-aligned text cell and no image
   * cell. With no image cell, the update provider has nothing to do with the raw values. A value
   * that is not a SingleLineTemplateValueWithIdentityImage makes the cast throw.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    // Spacing M is still set even though this row holds a single cell.
    N4TemplateRow templateRow120 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplateCellView templateCell121 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // This text cell is the row's only content, configured the same as the text cell in the
        // image variants.
        N4TemplateTextCellView textCell122 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell122.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell122.setLineSpacing(2);

        textCell122.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell121.setContentView(textCell122);


      templateRow120.addCell(templateCell121);


    // One row with one cell is added per call.
    api.addRow(templateRow120);


    // The provider captures only textCell122. Each update sets temporal value, status level and
    // text, in that order.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // With no image cell, the update sets only text-cell state; the icon lookup done by the
          // image variants is absent.
          textCell122.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell122.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The portion builder is bound to the update value and built per call. A null
          // valueUpdate fails at getPrimaryInfo with NullPointerException.
          N4TemplatePortionBuilder portionBuilder123 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder123.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell122.setContent(portionBuilder123.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_DOUBLE_LINE row: a small image in a fixed-size container, then left-aligned
   * text. The layout matches PLACARD_LIST; the row has one text cell in spite of the ID.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow124 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE pairs with the size S image cell in every double-line and placard builder.
      N4TemplateCellView templateCell125 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The two trailing nulls are passed to every image cell constructor in this class.
        N4TemplateImageCellView imageCell126 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell126.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell126.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell125.setContentView(imageCell126);


      // Image first, text second.
      templateRow124.addCell(templateCell125);


      N4TemplateCellView templateCell127 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The text cell is shared in form with the single-line builders; only the image side
        // differs.
        N4TemplateTextCellView textCell128 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell128.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell128.setLineSpacing(2);

        textCell128.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell127.setContentView(textCell128);


      templateRow124.addCell(templateCell127);


    // The row is added once both cells are in place, so the api never receives a half-built row.
    api.addRow(templateRow124);


    // The provider rebinds imageCell126 and textCell128 on every update call.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The raw values feed both the icon lookup and setImage, so the same object is passed
          // twice in different forms.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell126.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant arguments make these two setters idempotent across updates.
          textCell128.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell128.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt each call from the primary info of valueUpdate.
          N4TemplatePortionBuilder portionBuilder129 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder129.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell128.setContent(portionBuilder129.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_DOUBLE_LINE_NO_IMAGE row, a single auto-sized text cell, the same as the
   * single-line no-image builder. Only the typed value reaches the cell on update.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow130 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The lone container is AUTO_SIZE, as in every text-only builder.
      N4TemplateCellView templateCell131 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The text cell is size M with PRIMARY formatting, left-aligned and centred.
        N4TemplateTextCellView textCell132 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell132.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell132.setLineSpacing(2);

        textCell132.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell131.setContentView(textCell132);


      templateRow130.addCell(templateCell131);


    // Each call appends one single-cell row.
    api.addRow(templateRow130);


    // The provider holds textCell132 only.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // No icon or image work is done, only text-cell state.
          textCell132.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell132.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // A fresh portion builder means each update's text replaces, rather than extends, the
          // previous one.
          N4TemplatePortionBuilder portionBuilder133 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder133.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell132.setContent(portionBuilder133.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE row: a medium image in an auto-sized container, then
   * text. The layout matches EDIT_SINGLE_LINE.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow134 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // Both containers in this row are AUTO_SIZE.
      N4TemplateCellView templateCell135 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The image cell is size M, the form used by the single-line image variants.
        N4TemplateImageCellView imageCell136 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        imageCell136.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell136.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell135.setContentView(imageCell136);


      // The image is added first, followed by the text.
      templateRow134.addCell(templateCell135);


      N4TemplateCellView templateCell137 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The text cell settings match every other left-aligned builder.
        N4TemplateTextCellView textCell138 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell138.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell138.setLineSpacing(2);

        textCell138.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell137.setContentView(textCell138);


      templateRow134.addCell(templateCell137);


    // A single addRow call per invocation.
    api.addRow(templateRow134);


    // The provider updates imageCell136 and textCell138.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // An icon ID is derived from the raw values on each update and handed to setImage.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell136.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Temporal value and status level are reset on each update with the same constants.
          textCell138.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell138.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info per update.
          N4TemplatePortionBuilder portionBuilder139 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder139.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell138.setContent(portionBuilder139.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE row: one text cell, no image. The cast of
   * value throws for any other non-null type.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow140 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container for the only cell.
      N4TemplateCellView templateCell141 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M, PRIMARY, left-aligned, line spacing 2, centred.
        N4TemplateTextCellView textCell142 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell142.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell142.setLineSpacing(2);

        textCell142.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell141.setContentView(textCell142);


      templateRow140.addCell(templateCell141);


    // Adds the one-cell row to the api.
    api.addRow(templateRow140);


    // Only textCell142 is captured.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // No image work; text-cell state only.
          textCell142.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell142.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes solely from getPrimaryInfo.
          N4TemplatePortionBuilder portionBuilder143 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder143.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell142.setContent(portionBuilder143.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE row: a small fixed-size image, then text. The layout
   * matches EDIT_DOUBLE_LINE.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow144 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The FIX_SIZE container holds the size S image.
      N4TemplateCellView templateCell145 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The image cell is created empty; its image is set during update.
        N4TemplateImageCellView imageCell146 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell146.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell146.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell145.setContentView(imageCell146);


      // Image before text.
      templateRow144.addCell(templateCell145);


      N4TemplateCellView templateCell147 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Left-aligned, vertically centred text cell.
        N4TemplateTextCellView textCell148 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell148.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell148.setLineSpacing(2);

        textCell148.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell147.setContentView(textCell148);


      templateRow144.addCell(templateCell147);


    // The row is added after both cells are set up.
    api.addRow(templateRow144);


    // The provider rebinds imageCell146 and textCell148.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup precedes setImage on every update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell146.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant temporal and status settings are applied on every update.
          textCell148.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell148.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // A per-update portion builder produces the spannable content.
          N4TemplatePortionBuilder portionBuilder149 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder149.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell148.setContent(portionBuilder149.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE row: a single text cell with nothing else in
   * the row.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow150 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container.
      N4TemplateCellView templateCell151 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // This text cell matches the one in the image variants.
        N4TemplateTextCellView textCell152 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell152.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell152.setLineSpacing(2);

        textCell152.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell151.setContentView(textCell152);


      templateRow150.addCell(templateCell151);


    // Exactly one row per call.
    api.addRow(templateRow150);


    // The provider holds textCell152 alone.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // Text-cell state only, since this variant has no image cell.
          textCell152.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell152.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info each time.
          N4TemplatePortionBuilder portionBuilder153 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder153.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell152.setContent(portionBuilder153.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE row: a medium image in an auto-sized container, then
   * text. The layout matches EDIT_SINGLE_LINE; no picker-specific view is created here.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow154 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE image container, as in the other single-line image builders.
      N4TemplateCellView templateCell155 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M image cell.
        N4TemplateImageCellView imageCell156 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        imageCell156.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell156.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell155.setContentView(imageCell156);


      // The image cell is attached first.
      templateRow154.addCell(templateCell155);


      N4TemplateCellView templateCell157 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Same text-cell settings as the other left-aligned builders.
        N4TemplateTextCellView textCell158 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell158.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell158.setLineSpacing(2);

        textCell158.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell157.setContentView(textCell158);


      templateRow154.addCell(templateCell157);


    // Adds the completed two-cell row.
    api.addRow(templateRow154);


    // The provider keeps imageCell156 and textCell158.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is recomputed from each update's raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell156.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // The same constants are applied on every update.
          textCell158.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell158.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // A fresh portion builder per update avoids text accumulating across calls.
          N4TemplatePortionBuilder portionBuilder159 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder159.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell158.setContent(portionBuilder159.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE row: one text cell and no image.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow160 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The only container is AUTO_SIZE.
      N4TemplateCellView templateCell161 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Text cell size M, PRIMARY formatting.
        N4TemplateTextCellView textCell162 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell162.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell162.setLineSpacing(2);

        textCell162.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell161.setContentView(textCell162);


      templateRow160.addCell(templateCell161);


    // One row with one cell per call.
    api.addRow(templateRow160);


    // The provider holds textCell162 only.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // No icon lookup; text-cell state only.
          textCell162.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell162.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from getPrimaryInfo each update.
          N4TemplatePortionBuilder portionBuilder163 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder163.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell162.setContent(portionBuilder163.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE row: a small fixed-size image, then text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow164 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container for the size S image.
      N4TemplateCellView templateCell165 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The image cell starts empty until the first update.
        N4TemplateImageCellView imageCell166 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell166.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell166.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell165.setContentView(imageCell166);


      // Image before text.
      templateRow164.addCell(templateCell165);


      N4TemplateCellView templateCell167 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell168 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell168.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell168.setLineSpacing(2);

        textCell168.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell167.setContentView(textCell168);


      templateRow164.addCell(templateCell167);


    // The row is added once per invocation.
    api.addRow(templateRow164);


    // The provider updates imageCell166 and textCell168.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is derived from the raw values and passed with the identity image.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell166.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Temporal value and status level are reapplied with fixed arguments.
          textCell168.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell168.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // New text is built per update from the primary info.
          N4TemplatePortionBuilder portionBuilder169 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder169.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell168.setContent(portionBuilder169.getSpannableText());
        }
      };
    }

  /**
   * Builds the EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE row, a single text cell, laid out like the
   * other no-image EDIT builders.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow170 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container.
      N4TemplateCellView templateCell171 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Text cell size M, PRIMARY formatting, left-aligned.
        N4TemplateTextCellView textCell172 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell172.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell172.setLineSpacing(2);

        textCell172.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell171.setContentView(textCell172);


      templateRow170.addCell(templateCell171);


    // One single-cell row is added.
    api.addRow(templateRow170);


    // Only textCell172 is captured.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // Text-cell state only.
          textCell172.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell172.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from getPrimaryInfo, rebuilt each time.
          N4TemplatePortionBuilder portionBuilder173 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder173.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell172.setContent(portionBuilder173.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_SINGLE_LINE row: a medium image in an auto-sized container, then
   * left-aligned text. It is cell for cell the same as EDIT_SINGLE_LINE.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow174 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container for the image.
      N4TemplateCellView templateCell175 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M, the single-line image size.
        N4TemplateImageCellView imageCell176 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        imageCell176.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell176.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell175.setContentView(imageCell176);


      // Image cell first in the row.
      templateRow174.addCell(templateCell175);


      N4TemplateCellView templateCell177 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The text cell carries the usual left-aligned, centred settings.
        N4TemplateTextCellView textCell178 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell178.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell178.setLineSpacing(2);

        textCell178.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell177.setContentView(textCell178);


      templateRow174.addCell(templateCell177);


    // Appends this two-cell row to the api.
    api.addRow(templateRow174);


    // The provider keeps imageCell176 and textCell178.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is recomputed on every update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell176.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed temporal and status settings.
          textCell178.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell178.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info.
          N4TemplatePortionBuilder portionBuilder179 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder179.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell178.setContent(portionBuilder179.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_SINGLE_LINE_NO_IMAGE row: one left-aligned text cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow180 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container for the only cell.
      N4TemplateCellView templateCell181 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M, PRIMARY, left-aligned, line spacing 2, centred.
        N4TemplateTextCellView textCell182 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell182.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell182.setLineSpacing(2);

        textCell182.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell181.setContentView(textCell182);


      templateRow180.addCell(templateCell181);


    // One row, one cell.
    api.addRow(templateRow180);


    // Only textCell182 is held by the provider.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // Text-cell state only.
          textCell182.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell182.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // A per-update portion builder is used for the text.
          N4TemplatePortionBuilder portionBuilder183 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder183.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell182.setContent(portionBuilder183.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_DOUBLE_LINE row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow184 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell185 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell, empty until update.
        N4TemplateImageCellView imageCell186 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell186.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell186.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell185.setContentView(imageCell186);


      // Image before text.
      templateRow184.addCell(templateCell185);


      N4TemplateCellView templateCell187 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell188 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell188.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell188.setLineSpacing(2);

        textCell188.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell187.setContentView(textCell188);


      templateRow184.addCell(templateCell187);


    // The complete row is added here.
    api.addRow(templateRow184);


    // The provider rebinds imageCell186 and textCell188.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup feeds setImage.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell186.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant settings are applied on every update.
          textCell188.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell188.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info, rebuilt each call.
          N4TemplatePortionBuilder portionBuilder189 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder189.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell188.setContent(portionBuilder189.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_DOUBLE_LINE_NO_IMAGE row: one auto-sized text cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow190 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The only container, AUTO_SIZE.
      N4TemplateCellView templateCell191 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Text cell size M with PRIMARY formatting.
        N4TemplateTextCellView textCell192 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell192.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell192.setLineSpacing(2);

        textCell192.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell191.setContentView(textCell192);


      templateRow190.addCell(templateCell191);


    // Adds one single-cell row.
    api.addRow(templateRow190);


    // The provider captures textCell192 only.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // Text-cell state only.
          textCell192.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell192.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt per update from the primary info.
          N4TemplatePortionBuilder portionBuilder193 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder193.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell192.setContent(portionBuilder193.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED row with the usual order reversed: an auto-sized,
   * right-aligned text cell comes first, then a small image in a fixed-size container. The update
   * provider also sets the text before the image.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow194 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // The text container is created first because it is added to the row first.
      N4TemplateCellView templateCell195 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        N4TemplateTextCellView textCell196 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // RIGHT alignment is used only here and in the table output field builder.
        textCell196.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        textCell196.setLineSpacing(2);

        // TEXT_BASELINE is the only non-centred vertical alignment in the class. The image cell in
        // this row stays centred.
        textCell196.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);


        templateCell195.setContentView(textCell196);


      // Adding the text cell first places it before the image in the row.
      templateRow194.addCell(templateCell195);


      // The FIX_SIZE container for the size S image comes second.
      N4TemplateCellView templateCell197 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The image cell is created the same as in the other double-line builders; only its
        // position differs.
        N4TemplateImageCellView imageCell198 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell198.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell198.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell197.setContentView(imageCell198);


      // The image container closes the row.
      templateRow194.addCell(templateCell197);


    // One row is added per call, with the text and image cells in reversed order.
    api.addRow(templateRow194);


    // The provider holds textCell196 and imageCell198.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // In this builder the text-cell settings run before any image work.
          textCell196.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell196.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info before the image is set.
          N4TemplatePortionBuilder portionBuilder199 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder199.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell196.setContent(portionBuilder199.getSpannableText());
          // The icon ID is computed last, just before setImage, from this update's raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell198.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
        }
      };
    }

  /**
   * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE row: a medium image in an auto-sized container,
   * then text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow200 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE image container.
      N4TemplateCellView templateCell201 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M image cell.
        N4TemplateImageCellView imageCell202 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.M, null, null);

        imageCell202.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell202.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell201.setContentView(imageCell202);


      // The image is added first.
      templateRow200.addCell(templateCell201);


      N4TemplateCellView templateCell203 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Left-aligned, centred text cell.
        N4TemplateTextCellView textCell204 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell204.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell204.setLineSpacing(2);

        textCell204.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell203.setContentView(textCell204);


      templateRow200.addCell(templateCell203);


    // Adds the two-cell row.
    api.addRow(templateRow200);


    // The provider updates imageCell202 and textCell204.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // A fresh icon ID is derived on each update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell202.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant temporal and status values.
          textCell204.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell204.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info.
          N4TemplatePortionBuilder portionBuilder205 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder205.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell204.setContent(portionBuilder205.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE row: a single text cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow206 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container.
      N4TemplateCellView templateCell207 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M, PRIMARY, left-aligned.
        N4TemplateTextCellView textCell208 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell208.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell208.setLineSpacing(2);

        textCell208.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell207.setContentView(textCell208);


      templateRow206.addCell(templateCell207);


    // One single-cell row is added.
    api.addRow(templateRow206);


    // The provider captures only textCell208.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // Text-cell state only.
          textCell208.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell208.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from getPrimaryInfo.
          N4TemplatePortionBuilder portionBuilder209 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder209.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell208.setContent(portionBuilder209.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE row: a small fixed-size image, then text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow210 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell211 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The size S image cell is created empty.
        N4TemplateImageCellView imageCell212 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell212.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell212.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell211.setContentView(imageCell212);


      // Image first.
      templateRow210.addCell(templateCell211);


      N4TemplateCellView templateCell213 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell214 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell214.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell214.setLineSpacing(2);

        textCell214.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell213.setContentView(textCell214);


      templateRow210.addCell(templateCell213);


    // Adds the completed row.
    api.addRow(templateRow210);


    // The provider rebinds imageCell212 and textCell214.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup runs on each update's raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell212.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // The same constants are applied on every update.
          textCell214.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell214.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt each call.
          N4TemplatePortionBuilder portionBuilder215 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder215.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell214.setContent(portionBuilder215.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE row: a single text cell.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow216 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container.
      N4TemplateCellView templateCell217 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Text cell size M, PRIMARY formatting.
        N4TemplateTextCellView textCell218 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell218.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell218.setLineSpacing(2);

        textCell218.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell217.setContentView(textCell218);


      templateRow216.addCell(templateCell217);


    // Adds one row with one cell.
    api.addRow(templateRow216);


    // The provider holds textCell218 only.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // Text-cell state only.
          textCell218.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell218.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info per update.
          N4TemplatePortionBuilder portionBuilder219 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder219.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell218.setContent(portionBuilder219.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_SUMMARY row: a small fixed-size image, then left-aligned text. This is the
   * first of the trailing OUTPUT builders that all share this exact layout.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow220 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container, as in all image-first builders from here on.
      N4TemplateCellView templateCell221 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell222 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell222.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell222.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell221.setContentView(imageCell222);


      // Image before text.
      templateRow220.addCell(templateCell221);


      N4TemplateCellView templateCell223 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell224 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell224.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell224.setLineSpacing(2);

        textCell224.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell223.setContentView(textCell224);


      templateRow220.addCell(templateCell223);


    // Adds the two-cell row.
    api.addRow(templateRow220);


    // The provider keeps imageCell222 and textCell224.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID comes from the raw values, recomputed on each update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell222.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed temporal and status values.
          textCell224.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell224.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // New spannable text is built per update.
          N4TemplatePortionBuilder portionBuilder225 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder225.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell224.setContent(portionBuilder225.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_LABEL row: a small fixed-size image, then text, identical to OUTPUT_SUMMARY.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow226 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell227 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell, filled on update.
        N4TemplateImageCellView imageCell228 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell228.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell228.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell227.setContentView(imageCell228);


      // Image first.
      templateRow226.addCell(templateCell227);


      N4TemplateCellView templateCell229 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell230 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell230.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell230.setLineSpacing(2);

        textCell230.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell229.setContentView(textCell230);


      templateRow226.addCell(templateCell229);


    // One row per call.
    api.addRow(templateRow226);


    // The provider rebinds imageCell228 and textCell230.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup precedes setImage.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell228.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constants are reapplied on every update.
          textCell230.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell230.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder231 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder231.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell230.setContent(portionBuilder231.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_BUTTON row: a small fixed-size image, then text. No click handling is
   * attached in this builder.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow232 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell233 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell234 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell234.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell234.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell233.setContentView(imageCell234);


      // Image before text.
      templateRow232.addCell(templateCell233);


      N4TemplateCellView templateCell235 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell236 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell236.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell236.setLineSpacing(2);

        textCell236.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell235.setContentView(textCell236);


      templateRow232.addCell(templateCell235);


    // Adds the row.
    api.addRow(templateRow232);


    // The provider holds imageCell234 and textCell236.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // A new icon ID is computed per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell234.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed temporal and status settings.
          textCell236.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell236.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt per update.
          N4TemplatePortionBuilder portionBuilder237 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder237.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell236.setContent(portionBuilder237.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_FOOTER row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow238 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell239 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell240 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell240.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell240.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell239.setContentView(imageCell240);


      // Image first.
      templateRow238.addCell(templateCell239);


      N4TemplateCellView templateCell241 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell242 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell242.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell242.setLineSpacing(2);

        textCell242.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell241.setContentView(textCell242);


      templateRow238.addCell(templateCell241);


    // Adds the two-cell row.
    api.addRow(templateRow238);


    // The provider rebinds imageCell240 and textCell242.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is derived from the raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell240.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // The same constants are applied every time.
          textCell242.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell242.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder243 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder243.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell242.setContent(portionBuilder243.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_ANCHOR row: a small fixed-size image, then text, the same as OUTPUT_FOOTER.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow244 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell245 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell246 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell246.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell246.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell245.setContentView(imageCell246);


      // Image before text.
      templateRow244.addCell(templateCell245);


      N4TemplateCellView templateCell247 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell248 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell248.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell248.setLineSpacing(2);

        textCell248.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell247.setContentView(textCell248);


      templateRow244.addCell(templateCell247);


    // One row is added.
    api.addRow(templateRow244);


    // The provider keeps imageCell246 and textCell248.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup runs per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell246.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant temporal and status values.
          textCell248.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell248.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt each call.
          N4TemplatePortionBuilder portionBuilder249 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder249.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell248.setContent(portionBuilder249.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_LIST row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow250 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell251 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell252 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell252.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell252.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell251.setContentView(imageCell252);


      // Image first.
      templateRow250.addCell(templateCell251);


      N4TemplateCellView templateCell253 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell254 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell254.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell254.setLineSpacing(2);

        textCell254.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell253.setContentView(textCell254);


      templateRow250.addCell(templateCell253);


    // Adds the row.
    api.addRow(templateRow250);


    // The provider holds imageCell252 and textCell254.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is recomputed from the raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell252.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed settings are applied on every update.
          textCell254.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell254.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info.
          N4TemplatePortionBuilder portionBuilder255 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder255.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell254.setContent(portionBuilder255.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_LIST_MULTI_COLUMN row. It is the same single row of image plus text as
   * OUTPUT_LIST; no additional columns are created here.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow256 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell257 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell258 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell258.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell258.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell257.setContentView(imageCell258);


      // Image before text.
      templateRow256.addCell(templateCell257);


      N4TemplateCellView templateCell259 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell260 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell260.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell260.setLineSpacing(2);

        textCell260.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell259.setContentView(textCell260);


      templateRow256.addCell(templateCell259);


    // Adds one row per call.
    api.addRow(templateRow256);


    // The provider rebinds imageCell258 and textCell260.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup comes before setImage.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell258.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constants are applied each update.
          textCell260.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell260.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder261 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder261.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell260.setContent(portionBuilder261.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_NOTIFICATION row: a small fixed-size image, then text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow262 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell263 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell264 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell264.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell264.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell263.setContentView(imageCell264);


      // Image first.
      templateRow262.addCell(templateCell263);


      N4TemplateCellView templateCell265 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell266 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell266.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell266.setLineSpacing(2);

        textCell266.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell265.setContentView(textCell266);


      templateRow262.addCell(templateCell265);


    // Adds the row.
    api.addRow(templateRow262);


    // The provider keeps imageCell264 and textCell266.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // A fresh icon ID is computed per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell264.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed temporal and status settings.
          textCell266.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell266.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt per update.
          N4TemplatePortionBuilder portionBuilder267 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder267.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell266.setContent(portionBuilder267.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_PIXELGRID_ITEM row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow268 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell269 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell270 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell270.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell270.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell269.setContentView(imageCell270);


      // Image before text.
      templateRow268.addCell(templateCell269);


      N4TemplateCellView templateCell271 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell272 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell272.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell272.setLineSpacing(2);

        textCell272.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell271.setContentView(textCell272);


      templateRow268.addCell(templateCell271);


    // One row is added.
    api.addRow(templateRow268);


    // The provider rebinds imageCell270 and textCell272.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is derived from the raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell270.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant values are applied on every update.
          textCell272.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell272.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder273 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder273.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell272.setContent(portionBuilder273.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_MENUITEM row: a small fixed-size image, then text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow274 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell275 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell276 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell276.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell276.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell275.setContentView(imageCell276);


      // Image first.
      templateRow274.addCell(templateCell275);


      N4TemplateCellView templateCell277 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell278 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell278.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell278.setLineSpacing(2);

        textCell278.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell277.setContentView(textCell278);


      templateRow274.addCell(templateCell277);


    // Adds the row.
    api.addRow(templateRow274);


    // The provider holds imageCell276 and textCell278.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup runs per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell276.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed settings.
          textCell278.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell278.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt each call.
          N4TemplatePortionBuilder portionBuilder279 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder279.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell278.setContent(portionBuilder279.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_TABLEOUTPUTFIELD row: one auto-sized, right-aligned, vertically centred text
   * cell and no image. It is the only text-only builder that is not left-aligned.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow280 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // AUTO_SIZE container for the only cell.
      N4TemplateCellView templateCell281 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Size M with PRIMARY formatting, as elsewhere.
        N4TemplateTextCellView textCell282 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        // RIGHT here, where the other text-only builders use LEFT.
        textCell282.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);

        textCell282.setLineSpacing(2);

        textCell282.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell281.setContentView(textCell282);


      templateRow280.addCell(templateCell281);


    // Adds one single-cell row.
    api.addRow(templateRow280);


    // The provider captures textCell282 only.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // Text-cell state only, with no image work.
          textCell282.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell282.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info per update.
          N4TemplatePortionBuilder portionBuilder283 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder283.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell282.setContent(portionBuilder283.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_TEMPLATE_ACTIONLIST row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow284 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell285 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell286 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell286.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell286.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell285.setContentView(imageCell286);


      // Image before text.
      templateRow284.addCell(templateCell285);


      N4TemplateCellView templateCell287 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell288 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell288.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell288.setLineSpacing(2);

        textCell288.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell287.setContentView(textCell288);


      templateRow284.addCell(templateCell287);


    // One row per call.
    api.addRow(templateRow284);


    // The provider rebinds imageCell286 and textCell288.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is recomputed per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell286.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constants are applied each time.
          textCell288.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell288.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder289 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder289.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell288.setContent(portionBuilder289.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_LIST_ADDITEM row: a small fixed-size image, then text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow290 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell291 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell292 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell292.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell292.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell291.setContentView(imageCell292);


      // Image first.
      templateRow290.addCell(templateCell291);


      N4TemplateCellView templateCell293 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell294 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell294.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell294.setLineSpacing(2);

        textCell294.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell293.setContentView(textCell294);


      templateRow290.addCell(templateCell293);


    // Adds the row.
    api.addRow(templateRow290);


    // The provider keeps imageCell292 and textCell294.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is derived from the raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell292.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed settings.
          textCell294.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell294.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt per update.
          N4TemplatePortionBuilder portionBuilder295 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder295.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell294.setContent(portionBuilder295.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_ACTIVITY_OBJECT row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow296 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell297 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell298 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell298.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell298.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell297.setContentView(imageCell298);


      // Image before text.
      templateRow296.addCell(templateCell297);


      N4TemplateCellView templateCell299 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell300 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell300.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell300.setLineSpacing(2);

        textCell300.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell299.setContentView(textCell300);


      templateRow296.addCell(templateCell299);


    // One row is added.
    api.addRow(templateRow296);


    // The provider rebinds imageCell298 and textCell300.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup runs per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell298.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant values.
          textCell300.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell300.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder301 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder301.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell300.setContent(portionBuilder301.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_ACTIVITY_VALUE row, laid out the same as OUTPUT_ACTIVITY_OBJECT.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow302 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell303 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell304 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell304.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell304.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell303.setContentView(imageCell304);


      // Image first.
      templateRow302.addCell(templateCell303);


      N4TemplateCellView templateCell305 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell306 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell306.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell306.setLineSpacing(2);

        textCell306.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell305.setContentView(textCell306);


      templateRow302.addCell(templateCell305);


    // Adds the row.
    api.addRow(templateRow302);


    // The provider holds imageCell304 and textCell306.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // A fresh icon ID is computed per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell304.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed settings on every update.
          textCell306.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell306.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt each call.
          N4TemplatePortionBuilder portionBuilder307 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder307.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell306.setContent(portionBuilder307.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_SELECTION row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow308 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell309 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell310 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell310.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell310.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell309.setContentView(imageCell310);


      // Image before text.
      templateRow308.addCell(templateCell309);


      N4TemplateCellView templateCell311 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell312 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell312.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell312.setLineSpacing(2);

        textCell312.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell311.setContentView(textCell312);


      templateRow308.addCell(templateCell311);


    // One row per call.
    api.addRow(templateRow308);


    // The provider rebinds imageCell310 and textCell312.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is derived from the raw values.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell310.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constants are applied on every update.
          textCell312.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell312.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder313 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder313.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell312.setContent(portionBuilder313.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_SELECTION_CUSTOMIZABLE row, laid out the same as OUTPUT_SELECTION.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow314 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell315 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell316 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell316.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell316.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell315.setContentView(imageCell316);


      // Image first.
      templateRow314.addCell(templateCell315);


      N4TemplateCellView templateCell317 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell318 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell318.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell318.setLineSpacing(2);

        textCell318.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell317.setContentView(textCell318);


      templateRow314.addCell(templateCell317);


    // Adds the row.
    api.addRow(templateRow314);


    // The provider keeps imageCell316 and textCell318.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon lookup runs per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell316.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed settings.
          textCell318.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell318.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt per update.
          N4TemplatePortionBuilder portionBuilder319 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder319.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell318.setContent(portionBuilder319.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_CONVERSATION_HEADER row: a small fixed-size image, then left-aligned text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow320 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell321 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell322 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell322.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell322.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell321.setContentView(imageCell322);


      // Image before text.
      templateRow320.addCell(templateCell321);


      N4TemplateCellView templateCell323 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned, centred text cell.
        N4TemplateTextCellView textCell324 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell324.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell324.setLineSpacing(2);

        textCell324.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell323.setContentView(textCell324);


      templateRow320.addCell(templateCell323);


    // One row is added.
    api.addRow(templateRow320);


    // The provider rebinds imageCell322 and textCell324.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is recomputed per update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell322.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Constant values.
          textCell324.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell324.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text comes from primary info.
          N4TemplatePortionBuilder portionBuilder325 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder325.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell324.setContent(portionBuilder325.getSpannableText());
        }
      };
    }

  /**
   * Builds the OUTPUT_CONVERSATION_HEADER_COLLAPSED row, identical to the expanded conversation
   * header: a small fixed-size image, then text.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValueWithIdentityImage_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI api, Object value, Object valueRawValues, N4TemplateBoxType valueBoxType, N4BasicTemplateStyleSetType valueStyleSet) {
    Context viewContext = api.getViewContext();
    SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImage = (SingleLineTemplateValueWithIdentityImage) value;


    N4TemplateRow templateRow326 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      // FIX_SIZE container.
      N4TemplateCellView templateCell327 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Size S image cell.
        N4TemplateImageCellView imageCell328 = new N4TemplateImageCellView(viewContext, N4TemplateCellGraphicAPI.CellSize.S, null, null);

        imageCell328.setAspectRatio(AspectRatio.SQUARE_RATIO);

        imageCell328.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell327.setContentView(imageCell328);


      // Image first.
      templateRow326.addCell(templateCell327);


      N4TemplateCellView templateCell329 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // A left-aligned text cell.
        N4TemplateTextCellView textCell330 = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        textCell330.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);

        textCell330.setLineSpacing(2);

        textCell330.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);


        templateCell329.setContentView(textCell330);


      templateRow326.addCell(templateCell329);


    // Adds the row.
    api.addRow(templateRow326);


    // The provider holds imageCell328 and textCell330.
    return new N4TemplateProvider.TemplateUpdateProvider() {
        public void updateTemplate(Object valueUpdate, Object valueRawValuesUpdate, N4TemplateBoxType valueBoxTypeUpdate, N4BasicTemplateStyleSetType valueStyleSetUpdate) {
          SingleLineTemplateValueWithIdentityImage singleLineTemplateValueWithIdentityImageUpdate = (SingleLineTemplateValueWithIdentityImage) valueUpdate;
          // The icon ID is derived from the raw values on each update.
          String iconIDN4TemplateCellGraphic = N4IconHelper.getIconIDForObject(valueRawValuesUpdate);
          imageCell328.setImage(singleLineTemplateValueWithIdentityImageUpdate.getIdentityImage(), valueRawValuesUpdate, iconIDN4TemplateCellGraphic);
          // Fixed temporal and status settings.
          textCell330.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          textCell330.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // The text is rebuilt from primary info on every update.
          N4TemplatePortionBuilder portionBuilder331 = new N4TemplatePortionBuilder(singleLineTemplateValueWithIdentityImageUpdate);
          portionBuilder331.appendValue(singleLineTemplateValueWithIdentityImageUpdate.getPrimaryInfo(), null);
          textCell330.setContent(portionBuilder331.getSpannableText());
        }
      };
    }

}
