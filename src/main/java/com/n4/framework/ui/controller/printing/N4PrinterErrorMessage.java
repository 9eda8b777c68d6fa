/*
 * Wraps a user-facing printer error text and derives it from SMF exceptions that carry a printer
 * status code.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.servicemessage.SMFException;
import com.n4.framework.servicemessage.printing.PrinterStatusCode;
import com.n4.framework.util.I18N;

public class N4PrinterErrorMessage
{
    public final String message;
    
    public N4PrinterErrorMessage(String message)
    {
        super();
        this.message = message;
    }
    
    @Override
    public String toString()
    {
        return message;
    }

    /**
     Checks on suitable printer answer codes withing SMFExceptions.
     */
    public static N4PrinterErrorMessage checkOnPrinterStatusCode(final SMFException smfEx)
    {
        final int i = smfEx.getCode();
        // Only positive codes whose message starts with PrinterStatusCode qualify; a code without
        // a matching enum constant also yields null.
        if (i > 0 && smfEx.getMessage().startsWith("PrinterStatusCode"))
        {
            final PrinterStatusCode psc = PrinterStatusCode.findByValue(i);
            if (psc != null)
            {
                // The key embeds the constant's name: a constant named X gives
                // n4.ui.generic.smf.printerStatus.X.message.
                return new N4PrinterErrorMessage(I18N.translate("n4.ui.generic.smf.printerStatus." + psc.name() + ".message"));
            }
        }
        return null;
    }
}
