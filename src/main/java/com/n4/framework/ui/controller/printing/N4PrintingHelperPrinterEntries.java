package com.n4.framework.ui.controller.printing;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.organization.devices.PrintingService;

import java.util.ArrayList;
import java.util.List;

/**
 * Convenient class to remember all {@link N4PrintingHelperPrintEntry}s for one {@link PrintingService}.
 */
public class N4PrintingHelperPrinterEntries
{
    /**
     * Opaque value held for the caller; this class never reads it.
     */
    private Object                                                 m_contextInfo;
    private final IDORef<Device2, PrintingService> m_printerRef;
    private final PrintingService                                     m_printingService;
    private final List<N4PrintingHelperPrintEntry>                         m_entries;

    public N4PrintingHelperPrinterEntries(final IDORef<Device2, PrintingService> printerRef,
                                          final PrintingService printer)
    {
        m_printerRef = printerRef;
        m_printingService = printer;
        // Entries keep insertion order and may contain duplicates.
        m_entries = new ArrayList<N4PrintingHelperPrintEntry>();
    }

    /**
     * Add this {@link N4PrintingHelperPrintEntry} to this printer's list of entries.
     * 
     * @param entry
     */
    public void addEntry(final N4PrintingHelperPrintEntry entry)
    {
        m_entries.add(entry);
    }

    /**
     * Replaces the old entry with the new one in this printer's list of entries. If the old entry is not in
     * the list, the new entry is added.
     * 
     * @param oldEntry
     * @param newEntry
     */
    public void setEntry(final N4PrintingHelperPrintEntry oldEntry, final N4PrintingHelperPrintEntry newEntry)
    {
        // The entry class does not override equals, so the match is by identity.
        final int index = m_entries.indexOf(oldEntry);
        if (-1 != index)
        {
            m_entries.set(index, newEntry);
        }
        else
        {
            m_entries.add(newEntry);
        }
    }

    /**
     * @return the entries
     */
    public List<N4PrintingHelperPrintEntry> getEntries()
    {
        // Returns the live list; changes through it affect this instance.
        return m_entries;
    }

    /**
     * @return the printerRef
     */
    public IDORef<Device2, PrintingService> getPrinterRef()
    {
        return m_printerRef;
    }

    /**
     * @return the printer
     */
    public PrintingService getPrintingService()
    {
        return m_printingService;
    }

    /**
     * Frees the contained resources of all {@link N4PrintingHelperPrintEntry}s.
     */
    public void cleanUp()
    {
        // Deletes the PDF files of all entries; the entries stay in the list with null content.
        m_entries.forEach(entry -> {
            entry.cleanUpContent();
        });
    }

    public void setContextInfo(final Object contextInfo)
    {
        m_contextInfo = contextInfo;
    }

    public Object getContextInfo()
    {
        return m_contextInfo;
    }
}
