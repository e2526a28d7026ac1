/*
 * Has a single constant, for the untraceable operation that a tag report answers.
 */
package com.zebra.rfid.api3;

/**
 * Gen2v2 operation a tag report answers.
 */
public enum GEN2V2_OPERATION_CODE {
    G2V2_OPERATION_UNTRACEABLE
}
