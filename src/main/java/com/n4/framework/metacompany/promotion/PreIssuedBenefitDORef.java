package com.n4.framework.metacompany.promotion;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * Use this Object-Reference-Class ({@link PDORef} to reference your original PDO {@link PreIssuedBenefit}
 */
public class PreIssuedBenefitDORef extends PDORef<PreIssuedBenefit> {

    private static final long serialVersionUID = 20180302174022664L;


    /********************************
     * Constructor                  *
     *******************************/

    public PreIssuedBenefitDORef() {
        super();
    }

    public PreIssuedBenefitDORef( PreIssuedBenefit referencedDO , DisplayInfo displayInfo , N4URI targetURI ) {
        super( referencedDO, displayInfo, targetURI );
    }

    /**
     * Copy constructor for _createClone; the depth is passed unchanged to PDORef.
     */
    protected PreIssuedBenefitDORef( PreIssuedBenefitDORef dataObjectReference, int cloneDepth ) {
        super( dataObjectReference, cloneDepth );
    }


    /********************************
     * Getter/Setter Methods        *
     *******************************/

    /**
     * The PDO {@link PreIssuedBenefit} has no read access, so fetching always fails.
     *
     * @return A failed {@link Promise}
     */
    @Override public Promise<PreIssuedBenefit, ?> fetch() { return Promise.failure( "PDO has no read access" ); }

    /*************************
     * Mehtods for interface *
     *************************/
    @Override protected DORef<PreIssuedBenefit> _createClone( int referenceDepth ) {
        // Cloning a reference keeps the PreIssuedBenefitDORef class, so typed callers can still
        // cast the result.
        return new PreIssuedBenefitDORef( this, referenceDepth );
    }

}
