package com.gardatra.project.zsld.bean;

/**
 * One option of the drop-down filter menus: its server id and the name shown.
 */
public class Filter {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
