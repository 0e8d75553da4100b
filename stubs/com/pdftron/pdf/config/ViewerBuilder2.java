// Stand-in for the PDFTron (Apryse) viewer builder: puts the document, theme and options into the
// arguments of a new viewer host fragment.
package com.pdftron.pdf.config;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.pdftron.pdf.controls.PdfViewCtrlTabHostFragment2;

public class ViewerBuilder2 {
    private final Bundle mArgs = new Bundle();

    public static ViewerBuilder2 withUri(Uri uri) {
        ViewerBuilder2 builder = new ViewerBuilder2();
        builder.mArgs.putParcelable(PdfViewCtrlTabHostFragment2.ARG_URI, uri);
        return builder;
    }

    public ViewerBuilder2 usingTheme(int theme) {
        mArgs.putInt(PdfViewCtrlTabHostFragment2.ARG_THEME, theme);
        return this;
    }

    public ViewerBuilder2 usingConfig(ViewerConfig config) {
        mArgs.putBundle(PdfViewCtrlTabHostFragment2.ARG_CONFIG, config.mOptions);
        return this;
    }

    public PdfViewCtrlTabHostFragment2 build(Context context) {
        PdfViewCtrlTabHostFragment2 fragment = new PdfViewCtrlTabHostFragment2();
        fragment.setArguments(new Bundle(mArgs));
        return fragment;
    }
}
