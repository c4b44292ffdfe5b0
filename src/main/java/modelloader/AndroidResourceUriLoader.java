/*
 * Resolves an android.resource URI that names a resource by type and name into one that names it
 * by numeric id. load returns null for any other URI. It then looks the resource up in the package
 * named by the authority, and fails if that package or resource is missing.
 */
package modelloader;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import imaging.ImageOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidResourceUriLoader implements ModelLoader<Uri, Uri> {
    private boolean isAndroidResourceUri(Uri uri) {
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String authority = uri.getAuthority();

            return (authority != null && !kotlin.text.StringsKt.isBlank(authority)) && uri.getPathSegments().size() == 2;
        }
        return false;
    }

    @Override
    public Uri load(Uri model, ImageOptions options) {
        if (!isAndroidResourceUri(model)) {
            return null;
        }

        String authority = model.getAuthority();
        if (authority == null) {
            authority = "";
        }
        Resources res;
        try {
            res = options.getContext().getPackageManager().getResourcesForApplication(authority);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked NameNotFoundException escapes unwrapped through sneakyThrow; this outer
            // throw never runs but tells the compiler that res is assigned after the try.
            throw sneakyThrow(e);
        }
        List<String> segments = model.getPathSegments();
        String type = segments.get(0);
        String name = segments.get(1);
        int id = res.getIdentifier(name, type, authority);
        if (id == 0) /* No such resource */ {
            throw new IllegalStateException("Invalid android.resource URI: " + model);
        }

        Uri newUri = Uri.parse("android.resource://" + authority + "/" + id);
        Intrinsics.checkNotNullExpressionValue(newUri, "parse(this)");
        return newUri;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original exception propagates as is and this method never returns normally.
        throw (T) thrown;
    }
}
