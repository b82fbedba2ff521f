/*
 * Stand-in for Umeng's update answer (not served): no update.
 */
package com.umeng.update;

public class UpdateResponse {

    public boolean hasUpdate;
}
