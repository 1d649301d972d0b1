/*
 * Pairs a Report with its ReportInfo so both travel as one object.
 */
package com.sellalin.consult.data.model;

public class SaveRecord {
    public Report record;
    public ReportInfo info;
}
