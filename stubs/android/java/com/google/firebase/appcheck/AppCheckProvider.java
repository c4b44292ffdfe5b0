// Stand-in for Firebase App Check's provider (firebase-appcheck is not served): what a provider
// factory makes.
package com.google.firebase.appcheck;

public interface AppCheckProvider {
}
