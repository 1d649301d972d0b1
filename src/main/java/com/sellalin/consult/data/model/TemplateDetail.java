/*
 * Bundles a Template with its content nodes and grid cells as one serializable object.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;
import java.util.ArrayList;

public class TemplateDetail implements Serializable {
    public Template template;
    public ArrayList<TemplateContent> contentList;
    public ArrayList<TemplateContentGrid> contentListGrid;
}
