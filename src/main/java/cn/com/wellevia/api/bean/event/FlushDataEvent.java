/*
 * Stateless marker event; a receiver can distinguish it only by its class.
 */
package cn.com.wellevia.api.bean.event;

public class FlushDataEvent {
}
