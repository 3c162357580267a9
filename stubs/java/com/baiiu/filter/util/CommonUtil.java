// Stand-in for DropDownMenu's CommonUtil (not served by any registry reachable here): only the members this app calls.
package com.baiiu.filter.util;

import java.util.Collection;

public class CommonUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
