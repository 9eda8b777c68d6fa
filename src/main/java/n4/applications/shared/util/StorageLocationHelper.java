package n4.applications.shared.util;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.resources.query.StorageLocationAllStorageLocationsScope;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class that provides different methods for reading
 * storage locations.
 */
public class StorageLocationHelper {

	/**
	 * Loads the default {@link StorageLocation}s, which are "Shop" and "Storage".
	 * The result is cached as global data after the first load.
	 * @return A {@link Promise} which, upon successful completion, contains a
	 * {@link List} of {@link StorageLocation}s which have the names "Shop" or
	 * "Storage"
	 */
	public static Promise<List<StorageLocation>, ?> getDefaultStorageLocations() {
		@SuppressWarnings("unchecked")
		List<StorageLocation> defaultStorageLocations = (List<StorageLocation>) N4Environment.getCachedGlobalData(
			"DefaultStorageLocations");
		
		// Any non-null cached list counts as a hit, even an empty one, so an empty result is never
		// refetched.
		if (defaultStorageLocations != null) {
			return Promise.when(defaultStorageLocations);
		}
		
		StorageLocationAllStorageLocationsScope scope = new StorageLocationAllStorageLocationsScope();
		
		return DataSourceHelper.fetchAll(scope).then(storageLocations -> {
			List<StorageLocation> res = new ArrayList<StorageLocation>();
			for (StorageLocation storageLocation : storageLocations) {
				String name = storageLocation.getPlace().getName();
				// Only places named Shop or Storage are kept, and the fetched order is preserved.
				if (StringHelper.equals(name, "Shop") ||
					StringHelper.equals(name, "Storage")) {
					
					res.add(storageLocation);
				}
			}
			
			// The list is cached only after a successful fetch. First calls that overlap each
			// fetch, and the last one to finish sets the cache.
			N4Environment.setCachedGlobalData("DefaultStorageLocations", res);
			return res;
		}, Promise.emptyFailureHandler());
	}
}
