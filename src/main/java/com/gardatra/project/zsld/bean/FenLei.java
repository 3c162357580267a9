/*
 * Holds a parsed category listing: an integer result code plus a list of CategoryEntity items,
 * each carrying an id, a name and a thumbnail string. It has only plain setters and getters, so
 * nothing here validates, copies or fills the fields.
 */
package com.gardatra.project.zsld.bean;

import java.util.List;

public class FenLei {

    private int result;
    /**
     * Null until setCategory is called; getCategory returns whatever list was set.
     */
    private List<CategoryEntity> category;

    public void setResult(int result) {
        this.result = result;
    }

    public void setCategory(List<CategoryEntity> category) {
        this.category = category;
    }

    public int getResult() {
        return result;
    }

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public static class CategoryEntity {

        private String cat_id;
        private String cat_name;
        private String cat_thumb;

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setCat_thumb(String cat_thumb) {
            this.cat_thumb = cat_thumb;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public String getCat_thumb() {
            return cat_thumb;
        }
    }
}
