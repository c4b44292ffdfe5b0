// Stand-in for RxImagePicker's SelectionSpec (com.qingmei2.rximagepicker_extension is not served):
// the picker's settings; the picker activity reads the theme it is drawn with.
package com.qingmei2.rximagepicker_extension.entity;

public final class SelectionSpec {
    public static final Companion Companion = new Companion();
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    private final int themeId = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;

    public int getThemeId() {
        return themeId;
    }

    public static final class Companion {
        private Companion() {
        }

        public SelectionSpec getInstance() {
            return INSTANCE;
        }
    }
}
