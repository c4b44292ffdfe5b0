/*
 * Helpers that read values and resources through an Android Context. They cover theme attributes,
 * raw text resources and layout inflation. Color lookup goes through resolveThemeAttribute, and
 * the two raw-text readers share one private reader. inflateView$default fills in omitted
 * arguments from a bit mask before it calls inflateView.
 */
package app.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import co.pridalor.android.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class ContextExtensionsKt {
    /**
     * Resolves the theme's actionBarSize attribute, following references. It then reads the
     * resolved resource id as a dimension, rounded to whole pixels.
     */
    public static final int getActionBarSize(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        return context.getResources().getDimensionPixelSize(typedValue.resourceId);
    }

    /**
     * Returns the whole of the primary raw resource as a UTF-8 string.
     */
    public static final String readPrimaryRawText(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return readRawText(context, R.raw.primary_raw);
    }

    /**
     * Reads the stream in chunks of up to 1024 chars into a StringWriter. On a read error the loop
     * stops early, and the partial text is still returned.
     */
    private static final String readRawText(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        Intrinsics.checkNotNullExpressionValue(inputStream, "this.resources.openRawResource(resId)");
        StringWriter stringWriter = new StringWriter();
        char[] buffer = new char[1024];
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            int read = bufferedReader.read(buffer);
            // read returns -1 at end of stream. Each pass writes only the count actually read, so
            // the last partial chunk carries no stale chars.
            while (read != -1) {
                stringWriter.write(buffer, 0, read);
                read = bufferedReader.read(buffer);
            }
            inputStream.close();
        } catch (Exception e) {
            // Read errors are ignored; whatever was read so far is returned.
        } catch (Throwable th) {
            throw th;
        }
        String text = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(text, "writer.toString()");
        return text;
    }

    /**
     * Same as readPrimaryRawText, for the secondary raw resource.
     */
    public static final String readSecondaryRawText(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return readRawText(context, R.raw.secondary_raw);
    }

    public static final View inflateView(Context context, int layoutRes, ViewGroup parent, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutRes, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, "inflate");
        return view;
    }

    /**
     * Works for attributes that point to a color resource and for attributes that hold a color
     * inline. If the attribute does not resolve at all, the TypedValue keeps its zero defaults and
     * 0 is returned.
     */
    public static final int getThemeColor(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = resolveThemeAttribute(context, attr);
        int resourceId = typedValue.resourceId;
        // resourceId is 0 when the attribute holds a literal value rather than a reference. In
        // that case typedValue.data is returned directly.
        return resourceId == 0 ? typedValue.data : ContextCompat.getColor(context, resourceId);
    }

    /**
     * Returns a new TypedValue each call. With resolveRefs set to true, a chain of attribute
     * references is followed to the final value.
     */
    public static final TypedValue resolveThemeAttribute(Context context, int attr) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue;
    }

    /**
     * Bits in mask mark arguments to replace with defaults: 2 sets parent to null and 4 sets
     * attachToRoot to false. For example, mask 6 inflates with no parent and no attachment. The
     * obj argument is ignored.
     */
    public static View inflateView$default(Context context, int layoutRes, ViewGroup parent, boolean attachToRoot, int mask, Object obj) {
        if ((mask & 2) != 0) {
            parent = null;
        }
        if ((mask & 4) != 0) {
            attachToRoot = false;
        }
        return inflateView(context, layoutRes, parent, attachToRoot);
    }
}
