/*
 * Builds one int table per enum, indexed by a constant's ordinal, that turns each listed constant
 * into a small case number starting at 1. Code that switches over these enums can index a table
 * with ordinal() and branch on the stored number, so its cases do not depend on the ordinal values
 * themselves. All nine tables are filled in a single static initializer the first time the class
 * is initialized. Paired tables, such as the protobuf and descriptor versions of member kind,
 * modality and class kind, give same-named constants the same number.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;

// Ordinal-to-case tables for switches over metadata and descriptor enums.
public final class EnumSwitchMaps {
  /**
   * Each array is as long as its enum's values(), so every ordinal is a valid index; an ordinal
   * whose constant is not listed below keeps Java's default 0, which matches no case and so
   * reaches a switch's default branch.
   */
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind;
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind;
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality;
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality;
  /**
   * Numbers six visibilities from 1 to 6; for example, the cell at PUBLIC's ordinal holds 5.
   */
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility;
  /**
   * Has seven cases, one more than the ClassKind table below: COMPANION_OBJECT gets 7 here, while
   * the other six names get the same numbers as in that table.
   */
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind;
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind;
  /**
   * Numbers IN, OUT and INV from 1 to 3, the same as the projection table below, which adds STAR
   * as 4.
   */
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$TypeParameter$Variance;
  public static final int[] $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Type$Argument$Projection;

  static {
    // Each table is allocated before it is filled; if any listed constant does not exist in its
    // enum at run time, this initializer throws and class initialization fails.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind = new int[ProtoBuf.MemberKind.values().length];
    // Case numbers follow listing order; for example, reading this table at
    // FAKE_OVERRIDE.ordinal() gives 2, whatever that ordinal is.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind[ProtoBuf.MemberKind.DECLARATION.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind[ProtoBuf.MemberKind.FAKE_OVERRIDE.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind[ProtoBuf.MemberKind.DELEGATION.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$MemberKind[ProtoBuf.MemberKind.SYNTHESIZED.ordinal()] = 4;
    // Uses the same numbers as the MemberKind table, so a switch on either enum can treat
    // same-named kinds alike.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind = new int[CallableMemberDescriptor.Kind.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind[CallableMemberDescriptor.Kind.DECLARATION.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind[CallableMemberDescriptor.Kind.FAKE_OVERRIDE.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind[CallableMemberDescriptor.Kind.DELEGATION.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$CallableMemberDescriptor$Kind[CallableMemberDescriptor.Kind.SYNTHESIZED.ordinal()] = 4;
    // FINAL, OPEN, ABSTRACT and SEALED get 1 to 4 here and in the descriptor Modality table that
    // follows, keeping the two in step.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality = new int[ProtoBuf.Modality.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality[ProtoBuf.Modality.FINAL.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality[ProtoBuf.Modality.OPEN.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality[ProtoBuf.Modality.ABSTRACT.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Modality[ProtoBuf.Modality.SEALED.ordinal()] = 4;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality = new int[Modality.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.FINAL.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.OPEN.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.ABSTRACT.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$Modality[Modality.SEALED.ordinal()] = 4;
    // Only these six visibilities get cases; any other constant of this enum reads as 0.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility = new int[ProtoBuf.Visibility.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility[ProtoBuf.Visibility.INTERNAL.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility[ProtoBuf.Visibility.PRIVATE.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility[ProtoBuf.Visibility.PRIVATE_TO_THIS.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility[ProtoBuf.Visibility.PROTECTED.ordinal()] = 4;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility[ProtoBuf.Visibility.PUBLIC.ordinal()] = 5;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Visibility[ProtoBuf.Visibility.LOCAL.ordinal()] = 6;
    // Seven class kinds, numbered in listing order from CLASS as 1 to COMPANION_OBJECT as 7.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind = new int[ProtoBuf.Class.Kind.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind[ProtoBuf.Class.Kind.CLASS.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind[ProtoBuf.Class.Kind.INTERFACE.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind[ProtoBuf.Class.Kind.ENUM_CLASS.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind[ProtoBuf.Class.Kind.ENUM_ENTRY.ordinal()] = 4;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind[ProtoBuf.Class.Kind.ANNOTATION_CLASS.ordinal()] = 5;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind[ProtoBuf.Class.Kind.OBJECT.ordinal()] = 6;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Class$Kind[ProtoBuf.Class.Kind.COMPANION_OBJECT.ordinal()] = 7;
    // Six entries; a ClassKind constant not named here, if any, reads as 0.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind = new int[ClassKind.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind[ClassKind.CLASS.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind[ClassKind.INTERFACE.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind[ClassKind.ENUM_CLASS.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind[ClassKind.ENUM_ENTRY.ordinal()] = 4;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind[ClassKind.ANNOTATION_CLASS.ordinal()] = 5;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$descriptors$ClassKind[ClassKind.OBJECT.ordinal()] = 6;
    // Variance uses its own table even though its names match the projection enum's first three.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$TypeParameter$Variance = new int[ProtoBuf.TypeParameter.Variance.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$TypeParameter$Variance[ProtoBuf.TypeParameter.Variance.IN.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$TypeParameter$Variance[ProtoBuf.TypeParameter.Variance.OUT.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$TypeParameter$Variance[ProtoBuf.TypeParameter.Variance.INV.ordinal()] = 3;
    // STAR as 4 is the one case with no counterpart in the variance table.
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Type$Argument$Projection = new int[ProtoBuf.Type.Argument.Projection.values().length];
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Type$Argument$Projection[ProtoBuf.Type.Argument.Projection.IN.ordinal()] = 1;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Type$Argument$Projection[ProtoBuf.Type.Argument.Projection.OUT.ordinal()] = 2;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Type$Argument$Projection[ProtoBuf.Type.Argument.Projection.INV.ordinal()] = 3;
    $SwitchMap$kotlin$reflect$jvm$internal$impl$metadata$ProtoBuf$Type$Argument$Projection[ProtoBuf.Type.Argument.Projection.STAR.ordinal()] = 4;
  }

}
