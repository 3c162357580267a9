// Stand-in for DropDownMenu's OnFilterItemClickListener (not served by any registry reachable here): only the members this app calls.
package com.baiiu.filter.interfaces;

public interface OnFilterItemClickListener<DATA> {
    void onItemClick(DATA item);
}
