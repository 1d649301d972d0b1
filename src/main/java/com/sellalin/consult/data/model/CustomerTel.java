/*
 * The same description, pname and pvalue strings as Advert, without an id.
 */
package com.sellalin.consult.data.model;

public class CustomerTel {
    public String description;
    public String pname;
    public String pvalue;
}
