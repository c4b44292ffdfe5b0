package app.unsigned;

import j50.h_2;
import j50.s_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.i_2;
import kotlin.reflect.jvm.internal.impl.builtins.UnsignedType;

import app.typesystem.q0_2;
import app.typesystem.v_2;

import v40.l_2;

/**
 * Lookup tables built once in the static initializer from every UnsignedType value; shared through
 * INSTANCE only.
 */
public final class UnsignedTypeRegistry {
   public static final UnsignedTypeRegistry INSTANCE = new UnsignedTypeRegistry();
   private static final Set<e60.d_2> unsignedTypeNames;
   private static final HashMap<e60.a_2, e60.a_2> arrayClassIdToUnsigned;
   private static final HashMap<e60.a_2, e60.a_2> unsignedToArrayClassId;
   private static final Set<e60.d_2> arrayTypeNames;

   public final e60.a_2 getUnsignedClassId(e60.a_2 arrayClassId) {
      l_2.l(arrayClassId, "arrayClassId");
      // Gives null when arrayClassId was not registered from an UnsignedType.
      return arrayClassIdToUnsigned.get(arrayClassId);
   }

   public final boolean isUnsignedArrayName(e60.d_2 name) {
      l_2.l(name, "name");
      return arrayTypeNames.contains(name);
   }

   public final boolean isUnsignedTypeDescriptor(h_2 descriptor) {
      l_2.l(descriptor, "descriptor");
      h_2 containingDeclaration = descriptor.b_6();
      // The name match alone is not enough; the containing declaration must also be an s_2 whose
      // e() equals b_2.g.
      if (containingDeclaration instanceof s_2 && l_2.f(((s_2)containingDeclaration).e(), kotlin.reflect.jvm.internal.impl.builtins.b_2.g) && unsignedTypeNames.contains(descriptor.getName())) {
         return true;
      }

      return false;
   }

   public final boolean isUnsignedType(v_2 type) {
      l_2.l(type, "type");
      if (q0_2.v(type)) {
         return false;
      } else {
         j50.d_2 classifier = type.R0().c();
         // A null classifier answers false instead of being passed on.
         if (classifier != null) {
            l_2.g(classifier, "type.constructor.declara\u2026escriptor ?: return false");
            return this.isUnsignedTypeDescriptor(classifier);
         } else {
            return false;
         }
      }
   }

   static {
      UnsignedType[] types = UnsignedType.values();
      Collection typeNames = new ArrayList<>(types.length);

      for (UnsignedType type : types) {
         typeNames.add(type.f());
      }

      unsignedTypeNames = i_2.Y0(typeNames);
      arrayClassIdToUnsigned = new HashMap<>();
      unsignedToArrayClassId = new HashMap<>();
      UnsignedType[] arrayTypes = UnsignedType.values();
      LinkedHashSet<e60.d_2> arrayNames = new LinkedHashSet<>();

      for (UnsignedType type : arrayTypes) {
         // Names come from the short name j() of each array class id.
         arrayNames.add(type.d().j());
      }

      arrayTypeNames = arrayNames;
      UnsignedType[] mappedTypes = UnsignedType.values();

      // Both maps take the same pairs, so each is the other's inverse.
      for (UnsignedType type : mappedTypes) {
         e60.a_2 arrayClassId = type.d();
         e60.a_2 unsignedClassId = type.e();
         arrayClassIdToUnsigned.put(arrayClassId, unsignedClassId);
         unsignedToArrayClassId.put(unsignedClassId, arrayClassId);
      }

   }

   private UnsignedTypeRegistry() {
   }
}
