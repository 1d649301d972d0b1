/*
 * Pairs a label string with a value string; no behavior.
 */
package com.sellalin.consult.data.model;

public class Label {
    public String label;
    public String value;
}
