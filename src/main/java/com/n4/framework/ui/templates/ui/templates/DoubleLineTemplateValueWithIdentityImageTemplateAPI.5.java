package com.n4.framework.ui.templates.ui.templates;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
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
 * Each fill method builds the cell views for one output style of
 * DoubleLineTemplateValueWithIdentityImage and adds their rows to the given row API. It returns an
 * updater that writes a value into those same views. The layout is fixed when the method runs;
 * only the image, text, temporal value and status level are set on each update.
 */
public class DoubleLineTemplateValueWithIdentityImageTemplateAPI extends N4TemplateAPIBase {

    /**
     * Builds two rows. A square identity image on the left spans both rows; the primary text sits
     * beside it in the first row and the secondary text in the second. The rows are added to
     * rowAPI right away, and the returned updater fills them later.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineOUTPUT_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        // The cast runs before any view is built, so content of the wrong type fails at once and
        // no rows are added.
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        N4TemplateCellView m_make_row = new N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        // A square ratio with CENTER alignment keeps the image centred in its cell, which covers
        // both text lines.
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row.setContentView(m_image_cell);
        // A span of 2 lets the image cover both text lines. Any layout that uses this span needs a
        // null cell at the same column in the second row.
        m_make_row.setRowSpan(2);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_1 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Spacing and baseline alignment match the secondary cell; change both together to keep
        // the two lines consistent.
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_1.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        rowAPI.addRow(m_row);
        // </template-row>

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell>
        com.n4.framework.view.template.N4TemplateCellView layoutCell2 = null;
        // This null slot fills the first column of the second row, which the image cell above
        // already covers with its row span of 2. Without it the secondary text would move left
        // under the image instead of lining up below the primary text.
        m_row2.addCell(layoutCell2);
        // </template-cell>

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_2 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=SECONDARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell2 = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.SECONDARY
        );
        m_text_cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Same spacing and alignment as the primary cell above.
        m_text_cell2.setLineSpacing(2);
        m_text_cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_2.setContentView(m_text_cell2);
        // </template-cell>
        m_row2.addCell(m_make_row_2);

        // The second row is added after the first, once all of its cells, including the null slot,
        // are in place.
        rowAPI.addRow(m_row2);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Runs on each bind and only writes values into the cells built above, which the
            // updater captures. Creating or re-adding views belongs in the fill method, not here.
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // contentValue must be a DoubleLineTemplateValueWithIdentityImage, or the cast
                // throws ClassCastException. A null passes the cast but fails at the first getter
                // call below.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // The icon ID is taken from displayValue, not from content. Both go to setImage
                // together with the identity image.
                String iconID = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID);
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // The temporal value and status level are set on every update, not at build time.
                // This way a reused cell does not keep the state of a value bound earlier.
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // A new builder for each update, so this line is built only from the current value
                // and carries nothing over from an earlier bind.
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                // The second argument is null in every call in this class; only the primary info
                // is shown on this line.
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
                // <formatting arg=content>
                m_text_cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(content);
                // The secondary info gets its own builder and goes only into the second text cell.
                portionBuilder2.appendValue(content.getSecondaryInfo(), null);
                m_text_cell2.setContent(portionBuilder2.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Builds one row holding only the primary text. Its updater never reads the secondary info or
     * the identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineNoImageOUTPUT_DOUBLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        // This layout adds a single row; there is no second row or null slot.
        rowAPI.addRow(m_row);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // The cast has the same rule as the build step: another type throws, and null
                // fails at getPrimaryInfo.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Mirror of the two-row layout: the text cells come first and are right-aligned, and the image
     * is the last column, spanning both rows.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputDoubleLineRightAlignedOUTPUT_DOUBLE_LINE_RIGHT_ALIGNEDVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=RIGHT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        // Both text cells are right-aligned, which places the text against the image in the last
        // column.
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        N4TemplateCellView m_make_row_1 = new N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row_1.setContentView(m_image_cell);
        // A span of 2 lets the image, as the last column, cover both text lines. The second row
        // ends with a matching null slot.
        m_make_row_1.setRowSpan(2);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        rowAPI.addRow(m_row);
        // </template-row>

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_2 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=SECONDARY horizAlign=RIGHT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell2 = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.SECONDARY
        );
        // Right-aligned like the primary cell so the two lines end at the same edge.
        m_text_cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        m_text_cell2.setLineSpacing(2);
        m_text_cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_2.setContentView(m_text_cell2);
        // </template-cell>
        m_row2.addCell(m_make_row_2);

        // <template-cell>
        N4TemplateCellView layoutCell2 = null;
        // The null slot comes last here because the image is the last column of the first row and
        // spans down into this one. Removing it would let the secondary text take the image's
        // column.
        m_row2.addCell(layoutCell2);
        // </template-cell>

        rowAPI.addRow(m_row2);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // The same cast rule applies: another type throws here, and null fails at the
                // first getter.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
                String iconID_1 = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                // The icon ID again comes from displayValue. The image cell receives it with the
                // identity image, as in the other image layouts.
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID_1);
                // <formatting arg=content>
                m_text_cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(content);
                portionBuilder2.appendValue(content.getSecondaryInfo(), null);
                m_text_cell2.setContent(portionBuilder2.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Builds one row with the image followed by the primary text. The secondary info is not shown.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineOUTPUT_MULTI_COLUMN_SINGLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        // This layout has only one row, so the image gets no row span and no null slot follows.
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row.setContentView(m_image_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        N4TemplateCellView m_make_row_1 = new N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_1.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        rowAPI.addRow(m_row);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // The same cast rule applies; a null value fails at getIdentityImage below.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                String iconID = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID);
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Builds one row holding only the primary text; no image cell exists, so nothing reads the
     * identity image.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnSingleLineNoImageOUTPUT_MULTI_COLUMN_SINGLE_LINE_NO_IMAGEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row);

        rowAPI.addRow(m_row);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // The same cast rule applies; a null value fails at getPrimaryInfo below.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
            }
        };
    }

    /**
     * Same structure as the plain two-row layout: the image spans both rows, with a null slot
     * under it and the secondary text beside that slot.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_DoubleLineTemplateValueWithIdentityImage_asOutputMultiColumnDoubleLineOUTPUT_MULTI_COLUMN_DOUBLE_LINEVariant1(final N4TemplateRowAPI rowAPI, Object contentTemp, Object displayTemp, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
        // <template-bindings>

        final Context _cx = rowAPI.getViewContext();
        DoubleLineTemplateValueWithIdentityImage content = ((DoubleLineTemplateValueWithIdentityImage)contentTemp);

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <image-cell size=M identity-cell>
        N4TemplateImageCellView m_image_cell = new N4TemplateImageCellView(
          _cx,
          N4TemplateCellGraphicAPI.CellSize.M
        , null
        ,null
        );
        m_image_cell.setAspectRatio(com.n4.framework.ui_api.ui.AspectRatio.SQUARE_RATIO);
        m_image_cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        // </image-cell>
        m_make_row.setContentView(m_image_cell);
        // A span of 2 lets the image cover both text lines, matched by the null slot in the second
        // row.
        m_make_row.setRowSpan(2);
        // </template-cell>
        m_row.addCell(m_make_row);

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_1 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=PRIMARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.PRIMARY
        );
        m_text_cell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell.setLineSpacing(2);
        m_text_cell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_1.setContentView(m_text_cell);
        // </template-cell>
        m_row.addCell(m_make_row_1);

        rowAPI.addRow(m_row);
        // </template-row>

        // <template-row rowSpacing=RowSpacing.M>
        N4TemplateRow m_row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // <template-cell>
        N4TemplateCellView layoutCell2 = null;
        // This null slot sits under the image, which spans both rows. It keeps the secondary text
        // in the same column as the primary text.
        m_row2.addCell(layoutCell2);
        // </template-cell>

        // <template-cell type=AUTO_SIZE>
        com.n4.framework.view.template.N4TemplateCellView m_make_row_2 = new com.n4.framework.view.template.N4TemplateCellView(_cx,N4TemplateCellView.TemplateType.AUTO_SIZE);

        // <text-cell size=M format-class=SECONDARY horizAlign=LEFT vertSpacing=2 vertAlign=TEXT_BASELINE>
        N4TemplateTextCellView m_text_cell2 = new N4TemplateTextCellView(
          _cx,
          N4TemplateCellBaseContentAPI.CellSize.M
        , N4TemplateFormattingClass.SECONDARY
        );
        m_text_cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        m_text_cell2.setLineSpacing(2);
        m_text_cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        // </text-cell>
        m_make_row_2.setContentView(m_text_cell2);
        // </template-cell>
        m_row2.addCell(m_make_row_2);

        // The second row is added only after its null slot and text cell are both in place.
        rowAPI.addRow(m_row2);
        // </template-row>

        // </template-bindings>

        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object contentValue, Object displayValue, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType builtInTemplateOverride) {
                // The same cast rule applies; a null value fails at getIdentityImage below.
                DoubleLineTemplateValueWithIdentityImage content =(DoubleLineTemplateValueWithIdentityImage)contentValue;
                // The icon ID comes from displayValue, as in the other image layouts.
                String iconID = com.n4.framework.util.N4IconHelper.getIconIDForObject(displayValue);
                m_image_cell.setImage(content.getIdentityImage(),displayValue,iconID);
                // <formatting arg=content>
                m_text_cell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(content);
                portionBuilder.appendValue(content.getPrimaryInfo(), null);
                m_text_cell.setContent(portionBuilder.getSpannableText());
                // </formatting>
                // <formatting arg=content>
                m_text_cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                m_text_cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder2 = new N4TemplatePortionBuilder(content);
                // Only the secondary info goes into the second line, through a builder separate
                // from the first line's.
                portionBuilder2.appendValue(content.getSecondaryInfo(), null);
                m_text_cell2.setContent(portionBuilder2.getSpannableText());
                // </formatting>
            }
        };
    }

}
