// Stand-in for the PDFTron (Apryse) quick menu type; the stand-in viewer shows no quick menu.
package com.pdftron.pdf.tools;

public class QuickMenu {
}
