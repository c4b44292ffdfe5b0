package app.ui.state;

import androidx.lifecycle.b0_2;

import co.pridalor.android.models.CelebrationType;

import java.util.HashMap;

import v40.f_2;
import v40.l_2;

public final class CelebrationLiveData extends b0_2<Long> {

    public static final Companion companion = new Companion(null);
    /**
     * Holds one shared instance per CelebrationType for the life of the class. Reads and inserts
     * are not synchronized.
     */
    private static final HashMap<CelebrationType, CelebrationLiveData> instances = new HashMap<>(2);

    public static final HashMap getInstances() {
        return instances;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(f_2 marker) {
            this();
        }

        public final CelebrationLiveData getOrCreate(CelebrationType type) {
            l_2.k(type, "type");
            CelebrationLiveData instance = instances.get(type);
            if (instance == null) {
                instance = new CelebrationLiveData();
                instances.put(type, instance);
            }
            return instance;
        }

        /**
         * Keeps the map entry in place and never creates one. A type with no instance is ignored.
         */
        public final void clear(CelebrationType type) {
            l_2.k(type, "type");
            b0_2 instance = instances.get(type);
            if (instance != null) {
                instance.m(null);
            }
        }
    }

}
