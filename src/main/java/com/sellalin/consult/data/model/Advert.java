/*
 * Holds four public string fields, description, id, pname and pvalue, with no behavior.
 */
package com.sellalin.consult.data.model;

public class Advert {
    public String description;
    public String id;
    public String pname;
    public String pvalue;
}
