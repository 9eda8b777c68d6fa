/*
 * Shows a detail screen for one quantity-based resource and edits a mutable copy held by a
 * PersistingEditSet. The constructor builds a header that this controller styles as its own
 * delegate, plus a Done primary action. Done calls endEditing, which validates constraints,
 * executes every command batch the edit set collected, and removes the committed changes from the
 * set. After a successful save it pops the top entry of the main UI stack. getContent adds a
 * single boolean field bound to the "dummy1" property.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.List;
import java.util.stream.Collectors;

class N4ShopSalesItemDetailsViewController extends ContentViewController implements
		HeaderDelegate<Header<QuantityBasedResource>, QuantityBasedResource>
{
	private static final long serialVersionUID = -8916263046311306114L;

	/**
	 * Created once in the constructor and returned for every header value by
	 * getTemplateConfigForValue.
	 */
	private TemplateConfig<QuantityBasedResource> TEMPLATE_CONFIG_HEADER;
	
	private QuantityBasedResource m_resource; 
	
	private PersistingEditSet m_editSet;

	@SuppressWarnings("unused")
	private Boolean m_dummy1;
	
	N4ShopSalesItemDetailsViewController(QuantityBasedResource resource)
	{
		TEMPLATE_CONFIG_HEADER = new TemplateConfig<>("SalesItemHeader");
		
		m_editSet = new PersistingEditSet();
		// Edits go to the mutable object from the edit set rather than the passed resource, so the
		// edit set can turn them into changes and commands.
		m_resource = m_editSet.getMutableObject(resource);

		this.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.salesItemDetails.title");

		Header<QuantityBasedResource> header = new Header<QuantityBasedResource>();
		// The header shows the mutable copy through a constant binding, so it always displays this
		// one resource.
		header.value = Bindings.bindConstant(m_resource);
		// With this controller as delegate, getTemplateConfigForValue decides the header's
		// template.
		header.delegate = this;

		this.getHeaderArea().setHeader(header);

		final PlainPrimaryAction primaryAction = new PlainPrimaryAction();
		primaryAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
		primaryAction.icon = "checkmark2";
		primaryAction.isAddAction = true;
		// Done routes to endEditing, which saves and then closes the current stack entry.
		primaryAction.onTriggered.add((item) -> {
			endEditing();
		});

		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = primaryAction;

		this.actionMenu = actionMenu;
	}

	private void endEditing()
	{
		final N4ShopSalesItemDetailsViewController controller = this;

		// The whole save sequence runs inside asyncUI.execute, with later steps chained as promise
		// success handlers.
		this.asyncUI.execute(() -> {
			// The save step is the success handler of validateConstraints, so commands run only
			// after validation resolves.
			return this.validateConstraints().then(Void -> {
				try
				{
					// Commands and changes are captured together before any command runs, so
					// removeChanges later drops exactly this captured list.
					final List<CommandBatch> commands = m_editSet.getCommands();
					final List changes = m_editSet.getChanges();

					// Each batch is executed and the results are joined with Promise.all; the
					// follow-up trims the edit set once all of them resolve.
					return Promise.all(commands.stream().map(item -> CommandExecutor.executeCommand(item)).collect(Collectors.toList()))
							.then(objects -> {
								if (m_editSet != null)
								{
									m_editSet.removeChanges(changes);
								}

								return null;
							}, Promise.emptyAllAnyFailureHandler());
				}
				catch (EditSetMultipleMappingException e)
				{
					e.printStackTrace();
					return Promise.failure(e);
				}
			}, Promise.emptyFailureHandler()).then(new N4UIControllerPromiseSuccessHandler<>(controller, Void -> {

				@SuppressWarnings("null")
				UIStack topStack = this.getAction().getNavigation().getTopLayer().getUIStackOfType(UIStackType.MAIN);

				if (null != topStack && topStack.getSize() > 0)
				{
					topStack.pop();
				}

				return null;
			}), Promise.emptyFailureHandler());

		}, null);
	}

	/**
	 * Nothing needs preparing, so an already resolved promise is returned.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		// Do nothing.
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab)
	{
		DetailContent content = new DetailContent();

		BooleanInputField showOnHomePageField = new BooleanInputField();
		showOnHomePageField.label = I18N
				.translate("n4.applications.enforePOS.ordermanagement.settings.opr.salesItemDetails.field.showOnHomePage.label");
		// The checkbox binds both ways to this controller's "dummy1" property.
		showOnHomePageField.binding = Bindings.bidiBind(this, "dummy1");
		
		InputFieldSet field = new InputFieldSet();
		field.addField(showOnHomePageField);
		
		InputSection inputSection = new InputSection();
		inputSection.addFieldSet(field);
		
		content.addSection(inputSection);
		
		return content;
	}

	@Override
	public TemplateConfig<QuantityBasedResource> getTemplateConfigForValue(Header<QuantityBasedResource> header, QuantityBasedResource resource)
	{
		// Every header value gets the same "SalesItemHeader" template, whatever resource is
		// passed.
		return this.TEMPLATE_CONFIG_HEADER;
	}
}
