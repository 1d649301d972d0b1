/*
 * Minimal model that holds only a title string.
 */
package com.sellalin.consult.data.model;

public class TestData {
    public String title;
}
