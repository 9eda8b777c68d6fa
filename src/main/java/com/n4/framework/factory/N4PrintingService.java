/*
 * Contract for the printing backend. It prints assembly slips either from EDI format data or as
 * text, prints a file with a media format and a copy count, finds matching media formats, stops a
 * job and connects to a printer. Operations report to an N4PrintingServiceCallback; most return a
 * boolean, while getDefaultMediaFormat returns the format directly.
 */
package com.n4.framework.factory;

import com.n4.framework.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.printing.OrderAssemblySlip;

import java.io.File;

public interface N4PrintingService {
    /**
     * A printer dimension array has six slots. The constants below index it: width 0, height 1,
     * then the left, top, right and bottom margins at 2 to 5.
     */
    static final int PRINTER_DIMENSION_COUNT = 6;
    static final int PRINTER_DIMENSION_WIDTH = 0; // dimension array access
    static final int PRINTER_DIMENSION_HEIGHT = 1;
    static final int PRINTER_DIMENSION_MARGIN_LEFT = 2;
    static final int PRINTER_DIMENSION_MARGIN_TOP = 3;
    static final int PRINTER_DIMENSION_MARGIN_RIGHT = 4;
    static final int PRINTER_DIMENSION_MARGIN_BOTTOM = 5;

    boolean startAssemblySlipPrinting(N4PrintingServiceCallback printingServiceCallback, OrderAssemblySlipEDIFormat orderAssemblySlipEDIFormat);

    boolean startAssemblySlipTextPrinting(N4PrintingServiceCallback printingServiceCallback, OrderAssemblySlip assemblySlip, String orderRefactoredID, DateTime dateTime);

    boolean startPrintFile(N4PrintingServiceCallback printingServiceCallback, String printerService, File document, String mediaFormat, int copies);

    boolean getPrinterMatchingMediaFormat(N4PrintingServiceCallback printingServiceCallback, String printerService);

    /**
     * Overload that looks up a format by width and height instead of by printer service name.
     */
    boolean getPrinterMatchingMediaFormat(N4PrintingServiceCallback printingServiceCallback, int width, int height);

    boolean stopPrintJob(N4PrintingServiceCallback printingServiceCallback);

    String getDefaultMediaFormat(N4PrintingServiceCallback printingServiceCallback);

    boolean connectToPrinter(N4PrintingServiceCallback printingServiceCallback, PrintingService printingService);
}
