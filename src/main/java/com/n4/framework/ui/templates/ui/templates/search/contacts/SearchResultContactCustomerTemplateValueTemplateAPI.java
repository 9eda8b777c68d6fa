/*
 * Chooses and builds the cell layout for a contact or customer search result, in one of five
 * variants. getTemplateIDFor accepts three display types, runs a one-step JSON transformation on
 * the item to read its variant name, and returns a callback that calls the matching private
 * builder. It returns null when the type, class ID or variant does not match. Each builder adds
 * three rows of cells to the row API it is given and returns an updater whose updateTemplate fills
 * those same cell views from a SearchResultContactCustomerTemplateValue. The layout is built once
 * per builder call, and content is written only when updateTemplate runs.
 */
package com.n4.framework.ui.templates.ui.templates.search.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields. All state lives in the cell views each builder creates and passes to its updater
 * through final locals, so one builder call and the updater it returns work as a pair.
 */
public class SearchResultContactCustomerTemplateValueTemplateAPI extends N4TemplateAPIBase
{
    /**
     * Returns a fill callback, not the layout itself. The variant is decided here from item, but
     * rows are built only when the caller invokes the callback with its own arguments. A null
     * result means no template from this class, and the caller has to handle that case.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object item, int position, String type, int genPropResult, String _alternativeClassID)
    {
        // Calling equals on the literals lets a null type reach the null fall-back without a
        // NullPointerException. The match is case-sensitive: "PLACARD_LIST" passes and
        // "placard_list" does not.
        if ("PLACARD_CARD".equals(type) ||
            "PLACARD_LIST".equals(type) ||
            "OUTPUT_LIST".equals(type)) {

            // Has no initial value. It is assigned and read only inside the class-ID branch below.
            String _genPropResult;

            // Full class ID this template answers for. An alternative class ID has to equal it
            // exactly, character for character, to use this class.
            final String _modifiedTypeID = "n4.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue.SearchResultContactCustomer";

            // A null alternative ID means no override was given, so this class serves the item.
            // Any other ID skips the variant lookup and ends in the null fall-back.
            if (_alternativeClassID == null || _alternativeClassID.equals(_modifiedTypeID))
                {
                // The transformation program as JSON: a single Select step whose path starts at
                // the variable obj, which is bound to item below.
                String _json = "{\"Select\":\"obj##variantID\"}";

                // The program is parsed again on every call that reaches here, before any variant
                // is checked. A program that fails to parse therefore fails every request of the
                // three accepted types.
                JSONTransformator.JTLElement _jtl = JSONTransformator.transformationFromJSON(_json);
                // A null parse result becomes an IllegalArgumentException instead of a null
                // template, so a broken program stops the call at once instead of quietly showing
                // no row.
                if (_jtl == null)
                    {
                    throw new IllegalArgumentException("Generated JTL is invalid");
                }
                // Binds the names the program may refer to. Only obj is bound, so the Select path
                // has to start there.
                Map<String, Object> _variables = new HashMap<String,Object>();

                // item is passed both as the transformation input and as obj, so the path resolves
                // against the same object either way.
                _variables.put("obj", item);
                // Selects the layout variant of the item
                _genPropResult = (String)JSONTransformator.transform(_jtl, item, _variables);

                // The String cast on the result throws ClassCastException if the transformation
                // yields another type. A null result or any name other than the five below leaves
                // the chain and reaches the null fall-back. For example,
                // "Generic_IndividualContact" selects the full individual layout, but
                // "generic_individualcontact" matches nothing.
                if ("Generic_IndividualContact".equals(_genPropResult)) {
                    // The lambda forwards its five arguments unchanged to the builder. The rows
                    // are therefore built from the data given at fill time, which is not
                    // necessarily the item used above to pick the variant.
                    return (api, data, propertyData, boxType, styleSetID) ->
                            buildGenericIndividualContactView(api, data, propertyData, boxType, styleSetID);
                } else if ("Generic_OrganizationContact".equals(_genPropResult)) {
                    // Same callback shape as the individual case. Only the builder differs, and
                    // that builder changes just the placeholder image key.
                    return (api, data, propertyData, boxType, styleSetID) ->
                            buildGenericOrganizationContactView(api, data, propertyData, boxType, styleSetID);
                } else if ("Generic_PlaceholderCustomer".equals(_genPropResult)) {
                    // Placeholder customers get the variant with no badge and no secondary value,
                    // plus a spacer in the last row.
                    return (api, data, propertyData, boxType, styleSetID) ->
                            buildGenericPlaceholderCustomerView(api, data, propertyData, boxType, styleSetID);
                } else if ("Discreet_IndividualContact".equals(_genPropResult)) {
                    // Discreet variants drop both value cells and keep image, name with badge,
                    // secondary info and additional info.
                    return (api, data, propertyData, boxType, styleSetID) ->
                            buildDiscreetIndividualContactView(api, data, propertyData, boxType, styleSetID);
                } else if ("Discreet_OrganizationContact".equals(_genPropResult)) {
                    // Last recognised variant. The five names are distinct, so the order of the
                    // else-if chain does not change which builder is chosen.
                    return (api, data, propertyData, boxType, styleSetID) ->
                            buildDiscreetOrganizationContactView(api, data, propertyData, boxType, styleSetID);
                }
            }
        }
        /* fall-back */
        return null;
    }

    /////////////////////////////////////////////////////////////
    // Builder
    /////////////////////////////////////////////////////////////
    private static N4TemplateProvider.TemplateUpdateProvider buildGenericIndividualContactView(N4TemplateRowAPI templateAPI, Object data,
                                                                                        Object propertyData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
    {
        // Builds the full individual layout. Row one holds the image, the name with badge and the
        // primary value; row two holds the secondary info and secondary value; row three holds the
        // additional info. The context from the row API is used for every view. All content views
        // are final locals so the anonymous updater at the end can write into them.
        final Context context = templateAPI.getViewContext();
        // Throws ClassCastException if data is not a SearchResultContactCustomerTemplateValue. The
        // updater casts the value passed to it separately, and it reads content only from that
        // value.
        final SearchResultContactCustomerTemplateValue _targetValue = (SearchResultContactCustomerTemplateValue) data;
        // templateRow is reassigned for each of the three rows. Each row is filled left to right
        // and then handed to addRow before the next row is created.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // First Row

        N4TemplateCellView imageCellContainer = new N4TemplateCellView(context,
                                                                       N4TemplateCellView.TemplateType.FIX_SIZE);
        // Starts with a null image and the individual placeholder key. updateTemplate passes the
        // same key to setImage, so keep the two strings equal for this variant.
        final N4TemplateImageCellView imageCellView =
                new N4TemplateImageCellView(context,
                                            N4TemplateCellGraphicAPI.CellSize.M,
                                            null,
                                            "IdentityPlaceholderContactsIndividualcontact"
                );
        // Square ratio and top alignment apply to the image only. Its container is FIX_SIZE,
        // unlike the AUTO_SIZE text cells beside it.
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        imageCellContainer.setContentView(imageCellView);
        // A row span of 3 lets the image cover all three rows, which is why rows two and three
        // each begin with a null cell in its column. Changing the span without changing those
        // leading null cells would shift every later cell out of its column.
        imageCellContainer.setRowSpan(3);

        templateRow.addCell(imageCellContainer);

        // The name column uses AUTO_SIZE. The value column at the end of the row uses
        // CONTENT_SIZE, and rows two and three repeat the same container types in the same
        // columns.
        N4TemplateCellView infoCellContainer = new N4TemplateCellView(context,
                                                                      N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting for the name line. The text cells in rows two and three use SECONDARY
        // and ADDITIONAL but the same size M, line spacing and alignments.
        final N4TemplateTextCellView infoCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.PRIMARY);
        infoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCellView.setLineSpacing(2);
        // TEXT_BASELINE is set on every text and value cell, so the left and right cells of a row
        // follow the same vertical rule. The image is the exception and uses TOP.
        infoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(infoCellView);
        templateRow.addCell(infoCellContainer);

        // Third column of row one, holding a label followed by a value. Row two repeats this
        // column with the secondary value.
        N4TemplateCellView primaryValueCellContainer = new N4TemplateCellView(context,
                                                                              N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Takes the value cell's own FormattingClass.PRIMARY, not N4TemplateFormattingClass,
        // because it is a different cell type with its own formatting enum.
        final N4TemplateValueCellView primaryValueCellView =
                new N4TemplateValueCellView(context,
                                            N4TemplateCellBaseContentAPI.CellSize.M,
                                            N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Right alignment sets the value cell apart from the left-aligned name in the same row.
        primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        primaryValueCellContainer.setContentView(primaryValueCellView);
        templateRow.addCell(primaryValueCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Second Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Null placeholder for the column the image spans. Without it the secondary info would
        // move into the image column.
        templateRow.addCell(null);

        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Secondary info text with SECONDARY formatting, otherwise configured like the name cell
        // above it.
        final N4TemplateTextCellView secondaryCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(secondaryCellView);
        templateRow.addCell(infoCellContainer);

        // Secondary value column, right-aligned and content-sized like the primary value directly
        // above it in row one.
        final N4TemplateCellView secondaryValueCellContainer = new N4TemplateCellView(context,
                                                                              N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCellView =
                new N4TemplateValueCellView(context,
                                            N4TemplateCellBaseContentAPI.CellSize.M,
                                            N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        secondaryValueCellContainer.setContentView(secondaryValueCellView);
        templateRow.addCell(secondaryValueCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Third Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Row three has only the placeholder and one text cell, with no third column. Its
        // AUTO_SIZE cell sits under the two info cells above it.
        templateRow.addCell(null);

        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL formatting for the last text line.
        final N4TemplateTextCellView additionalCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.ADDITIONAL);
        additionalCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCellView.setLineSpacing(2);
        additionalCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(additionalCellView);
        templateRow.addCell(infoCellContainer);

        // Add row
        templateAPI.addRow(templateRow);

        // The updater captures the six final views created above. Each updateTemplate call
        // replaces their content from the value passed in, so the layout can show another value
        // without being rebuilt.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Reads only the target value and the property data. The box type and style set type
            // are received but not consulted here.
            @Override
            public void updateTemplate(java.lang.Object _inner_targetValue,
                                       java.lang.Object _inner_propertyData,
                                       N4TemplateBoxType _inner_boxType, N4BasicTemplateStyleSetType _inner_styleSetType)
            {
                // Casts the value passed at update time. A value of another type throws
                // ClassCastException before any cell is touched.
                SearchResultContactCustomerTemplateValue targetValue = (SearchResultContactCustomerTemplateValue)_inner_targetValue;
                // Image
                imageCellView.setImage(targetValue.getIdentityImage(), _inner_propertyData, "IdentityPlaceholderContactsIndividualcontact");
                // Name
                infoCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                  .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // All three arguments for the name cell's temporal value and status level are
                // constants, so no item data reaches these two settings.
                infoCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // A new portion builder for each cell keeps one cell's text out of the next cell.
                // Every builder is created from the same target value.
                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(targetValue);

                // The name comes first. appendBadge(false) then opens the badge, the badge text
                // follows, and endBadge closes it, so the opening and closing calls must stay
                // paired around the badge value.
                infoBuilder.appendValue(targetValue.getName(), null);
                infoBuilder.appendBadge(false);
                infoBuilder.appendValue(targetValue.getBadgeInfo(), null);
                infoBuilder.endBadge();

                // The spannable text is read only after every portion is appended, so it includes
                // the closed badge.
                infoCellView.setContent(infoBuilder.getSpannableText());
                // Primary Value
                primaryValueCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                          .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Unlike the name cell, the first argument is the item's primary value status
                // level and the second is null. This is the one status level in row one that comes
                // from the item.
                primaryValueCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                        .chooseValue(targetValue.getPrimaryValueStatusLevel(), null,
                                                                                                     StatusLevel.NONE));

                // appendLabel and endLabel bracket the label text, and the value is appended after
                // the label is closed. Moving the value inside the bracket would format it as part
                // of the label.
                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(targetValue);

                valueBuilder.appendLabel();
                valueBuilder.appendValue(targetValue.getPrimaryValueLabel(), null);
                valueBuilder.endLabel();
                valueBuilder.appendValue(targetValue.getPrimaryValue(), null);

                primaryValueCellView.setContent(valueBuilder.getSpannableText());
                // Secondary Info
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                           .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Constant temporal and status settings, as for the name cell.
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                         .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(targetValue);
                // Secondary info is a single plain portion, with no badge or label.
                secondaryBuilder.appendValue(targetValue.getSecondaryInfo(), null);

                secondaryCellView.setContent(secondaryBuilder.getSpannableText());
                // Secondary Value
                secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                            .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level comes from getSecondaryValueStatusLevel, with the same argument
                // pattern as the primary value.
                secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                          .chooseValue(targetValue.getSecondaryValueStatusLevel(), null,
                                                                                                       StatusLevel.NONE));

                // The same label-then-value sequence as the primary value, using the secondary
                // label and value getters.
                N4TemplatePortionBuilder secondaryvalueBuilder = new N4TemplatePortionBuilder(targetValue);

                secondaryvalueBuilder.appendLabel();
                secondaryvalueBuilder.appendValue(targetValue.getSecondaryValueLabel(), null);
                secondaryvalueBuilder.endLabel();
                secondaryvalueBuilder.appendValue(targetValue.getSecondaryValue(), null);

                secondaryValueCellView.setContent(secondaryvalueBuilder.getSpannableText());
                // Additional Info
                additionalCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                            .chooseValue(null, null, TemporalValue.NONE));
                // Both additional-cell settings pass null as the second argument where the other
                // text cells pass NONE. NONE appears only in the third position here.
                additionalCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                          .chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder additionalBuilder = new N4TemplatePortionBuilder(targetValue);
                // Additional info is one plain portion taken from getAdditionalInfo.
                additionalBuilder.appendValue(targetValue.getAdditionalInfo(), null);

                additionalCellView.setContent(additionalBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the same three-row layout and updater as the individual variant. The only difference
     * is the organization placeholder key, used both when the image cell is created and in
     * setImage.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildGenericOrganizationContactView(N4TemplateRowAPI templateAPI, Object data,
                                                                                             Object propertyData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
    {
        final Context context = templateAPI.getViewContext();
        // Fails with ClassCastException for data of the wrong type. The updater reads content from
        // its own argument instead.
        final SearchResultContactCustomerTemplateValue _targetValue = (SearchResultContactCustomerTemplateValue) data;
        // First Row
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView imageCellContainer = new N4TemplateCellView(context,
                                                                       N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView =
                new N4TemplateImageCellView(context,
                                            N4TemplateCellGraphicAPI.CellSize.M,
                                            null,
                                            "IdentityPlaceholderContactsOrganizationcontact"
                );
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        imageCellContainer.setContentView(imageCellView);
        // Spans the three rows. The null first cells of rows two and three depend on this span.
        imageCellContainer.setRowSpan(3);

        templateRow.addCell(imageCellContainer);

        N4TemplateCellView infoCellContainer = new N4TemplateCellView(context,
                                                                      N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.PRIMARY);
        infoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCellView.setLineSpacing(2);
        infoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(infoCellView);
        templateRow.addCell(infoCellContainer);

        N4TemplateCellView primaryValueCellContainer = new N4TemplateCellView(context,
                                                                              N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Primary value cell on the right of row one, with a label and value filled in by the
        // updater.
        final N4TemplateValueCellView primaryValueCellView =
                new N4TemplateValueCellView(context,
                                            N4TemplateCellBaseContentAPI.CellSize.M,
                                            N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        primaryValueCellContainer.setContentView(primaryValueCellView);
        templateRow.addCell(primaryValueCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Second Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps the image column empty in row two, so the secondary info lines up under the name.
        templateRow.addCell(null);

        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(secondaryCellView);
        templateRow.addCell(infoCellContainer);

        // Secondary value column of row two, matching the primary value column above it.
        final N4TemplateCellView secondaryValueCellContainer = new N4TemplateCellView(context,
                                                                                      N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView secondaryValueCellView =
                new N4TemplateValueCellView(context,
                                            N4TemplateCellBaseContentAPI.CellSize.M,
                                            N4TemplateValueCellView.FormattingClass.SECONDARY);
        secondaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        secondaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        secondaryValueCellContainer.setContentView(secondaryValueCellView);
        templateRow.addCell(secondaryValueCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Third Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Keeps the image column empty in row three as well.
        templateRow.addCell(null);

        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.ADDITIONAL);
        additionalCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCellView.setLineSpacing(2);
        additionalCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(additionalCellView);
        templateRow.addCell(infoCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Captures the same six views as the individual updater. Each call overwrites all six from
        // the passed value.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(java.lang.Object _inner_targetValue,
                                       java.lang.Object _inner_propertyData,
                                       N4TemplateBoxType _inner_boxType, N4BasicTemplateStyleSetType _inner_styleSetType)
            {
                // The cast throws ClassCastException for any other value type.
                SearchResultContactCustomerTemplateValue targetValue = (SearchResultContactCustomerTemplateValue)_inner_targetValue;
                // Image
                imageCellView.setImage(targetValue.getIdentityImage(), _inner_propertyData, "IdentityPlaceholderContactsOrganizationcontact");
                // Name
                infoCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                  .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(targetValue);

                infoBuilder.appendValue(targetValue.getName(), null);
                infoBuilder.appendBadge(false);
                infoBuilder.appendValue(targetValue.getBadgeInfo(), null);
                // Closes the badge opened two calls earlier. The name and badge share the one
                // spannable string.
                infoBuilder.endBadge();

                infoCellView.setContent(infoBuilder.getSpannableText());
                // Primary Value
                primaryValueCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                          .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The status level is taken from the item here, unlike the constant settings of
                // the name cell.
                primaryValueCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                        .chooseValue(targetValue.getPrimaryValueStatusLevel(), null,
                                                                                                     StatusLevel.NONE));

                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(targetValue);

                valueBuilder.appendLabel();
                valueBuilder.appendValue(targetValue.getPrimaryValueLabel(), null);
                valueBuilder.endLabel();
                valueBuilder.appendValue(targetValue.getPrimaryValue(), null);

                primaryValueCellView.setContent(valueBuilder.getSpannableText());
                // Secondary Info
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                           .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                         .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(targetValue);
                // A single plain portion, with no label.
                secondaryBuilder.appendValue(targetValue.getSecondaryInfo(), null);

                secondaryCellView.setContent(secondaryBuilder.getSpannableText());
                // Secondary Value
                secondaryValueCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                            .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryValueCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                          .chooseValue(targetValue.getSecondaryValueStatusLevel(), null,
                                                                                                       StatusLevel.NONE));

                N4TemplatePortionBuilder secondaryvalueBuilder = new N4TemplatePortionBuilder(targetValue);

                secondaryvalueBuilder.appendLabel();
                secondaryvalueBuilder.appendValue(targetValue.getSecondaryValueLabel(), null);
                secondaryvalueBuilder.endLabel();
                secondaryvalueBuilder.appendValue(targetValue.getSecondaryValue(), null);

                secondaryValueCellView.setContent(secondaryvalueBuilder.getSpannableText());
                // Additional Info
                additionalCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                            .chooseValue(null, null, TemporalValue.NONE));
                // The status level for the additional cell uses null in the second position, as in
                // the individual variant.
                additionalCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                          .chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder additionalBuilder = new N4TemplatePortionBuilder(targetValue);
                additionalBuilder.appendValue(targetValue.getAdditionalInfo(), null);

                additionalCellView.setContent(additionalBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the variant for placeholder customers. Row one matches the generic layout, but row
     * two has only the secondary info cell, and row three's cell gets a spacer instead of item
     * data. The name is shown without a badge, and the image uses the placeholder-customer key.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildGenericPlaceholderCustomerView(N4TemplateRowAPI templateAPI, Object data,
                                                                                             Object propertyData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
    {
        final Context context = templateAPI.getViewContext();
        final SearchResultContactCustomerTemplateValue _targetValue = (SearchResultContactCustomerTemplateValue) data;
        // First Row
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView imageCellContainer = new N4TemplateCellView(context,
                                                                       N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView =
                new N4TemplateImageCellView(context,
                                            N4TemplateCellGraphicAPI.CellSize.M,
                                            null,
                                            "IdentityPlaceholderContactsPlaceholderCustomer"
                );
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        imageCellContainer.setContentView(imageCellView);
        // Spans three rows, as in the other variants, even though rows two and three each carry
        // only one text cell here.
        imageCellContainer.setRowSpan(3);

        templateRow.addCell(imageCellContainer);

        N4TemplateCellView infoCellContainer = new N4TemplateCellView(context,
                                                                      N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.PRIMARY);
        infoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCellView.setLineSpacing(2);
        infoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(infoCellView);
        templateRow.addCell(infoCellContainer);

        // Row one keeps the primary value column, so the label and value still appear next to the
        // name.
        N4TemplateCellView primaryValueCellContainer = new N4TemplateCellView(context,
                                                                              N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView primaryValueCellView =
                new N4TemplateValueCellView(context,
                                            N4TemplateCellBaseContentAPI.CellSize.M,
                                            N4TemplateValueCellView.FormattingClass.PRIMARY);
        primaryValueCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        primaryValueCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        primaryValueCellContainer.setContentView(primaryValueCellView);
        templateRow.addCell(primaryValueCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Second Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty image column for row two.
        templateRow.addCell(null);

        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(secondaryCellView);
        // Row two ends here with no secondary value column, so the updater never sets a secondary
        // value for this variant.
        templateRow.addCell(infoCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Third Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty image column for row three.
        templateRow.addCell(null);

        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.ADDITIONAL);
        additionalCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCellView.setLineSpacing(2);
        additionalCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        infoCellContainer.setContentView(additionalCellView);
        templateRow.addCell(infoCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Captures five views: image, name, primary value, secondary info and additional cell.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(java.lang.Object _inner_targetValue,
                                       java.lang.Object _inner_propertyData,
                                       N4TemplateBoxType _inner_boxType, N4BasicTemplateStyleSetType _inner_styleSetType)
            {
                // The cast throws ClassCastException for any other value type.
                SearchResultContactCustomerTemplateValue targetValue = (SearchResultContactCustomerTemplateValue)_inner_targetValue;
                // Image
                imageCellView.setImage(targetValue.getIdentityImage(), _inner_propertyData, "IdentityPlaceholderContactsPlaceholderCustomer");
                // Name
                infoCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                  .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(targetValue);

                // Only the name is appended. The badge info the other variants show is not used
                // for placeholder customers.
                infoBuilder.appendValue(targetValue.getName(), null);

                infoCellView.setContent(infoBuilder.getSpannableText());
                // Primary Value
                primaryValueCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                          .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The primary value status level still comes from the item, as in the generic
                // variants.
                primaryValueCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                        .chooseValue(targetValue.getPrimaryValueStatusLevel(), null,
                                                                                                     StatusLevel.NONE));

                N4TemplatePortionBuilder valueBuilder = new N4TemplatePortionBuilder(targetValue);

                valueBuilder.appendLabel();
                valueBuilder.appendValue(targetValue.getPrimaryValueLabel(), null);
                valueBuilder.endLabel();
                valueBuilder.appendValue(targetValue.getPrimaryValue(), null);

                primaryValueCellView.setContent(valueBuilder.getSpannableText());
                // Secondary Info
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                           .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                         .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                // Secondary info is one plain portion, the only content of row two.
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(targetValue);
                secondaryBuilder.appendValue(targetValue.getSecondaryInfo(), null);

                secondaryCellView.setContent(secondaryBuilder.getSpannableText());
                // Additional Info
                additionalCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                            .chooseValue(null, null, TemporalValue.NONE));
                additionalCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                          .chooseValue(null, null, StatusLevel.NONE));

                N4TemplatePortionBuilder additionalBuilder = new N4TemplatePortionBuilder(targetValue);
                // A medium space is appended instead of getAdditionalInfo, so row three holds a
                // spacer rather than item text.
                additionalBuilder.appendSpace(N4TemplateBuilderBase.SpaceSizeType.M);

                additionalCellView.setContent(additionalBuilder.getSpannableText());
            }
        };
    }

    /**
     * Builds the discreet individual variant. It has the same image, name with badge, secondary
     * info and additional info as the generic one, but no primary or secondary value cells. Each
     * row therefore holds at most two cells.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildDiscreetIndividualContactView(N4TemplateRowAPI templateAPI, Object data,
                                                                                             Object propertyData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
    {
        final Context context = templateAPI.getViewContext();
        final SearchResultContactCustomerTemplateValue _targetValue = (SearchResultContactCustomerTemplateValue) data;
        // Row one starts here and gets only the image and the name.
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // First Row
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(context,
                                                                       N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView =
                new N4TemplateImageCellView(context,
                                            N4TemplateCellGraphicAPI.CellSize.M,
                                            null,
                                            "IdentityPlaceholderContactsIndividualcontact"
                );
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCellView);
        // Spans three rows, and the null first cells below depend on this span.
        imageCellContainer.setRowSpan(3);
        templateRow.addCell(imageCellContainer);

        N4TemplateCellView infoCellContainer = new N4TemplateCellView(context,
                                                                      N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.PRIMARY);
        infoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCellView.setLineSpacing(2);
        infoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        infoCellContainer.setContentView(infoCellView);
        // Row one ends after the name. With no value cell, nothing in this variant is
        // right-aligned.
        templateRow.addCell(infoCellContainer);

        templateAPI.addRow(templateRow);
        // Second Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty image column for row two.
        templateRow.addCell(null);
        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        infoCellContainer.setContentView(secondaryCellView);
        templateRow.addCell(infoCellContainer);

        templateAPI.addRow(templateRow);
        // Third Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty image column for row three.
        templateRow.addCell(null);
        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.ADDITIONAL);
        additionalCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCellView.setLineSpacing(2);
        additionalCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        infoCellContainer.setContentView(additionalCellView);
        templateRow.addCell(infoCellContainer);

        // Add row
        templateAPI.addRow(templateRow);

        // Captures four views: image, name, secondary info and additional info. No value cells are
        // filled.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(java.lang.Object _inner_targetValue,
                                       java.lang.Object _inner_propertyData,
                                       N4TemplateBoxType _inner_boxType, N4BasicTemplateStyleSetType _inner_styleSetType)
            {
                // The cast throws ClassCastException for any other value type.
                SearchResultContactCustomerTemplateValue targetValue = (SearchResultContactCustomerTemplateValue)_inner_targetValue;
                // Image
                imageCellView.setImage(targetValue.getIdentityImage(), _inner_propertyData, "IdentityPlaceholderContactsIndividualcontact");
                // Name
                infoCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                  .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(targetValue);
                infoBuilder.appendValue(targetValue.getName(), null);
                // Opens the badge after the name. The endBadge call two lines down closes it.
                infoBuilder.appendBadge(false);
                infoBuilder.appendValue(targetValue.getBadgeInfo(), null);
                infoBuilder.endBadge();
                infoCellView.setContent(infoBuilder.getSpannableText());
                // Secondary Info
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                           .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                         .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(targetValue);
                // Single plain portion for the secondary info.
                secondaryBuilder.appendValue(targetValue.getSecondaryInfo(), null);
                secondaryCellView.setContent(secondaryBuilder.getSpannableText());
                // Additional Info
                additionalCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                            .chooseValue(null, null, TemporalValue.NONE));
                additionalCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                          .chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalBuilder = new N4TemplatePortionBuilder(targetValue);
                // Plain additional info, as in the generic individual variant.
                additionalBuilder.appendValue(targetValue.getAdditionalInfo(), null);
                additionalCellView.setContent(additionalBuilder.getSpannableText());
            }
        };
    }

    /**
     * Discreet organization variant. It is identical in structure to the discreet individual one
     * and differs only in the organization placeholder key, which appears both at construction and
     * in setImage.
     */
    private static N4TemplateProvider.TemplateUpdateProvider buildDiscreetOrganizationContactView(N4TemplateRowAPI templateAPI, Object data,
                                                                                             Object propertyData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetID)
    {
        final Context context = templateAPI.getViewContext();
        // Throws ClassCastException for data of the wrong type.
        final SearchResultContactCustomerTemplateValue _targetValue = (SearchResultContactCustomerTemplateValue) data;
        // First Row
        N4TemplateRow templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView imageCellContainer = new N4TemplateCellView(context,
                                                                       N4TemplateCellView.TemplateType.FIX_SIZE);
        final N4TemplateImageCellView imageCellView =
                new N4TemplateImageCellView(context,
                                            N4TemplateCellGraphicAPI.CellSize.M,
                                            null,
                                            "IdentityPlaceholderContactsOrganizationcontact"
                );
        imageCellView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        imageCellContainer.setContentView(imageCellView);
        // Spans three rows, and each later row reserves this column with a null cell.
        imageCellContainer.setRowSpan(3);
        templateRow.addCell(imageCellContainer);
        N4TemplateCellView infoCellContainer = new N4TemplateCellView(context,
                                                                      N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView infoCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.PRIMARY);
        infoCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        infoCellView.setLineSpacing(2);
        infoCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        infoCellContainer.setContentView(infoCellView);
        // The name is the last cell of row one. There is no value column in this variant.
        templateRow.addCell(infoCellContainer);

        // add row
        templateAPI.addRow(templateRow);

        // Second Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty image column for row two.
        templateRow.addCell(null);
        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.SECONDARY);
        secondaryCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCellView.setLineSpacing(2);
        secondaryCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        infoCellContainer.setContentView(secondaryCellView);
        templateRow.addCell(infoCellContainer);
        // add row
        templateAPI.addRow(templateRow);
        // Third Row
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Empty image column for row three.
        templateRow.addCell(null);
        infoCellContainer = new N4TemplateCellView(context,
                                                   N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView additionalCellView =
                new N4TemplateTextCellView(context,
                                           N4TemplateCellBaseContentAPI.CellSize.M,
                                           N4TemplateFormattingClass.ADDITIONAL);
        additionalCellView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCellView.setLineSpacing(2);
        additionalCellView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        infoCellContainer.setContentView(additionalCellView);
        templateRow.addCell(infoCellContainer);
        // add row
        templateAPI.addRow(templateRow);

        // Captures four views, and each call overwrites all four from the passed value.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(java.lang.Object _inner_targetValue,
                                       java.lang.Object _inner_propertyData,
                                       N4TemplateBoxType _inner_boxType, N4BasicTemplateStyleSetType _inner_styleSetType)
            {
                // The cast throws ClassCastException for any other value type.
                SearchResultContactCustomerTemplateValue targetValue = (SearchResultContactCustomerTemplateValue)_inner_targetValue;
                // Image
                imageCellView.setImage(targetValue.getIdentityImage(), _inner_propertyData, "IdentityPlaceholderContactsOrganizationcontact");
                // Name
                infoCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                  .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                infoCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder infoBuilder = new N4TemplatePortionBuilder(targetValue);
                infoBuilder.appendValue(targetValue.getName(), null);
                // Badge bracket around the badge info, paired with endBadge below.
                infoBuilder.appendBadge(false);
                infoBuilder.appendValue(targetValue.getBadgeInfo(), null);
                infoBuilder.endBadge();
                infoCellView.setContent(infoBuilder.getSpannableText());
                // Secondary Info
                secondaryCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                           .chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                secondaryCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                         .chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder secondaryBuilder = new N4TemplatePortionBuilder(targetValue);
                secondaryBuilder.appendValue(targetValue.getSecondaryInfo(), null);
                secondaryCellView.setContent(secondaryBuilder.getSpannableText());
                // Additional Info
                additionalCellView.setTemporalValue(N4TemplateBuilderBase
                                                                                            .chooseValue(null, null, TemporalValue.NONE));
                // Same null-then-NONE argument pattern as the other additional cells.
                additionalCellView.setStatusLevel(N4TemplateBuilderBase
                                                                                          .chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder additionalBuilder = new N4TemplatePortionBuilder(targetValue);
                additionalBuilder.appendValue(targetValue.getAdditionalInfo(), null);
                // Sets the last cell. After this call every captured view holds content from the
                // current value.
                additionalCellView.setContent(additionalBuilder.getSpannableText());
            }
        };
    }

}
