// Stand-in for ExoPlayer's extension constructor supplier.
package ext;

import java.lang.reflect.Constructor;

public interface ConstructorSupplier {
    Constructor<?> getConstructor() throws ClassNotFoundException;
}
