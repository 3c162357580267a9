package com.gardatra.project.zsld.widget.filter;

/**
 * The choice last made in the drop-down filter menus, shared through one instance: position is the
 * menu (0 city, 1 price, 2 layout, 3 more) and positionTitle the chosen id(s).
 */
public class FilterUrl {

    private static final FilterUrl INSTANCE = new FilterUrl();

    public int position;
    public String positionTitle;
    public String singleListPosition;
    public String doubleListLeft;
    public String doubleListRight;

    public static FilterUrl instance() {
        return INSTANCE;
    }
}
