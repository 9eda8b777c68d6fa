/*
 * Builds the layouts that show a request-for-quote value, either as a list placard or as a placard
 * header. getTemplateIDFor accepts the template IDs PLACARD_LIST and PLACARD_HEADER. It evaluates
 * a JTL expression on the object to get a key such as Draft_withSupplierAddress, then returns a
 * fill view that forwards to one of twelve private static builders, one per template ID and key.
 * Each builder creates rows of cells and adds them to the row API in display order. It then
 * returns a TemplateUpdateProvider that holds the text and value views. Each updateTemplate call
 * on that provider rewrites those views from a RequestForQuoteTemplateValue; because the provider
 * only comes from the fill call, updates always follow the layout build.
 */
package com.n4.framework.ui.templates.ui.templates.inventory;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.inventory.RequestForQuoteTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateHorizontalDividerCellView;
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
 * Declares no fields of its own. The state of each layout lives only in the content views captured
 * by the provider that its builder returns, so nothing in this class carries over from one lookup
 * to the next.
 */
public class RequestForQuoteTemplateValueTemplateAPI extends N4TemplateAPIBase
  {


  /**
   * Returns a fill view only when templateID and variant match one of the two branches below and
   * the key computed from obj is one of six known values; every other combination reaches the
   * final return null. Each match creates a new anonymous view, so no view object is shared
   * between calls.
   */
  @Override
  public
  N4TemplateAPIFillTemplateView
  getTemplateIDFor(Object obj, int index, String templateID, int width, String variant)
    {

    // A null variant matches any list request. A non-null variant has to equal the qualified list
    // variant name exactly, case included, because equals is used. The header branch checks its
    // own name, which ends in Header, the same way, so a list variant name sent with
    // PLACARD_HEADER matches neither branch and the method returns null.
    if (("PLACARD_LIST".equals(templateID)) && (variant == null || variant.equals("n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuote")))
    {
      // the variant key is built from the object's variantID and whether a supplier address is set
      final JSONTransformator.JTLElement switchRootElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
      // The expression is parsed again on every call rather than kept in a field. A null result
      // from parsing ends the lookup with IllegalArgumentException instead of passing null on to
      // transform.
      if (switchRootElement == null)
        throw new IllegalArgumentException("Generated JTL is invalid");
      // Declared final and assigned exactly once from the transform result, so the compiler
      // rejects any later reassignment between the checks below.
      final String switchVal;
      // The Select paths in the expression begin with obj##, and this map binds the name obj to
      // the object being laid out; the same object is also passed to transform as its second
      // argument.
      Map<String, Object> bindings = new HashMap<String, Object>();
      bindings.put("obj", obj);
      // The cast throws ClassCastException if transform yields anything other than a String. A
      // null result passes the cast, every equals check below is then false, and the method falls
      // through to return null. Example: variantID Draft with supplierAddress defined concatenates
      // the empty string, Draft and _withSupplierAddress into Draft_withSupplierAddress, which the
      // third check matches.
      switchVal = (String)JSONTransformator.transform(switchRootElement, obj, bindings);

      // The six keys are distinct, so at most one check can match and their order does not affect
      // the result. A variantID other than Generic, Draft or Active gives a key none of them
      // knows, and the method falls through to null.
      if ("Generic_withSupplierAddress".equals(switchVal))
      {
        // The key has already been computed at lookup time, so the returned view stays bound to
        // this builder even if the object's variantID or supplierAddress change before
        // fillTemplateView is called.
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            // Forwards all five arguments unchanged; the builder adds its rows to rowAPI and its
            // provider becomes the fill view's result.
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Generic list layout without an address: the line items move up beside the expiration date,
      // and the request-for-quote number gets a row of its own below them.
      if ("Generic_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Draft list layout with an address: the status position shows the translated draft label,
      // and the staff row shows the last-saved date instead of the request date.
      if ("Draft_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Draft list layout without an address: the draft rows above minus the address row, so the
      // line items share a row with the expiration date.
      if ("Draft_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Active list layout with an address: its builder creates the same rows and fills the same
      // texts as the Generic one with an address, but it is written out separately.
      if ("Active_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Active list layout without an address: like the Generic one without an address, but with
      // no separate row for the request-for-quote number.
      if ("Active_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
    }
    else
      if ("PLACARD_HEADER".equals(templateID) && (variant == null || variant.equals("n4.ui.templates.inventory.RequestForQuoteTemplateValue.RequestForQuoteHeader")))
    {
      // Same expression as in the list branch, so one object yields the same key for both
      // templates and picks the matching variant family; a change to the expression has to be made
      // in both copies to keep them aligned.
      final JSONTransformator.JTLElement switchRootElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##supplierAddress\"}},\"_withSupplierAddress\",\"_noSupplierAddress\"]}]}");
      // A parse failure in the header branch is reported the same way as in the list branch.
      if (switchRootElement == null)
        throw new IllegalArgumentException("Generated JTL is invalid");
      final String switchVal;
      // A new binding map per call; nothing from the list branch is reused, since only one branch
      // runs per call.
      Map<String, Object> bindings = new HashMap<String, Object>();
      bindings.put("obj", obj);
      // Same cast and null handling as in the list branch: a null or unknown key falls through the
      // six checks to return null.
      switchVal = (String)JSONTransformator.transform(switchRootElement, obj, bindings);

      // Generic header with an address: merchant name and request-for-quote number on top, then
      // rows for supplier and status, address and expiration, line items, and staff, with two
      // dividers.
      if ("Generic_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Generic header without an address: the line items share a row with the expiration date,
      // and the rest matches the Generic header with an address.
      if ("Generic_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Draft header with an address: the translated draft label replaces both the number in the
      // top row and the status beside the supplier.
      if ("Draft_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Draft header without an address: the draft header rows minus the address row.
      if ("Draft_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Active header with an address: merchant and number, supplier and status, address and
      // expiration, staff and date; this header has no line-items row.
      if ("Active_withSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_withSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
      // Active header without an address: its builder creates the same rows and texts as the
      // Generic header without an address.
      if ("Active_noSupplierAddress".equals(switchVal))
      {
        return new N4TemplateAPIFillTemplateView() {
          @Override
          public N4TemplateProvider.TemplateUpdateProvider fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
            return fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_noSupplierAddressVariant1(rowAPI, value, link, boxType, styleSet);
          }

        };
      }
    }

    // Reached for any other templateID, for a variant name that does not belong to the template
    // ID, or for a key outside the six in the matching branch; callers receive null rather than an
    // exception.
    return null;
  }



  /**
   * Generic list layout with a supplier address, in five rows: supplier label and status, address
   * and expiration date, line items and the request-for-quote number, a divider, then staff name
   * and request date. All rows are added to rowAPI before the provider is returned, so
   * updateTemplate only ever writes into views that are already placed.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_withSupplierAddressVariant1(
    N4TemplateRowAPI rowAPI, Object value, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet
    )
  {
    // Every view in this layout is created with the row API's view context.
    Context context = rowAPI.getViewContext();
    // The cast checks the value's type before any row is built; a value of another class throws
    // ClassCastException and rowAPI is left unchanged. No cell text is filled here; that happens
    // only when the returned provider runs.
    final RequestForQuoteTemplateValue obj = (RequestForQuoteTemplateValue) value;

    // Declared final and left unassigned so that each one is assigned exactly once inside its
    // block below. The anonymous provider can capture them only because they are final and
    // definitely assigned before it is created. The numbers in the names give row and column,
    // starting at 1.
    final N4TemplateTextCellView cell_pos_1_1;
    final N4TemplateValueCellView cell_pos_1_2;

    final N4TemplateTextCellView cell_pos_2_1;
    final N4TemplateValueCellView cell_pos_2_2;

    final N4TemplateTextCellView cell_pos_3_1;
    final N4TemplateValueCellView cell_pos_3_2;

    // Not final: the divider carries no text, and the provider never refers to it.
    N4TemplateHorizontalDividerCellView cell_pos_4_1;

    final N4TemplateTextCellView cell_pos_5_1;
    final N4TemplateTextCellView cell_pos_5_2;

    {
      N4TemplateRow row;

      // Every row in this file is created with RowSpacing.M. Cells are added left to right, and
      // the row is added to rowAPI only after its cells are in place.
      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        // Throughout the file, left cells and single cells use AUTO_SIZE wrappers and right cells
        // use CONTENT_SIZE. The staff row is the one exception: both of its cells are AUTO_SIZE.
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        // PRIMARY text cell for the supplier label; its text comes from the four-branch supplier
        // logic in updateTemplate.
        cell_pos_1_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell_pos_1_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2 is set on every text cell in this file and on no value cell.
        cell_pos_1_1.setLineSpacing(2);
        cell_pos_1_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        // The content view goes into its wrapper before the wrapper joins the row, and every cell
        // in the file follows that order.
        templateCell.setContentView(cell_pos_1_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Value cells take N4TemplateValueCellView.FormattingClass, an enum separate from the
        // N4TemplateFormattingClass used by text cells, so a style constant cannot simply be moved
        // from one cell kind to the other.
        cell_pos_1_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell_pos_1_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_1_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_1_2);
        row.addCell(templateCell);
      }

      // Rows reach rowAPI in display order, so moving an addRow call moves that row within the
      // layout.
      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        // SECONDARY text cell for the supplier address; an address row exists only in the builders
        // serving keys that end in _withSupplierAddress.
        cell_pos_2_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        cell_pos_2_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_pos_2_1.setLineSpacing(2);
        cell_pos_2_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_2_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Expiration date, right aligned. Every layout in the file puts it in a SECONDARY value
        // cell, beside the address when there is one and beside the line items otherwise.
        cell_pos_2_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell_pos_2_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_2_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_2_2);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        // ADDITIONAL text cell for the line items. Every layout shows line items except the active
        // header with an address.
        cell_pos_3_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell_pos_3_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_pos_3_1.setLineSpacing(2);
        cell_pos_3_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_3_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // DERIVED is used only for the request-for-quote number cell of the list layouts that give
        // the number a place of its own.
        cell_pos_3_2 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell_pos_3_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_3_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_3_2);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Every divider in the file is built with these same three arguments and centred
        // vertically; it has no text to update.
        cell_pos_4_1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell_pos_4_1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        templateCell.setContentView(cell_pos_4_1);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    {
      N4TemplateRow row;

      row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Staff name on the left in a CONTEXT cell; the request date takes the CONTEXT cell to its
        // right.
        cell_pos_5_1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_pos_5_1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell_pos_5_1.setLineSpacing(2);
        cell_pos_5_1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_5_1);
        row.addCell(templateCell);
      }

      {
        N4TemplateCellView templateCell = new N4TemplateCellView(context,
            N4TemplateCellView.TemplateType.AUTO_SIZE);

        cell_pos_5_2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell_pos_5_2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell_pos_5_2.setLineSpacing(2);
        cell_pos_5_2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        templateCell.setContentView(cell_pos_5_2);
        row.addCell(templateCell);
      }

      rowAPI.addRow(row);
    }

    // The provider is the only path back to the captured views. Each updateTemplate call rewrites
    // all eight text and value cells from the object it is given.
    return new N4TemplateProvider.TemplateUpdateProvider() {

      @Override
      public void updateTemplate(Object obj, Object link, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet)
      {
        // The parameter obj shadows the outer final obj, so every read below uses this call's
        // value, cast here; a value of another class throws ClassCastException before any cell
        // changes.
        final RequestForQuoteTemplateValue castedObject = (RequestForQuoteTemplateValue) obj;


        // cell_pos_1_1
        {
          // In this cell the second and third chooseValue arguments are both NONE; the line-items,
          // staff and date cells pass null as the second. The first argument is null in every
          // call.
          cell_pos_1_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_1_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          // A new builder for each cell keeps the cells' texts apart; appending to the previous
          // cell's builder would carry its text into this one.
          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // Four checks on the two supplier fields. If whenSetOrNot is read as "first name set,
            // second name not set", they cover the four combinations of supplierName and
            // supplierCompanyName, and exactly one of them appends text. Changing one check means
            // keeping the other three in step.
            if (N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierName", null)
              && N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierCompanyName", null)) {
              // Both names present: the company name comes first, then the dot separator and the
              // supplier name between appendDeemphasis and endDeemphasis. Only the company name
              // lies outside that pair. Example: company C and name N give C, a dot separator,
              // then N.
              builder.appendValue(castedObject.getSupplierCompanyName(), null);
              builder.appendDeemphasis();
              builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
              builder.appendValue(castedObject.getSupplierName(), null);
              builder.endDeemphasis();
            }
          }
          // supplierName in the set position and supplierCompanyName in the unset one: the
          // supplier name alone.
          if (N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierName", "supplierCompanyName"))
          {
            builder.appendValue(castedObject.getSupplierName(), null);
          }
          // The mirror case: the company name alone.
          if (N4TemplateBuilderBase.whenSetOrNot(castedObject, "supplierCompanyName", "supplierName"))
          {
            builder.appendValue(castedObject.getSupplierCompanyName(), null);
          }
          // Neither supplier field qualifies, so the translated request-for-quote label takes the
          // place of a name.
          if (N4TemplateBuilderBase.whenSetOrNot(castedObject, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(castedObject, null, "supplierCompanyName"))
          {
            // toHashMap builds a one-entry parameter map whose key is number; PathSelector reads
            // its value from the object's rfqNumber path.
            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(castedObject, "rfqNumber")));
          }

          // The builder's text becomes the cell content only after all four checks have run.
          cell_pos_1_1.setContent(builder.getSpannableText());
        }

        // cell_pos_1_2
        {
          cell_pos_1_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_1_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            {
              // Active and Generic layouts put the status here; the draft layouts put the
              // translated draft label in this position instead.
              builder.appendValue(castedObject.getStatus(), null);
            }
          }

          cell_pos_1_2.setContent(builder.getSpannableText());
        }

        // cell_pos_2_1
        {
          cell_pos_2_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_2_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // Read without a whenSetOrNot check. The key that chose this builder required a
            // defined address at lookup time, but this call's object need not be the one the key
            // was computed from.
            builder.appendValue(castedObject.getSupplierAddress(), null);
          }

          cell_pos_2_1.setContent(builder.getSpannableText());
        }

        // cell_pos_2_2
        {
          cell_pos_2_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_2_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // Expiration date appended directly, with no set check and no fallback text.
            builder.appendValue(castedObject.getExpirationDate(), null);
          }

          cell_pos_2_2.setContent(builder.getSpannableText());
        }

        // cell_pos_3_1
        {
          // The middle chooseValue argument is null here, as in the staff and date cells, where
          // the cells above pass NONE.
          cell_pos_3_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_pos_3_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // getLineItems is handed straight to appendValue; this code does no formatting of its
            // own.
            builder.appendValue(castedObject.getLineItems(), null);
          }

          cell_pos_3_1.setContent(builder.getSpannableText());
        }

        // cell_pos_3_2
        {
          cell_pos_3_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
          cell_pos_3_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // With neither supplier field set, the number appears twice: once in the supplier
            // fallback and once here. Example: with both fields empty and rfqNumber 42, both cells
            // get the translated label built with number 42.
            builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(castedObject, "rfqNumber")));
          }

          cell_pos_3_2.setContent(builder.getSpannableText());
        }

        // cell_pos_5_1
        {
          cell_pos_5_1.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_pos_5_1.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            {
              // The icon is appended before the staff name so it leads the cell text; every layout
              // in the file builds the staff cell this way, passing false as the icon's second
              // argument.
              builder.appendIcon("UserAccount", false);
            }

            builder.appendValue(castedObject.getStaffPersonName(), null);
          }

          cell_pos_5_1.setContent(builder.getSpannableText());
        }

        // cell_pos_5_2
        {
          cell_pos_5_2.setTemporalValue(N4TemplateBuilderBase.<TemporalValue>chooseValue(null, null, TemporalValue.NONE));
          cell_pos_5_2.setStatusLevel(N4TemplateBuilderBase.<StatusLevel>chooseValue(null, null, StatusLevel.NONE));

          N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(castedObject);

          {
            // Request date for the right staff cell; the draft layouts show the last-saved date or
            // a not-saved label here instead.
            builder.appendValue(castedObject.getRfqDate(), null);
          }

          cell_pos_5_2.setContent(builder.getSpannableText());
        }

      }
    };
  }

    
    /**
     * Generic list layout without a supplier address. Compared with the Generic layout with an
     * address, the line items move up to the second row beside the expiration date. The
     * request-for-quote number then gets a third row holding a single right-aligned DERIVED value
     * cell. The parameters have other names but the same order and types as in every other
     * builder.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteGeneric_noSupplierAddressVariant1(
                            N4TemplateRowAPI templateApi, Object templateObject, Object templateTitleObject, N4TemplateBoxType templateBox, N4BasicTemplateStyleSetType styleSet)
    {
        // Context shared by all views in this layout.
        Context context = templateApi.getViewContext();
        // Cast before building, so a wrong type fails with ClassCastException before templateApi
        // receives any row.
        final RequestForQuoteTemplateValue templateValue = (RequestForQuoteTemplateValue) templateObject;

        // Rows are numbered 1 to 5 in variable names. Wrapper cells are numbered in creation
        // order, and content views by row and column.
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY supplier label, final so the provider below can capture it.
        final N4TemplateTextCellView cell101 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell101.setLineSpacing(2);
        cell101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell1.setContentView(cell101);
        row1.addCell(cell1);
        // Right cell of row 1, CONTENT_SIZE, holding the status value.
        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell102 = new N4TemplateValueCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell2.setContentView(cell102);
        row1.addCell(cell2);
        // Row 1 is complete before it is added, and the later rows follow in display order.
        templateApi.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // An ADDITIONAL line-items cell takes the place of the SECONDARY address cell used in the
        // layout with an address; the expiration cell beside it is the same.
        final N4TemplateTextCellView cell201 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell201.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell201.setLineSpacing(2);
        cell201.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell3.setContentView(cell201);
        row2.addCell(cell3);
        N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Expiration date in a SECONDARY value cell, right aligned.
        final N4TemplateValueCellView cell202 = new N4TemplateValueCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell202.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell202.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell4.setContentView(cell202);
        row2.addCell(cell4);
        templateApi.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Only cell of row 3: a value cell, right aligned inside an AUTO_SIZE wrapper, holding the
        // request-for-quote number.
        final N4TemplateValueCellView cell301 = new N4TemplateValueCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        cell301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell5.setContentView(cell301);
        row3.addCell(cell5);
        // Row 3 goes in with this single cell.
        templateApi.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                // The divider is not final; nothing refers to it after it joins its row.
                N4TemplateHorizontalDividerCellView horizontalDivider2 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        

        horizontalDivider2.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                cell6.setContentView(horizontalDivider2);
        row4.addCell(cell6);
        templateApi.addRow(row4);

        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        
        N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Staff name cell; the request date cell follows in the same row.
        final N4TemplateTextCellView cell501 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell501.setLineSpacing(2);
        cell501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell7.setContentView(cell501);
        row5.addCell(cell7);
        N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell502 = new N4TemplateTextCellView(context,   N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell502.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell502.setLineSpacing(2);
        cell502.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        
        cell8.setContentView(cell502);
        row5.addCell(cell8);
        // Last row added; the layout has five rows in total.
        templateApi.addRow(row5);

        // The provider holds the seven final content views; the divider is not among them.
        return new N4TemplateProvider.TemplateUpdateProvider() {
                @Override public void updateTemplate(Object templateObject,
                    Object templateTitleObject,
                    N4TemplateBoxType templateBox,
                    N4BasicTemplateStyleSetType styleSet) {
                    // The parameters shadow the outer method's parameters of the same names, so
                    // templateValue here is this call's object, not the one the layout was built
                    // with.
                    final RequestForQuoteTemplateValue templateValue = (RequestForQuoteTemplateValue) templateObject;
                            
        // The chooseValue type arguments are inferred here from the setter parameter, where the
        // first builder spells them out; the calls are otherwise the same.
        cell101.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell101.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        // Builders are numbered per cell, and none is used for more than one cell.
        N4TemplatePortionBuilder builder1 = new N4TemplatePortionBuilder(templateValue);
        // Same four supplier checks as the other list layouts. Here too the fallback, when neither
        // field qualifies, is the numbered request-for-quote label.
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", null) ) {
            builder1.appendValue(templateValue.getSupplierCompanyName(), null);
            builder1.appendDeemphasis();
            builder1.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
            builder1.appendValue(templateValue.getSupplierName(), null);
            builder1.endDeemphasis();
        }
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierName", "supplierCompanyName")) {
            builder1.appendValue(templateValue.getSupplierName(), null);
        }
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue, "supplierCompanyName", "supplierName")) {
            builder1.appendValue(templateValue.getSupplierCompanyName(), null);
        }
        if(N4TemplateBuilderBase.whenSetOrNot(templateValue,  null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(templateValue, null, "supplierCompanyName") ) {
            // The translation receives one parameter, number, read from the rfqNumber path of the
            // value.
            builder1.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",  N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "rfqNumber")));
        }
        cell101.setContent(builder1.getSpannableText());
        cell102.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell102.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(templateValue);
        // Status comes straight from getStatus into the PRIMARY value cell.
        builder2.appendValue(templateValue.getStatus(), null);
        cell102.setContent(builder2.getSpannableText());
        cell201.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE));
        cell201.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder3 = new N4TemplatePortionBuilder(templateValue);
        // Without an address row, the line items fill the left cell of row 2.
        builder3.appendValue(templateValue.getLineItems(), null);
        cell201.setContent(builder3.getSpannableText());
        cell202.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell202.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(templateValue);
        // Expiration date beside the line items.
        builder4.appendValue(templateValue.getExpirationDate(), null);
        cell202.setContent(builder4.getSpannableText());
        cell301.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, TemporalValue.NONE, TemporalValue.NONE));
        cell301.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, StatusLevel.NONE, StatusLevel.NONE));
        N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(templateValue);
        // The single cell of row 3 shows the number on every update, even when a supplier name
        // fills the label above.
        builder5.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",  N4TemplateBuilderBase.toHashMap("number",PathSelector.select(templateValue, "rfqNumber")));
        cell301.setContent(builder5.getSpannableText());
        cell501.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE));
        cell501.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(templateValue);
        // UserAccount icon first, then the staff name.
        builder6.appendIcon("UserAccount", false);
        builder6.appendValue(templateValue.getStaffPersonName(), null);
        cell501.setContent(builder6.getSpannableText());
        cell502.setTemporalValue(N4TemplateBuilderBase.chooseValue( null, null, TemporalValue.NONE));
        cell502.setStatusLevel(N4TemplateBuilderBase.chooseValue(  null, null, StatusLevel.NONE));
        N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(templateValue);
        // Request date, appended without a set check.
        builder7.appendValue(templateValue.getRfqDate(), null);
        cell502.setContent(builder7.getSpannableText());
    
                    }
                };
    }

	/**
	 * Draft list layout with a supplier address. Rows: the supplier label with a right value cell
	 * showing the translated draft label; address and expiration date; line items alone; a
	 * divider; then staff name and the last-saved date. No cell in this layout shows the
	 * request-for-quote number, and the supplier fallback is the draft label too.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_withSupplierAddressVariant1(N4TemplateRowAPI api, Object oValue, final Object oRawValue, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4StylingBasicTemplateStyleSetCommon)
	{
		// Context shared by every view in this layout.
		final Context context = api.getViewContext();
		// Cast first, so a wrong type fails before any row reaches api.
		final RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) oValue;

						// Views are named by row and cell index from 0. Each content view that the
						// provider updates is final so the anonymous class can capture it.
						N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row0_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row0_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
						row0_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row0_cell0_view0.setLineSpacing(2);
						row0_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row0_cell0.setContentView(row0_cell0_view0);
						row0.addCell(row0_cell0);

						// CONTENT_SIZE right cell; its value cell receives the draft label, not
						// the status.
						N4TemplateCellView row0_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
						final N4TemplateValueCellView row0_cell1_view0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
						row0_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						row0_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row0_cell1.setContentView(row0_cell1_view0);
						row0.addCell(row0_cell1);

						// Row 0 goes in first; api receives the rows in display order.
						api.addRow(row0);

						N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row1_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						// SECONDARY address cell, present because this builder serves the
						// _withSupplierAddress key.
						final N4TemplateTextCellView row1_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
						row1_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row1_cell0_view0.setLineSpacing(2);
						row1_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row1_cell0.setContentView(row1_cell0_view0);
						row1.addCell(row1_cell0);

						N4TemplateCellView row1_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
						final N4TemplateValueCellView row1_cell1_view0 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
						row1_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						row1_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row1_cell1.setContentView(row1_cell1_view0);
						row1.addCell(row1_cell1);

						api.addRow(row1);

						// Row 2 holds only the line items; no right cell is created for it.
						N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row2_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row2_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
						row2_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row2_cell0_view0.setLineSpacing(2);
						row2_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row2_cell0.setContentView(row2_cell0_view0);
						row2.addCell(row2_cell0);

						api.addRow(row2);

						// row3 is the divider row; its view is not final, and the provider never
						// refers to it.
						N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row3_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						N4TemplateHorizontalDividerCellView row3_cell0_view0 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
						row3_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
						row3_cell0.setContentView(row3_cell0_view0);
						row3.addCell(row3_cell0);

						api.addRow(row3);

						// Row 4: staff name on the left and, on the right, the last-saved date or
						// the not-saved label.
						N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
						N4TemplateCellView row4_cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row4_cell0_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						row4_cell0_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
						row4_cell0_view0.setLineSpacing(2);
						row4_cell0_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row4_cell0.setContentView(row4_cell0_view0);
						row4.addCell(row4_cell0);

						N4TemplateCellView row4_cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
						final N4TemplateTextCellView row4_cell1_view0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
						row4_cell1_view0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
						row4_cell1_view0.setLineSpacing(2);
						row4_cell1_view0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
						row4_cell1.setContentView(row4_cell1_view0);
						row4.addCell(row4_cell1);

						// Last row added, five in all.
						api.addRow(row4);

		// Provider for this draft layout. It rewrites seven cells, every content view except the
		// divider.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object oUpdateValue, Object oRawUpdateValue, N4TemplateBoxType updateN4TemplateBoxType, N4BasicTemplateStyleSetType updateN4StylingBasicTemplateStyleSetCommon) {
				// updateRawValue is the first argument cast to RequestForQuoteTemplateValue; every
				// cell below reads from it.
				final RequestForQuoteTemplateValue updateRawValue = (RequestForQuoteTemplateValue) oUpdateValue;
				row0_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row0_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				// A new builder per cell, numbered in its variable name.
				N4TemplatePortionBuilder _portionBuilder = new N4TemplatePortionBuilder(updateRawValue);
				// Same supplier checks as the active layouts except for the last case, whose
				// fallback text differs.
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierCompanyName", null)) {
					_portionBuilder.appendValue(updateRawValue.getSupplierCompanyName(), null);
					_portionBuilder.appendDeemphasis();
					_portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
					_portionBuilder.appendValue(updateRawValue.getSupplierName(), null);
					_portionBuilder.endDeemphasis();
				}
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierName", "supplierCompanyName")) {
					_portionBuilder.appendValue(updateRawValue.getSupplierName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "supplierCompanyName", "supplierName")) {
					_portionBuilder.appendValue(updateRawValue.getSupplierCompanyName(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(updateRawValue, null, "supplierCompanyName")) {
					// With neither supplier field, the translated draft label without parameters
					// stands where the active layouts put the numbered request-for-quote label.
					_portionBuilder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
				}
				row0_cell0_view0.setContent(_portionBuilder.getSpannableText());
				row0_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row0_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder2 = new N4TemplatePortionBuilder(updateRawValue);
				// The right cell of row 0 shows the draft translation on every update, whatever
				// the status field holds.
				_portionBuilder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
				row0_cell1_view0.setContent(_portionBuilder2.getSpannableText());
				row1_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row1_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder3 = new N4TemplatePortionBuilder(updateRawValue);
				// Address appended without a set check, as in the other layouts with an address.
				_portionBuilder3.appendValue(updateRawValue.getSupplierAddress(), null);
				row1_cell0_view0.setContent(_portionBuilder3.getSpannableText());
				row1_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
				row1_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder4 = new N4TemplatePortionBuilder(updateRawValue);
				// Expiration date in the SECONDARY value cell beside the address.
				_portionBuilder4.appendValue(updateRawValue.getExpirationDate(), null);
				row1_cell1_view0.setContent(_portionBuilder4.getSpannableText());
				row2_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row2_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder5 = new N4TemplatePortionBuilder(updateRawValue);
				// Line items fill row 2's only cell.
				_portionBuilder5.appendValue(updateRawValue.getLineItems(), null);
				row2_cell0_view0.setContent(_portionBuilder5.getSpannableText());
				// Row 3 is the divider, so the updates go straight on to row 4.
				row4_cell0_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row4_cell0_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder6 = new N4TemplatePortionBuilder(updateRawValue);
				// The UserAccount icon leads the staff name.
				_portionBuilder6.appendIcon("UserAccount", false);
				_portionBuilder6.appendValue(updateRawValue.getStaffPersonName(), null);
				row4_cell0_view0.setContent(_portionBuilder6.getSpannableText());
				row4_cell1_view0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
				row4_cell1_view0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
				N4TemplatePortionBuilder _portionBuilder7 = new N4TemplatePortionBuilder(updateRawValue);
				// Two checks on rfqLastSavedDate, once in the set position and once in the unset
				// one. Read that way, exactly one of the date or the not-saved label is appended.
				// Example: a draft without a last-saved date gets only the notSavedYet
				// translation.
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, "rfqLastSavedDate", null)) {
					_portionBuilder7.appendValue(updateRawValue.getRfqLastSavedDate(), null);
				}
				if (N4TemplateBuilderBase.whenSetOrNot(updateRawValue, null, "rfqLastSavedDate")) {
					// The not-saved label stands where the date would be.
					_portionBuilder7.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
				}
				// Content is set only after both checks have run.
				row4_cell1_view0.setContent(_portionBuilder7.getSpannableText());
			}
		};
	}


    /**
     * Builds the rows and cells of the request-for-quote draft placard (no supplier address)
     * and returns the provider that fills them with data.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteDraft_noSupplierAddressVariant1(N4TemplateRowAPI attachToRow, Object uncastedTemplateValue, Object extraData, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSetType) {
        // Context shared by every view in this layout.
        Context context = attachToRow.getViewContext();
        // Cast before building; a wrong type stops with ClassCastException before attachToRow
        // receives a row.
        final RequestForQuoteTemplateValue templateValue = (RequestForQuoteTemplateValue) uncastedTemplateValue;
        // Declared without final but assigned once in the blocks below. They are therefore
        // effectively final, and the lambda at the end may capture them; assigning any of them a
        // second time would stop the lambda compiling. The suffixes give row and column.
        N4TemplateTextCellView textCell_00;
        N4TemplateValueCellView valueCell_01;
        N4TemplateTextCellView textCell_10;
        N4TemplateValueCellView valueCell_11;
        N4TemplateTextCellView textCell_30;
        N4TemplateTextCellView textCell_31;
        // Row at index 0
        {
            // Row 0: supplier label and the right-hand draft value cell.
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 0,0
            N4TemplateCellView cellView_00;
            {
                // AUTO_SIZE wrapper for the supplier label.
                cellView_00 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    textCell_00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
                    textCell_00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    textCell_00.setLineSpacing(2);
                    textCell_00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_00.setContentView(textCell_00);
                }
                row.addCell(cellView_00);
            }

            // Cell at index 0,1
            N4TemplateCellView cellView_01;
            {
                // CONTENT_SIZE wrapper for the right-hand draft cell.
                cellView_01 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    valueCell_01 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
                    valueCell_01.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    valueCell_01.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_01.setContentView(valueCell_01);
                }
                row.addCell(cellView_01);
            }

            // Row 0 added; the following blocks add rows 1 to 3 in order.
            attachToRow.addRow(row);
        }
        // Row at index 1
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 1,0
            N4TemplateCellView cellView_10;
            {
                cellView_10 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // With no address row, the line items take the left of row 1 beside the
                    // expiration date.
                    textCell_10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
                    textCell_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    textCell_10.setLineSpacing(2);
                    textCell_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_10.setContentView(textCell_10);
                }
                row.addCell(cellView_10);
            }

            // Cell at index 1,1
            N4TemplateCellView cellView_11;
            {
                cellView_11 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
                {
                    // Expiration date in a SECONDARY value cell.
                    valueCell_11 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
                    valueCell_11.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    valueCell_11.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_11.setContentView(valueCell_11);
                }
                row.addCell(cellView_11);
            }

            attachToRow.addRow(row);
        }
        // Row at index 2
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 2,0
            N4TemplateCellView cellView_20;
            {
                cellView_20 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // The divider is local to this block, so nothing outside it keeps a reference.
                    N4TemplateHorizontalDividerCellView cell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
                    cell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
                    cellView_20.setContentView(cell);
                }
                row.addCell(cellView_20);
            }

            attachToRow.addRow(row);
        }
        // Row at index 3
        {
            N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
            // Cell at index 3,0
            N4TemplateCellView cellView_30;
            {
                cellView_30 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    // Staff name cell, CONTEXT, filled with the icon and name on update.
                    textCell_30 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    textCell_30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
                    textCell_30.setLineSpacing(2);
                    textCell_30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_30.setContentView(textCell_30);
                }
                row.addCell(cellView_30);
            }

            // Cell at index 3,1
            N4TemplateCellView cellView_31;
            {
                // Right cell of the staff row, AUTO_SIZE like the left one.
                cellView_31 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
                {
                    textCell_31 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
                    textCell_31.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
                    textCell_31.setLineSpacing(2);
                    textCell_31.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
                    cellView_31.setContentView(textCell_31);
                }
                row.addCell(cellView_31);
            }

            // Fourth and last row added.
            attachToRow.addRow(row);
        }

        // A lambda stands in for the anonymous classes used elsewhere; this compiles only because
        // TemplateUpdateProvider has a single abstract method. Its parameters carry a 1 because a
        // lambda may not redeclare the enclosing method's parameter names, which an anonymous
        // class method may shadow.
        N4TemplateProvider.TemplateUpdateProvider updateTemplateLambda = (templateValue1, extraData1, boxType1, styleSetType1) -> {
            // This call's value, cast; every cell below reads from it rather than from the outer
            // templateValue.
            RequestForQuoteTemplateValue updatedValue = (RequestForQuoteTemplateValue) templateValue1;
            // Same chooseValue pattern as the draft layout with an address: NONE as the middle
            // argument for the supplier, draft and expiration cells, null for the others.
            textCell_00.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            textCell_00.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            // One builder per cell, so no text carries over between cells.
            N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(updatedValue);
            // Both supplier name and company name set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierCompanyName", null)) {
                builder.appendValue(updatedValue.getSupplierCompanyName(), null);
                builder.appendDeemphasis();
                builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                builder.appendValue(updatedValue.getSupplierName(), null);
                builder.endDeemphasis();
            }
            // Only supplier name set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierName", "supplierCompanyName")) {
                builder.appendValue(updatedValue.getSupplierName(), null);
            }
            // Only company name set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "supplierCompanyName", "supplierName")) {
                builder.appendValue(updatedValue.getSupplierCompanyName(), null);
            }
            // Neither set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(updatedValue, null, "supplierCompanyName")) {
                // The draft translation without parameters is the fallback here, as in the other
                // draft layouts.
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
            }
            textCell_00.setContent(builder.getSpannableText());
            valueCell_01.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            valueCell_01.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builder2 = new N4TemplatePortionBuilder(updatedValue);
            // Right cell of row 0: the draft label on every update.
            builder2.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
            valueCell_01.setContent(builder2.getSpannableText());
            textCell_10.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_10.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builder4 = new N4TemplatePortionBuilder(updatedValue);
            // Line items go into the left cell of row 1.
            builder4.appendValue(updatedValue.getLineItems(), null);
            textCell_10.setContent(builder4.getSpannableText());
            valueCell_11.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
            valueCell_11.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
            N4TemplatePortionBuilder builder5 = new N4TemplatePortionBuilder(updatedValue);
            // Expiration date beside the line items.
            builder5.appendValue(updatedValue.getExpirationDate(), null);
            valueCell_11.setContent(builder5.getSpannableText());
            textCell_30.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_30.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            N4TemplatePortionBuilder builder6 = new N4TemplatePortionBuilder(updatedValue);
            // Icon first, then the staff name.
            builder6.appendIcon("UserAccount", false);
            builder6.appendValue(updatedValue.getStaffPersonName(), null);
            textCell_30.setContent(builder6.getSpannableText());
            textCell_31.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
            textCell_31.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
            // The right staff cell shows either the last-saved date or the not-saved label, chosen
            // by the two checks below.
            N4TemplatePortionBuilder builder7 = new N4TemplatePortionBuilder(updatedValue);
            // Last saved date set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, "rfqLastSavedDate", null)) {
                builder7.appendValue(updatedValue.getRfqLastSavedDate(), null);
            }
            // Last saved date not set
            if (N4TemplateBuilderBase.whenSetOrNot(updatedValue, null, "rfqLastSavedDate")) {
                builder7.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
            }
            // Content set after both date checks.
            textCell_31.setContent(builder7.getSpannableText());
        };
        // Returns the lambda holding the six captured content views.
        return updateTemplateLambda;
    }

    /**
     * Builds the rows of the active request-for-quote placard with supplier address.
     *
     * @param api the api
     * @param value the input value
     * @param layout the layout
     * @param requestLayout the request layout
     * @param styleSet the style set
     * @return the provider that fills the created cells from a bound value
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_withSupplierAddressVariant1(
        N4TemplateRowAPI api, Object value,
        Object layout, N4TemplateBoxType requestLayout,
        final N4BasicTemplateStyleSetType styleSet)
    {
        // Context shared by every view in this layout.
        final Context context = api.getViewContext();
        // Cast before building, so a wrong type fails before any row is added; the provider casts
        // its own argument separately.
        RequestForQuoteTemplateValue objInput = (RequestForQuoteTemplateValue) value;


        // Row 0: supplier label and status.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // rfqLabel holds the supplier label; it shows the numbered request-for-quote label only
        // when neither supplier field qualifies.
        final N4TemplateTextCellView rfqLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);

        //region text cell special properties setters
        rfqLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Line spacing 2, as on every text cell in the file.
        rfqLabel.setLineSpacing(2);
        rfqLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell0.setContentView(rfqLabel);
        //endregion

        row0.addCell(cell0);


        // CONTENT_SIZE wrapper for the PRIMARY status value cell.
        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //region value const properties setters
        final N4TemplateValueCellView statusValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        //endregion

        //region value cell special properties setters
        statusValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        // The status is right aligned and baseline aligned like the label beside it.
        statusValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //endregion

        //region add cell content
        cell1.setContentView(statusValue);
        //endregion

        row0.addCell(cell1);
        // Row 0 added; later rows follow in display order.
        api.addRow(row0);

//region begin row 1 creation
        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // addressLabel holds the supplier address text, SECONDARY.
        final N4TemplateTextCellView addressLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);

        //region text cell special properties setters
        addressLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        addressLabel.setLineSpacing(2);
        addressLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell2.setContentView(addressLabel);
        //endregion

        row1.addCell(cell2);


        // Wrapper for the SECONDARY expiration value cell beside the address.
        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //region value const properties setters
        final N4TemplateValueCellView expirationValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        //endregion

        //region value cell special properties setters
        expirationValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        expirationValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //endregion

        //region add cell content
        cell3.setContentView(expirationValue);
        //endregion

        row1.addCell(cell3);
        // Row 1 added.
        api.addRow(row1);

//endregion

//region begin row 2 creation
        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell4 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Line items on the left of row 2, ADDITIONAL.
        final N4TemplateTextCellView lineItemsLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);

        //region text cell special properties setters
        lineItemsLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        lineItemsLabel.setLineSpacing(2);
        lineItemsLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell4.setContentView(lineItemsLabel);
        //endregion

        row2.addCell(cell4);


        // Wrapper for rfqValue, a DERIVED value cell that shows the numbered label on every
        // update.
        N4TemplateCellView cell5 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        //region value const properties setters
        final N4TemplateValueCellView rfqValue = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.DERIVED);
        //endregion

        //region value cell special properties setters
        rfqValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        rfqValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        //endregion

        //region add cell content
        cell5.setContentView(rfqValue);
        //endregion

        row2.addCell(cell5);
        // Row 2 added.
        api.addRow(row2);

//endregion

//region begin row 3 creation
        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        // Row 3 holds only the divider.
        N4TemplateCellView cell6 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        //region horizontal divider cell special properties setters
        final N4TemplateHorizontalDividerCellView dividerItemCell = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        dividerItemCell.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        //endregion
        //region add cell content
        cell6.setContentView(dividerItemCell);
        //endregion
        row3.addCell(cell6);
        // Divider row added; the provider never touches it.
        api.addRow(row3);


        //endregion


        //region begin row 4 creation
        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);


        N4TemplateCellView cell7 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Staff name cell, CONTEXT, left aligned.
        final N4TemplateTextCellView staffLabel = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        //region text cell special properties setters
        staffLabel.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        staffLabel.setLineSpacing(2);
        staffLabel.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell7.setContentView(staffLabel);
        //endregion

        row4.addCell(cell7);


        N4TemplateCellView cell8 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Request date on the right, a CONTEXT text cell rather than a value cell.
        final N4TemplateTextCellView dateValue = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);

        //region text cell special properties setters
        dateValue.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        dateValue.setLineSpacing(2);
        dateValue.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        //endregion
        //region add cell content
        cell8.setContentView(dateValue);
        //endregion

        row4.addCell(cell8);
        // Fifth and last row added.
        api.addRow(row4);
        //endregion




        return new N4TemplateProvider.TemplateUpdateProvider()
        {
            // The parameters shadow the outer method's parameters of the same names.
            @Override
            public void updateTemplate(final Object value, final Object layout, final N4TemplateBoxType requestLayout, final N4BasicTemplateStyleSetType styleSet)
            {
                // objInput here is this call's object; the outer objInput from the layout build is
                // hidden.
                RequestForQuoteTemplateValue objInput = (RequestForQuoteTemplateValue) value;



                //region update row 0 content
                rfqLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                rfqLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                // New builder for the supplier label.
                N4TemplatePortionBuilder rfqLabelBuilder = new N4TemplatePortionBuilder(objInput);
                // Both supplier fields qualify: company name first, then the de-emphasised dot and
                // supplier name.
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierName",null) && N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierCompanyName",null))
                {
                    rfqLabelBuilder.appendValue(objInput.getSupplierCompanyName(), null);
                    rfqLabelBuilder.appendDeemphasis();
                    rfqLabelBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    rfqLabelBuilder.appendValue(objInput.getSupplierName(), null);
                    rfqLabelBuilder.endDeemphasis();
                }
                // Only supplierName in the set position: the supplier name alone.
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierName","supplierCompanyName"))
                {
                    rfqLabelBuilder.appendValue(objInput.getSupplierName(), null);
                }
                // Only supplierCompanyName in the set position: the company name alone.
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, "supplierCompanyName","supplierName"))
                {
                    rfqLabelBuilder.appendValue(objInput.getSupplierCompanyName(), null);
                }
                // Neither qualifies: fall back to the numbered request-for-quote label.
                if (N4TemplateBuilderBase.whenSetOrNot(objInput, null,"supplierName") && N4TemplateBuilderBase.whenSetOrNot(objInput, null,"supplierCompanyName"))
                {
                    // The number parameter comes from the rfqNumber path of this call's value.
                    rfqLabelBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                    N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objInput,"rfqNumber")));
                }
                // Supplier label written once all four checks have run.
                rfqLabel.setContent(rfqLabelBuilder.getSpannableText());
                statusValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                statusValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder statusValueBuilder = new N4TemplatePortionBuilder(objInput);
                // Status straight from getStatus.
                statusValueBuilder.appendValue(objInput.getStatus(), null);
                statusValue.setContent(statusValueBuilder.getSpannableText());
                //endregion

//region update row 1 content
                addressLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                addressLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder supplierAddressBuilder = new N4TemplatePortionBuilder(objInput);
                // Address appended without a set check; the key that chose this builder required
                // it to be defined when the lookup ran.
                supplierAddressBuilder.appendValue(objInput.getSupplierAddress(), null);
                addressLabel.setContent(supplierAddressBuilder.getSpannableText());
                expirationValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                expirationValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder expirationValueBuilder = new N4TemplatePortionBuilder(objInput);
                // Expiration date into the SECONDARY value cell.
                expirationValueBuilder.appendValue(objInput.getExpirationDate(), null);
                expirationValue.setContent(expirationValueBuilder.getSpannableText());
                //endregion

//region update row 2 content
                lineItemsLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
                lineItemsLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,StatusLevel.NONE));
                N4TemplatePortionBuilder lineItemsLabelBuilder = new N4TemplatePortionBuilder(objInput);
                // Line items into the left cell of row 2.
                lineItemsLabelBuilder.appendValue(objInput.getLineItems(), null);
                lineItemsLabel.setContent(lineItemsLabelBuilder.getSpannableText());
                rfqValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE,TemporalValue.NONE));
                rfqValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE,StatusLevel.NONE));
                N4TemplatePortionBuilder rfqValueBuilder = new N4TemplatePortionBuilder(objInput);
                // The same numbered label as the supplier fallback, so with no supplier fields
                // both cells show it.
                rfqValueBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                        N4TemplateBuilderBase.toHashMap("number", PathSelector.select(objInput,"rfqNumber")));
                rfqValue.setContent(rfqValueBuilder.getSpannableText());

                //endregion

//region update row 4 content
                staffLabel.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
                staffLabel.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,StatusLevel.NONE));
                N4TemplatePortionBuilder staffLabelBuilder = new N4TemplatePortionBuilder(objInput);
                // Icon before the staff name.
                staffLabelBuilder.appendIcon("UserAccount", false);
                staffLabelBuilder.appendValue(objInput.getStaffPersonName(), null);
                staffLabel.setContent(staffLabelBuilder.getSpannableText());
                dateValue.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null,TemporalValue.NONE));
                dateValue.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null,StatusLevel.NONE));
                N4TemplatePortionBuilder dateValueBuilder = new N4TemplatePortionBuilder(objInput);
                // Request date, without a set check.
                dateValueBuilder.appendValue(objInput.getRfqDate(), null);
                dateValue.setContent(dateValueBuilder.getSpannableText());
                //endregion

            }
        };

    }


    /**
     * Active list layout without a supplier address: supplier label and status, line items and
     * expiration date, a divider, then staff name and request date. Unlike the Generic layout
     * without an address, there is no separate row for the request-for-quote number; it appears
     * only as the supplier fallback. The row and cellView variables are reused for every row and
     * cell, so only the final content views stay reachable.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuotePLACARD_LISTn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteActive_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI, Object primaryValue, Object valueFromComposition, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
        // Context shared by every view.
        final Context context = templateRowAPI.getViewContext();
        // Cast before building; a wrong type fails before templateRowAPI receives a row.
        RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) primaryValue;
        // First row; the variable row is pointed at a new row after each addRow.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY supplier label, final so the provider can capture it.
        final N4TemplateTextCellView cell1   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell1.setLineSpacing(2);
        cell1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell1);
        row.addCell(cellView);

        // cellView is reassigned only after the previous wrapper has joined the row, so the row
        // keeps the first one.
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell2   = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell2);
        row.addCell(cellView);

        // The row is added before the variable moves on to a new row.
        templateRowAPI.addRow(row);

        // Second row: line items and expiration date.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell3   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3.setLineSpacing(2);
        cell3.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell3);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        final N4TemplateValueCellView cell4   = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell4.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell4.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell4);
        row.addCell(cellView);

        templateRowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The divider is not captured and is never updated.
        N4TemplateHorizontalDividerCellView cellDivider1 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cellDivider1.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cellView.setContentView(cellDivider1);

        row.addCell(cellView);


        templateRowAPI.addRow(row);

        // Fourth and last row: staff name and request date.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell5   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5.setLineSpacing(2);
        cell5.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell5);
        row.addCell(cellView);

        cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView cell6   = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell6.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell6.setLineSpacing(2);
        cell6.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView.setContentView(cell6);
        row.addCell(cellView);

        // Four rows in all.
        templateRowAPI.addRow(row);

        // Provider over the six final content views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object primaryValue, Object valueFromComposition, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // Shadows the outer value; this is the object passed to this call.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) primaryValue;
                cell1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Two statements share this line: the status level is set, then the builder for
                // cell1 is created.
                cell1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));N4TemplatePortionBuilder cell1Builder = new N4TemplatePortionBuilder(value);
                // Same four supplier checks as the other active layouts.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                    cell1Builder.appendValue(value.getSupplierCompanyName(), null);
                    cell1Builder.appendDeemphasis();
                    cell1Builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);

                    cell1Builder.appendValue(value.getSupplierName(), null);
                    cell1Builder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                    cell1Builder.appendValue(value.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                    cell1Builder.appendValue(value.getSupplierCompanyName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                    // The fallback numbered label is the only place this layout shows the
                    // request-for-quote number.
                    cell1Builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                }
                cell1.setContent(cell1Builder.getSpannableText());
                cell2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));N4TemplatePortionBuilder cell2Builder = new N4TemplatePortionBuilder(value);
                // Status value from getStatus.
                cell2Builder.appendValue(value.getStatus(), null);

                cell2.setContent(cell2Builder.getSpannableText());
                cell3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));N4TemplatePortionBuilder cell3Builder = new N4TemplatePortionBuilder(value);
                // Line items into the left cell of the second row.
                cell3Builder.appendValue(value.getLineItems(), null);

                cell3.setContent(cell3Builder.getSpannableText());
                cell4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                cell4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));N4TemplatePortionBuilder cell4Builder = new N4TemplatePortionBuilder(value);
                // Expiration date beside the line items.
                cell4Builder.appendValue(value.getExpirationDate(), null);

                cell4.setContent(cell4Builder.getSpannableText());
                cell5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));N4TemplatePortionBuilder cell5Builder = new N4TemplatePortionBuilder(value);
                // The icon comes first in the staff cell.
                cell5Builder.appendIcon("UserAccount", false);
                cell5Builder.appendValue(value.getStaffPersonName(), null);

                cell5.setContent(cell5Builder.getSpannableText());
                cell6.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                cell6.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));N4TemplatePortionBuilder cell6Builder = new N4TemplatePortionBuilder(value);
                // Request date into the right staff cell.
                cell6Builder.appendValue(value.getRfqDate(), null);

                cell6.setContent(cell6Builder.getSpannableText());

            }
        };
    }


    /**
     * Builds the rows and cells of the request-for-quote header template and returns
     * a provider that fills those cells from a request-for-quote value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_withSupplierAddressVariant1(N4TemplateRowAPI rowAPI, Object dataObject, Object entitiesObject, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType nodeStyleSet) {
        // Context shared by every view in this header.
        final Context context = rowAPI.getViewContext();
        // Cast before building; a wrong type fails before rowAPI receives a row.
        final RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) dataObject;

        // row and cell are reused for every row and wrapper, and each is added before being
        // reassigned.
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // ADDITIONAL merchant-name cell. It is not declared final, but it is assigned only once,
        // so the anonymous provider may still capture it.
        N4TemplateTextCellView textView101 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView101.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView101.setLineSpacing(2);
        textView101.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView101);
        row.addCell(cell);
        // Reassigning cell after addCell leaves the first wrapper in place in the row.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // In the header the number sits in an ADDITIONAL text cell, not in a value cell as in the
        // list layouts.
        N4TemplateTextCellView textView102 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView102.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textView102.setLineSpacing(2);
        textView102.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView102);
        row.addCell(cell);
        // Top row added.
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // First divider, below the merchant row.
        N4TemplateHorizontalDividerCellView horizontalDivider11 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDivider11.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(horizontalDivider11);
        row.addCell(cell);
        rowAPI.addRow(row);

        // Supplier label and status row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView301 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        textView301.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView301.setLineSpacing(2);
        textView301.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView301);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Status value cell, PRIMARY.
        N4TemplateValueCellView valueView302 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        valueView302.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueView302.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(valueView302);
        row.addCell(cell);
        rowAPI.addRow(row);

        // Address and expiration row, present because this builder serves the _withSupplierAddress
        // key.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView401 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        textView401.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView401.setLineSpacing(2);
        textView401.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView401);
        row.addCell(cell);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        N4TemplateValueCellView valueView402 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        valueView402.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        valueView402.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(valueView402);
        row.addCell(cell);
        rowAPI.addRow(row);

        // Line items alone in their row; in the headers without an address they share a row with
        // the expiration date.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView501 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        textView501.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView501.setLineSpacing(2);
        textView501.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView501);
        row.addCell(cell);
        rowAPI.addRow(row);

        // Second divider, above the staff row.
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateHorizontalDividerCellView horizontalDivider21 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        horizontalDivider21.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(horizontalDivider21);
        row.addCell(cell);
        rowAPI.addRow(row);

        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Staff name, CONTEXT.
        N4TemplateTextCellView textView701 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView701.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        textView701.setLineSpacing(2);
        textView701.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView701);
        row.addCell(cell);
        // Request date, AUTO_SIZE like the left staff cell.
        cell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView textView702 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        textView702.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        textView702.setLineSpacing(2);
        textView702.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(textView702);
        row.addCell(cell);
        // Seventh and last row added.
        rowAPI.addRow(row);

        // Provider over the eight text and value views; the two dividers are left alone.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object dataObject_, Object entitiesObject_, N4TemplateBoxType templateBoxType_, N4BasicTemplateStyleSetType nodeStyleSet_) {
                // This call's value; the outer value is hidden.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) dataObject_;

                // ---- Cell 1x1 . Text:ADDITIONAL ---
                textView101.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView101.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(value);
                // Merchant name appended with no set check.
                portionBuilder.appendValue(value.getMerchantName(), null);
                textView101.setContent(portionBuilder.getSpannableText());

                // ---- Cell 1x2 . Text:ADDITIONAL ---
                textView102.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView102.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // portionBuilder gets a new instance for each cell; appending to the previous one
                // would mix the merchant name into the number cell.
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Numbered label for the top right cell, with its number parameter taken from
                // rfqNumber.
                portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", 
                                         PathSelector.select(value, "rfqNumber")));
                textView102.setContent(portionBuilder.getSpannableText());

                // ---- Cell 3x1 . Text:PRIMARY ---
                textView301.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textView301.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Supplier label, built with the same four checks as the list layouts.
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName",  null) && 
                        N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName",  null)){
                    portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                    portionBuilder.appendDeemphasis();
                    portionBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    portionBuilder.appendValue(value.getSupplierName(), null);
                    portionBuilder.endDeemphasis();
                }
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName",  "supplierCompanyName")){
                    portionBuilder.appendValue(value.getSupplierName(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName",  "supplierName")){
                    portionBuilder.appendValue(value.getSupplierCompanyName(), null);
                }
                if(N4TemplateBuilderBase.whenSetOrNot(value, null,  "supplierName") && 
                        N4TemplateBuilderBase.whenSetOrNot(value, null,  "supplierCompanyName")){
                    // The fallback is the numbered label, so with no supplier fields the number
                    // appears both here and in the top row.
                    portionBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", 
                                    PathSelector.select(value, "rfqNumber")));
                }
                textView301.setContent(portionBuilder.getSpannableText());

                // ---- Cell 3x2 ValueCell:PRIMARY ---
                valueView302.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueView302.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Status from getStatus.
                portionBuilder.appendValue(value.getStatus(), null);
                valueView302.setContent(portionBuilder.getSpannableText());

                // ---- Cell 4x1 . Text:SECONDARY ---
                textView401.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textView401.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Address appended without a set check.
                portionBuilder.appendValue(value.getSupplierAddress(), null);
                textView401.setContent(portionBuilder.getSpannableText());

                // ---- Cell 4x2 ValueCell:SECONDARY ---
                valueView402.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueView402.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Expiration date into the SECONDARY value cell.
                portionBuilder.appendValue(value.getExpirationDate(), null);
                valueView402.setContent(portionBuilder.getSpannableText());

                // ---- Cell 5x1 . Text:ADDITIONAL ---
                textView501.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView501.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Line items into their own row.
                portionBuilder.appendValue(value.getLineItems(), null);
                textView501.setContent(portionBuilder.getSpannableText());

                // ---- Cell 7x1 . Text:CONTEXT ---
                textView701.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView701.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Icon before the staff name.
                portionBuilder.appendIcon("UserAccount", false);
                portionBuilder.appendValue(value.getStaffPersonName(), null);
                textView701.setContent(portionBuilder.getSpannableText());

                // ---- Cell 7x2 . Text:CONTEXT ---
                textView702.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textView702.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                portionBuilder = new N4TemplatePortionBuilder(value);
                // Request date.
                portionBuilder.appendValue(value.getRfqDate(), null);
                textView702.setContent(portionBuilder.getSpannableText());

            }
        };
    }


    /**
     * Creates the rows and cells of the request-for-quote header (header, supplier,
     * line item and staff sections) and returns an updater that fills their content
     * from a value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderGeneric_noSupplierAddressVariant1(N4TemplateRowAPI api, Object valueObject, Object valueParams, N4TemplateBoxType appearance, N4BasicTemplateStyleSetType styleSet)
    {
        // Declared up front and each assigned once inside a block below; being effectively final,
        // they can all be captured by the anonymous provider.
        N4TemplateTextCellView headerLeftCell;
        N4TemplateTextCellView headerRightCell;
        N4TemplateTextCellView supplierLeftCell;
        N4TemplateValueCellView supplierRightCell;
        N4TemplateTextCellView lineLeftCell;
        N4TemplateValueCellView lineRightCell;
        N4TemplateTextCellView staffLeftCell;
        N4TemplateTextCellView staffRightCell;
        // Context shared by every view.
        Context viewContext = api.getViewContext();
        // Cast before building; a wrong type fails before api receives a row.
        RequestForQuoteTemplateValue value = ((RequestForQuoteTemplateValue) (valueObject));
        
        //
        //  Header
        //
        N4TemplateRow header = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        // Top row: merchant name on the left, numbered label on the right.
        N4TemplateCellView header_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // ADDITIONAL merchant-name cell.
            headerLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            headerLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            headerLeftCell.setLineSpacing(2);
            headerLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            header_cell0.setContentView(headerLeftCell);
        }
        header.addCell(header_cell0);

        N4TemplateCellView header_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            // Right header cell, a text cell like the merchant cell.
            headerRightCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            headerRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            headerRightCell.setLineSpacing(2);
            headerRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            header_cell1.setContentView(headerRightCell);
        }
        header.addCell(header_cell1);
        // Top row added; five more rows follow in display order.
        api.addRow(header);

        //
        //  Separator
        //
        N4TemplateRow separator1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView separator1_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // The divider is block-local and never updated.
            N4TemplateHorizontalDividerCellView separator1Divider = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                                                                                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            separator1Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator1_cell0.setContentView(separator1Divider);
        }
        separator1.addCell(separator1_cell0);
        api.addRow(separator1);

        //
        //  Supplier [status]
        //
        N4TemplateRow supplier = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView supplier_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // PRIMARY supplier label.
            supplierLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            supplierLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            supplierLeftCell.setLineSpacing(2);
            supplierLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            supplier_cell0.setContentView(supplierLeftCell);
        }
        supplier.addCell(supplier_cell0);

        N4TemplateCellView supplier_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            // PRIMARY status value cell.
            supplierRightCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            supplierRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            supplierRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            supplier_cell1.setContentView(supplierRightCell);
        }
        supplier.addCell(supplier_cell1);
        api.addRow(supplier);

        //
        //  Line Items [Validity]
        //
        N4TemplateRow lineItems = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView lineItems_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // Line items on the left, ADDITIONAL.
            lineLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            lineLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            lineLeftCell.setLineSpacing(2);
            lineLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            lineItems_cell0.setContentView(lineLeftCell);
        }
        lineItems.addCell(lineItems_cell0);

        N4TemplateCellView lineItems_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            // Expiration date on the right, in a SECONDARY value cell; with no address row it
            // shares the row with the line items.
            lineRightCell = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            lineRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            lineRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            lineItems_cell1.setContentView(lineRightCell);
        }
        lineItems.addCell(lineItems_cell1);
        // Line-items row added.
        api.addRow(lineItems);

        //
        //  Separator
        //
        N4TemplateRow separator2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView separator2_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateHorizontalDividerCellView separator2Divider = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
                                                                                N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            separator2Divider.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            separator2_cell0.setContentView(separator2Divider);
        }
        separator2.addCell(separator2_cell0);
        // Second divider row added.
        api.addRow(separator2);

        //
        //  Staff [Date]
        //
        N4TemplateRow staff = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView staff_cell0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // Staff name cell, CONTEXT.
            staffLeftCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            staffLeftCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            staffLeftCell.setLineSpacing(2);
            staffLeftCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            staff_cell0.setContentView(staffLeftCell);
        }
        staff.addCell(staff_cell0);

        N4TemplateCellView staff_cell1 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // Request date cell, CONTEXT.
            staffRightCell = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            staffRightCell.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            staffRightCell.setLineSpacing(2);
            staffRightCell.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            staff_cell1.setContentView(staffRightCell);
        }
        staff.addCell(staff_cell1);
        // Sixth and last row added.
        api.addRow(staff);
        // Provider capturing the eight views declared at the top.
        return new N4TemplateProvider.TemplateUpdateProvider() {

            @Override
            public void updateTemplate(Object valueObject, Object valueParams, N4TemplateBoxType appearance, N4BasicTemplateStyleSetType styleSet)
            {
                // Shadows the outer value; this call's object.
                RequestForQuoteTemplateValue value = ((RequestForQuoteTemplateValue) (valueObject));

                //
                //  Header
                //
                headerLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                // The header cells pass null as the middle chooseValue argument, while the
                // supplier, status and expiration cells pass NONE.
                headerLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder headerLeftCellBuilder = new N4TemplatePortionBuilder(value);
                // Merchant name, no set check.
                headerLeftCellBuilder.appendValue(value.getMerchantName(), null);
                headerLeftCell.setContent(headerLeftCellBuilder.getSpannableText());

                headerRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                headerRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder headerRightCellBuilder = new N4TemplatePortionBuilder(value);
                // Numbered label in the top right cell.
                headerRightCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                headerRightCell.setContent(headerRightCellBuilder.getSpannableText());

                //
                //  Supplier [status]
                //
                supplierLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Supplier label cell.
                supplierLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder supplierLeftCellBuilder = new N4TemplatePortionBuilder(value);

                // Both supplier fields qualify: company name, then the de-emphasised dot and
                // supplier name.
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null))
                {
                    supplierLeftCellBuilder.appendValue(value.getSupplierCompanyName(), null);
                    supplierLeftCellBuilder.appendDeemphasis();
                    supplierLeftCellBuilder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    supplierLeftCellBuilder.appendValue(value.getSupplierName(), null);
                    supplierLeftCellBuilder.endDeemphasis();
                }

                // This if and the next two have no braces, so each guards only the single append
                // below it; a second statement would need braces to stay conditional.
                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName"))
                    supplierLeftCellBuilder.appendValue(value.getSupplierName(), null);

                if(N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName"))
                    supplierLeftCellBuilder.appendValue(value.getSupplierCompanyName(), null);

                // Neither field qualifies: the numbered label.
                if(N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName"))
                    supplierLeftCellBuilder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                
                supplierLeftCell.setContent(supplierLeftCellBuilder.getSpannableText());

                supplierRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder supplierRightCellBuilder = new N4TemplatePortionBuilder(value);
                // Status from getStatus.
                supplierRightCellBuilder.appendValue(value.getStatus(), null);
                supplierRightCell.setContent(supplierRightCellBuilder.getSpannableText());

                //
                //  Line Items [Validity]
                //
                lineLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder lineLeftCellBuilder = new N4TemplatePortionBuilder(value);
                // Line items into the left of their row.
                lineLeftCellBuilder.appendValue(value.getLineItems(), null);
                lineLeftCell.setContent(lineLeftCellBuilder.getSpannableText());

                lineRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                lineRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder lineRightCellBuilder = new N4TemplatePortionBuilder(value);
                // Expiration date beside the line items.
                lineRightCellBuilder.appendValue(value.getExpirationDate(), null);
                lineRightCell.setContent(lineRightCellBuilder.getSpannableText());

                //
                //  Staff [Date]
                //
                staffLeftCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffLeftCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder staffLeftCellBuilder = new N4TemplatePortionBuilder(value);
                // Icon before the staff name.
                staffLeftCellBuilder.appendIcon("UserAccount", false);
                staffLeftCellBuilder.appendValue(value.getStaffPersonName(), null);
                staffLeftCell.setContent(staffLeftCellBuilder.getSpannableText());

                staffRightCell.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffRightCell.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder staffRightCellBuilder = new N4TemplatePortionBuilder(value);
                // Request date.
                staffRightCellBuilder.appendValue(value.getRfqDate(), null);
                staffRightCell.setContent(staffRightCellBuilder.getSpannableText());
            }

        };
    }


    /**
     * Builds the rows of the request-for-quote draft header (with supplier address) and returns
     * the provider that fills the created cells from a {@link RequestForQuoteTemplateValue}.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_withSupplierAddressVariant1(final N4TemplateRowAPI parentRow, Object obj, Object dataList, final N4TemplateBoxType templateBox, final N4BasicTemplateStyleSetType templateStyleSet) {
        // Unlike the active header, this draft header puts the draft translation in the top right
        // cell instead of the number, and no cell shows the request-for-quote number.
        Context context = parentRow.getViewContext();
        // Cast before building; a wrong type stops with ClassCastException before parentRow
        // receives a row.
        RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue)obj;
        // contentCell and row are reused; each wrapper and row is added before being reassigned.
        N4TemplateCellView contentCell;
        N4TemplateRow row;
        // Final views, each assigned once through a block-local view variable and then captured by
        // the provider.
        final N4TemplateTextCellView merchantName;
        final N4TemplateTextCellView draft;
        final N4TemplateTextCellView supplierName;
        final N4TemplateValueCellView supplierDraft;
        final N4TemplateTextCellView supplierAddress;
        final N4TemplateValueCellView expirationDate;
        final N4TemplateTextCellView lineItems;
        final N4TemplateTextCellView staffPersonName;
        final N4TemplateTextCellView rfqLastSavedDate;
        // The first row has its own final variable; the later rows share row.
        final N4TemplateRow merchantNameRow;

        // Merchant name and draft label
        merchantNameRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            // The block-local view is copied to merchantName so the provider can reach it after
            // the block ends.
            merchantName = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        merchantNameRow.addCell(contentCell);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            // Right header cell, filled with the draft translation on update.
            draft = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        merchantNameRow.addCell(contentCell);
        // Top row added.
        parentRow.addRow(merchantNameRow);

        // Divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // Divider, block-local.
            N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            contentCell.setContentView(dividerCellView);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Supplier name and draft label
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
            // PRIMARY supplier label.
            supplierName = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            N4TemplateValueCellView view = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
            // supplierDraft is a value cell but shows the draft translation, not a status.
            supplierDraft = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Supplier address and expiration date
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
            // Address cell, SECONDARY; this builder serves the _withSupplierAddress key.
            supplierAddress = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        {
            N4TemplateValueCellView view = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
            // Expiration date value cell.
            expirationDate = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Line items
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
            // Line items alone in their row.
            lineItems = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        // Row added with its single cell.
        parentRow.addRow(row);

        // Divider
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            // Second divider.
            N4TemplateHorizontalDividerCellView dividerCellView = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
            dividerCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
            contentCell.setContentView(dividerCellView);
        }
        row.addCell(contentCell);
        parentRow.addRow(row);

        // Staff person and last saved date
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            // Staff name cell.
            staffPersonName = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);

        contentCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        {
            N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
            // Right staff cell, showing the last-saved date or the not-saved label.
            rfqLastSavedDate = view;
            view.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
            view.setLineSpacing(2);
            view.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
            contentCell.setContentView(view);
        }
        row.addCell(contentCell);
        // Seventh and last row added.
        parentRow.addRow(row);

        // Provider over the nine captured views.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object updatedObj, Object valueList, N4TemplateBoxType updatedTemplateBox, N4BasicTemplateStyleSetType updatedTemplateStyleSet) {
                // This call's value, cast; every cell below reads from it.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue)updatedObj;

                merchantName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                merchantName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                // Merchant name.
                builder.appendValue(value.getMerchantName(), null);
                merchantName.setContent(builder.getSpannableText());

                draft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                draft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // builder is replaced for each cell so that no text carries over.
                builder = new N4TemplatePortionBuilder(value);
                // Draft label in the top right cell.
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
                draft.setContent(builder.getSpannableText());

                supplierName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                // New builder for the supplier label.
                builder = new N4TemplatePortionBuilder(value);

                // Both set: company name, then the de-emphasized supplier name
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null)
                    && N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null)) {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                    builder.appendDeemphasis();
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(value.getSupplierName(), null);
                    builder.endDeemphasis();
                }

                // Only supplierName in the set position: the supplier name alone.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName")) {
                    builder.appendValue(value.getSupplierName(), null);
                }

                // Only supplierCompanyName in the set position: the company name alone.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName")) {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                }

                // Neither set: fall back to the draft label
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName")
                    && N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName")) {
                    builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
                }
                supplierName.setContent(builder.getSpannableText());

                supplierDraft.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierDraft.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // The value cell shows the draft label on every update.
                builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
                supplierDraft.setContent(builder.getSpannableText());

                supplierAddress.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierAddress.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Address appended without a set check.
                builder.appendValue(value.getSupplierAddress(), null);
                supplierAddress.setContent(builder.getSpannableText());

                expirationDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                expirationDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Expiration date.
                builder.appendValue(value.getExpirationDate(), null);
                expirationDate.setContent(builder.getSpannableText());

                lineItems.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                lineItems.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Line items.
                builder.appendValue(value.getLineItems(), null);
                lineItems.setContent(builder.getSpannableText());

                staffPersonName.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffPersonName.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Icon first in the staff cell.
                builder.appendIcon("UserAccount", false);
                builder.appendValue(value.getStaffPersonName(), null);
                staffPersonName.setContent(builder.getSpannableText());

                rfqLastSavedDate.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                rfqLastSavedDate.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // New builder for the last-saved cell.
                builder = new N4TemplatePortionBuilder(value);

                // The saved date when rfqLastSavedDate qualifies as set.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "rfqLastSavedDate", null)) {
                    builder.appendValue(value.getRfqLastSavedDate(), null);
                }

                // Otherwise the notSavedYet translation; with the checks read as set and not set,
                // exactly one of the two appends.
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "rfqLastSavedDate")) {
                    builder.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
                }
                // Content set after both checks.
                rfqLastSavedDate.setContent(builder.getSpannableText());
            }
        };
    }


	/**
	 * Draft header without an address: merchant name and draft label, divider, supplier label and
	 * draft value, line items and expiration date, divider, staff name and last-saved date. Each
	 * content view is built as a final variable ending in _final and also assigned to a non-final
	 * cellRef alias; the provider reads only the _final variables.
	 */
	private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderDraft_noSupplierAddressVariant1(N4TemplateRowAPI templateRowAPI, Object value, Object context, N4TemplateBoxType liveFlow, N4BasicTemplateStyleSetType styleType) {
		// Context shared by every view.
		final Context viewContext = templateRowAPI.getViewContext();
		// Cast before building; a wrong type fails before any row is added.
		RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue)value;
		N4TemplateCellView cellRef0;
		N4TemplateTextCellView cellRef1;
		N4TemplateCellView cellRef2;
		N4TemplateTextCellView cellRef3;
		// Each row is a final local named rowRef with a running number; the numbering is shared
		// with the cell variables.
		final N4TemplateRow rowRef4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef0 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Merchant-name cell, ADDITIONAL.
		final N4TemplateTextCellView cellRef1_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellRef1_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef1_final.setLineSpacing(2);
		cellRef1_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		// An alias to the same view; the wrapper receives it through the alias.
		cellRef1 = cellRef1_final;
		cellRef0.setContentView(cellRef1);
		rowRef4.addCell(cellRef0);
		cellRef2 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Right header cell that receives the draft label.
		final N4TemplateTextCellView cellRef3_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellRef3_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef3_final.setLineSpacing(2);
		cellRef3_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef3 = cellRef3_final;
		cellRef2.setContentView(cellRef3);
		rowRef4.addCell(cellRef2);
		// Top row added.
		templateRowAPI.addRow(rowRef4);
		N4TemplateCellView cellRef5;
		N4TemplateHorizontalDividerCellView cellRef6;
		final N4TemplateRow rowRef7 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef5 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Divider, never updated.
		final N4TemplateHorizontalDividerCellView cellRef6_final = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellRef6_final.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellRef6 = cellRef6_final;
		cellRef5.setContentView(cellRef6);
		rowRef7.addCell(cellRef5);
		// Divider row added.
		templateRowAPI.addRow(rowRef7);
		N4TemplateCellView cellRef8;
		N4TemplateTextCellView cellRef9;
		N4TemplateCellView cellRef10;
		N4TemplateValueCellView cellRef11;
		final N4TemplateRow rowRef12 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef8 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// PRIMARY supplier label.
		final N4TemplateTextCellView cellRef9_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
		cellRef9_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef9_final.setLineSpacing(2);
		cellRef9_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef9 = cellRef9_final;
		cellRef8.setContentView(cellRef9);
		rowRef12.addCell(cellRef8);
		cellRef10 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Value cell showing the draft translation.
		final N4TemplateValueCellView cellRef11_final = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
		cellRef11_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef11_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef11 = cellRef11_final;
		cellRef10.setContentView(cellRef11);
		rowRef12.addCell(cellRef10);
		// Supplier row added.
		templateRowAPI.addRow(rowRef12);
		N4TemplateCellView cellRef13;
		N4TemplateTextCellView cellRef14;
		N4TemplateCellView cellRef15;
		N4TemplateValueCellView cellRef16;
		final N4TemplateRow rowRef17 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef13 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Line items on the left.
		final N4TemplateTextCellView cellRef14_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
		cellRef14_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef14_final.setLineSpacing(2);
		cellRef14_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef14 = cellRef14_final;
		cellRef13.setContentView(cellRef14);
		rowRef17.addCell(cellRef13);
		cellRef15 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Expiration date on the right.
		final N4TemplateValueCellView cellRef16_final = new N4TemplateValueCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
		cellRef16_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef16_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef16 = cellRef16_final;
		cellRef15.setContentView(cellRef16);
		rowRef17.addCell(cellRef15);
		// Line-items row added.
		templateRowAPI.addRow(rowRef17);
		N4TemplateCellView cellRef18;
		N4TemplateHorizontalDividerCellView cellRef19;
		final N4TemplateRow rowRef20 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef18 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Second divider.
		final N4TemplateHorizontalDividerCellView cellRef19_final = new N4TemplateHorizontalDividerCellView(viewContext, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
		cellRef19_final.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
		cellRef19 = cellRef19_final;
		cellRef18.setContentView(cellRef19);
		rowRef20.addCell(cellRef18);
		templateRowAPI.addRow(rowRef20);
		N4TemplateCellView cellRef21;
		N4TemplateTextCellView cellRef22;
		N4TemplateCellView cellRef23;
		N4TemplateTextCellView cellRef24;
		final N4TemplateRow rowRef25 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		cellRef21 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Staff name cell.
		final N4TemplateTextCellView cellRef22_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellRef22_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
		cellRef22_final.setLineSpacing(2);
		cellRef22_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef22 = cellRef22_final;
		cellRef21.setContentView(cellRef22);
		rowRef25.addCell(cellRef21);
		cellRef23 = new N4TemplateCellView(viewContext, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Last-saved cell.
		final N4TemplateTextCellView cellRef24_final = new N4TemplateTextCellView(viewContext, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
		cellRef24_final.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
		cellRef24_final.setLineSpacing(2);
		cellRef24_final.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
		cellRef24 = cellRef24_final;
		cellRef23.setContentView(cellRef24);
		rowRef25.addCell(cellRef23);
		// Sixth and last row added.
		templateRowAPI.addRow(rowRef25);
		// Provider capturing the _final views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object value, Object context, N4TemplateBoxType liveFlow, N4BasicTemplateStyleSetType styleType) {
			// Shadows the outer data; this call's object.
			RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue)value;
			{
			// Each cell's update sits in its own block, so each block can declare its own b.
			cellRef1_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef1_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			// b is scoped to its block, and the next block declares a fresh one.
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Merchant name.
			b.appendValue(data.getMerchantName(), null);
			cellRef1_final.setContent(b.getSpannableText());
		}

			{
			cellRef3_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef3_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Draft label.
			b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
			cellRef3_final.setContent(b.getSpannableText());
		}

			{
			cellRef9_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cellRef9_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Same four supplier checks as the other draft layouts.
			if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", null)) {
				b.appendValue(data.getSupplierCompanyName(), null);
				b.appendDeemphasis();
				b.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
				b.appendValue(data.getSupplierName(), null);
				b.endDeemphasis();
			}
			if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", "supplierCompanyName")) {
				b.appendValue(data.getSupplierName(), null);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", "supplierName")) {
				b.appendValue(data.getSupplierCompanyName(), null);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierCompanyName")) {
				// The draft translation as fallback.
				b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
			}
			cellRef9_final.setContent(b.getSpannableText());
		}

			{
			cellRef11_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cellRef11_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Draft label in the value cell.
			b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.draft");
			cellRef11_final.setContent(b.getSpannableText());
		}

			{
			cellRef14_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef14_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Line items.
			b.appendValue(data.getLineItems(), null);
			cellRef14_final.setContent(b.getSpannableText());
		}

			{
			cellRef16_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
			cellRef16_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Expiration date.
			b.appendValue(data.getExpirationDate(), null);
			cellRef16_final.setContent(b.getSpannableText());
		}

			{
			cellRef22_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef22_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Icon first.
			b.appendIcon("UserAccount", false);
			b.appendValue(data.getStaffPersonName(), null);
			cellRef22_final.setContent(b.getSpannableText());
		}

			{
			cellRef24_final.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
			cellRef24_final.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
			N4TemplatePortionBuilder b = new N4TemplatePortionBuilder(data);
			// Saved date when set.
			if (N4TemplateBuilderBase.whenSetOrNot(data, "rfqLastSavedDate", null)) {
				b.appendValue(data.getRfqLastSavedDate(), null);
			}
			if (N4TemplateBuilderBase.whenSetOrNot(data, null, "rfqLastSavedDate")) {
				// Not-saved label otherwise.
				b.appendTranslate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.notSavedYet");
			}
			// Content set after both checks.
			cellRef24_final.setContent(b.getSpannableText());
		}

			}
		};
	}

  /**
   * Active header with a supplier address: merchant name and number, divider, supplier label and
   * status, address and expiration, divider, staff name and request date. It has six rows and no
   * line-items row. row, cell and dividerView are reused; the text and value views the provider
   * updates are final.
   */
  private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_withSupplierAddressVariant1(
	N4TemplateRowAPI builderContexter, Object __value__, Object __modelFields__, N4TemplateBoxType boxType,
    N4BasicTemplateStyleSetType styleType)
	{
		// Context shared by every view.
		Context ctx = builderContexter.getViewContext();

		// Cast before building; a wrong type fails before builderContexter receives a row.
		final RequestForQuoteTemplateValue me = (RequestForQuoteTemplateValue) __value__;
		// First row: merchant name and number.
		N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / merchantName
		N4TemplateCellView cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		final N4TemplateTextCellView merchantNameView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.ADDITIONAL);
        // Default cell values.
        merchantNameView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        // Two statements share this line: line spacing is set first, then vertical alignment.
        merchantNameView.setLineSpacing(2);        merchantNameView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(merchantNameView);
		row.addCell(cell);
		// ROW Cell / rfqNumber
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// Number cell, a text cell like the merchant cell.
		final N4TemplateTextCellView rfqNumberView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.ADDITIONAL);
        // Default cell values.
        rfqNumberView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        rfqNumberView.setLineSpacing(2);        rfqNumberView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(rfqNumberView);
		row.addCell(cell);
		// Top row added.
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / horizontalDivider
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// dividerView is reassigned for the second divider, so it cannot be final.
		N4TemplateHorizontalDividerCellView dividerView = new N4TemplateHorizontalDividerCellView(ctx,
								N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
								N4TemplateCellBaseContentAPI.CellSize.NONE,
								false);
        // Default cell values.
        dividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(dividerView);
		row.addCell(cell);
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / supplierName
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// PRIMARY supplier label.
		final N4TemplateTextCellView supplierNameView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.PRIMARY);
        // Default cell values.
        supplierNameView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        supplierNameView.setLineSpacing(2);        supplierNameView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(supplierNameView);
		row.addCell(cell);
		// ROW Cell / status
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// PRIMARY status value cell.
		final N4TemplateValueCellView statusView = new N4TemplateValueCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateValueCellView.FormattingClass.PRIMARY);
        // Default cell values.
        statusView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        statusView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(statusView);
		row.addCell(cell);
		// Supplier row added.
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / supplierAddress
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// SECONDARY address cell.
		final N4TemplateTextCellView supplierAddressView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.SECONDARY);
        // Default cell values.
        supplierAddressView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        supplierAddressView.setLineSpacing(2);        supplierAddressView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(supplierAddressView);
		row.addCell(cell);
		// ROW Cell / expirationDate
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.CONTENT_SIZE);
		// SECONDARY expiration value cell.
		final N4TemplateValueCellView expirationDateView = new N4TemplateValueCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateValueCellView.FormattingClass.SECONDARY);
        // Default cell values.
        expirationDateView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        expirationDateView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(expirationDateView);
		row.addCell(cell);
		// Address row added.
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / horizontalDivider2
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// The second divider reuses the variable; the first divider stays in its row.
		dividerView = new N4TemplateHorizontalDividerCellView(ctx,
								N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT,
								N4TemplateCellBaseContentAPI.CellSize.NONE,
								false);
        // Default cell values.
        dividerView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
        cell.setContentView(dividerView);
		row.addCell(cell);
		// Divider row added.
		builderContexter.addRow(row);
		row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
		// ROW Cell / staffPersonName
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Staff name cell.
		final N4TemplateTextCellView staffPersonNameView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.CONTEXT);
        // Default cell values.
        staffPersonNameView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        staffPersonNameView.setLineSpacing(2);        staffPersonNameView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(staffPersonNameView);
		row.addCell(cell);
		// ROW Cell / rfqDate
		cell = new N4TemplateCellView(ctx, N4TemplateCellView.TemplateType.AUTO_SIZE);
		// Request date cell.
		final N4TemplateTextCellView rfqDateView = new N4TemplateTextCellView(ctx,
								N4TemplateCellBaseContentAPI.CellSize.M,
						        N4TemplateFormattingClass.CONTEXT);
        // Default cell values.
        rfqDateView.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        rfqDateView.setLineSpacing(2);        rfqDateView.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cell.setContentView(rfqDateView);
		row.addCell(cell);
		// Sixth and last row added.
		builderContexter.addRow(row);

		// Provider over the eight captured views.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object templateValueModel, Object templateModel, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType styleSetType) {
                // This call's value; every cell below reads from it.
                RequestForQuoteTemplateValue value = (RequestForQuoteTemplateValue) templateValueModel;
                // ROW Cell / merchantName
                // The first argument is null for every cell in this method, so every
                // chooseValue call gets a null reference. Only the second argument changes between
                // cells, null here and NONE in the supplier, status, address and expiration cells.
                merchantNameView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                merchantNameView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // The builder is replaced for each cell.
                N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(value);
                // Merchant name, no set check.
                builder.appendValue(value.getMerchantName(), null);
                merchantNameView.setContent(builder.getSpannableText());
                // ROW Cell / rfqNumber
                rfqNumberView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                rfqNumberView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Numbered label in the top right cell.
                builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                        N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                rfqNumberView.setContent(builder.getSpannableText());
                // ROW Cell / supplierName
                supplierNameView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierNameView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Same four supplier checks as the other active layouts.
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", null) &&
                N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", null))
                {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                    builder.appendDeemphasis();
                    builder.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    builder.appendValue(value.getSupplierName(), null);
                    builder.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierName", "supplierCompanyName"))
                {
                    builder.appendValue(value.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, "supplierCompanyName", "supplierName"))
                {
                    builder.appendValue(value.getSupplierCompanyName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierName") &&
                N4TemplateBuilderBase.whenSetOrNot(value, null, "supplierCompanyName"))
                {
                    // Fallback numbered label.
                    builder.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr",
                            N4TemplateBuilderBase.toHashMap("number", PathSelector.select(value, "rfqNumber")));
                }
                supplierNameView.setContent(builder.getSpannableText());
                // ROW Cell / status
                statusView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                statusView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Status from getStatus.
                builder.appendValue(value.getStatus(), null);
                statusView.setContent(builder.getSpannableText());
                // ROW Cell / supplierAddress
                supplierAddressView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                supplierAddressView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Address without a set check.
                builder.appendValue(value.getSupplierAddress(), null);
                supplierAddressView.setContent(builder.getSpannableText());
                // ROW Cell / expirationDate
                expirationDateView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                expirationDateView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Expiration date.
                builder.appendValue(value.getExpirationDate(), null);
                expirationDateView.setContent(builder.getSpannableText());
                // ROW Cell / staffPersonName
                staffPersonNameView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                staffPersonNameView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Icon first in the staff cell.
                builder.appendIcon("UserAccount", false);
                builder.appendValue(value.getStaffPersonName(), null);
                staffPersonNameView.setContent(builder.getSpannableText());
                // ROW Cell / rfqDate
                rfqDateView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                rfqDateView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                builder = new N4TemplatePortionBuilder(value);
                // Request date.
                builder.appendValue(value.getRfqDate(), null);
                rfqDateView.setContent(builder.getSpannableText());
			}
		};
	}

    
    /**
     * Creates the row layout for the request-for-quote header and returns an updater
     * that fills each cell's content from the bound value.
     */
    private static N4TemplateProvider.TemplateUpdateProvider fillTemplateView_n4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderPLACARD_HEADERn4_ui_templates_inventory_RequestForQuoteTemplateValue_RequestForQuoteHeaderActive_noSupplierAddressVariant1(N4TemplateRowAPI n4TemplateRowAPI, Object model, Object modelId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {
        // Context shared by every view.
        Context context = n4TemplateRowAPI.getViewContext();

        // Cast before building; a wrong type fails before n4TemplateRowAPI receives a row.
        RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue) model;

        // Row 0: merchant name and number.
        N4TemplateRow row0 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // cell00 is not final; it is captured through the final alias textCellView.
        N4TemplateTextCellView cell00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell00.setLineSpacing(2);
        cell00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell0.setContentView(cell00);
        row0.addCell(cell0);

        N4TemplateCellView cell1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // Number cell on the right.
        N4TemplateTextCellView cell10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell10.setLineSpacing(2);
        cell10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell1.setContentView(cell10);
        row0.addCell(cell1);

        // Final aliases are made once both views exist; the provider reads only these aliases.
        final N4TemplateTextCellView textCellView = cell00;
        final N4TemplateTextCellView textCellView1 = cell10;

        // Row 0 is added after the aliases are made; the aliases refer to the same views either
        // way.
        n4TemplateRowAPI.addRow(row0);

        N4TemplateRow row1 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell1_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Divider, never updated.
        N4TemplateHorizontalDividerCellView cell1_00 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell1_00.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell1_0.setContentView(cell1_00);
        row1.addCell(cell1_0);

        n4TemplateRowAPI.addRow(row1);

        N4TemplateRow row2 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // PRIMARY supplier label.
        N4TemplateTextCellView cell20 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        cell20.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell20.setLineSpacing(2);
        cell20.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell2.setContentView(cell20);
        row2.addCell(cell2);

        N4TemplateCellView cell3 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

        // PRIMARY status value cell.
        N4TemplateValueCellView cell30 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.PRIMARY);
        cell30.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell30.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell3.setContentView(cell30);
        row2.addCell(cell3);

        // Aliases for row 2.
        final N4TemplateTextCellView textCellView2 = cell20;
        final N4TemplateValueCellView valueCellView = cell30;

        n4TemplateRowAPI.addRow(row2);

        N4TemplateRow row3 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell3_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Line items.
        N4TemplateTextCellView cell3_00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.ADDITIONAL);
        cell3_00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell3_00.setLineSpacing(2);
        cell3_00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell3_0.setContentView(cell3_00);
        row3.addCell(cell3_0);

        N4TemplateCellView cell3_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);
        // Expiration date in a SECONDARY value cell.
        N4TemplateValueCellView cell3_10 = new N4TemplateValueCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateValueCellView.FormattingClass.SECONDARY);
        cell3_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell3_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell3_1.setContentView(cell3_10);
        row3.addCell(cell3_1);

        // Aliases for row 3.
        final N4TemplateTextCellView textCellView3 = cell3_00;
        final N4TemplateValueCellView valueCellView1 = cell3_10;

        n4TemplateRowAPI.addRow(row3);

        N4TemplateRow row4 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell4_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // Second divider.
        N4TemplateHorizontalDividerCellView cell4_00 = new N4TemplateHorizontalDividerCellView(context, N4TemplateHorizontalDividerCellView.CellSizeType.CONTENT, N4TemplateCellBaseContentAPI.CellSize.NONE, false);
        cell4_00.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);

        cell4_0.setContentView(cell4_00);
        row4.addCell(cell4_0);

        n4TemplateRowAPI.addRow(row4);

        N4TemplateRow row5 = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        N4TemplateCellView cell5_0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Staff name cell.
        N4TemplateTextCellView cell5_00 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5_00.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        cell5_00.setLineSpacing(2);
        cell5_00.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell5_0.setContentView(cell5_00);
        row5.addCell(cell5_0);

        N4TemplateCellView cell5_1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

        // Request date cell.
        N4TemplateTextCellView cell5_10 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.CONTEXT);
        cell5_10.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.RIGHT);
        cell5_10.setLineSpacing(2);
        cell5_10.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);

        cell5_1.setContentView(cell5_10);
        row5.addCell(cell5_1);

        // Aliases for row 5.
        final N4TemplateTextCellView textCellView4 = cell5_00;
        final N4TemplateTextCellView textCellView5 = cell5_10;

        // Last row added, six in all.
        n4TemplateRowAPI.addRow(row5);

        // Provider over the eight aliases.
        return new N4TemplateProvider.TemplateUpdateProvider() {
            @Override
            public void updateTemplate(Object model, Object modelId, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

                // Shadows the outer data; this call's object.
                RequestForQuoteTemplateValue data = (RequestForQuoteTemplateValue) model;

                // The merchant-name cell passes null as the middle chooseValue argument.
                textCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                // Builders named nv_ and pb_ are each used for one cell only.
                N4TemplatePortionBuilder nv_6 = new N4TemplatePortionBuilder(data);
                nv_6.appendValue(data.getMerchantName(), null);
                textCellView.setContent(nv_6.getSpannableText());

                textCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder pb_6 = new N4TemplatePortionBuilder(data);
                // Numbered label.
                pb_6.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "rfqNumber")));
                textCellView1.setContent(pb_6.getSpannableText());

                textCellView2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                textCellView2.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_7 = new N4TemplatePortionBuilder(data);
                // The extra parentheses do not change how the condition is evaluated.
                if ((N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", null) && N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", null))) {
                    nv_7.appendValue(data.getSupplierCompanyName(), null);
                    nv_7.appendDeemphasis();
                    nv_7.appendSeparator(N4TemplateBuilderBase.SeparatorType.DOT);
                    nv_7.appendValue(data.getSupplierName(), null);
                    nv_7.endDeemphasis();
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierName", "supplierCompanyName")) {
                    nv_7.appendValue(data.getSupplierName(), null);
                }
                if (N4TemplateBuilderBase.whenSetOrNot(data, "supplierCompanyName", "supplierName")) {
                    nv_7.appendValue(data.getSupplierCompanyName(), null);
                }
                if ((N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierName") && N4TemplateBuilderBase.whenSetOrNot(data, null, "supplierCompanyName"))) {
                    // Fallback numbered label.
                    nv_7.appendTranslateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_RequestForQuoteTemplateValue.requestForQuoteNr", N4TemplateBuilderBase.toHashMap("number", PathSelector.select(data, "rfqNumber")));
                }
                textCellView2.setContent(nv_7.getSpannableText());

                valueCellView.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_8 = new N4TemplatePortionBuilder(data);
                // Status from getStatus.
                nv_8.appendValue(data.getStatus(), null);
                valueCellView.setContent(nv_8.getSpannableText());

                textCellView3.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView3.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_9 = new N4TemplatePortionBuilder(data);
                // Line items.
                nv_9.appendValue(data.getLineItems(), null);
                textCellView3.setContent(nv_9.getSpannableText());

                valueCellView1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                valueCellView1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
                N4TemplatePortionBuilder pb = new N4TemplatePortionBuilder(data);
                // Expiration date.
                pb.appendValue(data.getExpirationDate(), null);
                valueCellView1.setContent(pb.getSpannableText());

                textCellView4.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView4.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_10 = new N4TemplatePortionBuilder(data);
                // Icon first.
                nv_10.appendIcon("UserAccount", false);
                nv_10.appendValue(data.getStaffPersonName(), null);
                textCellView4.setContent(nv_10.getSpannableText());

                textCellView5.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, null, TemporalValue.NONE));
                textCellView5.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, null, StatusLevel.NONE));
                N4TemplatePortionBuilder nv_11 = new N4TemplatePortionBuilder(data);
                // Request date.
                nv_11.appendValue(data.getRfqDate(), null);
                textCellView5.setContent(nv_11.getSpannableText());

            }
        };
    }
}
