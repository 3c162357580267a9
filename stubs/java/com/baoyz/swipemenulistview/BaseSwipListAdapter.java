// Stand-in for SwipeMenuListView's BaseSwipListAdapter (not served by any registry reachable here): only the members this app calls.
package com.baoyz.swipemenulistview;

import android.widget.BaseAdapter;

/** The adapter base the app's swipe lists extend; every row may show the menu. */
public abstract class BaseSwipListAdapter extends BaseAdapter {
}
