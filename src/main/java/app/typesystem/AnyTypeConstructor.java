/*
 * AnyTypeConstructor represents a star projection whose type is the nullable Any from the given
 * built-ins. It reports itself as a star projection with out variance. Refining returns the same
 * object, because its type is fixed when it is built and does not depend on the refiner.
 */
package app.typesystem;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import typecheck.KotlinTypeRefiner;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import kotlin.jvm.internal.Intrinsics;

public final class AnyTypeConstructor extends TypeProjectionBase {
	private final KotlinType type;

	@Override
	public TypeProjection refine(KotlinTypeRefiner kotlinTypeRefiner) {
		Intrinsics.checkParameterIsNotNull(kotlinTypeRefiner, "kotlinTypeRefiner");
		// The refiner is checked only for null and is not used otherwise.
		return this;
	}

	@Override
	public boolean isStarProjection() {
		return true;
	}

	@Override
	public Variance getProjectionKind() {
		// Out variance with nullable Any as the type means any value can be read as Any? and
		// nothing more is known.
		return Variance.OUT_VARIANCE;
	}

	public AnyTypeConstructor(KotlinBuiltIns kotlinBuiltIns) {
      Intrinsics.checkParameterIsNotNull(kotlinBuiltIns, "kotlinBuiltIns");
      // The type is looked up once and is then fixed for the life of the object.
      SimpleType nullableAnyType = kotlinBuiltIns.getNullableAnyType();
      Intrinsics.checkExpressionValueIsNotNull(nullableAnyType, "kotlinBuiltIns.nullableAnyType");
      this.type = nullableAnyType;
   }

	@Override
	public KotlinType getType() {
		return type;
	}
}
