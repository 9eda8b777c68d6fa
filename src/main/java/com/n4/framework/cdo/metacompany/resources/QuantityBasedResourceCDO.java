/*
 * Turns edits on a quantity-based resource into commands and runs them. getCommandsForChanges
 * builds a CommandBatch from pending stock changes, brand changes and the inherited change
 * handling. persistTransient and persistTransientVariant build a create command, attach secondary
 * commands through getSecondaryCommandsForCreateCommand, execute everything, and resolve with the
 * resource. Variant creation also creates a still-transient root first and keeps root and variant
 * on the same unit. cmdPersistImpl is the persist entry point: it gives a new resource's storage
 * locations fresh KPIs, delegates to persistImpl, then clears the pending stock changes.
 */
package com.n4.framework.cdo.metacompany.resources;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.categories.query.CategoryAllCategoriesScope;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.IPrimaryCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.util.DataSetDelta;
import com.n4.framework.util.DataSetDeltaEntry;
import com.n4.framework.util.DataSetDeltaEntryType;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class QuantityBasedResourceCDO extends QuantityBasedResourceCDO_gen
{
	private static final long serialVersionUID = -5364847325909460069L;

	/**
	 * No args constructor.
	 */
	public QuantityBasedResourceCDO() {
		super();
	}

	public QuantityBasedResourceCDO(ResourceClassType type) {
		// The resource is built by withTpye and passed to the constructor that takes an existing
		// resource.
		super(withTpye(type)); 
	}

	private static QuantityBasedResource withTpye(ResourceClassType type) {
		QuantityBasedResource qbr = new QuantityBasedResource();
		// With a null type the new resource keeps whatever class type it starts with.
		if( type != null ) {
			qbr.setClassType( type );
		}
		return qbr;
	}

	public QuantityBasedResourceCDO(QuantityBasedResource qbr) {
		super( qbr );
	}

	/**
	 * cloning constructor.
	 * 
	 * @param original cloned instance
	 * @param depth clone depth
	 */
	protected QuantityBasedResourceCDO(QuantityBasedResourceCDO original, int depth) {
		super(original, depth);
	}

	/**
	 * Fill CDO from PDO.
	 */
	@Override
	protected void fromPDO() {
		// Delegates to the inherited fromPdo with the current pdo.
		super.fromPdo( getPdo() );
	}

	/**
	 * Implementation of getResourcePDO via the pdo reference.
	 * 
	 * @return the instance of the resource in this CDO
	 */
	@Override
	public Resource getResourcePDO() {
		return getPdo();
	}

	/**
	 * Implementation of getImmutableResourcePDO via the immutable pdo.
	 * 
	 * @return the instance of the resource in this CDO
	 */
	@Override
	public Resource getImmutableResourcePDO() {
		return getImmutablePdo();
	}

	/**
	 * Creates a command for added storage locations and adds it to the given list of commands.
	 *
	 * @param commands - the list of commands. Not {@code null}.
	 */
	public void getCommandsForStorageLocationChanges(List<Command<?, ?>> commands) {
		QuantityBasedResource pdo = getPdo();
		// Only edit-set changes under the storageLocations prefix matter here.
		List<EditSetChange> storageLocationChanges = m_editSet.getChangesForPrefix(pdo, "storageLocations");
		if (!storageLocationChanges.isEmpty()) {
			// The prefix is stripped from each change so the delta can be computed against the
			// storage location list itself.
			storageLocationChanges = EditSetChange.mapChangeAndRemovePrefix(storageLocationChanges, 16);

			List<ResourceStorageLocation> newStorageLocations = new ArrayList<>();
			DataSetDelta<ResourceStorageLocation> dataSetDelta = DataSetDelta.createDelta(pdo.getStorageLocations(), storageLocationChanges);
			for (DataSetDeltaEntry<ResourceStorageLocation> entry : dataSetDelta.getDeltaEntries()) {
				// Only added entries lead to a command; removed or changed entries found by the
				// delta are ignored by this method.
				if (DataSetDeltaEntryType.ADDED == entry.type) {
					newStorageLocations.addAll(entry.values);
				}
			}
			if (!newStorageLocations.isEmpty()) {
				// All added locations go into a single add command built on the immutable pdo, so
				// at most one command is appended.
				commands.add(m_editSet.getImmutableObject(pdo).getAddStorageLocationsCommand(new DataList<>(newStorageLocations)));
			}
		}
	}

	/**
	 * Something is set inside ModelInformation CDO? Prepare command to persist. Call brand-search first. The returned Promise is completed within the callback from the search. 
	 * 
	 * @param pdo - the PDO of the resource
	 * @param primCmd - the primary command
	 * @return the promise
	 */
	private Promise<Void, ?> prepareModelInformation(final QuantityBasedResource pdo, final IPrimaryCommand primCmd) {
		final ModelInformation mi = getModelInformation();
		// With model information present, a search is needed when its brand text is non-empty.
		// Without it, the decision depends on whether the pdo has no brand yet. Example: model
		// information whose brand is empty gives false, and the promise resolves at once.
		boolean needsBrandSearch = mi != null ? !StringHelper.isEmpty(mi.getBrand()) : pdo.getBrand() == null;

		if( ! needsBrandSearch ) {
			//! nothing to wait for:
			return Promise.when( null );
		} else {
			// Searches BRAND categories filtered by the brand text, with the data source not
			// observed, since it is only read once.
			CategoryAllCategoriesScope scope = new CategoryAllCategoriesScope();
			scope.type = Collections.singletonList(CategoryType.BRAND);
			scope.setNameFilter( mi.getBrand() );
			DataSource<Category> ds = scope.createDataSource();
			ds.observe( false );
			return ds.fetchAll().then( (r) -> {
				if( 0 < r.getNumberOfItems() ) {
					// When the search finds anything, the first category returned becomes the
					// brand.
					Category cat = ds.get( 0 );
					pdo.setBrand( cat.getDOReference( false ) );
				}
				else {
					// no category found: fill name and add create-category command
					final Category cat = new Category();
					cat.setType( CategoryType.BRAND );
					if( mi.getBrand() != null ) {
						cat.setName( mi.getBrand() );
					}
					// The new category is still transient, so its create command is added as a
					// secondary of the primary command, and the pdo's brand already points at the
					// new category.
					primCmd.addSecondaryCommand( cat.getCreateCategoryCommand( null, null ) );
					pdo.setBrand( cat.getDOReference( false ) );
				}

				return (Void)null;
			},
			Promise.emptyFailureHandler() );
		}
	}


	/**
	 * Collects the commands for the changes of this resource, including transient stock changes and brand changes.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected CommandBatch getCommandsForChanges() {
		QuantityBasedResource pdo = getPdo();
		QuantityBasedResource immutablePdo = m_editSet.getImmutableObject(pdo);
		List<String> commandSelectors = new ArrayList<>();
		CommandBatch batchCommand = new CommandBatch(immutablePdo);

		// Changes to peopleAndEquipment cannot be persisted for this resource type and fail with
		// IllegalArgumentException before any command is built.
		if (m_editSet.hasChangesForPrefix(pdo, "peopleAndEquipment")) {
			throw new IllegalArgumentException("Persisting peopleAndEquipment" +
					" not implemented in " + QuantityBasedResource.class.getSimpleName());
		}

		// Pending stock changes, if any, become the first command in the batch.
		PrimarySecondaryBatchQueueCommand<Void, Void> stockChangeCommand = getCommandsForTransientStockChanges();
		if (stockChangeCommand != null) {
			batchCommand.addCommand(stockChangeCommand);
		}

		List<EditSetChange> changes = m_editSet.getChangesForPrefix(pdo, "brand");
		if( ! changes.isEmpty() ) {
			PDORef brand = pdo.getBrand();
			PrimaryBatchQueueCommand<Void, Void> brandCommand = (PrimaryBatchQueueCommand<Void, Void>)immutablePdo.getSetBrandCommand( brand );
			// When the new brand is a category not yet created, its create command is attached to
			// the set-brand command.
			if( brand != null && brand.getObject() != null && brand.getObject() instanceof Category && ObjectState.TRANSIENT == ((Category)brand.getObject()).getObjectState() ) {
				brandCommand.addSecondaryCommand( ((Category)brand.getObject()).getCreateCategoryCommand( null, null ) );
			}
			batchCommand.addCommand( brandCommand );
			// The selectors of the brand changes are passed along to the inherited change
			// collection together with the batch.
			commandSelectors.addAll( EditSetChange.mapToSelector( changes ) );
		}

		super.getCommandsForChanges( pdo, batchCommand, commandSelectors );
		return batchCommand;
	}

	@Override
	protected Promise<Void, ?> getSecondaryCommandsForCreateCommand(final Resource resource, boolean isVariant, final IPrimaryCommand primaryCommand, final List<Command<?, ?>> list) {
		// The brand and stock checks read this CDO's own pdo, and that pdo, not the resource
		// argument, is passed on to the superclass.
		final QuantityBasedResource pdo = getPdo();
		PDORef brand = pdo.getBrand();
		// A brand category still in TRANSIENT state must be created along with the resource, so
		// its create command becomes a secondary of the primary command.
		if( brand != null && brand.getObject() != null && brand.getObject() instanceof Category && ObjectState.TRANSIENT == ((Category)brand.getObject()).getObjectState() ) {
			primaryCommand.addSecondaryCommand( ((Category)brand.getObject()).getCreateCategoryCommand( null, null ) );
		}

		final PrimarySecondaryBatchQueueCommand<Void, Void> stockChangeCommand = getCommandsForTransientStockChanges();
		if (stockChangeCommand != null) {
			primaryCommand.addSecondaryCommand( stockChangeCommand );
		}
		return super.getSecondaryCommandsForCreateCommand(pdo, isVariant, primaryCommand, list);
	}

	/**
	 * Persist transient object.
	 * 
	 * @return promise with primary result
	 */
	@Override
	protected Promise<Resource, ?> persistTransient() 
	{
		final QuantityBasedResource pdo = getPdo();
		List<Command<?, ?>> augmentationCommands = new ArrayList<>();
		final PrimarySecondaryQueueCommand<QuantityBasedResource, Void> primCmd = pdo.getCreateQuantityBasedResourceCommand();

		// Secondary commands are gathered first. Any extra commands end up in
		// augmentationCommands, and running them is handled here.
		return getSecondaryCommandsForCreateCommand(pdo, false, primCmd, augmentationCommands).then( (v) -> {
			if( ! augmentationCommands.isEmpty() ) {
				// The create command is put at index 0 so that the first result of Promise.all is
				// the created resource.
				augmentationCommands.add( 0, primCmd );
				return Promise.all(augmentationCommands.stream().map(cmd -> CommandExecutor.executeCommand(cmd)).collect(Collectors.toList())).then(res -> {
					return ((CommandResult)res.get( 0 )).primaryResult;
				}, Promise.emptyAllAnyFailureHandler());
			} else {
				return CommandExecutor.executeCommand(primCmd).then(res -> (Resource)res.primaryResult, Promise.emptyFailureHandler());
			}
		}, Promise.emptyFailureHandler());
	}

	@Override
	protected Promise<Resource, ?> persistTransientVariant() {
		// Root and variant must share a unit. A transient root without a unit takes the variant's
		// unit, and a variant without one takes the root's. Example: root unit null, variant unit
		// set gives the root the variant's unit; if both are null, both stay null.
		final QuantityBasedResource variant = getPdo();   // setUnit: make sure that root and variant have same unit
		QuantityBasedResource root = getRoot();
		if (ObjectState.TRANSIENT == root.getObjectState() && root.getUnit() == null) root.setUnit( variant.getUnit() );
		if( variant.getUnit() == null ) variant.setUnit( root.getUnit() );

		// True only when the variant has an availability status whose type is AVAILABLE.
		boolean availableChanged = (variant.getAvailabilityStatus() != null && AvailabilityStatusType.AVAILABLE ==
				variant.getAvailabilityStatus().getType());

		List<Command<?, ?>> augmentationCommands = new ArrayList<>();
		PrimarySecondaryBatchQueueCommand<Void, Void> primCmd = root.getCreateQuantityBasedResourceVariantsCommand(new DataList<QuantityBasedResource>(variant), availableChanged );

		IPrimaryCommand primaryCommand = primCmd;
		// The root does not exist yet, so the root create command is executed, carrying the root's
		// augmentation commands and the variant creation command as secondaries.
		if (ObjectState.TRANSIENT == root.getObjectState()) {
			// create root if necessary
			IPrimaryCommand rootCommand = root.getCreateQuantityBasedResourceCommand();
			root.addAugmentationCommandsAsSecondaryToCreateCommand( rootCommand, augmentationCommands, s_ignoreAugmentations );
			// also add variant creation command
			rootCommand.addSecondaryCommand( primCmd );

			// the variant's own location commands need the created variant, so they run afterwards
			List<Command<?, ?>> variantCommands = new ArrayList<>();
			// The brand search runs only when model information exists. After the root command
			// finishes, the variant's collected commands run in parallel and the chain resolves
			// with the variant.
			return getSecondaryCommandsForCreateCommand( variant, true, primCmd, variantCommands ).then( (w) -> {
				// possible brand search
				if( getModelInformation() != null ) {
					return prepareModelInformation( root, rootCommand ).then( (v) -> CommandExecutor.executeCommand( (Command<Resource, ?>)rootCommand ).then( res -> variant, Promise.emptyFailureHandler() ), Promise.emptyFailureHandler() );
				}
				else {
					// no need to look for brand: immediate execution
					return CommandExecutor.executeCommand( (Command<Resource, ?>)rootCommand ).then( res -> variant, Promise.emptyFailureHandler() );
				}
			}, Promise.emptyFailureHandler() ).then( (r) -> Promise.all( variantCommands.stream().map( cmd -> CommandExecutor.executeCommand( cmd ) ).collect( Collectors.toList() ) ).then( a -> variant, Promise.emptyAllAnyFailureHandler() ), Promise.emptyFailureHandler() );
		}

		// The root already exists, so only the variant command runs, alone or first among the
		// augmentation commands, and the chain resolves with the variant.
		return getSecondaryCommandsForCreateCommand( variant, true, primCmd, augmentationCommands ).then( (v) -> {
			if( augmentationCommands.isEmpty() ) {
				return CommandExecutor.executeCommand( (Command<Void, ?>)primCmd ).then( ( res ) -> { return variant; } , Promise.emptyFailureHandler() );
			}
			else {
				augmentationCommands.add( 0, (Command<?, ?>)primaryCommand );
				return Promise.all( augmentationCommands.stream().map( cmd -> CommandExecutor.executeCommand( cmd ) ).collect( Collectors.toList() ) ).then( res -> {
					return variant;
				}, Promise.emptyAllAnyFailureHandler() );
			}
		}, Promise.emptyFailureHandler() );
	}

	private PrimarySecondaryBatchQueueCommand<Void, Void> getCommandsForTransientStockChanges() {
		// Returns null when there are no pending stock changes, and callers add nothing in that
		// case. Otherwise one change-stock command is built on the immutable pdo from a copy of
		// the changes.
		if (getTransientStockChanges().size() <= 0) return null;
		return m_editSet.getImmutableObject(getPdo()).getChangeStockCommand( new DataList<>(getTransientStockChanges()) );
	}

	@Override
	protected Promise<ResourceCDO, CDOCommandError> cmdPersistImpl() {
		QuantityBasedResource pdo = getPdo();
		// A resource not yet persisted gets a fresh InventoryKPI on every storage location before
		// persisting.
		if (ObjectState.TRANSIENT == pdo.getObjectState()) {
			pdo.getStorageLocations().forEach(slc -> slc.setPropertyValue( "kpi", new InventoryKPI()));
		}
		// The second argument is true when a root is set, that is, when this resource is persisted
		// as a variant.
		return super.persistImpl(pdo, getRoot() != null ).then( resourceCDO -> {
			// After success the pending stock changes are cleared inside executeWithoutChanges, so
			// clearing them is not recorded as an edit. Failures are wrapped in a CDOCommandError.
			m_editSet.executeWithoutChanges( (v) -> getTransientStockChanges().clear() );
			return (ResourceCDO)this;
		}, 
		e -> new CDOCommandError( e ) );
	}

	private static ResourceOptionGroup createFromTemplate(ResourceOptionGroup template) {
		// Builds a new group with the template's name and selection flags, and a template-made
		// copy of each option in the same order.
		ResourceOptionGroup target = new ResourceOptionGroup(template.getName());
		target.setMultiSelectionAllowed(template.getMultiSelectionAllowed());
		target.setSelectionRequired(template.getSelectionRequired());
		for (ResourceOption option : template.getOptions()) {
			target.getOptions().add(ResourcesHelper.createFromTemplate(option));
		}
		return target;
	}

	@Override
	protected N4Object _createClone(int depth) {
		// Delegates to the cloning constructor with the same depth.
		return new QuantityBasedResourceCDO(this, depth);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written first, followed by the property values from serializeToNFON.
		serializer.serializeValue("@type", "n4.cdo.metacompany.resources.QuantityBasedResourceCDO");
		serializeToNFON(serializer);
	}
}
