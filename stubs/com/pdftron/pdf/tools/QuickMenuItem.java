// Stand-in for the PDFTron (Apryse) quick menu entry type.
package com.pdftron.pdf.tools;

public class QuickMenuItem {
}
