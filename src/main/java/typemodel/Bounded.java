/*
 * Exposes the Classifier it refers to, as an upper bound does.
 */
package typemodel;

public interface Bounded {
    Classifier getClassifier();
}
