/*
 * Holds the state for configuring one order line item in the register: the root resource and the
 * currently chosen resource, the assembly locations, the variants, the option groups, and the
 * option line items kept as the main line item's depending items. Call setup() first. It resolves
 * the line item or the resource, loads the variants and their lowest price, and prefetches the
 * children's resources and lots. updateOptions() then builds the option groups and loads the
 * option resources into m_resources, which the option helpers look up. Option edits run through
 * updateOptionLineItem, and quantity changes on the line item are caught by the change listener.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.OptionGroupType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfiguration;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfigurationSnapshot;
import com.n4.framework.metacompany.resources.options.PricingMode;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4ResourceCache;

public class N4ConfigureLineItemContext extends N4Object {

	private static final long serialVersionUID = -3695977340261547550L;

	/**
	 * Callbacks to the owning flow. evaluateLineItem() forwards to this delegate on every option
	 * edit. invalidateActions is called after a quantity change.
	 */
	public interface N4ConfigureLineItemContextDelegate {
		public void invalidateActions();

		public void evaluateLineItem();
	}

	/**
	 * Returned by getResourceOptionPairForLineItem. optionGroup stays null when the option comes
	 * from the resource's ungrouped available options.
	 */
	public class N4LineItemResourceOptionPair {
		public ResourceOption option;
		public ResourceOptionGroup optionGroup;
	}

	/**
	 * Called without null checks from onChanged and evaluateLineItem, so it must be set before the
	 * quantity changes or any option is edited.
	 */
	private N4ConfigureLineItemContextDelegate m_delegate;

	private N4RegisterData m_data;
	private LineItemCDO m_lineItem;

	/**
	 * Stays the resource the configuration started from, unless setup fetches it from the line
	 * item. m_resource starts equal to it and is replaced by setResource.
	 */
	private Resource m_rootResource;
	private Resource m_resource;
	private List<PDORef<AssemblyLocation>> m_assemblyLocations;
	private final boolean m_isRefundMode;
	/**
	 * Filled by handleResourceVariants during setup. It stays null when the root resource has no
	 * variants.
	 */
	private DataList<Resource> m_variants;
	private boolean m_hasVariants;
	/**
	 * Rebuilt on each updateOptions call and null before the first one.
	 */
	private DataSet<ResourceOptionGroup> m_availableOptionsGroups;
	/**
	 * Option resources loaded by updateOptions, keyed by target URI string but looked up by the
	 * option's resource ref. filterByAvailability, createLineItemForOption and
	 * addOption(ResourceOption) find entries only after updateOptions has completed.
	 */
	private HashMap<String, Resource> m_resources = new HashMap<String, Resource>(36);
	
	private SalesType m_salesType;
	
	private boolean m_isProcessingRegister;
	
	/**
	 * Option line items passed to removeOption, each recorded once, even when the deletion did not
	 * find them.
	 */
	private DataList<LineItemCDO> m_removedOptions;

	/**
	 * Fired from updateOptionLineItem with this context as the payload.
	 */
	private EventDelegate<N4ConfigureLineItemContext> m_eventDelegate = new EventDelegate<>();

	public N4ConfigureLineItemContext(N4ConfigureLineItemContextDelegate delegate, LineItemCDO lineItem,
			Resource resource, List<PDORef<AssemblyLocation>> assemblyLocations, boolean isRefundMode, SalesType salesType, boolean isProcessingRegister, 
			N4RegisterData data) {
		super(false);
		m_delegate = delegate;
		m_data = data;
		// Goes through the setter so this context is registered as a change listener on the line
		// item, which drives onChanged.
		setLineItem(lineItem);
		m_rootResource = resource;
		m_resource = resource;
		m_assemblyLocations = assemblyLocations;
		m_isRefundMode = isRefundMode;
		m_salesType = salesType;
		m_isProcessingRegister = isProcessingRegister;
		m_removedOptions = new DataList<LineItemCDO>();
		this.observe(true);
	}

	public EventDelegate<N4ConfigureLineItemContext> getEventDelegate() {
		return m_eventDelegate;
	}

	public void setDelegate(N4ConfigureLineItemContextDelegate delegate) {
		m_delegate = delegate;
	}

	@Override
	protected void observingChanged(boolean oldObserving) {
		checkForObserving(oldObserving, "lineItem", m_lineItem);
		super.observingChanged(oldObserving);
	}

	public N4RegisterData getData() {
		return m_data;
	}

	public LineItemCDO getLineItem() {
		return m_lineItem;
	}
	
	public void setLineItem(final LineItemCDO lineItem) {
		// Moves the change listener from the old line item to the new one, so only the current
		// item triggers onChanged. A null on either side is skipped.
		checkAndSetChangedValue("lineItem", m_lineItem, lineItem, (newValue) -> {
			if(m_lineItem != null) {
				m_lineItem.removeChangeListener(this);
			}
			m_lineItem = newValue;
			if(m_lineItem != null) {
				m_lineItem.addChangeListener(this);
			}
		});
	}
	
	@Override
	public void onChanged(Event event) {
		if(event instanceof ChangeEvent) {
			// Only quantity changes react here: the delegate re-evaluates first, then the actions
			// are invalidated. All events still reach super.
			if("quantity".equals(((ChangeEvent) event).selector)) {
				evaluateLineItem();
				// The edit step's Done depends on the quantity, so the flow's buttons are updated.
				m_delegate.invalidateActions();
			}
		}
		super.onChanged(event);
	}
	
	public Resource getResource() {
		return m_resource;
	}
	
	public void setResource(Resource resource) {
		
		// The identity check makes a repeated selection a no-op, so the assembly locations and the
		// line item are not rebuilt.
		if(resource == m_resource) return;
		
		if(m_data.mainOrderViewController != null) {
			List<PDORef<AssemblyLocation>> assemblyLocations = m_data.mainOrderViewController.getAssemblyLocationsForResource(resource, m_data.serviceLocation);
	
			// Switching from a variant root to one of its variants (a transient new variant, or
			// one whose variant root matches the current resource) takes the looked-up locations
			// only if they are non-empty; otherwise the root's locations are kept. Any other
			// switch takes the lookup as is, even null or empty. m_resource must be non-null here.
			if(ResourceClassType.VARIANT_ROOT == m_resource.getClassType() && ResourceClassType.VARIANT == resource.getClassType()
					&& (ObjectState.TRANSIENT == resource.getObjectState() ||
						CompareHelper.looseEqualsDOOrRef(m_resource, resource.getVariantRoot()))) {
				if(assemblyLocations != null && !assemblyLocations.isEmpty()) {
					m_assemblyLocations = assemblyLocations;
				}
			} else {
				m_assemblyLocations = assemblyLocations;
			}
		} else {
			m_assemblyLocations = null;
		}
		
		checkAndSetChangedValue("resource", m_resource, resource, (newValue) -> {
			m_resource = newValue;
		});
		
		// Builds a fresh line item from the new resource. This replaces the old one together with
		// its depending option items and moves the change listener.
		setLineItem(m_data.orderLineItemFromResource(m_resource));
	}
	
	public Resource getRootResource() {
		return m_rootResource;
	}

	public DataList<Resource> getVariants() {
		return m_variants;
	}

	public boolean hasVariants() {
		return m_hasVariants;
	}

	public boolean hasRequiredFeatureValues() {
		DataSet<VariantDefiningFeatureDefinition> defs = m_rootResource.getVariantDefiningFeatureDefinitions();
		return defs.size() > 0;
	}
	
	/**
	 * Returns the values in the order of the resource's feature definitions, looked up by
	 * definition ID. A size mismatch returns null: for example, 3 definitions and 2 map entries.
	 * With equal sizes but a key that matches no definition ID, the missing IDs are skipped and
	 * the list comes out shorter.
	 */
	public static final List<AbstractFeatureValue> getFeatureValues(Resource resource, 
			HashMap<String, AbstractFeatureValue> valuesMap) {
		
		DataSet<VariantDefiningFeatureDefinition> defs = resource.getVariantDefiningFeatureDefinitions(); 
		if(valuesMap.size() != defs.size()) {
			return null;
		}
		
		List<AbstractFeatureValue> list = new ArrayList<AbstractFeatureValue>(valuesMap.size());
		for(VariantDefiningFeatureDefinition def : resource.getVariantDefiningFeatureDefinitions()) {
			AbstractFeatureValue value = valuesMap.get(def.getID());
			if(value == null) continue;
			list.add(value);
		}
		return list;
	}

	boolean isRefundMode() {
		return m_isRefundMode;
	}
	
	public boolean hasOptions() {
		return m_resource.getAvailableOptionGroups().size() > 0 ||
				m_resource.getAvailableOptions().size() > 0;
	}
	
	public DataSet<ResourceOptionGroup> getAvailableOptionsGroups() {
		return m_availableOptionsGroups;
	}
	
	public List<PDORef<AssemblyLocation>> getAssemblyLocations() {
		return m_assemblyLocations;
	}
	
	public Iterable<LineItemCDO> getRemovedOptions() {
		return m_removedOptions;
	}
	
	/**
	 * Null returns false. The option is recorded as removed even if the deletion found nothing,
	 * but the price update runs only after an actual removal.
	 */
	public boolean removeOption(LineItemCDO option) {
		if(option == null) {
			return false;
		}
		boolean res = m_lineItem.getDependingItems().deleteByValue(option);
		if(m_removedOptions.indexOf(option) == -1) {
			m_removedOptions.push(option);
		}
		if(res) updateOptionLineItem();
		return res;
	}
	
	/**
	 * Links the option's PDO to the main line item through a dependsOn reference. An option
	 * without a default quantity is scaled by the line item's options multiplicator;
	 * default-configured options keep their configured quantity. Insertion at index 0 puts the
	 * newest option first. The amount is always invalidated and re-anticipated; updatePrice
	 * additionally runs the full updateOptionLineItem.
	 */
	public void addOption(LineItemCDO option, boolean updatePrice) {
		PDORef<LineItem> selfRef = m_lineItem.getPdo().getDOReference(false);
		LineItem optionPdo = option.getPdo();
		FixedPoint6 optionsMultiplier = m_lineItem.getOptionsMultiplicator();
		optionPdo.setDependsOn(selfRef);
		if(option.getDefaultOptionQuantity() == null) {
			option.adjustOptionQuantity(optionsMultiplier);
		}
		option.updateFromRoot(m_lineItem);
		m_lineItem.getDependingItems().insertAt(0, option);
		m_lineItem.invalidateAmount();
		m_lineItem.anticipateAmount();
		if(updatePrice) {
			updateOptionLineItem();
		}
	}
	
	/**
	 * Handles three cases: a root resource is given; only a line item is given, in which case its
	 * resource and lot are fetched; or neither is given, which yields an empty LineItemCDO. Child
	 * prefetches are added in every case, and all promises are joined with failures swallowed.
	 * updateOptions reads m_resource, which in the line-item-only case is set only once the fetch
	 * resolves.
	 */
	public Promise<Void, ?> setup() {
		List promises = new ArrayList<>();
		
		if(m_rootResource != null) {

			if(m_lineItem == null) {
				setLineItem(m_data.orderLineItemFromResource(m_rootResource));
			}

			// A resource has variants if it declares variant-defining features or reports a
			// positive variant count; either alone is enough.
			if(m_rootResource.getVariantDefiningFeatureDefinitions().size() > 0) {
				m_hasVariants = true;
			} else if(m_rootResource.getVariantsCount() > 0) {
				m_hasVariants = true;
			}

			if(m_hasVariants) {
				promises.add(handleResourceVariants(m_rootResource));
			}
		} else if(m_lineItem != null) {
			
			// The fetched resource becomes both the root and the current resource and is written
			// back to the line item. Loading the variants is chained onto this fetch.
			promises.add(m_lineItem.getPdo().getResource().fetch().then((rootResource) -> {
				m_rootResource = rootResource;
				m_resource = rootResource;
				m_lineItem.setResource(rootResource);
				
				if(m_rootResource.getVariantDefiningFeatureDefinitions().size() > 0) {
					m_hasVariants = true;
				} else if(m_rootResource.getVariantsCount() > 0) {
					m_hasVariants = true;
				}

				if(m_hasVariants) {
					return handleResourceVariants(m_rootResource);
				}

				return null;
			}, Promise.emptyFailureHandler()));
			
			PDORef<Lot> lotRef = m_lineItem.getPdo().getLot();
			if(lotRef != null) {
				promises.add(lotRef.fetch().then((lot) -> {
					m_lineItem.setLot(lot);
					return null;
				}, Promise.emptyFailureHandler()));
			}
				
		} else {
			setLineItem(new LineItemCDO());
		}
		
		// Pre-fetch dependencies resources
		if(m_lineItem != null) {
			// Children whose resource or lot object is not loaded but has a reference get it
			// fetched in parallel. Each fetch is assigned when it resolves;
			// getLineItemFromResourceOption reads the loaded resource.
			for(LineItemCDO childItem : m_lineItem.getDependingItems()) {
				if(childItem.getResource() == null && childItem.getPdo().getResource() != null) {
					promises.add(childItem.getPdo().getResource().getOrFetchObject().then((resource) -> {
						childItem.setResource(resource);
						return null;
					}, Promise.emptyFailureHandler()));
				}
				
				if(childItem.getLot() == null && childItem.getPdo().getLot() != null) {
					promises.add(childItem.getPdo().getLot().getOrFetchObject().then((lot) -> {
						childItem.setLot(lot);
						return null;
					}, Promise.emptyFailureHandler()));
				}
			}
		}
		
		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}
	
	private Promise<Void, ?> handleResourceVariants(Resource rootResource) {
		// Combines the cached variants with locally created resources whose variant root ID
		// matches the root. addUnique keeps entries already listed from being added twice.
		return m_data.variantsCache.variantsForResource(rootResource).then((variants) -> {
			
			DataList<Resource> variantsList = new DataList<Resource>();
			for(Resource res : variants) {
				variantsList.push(res);
			}
			
			for(Resource res : m_data.createdResources) {
				if(StringHelper.equals(res.getVariantRoot().getID(), m_rootResource.getID())) {
					variantsList.addUnique(res);
				}
			}
			
			m_variants = variantsList;

			// Set the price of the lineitem to the minimum variant's price
			Money minPrice = null;
			// Only the cached variants count toward the lowest price, not the created ones. For
			// example, prices 12, 9 and none give an amount of 9. If no variant has a price, the
			// amount is left unchanged.
			for(Resource res : variants) {
				Money price = N4RegisterData.getPricePerUnitFromResource(res, m_data);
				if(price != null) {
					if(minPrice == null || minPrice.greaterThan(price)) {
						minPrice = price;
					}
				}
			}
			
			if(minPrice != null) {
				m_lineItem.setAmount(minPrice);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Each group whose selectionRequired is TRUE needs at least one of its options' resource refs
	 * among the depending items' resource refs. Groups with a null or false flag, and ungrouped
	 * options, are never required. Returns false if any required group has no match, and true when
	 * there are no groups.
	 */
	public boolean checkRequiredOptionsAreSelected() {
		boolean result = true;
		
		DataSet<ResourceOptionGroup> optionGroups = m_resource.getAvailableOptionGroups();
		if(optionGroups != null) {
			for(ResourceOptionGroup group : optionGroups) {
				
				if(Boolean.TRUE.equals(group.getSelectionRequired())) {
					
					boolean atLeastOneSelected = false;
					for(ResourceOption option : group.getOptions()) {
						for(LineItemCDO item : m_lineItem.getDependingItems()) {
							if(StringHelper.equals(item.getPdo().getResource().getRef(), option.getResource().getRef())) {
								atLeastOneSelected = true;
								break;
							}
						}
						
						if(atLeastOneSelected) {
							break;
						}
					}
					
					if(!atLeastOneSelected) {
						result = false;
					}
				}
			}
		}
		return result;
	}
	
	public Promise<Void, ?> updateOptions(UIController controller) {
		
		m_availableOptionsGroups = new DataSet<ResourceOptionGroup>();
		m_availableOptionsGroups.addAll(m_resource.getAvailableOptionGroups());
		// Ungrouped available options are wrapped in a synthetic multi-select build-to-order group
		// with the "other" label, appended after the real groups.
		if(m_resource.getAvailableOptions().size() > 0) {
			ResourceOptionGroup group = new ResourceOptionGroup();
			group.setName(I18N.translate("n4.applications.enforePOS.register.controller.lineitem.options.otherGroup.label"));
			group.setGroupType(OptionGroupType.BUILD_TO_ORDER);
			group.setMultiSelectionAllowed(Boolean.TRUE);
			group.getOptions().addAll(m_resource.getAvailableOptions());
			m_availableOptionsGroups.add(group);
		}
		
		N4ResourceCache cache = m_data.resourceCache;
		ArrayList<String> resourceRefs = new ArrayList<>(8);
		DataList multiFetchRefs = new DataList<>();
		
		for(ResourceOptionGroup group : m_availableOptionsGroups) {
			for(ResourceOption option : group.getOptions()) {
				// Fetch info is collected for every option resource, then all of them are loaded
				// in one call. The results are keyed by target URI and followed by
				// ensureDefaultOptions.
				cache.addMultiFetchInfo(option.getResource(), resourceRefs, multiFetchRefs, false);
			}
		}
		
		return cache.loadResourcesWithMultiFetchInfo(resourceRefs, multiFetchRefs).then(new N4UIControllerPromiseSuccessHandler<List<Resource>, Object>(controller, (optionResources) -> {
			
			for(Resource r : optionResources) {
				m_resources.put(r.getTargetURI().toString(), r);
			}
			
			ensureDefaultOptions();
			return null;
			
		}), Promise.emptyAllAnyFailureHandler());
	}
	
	/**
	 * Collects the options that have a default configuration, first the ungrouped ones and then
	 * those in groups. It adds a line item for each one not already among the depending items,
	 * matched by resource URI, without a price update per option. An option listed twice is added
	 * once, since the first addOption makes the second lookup succeed. A single evaluation runs at
	 * the end if anything was added.
	 */
	private void ensureDefaultOptions() {
		List<ResourceOption> defaultOptions = new ArrayList<ResourceOption>();
		
		m_resource.getAvailableOptions().stream()
		.filter((ResourceOption option) -> option.getDefaultOptionConfiguration() != null)
		.forEach((ResourceOption option) -> defaultOptions.add(option));
		
		m_resource.getAvailableOptionGroups().stream()
		.flatMap((ResourceOptionGroup group) -> group.getOptions().stream())
		.filter((ResourceOption option) -> option.getDefaultOptionConfiguration() != null)
		.forEach((ResourceOption option) -> defaultOptions.add(option));
		
		boolean added = false;
		for(ResourceOption option : defaultOptions) {
			if(getLineItemFromResourceOption(m_lineItem.getDependingItems(), option) != null) {
				// option already added
				continue;
			}
			
			addOption(createLineItemForOption(option), false);
			added = true;
		}
		
		if(added) {
			// We've added some default options, so we trigger an evaluation
			evaluateLineItem();
		}
	}
	
	/**
	 * Options of class type OPTION are always kept. Other option resources must be orderable, sold
	 * on the current sales channel and not blocked on it. Every option's resource must already be
	 * in m_resources.
	 */
	public DataSet<ResourceOption> filterByAvailability(DataSet<ResourceOption> options) {
		
		DataSet<ResourceOption> filteredOptions = options.stream().filter((ResourceOption o) -> {
			Resource optionResource = m_resources.get(o.getResource().getRef());
			if(optionResource.getClassType() == ResourceClassType.OPTION) {
				// Option is always available
				return true;
			}
			
			// A null canBeOrdered counts as not orderable.
			if(Boolean.TRUE.equals(optionResource.getCanBeOrdered()) == false) {
				return false;
			}
			
			String salesChannelID = m_data.salesChannel.getID();
			
			boolean soldOnSaleschannel = optionResource.getSoldOn().stream().anyMatch((ref) -> {
				return salesChannelID.equals(ref.getID());
			});
			if(!soldOnSaleschannel) {
				return false;
			}
			
			ResourceSalesChannelInformation channelInfo = optionResource.getSoldOnSalesChannels().stream().filter((info) -> {
				return salesChannelID.equals(info.getSalesChannel().getID());
			}).findAny().orElse(null);
			
			// A resource sold on the channel but without a channel information entry is treated as
			// not blocked.
			if(channelInfo != null && Boolean.TRUE.equals(channelInfo.getBlockSales())) {
				return false;
			}
			return true;
		}).collect(DataSet.toDataSet());
		
		return filteredOptions;
	}
	
	public final LineItemCDO getLineItemFromResourceOption(ResourceOption rOption) {
		return getLineItemFromResourceOption(m_lineItem.getDependingItems(), rOption);
	}
	
	/**
	 * Compares the option's resource ref with each item's resource target URI string and returns
	 * the first match. A null list or no match gives null. Each item's resource object must be
	 * loaded, as setup's prefetch ensures.
	 */
	public static final LineItemCDO getLineItemFromResourceOption(DataList<LineItemCDO> lineItems, ResourceOption rOption) {
		if(lineItems != null) {
			
			String resourceRecordID = rOption.getResource().getRef();
			
			for(int i = 0; i < lineItems.size(); ++i) {
				LineItemCDO liC = lineItems.get(i);
				if(StringHelper.equals(resourceRecordID, liC.getResource().getTargetURI().toString())) {
					return liC;
				}
			}
		}
		return null;
	}
	
	/**
	 * Searches the grouped options before the ungrouped ones and skips options without a resource.
	 * Returns null when the line item's resource matches none of them.
	 */
	public N4LineItemResourceOptionPair getResourceOptionPairForLineItem(LineItemCDO liC) {
		
		String resourceRecordID = liC.getPdo().getResource().getRef();
		
		for(ResourceOptionGroup group : m_resource.getAvailableOptionGroups()) {
			for(ResourceOption o : group.getOptions()) {
				if(o.getResource() == null) continue;
				if(o.getResource().getRef().equals(resourceRecordID)) {
					N4LineItemResourceOptionPair correspondence = new N4LineItemResourceOptionPair();
					correspondence.option = o;
					correspondence.optionGroup = group;
					return correspondence;
				}
			}
		}
		for(ResourceOption o : m_resource.getAvailableOptions()) {
			if(o.getResource() == null) continue;
			if(o.getResource().getRef().equals(resourceRecordID)) {
				N4LineItemResourceOptionPair correspondence = new N4LineItemResourceOptionPair();
				correspondence.option = o;
				correspondence.optionGroup = null;
				return correspondence;
			}
		}
		return null;
	}
	
	/**
	 * The option's price and gross flag override the resource's values only when set, both on the
	 * PDO source fields and on the CDO. A default configuration sets both the default quantity and
	 * the current quantity; addOption and removeLineItem test that default quantity.
	 */
	public LineItemCDO createLineItemForOption(ResourceOption rOption) {
		
		Resource resource = m_resources.get(rOption.getResource().getRef());
		LineItemCDO liC = m_data.orderLineItemFromResource(resource);
		
		if(rOption.getPricePerUnit() != null) {
			liC.getPdo().setSourcePricePerUnit(rOption.getPricePerUnit());
			liC.setPricePerUnit(rOption.getPricePerUnit());
		}
		
		if(rOption.getPriceIsGross() != null) {
			liC.getPdo().setSourcePriceIsGross(rOption.getPriceIsGross());
			liC.setPriceIsGross(rOption.getPriceIsGross());
		}

		// Default Option Configuration
		if(rOption.getDefaultOptionConfiguration() != null) {
			Quantity defaultQuantity = rOption.getDefaultOptionConfiguration().getQuantity();
			
			liC.getPdo().setDefaultOptionQuantity(defaultQuantity);
			liC.setQuantity(defaultQuantity);
		}
		
		// copy important values referenced from options:
		
		ResourceOptionSnapshot snapshot = createSnapshotFromResourceOption(rOption);
		
		liC.getPdo().setPropertyValue("resourceOptionSnapshot", snapshot);
		
		return liC;
	}
	
	/**
	 * The pricing mode falls back to STANDARD when null. A default configuration is copied as
	 * included-in-price, quantity and reduction pricing mode.
	 */
	public static ResourceOptionSnapshot createSnapshotFromResourceOption(ResourceOption resourceOption) {
		
		PricingMode systemPricingMode = resourceOption.getPricingMode();
		if(systemPricingMode == null) {
			systemPricingMode = PricingMode.STANDARD;
		}
		ResourceOptionSnapshot snapshot = new ResourceOptionSnapshot(systemPricingMode, resourceOption.getID());
		
		DefaultOptionConfiguration defaultConfig = resourceOption.getDefaultOptionConfiguration();
		if(defaultConfig != null) {
			snapshot.setDefaultOptionConfiguration(new DefaultOptionConfigurationSnapshot(defaultConfig.getIncludedInPrice(), 
					defaultConfig.getQuantity(), defaultConfig.getReductionPricingMode()));
		}
		
		return snapshot;
	}
	
	/**
	 * A nonzero result from resourceNeedsConfiguration opens the configuration flow, and the
	 * configured item is added when the flow completes. Otherwise, an option resource measured in
	 * pieces that is already present has its quantity increased instead of getting a new item. Any
	 * other option is added as a new line item.
	 */
	public void addOption(ResourceOption rOption) {
		
		Resource optionResource = m_resources.get(rOption.getResource().getRef());
		boolean resourceNeedsConfiguration = N4RegisterOrderViewController.resourceNeedsConfiguration(optionResource, null, m_salesType, m_isProcessingRegister, true, m_isRefundMode, m_data) != 0;
		
		if(resourceNeedsConfiguration) {
			LineItemCDO liC = createLineItemForOption(rOption);
			
			m_data.mainOrderViewController.configureLineItemWithFlow(liC, optionResource, null, null, true, m_isRefundMode, (result) -> {
				addOption(result, true);
				if(m_data.customerDisplayHandler != null) {
					m_data.customerDisplayHandler.showEditOptions(m_lineItem);
				}
			}, null);
		} else {
			
			Quantity quantity = optionResource.getUnit();
			// incremental only as pieces
			if(quantity != null && quantity.getUnit() == UnitOfQuantity.PIECES) {
				// Attempt to increase quantity for existing options of the same type (as pieces)
				
				for(LineItemCDO liC : m_lineItem.getDependingItems()) {
					
					if(CompareHelper.looseEqualsDOOrRef(liC.getPdo().getResource(), optionResource)) {
						// Update quantity multiplying by options number
						Quantity currentQuantity = liC.getQuantity();
						FixedPoint6 multiplier = m_lineItem.getOptionsMultiplicator();
						// The increment is the unit value times the multiplicator. For example, a
						// unit of 1 piece, a multiplicator of 2 and a current quantity of 2 give
						// 4.
						Quantity newQuantity = currentQuantity.add(new Quantity(quantity.getUnit(), quantity.getValue().multiply(multiplier)));
						
						liC.setQuantity(newQuantity);
						updateOptionLineItem();
						return;
					}
				}
			}

			addOptionLineItem(createLineItemForOption(rOption));
		}
	}
	
	/**
	 * The delegate evaluates first, then the amount is recomputed. After that, listeners are
	 * notified and the customer display is refreshed.
	 */
	public void updateOptionLineItem() {
		evaluateLineItem();
		m_lineItem.invalidateAmount();
		m_lineItem.anticipateAmount();
		
		m_eventDelegate.onEvent(this);
		
		if(m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showEditOptions(m_lineItem);
		}
	}
	
	public void addOptionLineItem(LineItemCDO liC) {
		addOption(liC, true);
		if(m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showEditOptions(m_lineItem);
		}
	}
	
	/**
	 * An option with a default quantity is kept with a quantity of zero in the same unit instead
	 * of being removed. It stays among the depending items, so ensureDefaultOptions does not add
	 * it again. Other options go through removeOption.
	 */
	public void removeLineItem(LineItemCDO liC) {
		if(liC.getDefaultOptionQuantity() != null) {
			
			liC.setQuantity(new Quantity<>(liC.getDefaultOptionQuantity().getUnit(), FixedPoint6.fromInt(0)));
			
			updateOptionLineItem();
		} else {
			removeOption(liC);
		}
		
		if(m_data.customerDisplayHandler != null) {
			m_data.customerDisplayHandler.showEditOptions(m_lineItem);
		}
	}
	
	public void evaluateLineItem() {
		m_delegate.evaluateLineItem();
	}
	
	@Override
	protected N4Object _createClone(int level) {
		return null;
	}
}
