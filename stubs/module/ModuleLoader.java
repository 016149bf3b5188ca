// Stand-in for Play services' dynamite module loader (renamed here): loads a module class from the app's class loader.
package module;

import android.content.Context;

public final class ModuleLoader {
    public final ClassLoader classLoader;

    private ModuleLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public static ModuleLoader forContext(Context context) {
        return new ModuleLoader(context.getClassLoader());
    }

    public Object instantiate(String className) throws Exception {
        return Class.forName(className, true, classLoader).getDeclaredConstructor().newInstance();
    }
}
