/*
 * Stand-in for the root-shell library's exception for a refused root request.
 */
package com.c.a.a;

public class a_2 extends Exception {
}
