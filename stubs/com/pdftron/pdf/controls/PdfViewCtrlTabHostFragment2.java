// Stand-in for the PDFTron (Apryse) viewer host fragment: opens the file of its arguments in one
// tab and tells its listeners (onTabDocumentLoaded or onOpenDocError, onTabPaused). It renders
// nothing: its view only names the file.
package com.pdftron.pdf.controls;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pdftron.pdf.PDFDoc;
import com.pdftron.pdf.model.FileInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class PdfViewCtrlTabHostFragment2 extends PdfViewCtrlTabHostBaseFragment {
    public static final String ARG_URI = "pdftron_uri";
    public static final String ARG_THEME = "pdftron_theme";
    public static final String ARG_CONFIG = "pdftron_config";

    private PdfViewCtrlTabFragment2 mCurrentTab;

    public PdfViewCtrlTabFragment2 getCurrentPdfViewCtrlFragment() {
        return mCurrentTab;
    }

    private File file() {
        Uri uri = requireArguments().getParcelable(ARG_URI);
        // The URI's path is treated as a plain file path, so a content URI names no real file here
        // and its open fails with onOpenDocError, unlike the Apryse viewer, which also opens
        // content URIs.
        return new File(uri.getPath());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int theme = requireArguments().getInt(ARG_THEME);
        Context context = theme != 0 ? new ContextThemeWrapper(inflater.getContext(), theme) : inflater.getContext();
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(file().getName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        File file = file();
        try {
            mCurrentTab = new PdfViewCtrlTabFragment2(new PDFDoc(file));
        } catch (IOException e) {
            for (TabHostListener listener : new ArrayList<>(mHostListeners)) listener.onOpenDocError();
            return;
        }
        for (TabHostListener listener : new ArrayList<>(mHostListeners)) {
            listener.onTabDocumentLoaded(file.getAbsolutePath());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCurrentTab == null) return;
        boolean modified = mCurrentTab.getPDFViewCtrl().getDoc().isModified();
        for (TabHostListener listener : new ArrayList<>(mHostListeners)) {
            listener.onTabPaused(new FileInfo(file()), modified);
        }
    }
}
