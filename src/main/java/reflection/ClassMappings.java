package reflection;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassMappings {

    /**
     * Returns the Java class behind the given Kotlin class; primitive classes are returned as they are.
     */
    public static final <T> Class<T> getJavaClass(KClass<T> kotlin) {
        Intrinsics.checkNotNullParameter(kotlin, "<this>");
        // Throws ClassCastException if the reference is not class based; primitive classes such as
        // int come back unchanged.
        return (Class<T>) ((ClassBasedDeclarationContainer) kotlin).getJClass();
    }

    /**
     * Returns the Java class behind the given Kotlin class, with primitive classes mapped to their boxed types.
     */
    public static final <T> Class<T> getJavaObjectType(KClass<T> kotlin) {
        Intrinsics.checkNotNullParameter(kotlin, "<this>");
        Class<T> jClass = (Class<T>) ((ClassBasedDeclarationContainer) kotlin).getJClass();
        // Non-primitive classes are already object types and return as they are.
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        // The switch covers all nine primitive names, including void; e.g. int gives Integer.class
        // and void gives Void.class.
        String name = jClass.getName();
        switch (name) {
            case "void": {
                jClass= (Class<T>) java.lang.Void.class;
                break;
            }
            case "boolean": {
                jClass= (Class<T>) java.lang.Boolean.class;
                break;
            }
            case "byte": {
                jClass= (Class<T>) java.lang.Byte.class;
                break;
            }
            case "char": {
                jClass= (Class<T>) java.lang.Character.class;
                break;
            }
            case "double": {
                jClass= (Class<T>) java.lang.Double.class;
                break;
            }
            case "float": {
                jClass= (Class<T>) java.lang.Float.class;
                break;
            }
            case "int": {
                jClass= (Class<T>) java.lang.Integer.class;
                break;
            }
            case "long": {
                jClass= (Class<T>) java.lang.Long.class;
                break;
            }
            case "short": {
                jClass= (Class<T>) java.lang.Short.class;
                break;
            }
            // Every primitive name has a case above, so this branch only keeps the class as it is.
            default:
                break;
        }
        return jClass;
    }

    /**
     * Returns the Kotlin class for the given Java class.
     */
    public static final <T> KClass<T> getKotlinClass(Class<T> jClass) {
        Intrinsics.checkNotNullParameter(jClass, "<this>");
        return (KClass<T>) Reflection.getOrCreateKotlinClass(jClass);
    }
}
