// Stand-in for Firebase App Check's AppCheckProviderFactory: the kind of attestation to install.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
