/*
 * A stateless singleton that decides equality by delegating to StrictTypeEquality, always with
 * DefaultTypeContext as the context.
 */
package typecheck;

import typesystem.ResolvedType;
import typesystem.StrictTypeEquality;

/**
 * Checks type equality.
 */
public final class TypeEqualityChecker {
  public static final TypeEqualityChecker INSTANCE = new TypeEqualityChecker();

  public final boolean areEqual(ResolvedType a, ResolvedType b) {
    return StrictTypeEquality.INSTANCE.equalTypes(DefaultTypeContext.INSTANCE, a, b);
  }

  private TypeEqualityChecker() {}
}
