/*
 * Factory base for one module type. OriginMobileCore obtains it from the module class's static
 * ofProvider method, checks providedType and calls createModule.
 */
package app.background;

import android.content.Context;

public abstract class ModuleProvider {

    public final Class providedType;

    public ModuleProvider(Class cls) {
        providedType = cls;
    }

    public abstract AbstractCleanable createModule(OriginMobileCore core, Context context);
}
