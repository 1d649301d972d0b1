/*
 * Holds title, counts, remark, content and filePath as public strings, nothing more.
 */
package com.sellalin.consult.data.model;

public class Cooper {
    public String title;
    public String counts;
    public String remark;
    public String content;
    public String filePath;
}
