/*
 * Builds the header layout for a sales item as one of twelve variants, chosen by a variantID read
 * from the item data. getTemplateIDFor returns null unless the template ID is PLACARD_HEADER and
 * the logical type is absent or equals the sales item header type. When both match, it returns a
 * function that calls one of the create…Provider methods each time it is invoked. Each of those
 * methods adds four rows of cells to the given row API and returns an updater that holds those
 * cells. The updater writes the item's image and text into the cells on every updateTemplate call,
 * so the grid is fixed at build time and only the content changes.
 */
package com.n4.framework.ui.templates.ui.templates.sales.salesitem;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.salesitem.SalesItemHeaderTemplateValue;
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
import com.n4.framework.view.template.N4TemplateValueCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Declares no fields. All per-build state lives in local cell variables captured by the anonymous
 * updaters, so two builds never share cells.
 */
public class  SalesItemHeaderTemplateValueTemplateAPI extends N4TemplateAPIBase
{
  /**
   * Resolves a fill function for the request, or null when this class does not handle it. The
   * result depends only on templateID, logicalType and the variantID selected from data.
   */
  @Override
  public N4TemplateAPIFillTemplateView getTemplateIDFor(Object data, int uidlVersion, String templateID, int type, String logicalType)
  {
    // The literal is the receiver, so a null templateID compares false and the method returns
    // null. A null logicalType counts as a match, but any non-null logicalType must equal the full
    // header type name exactly.
    if ("PLACARD_HEADER".equals(templateID)
        && (logicalType == null || logicalType.equals("n4.ui.templates.sales.salesitem.SalesItemHeaderTemplateValue.SalesItemHeader")))
    {
      // Parses a one-rule transformation that selects variantID. The transformation is rebuilt on
      // every call and not kept between calls.
      JSONTransformator.JTLElement vkTemplateIDJTL = JSONTransformator.transformationFromJSON("{\"Select\":\"obj##variantID\"}");
      // A parse result of null is turned into an IllegalArgumentException rather than a null
      // return. Invalid transformation text therefore fails loudly instead of looking like an
      // unhandled template.
      if (vkTemplateIDJTL == null)
      {
        throw new IllegalArgumentException("Generated JTL is invalid");
      }

      // The context binds data under the name obj, the same name the rule's selector starts with.
      Map<String, Object> vkTemplateIDJTLContext = new HashMap<String, Object>();

      // data is passed twice: as the transform input and as the context entry.
      vkTemplateIDJTLContext.put("obj", data);

      // The result is cast to String, so a non-string variantID throws ClassCastException. A null
      // result passes the cast and matches no branch, which ends at return null. Matching below is
      // exact and case-sensitive. For example, "inventory" selects nothing, while
      // "VoucherVariantRoot" selects createVoucherVariantRootProvider.
      String vkTemplateID = (String) JSONTransformator.transform(vkTemplateIDJTL, data, vkTemplateIDJTLContext);

      // Each branch returns a lambda instead of building at once. The layout is created only when
      // the returned function is called with a row API, and every call builds a fresh set of
      // cells.
      if ("Inventory".equals(vkTemplateID))
      {
        // Inventory
        return (rowAPI, itemData, selectData, style,
            styleset) -> createInventoryVariantProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("InventoryVariantRoot".equals(vkTemplateID))
      {
        // Inventory (VARIANTROOT)
        return (rowAPI, itemData, selectData, style,
            styleset) -> createInventoryVariantRootProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("EscrowIn".equals(vkTemplateID))
      {
        // Escrow In
        return (rowAPI, itemData, selectData, style,
            styleset) -> createEscrowInVariantProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("EscrowInVariantRoot".equals(vkTemplateID))
      {
        // Escrow In (VARIANTROOT)
        return (rowAPI, itemData, selectData, style,
            styleset) -> createEscrowInVariantRootProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("EscrowOut".equals(vkTemplateID))
      {
        // Escrow Out
        return (rowAPI, itemData, selectData, style,
            styleset) -> createEscrowOutVariantProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("EscrowOutVariantRoot".equals(vkTemplateID))
      {
        // Escrow Out (VARIANTROOT)
        return (rowAPI, itemData, selectData, style,
            styleset) -> createEscrowOutVariantRootProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("Voucher".equals(vkTemplateID))
      {
        // Voucher
        return (rowAPI, itemData, selectData, style,
            styleset) -> createVoucherVariantProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("VoucherVariantRoot".equals(vkTemplateID))
      {
        // Voucher (VARIANTROOT)
        return (rowAPI, itemData, selectData, style,
            styleset) -> createVoucherVariantRootProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("BTO".equals(vkTemplateID))
      {
        // BTO
        return (rowAPI, itemData, selectData, style,
            styleset) -> createBtoVariantProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("BTOVariantRoot".equals(vkTemplateID))
      {
        // BTO (VARIANTROOT)
        return (rowAPI, itemData, selectData, style,
            styleset) -> createBtoVariantRootProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("Service".equals(vkTemplateID))
      {
        // Service
        return (rowAPI, itemData, selectData, style,
            styleset) -> createServiceVariantProvider(rowAPI, itemData, selectData, style, styleset);
      }
      else if ("ServiceVariantRoot".equals(vkTemplateID))
      {
        // Service (VARIANTROOT)
        return (rowAPI, itemData, selectData, style,
            styleset) -> createServiceVariantRootProvider(rowAPI, itemData, selectData, style, styleset);
      }
    }

    // Reached when templateID or logicalType does not match, or when variantID is null or none of
    // the twelve listed strings.
    return null;
  }

  /**
   * Builds the plain Inventory header, reached for variantID Inventory. It has a square image
   * spanning four rows on the left and, beside it, four rows: name with price, brand, article, and
   * sales context. The rows go into rowAPI immediately, and the returned updater fills their text
   * later, so construction and content are separate steps.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createInventoryVariantProvider(N4TemplateRowAPI rowAPI, Object obj0,
      Object obj1, N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    // Every cell constructor below takes this context, so all cells of one build are created
    // against the view context of the rowAPI being filled.
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    // The six cell variables are declared here and each is assigned exactly once inside the nested
    // blocks. The anonymous updater at the end can read them only because they stay effectively
    // final, so a second assignment to any of them would stop the class compiling.
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      // Row one holds image, name and price. Every row in this file is created with RowSpacing.M.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        // The image wrapper is the only FIX_SIZE cell. Text wrappers use AUTO_SIZE and the price
        // wrapper uses CONTENT_SIZE.
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The last argument is this variant's placeholder name. updateTemplate passes the same
        // literal to setImage, so a change here needs the matching change there.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "IdentityPlaceholderResourcesCommodityInventory");
        // SQUARE_RATIO with CellSize.M is the image setup of every layout in this file; only the
        // placeholder literal varies between variants.
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The anonymous Function is applied on the spot with null, so it defers nothing. Exactly
        // one N4TemplateAction is built per layout build and passed to setActions, whose second
        // argument is null.
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            // Creates a FIRE_EVENT action with the TEXT_ONLY variant, Type.NORMAL and the event
            // name identityImage. Every other argument is null or false, and the image of every
            // variant uses this same argument list.
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        // TOP keeps the image at the top of its four-row span, while the text cells align on
        // TEXT_BASELINE.
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        // The image view becomes the content of wrapper cv. The row receives the wrapper, and the
        // row span set next is also set on the wrapper.
        cv.setContentView(imageCell);

        // The span of 4 equals the number of rows this method adds, and rows two to four each
        // begin with a null cell for the covered column. Changing the row count means changing
        // this span and those null cells together.
        cv.setRowSpan(4);

        // addCell order is column order: image first, then name, then price.
        row.addCell(cv);
      }
      {
        // The name wrapper is the single AUTO_SIZE cell of row one, placed between the FIX_SIZE
        // image and the CONTENT_SIZE price.
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // N4TemplateFormattingClass.PRIMARY styles the name. The price below uses
        // N4TemplateValueCellView.FormattingClass.PRIMARY, which belongs to a different enum type.
        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is applied to each text cell in this file, but never to the price value
        // cell.
        nameCell.setLineSpacing(2);
        // Name and price both use TEXT_BASELINE, so their text shares one baseline even though one
        // is a text cell and the other a value cell.
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        // The price wrapper is CONTENT_SIZE, the same type the root layouts give their
        // variant-count cell.
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Price uses N4TemplateValueCellView, not a text cell. Its content therefore goes through
        // the value cell, while every other line here is a text cell.
        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        // RIGHT alignment puts the price on the side opposite the LEFT-aligned name.
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      // The row goes to rowAPI only after all three cells are configured. Rows are added in the
      // order image row, brand row, article row, context row.
      rowAPI.addRow(row);
    }
    {
      // Row two carries the brand text under the name.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // This null fills the first column, which the image's span covers, so the brand cell lines
      // up under the name rather than under the image.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY formatting sets the brand line apart from the PRIMARY name above it.
        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        // This row has only two cells, the null and the brand text, because the plain layout has
        // no variant count.
        row.addCell(cv);
      }
      // Added second. Reordering the addRow calls would reorder the lines beside the image.
      rowAPI.addRow(row);
    }
    {
      // Row three carries the article ID and the sales category.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Same null placeholder as in row two, keeping the article cell in the name column.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // ADDITIONAL formatting distinguishes this line from the SECONDARY brand line above.
        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      // Row four, the last row under the image span, carries the sales-context line.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // CONTEXT formatting is used only for this last line.
        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      // With this fourth addRow, the row count matches the image span of 4.
      rowAPI.addRow(row);
    }

    // The returned updater closes over the six cells created above, so it writes only into this
    // build's rows. Each call to this method yields a new set of cells and a new updater.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      // Each call rewrites the image and all five text cells from the object passed in, rebuilding
      // every text from the start.
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        // This local obj shadows the outer obj, so text always comes from the update argument,
        // never from the item passed at build time. An argument that is not a
        // SalesItemHeaderTemplateValue fails here with ClassCastException.
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // Sets the item's identity image, passing select and the same placeholder literal that was
        // given to the constructor.
        imageCell.setImage(obj.getIdentityImage(), select, "IdentityPlaceholderResourcesCommodityInventory");
        // select is also stored as the image cell's value.
        imageCell.setValue(select);
        {
          // chooseValue gets null as its first argument in every call in this file. The name,
          // price, brand and count cells pass NONE for both remaining arguments, while the article
          // and context cells pass null as the second.
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // The status level follows the same pattern as the temporal value, using
          // StatusLevel.NONE.
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          // A new builder object is made for each cell on every update, so portions from one cell
          // or one update are not appended to the next.
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Every appendValue call in this file passes null as its second argument.
          builder.appendValue(obj.getItemName(), null);

          // getSpannableText is taken only after all appends, and its result becomes the cell's
          // content.
          nameCell.setContent(builder.getSpannableText());
        }
        {
          // In plain layouts the price block is the bare price value; root layouts add a
          // translated label before it.
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // getPriceInfo is appended with no label, so the price cell holds only this one portion.
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The brand name is appended unconditionally as the first portion.
          builder.appendValue(obj.getBrandName(), null);
          // Here brandName sits in the third argument, whereas the article checks below name their
          // fields in the second. The manufacturer is appended only when this call returns true,
          // so which argument holds brandName decides how the brand's state affects the
          // manufacturer.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            // No separator goes between brand and manufacturer, unlike the DOT separators on the
            // article and context lines.
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          // For the article and context cells, chooseValue's second argument is null instead of
          // NONE.
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The article ID is appended before any check, so the condition below governs only the
          // separator.
          builder.appendValue(obj.getArticleID(), null);
          // Both checks must pass for the dot to be added. For example, with articleID and
          // salesCategoryName both set, the line is ID, dot, category. If either check fails, no
          // separator is appended between the two values.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            // DOT is the only separator type used anywhere in this file.
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          // The category is appended whether or not the dot was added.
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          // Context line, again with null as chooseValue's second argument.
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Icons are appended with false as the second argument throughout, each immediately
          // before the value it precedes.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          // This dot is unconditional, unlike the one on the article line. It is appended even
          // when the sales type or channel info is absent.
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          // For this variant, the channels icon and value end the line; the BTO layouts append an
          // assembly-location part after it.
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          // The finished context text becomes the content of the last cell.
          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Variant-root form of the Inventory header, reached for variantID InventoryVariantRoot. It
   * keeps createInventoryVariantProvider's grid and adds two things: a right-aligned variant-count
   * cell on row two and a translated label before the price. It therefore captures seven cells
   * instead of six.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createInventoryVariantRootProvider(N4TemplateRowAPI rowAPI, Object obj0,
      Object obj1, N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    // Seven assign-once cells; variantCountCell is the one the plain Inventory layout lacks.
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    N4TemplateTextCellView variantCountCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        // Image setup matches the plain Inventory layout, including the shared placeholder
        // literal.
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The same identityImage FIRE_EVENT action, built immediately by applying the Function
        // wrapper.
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // The span stays 4 because the variant count joins row two rather than adding a row.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      // Row two has three cells here: the null under the image, the brand text and the variant
      // count.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      {
        // A CONTENT_SIZE wrapper, like the price wrapper in row one, added last so it is the row's
        // final column.
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // SECONDARY formatting, the same as the brand text it shares this row with.
        variantCountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        // RIGHT alignment matches the right-aligned price in the row above.
        variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        variantCountCell.setLineSpacing(2);
        variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(variantCountCell);

        row.addCell(cv);
      }
      // The brand row is added with its extra cell; row order is the same as in the plain layout.
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // The updater captures seven cells here, including variantCountCell.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        // Content again comes from the update argument, which shadows the build-time obj.
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        imageCell.setImage(obj.getIdentityImage(), select, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // appendLabel and endLabel bracket the translated text. Only that text is inside the
          // label; the price appended after endLabel is outside it.
          builder.appendLabel();
          // The translation key ends in "from"; the builder looks up the text for this key.
          builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.from");
          builder.endLabel();
          // The price follows the label in the same builder, so label and price become one content
          // value in the price cell.
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getBrandName(), null);
          // Same brand-then-manufacturer rule as the plain layout; the root form changes only the
          // price and count cells.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          // The count cell uses NONE for both chooseValue fallbacks, like the name, price and
          // brand cells.
          variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The count is read with PathSelector.select on the path variantCount rather than
          // through a getter, then wrapped in a one-entry map under the key count. For example, a
          // selected value of 3 gives the map {count=3}, which is passed as the translated text's
          // parameters.
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.variantCount",
              N4TemplateBuilderBase.toHashMap("count", PathSelector.select(obj, "variantCount")));

          // The count cell's content is the translated text alone.
          variantCountCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // The article separator rule is unchanged: a dot is added only when both checks pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The context line is the same as in plain Inventory: sales type, unconditional dot,
          // sales channels.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Plain Escrow In header, reached for variantID EscrowIn. Its cells, rows and text rules match
   * createInventoryVariantProvider. The only difference is the placeholder literal EscrowIn, used
   * both in the image constructor and in setImage.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createEscrowInVariantProvider(N4TemplateRowAPI rowAPI, Object obj0, Object obj1,
      N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    // The context is obtained once and used for every cell of this build.
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    // Six cells, as in plain Inventory, with no variant count.
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // EscrowIn is the placeholder literal here, and it must match the literal passed to
        // setImage in the updater.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "EscrowIn");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The action is the same as in every other variant, so an escrow item's image raises the
        // same identityImage event.
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // A span of 4 across the four rows this method adds.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Null placeholder for the column under the spanning image.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // The updater closes over this build's six cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // setImage receives the EscrowIn placeholder again, consistent with construction.
        imageCell.setImage(obj.getIdentityImage(), select, "EscrowIn");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // No label here: plain layouts show the price value alone.
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getBrandName(), null);
          // The same check with brandName in the third argument as in the Inventory layouts
          // decides whether the manufacturer follows the brand.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // A dot between article and category only when both checks pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Context line: sales type icon and value, dot, channels icon and value.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Variant-root form of Escrow In, reached for variantID EscrowInVariantRoot. It combines the
   * EscrowIn placeholder with the root additions from createInventoryVariantRootProvider: a
   * variant-count cell on row two and a translated label before the price.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createEscrowInVariantRootProvider(N4TemplateRowAPI rowAPI, Object obj0,
      Object obj1, N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    // Context for every cell constructed below.
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    // The seventh captured cell, present only in root layouts.
    N4TemplateTextCellView variantCountCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // EscrowIn is used here and again in setImage below; the two literals must stay equal.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "EscrowIn");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // A single identityImage action is built at once by applying the wrapper Function to null.
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // Four rows, span 4: the count cell shares row two, so no row is added.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The null cell keeps row two's first column free for the image span.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      {
        // The count's CONTENT_SIZE wrapper is added after the brand cell, making it the last
        // column of row two.
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        variantCountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        // Right-aligned, matching the price above it.
        variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        variantCountCell.setLineSpacing(2);
        variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(variantCountCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Returns an updater over the seven cells of this build.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        // Reads the item from the update argument, not from the object given at build time.
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // Same placeholder literal as the constructor.
        imageCell.setImage(obj.getIdentityImage(), select, "EscrowIn");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Opens the label portion, which holds only the translated "from" text.
          builder.appendLabel();
          // Translation key shared by every root layout's price label.
          builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.from");
          builder.endLabel();
          // The price is appended after endLabel, so it is not part of the label.
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getBrandName(), null);
          // The manufacturer is appended only when this check, with brandName in the third
          // argument, returns true.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          // Both chooseValue fallbacks are NONE for the count cell.
          variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The variant count is taken by path and passed under the parameter key count; for
          // example, a count of 12 gives {count=12}.
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.variantCount",
              N4TemplateBuilderBase.toHashMap("count", PathSelector.select(obj, "variantCount")));

          // Sets the translated count text as the cell content.
          variantCountCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // Both article ID and category must pass for the separator.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The context line follows the Inventory pattern, with an unconditional dot between type
          // and channels.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Plain Escrow Out header, reached for variantID EscrowOut. It mirrors
   * createEscrowInVariantProvider except for the placeholder literal EscrowOut.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createEscrowOutVariantProvider(N4TemplateRowAPI rowAPI, Object obj0,
      Object obj1, N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    // One context for all cells of this build.
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    // Six assign-once cells captured by the updater below.
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // EscrowOut placeholder; setImage in the updater repeats it.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "EscrowOut");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The image action matches every other layout: an immediately built identityImage
        // FIRE_EVENT.
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // The span covers rows one to four.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Row two begins with the null slot under the image.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Row three begins with the same null slot.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Row four, the last covered by the span, also begins with the null slot.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater bound to the six cells just added.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        // The update argument supplies all content.
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // EscrowOut placeholder, the same literal as at construction.
        imageCell.setImage(obj.getIdentityImage(), select, "EscrowOut");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Name cell: the item name as its single portion.
          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Price value with no label in this plain form.
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getBrandName(), null);
          // The manufacturer depends on this brandName check; no separator is placed before it.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // A dot only when both article ID and sales category pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          // Unconditional dot before the channels part.
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Variant-root form of Escrow Out, reached for variantID EscrowOutVariantRoot. It uses the
   * EscrowOut placeholder plus the root-only variant-count cell and "from" price label.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createEscrowOutVariantRootProvider(N4TemplateRowAPI rowAPI, Object obj0,
      Object obj1, N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    // Root-only count cell, assigned once in row two.
    N4TemplateTextCellView variantCountCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The EscrowOut placeholder must equal the setImage literal below.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "EscrowOut");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // The span stays 4; the count cell adds a column to row two, not a row.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Null slot under the image span.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      {
        // CONTENT_SIZE count wrapper, the last cell of row two.
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        variantCountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        // Right-aligned like the price.
        variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        variantCountCell.setLineSpacing(2);
        variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(variantCountCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater over seven cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // Same EscrowOut literal as the constructor.
        imageCell.setImage(obj.getIdentityImage(), select, "EscrowOut");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Label start; everything up to endLabel belongs to the label.
          builder.appendLabel();
          builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.from");
          builder.endLabel();
          // The price value comes after the closed label.
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getBrandName(), null);
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            // Appended only when the brandName check returns true.
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Count selected by path variantCount and mapped under count, for example {count=2} for
          // two variants.
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.variantCount",
              N4TemplateBuilderBase.toHashMap("count", PathSelector.select(obj, "variantCount")));

          variantCountCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // A separator between article and category requires both checks to pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          // Unconditional dot between sales type and channels.
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Plain Voucher header, reached for variantID Voucher. The layout and text rules match the plain
   * Inventory form, but the placeholder literal is SalesVoucher, not the variantID string Voucher.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createVoucherVariantProvider(N4TemplateRowAPI rowAPI, Object obj0, Object obj1,
      N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    // Six captured cells, as in the other plain layouts.
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // SalesVoucher placeholder, repeated exactly in setImage below.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "SalesVoucher");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        // The identityImage action is created once here by the applied Function.
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // A span of 4 matches the four addRow calls.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // The leading null keeps the brand text out of the image column.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater capturing this build's six cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        // Content is read from the update argument.
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // SalesVoucher again, the literal used at construction.
        imageCell.setImage(obj.getIdentityImage(), select, "SalesVoucher");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The item name fills the PRIMARY name cell.
          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Bare price value; no label in plain layouts.
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getBrandName(), null);
          // The manufacturer follows the brand only when this check returns true.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // A dot between article ID and category only when both checks pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Sales type icon and value open the context line.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          // This dot is added regardless of the values around it.
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Variant-root form of Voucher, reached for variantID VoucherVariantRoot. It uses the
   * SalesVoucher placeholder with the root additions: a right-aligned variant count beside the
   * brand and a translated "from" label before the price.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createVoucherVariantRootProvider(N4TemplateRowAPI rowAPI, Object obj0,
      Object obj1, N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    // Seventh cell, present only in root layouts.
    N4TemplateTextCellView variantCountCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // SalesVoucher placeholder, matching setImage below.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "SalesVoucher");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // The span stays 4 with the count on row two.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      // Null slot for the column the image spans.
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // SECONDARY count text, aligned right in row two.
        variantCountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        variantCountCell.setLineSpacing(2);
        variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(variantCountCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater over seven cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // Constructor and update use the same SalesVoucher literal.
        imageCell.setImage(obj.getIdentityImage(), select, "SalesVoucher");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Opens the label that holds the translated "from" text.
          builder.appendLabel();
          builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.from");
          builder.endLabel();
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getBrandName(), null);
          if (N4TemplateBuilderBase.whenSetOrNot(obj, null, "brandName"))
          {
            builder.appendValue(obj.getManufacturerName(), null);
          }

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // variantCount is selected by path and passed under count, for example {count=5}.
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.variantCount",
              N4TemplateBuilderBase.toHashMap("count", PathSelector.select(obj, "variantCount")));

          variantCountCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // Separator only when both article checks pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Same context line as the Inventory and Escrow layouts.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Plain BTO header, reached for variantID BTO. It uses the Inventory placeholder but changes two
   * lines: row two shows option info instead of brand and manufacturer, and the context line adds
   * an assembly-location part after the channels.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createBtoVariantProvider(N4TemplateRowAPI rowAPI, Object obj0, Object obj1,
      N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    // Six cells, the same set as the other plain layouts.
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // BTO shares the Inventory placeholder literal, which is repeated in setImage below.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // A span of 4 over the four rows.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The SECONDARY cell in row two holds option info for this variant.
        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater bound to the six cells of this build.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // Same placeholder as the constructor.
        imageCell.setImage(obj.getIdentityImage(), select, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          // Uses the NONE fallbacks, the same as the brand cell of the other layouts.
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Option info is the only portion of row two here, with no brand check and no
          // manufacturer.
          builder.appendValue(obj.getOptionInfo(), null);

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The article ID is appended before the separator check.
          builder.appendValue(obj.getArticleID(), null);
          // A dot only when both the article ID and category checks pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The context line opens with the sales type icon and value.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          // First unconditional dot, before the channels.
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);
          // Second unconditional dot, added even if the channels or assembly info is absent.
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          // The AssemblyLocation icon appears only in the BTO layouts.
          builder.appendIcon("AssemblyLocation", false);
          // Assembly location info ends the context line.
          builder.appendValue(obj.getAssemblyLocationInfo(), null);

          // The three-part context text becomes the last cell's content.
          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Variant-root form of BTO, reached for variantID BTOVariantRoot. It keeps BTO's option-info row
   * and three-part context line and adds the root variant count and the "from" price label.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createBtoVariantRootProvider(N4TemplateRowAPI rowAPI, Object obj0, Object obj1,
      N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    // Root-only count cell.
    N4TemplateTextCellView variantCountCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Inventory placeholder, shared with the plain BTO layout.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // The span stays 4 while the count adds a column to row two.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // SECONDARY count cell beside the option info.
        variantCountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        variantCountCell.setLineSpacing(2);
        variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(variantCountCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater over seven cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // The same literal as at construction.
        imageCell.setImage(obj.getIdentityImage(), select, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Begins the label that precedes the price.
          builder.appendLabel();
          builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.from");
          builder.endLabel();
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Option info alone on row two.
          builder.appendValue(obj.getOptionInfo(), null);

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Count looked up by path and passed as parameter count, for example {count=4}.
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.variantCount",
              N4TemplateBuilderBase.toHashMap("count", PathSelector.select(obj, "variantCount")));

          variantCountCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // Article dot only when both checks pass.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Sales type part, then channels.
          builder.appendIcon("SalesType", false);
          builder.appendValue(obj.getSalesTypeInfo(), null);
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);
          // Unconditional dot before the assembly part.
          builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          builder.appendIcon("AssemblyLocation", false);
          // Assembly location value closes the line.
          builder.appendValue(obj.getAssemblyLocationInfo(), null);

          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Plain Service header, reached for variantID Service. It uses the Inventory placeholder and
   * option info on row two. Its context line starts with the sales channels, has no sales type,
   * and adds a staff part only when serviceProviderInfo passes its check.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createServiceVariantProvider(N4TemplateRowAPI rowAPI, Object obj0, Object obj1,
      N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    // Six captured cells.
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // Inventory placeholder literal, matched by setImage below.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // The span of 4 covers all four rows.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // The row-two SECONDARY cell holds option info.
        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater over this build's cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // Same placeholder literal as the constructor.
        imageCell.setImage(obj.getIdentityImage(), select, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Option info is the sole portion of row two.
          builder.appendValue(obj.getOptionInfo(), null);

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The article ID is appended unconditionally.
          builder.appendValue(obj.getArticleID(), null);
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          // The context cell uses null as the second chooseValue argument, like the article cell.
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Unlike the other layouts, the line starts with the channels icon; no sales type
          // appears.
          builder.appendIcon("SalesChannels", false);
          // Channels value, the only unconditional part of this line.
          builder.appendValue(obj.getSalesChannelInfo(), null);
          // serviceProviderInfo sits in the second argument, like the article checks. The dot,
          // Staff icon and provider value are all appended only when this returns true. For
          // example, if it passes, the line is channels, dot, staff, provider; otherwise it is
          // channels alone, with no trailing dot.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "serviceProviderInfo", null))
          {
            // Because the dot is inside the condition, no separator is left without a following
            // part.
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            // The Staff icon is used only in the Service layouts.
            builder.appendIcon("Staff", false);
            // The provider value comes last.
            builder.appendValue(obj.getServiceProviderInfo(), null);
          }

          // Sets the one- or two-part context text.
          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }

  /**
   * Variant-root form of Service, reached for variantID ServiceVariantRoot. It keeps the plain
   * Service option-info row and conditional staff part, and adds the root variant count and the
   * "from" price label.
   */
  private static N4TemplateProvider.TemplateUpdateProvider createServiceVariantRootProvider(N4TemplateRowAPI rowAPI, Object obj0,
      Object obj1, N4TemplateBoxType box0, N4BasicTemplateStyleSetType selectable0)
  {
    Context context = rowAPI.getViewContext();
    SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj0;
    N4TemplateImageCellView imageCell;
    N4TemplateTextCellView nameCell;
    N4TemplateValueCellView priceCell;
    N4TemplateTextCellView secondaryCell;
    // Root-only count cell.
    N4TemplateTextCellView variantCountCell;
    N4TemplateTextCellView additionalCell;
    N4TemplateTextCellView contextCell;
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

        // The Inventory placeholder again, matched by setImage.
        imageCell = new N4TemplateImageCellView(context, N4TemplateCellGraphicAPI.CellSize.M, null,
            "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setAspectRatio(AspectRatio.SQUARE_RATIO);
        imageCell.setActions(new Function<Void, N4TemplateAction>()
        {
          @Override
          public N4TemplateAction apply(Void v)
          {
            return new N4TemplateAction(N4TemplateAction.Operation.FIRE_EVENT, N4TemplateAction.Variant.TEXT_ONLY,
                null, null, false, "identityImage", false, N4TemplateAction.Type.NORMAL, null);
          }
        }.apply(null), null);
        imageCell.setVerticalAlignment(N4TemplateVerticalAlignment.TOP);
        cv.setContentView(imageCell);

        // The span stays 4 with the count placed on row two.
        cv.setRowSpan(4);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        nameCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.PRIMARY);
        nameCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        nameCell.setLineSpacing(2);
        nameCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(nameCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        priceCell = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateValueCellView.FormattingClass.PRIMARY);
        priceCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        priceCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(priceCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        secondaryCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        secondaryCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        secondaryCell.setLineSpacing(2);
        secondaryCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(secondaryCell);

        row.addCell(cv);
      }
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // The SECONDARY count cell is added after the option info.
        variantCountCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.SECONDARY);
        variantCountCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        variantCountCell.setLineSpacing(2);
        variantCountCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(variantCountCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        additionalCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.ADDITIONAL);
        additionalCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        additionalCell.setLineSpacing(2);
        additionalCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(additionalCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }
    {
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      row.addCell(null);
      {
        N4TemplateCellView cv = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        contextCell = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M,
            N4TemplateFormattingClass.CONTEXT);
        contextCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        contextCell.setLineSpacing(2);
        contextCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cv.setContentView(contextCell);

        row.addCell(cv);
      }
      rowAPI.addRow(row);
    }

    // Updater over seven cells.
    return new N4TemplateProvider.TemplateUpdateProvider()
    {
      public void updateTemplate(Object obj1, Object select, N4TemplateBoxType style, N4BasicTemplateStyleSetType styleset)
      {
        SalesItemHeaderTemplateValue obj = (SalesItemHeaderTemplateValue) obj1;
        // Same placeholder literal as the constructor.
        imageCell.setImage(obj.getIdentityImage(), select, "IdentityPlaceholderResourcesCommodityInventory");
        imageCell.setValue(select);
        {
          nameCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          nameCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getItemName(), null);

          nameCell.setContent(builder.getSpannableText());
        }
        {
          priceCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          priceCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The label holds only the translated "from" text.
          builder.appendLabel();
          builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.from");
          builder.endLabel();
          builder.appendValue(obj.getPriceInfo(), null);

          priceCell.setContent(builder.getSpannableText());
        }
        {
          secondaryCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          secondaryCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Option info is the row-two text.
          builder.appendValue(obj.getOptionInfo(), null);

          secondaryCell.setContent(builder.getSpannableText());
        }
        {
          variantCountCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          variantCountCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // Count read by path and mapped under count, for example {count=3}.
          builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesitem_SalesItemHeaderTemplateValue.variantCount",
              N4TemplateBuilderBase.toHashMap("count", PathSelector.select(obj, "variantCount")));

          variantCountCell.setContent(builder.getSpannableText());
        }
        {
          additionalCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          additionalCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          builder.appendValue(obj.getArticleID(), null);
          // Both checks gate the article dot.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "articleID", null)
              && N4TemplateBuilderBase.whenSetOrNot(obj, "salesCategoryName", null))
          {
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
          }
          builder.appendValue(obj.getSalesCategoryName(), null);

          additionalCell.setContent(builder.getSpannableText());
        }
        {
          contextCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
          contextCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(obj);

          // The context begins with channels; no sales type appears in Service layouts.
          builder.appendIcon("SalesChannels", false);
          builder.appendValue(obj.getSalesChannelInfo(), null);
          // The staff part, including its leading dot, is appended only when this
          // serviceProviderInfo check returns true.
          if (N4TemplateBuilderBase.whenSetOrNot(obj, "serviceProviderInfo", null))
          {
            // The dot is placed inside the condition, so it appears only together with the staff
            // part.
            builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder.appendIcon("Staff", false);
            // Provider info closes the line.
            builder.appendValue(obj.getServiceProviderInfo(), null);
          }

          // The context text becomes the last cell's content.
          contextCell.setContent(builder.getSpannableText());
        }
      }
    };
  }
}
