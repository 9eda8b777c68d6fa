/*
 * Lets the user rename a cash register definition through a single text field and save it with a
 * checkmark action. The field is bound two-way to the definition's "name", so typing changes the
 * held definition directly. The done action passes that same object to the supplied save handler.
 * Only when the handler returns true does it notify the completion handler and pop this view off
 * the UI stack. setup loads nothing and resolves at once.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * The public class for editing the cash register definition name
 */
public class N4CashRegisterEditDefinitionController extends ContentViewController {

	/**
	 * The definition under edit, shared by the name field's binding and the done action's save
	 * call.
	 */
	private CashRegisterDefinition m_definition;


	/**
	 * Constructor.
	 * @param definition the Cash Register Definition to be edited
	 */
	public N4CashRegisterEditDefinitionController( CashRegisterDefinition definition, Function<CashRegisterDefinition, Boolean> saveHandler, Consumer<Boolean> completionHandler  ) {
		super();
		m_definition = definition;

		String name = definition.getName();
		// A missing name is shown as empty text in the title rather than being passed on as null.
		if( name == null ) name = "";
		this.title = I18N.translateWithParams( "n4.applications.enforePOS.register.controller.editor.definition.title", I18N.asParameterMap( "definition", name ) );

		ActionItem doneItem = new ActionItem();
		doneItem.icon = "checkmark2";
		doneItem.onTriggered.add( onStarted -> {
			// Using Boolean.TRUE.equals treats both false and a null result from the save handler
			// as a failed save, so the view stays open.
			if( Boolean.TRUE.equals(saveHandler.apply(m_definition)) ) {
				// The completion handler is optional and is only told about a successful save,
				// always with true.
				if( completionHandler != null ) completionHandler.accept( Boolean.TRUE );
				getUIStack().pop();
			}
		});

		this.menu = new ActionItem[] { doneItem };
	}

	/**
	 * Setup before being presented.
	 */
	@Override
	public Promise<Void, ?> setup() {
		return Promise.when( null );
	}

	/**
	 * Returns a content section defining the field for setting the name
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {
		TextInputField field = new TextInputField();
		field.label = I18N.translate("n4.applications.enforePOS.register.controller.editor.definition.name.label");
		field.prompt = I18N.translate("n4.applications.enforePOS.register.controller.editor.definition.name.prompt");
		// Edits are written into the definition as the user types, before the save handler sees
		// it.
		field.binding = Bindings.bidiBind( m_definition, "name");

		SimpleIdentitySection identity = new SimpleIdentitySection();
		identity.field = field;

		DetailContent contentView = new DetailContent();
		contentView.identitySection = identity;
		return contentView;
	}

	private static final long serialVersionUID = 5686271883234985838L;


}
