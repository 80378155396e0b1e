/*
 * Event holding whether the keyboard is open and its height.
 */
package cn.com.wellevia.player.event;

public class OnKeyboardEvent {
    public boolean open;
    public int height;

    public OnKeyboardEvent(boolean open, int height) {
        this.open = open;
        this.height = height;
    }
}
