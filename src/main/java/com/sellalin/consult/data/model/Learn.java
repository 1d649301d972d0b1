/*
 * Public fields for a long id, title, content and file strings, and type and sub_type codes each
 * held beside a matching _label string.
 */
package com.sellalin.consult.data.model;

public class Learn {

    public long id;
    public String updateDate;
    public String remark;
    public String content;
    public String title;
    public String sub_type;
    public String type;
    public String filePath;
    public String counts;
    public String sub_type_label;
    public String type_label;
}
