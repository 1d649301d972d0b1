/*
 * Groups a Report with its content lists, grid contents, grid annotations and a ReportInfo. It is
 * Serializable, like Major, which holds one as case_info.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportDetail implements Serializable {

    public Report record;
    public ArrayList<TemplateContent> contentList;
    public ArrayList<TemplateContentGrid> contentListGrid;
    public ArrayList<Annotation> contentGridAnnotationList;
    public ReportInfo info;
}
