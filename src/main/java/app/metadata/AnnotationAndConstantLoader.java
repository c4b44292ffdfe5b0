/*
 * Describes how a Kotlin metadata deserializer obtains annotations and constant initializers for
 * declarations read from protobuf messages. Most methods take the ProtoContainer owning a
 * declaration plus that declaration's message and return a list of A; type and type-parameter
 * lookups take a NameResolver in place of a container, and loadPropertyConstant alone returns a
 * single C.
 */
package app.metadata;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.AnnotatedCallableKind;

import naming.NameResolver;

import app.typesystem.ConstantValue;

/**
 * Loads annotations and constant values of deserialized Kotlin declarations.
 *
 * @param <A> the type of a loaded annotation
 * @param <C> the type of a loaded constant value
 */
public interface AnnotationAndConstantLoader<A, C> {
    List<A> loadPropertyAnnotations(ProtoContainer proto, ProtoBuf$Property callableProto);

    /**
     * Only class containers are accepted here, so the annotations belong to the class itself
     * rather than to a member.
     */
    List<A> loadClassAnnotations(ProtoContainer.Class container);

    /**
     * Callables arrive as a generic MessageLite, so the AnnotatedCallableKind says which
     * declaration kind the message describes.
     */
    List<A> loadCallableAnnotations(ProtoContainer proto, kotlin.reflect.jvm.internal.impl.protobuf.MessageLite callableProto, AnnotatedCallableKind kind);

    List<A> loadTypeAnnotations(ProtoBuf$Type proto, NameResolver nameResolver);

    List<A> loadFunctionAnnotations(ProtoContainer proto, kotlin.reflect.jvm.internal.impl.protobuf.MessageLite callableProto, AnnotatedCallableKind kind);

    /**
     * The parameter is identified both by its index within callableProto and by its ValueParameter
     * message proto2.
     */
    List<A> loadValueParameterAnnotations(ProtoContainer proto, kotlin.reflect.jvm.internal.impl.protobuf.MessageLite callableProto, AnnotatedCallableKind kind, int parameterIndex, ProtoBuf$ValueParameter proto2);

    List<A> loadEnumEntryAnnotations(ProtoContainer container, ProtoBuf$EnumEntry proto);

    List<A> loadDelegatedPropertyAnnotations(ProtoContainer container, ProtoBuf$Property proto);

    List<A> loadTypeParameterAnnotations(ProtoBuf$TypeParameter proto, NameResolver nameResolver);

    /**
     * The caller passes the expected type as a ConstantValue alongside the property message.
     */
    C loadPropertyConstant(ProtoContainer container, ProtoBuf$Property proto, ConstantValue expectedType);
}
