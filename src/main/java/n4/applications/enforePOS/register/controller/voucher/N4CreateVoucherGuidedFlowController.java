/*
 * Runs a guided flow that creates a voucher resource. The flow can start empty or be prefilled
 * from an existing resource. setup builds a fresh N4VoucherCDO, copies clone data or applies
 * defaults, installs the header and constraints, then runs the shared create setup. Every step
 * controller receives that same CDO and edits it in place. Step order, preview and button states
 * follow the voucher type chosen on the first step, and handleCompleteFlow validates, rebuilds the
 * source materials from the CDO's product fields and persists. The complete handler fires once:
 * with true after a successful persist, or with false on dispose if it has not fired yet.
 */
package n4.applications.enforePOS.register.controller.voucher;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.AbstractResourceRef;
import com.n4.framework.metacompany.resources.CategoryResourceRef;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceRef;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepDisplayMode;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Acts as its own header delegate, so getTemplateConfigForValue renders the flow header from the
 * CDO that setup binds.
 */
public class N4CreateVoucherGuidedFlowController extends GuidedFlowController implements HeaderDelegate<Header<N4VoucherCDO>, N4VoucherCDO> {
	private static final long serialVersionUID = 933946603145480337L;

	
	/**
	 * Set in setup to true only for VARIANT_ROOT. It decides whether the features step exists, is
	 * previewed and is the step that completes the flow.
	 */
	private boolean                hasVariantDefiningFeaturesStep;
	/**
	 * Null until setup runs, so getFirstStep, getNextStep and the action and preview methods
	 * depend on setup having completed first.
	 */
	private N4VoucherCDO            m_cdo;
	/**
	 * Cleared right after it is called, so it is invoked at most once across completion and
	 * dispose.
	 */
	private Consumer<Boolean>      m_completeHandler;
	private ResourceClassType      m_type;
	/**
	 * Optional source resource to prefill from. It is also used by checkConstraints, which rejects
	 * a name equal to the clone's name.
	 */
	private QuantityBasedResource  m_clone;
	
	public N4CreateVoucherGuidedFlowController(final ResourceClassType type) {
		init( type );
	}
	
	public N4CreateVoucherGuidedFlowController(final ResourceClassType type, final QuantityBasedResource clone) {
		init( type);
		m_clone = clone;
	}
	
	/**
	 * Shared by both constructors. It sets the translated flow title and the numbered step display
	 * before any step exists.
	 */
	private void init( final ResourceClassType type ){
		m_type = type;
		this.title = I18N.translate("n4.applications.enforePOS.sales.voucher.create.flow.title");
		this.stepDisplayMode = GuidedFlowStepDisplayMode.NUMBERS_WITH_LABEL_AFTER;
	}
	
	public void setCompleteHandler(final Consumer<Boolean> handler) {
		m_completeHandler = handler;
	}
	
