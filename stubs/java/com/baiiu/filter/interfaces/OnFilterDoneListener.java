// Stand-in for DropDownMenu's OnFilterDoneListener (not served by any registry reachable here): only the members this app calls.
package com.baiiu.filter.interfaces;

public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
