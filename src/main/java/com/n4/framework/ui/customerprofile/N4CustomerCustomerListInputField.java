/*
 * Provides a multi-selection field that controls which contact-list smart lists a customer belongs
 * to. The options come from an asynchronous fetch of all contact-list smart lists sorted by name;
 * the fetched lists are cached in m_customerLists, which addToSmartList and removeFromSmartList
 * search. The field value is a computed binding over the customer's smart list element references.
 * The getter filters them to contact-list entries, the adder pushes a new element and runs an add
 * command, and the remover deletes the shown entry and runs a remove command. Because add and
 * remove only act on cached lists, they take effect only after the fetch has filled the cache.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListDisplayInfo;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.query.SmartListAllSmartListsScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.desktop.N4ScreenView;

import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Implementation of the Customer Customer List for the customer profile or customer edit screen.
 */
public class N4CustomerCustomerListInputField extends MultiSelectionInputField<PDORef<SmartList>, SmartList>
                                              implements SelectionInputFieldDelegate<SelectionInputField<PDORef<SmartList>, SmartList>, PDORef<SmartList>, SmartList>,
                                                         CollectionValueDisplayDelegate<MultiSelectionInputField<PDORef<SmartList>, SmartList>, PDORef<SmartList>>
{
    /**
     * This is the key under which the binding context yields the customer's list of smart list
     * element references.
     */
    private static final String ELEMENTS_SELECTOR = "smartListElements";

    /**
     * m_customerLists - List of available customer lists.
     */
    private DataList<SmartList> m_customerLists;

    /**
     * m_customer - Current Customer that are getting added to the selected smart lists.
     */
    private ContactBase m_customer;

    /**
     * Constructor.
     * @param customer the customer that is being edited.
     */
    public N4CustomerCustomerListInputField(ContactBase customer)
    {
        m_customer = customer;

        label = I18N.translate("n4.applications.enforePOS.customer.profile.details.customerLists.label");
        callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.details.customerLists.callToAction");
        delegate = this;
        displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
        displayModeDelegate = this;

        // Set the options for the input field to all contact list smart lists.
        m_customerLists = new DataList<>();
        // The fetch is limited to smart lists whose conditions purpose is CONTACT_LIST, sorted by
        // name.
        SmartListAllSmartListsScope allSmartListsScope = new SmartListAllSmartListsScope();
        allSmartListsScope.conditionsPurpose = SmartListPurpose.CONTACT_LIST;
        allSmartListsScope.addSort("name");
        InMemoryScope<SmartList> options = InMemoryScope.createWithPromiseOfList(allSmartListsScope
            .createDataSource()
            .fetchAll()
            .then((DataSource<SmartList> source) ->
            {
                // The data source is read by index, and null entries are skipped.
                long numberOfElements = source.getNumberOfItems();
                for (long index = 0L; index < numberOfElements; index++)
                {
                    SmartList smartList = source.get(index);
                    if (smartList != null)
                    {
                        // The cache is filled here, and the binding's add and remove paths search
                        // it later.
                        m_customerLists.push(smartList);
                    }
                }

                // The cached lists are copied into a plain List to back the in-memory option
                // scope, with "name" passed as its field.
                return m_customerLists.stream().collect(Collectors.toList());
            }, Promise.emptyFailureHandler()), new String[] { "name" });
        // The options are sorted by name again in memory.
        options.addSort("name");
        this.options = options;

        // Set the selected smart lists to the field (filter them based on the purpose value).
        binding = Bindings.bindComputedDataList(m_customer, bindingContext -> {
            // Getter: entries with no display info or with a purpose other than CONTACT_LIST are
            // hidden. The remaining entries yield their smart list references in element order.
            return ((DataList<IDORef<SmartList, SmartListElement>>) bindingContext.get(ELEMENTS_SELECTOR)).stream()
            .filter(smartListRef -> smartListRef.getBaseDisplayInfo() != null)
            .filter(smartListRef -> SmartListPurpose.CONTACT_LIST ==
                ((SmartListDisplayInfo) smartListRef.getBaseDisplayInfo()).getPurpose())
            .map(smartListRef -> smartListRef.getBaseReference())
            .collect(DataList.toDataList());
        }, (bindingContext, value, index) -> {
            DataList<IDORef<SmartList, SmartListElement>> elements =
                (DataList<IDORef<SmartList, SmartListElement>>) bindingContext.get(ELEMENTS_SELECTOR);

            // Loose equality lets a smart list reference match whether it is held as an object or
            // a reference.
            int foundIndex = elements.findIndex((ref, i) -> CompareHelper.looseEqualsDOOrRef(ref.getBaseReference(), value));

            if (foundIndex != -1)
            {
                // A smart list already exists, we don't need to add it.
                return false;
            }

            // The consumer pushes the new element reference before the add command finishes, so
            // the selection shows at once.
            addToSmartList(value, (newElement) ->
            {
                if (newElement != null)
                {
                    elements.push(newElement);
                }
            }).then(new N4UIPromiseSuccessHandler<>(N4ScreenView.getGlobalScreenView(),
                    (v) -> {
                        // Ensure we have only one selection of this smart list.
                        boolean[] foundFirst = new boolean[1];
                        // After the add command succeeds, any later duplicates of this smart list
                        // are deleted and the first is kept. For example, elements [A, B, A]
                        // become [A, B].
                        foundFirst[0] = false;
                        elements.deleteByPredicate((element, foundIndex2) ->
                        {
                            if (CompareHelper.looseEqualsDOOrRef(element.getBaseReference(), value))
                            {
                                if (foundFirst[0])
                                {
                                    return true;
                                }
                                foundFirst[0] = true;
                            }

                            return false;
                        });
                        return null;
                    }),
                Promise.emptyFailureHandler());

            // Returns true while the add command may still be pending.
            return true;
        }, (bindingContext, index) -> {
            DataList<IDORef<SmartList, SmartListElement>> elements =
                (DataList<IDORef<SmartList, SmartListElement>>) bindingContext.get(ELEMENTS_SELECTOR);
            // Remover: index counts positions in the filtered view, so skip maps it back to an
            // element. For example, with elements [X of another purpose, A, B], index 1 selects B.
            IDORef<SmartList, SmartListElement> shownValue = elements.stream()
                .filter(smartListRef -> smartListRef.getBaseDisplayInfo() != null)
                .filter(smartListRef -> SmartListPurpose.CONTACT_LIST ==
                    ((SmartListDisplayInfo) smartListRef.getBaseDisplayInfo()).getPurpose())
                .skip(index)
                .findFirst()
                .orElse(null);
            // The lookup compares by identity, so the exact element found above is deleted at its
            // raw position, 2 in the example.
            int elementIndex = elements.findIndex((ref, i) -> ref == shownValue);
            IDORef<SmartList, SmartListElement> deletedValue = elementIndex != -1 ? elements.delete(elementIndex) : null;

            if (deletedValue != null)
            {
                // The element is removed from the binding first; the smart list command is then
                // issued without waiting for it.
                removeFromSmartList(deletedValue.getBaseReference());
                return true;
            }

            return false;
        });
    }

    /**
     * Looks up the cached smart list matching the reference and adds an element whose reference
     * value is the customer. It reports that element to the consumer, then executes an add command
     * placing it at the end. If no cached list matches, it resolves with null and adds nothing.
     */
    private Promise<Void, ?> addToSmartList(PDORef<SmartList> smartListRef, Consumer<IDORef<SmartList, SmartListElement>> newElementConsumer)
    {
        for (SmartList smartList : m_customerLists)
        {
            if (CompareHelper.looseEqualsDOOrRef(smartListRef, smartList))
            {
                StringOrRef stringOrRef = new StringOrRef();
                stringOrRef.setRefValue(m_customer.getDOReference(false));
                SmartListElement newElement = new SmartListElement(stringOrRef);
                // The element is added to the local smart list before the command runs.
                smartList.getElements().add(newElement);
                newElementConsumer.accept((IDORef<SmartList, SmartListElement>) newElement.getDOReference(false));

                return CommandExecutor.executeCommand(smartList.getAddElementsCommand(new DataList<SmartListElement>(newElement), new NewPosition(PositionType.AT_END)))
                    .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            }
        }

        return Promise.when(null);
    }

    /**
     * Only the first element referencing the customer in the first matching cached list is
     * removed. The labeled break leaves both loops after that, and the command's result is not
     * awaited.
     */
    private void removeFromSmartList(PDORef<SmartList> smartListRef)
    {
        outerLoop:
        for (SmartList smartList : m_customerLists)
        {
            if (CompareHelper.looseEqualsDOOrRef(smartListRef, smartList))
            {
                for (SmartListElement smartListElement : smartList.getElements())
                {
                    if (CompareHelper.looseEqualsDOOrRef(m_customer, smartListElement.getValue().getRefValue()))
                    {
                        CommandExecutor.executeCommand(smartList.getRemoveElementsCommand(new DataList<>(smartListElement.getID())));
                        break outerLoop;
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TemplateConfig<SmartList> getTemplateConfigForOption(SelectionInputField<PDORef<SmartList>, SmartList> multiSelectionInputField,
                                                                SmartList data)
    {
        TemplateConfig<SmartList> templateConfig = new TemplateConfig<>();
        // Each option is shown as a single line holding the smart list's name.
        templateConfig.templateValue = new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(data));
        return templateConfig;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<PDORef<SmartList>, ?> convertToValue(SelectionInputField<PDORef<SmartList>, SmartList> multiSelectionInputField,
                                                        SmartList data)
    {
        // A chosen option becomes its reference at once, from getDOReference(false).
        return Promise.when(data.getDOReference(false));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOptionListLabel(SelectionInputField<PDORef<SmartList>, SmartList> multiSelectionInputField)
    {
        // This translated label titles the list of options.
        return I18N.translate("n4.applications.enforePOS.customer.profile.details.customerLists.optionListLabel");
    }
}
