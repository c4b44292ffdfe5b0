/*
 * Describes what the confirmation screen is asked to do next: close, send a media item, or share a
 * file given by url, content type and extension. Each effect that carries data checks its
 * arguments for null at construction. Because of that, equals, hashCode and toString use the
 * fields directly. Consumers branch on the subclass and read the carried values through the
 * getters.
 */
package co.pridalor.android.features.welnovel.confirmation;

import com.pridalor.android.welnovel.data.entity.WelnoVelMedia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * One-off actions from the confirmation screen. Close is a singleton compared by identity;
 * SendWelnoVelMedia and ShareWelnoVel compare by their fields.
 */
public abstract class WelnoVelConfirmationEffect {

    private WelnoVelConfirmationEffect() { }

    /**
     * Ignores its marker argument and forwards to the private constructor.
     */
    public WelnoVelConfirmationEffect(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Close extends WelnoVelConfirmationEffect {

        /**
         * The only Close, since its constructor is private.
         */
        public static final Close instance = new Close();

        private Close() {
            super(null);
        }
    }

    public static final class SendWelnoVelMedia extends WelnoVelConfirmationEffect {

        private final WelnoVelMedia welnoVelMedia;

        /**
         * welnoVelMedia is required. Equality and hash depend on it alone.
         */
        public SendWelnoVelMedia(WelnoVelMedia welnoVelMedia) {
            super(null);
            Intrinsics.checkNotNullParameter(welnoVelMedia, "welnoVelMedia");
            this.welnoVelMedia = welnoVelMedia;
        }

        public final WelnoVelMedia getWelnoVelMedia() {
            return this.welnoVelMedia;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // An object of any other effect subclass is never equal, even if it holds related
            // data.
            if (!(o instanceof SendWelnoVelMedia)) {
                return false;
            }
            SendWelnoVelMedia other = (SendWelnoVelMedia) o;
            return Intrinsics.areEqual(this.welnoVelMedia, other.welnoVelMedia);
        }

        @Override
        public int hashCode() {
            return this.welnoVelMedia.hashCode();
        }

        @Override
        public String toString() {
            return "SendWelnoVelMedia(welnoVelMedia=" + this.welnoVelMedia + ")";
        }
    }

    public static final class ShareWelnoVel extends WelnoVelConfirmationEffect {

        private final String url;
        private final String contentType;
        private final String extension;

        /**
         * All three strings are required; empty strings are accepted.
         */
        public ShareWelnoVel(String url, String contentType, String extension) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(contentType, "contentType");
            Intrinsics.checkNotNullParameter(extension, "extension");
            this.url = url;
            this.contentType = contentType;
            this.extension = extension;
        }

        public final String getUrl() {
            return this.url;
        }

        public final String getContentType() {
            return this.contentType;
        }

        public final String getExtension() {
            return this.extension;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShareWelnoVel)) {
                return false;
            }
            ShareWelnoVel other = (ShareWelnoVel) o;
            // Fields are compared url first, then contentType, then extension, stopping at the
            // first mismatch.
            if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.contentType, other.contentType)) {
                return false;
            }
            return Intrinsics.areEqual(this.extension, other.extension);
        }

        @Override
        public int hashCode() {
            // Example: url "a", contentType "b" and extension "c" have hashes 97, 98 and 99,
            // giving (97*31+98)*31+99 = 96354.
            return (this.url.hashCode() * 31 + this.contentType.hashCode()) * 31 + this.extension.hashCode();
        }

        @Override
        public String toString() {
            // Includes the full url, so anything that logs this effect prints it.
            return "ShareWelnoVel(url=" + this.url + ", contentType=" + this.contentType + ", extension=" + this.extension + ")";
        }
    }
}
