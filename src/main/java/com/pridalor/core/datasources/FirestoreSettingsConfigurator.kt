/*
 * Applied to a Firestore settings builder, this block switches off local persistence, so no
 * on-disk document cache is kept.
 */
package com.pridalor.core.datasources

import com.google.firebase.firestore.FirebaseFirestoreSettings

internal object FirestoreSettingsConfigurator : Function1<FirebaseFirestoreSettings.Builder, Unit> {
    override fun invoke(firestoreSettings: FirebaseFirestoreSettings.Builder) {
        firestoreSettings.setPersistenceEnabled(false)
    }
}
