// Stand-in for Kotlin's JvmClassMappingKt (renamed): the Java class of a class reference.
package reflection;

public final class JvmClasses {
    public static Class javaClassOf(kotlin.reflect.c_2 type) {
        return type.jClass;
    }
}
