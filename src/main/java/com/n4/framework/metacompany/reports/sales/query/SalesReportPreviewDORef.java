/*
 * Reference to a SalesReportPreview that passes display information and a resource URI to the
 * IDORef base, and copies itself through the protected copy constructor at a requested depth.
 */
package com.n4.framework.metacompany.reports.sales.query;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SalesReportPreviewDORef extends IDORef<PersistableDataObject, SalesReportPreview>
{

   private static final long serialVersionUID = 20171213135223734L;


   public SalesReportPreviewDORef()
   {
      // Empty default constructor
   }

   public SalesReportPreviewDORef(SalesReportPreview object, DisplayInfo displayInfo, DisplayInfo altDisplayInfo, N4URI resourceURI)
   {
      super(object, displayInfo, altDisplayInfo, resourceURI);
   }

   protected SalesReportPreviewDORef(SalesReportPreviewDORef original, int depth)
   {
      super(original, depth);
   }

   /**
    * Returning the concrete subclass keeps each clone castable to SalesReportPreviewDORef.
    */
   protected DORef<SalesReportPreview> _createClone(int depth)
   {
      return new SalesReportPreviewDORef(this, depth);
   }
}
