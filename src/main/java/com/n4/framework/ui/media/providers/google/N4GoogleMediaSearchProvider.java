/*
 * Builds a Google Custom Search request for image results and hands it to the caller inside an
 * N4GoogleMeadiaSearchResult wrapped by Promise.when. search first clears the remembered term and
 * result. It then rejects an empty term, or any media type other than IMAGE, with a failed
 * promise. Otherwise it stores the term and the new promise, so getLastTerm and getLastResult can
 * return them later. requestAuthorization reports AUTHOIRZED at once without any check, and the
 * provider describes itself as not filesystem-backed and as taking a search term.
 */
package com.n4.framework.ui.media.providers.google;

import com.n4.framework.async.Promise;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.ui.media.N4MediaSearchProviderStatus;
import com.n4.framework.ui.media.N4MediaType;
import com.n4.framework.ui.media.providers.N4MediaSearchProvider;
import com.n4.framework.ui.media.providers.N4MediaSearchResult;
import com.n4.framework.util.N4URLEncoder;
import com.n4.framework.util.StringHelper;

public class N4GoogleMediaSearchProvider implements N4MediaSearchProvider
   {
   private static final String LOG_TAG = N4GoogleMediaSearchProvider.class.getSimpleName();

   private static final String GOOGLE_API_KEY = "YOUR_GOOGLE_API_KEY";
   private static final String GOOGLE_CUSTOM_SEARCH_PATH = "https://www.googleapis.com/customsearch/v1";
   private static final String GOOGLE_IMAGE_CUSTOM_SEARCH_ENGINE = "YOUR_SEARCH_ENGINE_ID";

   private Promise<N4MediaSearchResult, ?> m_lastSearchResult;
   private String m_lastSearchTerm;

   /**
    * Parameters are appended as cx, key and q, each value passed through N4URLEncoder. Fixed
    * options follow that ask for image results as JSON, with a fields filter that trims each item
    * to title, link, displayLink, mime and its image object, plus searchInformation.
    */
   private static HTTPRequest createSearchRequest( String p_term )
      {
      // 250 is only the starting capacity; the builder grows to fit longer terms.
      StringBuilder sb = new StringBuilder( 250 );
      sb.append( GOOGLE_CUSTOM_SEARCH_PATH );
      sb.append( "?cx=" );
      N4URLEncoder.appendEncode( sb, GOOGLE_IMAGE_CUSTOM_SEARCH_ENGINE );
      sb.append( "&key=" );
      N4URLEncoder.appendEncode( sb, GOOGLE_API_KEY );
      sb.append( "&q=" );
      N4URLEncoder.appendEncode( sb, p_term );
      sb.append( "&searchType=image&alt=json" ).append( "&fields=items(title,link,displayLink,mime,image(*)),searchInformation" );

      HTTPRequest request = new HTTPRequest( sb.toString() );
      request.addProperty( "Accept", "application/json" );

      return request;
      }

   /**
    * @see com.n4.framework.ui.media.providers.N4MediaSearchProvider#requestAuthorization()
    */
   @Override
   public Promise<N4MediaSearchProviderStatus, ?> requestAuthorization()
      {
      return Promise.when( N4MediaSearchProviderStatus.AUTHOIRZED );
      }

   /**
    * @see com.n4.framework.ui.media.providers.N4MediaSearchProvider#search(java.lang.String,com.n4.framework.ui.media.N4MediaType)
    */
   @Override
   public Promise<N4MediaSearchResult, ?> search( String p_term, N4MediaType p_mediaType )
      {
      // Both fields are reset before validation, so a rejected call leaves getLastTerm and
      // getLastResult returning null instead of the earlier search.
      m_lastSearchResult = null;
      m_lastSearchTerm = null;

      if (StringHelper.isEmpty( p_term ))
         {
         return Promise.failure( "No search term provided" );
         }

      // Only IMAGE passes, so a null media type also fails here.
      if (N4MediaType.IMAGE != p_mediaType)
         {
         return Promise.failure( "Media type not supported" );
         }

      m_lastSearchTerm = p_term;
      m_lastSearchResult = Promise.when( new N4GoogleMeadiaSearchResult( createSearchRequest( p_term ), p_mediaType ) );

      return m_lastSearchResult;
      }

   /**
    * @see com.n4.framework.ui.media.providers.N4MediaSearchProvider#getLastTerm()
    */
   @Override
   public String getLastTerm()
      {
      return m_lastSearchTerm;
      }

   /**
    * @see com.n4.framework.ui.media.providers.N4MediaSearchProvider#getLastResult()
    */
   @Override
   public Promise<N4MediaSearchResult, ?> getLastResult()
      {
      return m_lastSearchResult;
      }

   /**
    * @see com.n4.framework.ui.media.providers.N4MediaSearchProvider#isFilesystem()
    */
   @Override
   public boolean isFilesystem()
      {
      return false;
      }

   @Override
   public boolean supportsSearchTerm()
      {
      return true;
      }
   }
