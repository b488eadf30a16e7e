/*
 * Empty final class with no members.
 */
package com.jallatro.car3d4;

public final class ReservedHolder {
}
