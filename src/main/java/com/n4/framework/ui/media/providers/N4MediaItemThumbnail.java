/*
 * Holds a thumbnail URI that is set once, with no setter.
 */
package com.n4.framework.ui.media.providers;

public class N4MediaItemThumbnail
{

  public N4MediaItemThumbnail(String uri)
  {
    m_uri = uri;
  }
  
  private String m_uri;
  
  public String getURI()
  {
    return m_uri;
  }
}
