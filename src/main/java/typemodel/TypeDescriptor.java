/*
 * Classifier that also holds declarations and carries a display name and description.
 */
package typemodel;

public interface TypeDescriptor<T> extends DeclarationContainer, Classifier {
    String getDisplayName();

    String getDescription();
}
