// Stand-in for the PDFTron (Apryse) viewer options: the builder records each option by name and the
// viewer fragment receives them among its arguments.
package com.pdftron.pdf.config;

import android.os.Bundle;

/**
 * Unlike PDFTron's ViewerConfig, whose options the viewer applies, this stub only stores each
 * option by name in a Bundle, and the stub host fragment never reads them.
 */
public class ViewerConfig {
    final Bundle mOptions;

    ViewerConfig(Bundle options) {
        mOptions = options;
    }

    public static class Builder {
        private final Bundle mOptions = new Bundle();

        private Builder set(String name, boolean value) {
            mOptions.putBoolean(name, value);
            return this;
        }

        public Builder fullscreenModeEnabled(boolean value) { return set("fullscreenModeEnabled", value); }

        public Builder multiTabEnabled(boolean value) { return set("multiTabEnabled", value); }

        public Builder showBottomToolbar(boolean value) { return set("showBottomToolbar", value); }

        public Builder documentEditingEnabled(boolean value) { return set("documentEditingEnabled", value); }

        public Builder longPressQuickMenuEnabled(boolean value) { return set("longPressQuickMenuEnabled", value); }

        public Builder showSearchView(boolean value) { return set("showSearchView", value); }

        public Builder showTopToolbar(boolean value) { return set("showTopToolbar", value); }

        public Builder showFillAndSignToolbarOption(boolean value) { return set("showFillAndSignToolbarOption", value); }

        public Builder showDigitalSignaturesOption(boolean value) { return set("showDigitalSignaturesOption", value); }

        public Builder showDocumentSettingsOption(boolean value) { return set("showDocumentSettingsOption", value); }

        public Builder saveToolbarItemOrder(boolean value) { return set("saveToolbarItemOrder", value); }

        public Builder showEditMenuOption(boolean value) { return set("showEditMenuOption", value); }

        public Builder showDocumentSlider(boolean value) { return set("showDocumentSlider", value); }

        public Builder showAnnotationsList(boolean value) { return set("showAnnotationsList", value); }

        public ViewerConfig build() {
            return new ViewerConfig(new Bundle(mOptions));
        }
    }
}
