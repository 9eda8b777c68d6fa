/*
 * Lets the user choose which sales types apply to one quantity-based resource, using a selection
 * editor that acts as its own section-selection delegate and editor delegate. The constructor
 * seeds the editor's value with the resource's current sales types. It then builds a multi-select
 * section that lists every SalesType constant and is bound to the editor's "value" list.
 * canConfirm blocks confirmation unless the sales channel is null or at least one of that
 * channel's sales types is selected. confirm compares the selection with the resource's current
 * types and runs the set-sales-types command only when they differ, resolving with the same
 * resource either way.
 */
package n4.applications.enforePOS.register.controller.productlists;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.util.I18N;

import java.util.Arrays;

/**
 * Class for editing sales types for a product list item
 */
public class N4ProductListElementEditor
    extends SelectionEditor<DataList<SalesType>, QuantityBasedResource> implements SectionSelectionDelegate<SalesType, SalesType>, EditorDelegate<SelectionEditor<DataList<SalesType>, QuantityBasedResource>, QuantityBasedResource> {
    private static final long serialVersionUID = 214158197796933560L;

    /**
     * The resource whose sales types are edited; confirm both reads and updates it and resolves
     * with this same instance.
     */
    private QuantityBasedResource m_salesItem;
    /**
     * When null, canConfirm accepts any selection, including an empty one.
     */
    private SalesChannel m_salesChannel;

    /**
     * Creates a new <code>N4ProductListElementEditor</code>
     *
     * @param salesItem The element; not null
     * @param salesChannel The sales channel
     */
    public N4ProductListElementEditor(QuantityBasedResource salesItem, SalesChannel salesChannel) {
        m_salesItem = salesItem;
        m_salesChannel = salesChannel;
        title = I18N.translate("n4.ui.sharedappcomponents.resources.tools.salesTypesField.callToAction");

        // The editor value starts from the resource's current sales types, so the multi-selection
        // bound to it opens with those types chosen.
        setValue(new DataList<>(m_salesItem.getSalesTypes()));
        SectionMultiSelection<SalesType, SalesType> section = new SectionMultiSelection<>();
        // Every SalesType constant is offered, not only those of the sales channel; the channel
        // matters only in canConfirm.
        section.options = Arrays.asList(SalesType.values());
        // Binding to this editor's "value" property means toggling options updates the list that
        // canConfirm and confirm read.
        section.binding = Bindings.bindDataList(this, "value");
        section.delegate = this;
        section.displayMode = new SelectionDisplayModeList();

        selection = section;
        delegate = this;
    }

    @Override
    public Promise<SalesType, ?> convertToValue(SectionSelection<SalesType, SalesType> salesTypeSalesTypeSelectionDisplayOptionSelectionSectionSelection, SalesType salesType) {
        return Promise.when(salesType);
    }

    @Override
    public boolean canConfirm(SelectionEditor<DataList<SalesType>, QuantityBasedResource> salesTypeQuantityBasedResourceSelectionEditor) {
        // Make sure at-least one sales-type is selected
        if (m_salesChannel == null) {
            // For sales-channel type of 'All' - this check should be skipped
            return true;
        }

        DataList<SalesType> salesTypes = salesTypeQuantityBasedResourceSelectionEditor.getValue();

        // Check if at-least one sales type from the selected sales-channel is selected
        for (SalesType salesType : m_salesChannel.getSalesTypes()) {
            // SalesType supplies values(), so its constants can be compared by identity. Example:
            // channel types {A, B} with selection {C} returns false; selection {B, C} returns true
            // on B.
            if (salesTypes.stream().anyMatch(st -> st == salesType)) {
                return true;
            }
        }

        // Also reached when the channel lists no sales types, so such a channel can never be
        // confirmed.
        return false;
    }
	
    @Override
    public Promise<QuantityBasedResource, ?> confirm(SelectionEditor<DataList<SalesType>, QuantityBasedResource> salesTypeQuantityBasedResourceSelectionEditor) {
        DataEnumSet<SalesType> salesTypes = new DataEnumSet<>(salesTypeQuantityBasedResourceSelectionEditor.getValue());
        // An unchanged selection skips the command and resolves immediately with the untouched
        // resource.
        if (salesTypes.same(m_salesItem.getSalesTypes())) {
            return Promise.when(m_salesItem);
        }
        // On success the promise resolves with the resource itself, not the command result;
        // failures go to the framework's empty failure handler.
        return CommandExecutor.executeCommand(m_salesItem.getSetSalesTypesCommand(salesTypes)).then(cmd-> m_salesItem, Promise.<QuantityBasedResource>emptyFailureHandler());
    }

    @Override
    public Promise<Void, ?> cancel(SelectionEditor<DataList<SalesType>, QuantityBasedResource> salesTypeQuantityBasedResourceSelectionEditor) {
        // Nothing to revert, because the resource is changed only in confirm.
        return Promise.when(null);
    }
}
