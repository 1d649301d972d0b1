/*
 * One file of a training course, with a title and three media file paths.
 */
package com.sellalin.consult.data.model;

public class TrainContentFile {

    public String fileTitle;
    public String myfileoggpath;
    public String myfilepdfpath;
    public String myfilevideopath;
}
