// Bridge for Compose's empty clip path under a shortened name: the empty node list.
package androidx.compose.ui.graphics.vector;

import kotlin.collections.EmptyList;

public final class G_2 {
    public static final EmptyList a = EmptyList.INSTANCE;
}
