/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.sellalin.consult.data.model;

public class CollectionDetail {
}
