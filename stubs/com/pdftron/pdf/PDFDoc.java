// Stand-in for the PDFTron (Apryse) document: the document is its file. It counts as modified when
// the file's content differs from what was opened or last saved; save() writes the content back to
// the file (synced) and makes it the saved state.
package com.pdftron.pdf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

public class PDFDoc {
    private final File mFile;
    private byte[] mSaved;

    public PDFDoc(File file) throws IOException {
        mFile = file;
        mSaved = Files.readAllBytes(file.toPath());
    }

    public boolean isModified() {
        try {
            return !Arrays.equals(Files.readAllBytes(mFile.toPath()), mSaved);
        } catch (IOException e) {
            return true;
        }
    }

    public void save() throws IOException {
        byte[] content = Files.readAllBytes(mFile.toPath());
        try (FileOutputStream out = new FileOutputStream(mFile)) {
            out.write(content);
            out.getFD().sync();
        }
        mSaved = content;
    }
}
