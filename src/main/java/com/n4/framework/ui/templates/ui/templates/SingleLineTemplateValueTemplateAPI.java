/*
 * Chooses and runs the layout that shows a SingleLineTemplateValue in one of 44 named templates.
 * getTemplateIDFor tests the template ID, and optionally a fully qualified component string,
 * against a fixed chain of literals. It returns a reference to the matching static builder, or
 * null when nothing matches. Each builder takes the view context from the row API, creates one row
 * holding one auto-size cell whose content is a single text view, adds that row to the API, and
 * returns an update provider that captures the text view. The caller must run the builder before
 * it can call updateTemplate, which rebuilds the text from getPrimaryInfo on every call. The
 * builders differ only in horizontal alignment: two right-align the text and the rest left-align
 * it.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.SingleLineTemplateValue;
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

/**
 * Extends N4TemplateAPIBase and overrides only getTemplateIDFor. Every builder is private static,
 * so outside code reaches them only through the function references that method returns. The class
 * declares no fields, so separate builds share nothing except the arguments passed to them.
 */
public class SingleLineTemplateValueTemplateAPI extends N4TemplateAPIBase {
    /**
     * Walks 44 if tests in order and returns on the first hit. A branch matches when templateID
     * equals its literal and collectionViewComponent is either null or equals a string made of the
     * prefix n4.ui.templates.SingleLineTemplateValue and an as... suffix tied to that template. A
     * null or unknown templateID, or a component string that names another template, falls through
     * every test to the final return null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object obj, int context, String templateID, int uiMode, String collectionViewComponent) {
        // Worked example: ("PLACARD_LIST", null) and ("PLACARD_LIST",
        // "n4.ui.templates.SingleLineTemplateValue.asCollectionViewList") both enter here.
        // ("PLACARD_LIST", "...asViewHeader") does not, and since no later branch tests
        // PLACARD_LIST, that call ends at null.
        if ("PLACARD_LIST".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asCollectionViewList"))) {
            // Returns a method reference only. No view is built until the caller invokes it with a
            // row API, the value object and the remaining arguments.
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asCollectionViewListPLACARD_LISTVariant1;
        }
        // Calling equals on the literal keeps a null templateID from throwing. A null ID fails
        // this test and every other one, so the method returns null.
        if ("PLACARD_HEADER".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asViewHeader"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asViewHeaderPLACARD_HEADERVariant1;
        }
        // The component check is a plain equals, so the whole dotted string must match in case and
        // spelling. The bare suffix asCollectionViewCards on its own would not select the card
        // builder.
        if ("PLACARD_CARD".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asCollectionViewCards"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asCollectionViewCardsPLACARD_CARDVariant1;
        }
        // The edit templates start here, with one branch and one builder per ID. The builders they
        // return all lay out the same single text cell.
        if ("EDIT_SINGLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditSingleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1;
        }
        // The _NO_IMAGE suffix is part of the compared ID, and equals does no prefix matching, so
        // EDIT_SINGLE_LINE and EDIT_SINGLE_LINE_NO_IMAGE never share a branch.
        if ("EDIT_SINGLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditSingleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1;
        }
        // Example: EDIT_DOUBLE_LINE with the component asEditSingleLine fails here, and every
        // other branch tests a different ID. The call therefore returns null instead of falling
        // back to another builder.
        if ("EDIT_DOUBLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditDoubleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1;
        }
        // Each ID appears in exactly one branch, so reordering these tests changes no result. If a
        // duplicate ID were added further down, it would lose to the earlier branch whenever the
        // component is null.
        if ("EDIT_DOUBLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditDoubleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // The multi-column edit templates pair EDIT_MULTI_COLUMN_... IDs with asEditMultiColumn...
        // component names. The builder returned here still adds one row with one cell.
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditMultiColumnSingleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1;
        }
        // Both parts must agree. EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE with the component
        // asEditMultiColumnSingleLine fails this branch and the one above, and the call returns
        // null.
        if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditMultiColumnSingleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1;
        }
        // The double-line multi-column edit ID gets its own branch. Its builder is laid out the
        // same way as the single-line one.
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditMultiColumnDoubleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1;
        }
        if ("EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditMultiColumnDoubleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // The editor picker templates follow the same pattern, with component names built from
        // asEditEditorPicker plus the line and image suffix.
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditEditorPickerSingleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditEditorPickerSingleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1;
        }
        // The double-line picker branch returns a builder that still makes a single text cell.
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditEditorPickerDoubleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1;
        }
        if ("EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asEditEditorPickerDoubleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // The output templates begin here. Their builders match the edit builders, except that two
        // of them right-align the text.
        if ("OUTPUT_SINGLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputSingleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1;
        }
        if ("OUTPUT_SINGLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputSingleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1;
        }
        // OUTPUT_DOUBLE_LINE selects the left-aligned double-line builder. The right-aligned one
        // has a separate ID two branches further down.
        if ("OUTPUT_DOUBLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputDoubleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1;
        }
        if ("OUTPUT_DOUBLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputDoubleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // This branch returns one of the two right-aligned builders. The other is reached through
        // OUTPUT_TABLEOUTPUTFIELD.
        if ("OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputDoubleLineRightAligned"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1;
        }
        // The multi-column output IDs map onto builders that add one cell, just like the
        // multi-column edit builders.
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputMultiColumnSingleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputMultiColumnSingleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputMultiColumnDoubleLine"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1;
        }
        if ("OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputMultiColumnDoubleLineNoImage"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1;
        }
        // OUTPUT_SUMMARY and the single-word output IDs after it map one to one onto builders.
        // Each of them uses the same left-aligned single text cell.
        if ("OUTPUT_SUMMARY".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputSummary"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1;
        }
        if ("OUTPUT_LABEL".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputLabel"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1;
        }
        if ("OUTPUT_BUTTON".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputButton"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1;
        }
        if ("OUTPUT_FOOTER".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputFooter"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1;
        }
        if ("OUTPUT_ANCHOR".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputAnchor"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1;
        }
        // OUTPUT_LIST and OUTPUT_LIST_MULTI_COLUMN are different literals. Because equals compares
        // the full string, the shorter ID never catches the longer one.
        if ("OUTPUT_LIST".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputList"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputListOUTPUT_LISTVariant1;
        }
        if ("OUTPUT_LIST_MULTI_COLUMN".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputListMultiColumn"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1;
        }
        if ("OUTPUT_NOTIFICATION".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputNotification"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1;
        }
        // The pixel grid item has its own ID and builder. Its layout is the same one-cell row used
        // everywhere else.
        if ("OUTPUT_PIXELGRID_ITEM".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputPixelgridItem"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1;
        }
        if ("OUTPUT_MENUITEM".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputMenuitem"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1;
        }
        // This is the second right-aligned case: its builder sets RIGHT, where nearly all the
        // others set LEFT.
        if ("OUTPUT_TABLEOUTPUTFIELD".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputTableoutputfield"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1;
        }
        if ("OUTPUT_TEMPLATE_ACTIONLIST".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputTemplateActionlist"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1;
        }
        // The component suffix is written asOutputListAdditem. The comparison is case-sensitive,
        // so a differently cased name misses this branch and the call returns null.
        if ("OUTPUT_LIST_ADDITEM".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputListAdditem"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1;
        }
        if ("OUTPUT_ACTIVITY_OBJECT".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputActivityObject"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1;
        }
        if ("OUTPUT_ACTIVITY_VALUE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputActivityValue"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1;
        }
        // OUTPUT_SELECTION and OUTPUT_SELECTION_CUSTOMIZABLE are separate IDs with separate
        // components. Each one selects its own builder.
        if ("OUTPUT_SELECTION".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputSelection"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1;
        }
        if ("OUTPUT_SELECTION_CUSTOMIZABLE".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputSelectionCustomizable"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1;
        }
        if ("OUTPUT_CONVERSATION_HEADER".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputConversationHeader"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1;
        }
        // The collapsed conversation header has its own ID and component, and the plain
        // OUTPUT_CONVERSATION_HEADER test above never matches it.
        if ("OUTPUT_CONVERSATION_HEADER_COLLAPSED".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asOutputConversationHeaderCollapsed"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1;
        }
        // PLACARD_FOOTER is tested last, apart from the other placard IDs. Because the IDs are
        // unique, its position does not change which builder is returned.
        if ("PLACARD_FOOTER".equals(templateID) && (collectionViewComponent == null || collectionViewComponent.equals("n4.ui.templates.SingleLineTemplateValue.asPlacardFooter"))) {
            return SingleLineTemplateValueTemplateAPI::fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1;
        }
        // Reached when no branch matched. Callers get null rather than an exception, so they must
        // check for it before invoking the result.
        return null;
    }


    /**
     * Builder for PLACARD_LIST. It runs once per build: it creates the views, attaches them
     * through api, and returns a provider that fills them later. It must run before any update,
     * because the text view that updates write to is created here and can only be reached
     * afterwards through the returned provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asCollectionViewListPLACARD_LISTVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        // Every view below is constructed with this context, so they all use the view context that
        // api reports for this build.
        Context context = api.getViewContext();
        // Casting here makes an object of the wrong type fail with a ClassCastException while the
        // row is being built, before anything is added to api.
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        // One row with medium spacing holds the whole template. No other rows are added by this
        // builder.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The AUTO_SIZE cell is a wrapper. The text view goes inside it instead of being added to
        // the row directly.
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell101 is final because the anonymous provider below captures it. It is the only
        // content view of this template and the target of every later update. Size M and the
        // PRIMARY formatting class are fixed here at construction.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // The value 2 is the same in every builder of this class, and no update changes it.
        cell101.setLineSpacing(2);
        // The text sits on its baseline vertically, as in every other builder here.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // The nesting runs text view into cell, cell into row, row into api. The row is registered
        // before the provider is returned, so the layout is complete by the time the caller holds
        // the provider.
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        // The provider holds cell101, not the value object. Each updateTemplate call works on
        // whatever object it is passed, so the same views can be refilled for another
        // SingleLineTemplateValue.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                // The update casts its own en parameter, which shadows the one given to the
                // builder. A value of another type throws here, before cell101 is touched.
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                // The temporal value and status level are set on every update, before the text, so
                // whatever an earlier update set through these calls is replaced. Both candidates
                // passed to chooseValue are NONE, and the first argument is null.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The condition is the constant true, so the text is rebuilt on every update.
                if (true) {
                    // A new builder is made for each update, constructed with the value object, so
                    // the builder carries no text over from a previous update.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // Only getPrimaryInfo is appended, with null as the second argument. Nothing
                    // else from the value reaches the cell.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // setContent receives the builder's spannable text. It is the last step of the
                    // update.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for PLACARD_HEADER, selected with a null component or asViewHeader. Its layout and
     * update steps match the PLACARD_LIST builder line for line: one medium row, one auto-size
     * cell, and one left-aligned PRIMARY text view filled from getPrimaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asViewHeaderPLACARD_HEADERVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        // A failed cast here ends the build before any row exists, so api gets no partial header.
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // Once this call returns, the header row is on api. The only work left is creating the
        // provider.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // Because this block always runs, every update call both rebuilds the spannable
                // text and hands it to setContent.
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for PLACARD_CARD. Each call creates a fresh set of views, so building twice adds two
     * rows to api, each with its own cell101 and its own provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asCollectionViewCardsPLACARD_CARDVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Size M and PRIMARY are passed to the constructor rather than set afterwards, so changing
        // them means editing this call.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                // The inner cast runs on every update. The builder's outer cast does not cover
                // later calls made with a different object.
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // The card shows the primary info as built by the portion builder and nothing
                    // more.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_SINGLE_LINE. The only view it creates is an N4TemplateTextCellView. The
     * update writes temporal value, status level and content to it in that order.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditSingleLineEDIT_SINGLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // addRow is the only call that hands views to api. Until it runs, the row and its cell are
        // local to this method.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    // The builder is tied to the value object passed to this update, not to the
                    // object given at build time.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_SINGLE_LINE_NO_IMAGE. It builds exactly the same row as the
     * EDIT_SINGLE_LINE builder, and neither of them creates an image view, so the two IDs give
     * identical layouts here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditSingleLineNoImageEDIT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // AUTO_SIZE is the only cell template type used in this class.
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // appendValue receives null as its second argument in every builder here, so
                    // the primary info is appended on its own.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_DOUBLE_LINE. It adds one row with one text cell, the same as the
     * single-line builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditDoubleLineEDIT_DOUBLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // setLineSpacing(2) is applied once at build time, and updates never change it.
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // Whatever getPrimaryInfo returns at update time is shown, so a value that
                    // changed between updates appears after the next updateTemplate call.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_DOUBLE_LINE_NO_IMAGE, laid out exactly like EDIT_DOUBLE_LINE. The two
     * methods share no helper, so a change meant for both must be made in both.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditDoubleLineNoImageEDIT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        // The returned provider is the builder's only output. If the caller drops it, the row
        // stays on api and this class has no other way to fill cell101.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is reset on each update with the same arguments, null plus NONE
                // twice, whatever value is being shown.
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_MULTI_COLUMN_SINGLE_LINE. Only one cell is added to the row, so this
     * multi-column ID yields a single column here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnSingleLineEDIT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        // addCell runs after setContentView, so the cell already holds cell101 when it enters the
        // row.
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // To show more text, add further append calls on this builder before
                    // getSpannableText is read.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE. It has the same single cell, left
     * alignment and update steps as the EDIT_MULTI_COLUMN_SINGLE_LINE builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnSingleLineNoImageEDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // Left alignment is set at build time, and no update changes it.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // Each update hands setContent a text built from scratch by a new builder.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_MULTI_COLUMN_DOUBLE_LINE. It matches the other edit builders exactly; the
     * ID only decides which reference getTemplateIDFor returns.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnDoubleLineEDIT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        // If en is null, the cast succeeds with null and the build completes. An update that is
        // passed null throws, at the latest when getPrimaryInfo is called.
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    // The builder is a local of each update and is not kept between calls.
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE, the last multi-column edit variant. It
     * uses the same one-row, one-cell layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditMultiColumnDoubleLineNoImageEDIT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // This builder adds exactly one row to api per call.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                // Setting the temporal value on every update ties cell101 to this call's
                // arguments, not to whatever an earlier update left on it.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_EDITOR_PICKER_SINGLE_LINE. Like the other builders, it adds one text cell
     * and fills it from getPrimaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerSingleLineEDIT_EDITOR_PICKER_SINGLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // Views are attached to api before the provider exists. A caller that never calls
        // updateTemplate still has the row on api, but this class has set no content on it.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // getSpannableText is read after the only append, so it holds the primary info
                    // alone.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGE. Its layout and updates are the same as
     * the EDIT_EDITOR_PICKER_SINGLE_LINE builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerSingleLineNoImageEDIT_EDITOR_PICKER_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing, alignments, size and formatting class are all chosen at build time, and
        // the provider does not restyle the cell.
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // The guard is a constant, so content is written on each update with no check on
                // the value.
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_EDITOR_PICKER_DOUBLE_LINE. The double-line ID still yields a single row and
     * a single cell.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerDoubleLineEDIT_EDITOR_PICKER_DOUBLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        // Exactly one cell is added here. A second column would need its own cell, content view
        // and addCell call before addRow.
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The null second argument to appendValue is passed the same way in every
                    // builder. What it controls is defined inside N4TemplatePortionBuilder.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for EDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGE, the last edit variant. It is identical
     * to the other three editor-picker builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asEditEditorPickerDoubleLineNoImageEDIT_EDITOR_PICKER_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // No view changes happen after this addRow at build time. The method only wraps cell101 in
        // the provider.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The object passed to this update is read directly. The object used when
                    // building is not consulted on updates.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_SINGLE_LINE, the first output variant. The output and edit builders here
     * create the same text cell and update it the same way.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSingleLineOUTPUT_SINGLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // This one uses LEFT. OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED and OUTPUT_TABLEOUTPUTFIELD are the
        // only builders that pass RIGHT.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                // The update sets three things on cell101 in a fixed order: temporal value, status
                // level, then content.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_SINGLE_LINE_NO_IMAGE. Neither this builder nor the OUTPUT_SINGLE_LINE one
     * creates an image view, so the two give the same layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSingleLineNoImageOUTPUT_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        // Each build returns a new provider instance, so providers from separate builds never
        // share a cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // The return value of getPrimaryInfo goes to appendValue as it is. How a null
                    // or empty value is shown depends on the portion builder.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_DOUBLE_LINE. Compared with the OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED builder
     * below, the only difference is LEFT instead of RIGHT alignment.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is 2 here, as in the single-line builders; the double-line ID does not
        // change it.
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                // This local shadows the builder's variable, so code added to this method sees the
                // update's own en.
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_DOUBLE_LINE_NO_IMAGE. It makes the same left-aligned single text cell as
     * OUTPUT_DOUBLE_LINE.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // CellSize.M is the only size used in this class.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                // The arguments to chooseValue do not depend on the value object, so the temporal
                // value does not vary between values in this builder.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED, one of the two builders that right-align the
     * text. Everything else, including the single row and the update steps, matches the
     * left-aligned output builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT instead of the usual LEFT. This line is the only place where this builder differs
        // from the OUTPUT_DOUBLE_LINE builder.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                // Updates do not touch alignment, so the right alignment set at build time holds
                // for every update.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_MULTI_COLUMN_SINGLE_LINE. It puts one cell in one row, so the layout has
     * a single column despite the ID.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        // The row receives only this cell.
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // getPrimaryInfo is called anew on each update, so the text reflects the value
                    // at update time, not at build time.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE, identical to the
     * OUTPUT_MULTI_COLUMN_SINGLE_LINE builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        // This cast runs once per build. On a mismatch nothing is added to api and no provider is
        // returned.
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                // If updateTemplate gets an object of another type, this cast throws before
                // cell101 is touched, so the view keeps what the previous update set.
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_MULTI_COLUMN_DOUBLE_LINE. It adds one row with one left-aligned text
     * cell, filled from getPrimaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        // Baseline vertical alignment is fixed here; no template in this class uses another
        // vertical alignment.
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The builder was constructed with the same object whose primary info is
                    // appended, so both refer to one value per update.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGE, the last multi-column output variant.
     * Its layout is the same as its three siblings.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMultiColumnDoubleLineNoImageOUTPUT_MULTI_COLUMN_DOUBLE_LINE_NO_IMAGEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // After addRow, api holds the row. The method then only wraps cell101 in the provider.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // Because the builder is new each time, each update's text comes only from the
                    // single append below.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_SUMMARY. It builds the same single text cell as the line variants and
     * shows only the primary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSummaryOUTPUT_SUMMARYVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // The summary text is left-aligned, like every builder in this class except two.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                // The temporal and status values stay the same across updates here, since their
                // arguments never depend on en.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_LABEL. The label is a text cell with the PRIMARY formatting class, like
     * every other template here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputLabelOUTPUT_LABELVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY is the formatting class for every text view created in this class.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The label text is exactly what appendValue makes of getPrimaryInfo.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_BUTTON. It creates the same row, cell and text view as the other output
     * builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputButtonOUTPUT_BUTTONVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // Adding more views to this template means more cells before this addRow, or another
        // addRow call.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The button text comes only from getPrimaryInfo.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_FOOTER. It is reached only through its own ID, not through
     * PLACARD_FOOTER, which has a separate builder with the same layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputFooterOUTPUT_FOOTERVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The footer gets the same medium cell size as every other template.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // Like every update here, this passes the value object to the builder
                    // constructor and reads the text after a single append.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_ANCHOR. Its row, cell and update match the other left-aligned output
     * builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputAnchorOUTPUT_ANCHORVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing is set before vertical alignment, in the same order as every other builder,
        // and neither depends on the value object.
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                // The provider works for any SingleLineTemplateValue and keeps no reference to the
                // object used at build time.
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_LIST. Each call adds one row for one value, so several values need
     * several calls, each returning its own provider.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputListOUTPUT_LISTVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // Only one row is added per call.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The list entry text is the primary info alone.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_LIST_MULTI_COLUMN. It adds one cell per row even for this multi-column
     * ID.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputListMultiColumnOUTPUT_LIST_MULTI_COLUMNVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // setContentView puts cell101 inside the auto-size wrapper. Without this call, the cell
        // added to the row would not hold cell101.
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // setContent is the only update call that depends on the value object; the two
                    // calls before it use constant arguments.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_NOTIFICATION. The status level gets NONE candidates on every update, so
     * the status set by this template does not come from the value object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputNotificationOUTPUT_NOTIFICATIONVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // The notification takes exactly the one row added here.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // The notification text is built from getPrimaryInfo only.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_PIXELGRID_ITEM. A grid item here is one auto-size cell in one row, the
     * same as a list item.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputPixelgridItemOUTPUT_PIXELGRID_ITEMVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The grid item uses the same AUTO_SIZE cell type as every other template in this class.
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // Each update sets the grid item's content to text from a new builder.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_MENUITEM. It adds one left-aligned PRIMARY text cell, filled from
     * getPrimaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputMenuitemOUTPUT_MENUITEMVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // A menu item built twice adds two rows to api. The caller decides how often the builder
        // runs.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The menu item text is the appended primary info.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_TABLEOUTPUTFIELD, the second builder that right-aligns its text. Apart
     * from that, it uses the standard one-row, one-cell layout.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputTableoutputfieldOUTPUT_TABLEOUTPUTFIELDVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        // RIGHT, the same as the OUTPUT_DOUBLE_LINE_RIGHT_ALIGNED builder; every other builder
        // passes LEFT.
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // Right alignment applies to this text on every update, since updates change
                    // only content, status level and temporal value.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_TEMPLATE_ACTIONLIST. It creates a single text cell whose content is the
     * value's primary info.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputTemplateActionlistOUTPUT_TEMPLATE_ACTIONLISTVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // One row is added per build call.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The action list row shows the same primary info text as the other templates.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_LIST_ADDITEM. Its layout matches the OUTPUT_LIST builder exactly.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputListAdditemOUTPUT_LIST_ADDITEMVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        // The cast expects the same SingleLineTemplateValue type as the other builders.
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The add-item text comes from getPrimaryInfo, appended once.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_ACTIVITY_OBJECT. It makes the same single left-aligned text cell as the
     * other output builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputActivityObjectOUTPUT_ACTIVITY_OBJECTVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                // The temporal value is set with constant arguments, before the status level.
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_ACTIVITY_VALUE, identical to the OUTPUT_ACTIVITY_OBJECT builder. The two
     * share no code, so changing one leaves the other unchanged.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputActivityValueOUTPUT_ACTIVITY_VALUEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    // The activity value text is the primary info alone.
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_SELECTION. The update reads only getPrimaryInfo from the value object.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSelectionOUTPUT_SELECTIONVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // The selection template takes this single row.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_SELECTION_CUSTOMIZABLE, laid out like the OUTPUT_SELECTION builder.
     * Customizing one means editing only that method.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputSelectionCustomizableOUTPUT_SELECTION_CUSTOMIZABLEVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // The content is set from a single append of the primary info.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_CONVERSATION_HEADER. It adds one row with one left-aligned text cell,
     * filled from getPrimaryInfo.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputConversationHeaderOUTPUT_CONVERSATION_HEADERVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // The header text is rebuilt and set on each update.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for OUTPUT_CONVERSATION_HEADER_COLLAPSED. It builds the same views as the expanded
     * header builder; only the ID separates them.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asOutputConversationHeaderCollapsedOUTPUT_CONVERSATION_HEADER_COLLAPSEDVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // The collapsed header shows the same primary info text as the expanded one.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }


    /**
     * Builder for PLACARD_FOOTER, returned by the last branch of getTemplateIDFor. It has the same
     * layout as the PLACARD_LIST, PLACARD_HEADER and PLACARD_CARD builders.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_SingleLineTemplateValue_asPlacardFooterPLACARD_FOOTERVariant1(N4TemplateRowAPI api,
            final Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
        Context context = api.getViewContext();
        final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;

        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(cell101);
        row.addCell(cell);
        // The footer row is added to api here, before the provider is returned.
        api.addRow(row);

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object en, Object definition, N4TemplateBoxType box, N4BasicTemplateStyleSetType styleSet) {
                final SingleLineTemplateValue singleLineTemplateValue = (SingleLineTemplateValue) en;
                cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                if (true) {
                    N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(singleLineTemplateValue);
                    builder.appendValue(singleLineTemplateValue.getPrimaryInfo(), null);
                    // The final setContent of this update gives the footer the primary info text.
                    cell101.setContent(builder.getSpannableText());
                }
            }
        };
    }
}
