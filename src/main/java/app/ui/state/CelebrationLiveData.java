/*
 * Keeps one shared LiveData of Long per CelebrationType in a static map, made on first request by
 * getOrCreate and reused afterwards. clear posts null to an existing instance and leaves it in the
 * map, so observers stay attached. For a type never requested, clear does nothing.
 */
package app.ui.state;

import androidx.lifecycle.MutableLiveData;

import co.pridalor.android.models.CelebrationType;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CelebrationLiveData extends MutableLiveData<Long> {

    public static final Companion companion = new Companion(null);
    private static final HashMap<CelebrationType, CelebrationLiveData> instances = new HashMap<>(2);

    /**
     * Returns the static map itself, so changes made through it affect what getOrCreate returns.
     */
    public static final HashMap getInstances() {
        return instances;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CelebrationLiveData getOrCreate(CelebrationType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            CelebrationLiveData instance = instances.get(type);
            if (instance == null) {
                instance = new CelebrationLiveData();
                instances.put(type, instance);
            }
            return instance;
        }

        public final void clear(CelebrationType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            MutableLiveData instance = instances.get(type);
            if (instance != null) {
                // postValue delivers on the main thread later, so getValue may still show the old
                // value right after this call.
                instance.postValue(null);
            }
        }
    }

}
