/*
 * Stand-in for the expandable-list library's callback type (ActivityRef implements it).
 */
package com.b.a.a;

public interface b {
}
