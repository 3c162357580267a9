// Stand-in for the GridPasswordView widget (not served by any registry reachable here): only the members this app calls.
package com.jungly.gridpasswordview;

/** What may be typed into a GridPasswordView. */
public enum PasswordType {
    NUMBER
}
