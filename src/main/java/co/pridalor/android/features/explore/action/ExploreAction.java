/*
 * Defines the actions the explore screen emits: an abstract base holding an optional explore type,
 * a shared no-op singleton, and a value-typed click on a section's see-all entry. SeeSectionClick
 * carries a section name, two scopes, the explore type and an optional location id. Its equality,
 * hashing and string form cover all five fields, so equal clicks compare and hash alike.
 */
package co.pridalor.android.features.explore.action;

import com.pridalor.android.core.ui.entities.ExploreType;
import com.pridalor.core.domain.entity.ExploreScope;

import kotlin.jvm.internal.Intrinsics;

import app.ui.lists.ExploreActionContract;

import org.jetbrains.annotations.Nullable;

/**
 * Subclasses are the nested types and the action families of this package (user, group, event),
 * because the constructor is protected.
 */
public abstract class ExploreAction implements ExploreActionContract {

    /**
     * Null for ExploreNoneAction; otherwise it is set from the constructor argument.
     */
    private final ExploreType exploreType;

    protected ExploreAction(ExploreType exploreType) {
        this.exploreType = exploreType;
    }

    public static final class ExploreNoneAction extends ExploreAction {
        /**
         * The private constructor keeps callers from creating other instances, so this one shared
         * object stands for the action.
         */
        public static final ExploreNoneAction instance = new ExploreNoneAction();

        private ExploreNoneAction() {
            super(null);
        }
    }

    public static final class SeeSectionClick extends ExploreAction {
        private final String sectionName;
        private final ExploreScope exploreScope;
        private final ExploreScope sectionScope;
        /**
         * Keeps its own copy of the type, which is also passed to the base constructor;
         * getExploreType reads this copy.
         */
        private final ExploreType exploreType;
        @Nullable
        private final String locationId;

        public SeeSectionClick(String sectionName, ExploreScope exploreScope, ExploreScope sectionScope,
                               ExploreType exploreType, @Nullable String locationId) {
            super(exploreType);
            this.sectionName = sectionName;
            this.exploreScope = exploreScope;
            this.sectionScope = sectionScope;
            this.exploreType = exploreType;
            this.locationId = locationId;
        }

        public final String getSectionName() {
            return sectionName;
        }

        public final ExploreScope getExploreScope() {
            return exploreScope;
        }

        public final ExploreScope getSectionScope() {
            return sectionScope;
        }

        public ExploreType getExploreType() {
            return exploreType;
        }

        @Nullable
        public final String getLocationId() {
            return locationId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SeeSectionClick)) {
                return false;
            }
            SeeSectionClick other = (SeeSectionClick) o;
            if (!Intrinsics.areEqual(sectionName, other.sectionName)) {
                return false;
            }
            // Both scopes are compared by reference rather than with equals, whereas the strings
            // and the explore type use the null-safe Intrinsics.areEqual.
            if (exploreScope != other.exploreScope) {
                return false;
            }
            if (sectionScope != other.sectionScope) {
                return false;
            }
            if (!Intrinsics.areEqual(exploreType, other.exploreType)) {
                return false;
            }
            if (!Intrinsics.areEqual(locationId, other.locationId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in equals order with multiplier 31. sectionName, both scopes and
            // exploreType must be non-null here or hashCode throws, while a null locationId adds
            // 0. For field hashes 1, 2, 3, 4 and no location: ((1*31+2)*31+3)*31+4 = 31810, and
            // times 31 that gives 986110.
            int result = (((sectionName.hashCode() * 31 + exploreScope.hashCode()) * 31 + sectionScope.hashCode()) * 31
                    + exploreType.hashCode()) * 31;
            return result + (locationId == null ? 0 : locationId.hashCode());
        }

        @Override
        public String toString() {
            return "SeeSectionClick(sectionName=" + sectionName + ", exploreScope=" + exploreScope + ", sectionScope="
                    + sectionScope + ", exploreType=" + exploreType + ", locationId=" + locationId + ")";
        }
    }
}
