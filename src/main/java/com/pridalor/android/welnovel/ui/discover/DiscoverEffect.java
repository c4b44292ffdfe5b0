/*
 * Data types describing effects of the discover screen: showing and hiding loading, going back,
 * showing an error, opening the photo picker and moving to a confirmation screen with a template
 * and input. Effects without data are singletons held in INSTANCE and compared by identity.
 * ShowError and NavigateToConfirmationScreen carry values and define equals, hashCode and toString
 * over exactly those values. Their constructors reject null through
 * Intrinsics.checkNotNullParameter, which throws and names the parameter.
 */
package com.pridalor.android.welnovel.ui.discover;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;
import com.pridalor.android.welnovel.data.entity.WelnovelInput;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DiscoverEffect {
    private DiscoverEffect() {
    }

    public DiscoverEffect(DefaultConstructorMarker marker) {
        this();
    }

    public static final class HideLoading extends DiscoverEffect {
        public static final DiscoverEffect.HideLoading INSTANCE = new DiscoverEffect.HideLoading();

        private HideLoading() {
            super(null);
        }
    }

    public static final class NavigateBack extends DiscoverEffect {
        public static final DiscoverEffect.NavigateBack INSTANCE = new DiscoverEffect.NavigateBack();

        private NavigateBack() {
            super(null);
        }
    }

    public static final class ShowError extends DiscoverEffect {
        /**
         * Never null after construction, so hashCode can call throwable.hashCode() without a null
         * check.
         */
        private final Throwable throwable;

        public ShowError(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowError)) {
                return false;
            }
            // Two ShowError values are equal only when their throwables are equal. Throwable does
            // not override Object.equals, so unless a subclass does, this means the same throwable
            // object.
            return Intrinsics.areEqual(this.throwable, ((ShowError) obj).throwable);
        }

        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return "ShowError(throwable=" + this.throwable + ")";
        }
    }

    public static final class ShowLoading extends DiscoverEffect {
        public static final DiscoverEffect.ShowLoading INSTANCE = new DiscoverEffect.ShowLoading();

        private ShowLoading() {
            super(null);
        }
    }

    public static final class ShowPhotoPicker extends DiscoverEffect {
        public static final DiscoverEffect.ShowPhotoPicker INSTANCE = new DiscoverEffect.ShowPhotoPicker();

        private ShowPhotoPicker() {
            super(null);
        }
    }

    public static final class NavigateToConfirmationScreen extends DiscoverEffect {
        /**
         * Both fields are non-null after construction; equals compares template first, then
         * welnovelInput.
         */
        private final WelnovelInput welnovelInput;
        private final WelnoVelTemplate template;

        /**
         * The parameter order is template then welnovelInput, the reverse of the field declaration
         * order, so positional callers must follow it.
         */
        public NavigateToConfirmationScreen(WelnoVelTemplate template, WelnovelInput welnovelInput) {
            super(null);
            Intrinsics.checkNotNullParameter(template, "template");
            Intrinsics.checkNotNullParameter(welnovelInput, "welnovelInput");
            this.template = template;
            this.welnovelInput = welnovelInput;
        }

        public final WelnovelInput getWelnovelInput() {
            return this.welnovelInput;
        }

        public final WelnoVelTemplate getTemplate() {
            return this.template;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToConfirmationScreen)) {
                return false;
            }
            NavigateToConfirmationScreen navigateToConfirmationScreen = (NavigateToConfirmationScreen) obj;
            if (!Intrinsics.areEqual(this.template, navigateToConfirmationScreen.template)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.welnovelInput, navigateToConfirmationScreen.welnovelInput)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is template*31 + welnovelInput, which uses the same pair that equals compares.
            return this.template.hashCode() * 31 + this.welnovelInput.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToConfirmationScreen(template=" + this.template + ", welnovelInput=" + this.welnovelInput + ")";
        }
    }
}
