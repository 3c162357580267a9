/*
 * Holds one filter group: its description, id and child Filter options.
 */
package com.gardatra.project.zsld.widget.filter;

import com.gardatra.project.zsld.bean.Filter;

import java.util.List;

public class FilterType {

    public String desc;
    public String id;
    public List<Filter> child;
}
