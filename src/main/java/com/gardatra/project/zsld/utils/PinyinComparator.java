/*
 * Sorts PersonBean entries by index letter with "#" last. Within one letter they are ordered by
 * the full pinyin key.
 */
package com.gardatra.project.zsld.utils;

import com.gardatra.project.zsld.bean.PersonBean;

import java.util.Comparator;

/**
 * Orders names by index letter, "#" last, then by their pinyin key.
 */
public class PinyinComparator implements Comparator<PersonBean> {

    @Override
    public int compare(PersonBean a, PersonBean b) {
        boolean aOther = "#".equals(a.getFirstPinYin());
        boolean bOther = "#".equals(b.getFirstPinYin());
        // For example, "#" against "A": a is the "#" entry, so 1 is returned and it sorts after b.
        if (aOther != bOther) {
            return aOther ? 1 : -1;
        }
        int c = a.getFirstPinYin().compareTo(b.getFirstPinYin());
        // Equal letters fall back to the full key, so "baoli" comes before "biguiyuan".
        return c != 0 ? c : a.getPinYin().compareTo(b.getPinYin());
    }
}
