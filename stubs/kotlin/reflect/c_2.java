// Stand-in for Kotlin's KClass under a shortened name: the Java class it stands for.
package kotlin.reflect;

public final class c_2 {
    public final Class jClass;

    public c_2(Class jClass) {
        this.jClass = jClass;
    }
}
