/*
 * Supplies row layouts for ContactRef models in three templates. The output anchor has a name line
 * and an info line, the single-line edit view has just the name, and the double-line edit view
 * adds an identity image spanning both rows. Each layout is a two-step closure: the fill call
 * creates rows and cells and adds them to the row API, then returns an update provider that
 * captures those cells and writes model data into them each time it is called. Cell text is
 * assembled with N4TemplatePortionBuilder from dotted property selectors joined by dot separators.
 */
package com.n4.framework.ui.templates.model.common;

import android.content.Context;

import com.n4.framework.model.common.ContactRef;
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

/**
 * Only the template lookup is overridden here; all layout work happens in the closures it returns.
 */
public class ContactRefTemplateAPI extends N4TemplateAPIBase {

    /**
     * Returns the builder that lays out the rows for the given template and, if given,
     * the matching template name; null when no template matches.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object model,int row, String template, int col,
            String models) {
        // The choice rests only on template and models. A null models string accepts the named
        // template, while a non-null one must equal the template-specific key, or the method falls
        // through to the final null.
        if ("OUTPUT_ANCHOR".equals(template)) {
            if (models == null || models.equals("n4.model.common.ContactRef.asOutputAnchor")) {
                // The returned lambda is the fill step: each call builds fresh cells, and the
                // provider it returns keeps references to exactly those cells, so a provider only
                // ever updates the cells built by its own fill call.
                return (N4TemplateRowAPI templateRowAPI, Object modelObject, Object contextObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) -> {
                    // The view context from the row API is needed to construct every cell view.
                    Context context = templateRowAPI.getViewContext();
                    ContactRef contactrefModel = (ContactRef) modelObject;
                    // row 1
                    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // An M-sized PRIMARY text cell, left-aligned, with line spacing 2 and baseline
                    // vertical alignment; every text cell in this class uses this setup, changing
                    // only the formatting class.
                    N4TemplateTextCellView mainCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    mainCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    mainCell.setLineSpacing(2);
                    mainCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView1.setContentView(mainCell);
                    row1.addCell(cellView1);
                    templateRowAPI.addRow(row1);

                    // row 2
                    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    // Differs from the main cell only in SECONDARY formatting.
                    N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    infoCell.setLineSpacing(2);
                    infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView2.setContentView(infoCell);
                    row2.addCell(cellView2);
                    templateRowAPI.addRow(row2);

                    // The provider binds data by casting templateModelObject, not the modelObject
                    // seen during fill, so the object given at update time decides the content.
                    return new N4TemplateProvider.TemplateUpdateProvider() {
                        @Override
                        public void updateTemplate(Object templateModelObject,
                                Object contextObject,
                                N4TemplateBoxType boxType,
                                N4BasicTemplateStyleSetType styleSet) {

                            //Filling main cell with data
                            ContactRef modelToBind = (ContactRef) templateModelObject;

                            //time and status for the value
                            mainCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            mainCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                            //getting the main value
                            // [Name: name.fullName] . if Organization commonName is set[Name: organizationName.registeredBusinessName].[Name: organizationName.commonName]
                            N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(modelToBind);
                            // Main text is the full name, a dot separator, then the registered
                            // business name only when whenSetOrNot passes for
                            // organizationName.commonName, and finally the common name, appended
                            // regardless. With both organization names set, the builder receives
                            // name, separator, registered name and common name in that order, with
                            // no separator between the last two.
                            templatePortionBuilder.appendSelector("name.fullName", null);
                            templatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            if ( N4TemplateBuilderBase.whenSetOrNot(modelToBind, null, "organizationName.commonName")) {
                                templatePortionBuilder.appendSelector("organizationName.registeredBusinessName", null);
                            }
                            templatePortionBuilder.appendSelector("organizationName.commonName", null);

                            // getSpannableText turns the accumulated portions into the styled
                            // content of the main cell.
                            mainCell.setContent(templatePortionBuilder.getSpannableText());

                            //filling second cell with data
                            //time and status for the value
                            infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            // The info cell gets its own temporal value and status level before
                            // its content is set.
                            infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                            // A new builder starts the info line empty, so none of the name
                            // portions carry over.
                            templatePortionBuilder = new N4TemplatePortionBuilder(modelToBind);
                            // The info line is job title, department and email address, with a dot
                            // separator between each pair.
                            templatePortionBuilder.appendSelector("jobTitle.description", null);
                            templatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            templatePortionBuilder.appendSelector("department.description", null);
                            templatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            templatePortionBuilder.appendSelector("email.address", null);
                            // Nothing here checks whether a selector is set before appending; that
                            // is left to the portion builder.
                            infoCell.setContent(templatePortionBuilder.getSpannableText());
                        }
                    };
                };
            }
        } else if ("EDIT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGE".equals(template)) {
            // Same key rule as above, with the single-line edit key.
            if (models == null || models.equals("n4.model.common.ContactRef.asEditMultiColumnSingleLineNoImage")) {
                // Only one row, holding the primary name cell, is built here; there is no info
                // cell to fill.
                return (N4TemplateRowAPI templateRowAPI, Object modelObject, Object contextObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) -> {
                    Context context = templateRowAPI.getViewContext();
                    ContactRef contactrefModel = (ContactRef) modelObject;
                    // row 1
                    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    N4TemplateTextCellView mainCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    mainCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    mainCell.setLineSpacing(2);
                    mainCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView1.setContentView(mainCell);
                    row1.addCell(cellView1);
                    templateRowAPI.addRow(row1);

                    return new N4TemplateProvider.TemplateUpdateProvider() {
                        // Runs after the fill step and touches only the captured main cell, not
                        // the row API.
                        @Override
                        public void updateTemplate(Object templateModelObject,
                                Object contextObject,
                                N4TemplateBoxType boxType,
                                N4BasicTemplateStyleSetType styleSet) {

                            //Filling main cell with data
                            ContactRef modelToBind = (ContactRef) templateModelObject;

                            //time and status for the value
                            mainCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            mainCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                            //getting the main value
                            // [Name: name.fullName] . if Organization commonName is set[Name: organizationName.registeredBusinessName].[Name: organizationName.commonName]
                            N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(modelToBind);
                            // Builds the same name text as the output anchor: full name, dot,
                            // conditional registered business name, then common name.
                            templatePortionBuilder.appendSelector("name.fullName", null);
                            templatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            if (N4TemplateBuilderBase.whenSetOrNot(modelToBind, null, "organizationName.commonName")) {
                                templatePortionBuilder.appendSelector("organizationName.registeredBusinessName", null);
                            }
                            templatePortionBuilder.appendSelector("organizationName.commonName", null);

                            mainCell.setContent(templatePortionBuilder.getSpannableText());
                        }
                    };
                };
            }
        } else if ("EDIT_MULTI_COLUMN_DOUBLE_LINE".equals(template)) {
            // Same key rule, with the double-line edit key.
            if (models == null || models.equals("n4.model.common.ContactRef.asEditMultiColumnDoubleLine")) {
                return (N4TemplateRowAPI templateRowAPI, Object modelObject, Object contextObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSet) -> {
                    Context context = templateRowAPI.getViewContext();
                    ContactRef contactrefModel = (ContactRef) modelObject;
                    // row 1
                    N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    // A FIX_SIZE XS image cell, kept square and top-aligned; the row span of 2
                    // lets it cover both the name row and the info row.
                    N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
                    N4TemplateImageCellView categoryCell =
                            new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.XS, null, null);
                    categoryCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
                    categoryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
                    cellView1.setContentView(categoryCell);
                    cellView1.setRowSpan(2);
                    row1.addCell(cellView1);

                    // The name cell follows the image cell within row 1.
                    N4TemplateCellView cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    N4TemplateTextCellView mainCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    mainCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    mainCell.setLineSpacing(2);
                    mainCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView2.setContentView(mainCell);
                    row1.addCell(cellView2);

                    templateRowAPI.addRow(row1);

                    // row 2
                    N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
                    row2.addCell(null);//an empty cell to push the rightmost cell to line 2
                    // Row 2 holds the null placeholder first and the info cell second, mirroring
                    // row 1's image-then-name order.
                    N4TemplateCellView cellView4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                    N4TemplateTextCellView infoCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
                    infoCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    infoCell.setLineSpacing(2);
                    infoCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView4.setContentView(infoCell);
                    row2.addCell(cellView4);
                    templateRowAPI.addRow(row2);

                    return new N4TemplateProvider.TemplateUpdateProvider() {
                        @Override
                        public void updateTemplate(Object templateModelObject,
                                Object contextObject,
                                N4TemplateBoxType boxType,
                                N4BasicTemplateStyleSetType styleSet) {

                            //Filling category cell with data
                            ContactRef modelToBind = (ContactRef) templateModelObject;
                            // The icon ID is derived from contextObject rather than from the
                            // ContactRef, while the identity image is set from getContactObjRef,
                            // with contextObject passed along too.
                            String iconID =
                                    N4IconHelper.getIconIDForObject(contextObject);
                            categoryCell.setIdentityImage(modelToBind.getContactObjRef(), contextObject, iconID);

                            //Filling main cell with data
                            //time and status for the value
                            mainCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            mainCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                            //getting the main value
                            // [Name: name.fullName] . if Organization commonName is set[Name: organizationName.registeredBusinessName].[Name: organizationName.commonName]
                            N4TemplatePortionBuilder templatePortionBuilder = new N4TemplatePortionBuilder(modelToBind);
                            // The name and info lines are built exactly as in the output anchor
                            // template, each with its own builder.
                            templatePortionBuilder.appendSelector("name.fullName", null);
                            templatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            if (N4TemplateBuilderBase.whenSetOrNot(modelToBind, null, "organizationName.commonName")) {
                                templatePortionBuilder.appendSelector("organizationName.registeredBusinessName", null);
                            }
                            templatePortionBuilder.appendSelector("organizationName.commonName", null);

                            mainCell.setContent(templatePortionBuilder.getSpannableText());

                            //filling second cell with data
                            //time and status for the value
                            infoCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                            // Status and temporal value for the info cell are set the same way as
                            // for the main cell, before its content.
                            infoCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

                            templatePortionBuilder = new N4TemplatePortionBuilder(modelToBind);
                            templatePortionBuilder.appendSelector("jobTitle.description", null);
                            templatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            templatePortionBuilder.appendSelector("department.description", null);
                            templatePortionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                            templatePortionBuilder.appendSelector("email.address", null);
                            infoCell.setContent(templatePortionBuilder.getSpannableText());
                        }
                    };
                };
            }
        }
        // Returned for any unknown template, or for a known template whose non-null models key
        // does not match.
        return null;
    }
}
