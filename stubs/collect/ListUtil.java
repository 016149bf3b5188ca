// Stand-in for the Hisavana SDK's list helper (not served): a list of one item.
package collect;

import java.util.ArrayList;
import java.util.List;

public final class ListUtil {
    public static List listOf(Object item) {
        List list = new ArrayList();
        list.add(item);
        return list;
    }
}
