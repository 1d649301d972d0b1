/*
 * Six public strings: createDate, description, id, label, value and types.
 */
package com.sellalin.consult.data.model;

public class LearnContent {
    public String createDate;
    public String description;
    public String id;
    public String label;
    public String value;
    public String types;
}
