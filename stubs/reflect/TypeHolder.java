// Stand-in for the Hisavana SDK's type token under another name (not served): the same as reflect.TypeToken.
package reflect;

public abstract class TypeHolder<T> extends TypeToken<T> {
}
