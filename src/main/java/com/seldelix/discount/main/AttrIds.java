/*
 * A final class with an empty body that declares no members.
 */
package com.seldelix.discount.main;

public final class AttrIds {
}
