/*
 * Writes a UserRepository into a LaunchScreenActivity's userRepository field from another package,
 * so that field must be public.
 */
package app.inject;

import co.pridalor.android.features.launch.LaunchScreenActivity;
import co.pridalor.android.network.repositories.UserRepository;

public final class LaunchActivityInjector {
  public static void injectUserRepository(LaunchScreenActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
