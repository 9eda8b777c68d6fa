package com.n4.framework.ui.controller.printing;

import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.servicemessage.printing.OrderAssemblySlip;

import java.io.File;
import java.util.Map;

/**
 * Container to gather the information of one print job: a PDF file, an {@link OrderAssemblySlip}, a
 * {@link Command} or the data to generate a PDF from, together with the settings used for printing.
 * <br>
 * <br>
 * The {@link N4PrintingHelperPrinterEntries} assigns the {@link N4PrintingHelperPrintEntry}s to a
 * printing service.
 */
public class N4PrintingHelperPrintEntry
{
    /**
     * Tells which kind of object getContent holds and which other fields are set.
     */
    public static enum ContentType
    {
        PDF_FILE, ASSEMBLY_SLIP, COMMAND, GENERATE_PDF
    }

    private ContentType m_type;
    private Object m_content;
    private String m_orderNumber;
    private DateTime m_orderDate;
    private String m_mediaFormat;
    private String m_spoolerJobName;
    private N4BusinessDocumentClassType m_businessDocumentType;
    private EDIFormat m_ediFormat;

    /**
     * @param pdfFile
     *            The PDF document to print
     * @param mediaFormat
     *            The media format to use
     * @param spoolerJobName
     *            A spooler job name
     * @param businessDocumentTyp
     *            A {@link N4BusinessDocumentClassType}
     * @param ediFormat
     *            An optional {@link EDIFormat}
     */
    public N4PrintingHelperPrintEntry(final File pdfFile, final String mediaFormat, final String spoolerJobName,
                                      final N4BusinessDocumentClassType businessDocumentTyp, final EDIFormat ediFormat)
    {
        // File content; order number and order date stay null.
        m_type = ContentType.PDF_FILE;
        m_content = pdfFile;
        m_mediaFormat = mediaFormat;
        m_spoolerJobName = spoolerJobName;
        m_businessDocumentType = businessDocumentTyp;
        m_ediFormat = ediFormat;
    }

    /**
     * Constructor for printing with a command. 
     * 
     * @param commandWithDocumentReturn
     *            The command to print with
     */
    public N4PrintingHelperPrintEntry(final Command<?, ?> commandWithDocumentReturn)
    {
        // Only type and content are set; every other getter returns null for a command entry.
        m_type = ContentType.COMMAND;
        m_content = commandWithDocumentReturn;
    }

    /**
     * @param orderAssemblySlip
     *            The {@link OrderAssemblySlip} to print
     * @param orderNumber
     *            The order number to the assembly slip
     * @param orderDate
     *            The date of the order to the assembly slip
     * @param ediFormat
     *            An optional {@link EDIFormat}
     */
    public N4PrintingHelperPrintEntry(final OrderAssemblySlip orderAssemblySlip, final String orderNumber,
                                      final DateTime orderDate, final EDIFormat ediFormat)
    {
        // Media format, spooler job name and business document type stay null.
        m_type = ContentType.ASSEMBLY_SLIP;
        m_content = orderAssemblySlip;
        m_orderNumber = orderNumber;
        m_orderDate = orderDate;
        m_ediFormat = ediFormat;
    }

    public N4PrintingHelperPrintEntry(final String mediaFormat, final String spoolerJobName, final N4BusinessDocumentClassType businessDocumentTyp,
                                      final EDIFormat ediFormat, final Map<String, Object> rootValue)
    {
        // The content is the root value map from which a PDF is generated.
        m_type = ContentType.GENERATE_PDF;
        m_content = rootValue;
        m_mediaFormat = mediaFormat;
        m_spoolerJobName = spoolerJobName;
        m_businessDocumentType = businessDocumentTyp;
        m_ediFormat = ediFormat;
    }

    /**
     * Type of the printed content.
     */
    public ContentType getType()
    {
        return m_type;
    }

    /**
     * The content, one of &#123;{@link File}, {@link OrderAssemblySlip}, {@link Command}, {@link Map}&#125;
     */
    public Object getContent()
    {
        return m_content;
    }

    /**
     * Order number of the order to the assembly slip.
     * 
     * @return The property is only set for {@link #getType()} == {@link ContentType#ASSEMBLY_SLIP}.
     */
    public String getOrderNumber()
    {
        return m_orderNumber;
    }

    /**
     * Order date of the order to the assembly slip.
     * 
     * @return The property is only set for {@link #getType()} == {@link ContentType#ASSEMBLY_SLIP}.
     */
    public DateTime getOrderDate()
    {
        return m_orderDate;
    }

    /**
     * The media to use.
     * 
     * @return The property is only set for {@link #getType()} == {@link ContentType#PDF_FILE} or
     *         {@link ContentType#GENERATE_PDF}.
     */
    public String getMediaFormat()
    {
        return m_mediaFormat;
    }

    /**
     * The spooler job name to use.
     * 
     * @return The property is only set for {@link #getType()} == {@link ContentType#PDF_FILE} or
     *         {@link ContentType#GENERATE_PDF}.
     */
    public String getSpoolerJobName()
    {
        return m_spoolerJobName;
    }

    /**
     * The {@link N4BusinessDocumentClassType}.
     * 
     * @return The property is only set for {@link #getType()} == {@link ContentType#PDF_FILE} or
     *         {@link ContentType#GENERATE_PDF}.
     */
    public N4BusinessDocumentClassType getBusinessDocumentType()
    {
        return m_businessDocumentType;
    }

    /**
     * Optional {@link EDIFormat}.
     */
    public EDIFormat getEDIFormat()
    {
        return m_ediFormat;
    }

    /**
     * Drops the reference to the {@link Object} returned by {@link #getContent} without freeing it.
     */
    public void clearContentOwnership()
    {
        // Use once the content has been handed over, so that a later cleanUpContent does not
        // delete it.
        m_content = null;
    }

    /**
     * Frees the content returned by {@link #getContent}; a PDF file is deleted.
     */
    public void cleanUpContent()
    {
        // Only PDF files are released; other content is just dereferenced.
        switch (m_type)
        {
            case PDF_FILE:
                final File file = (File) m_content;
                if (file != null)
                {
                    if (!file.delete())
                    {
                        // If the file cannot be deleted now, deletion is retried when the JVM
                        // exits.
                        file.deleteOnExit();
                    }
                }
                break;
            default:
                break;
        }

        // Content is dropped for all types, so a second call does nothing.
        m_content = null;
    }
}
