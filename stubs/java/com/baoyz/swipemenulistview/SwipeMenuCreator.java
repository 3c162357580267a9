// Stand-in for SwipeMenuListView's SwipeMenuCreator (not served by any registry reachable here): only the members this app calls.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
