/*
 * Edits one purchasing list element. The constructor swaps the passed element for the object the
 * edit set returns for it, and the header, fields and commit path all work on that object.
 * getContent builds a money field and a quantity field, each bound two-way to properties of it.
 * The footer toolbar closes the view on either button, but only confirm first hands the element to
 * the commit handler. dispose releases the edit set.
 */
package n4.applications.enforePOS.inventory.controller.supplier.lists;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.purchasing.AbstractPurchasingListElement;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.function.Consumer;

public class N4SupplierPurchasingListElementViewController extends ContentViewController {

    private static final long serialVersionUID = -46788520328878057L;
    /**
     * Owns the editable element held in m_element; it lives as long as this controller and is
     * released in dispose.
     */
    private final InMemoryEditSet m_editSet = new InMemoryEditSet();
    private final AbstractPurchasingListElement m_element;
    private final Consumer<AbstractPurchasingListElement> m_commitHandler;

    public N4SupplierPurchasingListElementViewController(AbstractPurchasingListElement element, Consumer<AbstractPurchasingListElement> commitHandler) {
        // The element kept here comes from the edit set, so every later binding, and the value
        // passed to the commit handler, refer to this object, not to the constructor argument.
        m_element = m_editSet.getMutableObject(element);
        m_commitHandler = commitHandler;
    }

    @Override
    public Promise<Void, ?> setup() {
        setupHeader();
        setupFooterToolbar();

        // No asynchronous work is done, so setup resolves at once after the header and toolbar are
        // in place.
        return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // The edit set is released before the base class disposal runs.
        m_editSet.dispose();
        return super.dispose();
    }

    private void setupHeader() {
        Header<AbstractPurchasingListElement> header = new Header<>();
        header.delegate = new HeaderDelegate<>() {
            @Override
            public TemplateConfig<AbstractPurchasingListElement> getTemplateConfigForValue(Header<AbstractPurchasingListElement> header, AbstractPurchasingListElement value) {
                return new TemplateConfig<>(value, "PurchaseListItemHeader");
            }
        };
        // The header gets a constant binding to the edited element, and the delegate always
        // renders it with the "PurchaseListItemHeader" template.
        header.value = Bindings.bindConstant(m_element);

        getHeaderArea().setStyle(HeaderStyle.ACTIVE);
        getHeaderArea().setHeader(header);
    }

    private void setupFooterToolbar() {
        TextButtonAction cancelAction = new TextButtonAction();
        cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
        // Cancel only closes the view and never calls the commit handler, so edits on m_element
        // are not passed back.
        cancelAction.onTriggered.add((action)-> popSelf());

        TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
        cancelComponent.actions = new TextButtonAction[]{cancelAction};

        TextButtonAction confirmAction = new TextButtonAction();
        confirmAction.type = ActionType.PRIMARY;
        confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
        // The handler receives the element before the view pops, so it sees the edited values
        // while this controller is still on the stack.
        confirmAction.onTriggered.add((action) -> {
            m_commitHandler.accept(m_element);
            popSelf();
        });

        TextButtonActionComponent confirmComponent = new TextButtonActionComponent();
        confirmComponent.actions = new TextButtonAction[]{confirmAction};

        // The spacer sits between the cancel group and the confirm group, so the two buttons are
        // kept apart in the footer.
        var elements = new AbstractToolbarElement[] {
                new ToolbarComponentGroup(cancelComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(confirmComponent)
        };

        getFooterArea().addToolbar(new Toolbar(elements));
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
        var priceSet = new InputFieldSet();
        priceSet.addField(createPriceInputField());
        priceSet.addField(createQuantityInputField());

        var section = new InputSection();
        section.addFieldSet(priceSet);

        var content = new DetailContent();
        content.addSection(section);

        return content;
    }

    private InputField createPriceInputField() {
        var moneyField = new MoneyInputField();
        moneyField.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.itemEditor.moneyField.label");
        // The binding names the property as a string, so it must match a property of the element
        // for edits to reach it.
        moneyField.binding = Bindings.bidiBind(m_element, "pricePerPurchaseUnit");
        moneyField.numericInputMode = NumericInputMode.FIXED;
        moneyField.defaultCurrency = N4Environment.getAccountingCurrency();

        return moneyField;
    }

    private InputField createQuantityInputField() {
        var quantity = m_element.getQuantity();
        // With no quantity yet the field defaults to pieces, otherwise it keeps the existing
        // quantity's unit; for example a quantity of 5 with some unit keeps that unit as the
        // default.
        var quantityUnit = quantity == null ? UnitOfQuantity.PIECES : quantity.getUnit();
        var quantityInputField = new QuantityInputField<UnitOfMeasure>();
        quantityInputField.label = I18N.translate("n4.applications.enforePOS.inventory.purchaseLists.itemEditor.quantityField.label");
        // Two-way binding writes the entered quantity back into the element's "quantity" property.
        quantityInputField.binding = Bindings.bidiBind(m_element, "quantity");
        quantityInputField.numericInputMode = NumericInputMode.FIXED;
        quantityInputField.defaultUnit = quantityUnit;
        quantityInputField.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, BigDecimal.ONE, null));

        return quantityInputField;
    }

    /**
     * Pops only when this controller is the topmost entry; for a stack of size 3 it checks index
     * 2. The size check avoids reading index -1 on an empty stack, and nothing happens if the
     * stack is null or another controller sits on top.
     */
    private void popSelf() {
        var uiStack = getUIStack();
        if (uiStack != null && uiStack.getSize() > 0 &&  uiStack.getControllerAtIndex(uiStack.getSize()-1) == this) {
            uiStack.pop();
        }
    }
}
