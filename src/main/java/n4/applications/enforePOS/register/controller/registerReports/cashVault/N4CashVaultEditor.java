/*
 * Edits a cash vault's name and its "requires count in transactions" flag. The input fields write
 * to a mutable copy taken from a PersistingEditSet, so the edits are recorded as changes rather
 * than applied to the passed vault. Confirming needs a non-empty name. It turns the recorded
 * changes into command batches, executes them, and on success drops the captured changes and
 * resolves with the originally passed vault. Cancel resolves at once with nothing persisted.
 */
package n4.applications.enforePOS.register.controller.registerReports.cashVault;

import com.n4.framework.lang.EditSetChange;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class N4CashVaultEditor	
	extends ComplexValueEditor<CashAccount, CashAccount> 
	implements EditorDelegate<ComplexValueEditor<CashAccount, CashAccount>, CashAccount> {

	private static final long serialVersionUID = -7180577842730390424L;

	/**
	 * The edit-set copy that both bindings and the name check work on.
	 */
	private CashAccount m_vault;
	/**
	 * The vault as passed in; confirm resolves with this object rather than the copy.
	 */
	private CashAccount m_originalVault;
	private PersistingEditSet m_editSet = new PersistingEditSet();
	
	public N4CashVaultEditor(CashAccount vault) {
		// Getting the copy from the edit set is what lets later field edits show up in getCommands
		// and getChanges.
		m_vault = m_editSet.<CashAccount>getMutableObject(vault);
		m_originalVault = vault;
		
		setValue(m_vault);
		
		title = I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.editor.title");
		delegate = this;
		
		TextInputField nameField = new TextInputField();
		nameField.label = I18N.translate("n4.applications.enforePOS.reports.controller." +
				"cashVaultViewController.editor.name.label");
		nameField.binding = Bindings.bidiBind(m_vault, "name");
		
		SimpleIdentitySection simpleIdentitySection = new SimpleIdentitySection();
		simpleIdentitySection.field = nameField;
		identitySection = simpleIdentitySection;
		
		BooleanInputField countingProtocolField = new BooleanInputField();
		countingProtocolField.label = I18N.translate(
				I18N.translate("n4.applications.enforePOS.reports.controller." +
						"cashVaultViewController.editor.requireCountingProtocol.label"));
		countingProtocolField.binding =
				Bindings.bidiBind(m_vault, "requiresCountInTransactions");
		
		// The name field lives in the identity section, so only the counting-protocol flag is
		// listed here.
		fields = new InputField[]{countingProtocolField};
		
		size = EditorSize.SMALL;
		dynamicHeight = true;
	}
	
	/**
	 * Runs the commands for the current changes and clears those changes only when all commands
	 * succeed.
	 */
	private Promise<Void, ?> persist() {
		Promise<?, ?> promise;
		try {
			// If changes cannot be mapped to commands, the exception is turned into a failed
			// promise instead of escaping.
			List<CommandBatch> commandBatches = m_editSet.getCommands();

			List<Promise<?, ?>> promises = new ArrayList<Promise<?, ?>>(commandBatches.size());

			for (CommandBatch commandBatch : commandBatches) {
				// All batches are started here and combined with Promise.all, so the persist
				// promise settles only when all batches have settled.
				promises.add(CommandExecutor.executeCommand(commandBatch));
			}

			promise = Promise.all(promises)
					.then(Promise.emptyVoidSuccessHandler(),
							Promise.emptyAllAnyFailureHandler());
		} catch (EditSetMultipleMappingException e) {
			promise = Promise.failure("Can't calculate commands");
		}
		// The changes are snapshotted into a new list before the commands settle, so only this
		// snapshot is removed later.
		List<EditSetChange> changes = new ArrayList<>(m_editSet.getChanges());

		return promise.then(o -> {
			// Removal happens only on success; after a failure the changes stay in the edit set
			// and a later confirm sends them again.
			m_editSet.removeChanges(changes);
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public boolean canConfirm(ComplexValueEditor<CashAccount, CashAccount> complexValueEditor) {
		// Confirm stays disabled while the copy's name is empty.
		return !StringHelper.isEmpty(m_vault.getName());
	}
	
	@Override
	public Promise<CashAccount, ?> confirm(ComplexValueEditor<CashAccount, CashAccount> complexValueEditor) {
		// The editor result is the original vault object once the changes have been persisted.
		return persist().then(nil -> m_originalVault,
				Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<CashAccount, CashAccount> complexValueEditor) {
		return Promise.when(null);
	}
}
