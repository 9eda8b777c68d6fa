/*
 * Shows a service location's cash vaults and opens a detail view for the one the user activates.
 * setup creates the vault content and builds the header, so it must run before getContent, which
 * reads that content. The header names the location's place and summarises its vaults. Activating
 * a vault in the list pushes N4CashVaultViewController for that vault's reference.
 */
package n4.applications.enforePOS.register.controller.registerReports.cashVault;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import n4.applications.enforePOS.register.controller.registerReports.N4CashVaultContent;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4CashVaultSelectionController extends ContentViewController {
	private static final long serialVersionUID = -1406763915140329891L;

	private final N4RegisterData m_registerData;
	private final ServiceLocation m_serviceLocation;

	/**
	 * Created in setup, which is why getContent depends on setup having run.
	 */
	private N4CashVaultContent m_content;
	
	public N4CashVaultSelectionController(N4RegisterData registerData, ServiceLocation serviceLocation) {
		this.m_registerData = registerData;
		this.m_serviceLocation = serviceLocation;
	}

	/**
	 * Fills the header's secondary line with either the no-vaults text or the vault names appended
	 * one by one through appendJoinWithSpace.
	 */
	private void updateHeader() {
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);

		TripleLineWithIdentityImageTemplateValue templateValue =
				new TripleLineWithIdentityImageTemplateValue();
		templateValue.setIdentityIcon("identityplaceholdersaleschannelsaleschannelpos");
		templateValue.setPrimaryInfo(m_serviceLocation.getPlace().getName());
		// The size check chooses between the empty-vaults text and the list of names.
		if (m_serviceLocation.getVaults().size() == 0) {
			templateValue.setSecondaryInfo(
					I18N.translate("n4.applications.enforePOS.registerReports." +
							"controller.locationSelection.vaults.empty"));
		} else {
			// Build cash vault list
			StringBuilder sb = new StringBuilder();
			for (PDORef<CashAccount> vault : this.m_serviceLocation.getVaults()) {
				N4TemplateConversionHelper.appendJoinWithSpace(sb,
						N4CoreHelper.nameFromDataObject(vault));
			}
			templateValue.setSecondaryInfo(sb.toString());
		}

		// A single empty config is created here and returned by the delegate for any header value.
		TemplateConfig<TripleLineWithIdentityImageTemplateValue> templateConfig = new TemplateConfig<>();

		Header<TripleLineWithIdentityImageTemplateValue> header = new Header<>();
		header.size = HeaderSize.REGULAR;
		header.value = Bindings.bindConstant(templateValue);
		header.templateSize = TemplateSize.MEDIUM;
		header.delegate = new HeaderDelegate<Header<TripleLineWithIdentityImageTemplateValue>,
											TripleLineWithIdentityImageTemplateValue>() {
			@Override
			public TemplateConfig<TripleLineWithIdentityImageTemplateValue> getTemplateConfigForValue(
				Header<TripleLineWithIdentityImageTemplateValue> header, TripleLineWithIdentityImageTemplateValue value) {

				return templateConfig;
			}
		};

		headerArea.setHeader(header);
	}

	@Override
	public Promise<Void, ?> setup() {
		// The content gets this controller's action and the same location the header describes.
		m_content = new N4CashVaultContent(getAction(), m_serviceLocation);

		// The header is built before the content setup starts, so it appears without waiting for
		// the vault list.
		updateHeader();
		// The controller's setup settles when the content's setup settles.
		return m_content.setup();
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {
		// Activation from the list is routed to handleItemActivation, which pushes the detail
		// view.
		return m_content.getCollectionContent(cashVault -> handleItemActivation(cashVault));
	}

	public void handleItemActivation(CashAccount cashVault) {
		N4CashVaultViewController cashLedgerContent =
				new N4CashVaultViewController(m_registerData, m_serviceLocation, cashVault.getDOReference(false));
		getUIStack().push(cashLedgerContent);
	}
}
