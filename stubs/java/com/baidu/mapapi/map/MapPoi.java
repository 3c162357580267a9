// Stand-in for the Baidu map SDK (not served by any registry reachable here): only the members this app calls.
package com.baidu.mapapi.map;

/** A point of interest on the map; the stand-in map has none to tap. */
public class MapPoi {
}