	@Override
	public Promise<Void, ?> setup() {
		final N4VoucherCDO cdo = new N4VoucherCDO( m_type );
		m_cdo = cdo;
		QuantityBasedResource pdo = m_cdo.getPdo();
		
		PDORef productResource = null;
		
		if ( m_clone != null ) {
			N4ResourceUIHelper.cloneQBRData(pdo, m_clone);
			// cloneQBRData may carry over source materials; clearing them leaves only the entries
			// rebuilt below from the clone's typed references.
			pdo.getSourceMaterials().clear();//do not append, we want to remove anything that should not have been cloned!
			
			if ( pdo.getType() == QuantityBasedResourceType.CATEGORY_VOUCHER ) {
				// Only CategoryResourceRef entries become selected categories; other reference
				// kinds in the clone are dropped.
				for ( SourceMaterial material : m_clone.getSourceMaterials() ) {
					final AbstractResourceRef ref = material.getResource();
					if ( ref instanceof CategoryResourceRef) {
						final PDORef categoryRef = ((CategoryResourceRef) ref).getResource();
						m_cdo.getProductCategory().push( categoryRef );
					}
				}
			} else if (pdo.getType() == QuantityBasedResourceType.PRODUCT_VOUCHER) {
				final DataSet<SourceMaterial> sourceMaterials = m_clone.getSourceMaterials();
				// A product voucher clone is only read when it has exactly one source material.
				// Otherwise the product fields stay unset and checkConstraints rejects completion
				// until the user picks a product.
				if ( sourceMaterials.size() == 1) {
					final SourceMaterial material = sourceMaterials.getFirstValue();
					final AbstractResourceRef ref = material.getResource();
					if ( ref instanceof ResourceRef ) {
						ResourceRef resourceRef = (ResourceRef) ref;
						// Only the reference is kept here; the Resource object is fetched after
						// setupCreate and stored on the CDO.
						productResource = resourceRef.getResource();
						m_cdo.setProductPricePerUnit(resourceRef.getPricePerUnit());
						m_cdo.setProductUnit(resourceRef.getUnit());
					}
					Quantity<?> quantity = material.getQuantity();
					// Quantity is copied only when it is in pieces; any other unit leaves the
					// product quantity null.
					if (quantity != null && quantity.getUnit() == UnitOfQuantity.PIECES) {
						m_cdo.setProductQuantity(quantity.getValue().toBigDecimal());
					}
				}
			}
			
		} else {
			// Defaults for a new voucher: orderable, sold over the counter, intended for sale,
			// with a unit of one piece.
			pdo.setDefaultFor( "canBeOrdered", Boolean.TRUE );
			pdo.setSalesTypes( new DataEnumSet<>(Collections.<SalesType>singletonList( SalesType.OTC )) );
			pdo.setIntendedUse( IntendedUse.SELL );
			pdo.setUnit(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
		}
		// Applied in both branches, so clones get this default too.
		pdo.setDefaultFor( "excludeFromDiscounts", Boolean.TRUE);
		
		hasVariantDefiningFeaturesStep = ResourceClassType.VARIANT_ROOT == m_type;
		
		HeaderArea headerArea = this.getHeaderArea();
		
		headerArea.setStyle(HeaderStyle.ACTIVE);
		
		Header<N4VoucherCDO> header = new Header<N4VoucherCDO>();
		header.value = Bindings.bindConstant( m_cdo );
		header.delegate = this;
		
		headerArea.setHeader( header );
		
		// Name must be present and price must not be negative. These are checked last by
		// validateConstraints in checkConstraints.
		m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.sales.constraints.resourceRequiresName", "pdo.name", CustomConstraint::stringRequired));
		m_cdo.addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.sales.constraints.resourceAvoidNegativeVoucher", "pdo.pricePerUnit", CustomConstraint::moneyNotNegative));
		
		// Variant roots must define at least one variant-defining feature before validation
		// passes.
		if ( ResourceClassType.VARIANT_ROOT == m_type ) {
			m_cdo.addCustomConstraint(new CustomConstraint(
				"n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.constraints.requiresVariantFeatures",
				"pdo.variantDefiningFeatureDefinitions.size", CustomConstraint::valueGreaterZeroRequired));
		}
		
		// Effectively final copy so the lambda below can read the reference found in the clone
		// branch.
		final PDORef finalProductResource = productResource;
		
		return N4ResourceUIHelper.setupCreate( cdo, this.getAction() ).then(
			v -> {
				// Runs after setupCreate, so any tax category that the shared setup filled in is
				// cleared, both as default and as value.
				pdo.setDefaultFor("taxCategory", null);
				pdo.setTaxCategory(null);
				
				if ( finalProductResource != null ) {
					// Returning this promise makes setup finish only after the product resource is
					// stored on the CDO. The header and product step then see it from the start.
					return finalProductResource.getOrFetchObject().then( v1 -> {
						m_cdo.setProductResource((Resource) v1);
						return null;
					}, Promise.emptyFailureHandler() );
				}
				return null;
			},
			Promise.emptyFailureHandler()
		);
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		// If completion already called and cleared the handler, nothing more is reported here;
		// otherwise closing the flow reports false.
		if ( m_completeHandler != null ) {
			m_completeHandler.accept( Boolean.FALSE );
			m_completeHandler = null;
		}
		return super.dispose();
	}
	
	@Override
	public GuidedFlowStepController getFirstStep() {
		return new N4CreateVoucherGuidedFlowTypeStepController( m_cdo );
	}
	
	@Override
	public GuidedFlowStepController getNextStep( GuidedFlowStepController currentStep ) {
		// Category vouchers go type, category, identity, price, features. Product vouchers go
		// type, product identity, price, features. Any other type goes type, identity, price,
		// features.
		if ( currentStep instanceof N4CreateVoucherGuidedFlowTypeStepController ) {
			if ( m_cdo.getPdo().getType() == QuantityBasedResourceType.CATEGORY_VOUCHER ) {
				return new N4CreateVoucherGuidedFlowCategoryStepController( m_cdo );
			}
			if ( m_cdo.getPdo().getType() == QuantityBasedResourceType.PRODUCT_VOUCHER ) {
				return new N4CreateVoucherGuidedFlowProductIdentityStepController( m_cdo );
			}
			return new N4CreateVoucherGuidedFlowIdentityStepController( m_cdo );
		} else if ( currentStep instanceof N4CreateVoucherGuidedFlowCategoryStepController ) {
			return new N4CreateVoucherGuidedFlowIdentityStepController( m_cdo );
		} else if (
				currentStep instanceof N4CreateVoucherGuidedFlowIdentityStepController ||
				currentStep instanceof N4CreateVoucherGuidedFlowProductIdentityStepController
			) {
			// Getting past the price step depends on getActionsForStep, which makes price the
			// completing step unless hasVariantDefiningFeaturesStep is set.
			return new N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController( m_cdo );
		} else if ( currentStep instanceof N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController ) {
			return new N4CreateVoucherGuidedFlowFeaturesStepController( m_cdo );
		}
		// After the features step there is no further step.
		return null;
	}

	@Override
	public Iterable<GuidedFlowStepInfo> getFlowPreviewForStep(GuidedFlowStepController currentStep) {
		// The preview lists the steps after the current one. For a category voucher on the type
		// step of a variant root it lists category, identity, price and features; on the identity
		// step it lists only price and features.
		if ( currentStep instanceof N4CreateVoucherGuidedFlowFeaturesStepController ) {
			// no more preview, only the normal headerView
			return null;
		} else if ( currentStep instanceof N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController && !hasVariantDefiningFeaturesStep ) {
			return null;
		}

		final List<GuidedFlowStepInfo> items = new ArrayList<>();
		if ( !(currentStep instanceof N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController) ) {
			if ( !(currentStep instanceof N4CreateVoucherGuidedFlowIdentityStepController) &&
			!(currentStep instanceof N4CreateVoucherGuidedFlowProductIdentityStepController) ) {
				// On the type step of a category voucher the category step is still ahead; on the
				// category step itself it is skipped.
				if (m_cdo.getPdo().getType()  == QuantityBasedResourceType.CATEGORY_VOUCHER &&
						!(currentStep instanceof N4CreateVoucherGuidedFlowCategoryStepController) ) {
					items.add( N4CreateVoucherGuidedFlowCategoryStepController.getStepInfo() );
				}
				if (m_cdo.getPdo().getType()  == QuantityBasedResourceType.PRODUCT_VOUCHER) {
					items.add( N4CreateVoucherGuidedFlowProductIdentityStepController.getStepInfo() );
				} else {
					items.add( N4CreateVoucherGuidedFlowIdentityStepController.getStepInfo() );
				}
			}
			items.add( N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController.getStepInfo() );
		}
		if ( hasVariantDefiningFeaturesStep ) {
			items.add( N4CreateVoucherGuidedFlowFeaturesStepController.getStepInfo() );
		}

		return items;
	}
	
	@Override
	public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController currentStep) {
		// Defaults for every step are next and back; the branches below override them for the
		// first and last steps.
		GuidedFlowNavigationActions actions = new GuidedFlowNavigationActions();
		actions.primary = new GuidedFlowNavigationAction();
		actions.primary.type = GuidedFlowNavigationActionType.NEXT_STEP;
		actions.secondary = new GuidedFlowNavigationAction();
		actions.secondary.type = GuidedFlowNavigationActionType.PREVIOUS_STEP;
		
		if ( currentStep instanceof N4CreateVoucherGuidedFlowTypeStepController ) {
			// The first step has nowhere to go back to, so its secondary action leaves the flow.
			actions.secondary.type = GuidedFlowNavigationActionType.ABORT_FLOW;
		} else if (
			hasVariantDefiningFeaturesStep ?
			currentStep instanceof N4CreateVoucherGuidedFlowFeaturesStepController :
			currentStep instanceof N4CreateVoucherGuidedFlowPriceAndAvailabilityStepController ) {
			// The completing step is features for variant roots and price otherwise, matching
			// where getNextStep's chain ends.
			actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
			actions.primary.label = I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.action.complete.label");
		}
		if ( currentStep instanceof N4CreateVoucherGuidedFlowTypeStepController ) {
			final QuantityBasedResourceType type = m_cdo.getPdo().getType();
			// Next is enabled on the type step only after one of the three voucher types has been
			// chosen.
			if (type != QuantityBasedResourceType.GIFT_CARD &&
				type != QuantityBasedResourceType.CATEGORY_VOUCHER &&
				type != QuantityBasedResourceType.PRODUCT_VOUCHER) {
				actions.primary.isEnabled = false;
			}
		} else if ( currentStep instanceof N4CreateVoucherGuidedFlowCategoryStepController ) {
			// The category step needs at least one selected category before it can advance.
			if ( m_cdo.getProductCategory().size() == 0 ) {
				actions.primary.isEnabled = false;
			}
		}
		
		return actions;
	}
	
