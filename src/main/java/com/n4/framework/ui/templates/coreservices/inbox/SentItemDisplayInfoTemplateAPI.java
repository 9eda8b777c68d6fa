/*
 * Chooses and builds the list and card layouts used to show a sent inbox item. getTemplateIDFor
 * maps a display type and variant to one of two static fill functions. Given a row API, each fill
 * function adds two rows once: a square image cell spanning both rows and a primary text cell,
 * then a null placeholder and a secondary text cell. It returns an update provider that captures
 * those views, and later calls to the provider put the item's subject on the primary line and its
 * send date on the secondary line. The two layouts are built the same way and differ only in the
 * type and variant that select them.
 */
package com.n4.framework.ui.templates.coreservices.inbox;

import android.content.Context;

import com.n4.framework.coreservices.inbox.SentItemDisplayInfo;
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
 * Template class contains static functions<br>
 * These functions setup the display formats
 */
public class SentItemDisplayInfoTemplateAPI extends N4TemplateAPIBase {

    /**
     * A type matches only together with a null variant or its own exact variant string, and
     * orientation and width are not consulted; for example, PLACARD_LIST with the CARD variant
     * string matches neither branch and returns null. The type is compared from the literal side,
     * so a null type also ends in null.
     */
    @Override
    public N4TemplateAPIFillTemplateView getTemplateIDFor(
            Object aTemplateObject,
            int aOrientation,
            String aType,
            int aWidth,
            String aVariant) {

        if ("PLACARD_LIST".equals(aType)
                && ((aVariant == null) || (aVariant
                        .equals("n4.coreservices.inbox.SentItemDisplayInfo.asCollectionViewList")))) {

            // The static method's signature lets it stand in for N4TemplateAPIFillTemplateView, so
            // the caller, not this method, runs the layout building.
            return SentItemDisplayInfoTemplateAPI::fillTemplateView_n4_coreservices_inbox_SentItemDisplayInfo_asCollectionViewListPLACARD_LISTVariant1;
        }
        else if ("PLACARD_CARD".equals(aType)
                && ((aVariant == null) || (aVariant
                        .equals("n4.coreservices.inbox.SentItemDisplayInfo.asCollectionViewCARD")))) {

            return SentItemDisplayInfoTemplateAPI::fillTemplateView_n4_coreservices_inbox_SentItemDisplayInfo_asCollectionViewCARDPLACARD_CARDVariant1;
        }

        else {
            // Null tells the caller that no layout here fits the requested type and variant.
            return null;
        }
    }

