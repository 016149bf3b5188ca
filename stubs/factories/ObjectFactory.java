// Stand-in for a renamed JSON binder's object factory (flexjson-like, not served).
package factories;

import binding.JsonBinder;

public interface ObjectFactory {
    Object instantiate(JsonBinder binder, Object value, Class targetClass);
}