	/**
	 * Returns the first failing check as a failed promise with a translated message, so the order
	 * here decides which message is shown. For example, a price with no gross flag fails before a
	 * missing sales type is reported.
	 */
	private Promise<?, ?> checkConstraints(){
		QuantityBasedResource pdo = m_cdo.getPdo();
		if ( pdo.getPricePerUnit() != null && pdo.getPriceIsGross() == null ) {
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.flowController.completeError.price.message"));
		}
		
		if ( pdo.getSalesTypes() == null || pdo.getSalesTypes().size() == 0 ) {
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresSalesType"));
		}
		
		if ( pdo.getSoldOn().size() == 0 ) {
			return Promise.failure(I18N.translate("n4.ui.sharedappcomponents.resources.constraint.requiresSalesChannel"));
		}
		
		// A clone must be renamed; keeping the source's name fails here.
		if ( m_clone != null && StringHelper.equals(pdo.getName(), m_clone.getName() )) {
			return Promise.failure(I18N.translate("n4.ui.constraints.requiresUniqueName"));
		}
		if ( pdo.getType() == QuantityBasedResourceType.PRODUCT_VOUCHER){
			// A product voucher needs a product, either as a line item or as a resource, plus
			// quantity, unit and price per unit.
			if ( m_cdo.getProductLineItem() == null && m_cdo.getProductResource() == null){
				return Promise.failure(I18N.translate("n4.applications.enforePOS.sales.voucher.create.flow.constraints.resourceIsRequired"));
			}
			if ( m_cdo.getProductQuantity() == null || m_cdo.getProductUnit() == null ){
				return Promise.failure(I18N.translate("n4.applications.enforePOS.sales.voucher.create.flow.constraints.quantityIsRequired"));
			}
			if ( m_cdo.getProductPricePerUnit() == null ){
				return Promise.failure(I18N.translate("n4.applications.enforePOS.sales.voucher.create.flow.constraints.pricePerUnitIsRequired"));
			}
		}
		// Reached only when every check above passes; the CDO's custom constraints from setup are
		// validated last.
		return m_cdo.validateConstraints();
	}
	
