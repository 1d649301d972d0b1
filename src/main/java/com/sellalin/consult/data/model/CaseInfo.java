/*
 * Empty Serializable type; MajorDetail uses it for its case_info field.
 */
package com.sellalin.consult.data.model;

import java.io.Serializable;

public class CaseInfo implements Serializable {
}
