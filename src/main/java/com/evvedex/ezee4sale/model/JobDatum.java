package com.evvedex.ezee4sale.model;

/**
 * A job of the jobs listing; it has the members of any listed item.
 */
public class JobDatum extends Datum {
}
