package com.evvedex.ezee4sale.model;

/**
 * Payload of JobsCategory; nothing reads its fields.
 */
public class JobsResult {
}
