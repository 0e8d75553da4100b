// Stand-in for the PDFTron (Apryse) file description handed to tab listeners.
package com.pdftron.pdf.model;

import java.io.File;

public class FileInfo {
    private final File mFile;

    public FileInfo(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }
}
