/*
 * Declares equality and subtyping queries between TypeRef values, some taking a caller-supplied
 * TypeCheckingProcedure. It also declares a subtype test against a classifier and a sameness check
 * for two SimpleTypeRef values.
 */
package typecheck;

import kotlin.reflect.jvm.internal.impl.types.checker.TypeCheckingProcedure;

import typesystem.ClassifierRef;
import typesystem.SimpleTypeRef;
import typesystem.TypeRef;

public interface TypeRelation {

  boolean isEqualTypeWith(
    TypeRef subject,
    TypeRef type,
    TypeCheckingProcedure procedure
  );

  boolean isSubtypeOfWith(
    TypeRef subject,
    TypeRef type,
    TypeCheckingProcedure procedure
  );

  boolean isSubtypeOf(TypeRef subject, TypeRef type);

  boolean isSubtypeOfClassifier(TypeRef subject, ClassifierRef parentClassifier);

  boolean isSameSimpleType(
    SimpleTypeRef subject,
    SimpleTypeRef simpleType
  );
}
