/*
 * Holds one int, recharge_surplus_length, with no other fields or methods.
 */
package com.sellalin.consult.data.model;

public class PayLength {
    public int recharge_surplus_length;
}
