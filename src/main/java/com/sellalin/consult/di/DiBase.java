/*
 * Empty abstract class; it declares no members, bindings or annotations.
 */
package com.sellalin.consult.di;

public abstract class DiBase {
}
