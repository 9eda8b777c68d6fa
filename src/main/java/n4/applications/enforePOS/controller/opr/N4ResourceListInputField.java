/*
 * List field for choosing several resources, as references, for a given sales channel. One
 * N4ResourceObjectPickerDelegate holds the rules: result as references, sales items allowed,
 * services and raw materials excluded, limited to the channel. It feeds the relevant-items scope,
 * the picker opened by the PICK add action and the group labels. The field itself is its own
 * collection, display and relevant-items delegate. Items from the relevant list are checked by
 * convertItemToValue, and any item may be removed.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupDefinition;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.ListInputFieldWithRelevantItems;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;

public class N4ResourceListInputField extends ListInputFieldWithRelevantItems<PDORef<? extends Resource>, Object>
        implements
            CollectionInputFieldDelegate<PDORef<? extends Resource>>,
            CollectionValueDisplayDelegate<CollectionInputField<PDORef<? extends Resource>>, PDORef<? extends Resource>>,
            RelevantItemsHandlingDelegate<CollectionInputField<PDORef<? extends Resource>>, Object, PDORef<? extends Resource>>
{
    /**
     * Shared by the relevant-items scope, the add-item picker and the group labels, so all three
     * follow the same resource filters.
     */
    private N4ResourceObjectPickerDelegate<PDORef<? extends Resource>> m_resourcePickerDelegate;

    public N4ResourceListInputField(final PDORef<? extends SalesChannel> salesChannel)
    {
        m_resourcePickerDelegate = new N4ResourceObjectPickerDelegate<>();
        // The field acts as its own delegate for collection handling, display and relevant items.
        delegate = this;
        displayModeDelegate = this;
        relevantItemsDelegate = this;
        m_resourcePickerDelegate.setReferenceResult(true);
        m_resourcePickerDelegate.setAllowSalesItems(true);
        m_resourcePickerDelegate.setAllowServices(false);
        m_resourcePickerDelegate.setAllowRawMaterials(false);
        m_resourcePickerDelegate.setSalesChannel(salesChannel);
    }

    private static Promise<PDORef<? extends Resource>, ?> convertItemToValue(final Object obj)
    {
        // Any picked object is first turned into a data-object reference. It is accepted only when
        // that reference is a PDORef whose target class is Resource or a subclass; everything else
        // fails with a null reason.
        DORef ref = N4CoreHelper.dataObjectRefFromObject(obj);
        if (ref instanceof PDORef)
        {
            if (Resource.class.isAssignableFrom(ref.getTargetURI().getPdoClass()))
            {
                return Promise.when((PDORef)ref);
            }
        }
        return Promise.failure(null);
    }

    private BrowseScope2 getRelevantItems()
    {
        final BrowseScope2 scope = new BrowseScope2();

        ArrayList<SearchTarget> searchTerms = new ArrayList<>();

        DataList<GroupDefinition> groups = new DataList<>();

        // The delegate fills both the search targets and the group definitions from its current
        // filter settings.
        m_resourcePickerDelegate.fillSearchTermsAndGroups(searchTerms, groups);

        scope.targets = searchTerms;

        // Grouping is set only when the delegate returned groups, and each group then shows at
        // most 25 items.
        if (groups.size() > 0)
        {
            scope.itemLimitPerGroup = 25;
            GroupByConfiguration groupByConfig = new GroupByConfiguration("config");
            groupByConfig.setGroups(groups);
            scope.groupBy = groupByConfig;
        }

        return scope;
    }

    @Override
    public Object getRelevantItems(
            final CollectionInputField<PDORef<? extends Resource>> field)
    {
        return getRelevantItems();
    }

    @Override
    public AddItemAction getAddItemAction(
            final CollectionInputField<PDORef<? extends Resource>> field)
    {
        PlainAddItemAction addItemAction = new PlainAddItemAction();
        // Adding an item opens a picker to choose an existing resource rather than creating one.
        addItemAction.type = AddItemActionType.PICK;
        return addItemAction;
    }

    @Override
    public Promise<PDORef<? extends Resource>, ?> convertToTarget(
            final CollectionInputField<PDORef<? extends Resource>> field,
            final Object o)
    {
        return convertItemToValue(o);
    }

    @Override
    public String getRelevantItemsListLabel(
            final CollectionInputField<PDORef<? extends Resource>> field)
    {
        return I18N.translate(
                "n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.products.relevantItems.label");
    }

    @Override
    public ObjectPicker<PDORef<? extends Resource>, ?> getPickerForAddItem(
            final CollectionInputField<PDORef<? extends Resource>> field,
            final AddItemOption option)
    {
        ObjectPickerWithRelevantItems<PDORef<? extends Resource>, Object, Object> doPicker = new ObjectPickerWithRelevantItems<>();
        // The add picker uses the resource delegate for search, conversion and its relevant list,
        // not this field.
        doPicker.delegate = m_resourcePickerDelegate;
        doPicker.relevantItemsDelegate = m_resourcePickerDelegate;
        doPicker.prompt = I18N.translate(
                "n4.applications.enforePOS.ordermanagement.settings.opr.shopTopic.settings.startpage.products.picker.promot");
        return doPicker;
    }

    @Override
    public String getGroupLabel(final CollectionInputField<PDORef<? extends Resource>> field, final Object value)
    {
        // The group label comes from the resource delegate and is asked for without a picker.
        return m_resourcePickerDelegate.getGroupLabel(null, value);
    }

    @Override
    public boolean canRemoveItem(
            final CollectionInputField<PDORef<? extends Resource>> field,
            final PDORef<? extends Resource> item)
    {
        // Every item may be removed, with no check on the item.
        return true;
    }

    @Override
    public void handleAddItem(
            final CollectionInputField<PDORef<? extends Resource>> field,
            final PDORef<? extends Resource> item)
    {
    }

    @Override
    public void handleRemoveItem(
            final CollectionInputField<PDORef<? extends Resource>> field,
            final PDORef<? extends Resource> item)
    {
    }
}
