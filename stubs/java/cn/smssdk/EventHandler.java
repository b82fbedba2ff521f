/*
 * Stand-in for SMSSDK's event handler (not served): receives the verification events.
 */
package cn.smssdk;

public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }

    public void onRegister() {
    }

    public void onUnregister() {
    }
}
