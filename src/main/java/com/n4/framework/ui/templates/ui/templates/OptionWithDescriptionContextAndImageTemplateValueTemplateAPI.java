/*
 * Lays out and fills an item cell with an image, a title and a description, using two template
 * rows. getTemplateIDFor decides, from the presentation type and template id, whether this layout
 * applies, and returns a filler or null. The filler builds the rows and cell views once. It then
 * hands back an updater that keeps references to those cell views. Each call to the updater casts
 * the data object and writes its image, title and description into the same views, so the filler
 * must run before any update.
 */
package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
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

public class OptionWithDescriptionContextAndImageTemplateValueTemplateAPI extends N4TemplateAPIBase {

    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(Object item, int position, String presentationType, int presentationModifiersMask, String templateId) {

        // Both parts must hold: the presentation type is one of the seven listed, and the template
        // id is null or exactly the default id. For example, "OUTPUT_LIST" with a null id matches,
        // but "OUTPUT_LIST" with any other id does not. A null presentationType never matches,
        // because each equals is called on the constant.
        if ((
                "PLACARD_LIST".equals(presentationType) ||
                "PLACARD_CARD".equals(presentationType) ||
                "PLACARD_HEADER".equals(presentationType) ||
                "PLACARD_FOOTER".equals(presentationType) ||
                "OUTPUT_LIST".equals(presentationType) ||
                "OUTPUT_SELECTION".equals(presentationType) ||
                "OUTPUT_SELECTION_CUSTOMIZABLE".equals(presentationType)
        ) && (
                (templateId == null ||
                        templateId.equals("n4.ui.templates.OptionWithDescriptionContextAndImageTemplateValue.default"))
        )) {
            // The lambda passes its five arguments straight through, in the same order, to the one
            // filler method.
            return (templateAPI, contentStyleAPI, object, boxType, styleSetType) -> fillTemplateView_n4_ui_templates_OptionWithDescriptionContextAndImageTemplateValue_defaultPLACARD_LISTVariant1(templateAPI, contentStyleAPI, object, boxType, styleSetType);
        }
        // Any other combination falls through to null.
        return null;
    }

    /**
     * Runs once per view. It appends two rows to templateAPI, the title row first and the
     * description row second, and returns an updater bound to the three cell views made here.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_OptionWithDescriptionContextAndImageTemplateValue_defaultPLACARD_LISTVariant1(N4TemplateRowAPI templateAPI, Object contentObjectBase, Object contentStyleAPIBase, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        Context viewCtx = templateAPI.getViewContext();
        OptionWithDescriptionContextAndImageTemplateValue contentStyleAPIObject = (OptionWithDescriptionContextAndImageTemplateValue)contentObjectBase;
        // Declared outside the box blocks and assigned exactly once, so the anonymous updater
        // below can capture them as effectively final locals.
        N4TemplateImageCellView cellAPI;
        N4TemplateTextCellView cellAPI1;
        N4TemplateTextCellView cellAPI2;
        // BOX 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

            N4TemplateCellView cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.FIX_SIZE);

                cellAPI = new N4TemplateImageCellView(viewCtx, N4TemplateCellGraphicAPI.CellSize.M, null, null);
                cellAPI.setAspectRatio(AspectRatio.SQUARE_RATIO);
                cellAPI.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cell.setContentView(cellAPI);
                // The image cell is given a row span of 2, so it reaches down into the BOX 2 row.
                cell.setRowSpan(2);
            row.addCell(cell);
            cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                // The title uses PRIMARY formatting. The description below uses CONTEXT formatting
                // at the same size.
                cellAPI1 = new N4TemplateTextCellView(viewCtx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                cellAPI1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                cellAPI1.setLineSpacing(2);
                cellAPI1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

                cell.setContentView(cellAPI1);
            row.addCell(cell);
            // The row is added only after both of its cells are in place.
            templateAPI.addRow(row);
        }
        // BOX 2
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // The null first cell takes the slot under the image that spans down from BOX 1, so
            // the description sits in the title's column.
            row.addCell(null);
            N4TemplateCellView cell = new N4TemplateCellView(viewCtx, N4TemplateCellView.TemplateType.AUTO_SIZE);

                cellAPI2 = new N4TemplateTextCellView(viewCtx, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                cellAPI2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                // The description cell takes at least 2 lines and at most 4 lines.
                cellAPI2.setMinLines(2);
                cellAPI2.setMaxLines(4);
                cellAPI2.setLineSpacing(2);
                cellAPI2.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

                cell.setContentView(cellAPI2);
            row.addCell(cell);
            templateAPI.addRow(row);
        }
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentStyleAPIBase, Object object2, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
                // The first argument is the data object. If it is not this type, the cast throws
                // ClassCastException.
                OptionWithDescriptionContextAndImageTemplateValue data = (OptionWithDescriptionContextAndImageTemplateValue) contentStyleAPIBase;
// BOX 1
                {
                    // The icon name is worked out from object2 and passed along with the data's
                    // image identifier.
                    String iconName2 = N4IconHelper.getIconIDForObject(object2);
                    cellAPI.setImage(data.getImageIdentifier(), object2, iconName2);
                    cellAPI1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                    cellAPI1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                    {
                        // A new builder is made on each update, so no portions carry over from the
                        // previous item's title.
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        {
                            String currentValue = data.getTitle();
                            builder.appendValue(currentValue, null);
                        }

                        cellAPI1.setContent(builder.getSpannableText());
                    }

                }
// BOX 2
                {

                    // Unlike BOX 1, the second argument here is null as well, and only the last
                    // one is NONE.
                    cellAPI2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                    cellAPI2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                    {
                        N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(data);
                        {
                            // Only the description goes into this cell. It is appended as a single
                            // value, with null as its second argument.
                            String currentValue = data.getDescription();
                            builder.appendValue(currentValue, null);
                        }

                        cellAPI2.setContent(builder.getSpannableText());
                    }

                }

            }
        };
    }

}
