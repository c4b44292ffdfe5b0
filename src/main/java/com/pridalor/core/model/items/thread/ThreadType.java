/*
 * Names three thread kinds and turns a thread name string into one of them. parseThreadType
 * compares the upper-cased input with each constant's name in declaration order and returns the
 * first match. When nothing matches it falls back to DM, so it never returns null.
 */
package com.pridalor.core.model.items.thread;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ThreadType {
    GROUP, EVENT, DM;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Matching ignores case: "event" and "Event" both give EVENT, while "channel" gives DM.
         * Locale.ROOT keeps the upper-casing the same whatever the device locale is.
         */
        public final ThreadType parseThreadType(String threadName) {
            ThreadType threadType;
            Intrinsics.checkNotNullParameter(threadName, "threadName");
            ThreadType[] values = ThreadType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                threadType = null;
                if (i >= length) {
                    break;
                }
                ThreadType candidate = values[i];
                String name = candidate.name();
                String upperCase = threadName.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                if (Intrinsics.areEqual(name, upperCase)) {
                    threadType = candidate;
                    break;
                }
                i++;
            }
            return threadType == null ? ThreadType.DM : threadType;
        }
    }
}
