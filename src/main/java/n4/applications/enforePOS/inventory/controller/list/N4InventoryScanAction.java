package n4.applications.enforePOS.inventory.controller.list;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ModelInformation;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourcesHelper;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.ui.resourcemodule.details.N4QuantityBasedResourceDetailsViewController;
import com.n4.framework.ui.resourcemodule.N4ResourceVariantsViewController;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.SerializedActionState;

import java.util.List;
import java.util.function.Supplier;

import n4.applications.shared.action.N4Action;

/**
 * Implements a scan action for the inventory application. The respective details view controller is pushed on invocation.
 */
public class N4InventoryScanAction extends N4Action
{

    /**
     * Product identifier used to look up the model information.
     */
    private ProductIdentifier                pi;

    /**
     * ModelInformation used for variant selection.
     */
    private ModelInformation                 modelInformation;

    /**
     * QuantityBasedResource for direct view.
     */
    private QuantityBasedResource            resource;

    /**
     * Optional inventory context supplier that is used to initialize new controllers.
     */
    private Supplier<List<StorageLocation>> inventoryContextSupplier;

    /**
     * Creates a new <code>N4InventoryScanAction</code> with a product identifier.
     * 
     * @param aPI the product identifier.
     */
    public N4InventoryScanAction(ProductIdentifier aPI)
    {
        // Each constructor sets pi, modelInformation or resource, and restore branches on which
        // one is set; pi is only looked up when neither of the others is set.
        this.pi = aPI;
    }

    /**
     * Creates a new <code>N4InventoryScanAction</code> with attached modelInformation.
     * 
     * @param aModelInformation the model information
     */
    public N4InventoryScanAction(ModelInformation aModelInformation)
    {
        // With model information given, no lookup by product identifier happens in restore. The
        // variants explorer looks the model up itself, by an identifier of the model's first product.
        this.modelInformation = aModelInformation;
        if ((aModelInformation.getProducts().size() > 0) && (aModelInformation.getProducts().get(0).getProductIdentifiers().size() > 0)) {
            this.pi = aModelInformation.getProducts().get(0).getProductIdentifiers().get(0);
        }
    }

    /**
     * Creates a new <code>N4InventoryScanAction</code> with a given resource.
     * 
     * @param aResource the inventory resource to display details for
     */
    public N4InventoryScanAction(QuantityBasedResource aResource)
    {
        // With a resource given, restore skips the model lookup and opens its details view
        // directly.
        this.resource = aResource;
    }

    /**
     * Sets an {@link #inventoryContextSupplier}. This <code>Supplier</code> will be retrieved before the details page is pushed on the navigation stack. The
     * result will be used to initialize the context of the new controller.
     * 
     * @param aSupplier the inventory context supplier
     */
    public void setInventoryContextSupplier(Supplier<List<StorageLocation>> aSupplier) {
        this.inventoryContextSupplier = aSupplier;
    }

    /**
     * Resolves with this action once the matching view has been pushed on the top navigation
     * layer. Failures are passed to Promise.emptyFailureHandler().
     */
    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState aS) {
        Promise<ModelInformation, ?> modelPromise = null;
        // Only when the action was built from a product identifier is the model information
        // fetched through the cached lookup.
        if((this.resource == null) && (this.modelInformation == null)) {
            modelPromise = ResourcesHelper.getCachedModelInformation(this.pi, true);
        }
        else {
            // For a resource, this resolves with null. aMI is not used in the resource branch
            // below.
            modelPromise = Promise.when(this.modelInformation);
        }
        return modelPromise.then(aMI -> {
            if(this.resource != null) {
                N4QuantityBasedResourceDetailsViewController quantityBasedDetailsController = new N4QuantityBasedResourceDetailsViewController(
                        this.resource);
                if(this.inventoryContextSupplier != null) {
                    // The supplier is called once here, when the view is pushed, and its current
                    // list becomes the controller's inventory context.
                    quantityBasedDetailsController.setInventoryContext(true, this.inventoryContextSupplier.get());
                }
                getNavigation().getTopLayer().push(quantityBasedDetailsController);
            }
            else {
                // If the model has variant-defining features, the tree explorer is pushed.
                // Otherwise the details view is built straight from the model information.
                if(aMI.getVariantDefiningFeatures().size() > 0) {
                    N4ResourceVariantsViewController treeExplorer = new N4ResourceVariantsViewController(
                            this.pi);
                    if(this.inventoryContextSupplier != null) {
                        // The tree explorer receives the supplier itself rather than its result,
                        // so the storage locations are read later, not when the explorer is
                        // pushed.
                        treeExplorer.setInventoryContextSupplier(this.inventoryContextSupplier);
                    }
                    getNavigation().getTopLayer().push(treeExplorer);
                }
                else {
                    N4QuantityBasedResourceDetailsViewController quantityBasedDetailsController = new N4QuantityBasedResourceDetailsViewController(
                            aMI);
                    if(this.inventoryContextSupplier != null) {
                        quantityBasedDetailsController.setInventoryContext(true, this.inventoryContextSupplier.get());
                    }
                    getNavigation().getTopLayer().push(quantityBasedDetailsController);
                }
            }
            // The promise resolves with the action itself.
            return this;
        }, Promise.emptyFailureHandler());
    }

    @Override
    public String getOperationDescription()
    {
        return null;
    }

    @Override
    public String getTitle()
    {
        return "inventory scan title";
    }
}
