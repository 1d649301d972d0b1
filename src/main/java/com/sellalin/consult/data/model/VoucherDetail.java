/*
 * Empty model class with no fields or methods.
 */
package com.sellalin.consult.data.model;

public class VoucherDetail {

}
