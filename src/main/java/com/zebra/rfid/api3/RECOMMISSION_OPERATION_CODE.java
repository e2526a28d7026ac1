/*
 * One constant only, so its ordinal is always 0.
 */
package com.zebra.rfid.api3;

/**
 * Gen2 recommission operation of a RecommisionAccessParams.
 */
public enum RECOMMISSION_OPERATION_CODE {
    RECOMMISSION_DISABLE_PASSWORD
}
