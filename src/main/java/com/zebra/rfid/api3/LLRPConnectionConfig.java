package com.zebra.rfid.api3;

/**
 * LLRP connection settings argument of Get/SetLLRPConnectionConfig. No reader path reads or writes its content.
 */
public class LLRPConnectionConfig {
}
