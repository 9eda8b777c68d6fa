/*
 * Guided flow that creates a new quantity-based resource of a given class type, either fresh with
 * defaults or prefilled from a resource to clone, and saves it when the flow completes. setup
 * builds the N4EscrowCDO, seeds its pdo, shows the pdo in an active header rendered by
 * getTemplateConfigForValue, and registers constraints for name, price and, for variant roots,
 * variant features. getSteps creates the type, identity and price/availability steps on that same
 * CDO, adds a features step for VARIANT_ROOT, and records which step is last. getActionsForStep
 * compares against those step references, so getSteps must run before it. handleCompleteFlow
 * checks extra rules and then persists. The complete handler gets true after a successful save, or
 * false on dispose if it is still set, and is cleared after the first call so it fires once.
 */
package n4.applications.enforePOS.register.controller.escrow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.StaticGuidedFlowController;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Consumer;

public class N4CreateEscrowGuidedFlowController extends StaticGuidedFlowController implements HeaderDelegate<Header<QuantityBasedResource>, QuantityBasedResource> {

	private static final long serialVersionUID = -6437578709837261735L;

	/**
	 * Created in setup, not in the constructor. The steps built in getSteps share it, so setup has
	 * to run before getSteps.
	 */
	private N4EscrowCDO m_cdo;

	private ResourceClassType m_type;

	/**
	 * Called at most once: set to null after reporting either success or dispose.
	 */
	private Consumer<Boolean> m_completeHandler;

	private N4CreateEscrowGuidedFlowTypeStepController m_typeStep;
	private N4CreateEscrowGuidedFlowIdentityStepController m_identityStep;
	private N4CreateEscrowGuidedFlowPriceAndAvailabilityStepController m_priceAndAvailabilityStep;
	private N4CreateEscrowGuidedFlowFeaturesStepController m_variantDefiningFeaturesStep;

	/**
	 * Step that gets the complete action. This is the price/availability step, or the features
	 * step for VARIANT_ROOT.
	 */
	private GuidedFlowStepController m_lastStep;

	/**
	 * Resource to copy from, or null for a fresh create. checkConstraints also compares names
	 * against it.
	 */
	private QuantityBasedResource m_clone;

	public N4CreateEscrowGuidedFlowController(ResourceClassType type){
		init(type);
	}

	public N4CreateEscrowGuidedFlowController(ResourceClassType type, QuantityBasedResource clone){
		init(type);

		m_clone = clone;
	}

	private void init(ResourceClassType type){
		m_type = type;

		title = I18N.translate("n4.applications.enforePOS.sales.escrow.create.flow.title");
		stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
	}

	public void setCompleteHandler(Consumer<Boolean> handler) {
		m_completeHandler = handler;
	}

