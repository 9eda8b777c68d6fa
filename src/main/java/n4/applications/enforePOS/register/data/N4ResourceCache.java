/*
 * Caches Resource objects in a map keyed by "/" + PDO short name + "/" + PDO ID, taken from each
 * resource's target URI. The cache is filled from lists, from newly created resources, from a
 * paged fetch of all orderable sales items, from single fetches by reference or URI, and from
 * multi-fetch refreshes. All access to the map happens while synchronized on the map itself.
 * Lookups accept the slash form directly. Any other identifier is matched by scanning the cached
 * resources' own identifier or ID.
 */
package n4.applications.enforePOS.register.data;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class N4ResourceCache 
{
    /**
     * Each paged request asks for the range start to start + 40.
     */
    private static final long BLOCK_SIZE = 40;
    
	/**
	 * Doubles as the lock for m_loadAllResourcePromise.
	 */
	private HashMap<String, Resource> m_resourceCache = new HashMap<>(1024);
    private N4RegisterData m_registerData;
    /**
     * Shared promise for the load-all fetch. Concurrent and later callers reuse it, and it is
     * cleared on failure so the next call starts a new fetch.
     */
    private Promise<Void, ?> m_loadAllResourcePromise;

    public N4ResourceCache(N4RegisterData data)
    {
        m_registerData = data;
    }

    
    
    /**
     * Example: "/x/y" splits into "x" and "y" and becomes an organization-space URI for the
     * current organization context. Identifiers that are empty, lack the leading slash or have
     * fewer than two parts return null.
     */
    public static final String getURIFromResourceIdentifier(String resourceIdentifier) 
    {
    	if (resourceIdentifier.length() > 0 && resourceIdentifier.charAt(0) == '/')
    	{
        	String[] parts = StringHelper.split(resourceIdentifier.substring(1), '/');
        	if (parts.length >= 2) 
        	{
        		N4URI result = new N4URI(SpaceType.ORGANIZATION, N4Environment.getCurrentOrganizationContext(), parts[0], parts[1]);
        		return result.toString();
        	}
    	}

    	return null;
    }
    
    public static final String getResourceIdentifier(Resource res) 
    {
    	return getResourceIdentifierFromTargetURI(res.getTargetURI());
    }
    
    /**
     * Produces the same key format that addResource and the direct lookup use.
     */
    public static final String getResourceIdentifierFromTargetURI(N4URI target) 
    {
    	return "/" + target.getPdoShortName() + "/" + target.getPdoID();
    }
    
    /**
     * Returns the resource's identifier, or its ID when the identifier is null. It is used only by
     * the linear scan in findResourceInternal.
     */
    private static final String getOldResourceIdentifier(Resource res)
    {
    	String identifier = res.getIdentifier();
    	if (identifier == null) {
    		identifier = res.getID();
    	}
    	return identifier;
    }
    
    /**
     * Callers must hold the map lock. A second resource with the same key replaces the first.
     */
    private void addResource(Resource res)
    {
    	String identifier = getResourceIdentifier(res);
    	m_resourceCache.put(identifier, res);
    }

	/**
	 * Elements that are not Resources are skipped.
	 */
	public void addResourceList(List<?> list) 
    {
    	synchronized(m_resourceCache)
    	{
    		list.forEach(element -> {
    			if (element instanceof Resource)
    			{
    				addResource((Resource)element);
    			}
    		});
    	}
    }

    public void addCreatedResource(final Resource resource)
    {
    	synchronized(m_resourceCache)
    	{
    		addResource(resource);
    	}
    }
    
    /**
     * After a successful load, the stored promise stays in place, so later calls resolve without
     * fetching again. The returned promise resolves to null.
     */
    public Promise<Void, ?> fetchAllResources() 
    {
    	Promise<Void, ?> loadPromise;
    	synchronized (m_resourceCache) 
    	{
	    	if (m_loadAllResourcePromise == null) 
	    	{
	    		m_loadAllResourcePromise = fetchAllResourcesInternal();
	    	}
	    	
	    	loadPromise = m_loadAllResourcePromise;
	    }
    	
    	return loadPromise.then(v -> {
    		return null;
    	}, err -> {
    		// even if the call fails make sure that the promise is null next time so we can fetch it again
    		synchronized (m_resourceCache) 
    		{
    			m_loadAllResourcePromise = null;
    		}
    		
    		return err;
    	});
    }
    
    /**
     * Queries orderable, enabled resources and variant roots of every sales item type in the
     * register's sales channel, sorted by name in ascending order.
     */
    private Promise<Void, ?> fetchAllResourcesInternal() 
    {
        ResourceAllSalesItemScope scope = new ResourceAllSalesItemScope();
        scope.conditionsCanBeOrdered = Boolean.TRUE;
        scope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT);
        scope.conditionsSalesItemType = Arrays.asList(SalesItemType.values());
        scope.conditionsSalesChannel = Collections.singletonList((PDORef<SalesChannel>) (PDORef) m_registerData.cashRegisterService.getSalesChannel());
        scope.conditionsIsDisabled = Boolean.FALSE;
        scope.addSort("name", SortOrder.ASCENDING);

        DataSource<Resource> view = scope.createDataSource();
        view.observe(false);
        
        int oldBlockSize = view.getBlockSize();
        
        // set block size to 1 so we don't fetch an unnecessary large amount of data that we don't need
        view.setBlockSize(1);
        
        return fetchNextBlock(view, 0).then(v -> {
    		// restore the block size back to the old value
    		view.setBlockSize(oldBlockSize);
    		return null;
    	}, Promise.emptyFailureHandler());
    }

    private Promise<Void, ?> fetchNextBlock(DataSource<Resource> view, long start) 
    {
    	// Each step caches the items from result.from to result.to. It continues from result.to +
    	// 1 on the source returned with the result, until that index reaches the source's item
    	// count.
    	return view.fetchRange(start, start + BLOCK_SIZE).then(result -> {
    		long next = result.to + 1;
    		
    		DataSource<Resource> realView = result.source;
    		
    		synchronized (m_resourceCache) 
    		{
    			for (long i = result.from; i <= result.to; i++) 
    			{
	    			Resource resource = realView.get(i);
	    			if (resource != null)
	    			{
	    				addResource(resource);
	    			}
    			}
    		}
    		
    		if (next < realView.getNumberOfItems()) 
    		{
    			return fetchNextBlock(realView, next);
    		} 
    		else 
    		{
    			return null;
    		}
    	}, Promise.emptyFailureHandler());
    }

	/**
	 * Tries the cache first. An identifier in slash form is then fetched by its URI and cached.
	 * Any other identifier triggers the full load and a second lookup, which may still resolve to
	 * null.
	 */
	public Promise<? extends Resource, ?> getResource(String identifier) {
		
		Resource result = findResource(identifier);
		if (result != null) {
			return Promise.when(result);
		}
		
		String targetURI = getURIFromResourceIdentifier(identifier);
		if (targetURI != null) {
			
			PDORef<? extends Resource> ref = (PDORef<? extends Resource>) PDORef.fromURI(targetURI);
			return ref.getOrFetchObject().then(o -> {
				Resource res = (Resource)o;
				synchronized(m_resourceCache)
				{
					addResource(res);
					return (Resource)o;
				}
			}, Promise.emptyFailureHandler());
		
		}
		
		//fallback: fetch everything, then check again
		return fetchAllResources().then(v -> findResource(identifier), Promise.emptyFailureHandler());
		
	}
	
	/**
	 * A cache lookup only; nothing is fetched on a miss.
	 */
	public Resource findResource(PDORef<? extends Resource> ref) {
		String identifier = getResourceIdentifierFromTargetURI(ref.getTargetURI());
		Resource result;
		synchronized(m_resourceCache) {
			result = m_resourceCache.get(identifier);
		}
		return result;
	}
	
	public Promise<? extends Resource, ?> getResource(PDORef<? extends Resource> ref) {
		
		Resource result = findResource(ref);
		if (result != null) {
			return Promise.when(result);
		}
		
		return ref.getOrFetchObject().then(o -> {
			synchronized(m_resourceCache)
			{
				addResource(o);
				return o;
			}
		}, Promise.emptyFailureHandler());
		
	}

	/**
	 * Sends the cached revision numbers along with the request, then returns the fetched resource
	 * that loosely matches the given one. If none matches, the passed resource is returned.
	 */
	public Promise<? extends Resource, ?> refreshResource(Resource resource) {
		
        ArrayList<String> multiFetchIDs = new ArrayList<>(1);
        DataList<MultiFetchObjectInfo> multiFetchInfoList = new DataList<MultiFetchObjectInfo>();

        addMultiFetchInfo(resource.getDOReference(true), multiFetchIDs, multiFetchInfoList, true);
		
		return loadResourcesWithMultiFetchInfo(multiFetchIDs, multiFetchInfoList).then(result -> {
			
			for (Resource r : result) {
				if (CompareHelper.looseEqualsDOOrRef(resource, r)) {
					return r;
				}
			}
			
			return resource;
		
		}, Promise.emptyAllAnyFailureHandler());

	}

	/**
	 * The identifier is always appended. Fetch info is added without revisions for uncached
	 * resources, and with the cached revisions when refresh is true. A cached resource with
	 * refresh false adds no fetch info and is later served from the cache.
	 */
	public void addMultiFetchInfo(PDORef<? extends Resource> pdoRef, List<String> multiFetchIDs, DataList<MultiFetchObjectInfo> multiFetchInfoList, boolean refresh) {
        
		N4URI resourceTarget = pdoRef.getTargetURI();
		String identifier = getResourceIdentifierFromTargetURI(resourceTarget);
		
		multiFetchIDs.add(identifier);
		
		Resource resource;
		synchronized (m_resourceCache) {
			resource = m_resourceCache.get(identifier);
		}
		
		if (resource != null) {
			if (refresh) {
				MultiFetchObjectInfo mfoi = new MultiFetchObjectInfo();
	            mfoi.setUri(resourceTarget.toString());
	            mfoi.setHaveRevision(resource.getRevision());
	            mfoi.setHaveMinorRevision(resource.getMinorRevision());
	            multiFetchInfoList.push(mfoi);
			}
		} else {
			MultiFetchObjectInfo mfoi = new MultiFetchObjectInfo();
            mfoi.setUri(resourceTarget.toString());
            multiFetchInfoList.push(mfoi);
		}
	}
	
	/**
	 * With nothing to fetch, the update promise resolves at once. The result follows the order of
	 * multiFetchIDs, and entries are null for IDs that are still not cached.
	 */
	public Promise<List<Resource>, ?> loadResourcesWithMultiFetchInfo(List<String> multiFetchIDs, DataList<MultiFetchObjectInfo> multiFetchInfoList) {
		
		List<Resource> modifiedResources = new ArrayList<>(multiFetchIDs.size());
		
		Promise<Void, ?> updatePromise;
        if (multiFetchInfoList.size() == 0) {
        	updatePromise = Promise.when(null);
        } else {
        	updatePromise = updateResourcesFromMultiFetchInfo(multiFetchInfoList);
        }
        
		return updatePromise.then(v -> {

			synchronized (m_resourceCache) {
				for (String id : multiFetchIDs) {
					modifiedResources.add(m_resourceCache.get(id));
				}
				
				return modifiedResources;
			}
			
			
		}, Promise.emptyFailureHandler());
		
	}
	
	/**
	 * Each Resource in the primary result is refreshed through PersistenceCoordinator and then
	 * replaces the cached entry under its key.
	 */
	public Promise<Void, ?> updateResourcesFromMultiFetchInfo(DataList<MultiFetchObjectInfo> multiFetchInfoList) {

        return MultiFetch.fetchObjects(multiFetchInfoList).then(
            result -> {
                DataMap<String, ? extends ReferenceableDataObject> resultMap = (DataMap<String, ? extends ReferenceableDataObject>) result.primaryResult;
                synchronized(m_resourceCache) {
                	for (ReferenceableDataObject dataObject : resultMap.values()) {
	                	if (dataObject instanceof Resource) {
	                		Resource resource = (Resource)dataObject;
	                		PersistenceCoordinator.refreshFromRead(resource);
	                		addResource(resource);
	                	}
	                }
                    return null;
               }
            }, Promise.emptyFailureHandler());
       
     }

	 public Resource findResource(String identifier)
	 {
		 synchronized(m_resourceCache)
		 {
			 return findResourceInternal(identifier);
		 }
	 }
	 
	 /**
	  * An identifier starting with "/" is a direct map lookup. Anything else, including the empty
	  * string, scans all values and returns the first match in the map's iteration order.
	  */
	 private Resource findResourceInternal(String identifier) 
	 {
		 if (identifier.length() > 0 && identifier.charAt(0) == '/') 
		 {
			 return m_resourceCache.get(identifier);
		 }
		 
		 for (Resource resource : m_resourceCache.values()) 
		 {
			 if (identifier.equals(getOldResourceIdentifier(resource))) 
			 {
				 return resource;
			 }
		 }

		 return null;
	 }
	 
	 /**
	  * Copies the values while holding the lock, so callers can iterate the result without it.
	  */
	 public List<Resource> getAllResource()
	 {
		 ArrayList<Resource> returnValue = new ArrayList<>();
		 synchronized(m_resourceCache)
		 {
			 Iterator<Resource> it = m_resourceCache.values().iterator();
			 while (it.hasNext())
			 {
				 returnValue.add(it.next());
			 }
		 }
		 
		 return returnValue;
	 }
}
