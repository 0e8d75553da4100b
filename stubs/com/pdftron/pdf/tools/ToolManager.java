// Stand-in for the PDFTron (Apryse) tool manager: only its quick menu listener type.
package com.pdftron.pdf.tools;

import com.pdftron.pdf.Annot;

public class ToolManager {
    public interface QuickMenuListener {
        boolean onQuickMenuClicked(QuickMenuItem menuItem);

        void onQuickMenuShown();

        boolean onShowQuickMenu(QuickMenu quickMenu, Annot annot);

        void onQuickMenuDismissed();
    }
}
