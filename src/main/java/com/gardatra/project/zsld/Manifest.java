/*
 * Exposes one permission name string as a constant in a nested class.
 */
package com.gardatra.project.zsld;

public final class Manifest
{

    public static final class permission
    {

        public static final String JPUSH_MESSAGE = "com.gardatra.project.zsld.permission.JPUSH_MESSAGE";
    }
}
