package com.gardatra.project.zsld.bean;

import java.util.List;

/**
 * The GETAREA reply, read with Gson: data is the list of areas {id, type_name} of the city.
 */
public class QuYuCity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String type_name;

        public String getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
