/*
 * Dependency provider that builds a new ComplianceRepository from the given Context on every call.
 */
package app.di;

import android.content.Context;

import app.compliance.ComplianceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class CacheModule {
    public final ComplianceRepository provideCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ComplianceRepository(context);
    }
}
