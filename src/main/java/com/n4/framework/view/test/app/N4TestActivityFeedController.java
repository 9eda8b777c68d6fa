/*
 * Supplies activity-feed content for tests. In DEMO mode the content carries an in-memory scope
 * built from a bundled JSON resource; any other scope type leaves the demo collection unset. The
 * scope serves activities either from a list of groups or, for a per-group sub-scope, from a flat
 * item list. For grouped data, size, get and jumpToItemID walk the groups in order, so group
 * boundaries flatten into one running index. Item-list changes are relayed to the listener given
 * through setAdapterChangeListener, and missing group items can be created by a TestDataAPI
 * callback if the scope holds one.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.internal_api.content.activityfeed.N4ActivityFeedContent;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.metacompany.activitylog.Activity;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.TimezoneRegion;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.activityfeed.N4UIActivityBlock;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.view.test.N4TestScopeAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class N4TestActivityFeedController extends ContentViewController {

	private static final long serialVersionUID = -865630472654443442L;
	private static final String LOG_TAG = N4TestActivityFeedController.class.getSimpleName();
	/**
	 * Holds DEMO or SERVER; only DEMO changes what getContent builds.
	 */
	private final int m_scopeType;

	public static final int DEMO = 0;
	public static final int SERVER = 1;

	N4TestActivityFeedController(int scopeType) {
		super();
		title = "ActivityFeed tests";
		m_scopeType = scopeType;
	}

	@Override
	public Promise<Void, ?> setup() {
		// No preparation is needed, so setup resolves at once with null.
		return Promise.when(null);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		N4ActivityFeedContent content = new N4ActivityFeedContent();

		// For SERVER, or any value other than DEMO, the content is returned without a demo
		// collection.
		if (m_scopeType == DEMO) {
			N4ActivityDemoScope<Activity> n4ActivityDemoScope = new N4ActivityDemoScope<Activity>();
			content.demoCollection = n4ActivityDemoScope;
		}
		return content;
	}

	@Override
	public ApplingController getApplingController() {
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		return false;
	}

	private static class N4ActivityDemoScope<T extends ReferenceableDataObject> extends Scope<T> implements N4TestScopeAPI<T>, ChangeListener {
		private static final long serialVersionUID = 1L;

		private ChangeListener m_adapterChangedListener;

		/**
		 * A non-null group list marks a grouped scope, and it takes precedence over m_items in
		 * fetchData, get, size and totalNumberOfItems.
		 */
		private List<Group<T>> m_groups;
		private DataList<T> m_items;
		private N4ActivityDemoScope.TestDataAPI<T> m_testDataAPI;

		@SuppressWarnings("unchecked")
		public N4ActivityDemoScope() {
			super("N4ActivityFeedTestScope", "N4ActivityFeedTestScope", "N4ActivityFeedTestScope");

			// Parses demo_activities.json, looked up beside this class, into the activity list.
			DataList<Activity> result = (DataList<Activity>) NFON.parse(N4TestActivityFeedController.class.getResourceAsStream("demo_activities.json"), 0);
			// newest activities first
			result.sort((o1, o2) -> (o2.getWhen().compareTo(o1.getWhen())));

			// All activities go into one group keyed by a fixed date, with a declared total of
			// 100.
			Group<?> group1 = new Group<Activity>(new DateTime(2016, 1, 1, 0, 0, 0, 0, 60, TimezoneRegion.EUROPE_BERLIN), result, 100L);

			// The scope stores the group returned by N4UIActivityBlock.getGroupActivityGroup, not
			// the one built above.
			group1 = N4UIActivityBlock.getGroupActivityGroup(group1, null, 40);

			m_groups= new ArrayList<Group<T>>();
			// The cast goes through Group<?> because Group<Activity> cannot be cast to Group<T>
			// directly.
			m_groups.add((Group<T>)(Group<?>)group1);
		}

		/**
		 * Used for cloning: the group list is copied into a new ArrayList that holds the same
		 * Group objects, items go through N4Object.cloneCopy with the given mode, and the listener
		 * and callback are shared with the original.
		 */
		protected N4ActivityDemoScope(N4ActivityDemoScope<T> original, int cloneCopyMode) {
			super(original, cloneCopyMode);

			List<Group<T>> oGroups = original.m_groups;
			if (oGroups != null) {
				m_groups = new ArrayList<>(oGroups);
			}

			DataList<T> oItems = original.m_items;
			if (oItems != null) {
				m_items = N4Object.cloneCopy(oItems, cloneCopyMode);
			}

			m_adapterChangedListener = original.m_adapterChangedListener;
			m_testDataAPI = original.m_testDataAPI;
		}

		/**
		 * The items are wrapped in a new DataList that this scope listens to, so that list's
		 * changes reach the adapter listener through onChanged; null clears the items.
		 */
		public void setItems(DataList<T> items) {
			if (items!=null){
				m_items = new DataList<>(items);
				m_items.addChangeListener(this);
			} else {
				m_items = null;
			}
		}

		@Override
		public boolean isGroupedScope() {
			return m_groups != null;
		}

		/**
		 * Returns a new flat scope for the first group whose value compares equal, or null if no
		 * group matches. It throws on a null value or on a scope without groups.
		 */
		@Override
		public N4ActivityDemoScope<T> getScopeForGroupValue(Object groupValue) {
			if (isGroupedScope()){
				if (groupValue != null){
					for (Group<T> group: m_groups){
						if (CompareToResult.EQUAL == CompareHelper.compareValueTo(group.getGroupValue(), groupValue)){
							N4ActivityDemoScope<T> scope = new N4ActivityDemoScope<T>();
							// The constructor rebuilds the demo groups, so they are cleared here
							// to make the new scope a flat item scope.
							scope.m_groups = null;

							int groupSize = group.getItems().size();
							// Example: a group holding 3 items with a total of 5 asks the callback
							// for positions 3 and 4. Null results are skipped, so the list can end
							// up shorter than the total.
							if ((groupSize < group.getTotal()) && (m_testDataAPI != null)){

								//We have a not complete Groupd and the callback exists
								//So we have to create the missing elements

								DataList<T> itemList = new DataList<T>(group.getItems());
								int groupindex = m_groups.indexOf(group);
								int totalGroupSize = (int)(long)group.getTotal();

								for (int i=groupSize; i<totalGroupSize; i++){
									// An item must be created for the missing group index
									T testData;
										testData=  m_testDataAPI.createNewItem(groupindex, i);
									if (testData != null){
										itemList.push(testData);
									}
								}
								scope.setItems(itemList);
							} else {
								scope.setItems(group.getItems());
							}
							return scope;
						}
					}
				} else throw new IllegalArgumentException("Request Scope with invalid GroupValue");
			} else throw new IllegalArgumentException("Request Scope on not Grouped Scope");

			return null;
		}

		@Override
		public Promise<Void, String> fetchData(int startIndex, int size) {
			// Both kinds of backing data are already in memory, so there is nothing to load; only
			// a scope with neither fails.
			if (m_groups != null){
				//nothing to do
				return Promise.when(null);
			}
			if (m_items != null){
				//nothing to do
				return Promise.when(null);
			}
			return Promise.failure("Not implemeted yet");
		}

		@Override
		public Promise<Integer, String> jumpToItemID(String itemID, int estimatedItemIndext) {
			if (m_groups != null){
				// Items are counted across all groups in order, which matches the indexing used by
				// get; itemID must not be null because equals is called on it.
				int index = 0;
				for (Group<T> group: m_groups){
					for (Identifiable item: group.getItems()){
						if ((item instanceof Identifiable) && itemID.equals(item.getID())){
							return Promise.when(index);
						}
						index++;
					}
				}
				return Promise.failure( "don't exists");
			}
			return Promise.failure("Not implemeted yet");
		}

		@Override
		public T get(int index) {
			// Subtracts each group's size in turn. With groups of 3 and 5 items, index 4 skips the
			// first group and returns item 1 of the second, and an index past the end gives null.
			if (m_groups != null){
				for (Group<T> group: m_groups){
					int currentGroupSize = group.getItems().size();
					if (index < currentGroupSize){
						return group.getItems().get(index);
					} else {
						index -= currentGroupSize;
					}
				}
				return null;
			}

			if (m_items != null){
				return m_items.get(index);
			}
			return null;
		}

		@Override
		public int size() {
			int size = 0;

			if (m_groups != null){
				for (Group<T> group: m_groups){
					size += group.getItems().size();
				}
				return size;
			}

			if (m_items != null){
				size = m_items.size();
			}
			return size;
		}

		/**
		 * Unlike size, this sums the declared group totals, which can exceed the number of items
		 * held.
		 */
		@Override
		public int totalNumberOfItems() {
			int size = 0;

			if (m_groups != null){
				for (Group<T> group: m_groups){
					size += group.getTotal();
				}
				return size;
			}

			if (m_items != null){
				size = m_items.size();
			}
			return size;
		}

		@Override
		public List<GroupInfo> getGroups() {
			if (m_groups != null){
				List<GroupInfo> groupInfoList = new ArrayList<GroupInfo>();
				for (Group<T> group : m_groups){
					// Each entry puts the number of loaded items next to the declared total.
					groupInfoList.add(new GroupInfo(group.getGroupValue(), group.getItems().size(), group.getTotal()));
				}

				return groupInfoList;
			}
			return Collections.<GroupInfo>emptyList();
		}

		@Override
		public void setAdapterChangeListener(ChangeListener listener) {
			m_adapterChangedListener = listener;
		}

		/**
		 * Relays change events from the item list to the adapter listener, if one is set.
		 */
		@Override
		public void onChanged(Event event) {
			if (m_adapterChangedListener != null){
				m_adapterChangedListener.onChanged(event);
			}
		}

		@Override
		protected Scope<T> _createClone(int cloneCopyMode) {
			N4ActivityDemoScope<T> copy = new N4ActivityDemoScope<T>(this, cloneCopyMode);
			return copy;
		}

		/**
		 * Called by getScopeForGroupValue for each missing position; section is the group's index
		 * in the group list and pos is the item's position within the group.
		 */
		public interface TestDataAPI<T> {
			T createNewItem(int section, int pos);
		}
	}

}
