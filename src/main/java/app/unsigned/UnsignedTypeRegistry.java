/*
 * Tells whether a Kotlin reflection descriptor or type is one of the built-in unsigned types, and
 * maps array ClassIds to unsigned ClassIds. The static initializer walks every UnsignedType
 * constant to fill a name set from f(), an array-name set from d().j(), and two mirror maps
 * between d() and e(). The query methods only read these collections. isUnsignedType resolves a
 * type's classifier and hands it to isUnsignedTypeDescriptor, which checks both the containing
 * package and the name set.
 */
package app.unsigned;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedType;

import kotlin.reflect.jvm.internal.impl.types.TypeUtils;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.jvm.internal.Intrinsics;

public final class UnsignedTypeRegistry {
   /**
    * Built before the static block runs, so the constructor must not touch the collections below;
    * callers see it only after class initialization has filled them.
    */
   public static final UnsignedTypeRegistry INSTANCE = new UnsignedTypeRegistry();
   private static final Set<kotlin.reflect.jvm.internal.impl.name.Name> unsignedTypeNames;
   /**
    * Keyed by each constant's d() with its e() as value; if two constants shared a key, the later
    * put would overwrite the earlier one.
    */
   private static final HashMap<kotlin.reflect.jvm.internal.impl.name.ClassId, kotlin.reflect.jvm.internal.impl.name.ClassId> arrayClassIdToUnsigned;
   private static final HashMap<kotlin.reflect.jvm.internal.impl.name.ClassId, kotlin.reflect.jvm.internal.impl.name.ClassId> unsignedToArrayClassId;
   private static final Set<kotlin.reflect.jvm.internal.impl.name.Name> arrayTypeNames;

   /**
    * Plain map lookup; an id not filled in by the static block yields null rather than an
    * exception.
    */
   public final kotlin.reflect.jvm.internal.impl.name.ClassId getUnsignedClassId(kotlin.reflect.jvm.internal.impl.name.ClassId arrayClassId) {
      Intrinsics.checkParameterIsNotNull(arrayClassId, "arrayClassId");
      return arrayClassIdToUnsigned.get(arrayClassId);
   }

   /**
    * Membership test against the names gathered from d().j(); a null argument fails the intrinsic
    * check first.
    */
   public final boolean isUnsignedArrayName(kotlin.reflect.jvm.internal.impl.name.Name name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      return arrayTypeNames.contains(name);
   }

   /**
    * Returns true only if all three tests pass, in order: the container is a
    * PackageFragmentDescriptor, its fqName equals the built-ins package name, and the descriptor's
    * name is in unsignedTypeNames.
    */
   public final boolean isUnsignedTypeDescriptor(DeclarationDescriptor descriptor) {
      Intrinsics.checkParameterIsNotNull(descriptor, "descriptor");
      DeclarationDescriptor containingDeclaration = descriptor.getContainingDeclaration();
      // The name match alone is not enough; the containing declaration must also be an PackageFragmentDescriptor whose
      // e() equals b_2.g.
      if (containingDeclaration instanceof PackageFragmentDescriptor && Intrinsics.areEqual(((PackageFragmentDescriptor)containingDeclaration).getFqName(), kotlin.reflect.jvm.internal.impl.builtins.StandardNames.BUILT_INS_PACKAGE_FQ_NAME) && unsignedTypeNames.contains(descriptor.getName())) {
         return true;
      }

      return false;
   }

   /**
    * A type that passes TypeUtils.noExpectedType, or whose R0().c() classifier is null, is never
    * treated as unsigned.
    */
   public final boolean isUnsignedType(KotlinType type) {
      Intrinsics.checkParameterIsNotNull(type, "type");
      if (TypeUtils.noExpectedType(type)) {
         return false;
      } else {
         // The null check below stands in for Kotlin's elvis return, so a missing classifier falls
         // through to false.
         kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor classifier = type.R0().c();
         if (classifier != null) {
            Intrinsics.checkExpressionValueIsNotNull(classifier, "type.constructor.declara\u2026escriptor ?: return false");
            return this.isUnsignedTypeDescriptor(classifier);
         } else {
            return false;
         }
      }
   }

   static {
      // Each UnsignedType constant contributes one f() value; toSet collapses duplicates into a
      // read-only set.
      UnsignedType[] types = UnsignedType.values();
      Collection typeNames = new ArrayList<>(types.length);

      for (UnsignedType type : types) {
         typeNames.add(type.f());
      }

      unsignedTypeNames = CollectionsKt.toSet(typeNames);
      arrayClassIdToUnsigned = new HashMap<>();
      unsignedToArrayClassId = new HashMap<>();
      UnsignedType[] arrayTypes = UnsignedType.values();
      LinkedHashSet<kotlin.reflect.jvm.internal.impl.name.Name> arrayNames = new LinkedHashSet<>();

      // A LinkedHashSet keeps constant order and drops repeated names.
      for (UnsignedType type : arrayTypes) {
         arrayNames.add(type.d().j());
      }

      arrayTypeNames = arrayNames;
      UnsignedType[] mappedTypes = UnsignedType.values();

      // Fills both maps in the same pass, so every d() key in one map has its e() as a key in the
      // other.
      for (UnsignedType type : mappedTypes) {
         kotlin.reflect.jvm.internal.impl.name.ClassId arrayClassId = type.d();
         kotlin.reflect.jvm.internal.impl.name.ClassId unsignedClassId = type.e();
         arrayClassIdToUnsigned.put(arrayClassId, unsignedClassId);
         unsignedToArrayClassId.put(unsignedClassId, arrayClassId);
      }

   }

   /**
    * Private so INSTANCE stays the sole object.
    */
   private UnsignedTypeRegistry() {
   }
}
