/*
 * Payment-flow step that lists gift card resources for the user to pick as the refund gift card.
 * getContent searches active, orderable, non-internal gift cards sorted by name and keeps those
 * with no unit price or a zero one. Activating an item fetches its resource, stores it in the flow
 * data and advances. The gift card ID is cleared in the constructor and the gift card in setup, so
 * nextEnabled stays false until an item is activated.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayObject;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.mainindexwithkeywords.SearchableQuantityBasedResource;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 *	Class to select a gift card.
 */
public class N4RegisterOrderPaymentFlowSelectGiftCardStep extends N4RegisterOrderPaymentFlowStepController implements CollectionContentDelegate<SearchResultObject> {

	private static final long      			serialVersionUID = -3056256629901490757L;
	/**
	 * One static template config is shared by every instance and returned for every item.
	 */
	private	static TemplateConfig<SearchResultObject> s_templateConfig = new TemplateConfig<SearchResultObject>("SalesItemReduced");


	protected N4RegisterOrderPaymentFlowSelectGiftCardStep(N4RegisterData registerData, N4RegisterPaymentFlowCDO flowCDO) {
		super(17, registerData, flowCDO);

		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.selectGiftCard.title"));

		// Clears the ID only; setup clears the gift card object that nextEnabled checks.
		m_flowCDO.setRefundGiftCardID(null);
	}


	@Override
	public boolean nextEnabled() {
		return m_flowCDO.getRefundGiftCard() != null;
	}


	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {

		SearchableQuantityBasedResource searchable = new SearchableQuantityBasedResource();
		searchable.matchType(QuantityBasedResourceType.GIFT_CARD).matchIsInternal(Boolean.FALSE).matchIsActive(true).matchCanBeOrdered(true);

		BrowseScope2						scope = new BrowseScope2();

		scope.targets = Collections.singletonList(searchable.createBrowseTarget());
		scope.addSort("name");

		CollectionContent<SearchResultObject> content = new CollectionContent<>();
		// only gift cards without a fixed price are offered
		content.setCollection(InMemoryScope.createWithPromiseOfList(scope.createDataSource().fetchAll().then((collection) -> {
			List<SearchResultObject> results = new ArrayList<>();

			// The count is read once, before the loop starts.
			for (long index = 0, count = collection.getNumberOfItems() ; index < count ; ++index) {
				SearchResultObject result = collection.get(index);
				// Null entries are skipped rather than failing the cast below.
				if (result != null) {
					QuantityBasedResourceDisplayObject qbrdo = (QuantityBasedResourceDisplayObject) result.getDisplayObject();

					Money price = qbrdo.getPricePerUnit();
					// Example: gift cards priced 0, with no price and priced 25 yield the first
					// two; the 25 card is left out.
					if (price == null || price.isZero()) {
						results.add(result);
					}
				}
			}

			return results;
		}, Promise.emptyFailureHandler())));

		content.delegate = this;
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		return content;
	}


	@Override
	public Promise<Void, ?> setup() {
		// Clearing here means any earlier choice is dropped whenever setup runs, disabling next
		// until a new activation.
		m_flowCDO.setRefundGiftCard(null);
		return super.setup();
	}


	@Override
	public TemplateConfig<SearchResultObject> getTemplateConfigForItem(CollectionContent<SearchResultObject> content, SearchResultObject searchResultObject, CollectionTemplateUseCase templateUseCase) {
		return s_templateConfig;
	}


	@Override
	public void handleItemActivation(CollectionContent<SearchResultObject> content, SearchResultObject searchResultObject) {

		asyncUI.execute(() -> {

			// The item's reference is resolved to the full resource, which is stored as the refund
			// gift card before the flow advances; a failed fetch leaves the flow data unchanged.
			return searchResultObject.getDisplayObject().getReference().getOrFetchObject().then(new  N4UIControllerPromiseSuccessHandler<>(this, (voucher) -> {
				m_flowCDO.setRefundGiftCard((QuantityBasedResource) voucher);

				getGuidedFlowController().nextStep();

				return null;
			}), Promise.emptyFailureHandler());

		}, null);
	}


	@Override
	public boolean canActivateItem(CollectionContent<SearchResultObject> content, SearchResultObject searchResultObject) {
		// Every listed gift card can be activated; the price filter in getContent already limits
		// the list.
		return true;
	}
}
