package com.n4.framework.model.datasource;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * Promise-based shortcuts that load data from a scope without paging or view components.
 */
public class DataSourceHelper
{
	/**
	 * Loads all items from scope and resolves with list of fetched items. No paging support.
	 * <p>
	 * Useful if you know what you are doing or for tests. If this promise doesn't take a scope that always returns all data of a group with
	 * one query call (e.g. onQueryScope or a subgroupScope) be warned.
	 * 
	 * @param scope The scope for which to fetch all items.
	 * @param <T> Item type
	 * @return Promise resolving with the list of fetched items.
	 */
	public final static <T extends ReferenceableDataObject> Promise<List<T>,Object> fetchAll(Scope<T> scope)
	{
		var ds=scope.createDataSource();
		
		ds.observe(false);
		
		return ds.fetchAll()
				.then(l ->
					{
						var ret=new ArrayList<T>();
						// Null entries are holes and are skipped, so the returned list can be
						// shorter than the item count.
						long n=l.getNumberOfItems();
						for(long i=0; i<n; i++)
						{
							var item=l.get(i);
							
							if(null!=item)
							{
								// some items could be holes
								ret.add(item);
							}
						}
						return ret;
					},
					e -> e);
	}
	
	/**
	 * Loads only the first item of this scope
	 * 
	 * @param scope The scope for which to fetch all items.
	 * @param <T> Item type
	 */
	public final static <T extends ReferenceableDataObject> Promise<T,Object> fetchFirst(Scope<T> scope)
	{
		var ds=scope.createDataSource();
		
		ds.observe(false);
		// A block size of 1 with range 0..0 requests only the first item. The promise resolves
		// with null when the scope is empty.
		ds.setBlockSize(1); // fetch only one item
		return ds.fetchRange(0, 0)
			.then(
				result ->  result.source.getNumberOfItems() >= 1 ? result.source.get(0L) : null,
				Promise.emptyFailureHandler());
	}
	
	/**
	 * Group scope and scope merger. Creates a group scope however with predefined scopes.
	 * Those predefined scopes can be different scope types. Hence it's a general approach to merge
	 * scopes of a single type into a group.
	 */
	public final static <T extends ReferenceableDataObject> Scope<? extends T> createMultiScopeGroupScope (List<Scope<? extends T>> scopes, List<Object> groupValues, boolean keepEmptyGroups, String[] exludeInMemoryQuerySelectors)
	{
		// scopes must not be empty, and groupValues must pair with scopes by index.
		if ((null == scopes) || (null == groupValues) || (scopes.size() == 0))
		{
			throw new IllegalArgumentException("Non empty lists for scopes and groupValues expected");
		}
		int n = scopes.size();
		if (n != groupValues.size())
		{
			throw new IllegalArgumentException("lists for scopes and groupValues must have same size");
		}
		
		List<Promise<Object,Object>> promises = new ArrayList<>(n); // use promise all
		List<Group<? extends T>> promisedGroups = new ArrayList<>(n);
		
		// Groups are created and added in input order before their fetches resolve, so the result
		// keeps that order whatever order the fetches finish in. Removals are synchronized because
		// the callbacks may run concurrently.
		for (int i = 0; i < n; i++)
		{
			Group<T> g = new Group<>(groupValues.get(i));
			promisedGroups.add(g);
			promises.add(DataSourceHelper.fetchAll(scopes.get(i)) // inside fetch all the filters are applied correctly
				.then(items ->
				{
					// in case we have no items ...
					if ((items.size() == 0) && ! keepEmptyGroups)
					{
						// remove the group from the promised result by removing the empty model
						synchronized (promisedGroups)
						{
							promisedGroups.remove(g);
						}
					}
					else
					{
						// add items to group
						DataList<T> gitems = g.getItems(); // for groups from a scope this would be already be filled up, but for this scope we need actually fill the list
						items.forEach(gitems::push);
						// The total is set to the number of items actually pushed, with null holes
						// already filtered out.
						g.setTotal((long) gitems.size()); // required, because the querying group scope per default assumes it's parents filtering mechanism.
						
					}
					return null;
				}, Promise.emptyFailureHandler()));
		}
		// build the InMemoryScope
		Promise<List<Group<T>>,Object> groupsPromise = Promise.all(promises).then(lists -> promisedGroups, Promise.emptyFailureHandler());
		return new InMemoryGroupScope<> (groupsPromise, exludeInMemoryQuerySelectors);
	}
}
