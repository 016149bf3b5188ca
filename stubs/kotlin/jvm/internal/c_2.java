// Stand-in for Kotlin's ClassReference under a machine-shortened name: a KClass that hands on to the served one.
package kotlin.jvm.internal;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;
import kotlin.reflect.KFunction;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

public final class c_2 implements KClass<Object>, ClassBasedDeclarationContainer {
    private final KClass<Object> kClass;
    private final Class<?> jClass;

    public c_2(Class<?> jClass) {
        this.jClass = jClass;
        this.kClass = (KClass<Object>) Reflection.getOrCreateKotlinClass(jClass);
    }

    /** The simple name. */
    public String b() {
        return kClass.getSimpleName();
    }

    @Override public Class<?> getJClass() { return jClass; }
    @Override public String getSimpleName() { return kClass.getSimpleName(); }
    @Override public String getQualifiedName() { return kClass.getQualifiedName(); }
    @Override public Collection<KCallable<?>> getMembers() { return kClass.getMembers(); }
    @Override public Collection<KFunction<Object>> getConstructors() { return kClass.getConstructors(); }
    @Override public Collection<KClass<?>> getNestedClasses() { return kClass.getNestedClasses(); }
    @Override public Object getObjectInstance() { return kClass.getObjectInstance(); }
    @Override public boolean isInstance(Object value) { return kClass.isInstance(value); }
    @Override public List<KTypeParameter> getTypeParameters() { return kClass.getTypeParameters(); }
    @Override public List<KType> getSupertypes() { return kClass.getSupertypes(); }
    @Override public List<KClass<?>> getSealedSubclasses() { return kClass.getSealedSubclasses(); }
    @Override public KVisibility getVisibility() { return kClass.getVisibility(); }
    @Override public boolean isFinal() { return kClass.isFinal(); }
    @Override public boolean isOpen() { return kClass.isOpen(); }
    @Override public boolean isAbstract() { return kClass.isAbstract(); }
    @Override public boolean isSealed() { return kClass.isSealed(); }
    @Override public boolean isData() { return kClass.isData(); }
    @Override public boolean isInner() { return kClass.isInner(); }
    @Override public boolean isCompanion() { return kClass.isCompanion(); }
    @Override public boolean isFun() { return kClass.isFun(); }
    @Override public boolean isValue() { return kClass.isValue(); }
    @Override public List<Annotation> getAnnotations() { return kClass.getAnnotations(); }
    /**
     * Two instances are equal only when they hold the same Java class, so int and Integer differ
     * here. Kotlin's ClassReference instead compares their boxed object types, which makes those
     * two equal.
     */
    @Override public boolean equals(Object other) { return other instanceof c_2 && jClass == ((c_2) other).jClass; }
    /**
     * Hashes the class as given, where ClassReference hashes its boxed object type.
     */
    @Override public int hashCode() { return jClass.hashCode(); }
    @Override public String toString() { return kClass.toString(); }
}
