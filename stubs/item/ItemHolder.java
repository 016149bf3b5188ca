// Stand-in for the item holder that OrientationHelper's bindItem role takes (its library is not known): no member is used.
package item;

public class ItemHolder {
}
