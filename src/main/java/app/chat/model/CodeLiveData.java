/*
 * Holds one shared String LiveData that observers can watch. setCode publishes a non-null code and
 * clear publishes null. LiveData.setValue must run on the main thread, so both setters must too.
 * The static instance field stays empty until Companion.getOrCreate fills it. getOrCreate returns
 * the stored object if there is one, or else creates, stores and returns a new one. The static
 * getOrCreate only forwards to the companion.
 */
package app.chat.model;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the received code.
 */
public final class CodeLiveData extends LiveData<String> {

    public void setCode(String code) {
        // Throws on a null code, so clear is the only way to publish null.
        Intrinsics.checkNotNullParameter(code, "code");
        setValue(code);
    }

    public void clear() {
        setValue(null);
    }

    /**
     * Shared by getOrCreate and setInstance. If setInstance stores null, the next getOrCreate
     * builds a fresh instance.
     */
    private static CodeLiveData instance;

    public static final Companion Companion = new Companion(null);

    public static final CodeLiveData getInstance() {
        return instance;
    }

    public static final void setInstance(CodeLiveData codeLiveData) {
        instance = codeLiveData;
    }

    /** The companion's getOrCreate as a static member, as Kotlin callers name it (CodeLiveData.getOrCreate()). */
    public static CodeLiveData getOrCreate() {
        return Companion.getOrCreate();
    }

    public static final class Companion {
        public final CodeLiveData getOrCreate() {
            CodeLiveData codeLiveData = null;
            if (CodeLiveData.getInstance() != null) {
                CodeLiveData existing = CodeLiveData.getInstance();
                if (existing == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sInstance");
                } else {
                    codeLiveData = existing;
                }
            } else {
                codeLiveData = new CodeLiveData();
            }
            // Writes the chosen object back. The first call therefore creates the instance, and
            // later calls return that same one until setInstance replaces it.
            CodeLiveData.setInstance(codeLiveData);
            CodeLiveData current = CodeLiveData.getInstance();
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sInstance");
                return null;
            }
            return current;
        }

        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
