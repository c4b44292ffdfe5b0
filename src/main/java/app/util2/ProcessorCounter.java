/*
 * Returns the JVM's available processor count, which can vary between calls.
 */
package app.util2;

final class ProcessorCounter {
    static int availableProcessors2() {
        return Runtime.getRuntime().availableProcessors();
    }
}
