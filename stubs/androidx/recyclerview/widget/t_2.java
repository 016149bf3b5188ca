// Stand-in for RecyclerView's LayoutManager under a shortened name: is the served LayoutManager.
package androidx.recyclerview.widget;

public abstract class t_2 extends RecyclerView.LayoutManager {
}