	@Override
	public Promise<Void, ?> setup() {
		m_cdo = new N4EscrowCDO(m_type);

		QuantityBasedResource qbr = m_cdo.getPdo();

		if(m_clone != null){
			// Variant-defining feature definitions are copied separately, and only when the new
			// resource is itself a variant root.
			N4ResourceUIHelper.cloneQBRData(qbr, m_clone);

			if(ResourceClassType.VARIANT_ROOT == m_type){
				qbr.getVariantDefiningFeatureDefinitions().addAll(m_clone.getVariantDefiningFeatureDefinitions());
			}
		} else {
			// Fresh resource: defaults for canBeOrdered (true) and unit (one piece), OTC as the
			// only sales type, intended for sale, and excluded from discounts.
			qbr.setDefaultFor("canBeOrdered", Boolean.TRUE);
			qbr.setDefaultFor("unit", new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
			qbr.setSalesTypes(new DataEnumSet<>(Collections.singletonList(SalesType.OTC)));
			qbr.setIntendedUse(IntendedUse.SELL);
			qbr.setExcludeFromDiscounts(Boolean.TRUE);
		}

		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);

		Header header = new Header<>();
		// The header is bound to this one pdo instance. Because the delegate is this controller,
		// getTemplateConfigForValue renders it.
		header.value = Bindings.bindConstant(qbr);
		header.delegate = this;

		headerArea.setHeader(header);

		// Each constraint pairs a message key with a property path on the CDO and a check on that
		// value.
		m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.sales.constraints.resourceRequiresName", "pdo.name", (value)-> {
			return CustomConstraint.stringRequired(value);
		}));

		m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.sales.constraints.resourceAvoidNegativePricePerUnit", "pdo.pricePerUnit", (value)-> {
			return CustomConstraint.moneyNotNegative(value);
		}));

		// For variant roots, the size of the variant-defining feature list must be greater than
		// zero.
		if(ResourceClassType.VARIANT_ROOT == m_type) {
			m_cdo.addCustomConstraint(new CustomConstraint("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.constraints.requiresVariantFeatures", "pdo.variantDefiningFeatureDefinitions.size", (value)-> {
				return CustomConstraint.valueGreaterZeroRequired(value);
			}));
		}

		// The flow's setup result is the promise returned by this helper call, so setup completes
		// when that promise does.
		return N4ResourceUIHelper.setupCreate(m_cdo, Boolean.TRUE, this.getAction());
	}

	@Override
	public Promise<Void, ?> dispose() {
		if(m_completeHandler != null) {
			// Reaching dispose with the handler still set means no successful save happened, so
			// false is reported. After a save the handler is already null.
			m_completeHandler.accept(Boolean.FALSE);
			m_completeHandler = null;
		}

		// Runs after the handler is notified, whatever the handler does.
		return super.dispose();
	}

	@Override
	public Iterable<GuidedFlowStepController> getSteps() {
		// Capacity 3 covers the common case; the list grows to 4 for variant roots.
		ArrayList<GuidedFlowStepController> steps = new ArrayList<GuidedFlowStepController>(3);

		// Each call creates new step instances and overwrites the fields, so getActionsForStep
		// compares against the most recent set.
		m_typeStep = new N4CreateEscrowGuidedFlowTypeStepController(m_cdo);
		steps.add(m_typeStep);
		m_identityStep = new N4CreateEscrowGuidedFlowIdentityStepController(m_cdo);
		steps.add(m_identityStep);
		m_priceAndAvailabilityStep = new N4CreateEscrowGuidedFlowPriceAndAvailabilityStepController(m_cdo);
		steps.add(m_priceAndAvailabilityStep);
		m_lastStep = m_priceAndAvailabilityStep;

		if(ResourceClassType.VARIANT_ROOT == m_type) {
			m_variantDefiningFeaturesStep = new N4CreateEscrowGuidedFlowFeaturesStepController(m_cdo, true);
			steps.add(m_variantDefiningFeaturesStep);
			m_lastStep = m_variantDefiningFeaturesStep;
		}

		return steps;
	}

	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step) {
		GuidedFlowNavigationActions actions = super.getActionsForStep(step);

		// Reference comparison against the instances stored by getSteps.
		if(step == m_typeStep){
			QuantityBasedResourceType currentType = m_cdo.getPdo().getType();

			// only the escrow and escrow out types allow going on
			if(QuantityBasedResourceType.ESCROW != currentType && QuantityBasedResourceType.ESCROW_OUT != currentType) {
				GuidedFlowNavigationAction disabledNextAction = new GuidedFlowNavigationAction();
				disabledNextAction.label = actions.primary.label;
				disabledNextAction.type = actions.primary.type;
				disabledNextAction.isEnabled = false;

				actions.primary = disabledNextAction;
			}
		} else if (step == m_lastStep) {
			// add complete action on last step
			GuidedFlowNavigationAction completeAction = new GuidedFlowNavigationAction();
			completeAction.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			completeAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.action.complete.label");
			completeAction.isEnabled = true;

			actions.primary = completeAction;
		}

		return actions;
	}

	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		N4CreateEscrowGuidedFlowController self = this;
		// Order: extra checks, then persist, then notify the handler and resolve with true.
		// Persist failures go to handleResourceIdentityErrors, and failures from checkConstraints
		// go to the empty failure handler.
		return checkConstraints().then((a)->m_cdo.cmdPersist().then(new N4UIControllerPromiseSuccessHandler<>(self, (cdo)->{
			if(m_completeHandler != null) {
				m_completeHandler.accept(Boolean.TRUE);
				m_completeHandler = null;
			}

			return Boolean.TRUE;
		}), N4ResourceUIHelper::handleResourceIdentityErrors), Promise.emptyFailureHandler());
	}

	private Promise<?,?> checkConstraints()
	{
		// Checks run in order and the first failing rule alone is reported. The CDO's registered
		// constraints are checked last.
		QuantityBasedResource pdo = m_cdo.getPdo();

		// Example: a price of 5.00 with no gross/net flag fails here, while no price at all passes
		// this check.
		if((pdo.getPricePerUnit() != null) && (pdo.getPriceIsGross() == null)) {
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.completeError.price.message"));
		}

		// At least one sales channel must be set.
		if(pdo.getSoldOn().size() == 0)
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresSalesChannel"));

		// a clone must not keep the name of its original
		if(m_clone != null && StringHelper.equals(pdo.getName(), m_clone.getName()))
			return Promise.failure(I18N.translate("n4.ui.constraints.requiresUniqueName"));

		// Only reached when the three checks above pass; this validates the constraints registered
		// in setup.
		return m_cdo.validateConstraints();
	}

	@Override
	public TemplateConfig<QuantityBasedResource> getTemplateConfigForValue(Header<QuantityBasedResource> header, QuantityBasedResource value) {
		TemplateConfig<QuantityBasedResource> templateConfig = new TemplateConfig<QuantityBasedResource>();
		PlatformTemplateValue pto = new PlatformTemplateValue();
		// Header text: the name, or a placeholder when it is empty; the browse category names
		// joined, or a placeholder; then the formatted price, or a not-set label.
		pto.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(value.getDOReference(false)));
		pto.setPrimaryInfo(StringHelper.isEmpty(value.getName()) ? I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.flowHeader.noName") : value.getName());

		if(value.getBrowseCategories().size() > 0) {
			// Each category reference is turned into its name, and the names are joined with the
			// helper's collector.
			pto.setSecondaryInfo(value.getBrowseCategories().stream().map(ref -> N4CoreHelper.nameFromDataObject(ref)).collect(N4TemplateConversionHelper.getJoiningCollector()));
		} else {
			pto.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.flowHeader.noCategories"));
		}

		if(value.getPricePerUnit() != null) {
			pto.getAdditionalInfos().push(FormatHelper.formatMoney(value.getPricePerUnit()));
		} else {
			pto.getAdditionalInfos().push(I18N.translate("n4.applications.enforePOS.sales.escrow.identity.header.salesprice.notset"));
		}

		templateConfig.templateValue = pto;
		// Every custom header action, whatever its id, opens the identity image editor for the
		// pdo.
		templateConfig.customActionHandler = (v, actionId) -> {
			N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_cdo.getPdo(), true, this.getAction().getNavigation());
		};

		return templateConfig;
	}
}
