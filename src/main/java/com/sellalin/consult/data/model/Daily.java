/*
 * Cooper's five string fields plus a long id and an updateDate string.
 */
package com.sellalin.consult.data.model;

public class Daily {
    public String title;
    public String counts;
    public String remark;
    public String content;
    public String filePath;
    public long id;
    public String updateDate;
}
