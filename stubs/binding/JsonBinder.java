// Stand-in for a renamed JSON binder (flexjson-like, not served): binds a parsed JSON tree to a class.
package binding;

import com.google.gson.Gson;
import com.transsion.json.e_2;
import factories.ObjectFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

public final class JsonBinder {
    public final HashMap<Class, ObjectFactory> classFactories = new HashMap<>();
    public final HashMap<e_2, ObjectFactory> pathFactories = new HashMap<>();

    public JsonBinder(int flags) {
    }

    public Object bind(Object value, Class cls) {
        return bind(new e_2(""), value, cls);
    }

    // A factory for the path wins over one for the class; objects are filled field by field.
    public Object bind(e_2 path, Object value, Class cls) {
        ObjectFactory factory = pathFactories.get(path);
        if (factory == null) {
            factory = classFactories.get(cls);
        }
        if (factory != null) {
            return factory.instantiate(this, value, cls);
        }
        if (value instanceof Map && !Map.class.isAssignableFrom(cls)) {
            try {
                java.lang.reflect.Constructor constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object target = constructor.newInstance();
                for (Field field : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || !((Map) value).containsKey(field.getName())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(target, bind(path.child(field.getName()), ((Map) value).get(field.getName()), field.getType()));
                }
                return target;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot bind " + cls.getName(), e);
            }
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), cls);
    }
}
