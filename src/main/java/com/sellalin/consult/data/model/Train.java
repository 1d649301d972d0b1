/*
 * List entry for a training course: id, title, lecturer, price, session count, catalog and file
 * path.
 */
package com.sellalin.consult.data.model;

public class Train {

    public long id;
    public String counts;
    public String lecturer;
    public double price;
    public String content;
    public String remark;
    public String title;
    public String updateDate;
    public String catalog;
    public String filePath;
}
