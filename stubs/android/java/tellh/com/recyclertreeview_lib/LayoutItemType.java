/* Stand-in for RecyclerTreeView's LayoutItemType (see TreeViewAdapter.java): what a tree row holds, by its layout. */
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