	@Override
	public Promise<Boolean, ?> handleCompleteFlow() {
		return checkConstraints().then(
			o -> {
				QuantityBasedResource pdo = m_cdo.getPdo();
				// Source materials are rebuilt from scratch from the CDO, so entries from setup or
				// earlier edits are not persisted alongside the new ones.
				pdo.getSourceMaterials().clear();
				if ( pdo.getType() == QuantityBasedResourceType.GIFT_CARD ) {
					pdo.setPriceIsGross(Boolean.TRUE);//Gift Cards are always gross
				}
				else if ( pdo.getType() == QuantityBasedResourceType.CATEGORY_VOUCHER ){
					pdo.setPriceIsGross(Boolean.TRUE);//Category Vouchers are always gross
					for ( PDORef category : m_cdo.getProductCategory() ) {
						CategoryResourceRef ref = new CategoryResourceRef();
						ref.setResource(category);
						
						SourceMaterial material = new SourceMaterial();
						material.setResource(ref);
						// Each selected category becomes its own source material of one piece.
						material.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1) ) );
						m_cdo.getPdo().getSourceMaterials().add(material);
					}
				}
				else if ( pdo.getType() == QuantityBasedResourceType.PRODUCT_VOUCHER ) {
					Resource resource = null;
					ResourceRef ref = new ResourceRef();
					// A line item takes precedence over a plain product resource. Its options
					// become selected option references, each carrying its own gross flag.
					if ( m_cdo.getProductLineItem() != null ) {
						final LineItemCDO item = m_cdo.getProductLineItem();
						resource = item.getResource();
						if ( item.getOptions().size() > 0 ) {
							DataSet<ResourceRef> refs = ref.getSelectedOptions();
					    	for ( LineItemCDO child : item.getOptions() ) {
					    		Resource childResource = child.getResource();
					    		ResourceRef childRef = new ResourceRef();
							    childRef.setResource(childResource.getDOReference(false));
							    childRef.setPriceIsGross( childResource.getPriceIsGross() );
								refs.add( childRef );
					    	}
						}
					}
					else if ( m_cdo.getProductResource() != null ) {
						resource = m_cdo.getProductResource();
					}
					// Without a resolved resource no source material is added and the voucher's
					// gross flag is left as it was.
					if ( resource != null ) {
						Quantity productUnit = m_cdo.getProductUnit();
						ref.setPricePerUnit(m_cdo.getProductPricePerUnit());
						ref.setUnit(productUnit);
						ref.setResource(resource.getDOReference(false));
						ref.setPriceIsGross( resource.getPriceIsGross() );
						
						// The voucher's gross flag follows the referenced product.
						pdo.setPriceIsGross( resource.getPriceIsGross() );
						SourceMaterial material = new SourceMaterial();
						material.setResource(ref);
						BigDecimal quantity = m_cdo.getProductQuantity();
						if ( quantity != null ) {
							// The unit falls back to pieces when no product unit is set. For
							// example, quantity 2 with a product unit in pieces gives a source
							// material of 2 pieces.
							UnitOfMeasure unitOfMeasure = UnitOfQuantity.PIECES;
							if ( productUnit != null ){
								unitOfMeasure = productUnit.getUnit();
							}
							material.setQuantity(new Quantity( unitOfMeasure, FixedPoint6.fromBigDecimal(quantity) ) );
						}
						m_cdo.getPdo().getSourceMaterials().add(material);
					}
				}
				// On success the handler is called with true and cleared, so a later dispose does
				// not also report false. Failures from persisting go to
				// handleResourceIdentityErrors.
				return m_cdo.cmdPersist().then( new N4UIControllerPromiseSuccessHandler<>( this, o1 -> {
					if ( m_completeHandler != null ) {
						m_completeHandler.accept(Boolean.TRUE);
						m_completeHandler = null;
					}
					return Boolean.TRUE;
				} ),
				o1 -> {
					return N4ResourceUIHelper.handleResourceIdentityErrors(o1);
				}
			);
		},
		Promise.emptyFailureHandler()
		);
	}
	
	@Override
	public TemplateConfig<N4VoucherCDO> getTemplateConfigForValue(Header<N4VoucherCDO> headerView, N4VoucherCDO value) {
		TemplateConfig<N4VoucherCDO> templateConfig = new TemplateConfig<>();
		PlatformTemplateValue templateValue = new PlatformTemplateValue();
		QuantityBasedResource pdo = value.getPdo();
		templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(pdo.getDOReference(false)));
		// For product vouchers the name is shown only once a product resource is set, with the
		// sales price or a not-set text below it.
		if ( m_cdo.getPdo().getType() == QuantityBasedResourceType.PRODUCT_VOUCHER ) {
			if ( m_cdo.getProductResource() != null ){
				templateValue.setPrimaryInfo( pdo.getName() );
			} else {
				templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.sales.voucher.identity.header.product.notset") );
			}
			if ( pdo.getPricePerUnit() != null ){
				templateValue.setSecondaryInfo(FormatHelper.formatMoney(pdo.getPricePerUnit()));
			} else {
				templateValue.setSecondaryInfo( I18N.translate("n4.applications.enforePOS.sales.voucher.identity.header.salesprice.notset" ) );
			}
				
		} else {
			// An empty name is replaced by a placeholder text.
			templateValue.setPrimaryInfo(StringHelper.isEmpty( pdo.getName() ) ? I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.flowHeader.noName") : pdo.getName());
			
			if ( m_cdo.getPdo().getType()  == QuantityBasedResourceType.CATEGORY_VOUCHER ) {
				if ( m_cdo.getProductCategory().size() > 0 ) {
					// Category vouchers show the joined category names as secondary info, which
					// moves the price into the additional infos.
					templateValue.setSecondaryInfo( N4TemplateConversionHelper.joinedStringFor( m_cdo.getProductCategory().iterator() ) );
				} else{
					templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.sales.voucher.identity.header.category.notset" ) );
				}
				if ( pdo.getPricePerUnit() != null ){
					templateValue.getAdditionalInfos().push( FormatHelper.formatMoney(pdo.getPricePerUnit()) );
				} else {
					templateValue.getAdditionalInfos().push( I18N.translate("n4.applications.enforePOS.sales.voucher.identity.header.salesprice.notset" ) );
				}
			} else {
				if ( pdo.getPricePerUnit() != null ){
					templateValue.setSecondaryInfo(FormatHelper.formatMoney(pdo.getPricePerUnit()));
				} else {
					templateValue.setSecondaryInfo( I18N.translate("n4.applications.enforePOS.sales.voucher.identity.header.salesprice.notset" ) );
				}
			}
		}
		templateConfig.templateValue = templateValue;
		// Every custom header action opens the identity image editor for the voucher, whatever the
		// action string is.
		templateConfig.customActionHandler = (BiConsumer<N4VoucherCDO, String>) (cdo, action) -> {
            N4IdentityImagesMediaCDO.presentIdentityImageEditor(pdo, true, getAction().getNavigation());
		};
		return  templateConfig;
	}
}
