/*
 * Builds the placard header of a contact template value in one of two layouts, an individual one
 * and an organization one, picked by the object's variant ID. getTemplateIDFor filters by template
 * role and suggested type name, reads variantID through a JTL select, and returns a lambda bound
 * to the matching fill method. Each fill method lays out three rows through the row API: a square
 * identity image spanning all three rows on the left, and primary, secondary and additional text
 * cells on the right. It then returns an update provider that keeps the final image and text views
 * it created. Each updateTemplate call writes the current model's values into those views without
 * building new rows.
 */
package com.n4.framework.ui.templates.ui.templates.contacts;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.contacts.ContactGenericHeaderTemplateValue;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateAction;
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
import java.util.function.Function;

public class ContactGenericHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase {

    /**
     * Selects the placard header template for the provided model object by its variant ID.
     *
     * @param obj model object to be displayed
     * @param num index of the data item
     * @param templateRole role of the template
     * @param styleSetID id of the requested style set
     * @param suggestedTypeFQN fully qualified type name of the template, or null
     * @return the fill function of the matching template if found, otherwise null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(final Object obj, final int num, final String templateRole, final int styleSetID, final String suggestedTypeFQN) {
        // Only the PLACARD_HEADER role is handled. A null suggested type name counts as a match,
        // but any other name than the one listed skips the whole block and falls through to the
        // null return.
        if ("PLACARD_HEADER".equals(templateRole) && (suggestedTypeFQN == null || suggestedTypeFQN.equals("n4.ui.templates.contacts.ContactGenericHeaderTemplateValue.ContactGenericHeader"))) {
            //region Variant selection
            String jtlPattern = "{\"Select\":\"obj##variantID\"}";
            // The constant pattern is parsed again on every call, and a null parse result is the
            // only way to reach the exception in the else branch.
            JSONTransformator.JTLElement jtlQuery = JSONTransformator.transformationFromJSON(jtlPattern);
            if (jtlQuery != null) {
                Map<String, Object> properties = new HashMap<>();
                properties.put("obj", obj);
                // The transform result is cast to String. A variant other than the two names
                // tested below, including null, returns no fill function and ends at the final
                // null return.
                String variantID = (String)JSONTransformator.transform(jtlQuery, obj, properties);
                if ("IndividualContact".equals(variantID)) {
                    // The lambda only forwards its own five arguments to the static fill method,
                    // so no views are created until the caller invokes the returned fill function.
                    return (api, object, numObjectID, templateRoleID, styleSetID_) -> fillTemplateView_n4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderIndividualContactVariant1(api, object, numObjectID, templateRoleID, styleSetID_);
                } else if ("OrganizationContact".equals(variantID)) {
                    return (api, object, numObjectID, templateRoleID, styleSetID_) -> fillTemplateView_n4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderOrganizationContactVariant1(api, object, numObjectID, templateRoleID, styleSetID_);
                }
            } else {
                // Because the pattern is a constant, this branch reports a pattern the
                // transformator cannot parse rather than a problem with the model object.
                throw new IllegalArgumentException("Generated JTL is invalid");
            }
            //endregion
        }
        // Null means this API has no template for the request: wrong role, a different suggested
        // type, or an unrecognised variant.
        return null;
    }

    //region Fill View Methods
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderIndividualContactVariant1(N4TemplateRowAPI api, Object object, Object numObjectID, N4TemplateBoxType templateRoleID, N4BasicTemplateStyleSetType styleSetID) {
        //region Create Cell Views
        Context context = api.getViewContext();
        // The object passed in must be a ContactGenericHeaderTemplateValue, because the cast
        // throws a ClassCastException for any other type.
        final ContactGenericHeaderTemplateValue d_ = (ContactGenericHeaderTemplateValue)object;
        N4TemplateCellView cell_0 = null;
        // The content views are final because the anonymous update provider at the end captures
        // them. Each must be assigned exactly once inside the blocks below before that class is
        // created.
        final N4TemplateImageCellView image_0;
        N4TemplateCellView cell_1 = null;
        final N4TemplateTextCellView cell_1_text;
        N4TemplateCellView cell_2 = null;
        final N4TemplateTextCellView cell_2_text;
        N4TemplateCellView cell_3 = null;
        final N4TemplateTextCellView cell_3_text;
        {
            // Row 0 holds the identity image cell and the primary text cell. The image's row span
            // covers rows 1 and 2 as well.
            N4TemplateRow row_0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The image cell is FIX_SIZE while every text cell is AUTO_SIZE.
                cell_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                {
                    // The placeholder name given here is passed again to setImage in
                    // updateTemplate, so both places must name the same placeholder.
                    image_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsIndividualcontact");
                    image_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
                    // The anonymous Function is applied at once with null. It only builds a single
                    // FIRE_EVENT action carrying the event name editIdentityImage, with a
                    // TEXT_ONLY variant and NORMAL type.
                    image_0.setActions(new Function<Void,N4TemplateAction>() {
                        @Override
                        public N4TemplateAction apply(Void Void) {
                            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL,null);
                        }
                    }.apply(null), null);
                    image_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    cell_0.setContentView(image_0);
                }
                // A span of 3 places the image in the left column of all three rows, which is why
                // rows 1 and 2 each start with a null cell.
                cell_0.setRowSpan(3);
                row_0.addCell(cell_0);
            }
            {
                cell_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell_1_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell_1_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell_1_text.setLineSpacing(2);
                    cell_1_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell_1.setContentView(cell_1_text);
                }
                row_0.addCell(cell_1);
            }
            // Rows are added in the order 0, 1, 2, which matches the three rows the image cell
            // spans.
            api.addRow(row_0);
        }
        {
            N4TemplateRow row_1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The null entry fills the left column already taken by the spanned image, so
                // cell_2 lines up beneath cell_1.
                row_1.addCell(null);
            }
            {
                cell_2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The three text cells share size M, left alignment, line spacing 2 and
                    // baseline alignment. They differ only in formatting class: PRIMARY, SECONDARY
                    // and ADDITIONAL.
                    cell_2_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cell_2_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell_2_text.setLineSpacing(2);
                    cell_2_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell_2.setContentView(cell_2_text);
                }
                row_1.addCell(cell_2);
            }
            api.addRow(row_1);
        }
        {
            N4TemplateRow row_2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                row_2.addCell(null);
            }
            {
                cell_3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The ADDITIONAL formatting class sets the third row apart from the secondary
                    // row above.
                    cell_3_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell_3_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell_3_text.setLineSpacing(2);
                    cell_3_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell_3.setContentView(cell_3_text);
                }
                row_2.addCell(cell_3);
            }
            api.addRow(row_2);
        }
        //endregion
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object numObjectID, N4TemplateBoxType templateRoleID, N4BasicTemplateStyleSetType styleSetID) {

                // The model is cast again on each update because the provider can receive a
                // different object than the one the views were built with.
                ContactGenericHeaderTemplateValue d__ = (ContactGenericHeaderTemplateValue)object;
                //region Create Content
                //region Content Creation - 0
                {
                    // The identity image and the row's numObjectID are passed with the same
                    // placeholder name used when the image view was created.
                    image_0.setImage(d__.getIdentityImage(), numObjectID, "IdentityPlaceholderContactsIndividualcontact");
                    // The image view also keeps numObjectID as its value, next to the image
                    // itself.
                    image_0.setValue(numObjectID);
                }
                //endregion
                //region Content Creation - 1
                {
                    // For cells 1 and 2, chooseValue gets a null first argument and NONE for both
                    // of the others, for the temporal value as well as the status level.
                    cell_1_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_1_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // A new portion builder is created for each cell on every update, so text
                        // from an earlier update is never carried into the new content.
                        N4TemplatePortionBuilder builder_ = new N4TemplatePortionBuilder(d__);
                        {
                            // Only the name is appended, so the primary row shows the name alone.
                            builder_.appendValue(d__.getName(), null);
                        }
                        cell_1_text.setContent(builder_.getSpannableText());
                    }
                }
                //endregion
                //region Content Creation - 2
                {
                    cell_2_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_2_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder_ = new N4TemplatePortionBuilder(d__);
                        {
                            // The secondary row shows only the secondary info, with no count or
                            // separator, unlike the organization variant.
                            builder_.appendValue(d__.getSecondaryInfo(), null);
                        }
                        cell_2_text.setContent(builder_.getSpannableText());
                    }
                }
                //endregion
                //region Content Creation - 3
                {
                    // Unlike the two cells above, the second argument passed to chooseValue here
                    // is null, and only the third argument is NONE.
                    cell_3_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell_3_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder_ = new N4TemplatePortionBuilder(d__);
                        {
                            // The additional info is the sole portion of the third text cell.
                            builder_.appendValue(d__.getAdditionalInfo(), null);
                        }
                        cell_3_text.setContent(builder_.getSpannableText());
                    }
                }
                //endregion
                //endregion
            }
        };
    }

    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderPLACARD_HEADERn4_ui_templates_contacts_ContactGenericHeaderTemplateValue_ContactGenericHeaderOrganizationContactVariant1(N4TemplateRowAPI api, Object object, Object numObjectID, N4TemplateBoxType templateRoleID, N4BasicTemplateStyleSetType styleSetID) {
        //region Create Cell Views
        Context context = api.getViewContext();
        // The organization layout repeats the individual one cell for cell. It differs only in its
        // placeholder name and in the secondary row's content.
        final ContactGenericHeaderTemplateValue d_ = (ContactGenericHeaderTemplateValue)object;
        N4TemplateCellView cell_4 = null;
        // This image_0 is local to this method and has no tie to the image view built by the
        // individual variant.
        final N4TemplateImageCellView image_0;
        N4TemplateCellView cell_5 = null;
        final N4TemplateTextCellView cell_5_text;
        N4TemplateCellView cell_6 = null;
        final N4TemplateTextCellView cell_6_text;
        N4TemplateCellView cell_7 = null;
        final N4TemplateTextCellView cell_7_text;
        {
            N4TemplateRow row_3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                cell_4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                {
                    // This placeholder name is repeated in setImage in updateTemplate below, and
                    // the two must stay the same.
                    image_0 = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null, "IdentityPlaceholderContactsOrganizationcontact");
                    image_0.setAspectRatio(AspectRatio.SQUARE_RATIO);
                    // As in the individual variant, this only builds one FIRE_EVENT action named
                    // editIdentityImage for the image.
                    image_0.setActions(new Function<Void,N4TemplateAction>() {
                        @Override
                        public N4TemplateAction apply(Void Void) {
                            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY, null, null, false, "editIdentityImage", false, N4TemplateAction.Type.NORMAL,null);
                        }
                    }.apply(null), null);
                    image_0.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    cell_4.setContentView(image_0);
                }
                // The row span of 3 is why rows 4 and 5 begin with a null cell for the image
                // column.
                cell_4.setRowSpan(3);
                row_3.addCell(cell_4);
            }
            {
                cell_5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell_5_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    cell_5_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell_5_text.setLineSpacing(2);
                    cell_5_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell_5.setContentView(cell_5_text);
                }
                row_3.addCell(cell_5);
            }
            api.addRow(row_3);
        }
        {
            N4TemplateRow row_4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The null cell keeps cell_6 in the text column beneath cell_5.
                row_4.addCell(null);
            }
            {
                cell_6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell_6_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    cell_6_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell_6_text.setLineSpacing(2);
                    cell_6_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell_6.setContentView(cell_6_text);
                }
                row_4.addCell(cell_6);
            }
            api.addRow(row_4);
        }
        {
            N4TemplateRow row_5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            {
                // The null cell keeps cell_7 in the text column, so the three text rows stay
                // left-aligned beside the image.
                row_5.addCell(null);
            }
            {
                cell_7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    cell_7_text = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    cell_7_text.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    cell_7_text.setLineSpacing(2);
                    cell_7_text.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cell_7.setContentView(cell_7_text);
                }
                row_5.addCell(cell_7);
            }
            api.addRow(row_5);
        }
        //endregion
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object object, Object numObjectID, N4TemplateBoxType templateRoleID, N4BasicTemplateStyleSetType styleSetID) {

                // Each update reads the values from the object it is given, not from the object
                // the layout was built for.
                ContactGenericHeaderTemplateValue d__ = (ContactGenericHeaderTemplateValue)object;
                //region Create Content
                //region Content Creation - 0
                {
                    // The image uses the organization placeholder here, matching the one given
                    // when the view was created.
                    image_0.setImage(d__.getIdentityImage(), numObjectID, "IdentityPlaceholderContactsOrganizationcontact");
                    image_0.setValue(numObjectID);
                }
                //endregion
                //region Content Creation - 5
                {
                    cell_5_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_5_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder_ = new N4TemplatePortionBuilder(d__);
                        {
                            // The primary row shows only the name, the same as in the individual
                            // variant.
                            builder_.appendValue(d__.getName(), null);
                        }
                        cell_5_text.setContent(builder_.getSpannableText());
                    }
                }
                //endregion
                //region Content Creation - 6
                {
                    cell_6_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cell_6_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder_ = new N4TemplatePortionBuilder(d__);
                        {
                            // A translated representatives text is appended first. Its count
                            // parameter comes from the representativeCount path of the model, read
                            // through PathSelector.
                            builder_.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactGenericHeaderTemplateValue.representatives", N4TemplateBuilderBase.toHashMap("count", PathSelector.select(d__, "representativeCount")));
                            // The DOT separator is appended only when whenSetOrNot returns true
                            // for the secondaryInfo path. That places it between the
                            // representatives text and the secondary info that follows.
                            if (N4TemplateBuilderBase.whenSetOrNot(d__, "secondaryInfo", null)) {
                                builder_.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            }
                            // The secondary info is appended whether or not the separator was, so
                            // the check above decides only the separator.
                            builder_.appendValue(d__.getSecondaryInfo(), null);
                        }
                        cell_6_text.setContent(builder_.getSpannableText());
                    }
                }
                //endregion
                //region Content Creation - 7
                {
                    // As in the individual variant's third cell, the second argument to
                    // chooseValue is null while the third is NONE.
                    cell_7_text.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cell_7_text.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder_ = new N4TemplatePortionBuilder(d__);
                        {
                            // The additional row shows only the additional info, unchanged from
                            // the individual layout.
                            builder_.appendValue(d__.getAdditionalInfo(), null);
                        }
                        cell_7_text.setContent(builder_.getSpannableText());
                    }
                }
                //endregion
                //endregion
            }
        };
    }
    //endregion

}
