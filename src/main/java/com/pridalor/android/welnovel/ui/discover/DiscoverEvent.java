/*
 * Input events for the discover screen, one nested type per user action or load request: text and
 * search input changes, button clicks, template and shortcut selection, image loading and template
 * refresh. Parameterless events are singletons held in INSTANCE and compared by identity. Events
 * with data define equals, hashCode and toString over all their fields. LoadImageEvent groups the
 * two image-loading variants under one abstract supertype. Object arguments are null-checked at
 * construction, except that LoadContentEvent accepts null for categoryLabel and searchQuery.
 */
package com.pridalor.android.welnovel.ui.discover;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiscoverEvent {
    private DiscoverEvent() {
    }

    /**
     * Ignores the marker and forwards to the private constructor; every nested subclass passes
     * null here.
     */
    public DiscoverEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class LoadContentEvent extends DiscoverEvent {
        /**
         * categoryLabel and searchQuery may be null, but text may not, because only text is
         * checked in the constructor.
         */
        private final String categoryLabel;
        private final String searchQuery;
        private final String text;

        public LoadContentEvent(String text, String categoryLabel, String searchQuery) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
            this.categoryLabel = categoryLabel;
            this.searchQuery = searchQuery;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof LoadContentEvent)) {
                return false;
            }
            LoadContentEvent loadContentEvent = (LoadContentEvent) obj;
            // Fields are compared in the order text, categoryLabel, searchQuery.
            // Intrinsics.areEqual treats two nulls as equal, so two events whose optional fields
            // are both null can still match.
            if (!Intrinsics.areEqual(this.text, loadContentEvent.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryLabel, loadContentEvent.categoryLabel)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.searchQuery, loadContentEvent.searchQuery)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int categoryLabelHash;
            // Folds the fields as (text*31 + categoryLabel)*31 + searchQuery, with a null optional
            // field adding 0. For example, text "a" (hash 97) with both optional fields null gives
            // (97*31 + 0)*31 + 0 = 93217.
            int textHash = this.text.hashCode() * 31;
            String label = this.categoryLabel;
            int searchQueryHash = 0;
            if (label == null) {
                categoryLabelHash = 0;
            } else {
                categoryLabelHash = label.hashCode();
            }
            int partialHash = (textHash + categoryLabelHash) * 31;
            String query = this.searchQuery;
            if (query != null) {
                searchQueryHash = query.hashCode();
            }
            return partialHash + searchQueryHash;
        }

        @Override
        public String toString() {
            // The printed label is LoadContent rather than the class name LoadContentEvent, so log
            // lines show that label.
            return "LoadContent(text=" + this.text + ", categoryLabel=" + this.categoryLabel + ", searchQuery=" + this.searchQuery + ")";
        }

        public final String getCategoryLabel() {
            return this.categoryLabel;
        }

        public final String getSearchQuery() {
            return this.searchQuery;
        }
    }

    public static final class OnWelnovelTextInputChange extends DiscoverEvent {
        private final String text;

        public OnWelnovelTextInputChange(String text) {
            super(null);
            Intrinsics.checkNotNullParameter(text, "text");
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnWelnovelTextInputChange)) {
                return false;
            }
            // Equality is by string content through String.equals, matching the hash taken from
            // text.
            return Intrinsics.areEqual(this.text, ((OnWelnovelTextInputChange) obj).text);
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "OnWelnovelTextInputChange(text=" + this.text + ")";
        }
    }

    public static final class OnShuffleClick extends DiscoverEvent {
        /**
         * The only instance, since the constructor is private; each use refers to this object, so
         * equality with it is identity.
         */
        public static final DiscoverEvent.OnShuffleClick INSTANCE = new DiscoverEvent.OnShuffleClick();

        private OnShuffleClick() {
            super(null);
        }
    }

    public static final class OnCloseClick extends DiscoverEvent {
        public static final DiscoverEvent.OnCloseClick INSTANCE = new DiscoverEvent.OnCloseClick();

        private OnCloseClick() {
            super(null);
        }
    }

    public static final class OnSearchClear extends DiscoverEvent {
        public static final DiscoverEvent.OnSearchClear INSTANCE = new DiscoverEvent.OnSearchClear();

        private OnSearchClear() {
            super(null);
        }
    }

    public static final class OnSearchConfirm extends DiscoverEvent {
        public static final DiscoverEvent.OnSearchConfirm INSTANCE = new DiscoverEvent.OnSearchConfirm();

        private OnSearchConfirm() {
            super(null);
        }
    }

    public static final class OnSearchInputChange extends DiscoverEvent {
        private final String query;

        /**
         * query is checked, so this event cannot be built with a null query.
         */
        public OnSearchInputChange(String query) {
            super(null);
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        public final String getQuery() {
            return this.query;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnSearchInputChange)) {
                return false;
            }
            return Intrinsics.areEqual(this.query, ((OnSearchInputChange) obj).query);
        }

        @Override
        public int hashCode() {
            return this.query.hashCode();
        }

        @Override
        public String toString() {
            return "OnSearchInputChange(query=" + this.query + ")";
        }
    }

    /**
     * Abstract supertype shared by the advanced and simple image-loading events; like the outer
     * class, its marker constructor only forwards to the private one.
     */
    public static abstract class LoadImageEvent extends DiscoverEvent {
        private LoadImageEvent() {
            super(null);
        }

        public LoadImageEvent(DefaultConstructorMarker marker) {
            this();
        }

        public static final class LoadAdvancedImageEvent extends LoadImageEvent {
            /**
             * Both imageId and imageLocation are required. equals compares them as a pair, and
             * hashCode is imageId*31 + imageLocation.
             */
            private final String imageId;
            private final String imageLocation;

            public LoadAdvancedImageEvent(String imageId, String imageLocation) {
                super(null);
                Intrinsics.checkNotNullParameter(imageId, "imageId");
                Intrinsics.checkNotNullParameter(imageLocation, "imageLocation");
                this.imageId = imageId;
                this.imageLocation = imageLocation;
            }

            public final String getImageId() {
                return this.imageId;
            }

            public final String getImageLocation() {
                return this.imageLocation;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LoadAdvancedImageEvent)) {
                    return false;
                }
                LoadAdvancedImageEvent loadAdvancedImageEvent = (LoadAdvancedImageEvent) obj;
                if (!Intrinsics.areEqual(this.imageId, loadAdvancedImageEvent.imageId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.imageLocation, loadAdvancedImageEvent.imageLocation)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.imageId.hashCode() * 31 + this.imageLocation.hashCode();
            }

            @Override
            public String toString() {
                // The printed label is LoadImageForAdvancedImagePicker, which differs from the
                // class name.
                return "LoadImageForAdvancedImagePicker(imageId=" + this.imageId + ", imageLocation=" + this.imageLocation + ")";
            }
        }

        public static final class LoadSimpleImageEvent extends LoadImageEvent {
            private final String imagePath;

            public LoadSimpleImageEvent(String imagePath) {
                super(null);
                Intrinsics.checkNotNullParameter(imagePath, "imagePath");
                this.imagePath = imagePath;
            }

            public final String getImagePath() {
                return this.imagePath;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LoadSimpleImageEvent)) {
                    return false;
                }
                return Intrinsics.areEqual(this.imagePath, ((LoadSimpleImageEvent) obj).imagePath);
            }

            @Override
            public int hashCode() {
                return this.imagePath.hashCode();
            }

            @Override
            public String toString() {
                // The printed label is LoadImageForSimpleImagePicker, which differs from the class
                // name.
                return "LoadImageForSimpleImagePicker(imagePath=" + this.imagePath + ")";
            }
        }
    }

    public static final class OnRetryClick extends DiscoverEvent {
        public static final DiscoverEvent.OnRetryClick INSTANCE = new DiscoverEvent.OnRetryClick();

        private OnRetryClick() {
            super(null);
        }
    }

    public static final class OnPhotoFlowClick extends DiscoverEvent {
        public static final DiscoverEvent.OnPhotoFlowClick INSTANCE = new DiscoverEvent.OnPhotoFlowClick();

        private OnPhotoFlowClick() {
            super(null);
        }
    }

    /**
     * Equality and hash delegate to WelnoVelTemplate's own equals and hashCode.
     */
    public static final class OnTemplateClick extends DiscoverEvent {
        /**
         * Non-null after construction, so hashCode can call template.hashCode() directly.
         */
        private final WelnoVelTemplate template;

        public OnTemplateClick(WelnoVelTemplate template) {
            super(null);
            Intrinsics.checkNotNullParameter(template, "template");
            this.template = template;
        }

        public final WelnoVelTemplate getTemplate() {
            return this.template;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnTemplateClick)) {
                return false;
            }
            return Intrinsics.areEqual(this.template, ((OnTemplateClick) obj).template);
        }

        @Override
        public int hashCode() {
            return this.template.hashCode();
        }

        @Override
        public String toString() {
            return "OnTemplateClick(template=" + this.template + ")";
        }
    }

    public static final class OnSearchShortcutSelected extends DiscoverEvent {
        /**
         * Any int is stored, including negative values; no range check against a shortcut list
         * happens here.
         */
        private final int position;

        public OnSearchShortcutSelected(int position) {
            super(null);
            this.position = position;
        }

        public final int getPosition() {
            return this.position;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // True only for another OnSearchShortcutSelected holding the same int position.
            return (obj instanceof OnSearchShortcutSelected) && this.position == ((OnSearchShortcutSelected) obj).position;
        }

        @Override
        public int hashCode() {
            // The position itself is the hash, so for example position 3 hashes to 3 and equal
            // positions always hash equally.
            return this.position;
        }

        @Override
        public String toString() {
            return "OnSearchShortcutSelected(position=" + this.position + ")";
        }
    }

    public static final class RefreshTemplates extends DiscoverEvent {
        private final boolean isPullToRefresh;

        public RefreshTemplates(boolean isPullToRefresh) {
            super(null);
            this.isPullToRefresh = isPullToRefresh;
        }

        public final boolean isPullToRefresh() {
            return this.isPullToRefresh;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof RefreshTemplates) && this.isPullToRefresh == ((RefreshTemplates) obj).isPullToRefresh;
        }

        @Override
        public int hashCode() {
            // Yields 1 when isPullToRefresh is true and 0 when it is false: result starts at 1 and
            // is reassigned only in the false branch, where the conditional evaluates to 0.
            boolean pullToRefresh = this.isPullToRefresh;
            int result = 1;
            if (!pullToRefresh) {
                result = pullToRefresh ? 1 : 0;
            }
            return result;
        }

        @Override
        public String toString() {
            return "RefreshTemplates(isPullToRefresh=" + this.isPullToRefresh + ")";
        }
    }
}
