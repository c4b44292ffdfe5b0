/*
 * Final class with no members, so it carries no state or behavior.
 */
package app.di2;

public final class ActivityComponent {
}
