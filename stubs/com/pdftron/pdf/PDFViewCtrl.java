// Stand-in for the PDFTron (Apryse) view control: holds the open document; renders nothing.
package com.pdftron.pdf;

public class PDFViewCtrl {
    private final PDFDoc mDoc;

    public PDFViewCtrl(PDFDoc doc) {
        mDoc = doc;
    }

    public PDFDoc getDoc() {
        return mDoc;
    }
}
