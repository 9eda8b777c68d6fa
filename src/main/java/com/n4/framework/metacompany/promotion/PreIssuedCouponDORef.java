/*
 * A typed reference to a pre-issued coupon that can build document commands aimed at the
 * referenced object: email, SMS, print, and fetching the documents to print. Each builder puts its
 * arguments into a parameter map, wraps them in a BatchableQueueableCommand that targets this
 * reference, then attaches the apply-command parameters. Each command type has two overloads, one
 * with an optional sub-object and one without. Nothing is sent here; callers receive the command
 * and decide what to do with it.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

/**
 * Use this Object-Reference-Class ({@link PDORef} to reference your original PDO {@link PreIssuedCoupon}
 */
public class PreIssuedCouponDORef extends PDORef<PreIssuedCoupon> {

    private static final long serialVersionUID = 20181204122712313L;


    /********************************
     * Constructor                  *
     *******************************/

    public PreIssuedCouponDORef() {
        // The no-arg constructor leaves every reference field to the superclass defaults.
        super();
    }

    public PreIssuedCouponDORef( PreIssuedCoupon referencedDO , DisplayInfo displayInfo , N4URI targetURI ) {
        super( referencedDO, displayInfo, targetURI );
    }

    protected PreIssuedCouponDORef( PreIssuedCouponDORef dataObjectReference, int cloneDepth ) {
        // Used by _createClone to copy this reference to the requested depth.
        super( dataObjectReference, cloneDepth );
    }


    /********************************
     * Getter/Setter Methods        *
     *******************************/

    @Override public PreIssuedCouponDisplayInfo getDisplayInfo()
    {
        // The cast assumes the stored display info is a PreIssuedCouponDisplayInfo; any other type
        // fails with a ClassCastException.
        return (PreIssuedCouponDisplayInfo) super.getDisplayInfo();
    }


    /********************************
     * Document Commands            *
     *******************************/

    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand( Email address, N4BusinessDocumentClassType bizDocumentType,
            DORef<? extends ReferenceableDataObject> subObject )
    {
        // The map keys are the parameter names the command receives, so they must stay as written.
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "address", address );
        commandParams.put( "bizDocumentType", bizDocumentType );
        commandParams.put( "subObject", subObject );

        // The command targets this reference and names the email command type,
        // PersistenceOperation.OTHER and the name "emailDocuments"; the boolean flag is passed
        // through unchanged.
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments",
                true, commandParams );
        // The apply parameters hold the address and document type but not the subObject, which
        // appears only in the parameter map.
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, address ),
                new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }

    /**
     * Unlike the overload above, the map has no "subObject" key at all, not a key mapped to null.
     */
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand( Email address, N4BusinessDocumentClassType bizDocumentType )
    {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "address", address );
        commandParams.put( "bizDocumentType", bizDocumentType );

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments",
                true, commandParams );
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, address ),
                new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }

    /**
     * Mirrors the email builder, with a phone under the key "phone" and the SMS command type.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand( Phone phone, N4BusinessDocumentClassType bizDocumentType,
            DORef<? extends ReferenceableDataObject> subObject )
    {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "phone", phone );
        commandParams.put( "bizDocumentType", bizDocumentType );
        commandParams.put( "subObject", subObject );

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments",
                true, commandParams );
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, phone ),
                new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }

    /**
     * No-sub-object SMS overload; the map holds only the phone and the document type.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand( Phone phone, N4BusinessDocumentClassType bizDocumentType )
    {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "phone", phone );
        commandParams.put( "bizDocumentType", bizDocumentType );

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments",
                true, commandParams );
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, phone ),
                new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }

    /**
     * The printer is given as a device reference typed with PrintingService and goes into both the
     * map and the apply parameters.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand( IDORef<Device2, PrintingService> printer,
            N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject )
    {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "printer", printer );
        commandParams.put( "bizDocumentType", bizDocumentType );
        commandParams.put( "subObject", subObject );

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments",
                true, commandParams );
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, printer ),
                new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }

    /**
     * No-sub-object print overload, otherwise the same as the one above.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand( IDORef<Device2, PrintingService> printer,
            N4BusinessDocumentClassType bizDocumentType )
    {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "printer", printer );
        commandParams.put( "bizDocumentType", bizDocumentType );

        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments",
                true, commandParams );
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, printer ),
                new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }

    /**
     * The only builder here whose command has a result, a DataList of DocumentPrintInfo. Its apply
     * parameters hold just the document type, since no target address or device is involved.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand( N4BusinessDocumentClassType bizDocumentType,
            DORef<? extends ReferenceableDataObject> subObject )
    {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "bizDocumentType", bizDocumentType );
        commandParams.put( "subObject", subObject );

        BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER,
                "getDocumentsToPrint", true, commandParams );
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }

    /**
     * Same command without the sub-object key in the map.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand( N4BusinessDocumentClassType bizDocumentType )
    {
        Map<String, Object> commandParams = new HashMap<>();
        commandParams.put( "bizDocumentType", bizDocumentType );

        BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand<>( this,
                "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER,
                "getDocumentsToPrint", true, commandParams );
        command.setApplyCommandParameters( new ApplyCommandParameter[]{ new ApplyCommandParameter( 128, null, bizDocumentType ) } );
        return command;
    }


    /*************************
     * Mehtods for interface *
     *************************/

    @Override
    protected DORef<PreIssuedCoupon> _createClone( int referenceDepth )
    {
        // Returns a reference of this concrete type so that clones keep the document command
        // builders.
        return new PreIssuedCouponDORef( this, referenceDepth );
    }

}
