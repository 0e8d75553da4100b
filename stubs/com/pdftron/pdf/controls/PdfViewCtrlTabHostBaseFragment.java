// Stand-in for the PDFTron (Apryse) viewer host base: keeps the host listeners.
package com.pdftron.pdf.controls;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.pdftron.pdf.model.FileInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class PdfViewCtrlTabHostBaseFragment extends Fragment {

    public interface TabHostListener {
        void onTabHostShown();

        void onTabHostHidden();

        void onLastTabClosed();

        void onTabChanged(String tag);

        boolean onOpenDocError();

        void onNavButtonPressed();

        void onShowFileInFolder(String fileName, String filepath, int itemSource);

        boolean canShowFileInFolder();

        boolean canShowFileCloseSnackbar();

        boolean onToolbarCreateOptionsMenu(Menu menu, MenuInflater inflater);

        boolean onToolbarPrepareOptionsMenu(Menu menu);

        boolean onToolbarOptionsItemSelected(MenuItem item);

        void onStartSearchMode();

        void onExitSearchMode();

        boolean canRecreateActivity();

        void onTabPaused(FileInfo fileInfo, boolean isDocModifiedAfterOpening);

        void onJumpToSdCardFolder();

        void onTabDocumentLoaded(String path);
    }

    protected final List<TabHostListener> mHostListeners = new ArrayList<>();

    public void addHostListener(TabHostListener listener) {
        if (!mHostListeners.contains(listener)) {
            mHostListeners.add(listener);
        }
    }
}
