/*
 * Lists the time reservations that depend on one resource, from a given lookup time onward,
 * grouped by the calendar day they start. The constructor stores the resource reference and lookup
 * time. getContent builds a collection from the query made in getScope and registers this
 * controller as its delegate, so the collection calls back here for templates, group values and
 * labels, images and activation. Every item shares one template. Items cannot be activated, and
 * adding an item does nothing.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;

public class N4ReservationOfResourceViewController extends ContentViewController implements
		CollectionContentDelegate<LineItem> {

	private static final long serialVersionUID = -3902210388260345272L;

	private PDORef<? extends Resource> m_resourceRef;
	private DateTime m_lookupTime;
	private TemplateConfig<LineItem> m_templateConfig;

	public N4ReservationOfResourceViewController(
			PDORef<? extends Resource> resourceRef, DateTime lookupTime) {
		super();

		this.m_resourceRef = resourceRef;
		this.m_lookupTime = lookupTime;

		// The view title is the resource's display name.
		this.title = N4CoreHelper.nameFromDataObject(resourceRef);
		// Built once and returned for every item, so all rows render with the same template.
		this.m_templateConfig = new TemplateConfig<LineItem>("ReservationManagerLineItem");
	}
	
	/**
	 * Builds a new query on each call. Every condition set here narrows the result, so an item
	 * must pass all of them to appear.
	 */
	private LineItemAllLineItemsScope getScope() {
		LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();
		scope.conditionsJobStatusType = Arrays.asList(JobStatusType.PENDING, JobStatusType.ACTIVE,
				JobStatusType.SCHEDULED, JobStatusType.ON_HOLD,
				JobStatusType.COMPLETED);
		scope.objectState = Collections.singletonList(ObjectState.ACTIVE);
		// The lower bound is the lookup time and the upper bound is null, which leaves the range
		// open-ended. CLOSED_OPEN includes the lookup time itself.
		scope.conditionsOverlapDateRange = new ObjectScopeRange<DateTime>(
				this.m_lookupTime, null, RangeSpecifier.CLOSED_OPEN);
		// Restricts the results to root line items.
		scope.conditionsIsRoot = true;		
		// Sorting by start first keeps reservations of the same day next to each other, matching
		// the day grouping below. Name breaks ties.
		scope.addSort("duration.start");
		scope.addSort("name");
		scope.type = Collections.singletonList(LineItemType.TIME_RESERVATION);
		scope.setFulfillmentStatusFilter(Arrays.asList(FulfillmentStatusType.ACKNOWLEDGED,FulfillmentStatusType.CONFIRMED,
				FulfillmentStatusType.IN_PROCESS,FulfillmentStatusType.SHIPPED,FulfillmentStatusType.RECEIVED,
				FulfillmentStatusType.FULFILLED));
		// Ties the query to the single resource given to the constructor.
		scope.conditionsDependingResource = Collections.<PDORef<? extends Resource>>singletonList(m_resourceRef);
		scope.setAnticipatePDOs(true);		
		return scope;
	}


	public ContentViewContent getContent(final ContentUICapabilities capabilities,
			final ContentSwitcherTab tab) {
		CollectionContent content = new CollectionContent();
		content.delegate = this;
		content.setCollection(this.getScope());
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing needs loading before content is shown, so this returns an already-resolved
		// promise.
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<LineItem> getTemplateConfigForItem(
			CollectionContent<LineItem> content, LineItem item,
			CollectionTemplateUseCase ctuc) {
		return this.m_templateConfig;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<LineItem> content,
			LineItem item) {
		// Drops the time of day, so every reservation starting on the same date gets the same
		// group value.
		return FormatHelper
				.formatShortDateTimeNoTime(item.getDuration().getStart());
	}

	@Override
	public String getGroupLabel(CollectionContent<LineItem> content, Object groupValue) {
		// The group value is the date string built by getGroupValueForItem, so it is used directly
		// as the label.
		return (String) groupValue;
	}

	@Override
	public Object getImageForItem(CollectionContent<LineItem> content, LineItem item) {
		return null;
	}

	@Override
	public boolean canActivateItem(CollectionContent<LineItem> content,
			LineItem item) {
		// Rows are display-only, which is why handleItemActivation has an empty body.
		return false;
	}

	@Override
	public void handleItemActivation(CollectionContent<LineItem> content,
			LineItem item) {
	}
	
	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<LineItem> content) {
		// Returning true asks for the custom grouping defined above.
		return true;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<LineItem> content,
			LineItem item) {
		// Adding an item changes nothing and resolves at once.
		return Promise.when(null);
	}
}
