/*
 * Reads GraphQL query text from an asset resource by name as UTF-8 and remembers only the most
 * recently loaded query. A repeat request for the same name returns the remembered text without
 * reading the asset again, while a different name replaces it.
 */
package n4.applications.enforePOS.shared.graphql;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.N4Log;

import java.io.IOException;

public class GraphQLQueryLoader {
    
    private static final String LOG_TAG = "GraphQLQueryLoader";
    
    private String m_cachedQuery;
    private String m_cachedQueryName;
    
    public final String loadQuery(final String queryName) {
        // The non-null query check comes first because the name is set only together with a
        // successful load.
        if ((m_cachedQuery != null) && m_cachedQueryName.equals(queryName)) {
            return m_cachedQuery;
        }
        try {
            m_cachedQuery = FileHelper.readStreamAsUtf8String(
                    N4Factory.getInstance().getResourceFileAccess().openAssetResource(queryName),
                    true);
            m_cachedQueryName = queryName;
            return m_cachedQuery;
        } catch (IOException ex) {
            N4Log.e(LOG_TAG, ex, "Failed to load GraphQL query '%s'", queryName);
            return null;
        }
    }
    
}
