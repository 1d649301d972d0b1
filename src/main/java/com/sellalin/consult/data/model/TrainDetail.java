/*
 * Full record of one training course: the list fields plus creation and update dates, and the list
 * of its content files.
 */
package com.sellalin.consult.data.model;

import java.util.List;

public class TrainDetail {

    public String createDate;
    public String updateDate;
    public long id;
    public String lecturer;
    public double price;
    public String content;
    public String title;
    public String catalog;
    public String filePath;
    public String counts;
    public List<TrainContentFile> trainContentFiles;
}
