/*
 * Declares an empty class that defines no fields and no methods.
 */
package com.gardatra.project.zsld.bean;

public class FangYuan {

}
