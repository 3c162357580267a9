/*
 * An empty class that carries no data and defines no behaviour.
 */
package com.gardatra.project.zsld.bean;

public class DiQu {

}
