// Stand-in for the PDFTron (Apryse) viewer tab: holds the open document and saves it; it shows no
// quick menu, so its quick menu listeners are only kept.
package com.pdftron.pdf.controls;

import android.util.Log;

import com.pdftron.pdf.PDFDoc;
import com.pdftron.pdf.PDFViewCtrl;
import com.pdftron.pdf.tools.ToolManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfViewCtrlTabFragment2 {
    private final PDFViewCtrl mPdfViewCtrl;
    private final List<ToolManager.QuickMenuListener> mQuickMenuListeners = new ArrayList<>();

    PdfViewCtrlTabFragment2(PDFDoc doc) {
        mPdfViewCtrl = new PDFViewCtrl(doc);
    }

    public PDFViewCtrl getPDFViewCtrl() {
        return mPdfViewCtrl;
    }

    public void addQuickMenuListener(ToolManager.QuickMenuListener listener) {
        mQuickMenuListeners.add(listener);
    }

    /** The flags (close after saving, forced, skip special files) change nothing here. */
    public void save(boolean close, boolean forceSave, boolean skipSpecialFileCheck) {
        try {
            mPdfViewCtrl.getDoc().save();
        } catch (IOException e) {
            Log.e("PdfViewCtrlTabFragment2", "save failed", e);
        }
    }
}
