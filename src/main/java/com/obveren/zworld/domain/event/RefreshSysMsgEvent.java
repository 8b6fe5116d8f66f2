/*
 * Empty type with no fields or methods; an instance carries nothing beyond its class.
 */
package com.obveren.zworld.domain.event;

public class RefreshSysMsgEvent {
}
