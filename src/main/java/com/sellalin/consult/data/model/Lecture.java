/*
 * Cooper's five string fields plus time, address and updateDate, all strings.
 */
package com.sellalin.consult.data.model;

public class Lecture {
    public String title;
    public String time;
    public String counts;
    public String content;
    public String remark;
    public String address;
    public String filePath;
    public String updateDate;
}
