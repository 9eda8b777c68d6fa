/*
 * Builds a data source from the scope, calls observe(false) on it before fetching, and fetches
 * everything. The promise resolves with a new list of the non-null items in index order, and a
 * failure is passed on unchanged.
 */
package com.n4.framework.util;

import com.n4.framework.async.Promise;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.Scope;

import java.util.ArrayList;
import java.util.List;

public class N4DataSourceHelper {
    
    public static final < T extends ReferenceableDataObject > Promise< List< T >, Object > fetchAll( final Scope<T> scope )
    {
        final DataSource<T> dataSource = scope.createDataSource();
        dataSource.observe( false );
        return dataSource.fetchAll().then( result -> {
            final List< T > resultList = new ArrayList< >();
            final long numberOfItems = result.getNumberOfItems();
            // The index is a long because getNumberOfItems returns a long. An empty result gives
            // an empty list.
            for( long index = 0; index < numberOfItems; index++ ) {
                final T value = result.get( index );
                // Null slots are dropped, so the list can be shorter than numberOfItems. For
                // example, 5 items with one null yields 4 entries.
                if( value != null ) {
                    resultList.add( value );
                }
            }
            return resultList;
        }, failure -> failure );
    }
}