    /**
     * Setup function
     * 
     * @param templateRowAPI
     * @param styleSetType
     * @param N4TemplateBoxType
     * @param variant
     * @param dataObject
     * @return Template provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_coreservices_inbox_SentItemDisplayInfo_asCollectionViewListPLACARD_LISTVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object dataObject,
            final Object variant,
            final N4TemplateBoxType N4TemplateBoxType,
            final N4BasicTemplateStyleSetType styleSetType) {

        // All cell views below are created with the context of the row API they are added to.
        final Context context = templateRowAPI.getViewContext();

        // A data object of another type fails here with a ClassCastException, before any row is
        // added.
        final SentItemDisplayInfo sentItemDisplayInfo = (SentItemDisplayInfo) dataObject;
        N4TemplateRow templateRow = null;

        // Row 1
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Spalte 1: Identitätsbild pro Artikel, aktuelle Identity
        // Block 1/Zelle 1
        N4TemplateCellView graphicsCellView =
                new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The image view is final because the returned provider captures it and sets the identity
        // image on each update.
        final N4TemplateImageCellView imageView =
                new N4TemplateImageCellView(
                        context,
                        N4TemplateCellGraphicAPI.CellSize.XS,
                        null,
                        null);

        imageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // TOP alignment places the image against the start of the two rows it spans.
        imageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        graphicsCellView.setContentView(imageView);
        // The span is why row 2 starts with a null cell: that slot is left to the image, so the
        // secondary text sits in the same column as the primary text.
        graphicsCellView.setRowSpan(2); // Spans two rows in row 1 - 2

        templateRow.addCell(graphicsCellView);

        // Block 2/Zelle 2
        // On Top Text: TextCell and the Text Format Class
        N4TemplateCellView primaryTextCellView =
                new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY formatting marks the subject line; row 2 uses SECONDARY for the date.
        final N4TemplateTextCellView primaryTextView =
                new N4TemplateTextCellView(
                        context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);

        primaryTextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextView.setLineSpacing(2);
        // Baseline alignment with line spacing 2 is set identically on the secondary text view, so
        // both lines share these settings.
        primaryTextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        primaryTextCellView.setContentView(primaryTextView);

        templateRow.addCell(primaryTextCellView);

        // Add the row to the template
        templateRowAPI.addRow(templateRow);
        // End Row 1

        // Row 2
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Block 1/Zelle 1
        // Identität in Zeile 1 und 2
        templateRow.addCell(null);
        // Block 2/Zelle 2
        N4TemplateCellView secondaryTextCellView =
                new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Rows are added in the order built, so the date line appears under the subject line.
        final N4TemplateTextCellView secondaryTextView =
                new N4TemplateTextCellView(
                        context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.SECONDARY);

        secondaryTextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextView.setLineSpacing(2);
        secondaryTextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellView.setContentView(secondaryTextView);
        templateRow.addCell(secondaryTextCellView);
        // Add the row to the template
        templateRowAPI.addRow(templateRow);
        // End Row 2

        // function object
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Each call renders the object passed in, not the dataObject given to the fill
            // function, so the captured views can show further items. The second argument, not the
            // data object, supplies both the icon ID and the image source.
            @Override
            public void updateTemplate(Object dataObjectOFFSET, Object variantOFFSET,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
                    {
                // This local shadows the outer cast value of the same name.
                final SentItemDisplayInfo sentItemDisplayInfo = (SentItemDisplayInfo) dataObjectOFFSET;
                final String objectIdentifier =
                        N4IconHelper.getIconIDForObject(variantOFFSET);

                imageView.setIdentityImage(
                        null,
                        variantOFFSET,
                        objectIdentifier);

                // Temporal value and status level are set on every call, with a null first
                // argument and NONE for both alternatives, so each update overwrites whatever the
                // previous item left.
                primaryTextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                primaryTextView.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(
                                null,
                                StatusLevel.NONE,
                                StatusLevel.NONE));

                // Template Portionbuilder
                final N4TemplatePortionBuilder portionBuilderSubject =
                        new N4TemplatePortionBuilder(sentItemDisplayInfo);
                // A fresh portion builder per line, created with the item, turns the subject into
                // the primary view's spannable text.
                portionBuilderSubject.appendValue(sentItemDisplayInfo.getSubject(), null);
                primaryTextView.setContent(portionBuilderSubject.getSpannableText());

                // The secondary view gets the same NONE-based temporal and status values as the
                // primary one.
                secondaryTextView.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(
                                null,
                                TemporalValue.NONE,
                                TemporalValue.NONE));

                secondaryTextView.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(
                                null,
                                StatusLevel.NONE,
                                StatusLevel.NONE));

                final N4TemplatePortionBuilder portionBuilderD =
                        new N4TemplatePortionBuilder(sentItemDisplayInfo);
                // The send date goes through its own builder into the secondary view, so its text
                // never mixes with the subject's portions.
                portionBuilderD.appendValue(sentItemDisplayInfo.getSendDate(), null);
                secondaryTextView.setContent(portionBuilderD.getSpannableText());

            }
        };
    }

    /**
     * Setup function
     * 
     * @param templateRowAPI
     * @param styleSetType
     * @param N4TemplateBoxType
     * @param variant
     * @param dataObject
     * @return Template provider
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_coreservices_inbox_SentItemDisplayInfo_asCollectionViewCARDPLACARD_CARDVariant1(
            final N4TemplateRowAPI templateRowAPI,
            final Object dataObject,
            final Object variant,
            final N4TemplateBoxType N4TemplateBoxType,
            final N4BasicTemplateStyleSetType styleSetType) {

        // Builds the same two-row layout as the list variant: an image spanning both rows, and
        // primary and secondary text cells with the same sizes, alignment and spacing.
        final Context context = templateRowAPI.getViewContext();
        final SentItemDisplayInfo sentItemDisplayInfo = (SentItemDisplayInfo) dataObject;
        N4TemplateRow templateRow = null;

        // Row 1
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Spalte 1: Identitätsbild pro Artikel, aktuelle Identity
        // Block 1/Zelle 1
        N4TemplateCellView graphicsCellView =
                new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        // The card image is also captured by the provider and is sized XS with a square ratio.
        final N4TemplateImageCellView imageView =
                new N4TemplateImageCellView(
                        context,
                        N4TemplateCellGraphicAPI.CellSize.XS,
                        null,
                        null);

        imageView.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageView.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);

        graphicsCellView.setContentView(imageView);
        // As in the list layout, the second row's leading null cell leaves this column to the
        // spanning image.
        graphicsCellView.setRowSpan(2); // Spans two rows in row 1 - 2

        templateRow.addCell(graphicsCellView);

        // Block 2/Zelle 2
        // On Top Text: TextCell and the Text Format Class
        N4TemplateCellView primaryTextCellView =
                new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The primary and secondary text views here keep the list layout's size M and formatting
        // classes.
        final N4TemplateTextCellView primaryTextView =
                new N4TemplateTextCellView(
                        context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.PRIMARY);

        primaryTextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        primaryTextView.setLineSpacing(2);
        primaryTextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        primaryTextCellView.setContentView(primaryTextView);

        templateRow.addCell(primaryTextCellView);

        // Add the row to the template
        templateRowAPI.addRow(templateRow);
        // End Row 1

        // Row 2
        templateRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // Block 1/Zelle 1
        // Identität in Zeile 1 und 2
        templateRow.addCell(null);
        // Block 2/Zelle 2
        N4TemplateCellView secondaryTextCellView =
                new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView secondaryTextView =
                new N4TemplateTextCellView(
                        context,
                        N4TemplateCellBaseContentAPI.CellSize.M,
                        N4TemplateFormattingClass.SECONDARY);

        secondaryTextView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryTextView.setLineSpacing(2);
        secondaryTextView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        secondaryTextCellView.setContentView(secondaryTextView);
        templateRow.addCell(secondaryTextCellView);
        // Add the row to the template
        templateRowAPI.addRow(templateRow);
        // End Row 2

        // function object
        return new N4TemplateProvider.TemplateUpdateProvider() {
            // Here the second argument is named iconRepresentation and, as in the list provider,
            // feeds both the icon ID and the identity image; the item itself is read only from the
            // first argument.
            @Override
            public void updateTemplate(Object objectOFFSET, Object iconRepresentation,
                    N4TemplateBoxType boxType, N4BasicTemplateStyleSetType style)
                    {
                // A first argument of another type fails with a ClassCastException on each update.
                SentItemDisplayInfo objectTemp = (SentItemDisplayInfo) objectOFFSET;

                final String objectIdentifier =
                        N4IconHelper.getIconIDForObject(
                                iconRepresentation);

                // The identity image gets a null first argument and takes the icon representation
                // together with its derived ID.
                imageView.setIdentityImage(
                        null,
                        iconRepresentation,
                        objectIdentifier);

                // Temporal value and status level are written anew on each call, just as for the
                // list layout.
                primaryTextView.setTemporalValue(N4TemplateBuilderBase.chooseValue(
                        null,
                        TemporalValue.NONE,
                        TemporalValue.NONE));
                primaryTextView.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(
                                null,
                                StatusLevel.NONE,
                                StatusLevel.NONE));

                // Template Portionbuilder
                final N4TemplatePortionBuilder portionBuilderSubject =
                        new N4TemplatePortionBuilder(objectTemp);
                // The subject fills the primary line through its own portion builder.
                portionBuilderSubject.appendValue(
                        objectTemp.getSubject(),
                        null);
                primaryTextView.setContent(portionBuilderSubject.getSpannableText());

                secondaryTextView.setTemporalValue(
                        N4TemplateBuilderBase.chooseValue(
                                null,
                                TemporalValue.NONE,
                                TemporalValue.NONE));
                secondaryTextView.setStatusLevel(
                        N4TemplateBuilderBase.chooseValue(
                                null,
                                StatusLevel.NONE,
                                StatusLevel.NONE));

                final N4TemplatePortionBuilder portionBuilderD =
                        new N4TemplatePortionBuilder(objectTemp);
                // The send date fills the secondary line, so only the item's subject and date
                // appear in this card.
                portionBuilderD.appendValue(
                        objectTemp.getSendDate(),
                        null);
                secondaryTextView.setContent(portionBuilderD.getSpannableText());

            }

        };
    }
}
